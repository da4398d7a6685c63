/*
 * Receives the WeChat SDK's callbacks for this app and turns a successful authorization into an
 * EventBus event. Intents that reach onCreate or onNewIntent go through handleWxIntent, which has
 * the SDK call back onReq or onResp on this activity. onResp closes the activity in every branch.
 * Only a successful SENDAUTH response first posts a login or rebind event carrying the returned
 * code.
 */
package com.norrotix.wlkd.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.norrotix.wlkd.base.MyApplication
import com.norrotix.wlkd.entity.EventLoginByWxScope
import com.norrotix.wlkd.entity.EventRebindWxScope

import org.greenrobot.eventbus.EventBus

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            handleWxIntent(it)
        }
    }

    fun handleWxIntent(intent: Intent) {
        // Uses the application-wide API object, which parses the intent and calls this handler
        // back with the request or response.
        MyApplication.wxApi.handleIntent(intent, this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // Replacing the stored intent keeps later intent reads in step with the callback now
            // being handled.
            setIntent(it)
            handleWxIntent(it)
        }
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(baseResp: BaseResp?) {
        // A null response gives a null errCode, which falls to the final else branch and just
        // finishes.
        when (baseResp?.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL -> {
                when (baseResp.type) {
                    ConstantsAPI.COMMAND_SENDAUTH -> {
                        finish()
                    }
                    ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                        finish()
                    }
                    else -> {
                        finish()
                    }
                }
            }
            BaseResp.ErrCode.ERR_OK -> when (baseResp.type) {
                ConstantsAPI.COMMAND_SENDAUTH -> {
                    (baseResp as SendAuth.Resp).let {
                        val code = it.code
                        Log.d("TAG", "code = $code,baseResp.state = ${it.state}")
                        // The auth state tells a rebind request apart from a login
                        if ("wx_rebind" == it.state) {
                            postRebindEvent(code)
                        } else {
                            postLoginEvent(code)
                        }
                    }
                    finish()
                }
                ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                    finish()
                }
                else -> {
                    finish()
                }
            }
            // Any other answer (send failed, unsupported, none) closes the screen too.
            else -> finish()
        }
    }

    /**
     * Only subscribers registered for this event type on the default bus receive the code.
     */
    fun postLoginEvent(code: String) {
        EventBus.getDefault().post(EventLoginByWxScope(code))
    }
    fun postRebindEvent(code: String) {
        EventBus.getDefault().post(EventRebindWxScope(code))
    }

}
