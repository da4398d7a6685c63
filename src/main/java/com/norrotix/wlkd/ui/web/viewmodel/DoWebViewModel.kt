/*
 * Runs a login request through the repository, turns the response into UI state posted to
 * LiveData, and maps a page position to close-button visibility. In loginByWx, the repository call
 * runs inside a flow. A thrown exception or a retCode other than 1 becomes a failure value.
 * Success first writes gray mode, the kouling, user info and home-tab settings, and only then
 * posts either a jump value or a result of 1. All values go through postValue, so any thread may
 * call these methods, but observers see only the latest of several quick posts.
 */
package com.norrotix.wlkd.ui.web.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.web.repository.DoWebRepository
import app.common.AppConfig
import app.common.KoulingStore
import app.common.log.LogExt
import com.norrotix.wlkd.base.MyApplication
import com.norrotix.wlkd.base.viewmodel.BaseViewModel
import com.norrotix.wlkd.data.WlRequestFailedResult
import com.norrotix.wlkd.data.WlUserManager
import com.norrotix.wlkd.net.request.WxScopeLoginRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

/**
 * Every outcome of loginByWx, success included, is posted to wxLoginResult; observers must branch on
 * result and action rather than treat each value as an error.
 */
class DoWebViewModel : BaseViewModel<DoWebRepository>() {
    private val mutableWxLoginResult = MutableLiveData<WlRequestFailedResult>()
    val wxLoginResult: LiveData<WlRequestFailedResult> = mutableWxLoginResult

    // 关闭按钮可见性监听
    private val mutableCloseVisible = MutableLiveData<Boolean>()
    val closeVisible: LiveData<Boolean> = mutableCloseVisible


    /**
     * The method returns nothing and finishes once collect completes, so callers read the outcome
     * only through wxLoginResult.
     */
    suspend fun loginByWx(requestBody: WxScopeLoginRequest) {
        flow {
            val response = mRepository.loginByWx(requestBody)
            emit(response)
        }.catch { e ->
            // 捕获并处理异常
            Log.e("TAG", "微信授权失败: ${e.message}")
            // catch only sees exceptions from the upstream repository call; an exception thrown
            // inside the collect block below goes past it to the caller.
            mutableWxLoginResult.postValue(
                WlRequestFailedResult(0, "toast", "微信授权失败: ${e.message}")
            )
        }.collect { response ->
            // 正常响应处理
            LogExt.mLogD(this@DoWebViewModel, "TAG", "授权成功: ${response.retCode}")

            // 检查响应码（成功或失败）
            if (response.retCode != 1) {
                // 失败响应处理，通过LiveData传递给UI
                val failureResult = WlRequestFailedResult(
                    result = 0,
                    action = response.retAction,
                    msgDesc = response.msgDesc
                )
                mutableWxLoginResult.postValue(failureResult)
                // Leaving here skips every side effect below, so a retCode of 0 or 2 changes no
                // stored state and only forwards the server's retAction and msgDesc.
                return@collect
            }

            MyApplication.mAppNeedGrayMode = response.gray_style

            // An empty or null kouling is not saved, so a previously stored value stays in place.
            if (response.kouling.isNullOrEmpty().not()) {
                KoulingStore.getInstance().save(response.kouling)
            }

            // 更新用户信息
            WlUserManager.INSTANCE.updateUserInfo(response)

            // These settings are written before any result is posted, so an observer reacting to
            // the result already reads the new values.
            AppConfig.INSTANCE.setApprenticeUrl(response.apprenticeurl) //带徒链接
            AppConfig.INSTANCE.setHomeTabVisibility(response.tabSt)       //首页Tab可见性开关
            AppConfig.INSTANCE.setHomeTabImageUrl(response.tabStImg)      //首页Tab图标
            AppConfig.INSTANCE.setHomeTabText(response.tabStTxt)           //首页Tab文字


            // 处理跳转逻辑
            if (response.jump == 1) {
                // result stays 0 here; the jump URL travels in msgDesc with action "jump".
                mutableWxLoginResult.postValue(
                    WlRequestFailedResult(
                        result = 0,
                        action = "jump",
                        msgDesc = response.jumpurl
                    )
                )
            } else {
                // Only result is set here, so action and msgDesc take the constructor's default
                // values.
                mutableWxLoginResult.postValue(
                    WlRequestFailedResult(
                        result = 1,
                    )
                )
            }
        }
    }


    /**
     * 更新关闭按钮可见性
     */
    fun updateCloseVisibility(position: Int) {
        // position 当前页面的位置
        val shouldShow = position >= 2
        // Positions 0 and 1 hide the close button; 2 and above show it.
        mutableCloseVisible.postValue(shouldShow)
    }

}
