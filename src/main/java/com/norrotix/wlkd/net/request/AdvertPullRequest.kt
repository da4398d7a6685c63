/*
 * Request for advert information at one numeric position, set to 5 when built without arguments.
 */
package com.norrotix.wlkd.net.request

import com.norrotix.wlkd.base.req.BaseRequest
import java.io.Serializable

/**
 * 拉取广告信息
 */
data class AdvertPullRequest(val position: Int) : BaseRequest(), Serializable
{
    constructor() : this(5)
}
