/*
 * Sends an article or video id with three sensor axis readings as strings, all fields required.
 */
package com.norrotix.wlkd.net.request

import com.norrotix.wlkd.base.req.BaseRequest
import java.io.Serializable

data class ArticleVideoJFRequest(
    val artClassify: Int,
    val artId: String,
    val sensorX: String,
    val sensorY: String,
    val sensorZ: String,
    ) : BaseRequest(), Serializable
