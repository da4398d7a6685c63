/*
 * A request for an SMS verify code, where codetype is 2 unless set.
 */
package com.norrotix.wlkd.net.request

import com.norrotix.wlkd.base.req.BaseRequest

import java.io.Serializable

data class SendSmsVerifyCodeRequest(val mobile: String,val codetype:Int = 2) : BaseRequest(), Serializable
