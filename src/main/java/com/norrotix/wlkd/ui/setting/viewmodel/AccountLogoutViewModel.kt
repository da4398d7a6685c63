/*
 * Runs the two account-deletion calls, sending an SMS verification code and then deleting the
 * account with that code, and reports each outcome on its own LiveData as a WlRequestFailedResult.
 * Each repository call is wrapped in a single-value flow. A thrown exception becomes code 0 with
 * action "toast", and retCode 1 becomes code 1 with a fixed toast text. Any other retCode passes
 * the server's retAction and msgDesc through with code 0. The agreement flag is separate and
 * changes only through postAgreed.
 */
package com.norrotix.wlkd.ui.setting.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.log.LogExt
import com.norrotix.wlkd.base.viewmodel.BaseViewModel
import com.norrotix.wlkd.data.WlRequestFailedResult
import com.norrotix.wlkd.net.request.AccountLogoutRequest
import com.norrotix.wlkd.net.request.SendSmsVerifyCodeRequest
import setting.repository.SettingRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class AccountLogoutViewModel : BaseViewModel<SettingRepository>() {

    private val mutableAgreed = MutableLiveData<Boolean>()
    val agreed: LiveData<Boolean> = mutableAgreed

    private val mutableSmsResult = MutableLiveData<WlRequestFailedResult>()
    val smsResult: LiveData<WlRequestFailedResult> = mutableSmsResult

    private val mutableLogoutResult = MutableLiveData<WlRequestFailedResult>()
    val logoutResult: LiveData<WlRequestFailedResult> = mutableLogoutResult

    /**
     * Suspends until the repository call finishes; postValue lets the result be published from any
     * thread.
     */
    suspend fun accountLogout(smsCode: String) {
        flow {
            val request = AccountLogoutRequest(smsCode)
            emit(mRepository.accountLogout(request))
        }.catch {
            mutableLogoutResult.postValue(
                WlRequestFailedResult(
                    0,
                    "toast",
                    "注销账户失败:${it.message}"
                )
            )
        }.collect {
            // retCode 1 marks a successful request
            if (it.retCode == 1) {
                mutableLogoutResult.postValue(
                    WlRequestFailedResult(1, "toast", "注销账户成功")
                )
            } else {
                // For example, retCode 2 yields code 0 with the server's own action and message,
                // so the UI shows the server's text.
                mutableLogoutResult.postValue(
                    WlRequestFailedResult(
                        0,
                        it.retAction,
                        it.msgDesc
                    )
                )
            }
        }
    }

    /**
     * Unlike accountLogout, the caller builds the request here.
     */
    suspend fun sendSmsCode(request: SendSmsVerifyCodeRequest) {
        flow {
            emit(mRepository.sendSmsCode(request))
        }.catch {
            Log.e("TAG", "发送验证码失败: ${it.message}")
            mutableSmsResult.postValue(
                WlRequestFailedResult(
                    0,
                    "toast",
                    "发送验证码失败"
                )
            )
        }.collect {
            LogExt.mLogD(this@AccountLogoutViewModel, "TAG", "发送验证码失败: ${it.retCode}")
            if (it.retCode == 1) {
                mutableSmsResult.postValue(
                    WlRequestFailedResult(1, "toast", "发送验证码成功!")
                )
            } else {
                mutableSmsResult.postValue(
                    WlRequestFailedResult(
                        0,
                        it.retAction,
                        it.msgDesc
                    )
                )
            }
        }
    }

    /**
     * Whether the user has agreed to the unsubscribe agreement; kept apart from logoutResult.
     */
    fun postAgreed(agreed:Boolean) {
        // With postValue, if several values are posted before the main thread runs, observers
        // receive only the last.
        mutableAgreed.postValue(agreed)
    }
}
