/*
 * Runs WeChat login, phone-code login and SMS-code sending through the repository and turns each
 * outcome into a WlRequestFailedResult. Each result is posted to its own private MutableLiveData,
 * which is exposed read-only. Each call wraps one repository result in a single-value flow. Its
 * catch turns a thrown exception into a code-0 "toast" result, and collect maps the server's
 * retCode. On a successful login, shared global state is written first: the gray-mode flag,
 * KoulingStore, WlUserManager and the AppConfig home-tab settings. Only then is the result posted.
 * The view model also holds the terms-agreement flag.
 */
package com.norrotix.wlkd.ui.login.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.login.repository.LoginRepository
import app.common.AppConfig
import app.common.KoulingStore
import app.common.log.LogExt
import com.norrotix.wlkd.base.MyApplication
import com.norrotix.wlkd.base.viewmodel.BaseViewModel
import com.norrotix.wlkd.data.WlRequestFailedResult
import com.norrotix.wlkd.data.WlUserManager
import com.norrotix.wlkd.net.request.PhoneCodeLoginRequest
import com.norrotix.wlkd.net.request.SendSmsVerifyCodeRequest
import com.norrotix.wlkd.net.request.WxScopeLoginRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class LoginViewModel : BaseViewModel<LoginRepository>() {

    /**
     * Written only with postValue, so these can be set from a background coroutine; if several
     * values are posted before the main thread runs, observers receive only the last one.
     */
    private val wxLoginResult = MutableLiveData<WlRequestFailedResult>()
    private val phoneLoginResult = MutableLiveData<WlRequestFailedResult>()
    private val smsCodeResult = MutableLiveData<WlRequestFailedResult>()
    val wxLoginResultLive: LiveData<WlRequestFailedResult> get() = wxLoginResult
    val phoneLoginResultLive: LiveData<WlRequestFailedResult> get() = phoneLoginResult
    val smsCodeResultLive: LiveData<WlRequestFailedResult> get() = smsCodeResult

    /**
     * Starts false, so the agreement reads as unchecked until setAgreed is called.
     */
    private val agreed = MutableLiveData(false)
    val agreedLive: LiveData<Boolean> get() = agreed

    suspend fun loginByWx(request: WxScopeLoginRequest) {
        // The catch below handles only exceptions from this upstream repository call; an exception
        // thrown inside collect is not caught here and propagates to the caller of loginByWx.
        flow {
            emit(mRepository.loginByWx(request))
        }.catch {
            Log.e("TAG", "微信授权失败: ${it.message}")
            wxLoginResult.postValue(
                WlRequestFailedResult(
                    0,
                    "toast",
                    "微信授权失败: ${it.message}"
                )
            )
        }.collect {
            LogExt.mLogD(this, "TAG", "授权成功: ${it.retCode} , yk = ${it.isyk}")

            // Only retCode 1 counts as success; any other code is passed on with the server's own
            // retAction and msgDesc.
            when (it.retCode) {
                1 -> {
                    MyApplication.mAppNeedGrayMode = it.gray_style
                    // A null or empty kouling is skipped, so whatever KoulingStore already holds
                    // stays in place.
                    it.kouling?.let {
                        if (it.isNotEmpty()) {
                            KoulingStore.getInstance().save(it)
                        }
                    }

                    // These updates run before any result is posted, so an observer reacting to
                    // the result already sees the new user and tab configuration.
                    WlUserManager.INSTANCE.updateUserInfo(it)
                    AppConfig.INSTANCE.setApprenticeUrl(it.apprenticeurl)
                    AppConfig.INSTANCE.setHomeTabVisibility(it.tabSt)
                    AppConfig.INSTANCE.setHomeTabImageUrl(it.tabStImg)
                    AppConfig.INSTANCE.setHomeTabText(it.tabStTxt)

                    // With jump == 1 the result carries code 0, action "jump" and jumpurl instead
                    // of code 1. The observer is therefore handed a URL to open rather than a
                    // plain success.
                    when (it.jump) {
                        1 -> {
                            wxLoginResult.postValue(WlRequestFailedResult(0, "jump", it.jumpurl))
                        }

                        else -> {
                            wxLoginResult.postValue(WlRequestFailedResult(1))
                        }
                    }
                }

                else -> {
                    wxLoginResult.postValue(WlRequestFailedResult(0, it.retAction, it.msgDesc))
                }
            }
        }
    }

    /**
     * Same success and failure mapping as loginByWx, minus the debug log; a change to one branch
     * usually needs the same change in the other.
     */
    suspend fun loginPhoneCode(request: PhoneCodeLoginRequest) {
        flow {
            emit(mRepository.loginPhoneCode(request))
        }.catch {
            Log.e("TAG", "手机登录失败: ${it.message}")
            phoneLoginResult.postValue(
                WlRequestFailedResult(
                    0,
                    "toast",
                    "手机登录失败: ${it.message}"
                )
            )
        }.collect {
            when (it.retCode) {
                1 -> {
                    MyApplication.mAppNeedGrayMode = it.gray_style
                    it.kouling?.let {
                        if (it.isNotEmpty()) {
                            KoulingStore.getInstance().save(it)
                        }
                    }

                    WlUserManager.INSTANCE.updateUserInfo(it)
                    AppConfig.INSTANCE.setApprenticeUrl(it.apprenticeurl)
                    AppConfig.INSTANCE.setHomeTabVisibility(it.tabSt)
                    AppConfig.INSTANCE.setHomeTabImageUrl(it.tabStImg)
                    AppConfig.INSTANCE.setHomeTabText(it.tabStTxt)

                    when (it.jump) {
                        1 -> {
                            phoneLoginResult.postValue(WlRequestFailedResult(0, "jump", it.jumpurl))
                        }

                        else -> {
                            phoneLoginResult.postValue(WlRequestFailedResult(1))
                        }
                    }
                }

                else -> {
                    phoneLoginResult.postValue(
                        WlRequestFailedResult(
                            0,
                            it.retAction,
                            it.msgDesc
                        )
                    )
                }
            }
        }
    }

    suspend fun sendSmsCode(request: SendSmsVerifyCodeRequest) {
        flow {
            emit(mRepository.sendSmsCode(request))
        }.catch {
            // Unlike the login calls, the posted message here leaves out the exception text.
            Log.e("TAG", "发送验证码失败: ${it.message}")
            smsCodeResult.postValue(
                WlRequestFailedResult(
                    0,
                    "toast",
                    "发送验证码失败"
                )
            )
        }.collect {
            LogExt.mLogD(
                this@LoginViewModel,
                "TAG",
                "发送验证码失败: ${it.retCode}"
            )
            // Success posts code 1 together with a "toast" action and a confirmation text, so the
            // observer can show it the same way as an error.
            when (it.retCode) {
                1 -> {
                    smsCodeResult.postValue(
                        WlRequestFailedResult(
                            1,
                            "toast",
                            "发送验证码成功!"
                        )
                    )
                }

                else -> {
                    smsCodeResult.postValue(WlRequestFailedResult(0, it.retAction, it.msgDesc))
                }
            }
        }
    }

    /**
     * postValue applies the value asynchronously on the main thread, so agreedLive may not yet
     * reflect it right after this call returns.
     */
    fun setAgreed(it: Boolean) {
        agreed.postValue(it)
    }
}
