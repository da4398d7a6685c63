/*
 * Builds the customer-service page URL by appending the common request fields to the base URL plus
 * "kefu/view". A fresh BaseRequest supplies the fields and is also passed to SignUtils to produce
 * the skey value. As a () -> String object, it can be passed directly to lazy.
 */
package com.norrotix.wlkd.ui.login.view

import api.service.BaseUrlProvider
import app.common.SignUtils
import com.norrotix.wlkd.base.req.BaseRequest

object CustomerServiceUrlProvider : () -> String {
    override fun invoke(): String {
        //        获取基础参数
        val baseRequest = BaseRequest()
        // The sign and every query value are read from this one BaseRequest instance, so skey is
        // computed from the same token, optime and other fields that are sent.
        val sign: String = SignUtils.INSTANCE.buildSign(baseRequest)
        var url: String = BaseUrlProvider.getBaseUrl() + "kefu/view"
        url += "?token=" + baseRequest.token
        url += "&skey=$sign"
        url += "&optime=" + baseRequest.optime
        url += "&userid=" + baseRequest.userid
        url += "&appversion=" + baseRequest.appversion
        url += "&appversioncode=" + baseRequest.appversioncode
        url += "&sysname=" + baseRequest.sysname
        url += "&channel=" + baseRequest.channel
        url += "&osversion=" + baseRequest.osversion
        url += "&os=android"
        return url
    }


}
