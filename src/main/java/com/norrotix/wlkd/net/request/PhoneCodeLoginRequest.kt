/*
 * Pairs a mobile number with its SMS code for a code-based login request.
 */
package com.norrotix.wlkd.net.request

import com.norrotix.wlkd.base.req.BaseRequest

import java.io.Serializable

data class PhoneCodeLoginRequest(
    val mobile: String,
    val smscode: String
):BaseRequest(),Serializable
