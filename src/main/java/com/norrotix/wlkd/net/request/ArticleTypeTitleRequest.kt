/*
 * Requests type titles for one classify value; sceneType is optional and defaults to empty.
 */
package com.norrotix.wlkd.net.request

import com.norrotix.wlkd.base.req.BaseRequest
import java.io.Serializable

data class ArticleTypeTitleRequest(
    val classify: Int,
    val sceneType: String = "",
    ) : BaseRequest(), Serializable
