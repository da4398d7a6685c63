/*
 * Requests one page of a list by typeid and classify; pullAction defaults to footer, sceneType to
 * list.
 */
package com.norrotix.wlkd.net.request

import com.norrotix.wlkd.base.req.BaseRequest
import java.io.Serializable

data class ArtVideoListRequest(
    val typeid: String,
    val classify: Int,
    val pageNo: Int,
    val pullAction: String = "footer",
    val sceneType: String = "list"
    ) : BaseRequest(), Serializable
