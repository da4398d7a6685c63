/*
 * Request body holding an SMS code; the no-argument constructor leaves it empty.
 */
package com.norrotix.wlkd.net.request

import com.norrotix.wlkd.base.req.BaseRequest
import java.io.Serializable

data class AccountLogoutRequest(val smscode: String) : BaseRequest(), Serializable
{
    constructor() : this("")
}
