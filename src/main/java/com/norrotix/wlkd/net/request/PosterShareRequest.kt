/*
 * A poster share request whose three string fields all have defaults, so it can be built with no
 * arguments.
 */
package com.norrotix.wlkd.net.request

import com.norrotix.wlkd.base.req.BaseRequest

import java.io.Serializable

data class PosterShareRequest(val shareType:String = "st",val shareTarget:String = "weixin", val shareEntry:String = "userst") :
    BaseRequest(), Serializable
