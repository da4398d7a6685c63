/*
 * Asks for one item's detail; artTypeId and artId are required, and the other fields fall back to
 * defaults.
 */
package com.norrotix.wlkd.net.request

import com.norrotix.wlkd.base.req.BaseRequest
import java.io.Serializable

data class ArtVideoDetailRequest(
    val artTypeId: Int,
    val artClassify: Int = 0,
    val artId: String,
    val recRequestId: String = "",
    val ctxData: String = "",
    ) : BaseRequest(), Serializable
