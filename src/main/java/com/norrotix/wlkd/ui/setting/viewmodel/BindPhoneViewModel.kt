/*
 * Sends an SMS verification code and binds a phone number, turning each repository reply into a
 * WlRequestFailedResult posted to LiveData the UI observes. Each suspend method wraps one
 * repository call in a single-value flow. A thrown exception becomes a failure result; otherwise
 * the reply's retCode picks the result. A successful bind first updates app-wide state, then
 * posts.
 */
package com.norrotix.wlkd.ui.setting.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import setting.repository.BindPhoneRepository
import app.common.AppConfig
import app.common.KoulingStore
import app.common.log.LogExt
import com.norrotix.wlkd.base.MyApplication
import com.norrotix.wlkd.base.viewmodel.BaseViewModel
import com.norrotix.wlkd.data.WlRequestFailedResult
import com.norrotix.wlkd.data.WlUserManager
import com.norrotix.wlkd.net.request.PhoneCodeLoginRequest
import com.norrotix.wlkd.net.request.SendSmsVerifyCodeRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class BindPhoneViewModel : BaseViewModel<BindPhoneRepository>() {

    /**
     * Updated with postValue, so the methods may run on any thread.
     */
    private val smsResultMutable = MutableLiveData<WlRequestFailedResult>()
    val smsResult: LiveData<WlRequestFailedResult> = smsResultMutable

    private val bindResultMutable = MutableLiveData<WlRequestFailedResult>()
    val bindResult: LiveData<WlRequestFailedResult> = bindResultMutable

    suspend fun sendSmsCode(request: SendSmsVerifyCodeRequest) {
        // catch only covers exceptions from the repository call upstream, not from the collect
        // block.
        flow { emit(mRepository.sendSmsCode(request)) }
            .catch { e ->
                Log.e("TAG", "发送验证码失败: ${e.message}")
                smsResultMutable.postValue(WlRequestFailedResult(0, "toast", "发送验证码失败"))
            }
            .collect {
                LogExt.mLogD(this@BindPhoneViewModel, "TAG", "发送验证码失败: ${it.retCode}")
                // A retCode of 1 counts as success; any other code passes on the server's
                // retAction and msgDesc unchanged.
                if (it.retCode == 1) smsResultMutable.postValue(WlRequestFailedResult( 1, "toast", "发送验证码成功!"))
                else smsResultMutable.postValue(WlRequestFailedResult(0, it.retAction, it.msgDesc))
            }
    }

    suspend fun bindPhone(request: PhoneCodeLoginRequest) {
        flow {
            emit(mRepository.bindPhone(request))
        }.catch {
            Log.e("TAG", "绑定手机号失败: ${it.message}")
            bindResultMutable.postValue(WlRequestFailedResult(0, "toast", "绑定手机号失败: ${it.message}"))
        }.collect {
            // Only retCode 1 stores response data; other codes leave app state untouched.
            when(it.retCode) {
                1 -> {
                    // Global state is updated before the result is posted, so observers see the
                    // new user info and config when they react.
                    MyApplication.mAppNeedGrayMode = it.gray_style
                    if (!it.kouling.isNullOrEmpty()){
                        KoulingStore.getInstance().save(it.kouling)
                    }
                    WlUserManager.INSTANCE.updateUserInfo(it)
                    AppConfig.INSTANCE.setApprenticeUrl(it.apprenticeurl)
                    AppConfig.INSTANCE.setHomeTabVisibility(it.tabSt)
                    AppConfig.INSTANCE.setHomeTabImageUrl(it.tabStImg)
                    AppConfig.INSTANCE.setHomeTabText(it.tabStTxt)
                    // A jump reply posts code 0 with action "jump" and jumpurl as the message, so
                    // observers must check the action, not just the code.
                    if (it.jump == 1) bindResultMutable.postValue(WlRequestFailedResult(
                        0,
                        "jump",
                        it.jumpurl
                    ))
                    else bindResultMutable.postValue(WlRequestFailedResult(1, "toast", "绑定成功!"))
                }
                else -> bindResultMutable.postValue(WlRequestFailedResult(0, it.retAction, it.msgDesc))
            }
        }
    }
}
