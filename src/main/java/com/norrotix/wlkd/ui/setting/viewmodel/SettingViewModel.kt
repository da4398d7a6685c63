/*
 * Backs a settings screen with two server calls, an app update check and a logout, each wrapped in
 * a flow that emits one repository result. Exceptions from the repository are caught and posted to
 * failure as a toast-type result. A response counts as a success only when retCode equals 1. All
 * results go out through postValue, so they can be set from a non-main thread.
 */
package com.norrotix.wlkd.ui.setting.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norrotix.wlkd.base.req.BaseRequest
import com.norrotix.wlkd.base.viewmodel.BaseViewModel
import com.norrotix.wlkd.data.WlRequestFailedResult
import com.norrotix.wlkd.data.WlUserManager
import com.norrotix.wlkd.data.model.AppUpdateModel
import com.norrotix.wlkd.net.request.AppUpdateRequest
import setting.repository.SettingRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class SettingViewModel : BaseViewModel<SettingRepository>() {

    private val mutableFailure = MutableLiveData<WlRequestFailedResult>()
    val failure: LiveData<WlRequestFailedResult> = mutableFailure

    private val mutableLoggedOut = MutableLiveData<Int>()
    /**
     * Receives the value 1 only after a successful logout.
     */
    val loggedOut: LiveData<Int> = mutableLoggedOut

    private val mutableUpdate = MutableLiveData<AppUpdateModel>()
    val update: LiveData<AppUpdateModel> = mutableUpdate

    /**
     * Must be called from a coroutine. Every response posts to update, successful or not. Only
     * thrown errors reach failure.
     */
    suspend fun checkAppUpdate(request: AppUpdateRequest) {
        flow {
            emit(mRepository.checkAppUpdate(request))
        }
            .catch {
                Log.e("TAG", "检查更新失败: ${it.message}")
                mutableFailure.postValue(
                    WlRequestFailedResult(
                        0,
                        "toast",
                        "检查更新失败: ${it.message}"
                    )
                )
            }
            .collect {

                // The null check comes first, so a missing retCode goes to the else branch.
                if (null != it.retCode && 1 == it.retCode) {
                    mutableUpdate.postValue(
                        AppUpdateModel(
                            0,
                            "",
                            it.isupdate,
                            it.isforce,
                            it.installdesc,
                            it.downType,
                            it.installurl
                        )
                    )
                } else {
                    // For a failed check, isupdate and isforce are forced to 0, so observers see
                    // no update. For example, retCode 0 with isupdate 1 still posts 0.
                    mutableUpdate.postValue(
                        AppUpdateModel(
                            0,
                            "",
                            0,
                            0,
                            it.installdesc,
                            it.downType,
                            it.installurl
                        )
                    )
                }
            }
    }

    suspend fun logoutUser(request: BaseRequest) {
        flow {
            emit(mRepository.logoutUser(request))
        }.catch {

            Log.e("TAG", "退出登录失败: ${it.message}")
            mutableFailure.postValue(
                WlRequestFailedResult(
                    0,
                    "toast",
                    "退出登录失败: ${it.message}"
                )
            )

        }.collect {

            if (null != it.retCode && 1 == it.retCode) {

                // 更新全局状态
                WlUserManager.INSTANCE.clearUserInfo()
                // User info is cleared before observers are told, so they react to the cleared
                // state.
                mutableLoggedOut.postValue(1)

            } else {
                // Server-side failures pass on the server's retAction and msgDesc, unlike thrown
                // errors, which always use "toast".
                mutableFailure.postValue(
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
