/*
 * Serializable app-update request carrying only a numeric position, with no default value.
 */
package com.norrotix.wlkd.net.request

import com.norrotix.wlkd.base.req.BaseRequest
import java.io.Serializable

data class AppUpdateRequest(val position: Int) : BaseRequest(), Serializable
