/*
 * Runs the welcome screen's login and app-update requests through the repository and turns each
 * reply into a LiveData value for observers. Each suspend method wraps one repository call in a
 * single-emission flow. The catch block turns a thrown exception into a failure value, and collect
 * maps the reply. Before posting, a successful login also writes gray mode, kouling, user info and
 * home-tab settings into app-wide singletons. Results go out through postValue, so these methods
 * may run on any thread.
 */
package com.norrotix.wlkd.ui.welcome.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.welcome.repository.WelcomeRepository
import app.common.AppConfig
import app.common.KoulingStore
import com.norrotix.wlkd.base.MyApplication
import com.norrotix.wlkd.base.req.BaseRequest
import com.norrotix.wlkd.base.viewmodel.BaseViewModel
import com.norrotix.wlkd.data.WlRequestFailedResult
import com.norrotix.wlkd.data.WlUserManager
import com.norrotix.wlkd.data.model.AdvertModel
import com.norrotix.wlkd.data.model.AppUpdateModel
import com.norrotix.wlkd.net.request.AppUpdateRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class WelcomeViewModel : BaseViewModel<WelcomeRepository>() {

    // 登录结果
    private val loginResultData = MutableLiveData<WlRequestFailedResult>()
    val loginResult: LiveData<WlRequestFailedResult> get() = loginResultData

    // App 更新结果
    private val appUpdateData = MutableLiveData<AppUpdateModel>()
    val appUpdate: LiveData<AppUpdateModel> get() = appUpdateData

    // 广告结果
    private val advertData = MutableLiveData<AdvertModel>()
    /**
     * Unlike the other two results, advert is exposed as MutableLiveData, so callers can set it
     * directly.
     */
    val advert: MutableLiveData<AdvertModel> get() = advertData

    /**
     * 登录/获取用户 token 信息
     */
    suspend fun loginToken(request: BaseRequest) {
        // The flow emits once, so collect runs at most once per call. catch only sees exceptions
        // thrown upstream by the repository call; an exception thrown inside collect propagates to
        // the caller.
        flow {
            emit(mRepository.loginToken(request))
        }.catch { e ->
            Log.e("TAG", "请求失败: ${e.message}")
            loginResultData.postValue(
                WlRequestFailedResult(
                    0,
                    "toast",
                    "请求失败: ${e.message}"
                )
            )
        }.collect {
            // Only a retCode of exactly 1 counts as success. A null or any other value posts code
            // 0 with the server's retAction and msgDesc.
            if (null != it.retCode && 1 == it.retCode) {
                MyApplication.mAppNeedGrayMode = it.gray_style
                if (!it.kouling.isNullOrEmpty()) {
                    // Saved only when non-empty, so a null or empty reply leaves any previously
                    // stored kouling untouched.
                    KoulingStore.getInstance().save(it.kouling)
                }
                // These writes finish before the result is posted, so an observer reacting to it
                // reads the updated user and tab settings.
                WlUserManager.INSTANCE.updateUserInfo(it)
                AppConfig.INSTANCE.setApprenticeUrl(it.apprenticeurl)
                AppConfig.INSTANCE.setHomeTabVisibility(it.tabSt)
                AppConfig.INSTANCE.setHomeTabImageUrl(it.tabStImg)
                AppConfig.INSTANCE.setHomeTabText(it.tabStTxt)
                // jump == 1 takes priority over plain success and posts code 0 with action "jump"
                // carrying jumpurl. A null jump or any other value posts code 1.
                if (null != it.jump && 1 == it.jump) {
                    loginResultData.postValue(
                        WlRequestFailedResult(0, "jump", it.jumpurl)
                    )
                } else {
                    loginResultData.postValue(WlRequestFailedResult(1))
                }
            } else {
                loginResultData.postValue(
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
     * 请求 App 更新信息
     */
    suspend fun requestAppUpdate(request: AppUpdateRequest) {
        flow {
            emit(mRepository.appUpdate(request))
        }.catch { e ->
            appUpdateData.postValue(
                AppUpdateModel(
                    error = 1,
                    errMsg = e.message.toString()
                )
            )
        }.collect {
            // The server marks success with retCode 1, but observers get error 0 for any
            // answered request; error 1 reaches them only from the catch block, meaning the
            // request itself failed.
            if (null != it.retCode && 1 == it.retCode) {
                // Copies the server fields across, mapping installdesc to updateDesc and
                // installurl to downloadUrl.
                appUpdateData.postValue(
                    AppUpdateModel(
                        error = 0,
                        errMsg = "",
                        isUpdate = it.isupdate,
                        isForce = it.isforce,
                        updateDesc = it.installdesc,
                        downType = it.downType,
                        downloadUrl = it.installurl
                    )
                )
            } else {
                // On a non-success answer, isUpdate and isForce are forced to 0, so observers
                // treat it as "no update" rather than an error.
                appUpdateData.postValue(
                    AppUpdateModel(
                        error = 0,
                        errMsg = "",
                        isUpdate = 0,
                        isForce = 0,
                        updateDesc = it.installdesc,
                        downType = it.downType,
                        downloadUrl = it.installurl
                    )
                )
            }
        }
    }
}
