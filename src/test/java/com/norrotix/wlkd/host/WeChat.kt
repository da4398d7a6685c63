/*
 * Makes WeChat look installed to the app and records what the app sends to it. install registers a
 * package under WeChat's name and replaces MyApplication.mWxApi with a proxy: calls to sendReq are
 * checked and recorded, and every other call goes to a real SDK instance. answer and answerAuth
 * deliver a response to WXEntryActivity through the SDK's own message path, as WeChat would.
 */
package com.norrotix.wlkd.host

import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.MyApplication
import com.norrotix.wlkd.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * WeChat, the host that is not here. install() puts it on the phone (the package
 * com.tencent.mm) and a recording IWXAPI in place of MyApplication.mWxApi: each request the app
 * hands to sendReq that the SDK would pass on (its checkArgs holds) is kept, and sendReq answers
 * as with WeChat installed; every other call goes to the real SDK. answer sends WeChat's answer to
 * a request as WeChat sends it: an intent to WXEntryActivity.
 */
object WeChat {

    /**
     * A copy-on-write list that install clears, so it holds only the requests made since the last
     * install.
     */
    val sent = CopyOnWriteArrayList<BaseReq>()

    /** The share requests sent so far. */
    val shares: List<SendMessageToWX.Req> get() = sent.filterIsInstance<SendMessageToWX.Req>()

    fun install() {
        sent.clear()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("0badc0de")) // the SDK reads one on registerApp; not WeChat's, so its check fails
        })
        // The real SDK object that receives every call except sendReq.
        val sdk = WXAPIFactory.createWXAPI(app, app.getString(R.string.wx_app_key), true)
        // sendReq returns checkArgs() && add. A request that fails its check is not recorded and
        // returns false; one that passes is recorded and returns true. Methods without parameters
        // get null args, hence the empty array.
        MyApplication.mWxApi = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, m, args ->
            if (m.name == "sendReq") (args[0] as BaseReq).checkArgs() && sent.add(args[0] as BaseReq)
            else m.invoke(sdk, *(args ?: arrayOf()))
        } as IWXAPI
    }

    /**
     * Builds an auth response with the given code and state; its error code is success unless
     * another one is passed.
     */
    fun answerAuth(code: String, state: String, errCode: Int = BaseResp.ErrCode.ERR_OK) =
        answer(SendAuth.Resp().also { it.code = code; it.state = state; it.errCode = errCode })

    fun answer(resp: BaseResp) {
        val extras = Bundle()
        // Writes the response's fields into the bundle the SDK reads on the receiving side.
        resp.toBundle(extras)
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token")
        val app = RuntimeEnvironment.getApplication()
        // Addresses the message to WXEntryActivity in the app's own package.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXEntryActivity::class.java.name
            content = "weixin://sendresp"
            bundle = extras
        })
    }
}
