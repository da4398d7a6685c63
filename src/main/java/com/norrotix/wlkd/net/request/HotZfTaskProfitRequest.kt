/*
 * Serializable request carrying only an act_type string, which has no default.
 */
package com.norrotix.wlkd.net.request

import com.norrotix.wlkd.base.req.BaseRequest
import java.io.Serializable

data class HotZfTaskProfitRequest(val act_type: String) : BaseRequest(), Serializable
