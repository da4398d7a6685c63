/*
 * Serializable BaseRequest carrying a required wxcode, with comment and clipBoardInfo defaulting
 * to empty strings.
 */
package com.norrotix.wlkd.net.request

import com.norrotix.wlkd.base.req.BaseRequest
import java.io.Serializable

data class WxScopeLoginRequest(
    val wxcode: String,
    val comment: String = "",
    val clipBoardInfo: String = "",
) : BaseRequest(), Serializable
