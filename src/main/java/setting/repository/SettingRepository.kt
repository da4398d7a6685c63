/*
 * Wraps the settings-page server calls for account deregistration, the app update check, logout
 * and SMS code sending. Each suspend method switches to Dispatchers.IO, builds a device signature
 * from its request, and returns the API's response directly, so callers can invoke these methods
 * from the main thread.
 */
package setting.repository

import api.client.HttpManager
import app.common.SignUtils
import com.norrotix.wlkd.base.repository.BaseRepository
import com.norrotix.wlkd.base.req.BaseRequest
import com.norrotix.wlkd.base.resp.BaseResponse
import com.norrotix.wlkd.net.request.AccountLogoutRequest
import com.norrotix.wlkd.net.request.AppUpdateRequest
import com.norrotix.wlkd.net.request.SendSmsVerifyCodeRequest
import com.norrotix.wlkd.net.response.AppUpdateResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 设置页面Repository
 */
class SettingRepository : BaseRepository() {

    /**
     * Deregisters the account through the API's unsubscribeAccount call. Nothing here catches
     * exceptions, so errors from signing or from the network reach the caller.
     */
    suspend fun accountLogout(request: AccountLogoutRequest): BaseResponse =
        withContext(Dispatchers.IO) {
            val sign = SignUtils.INSTANCE.buildDeviceSign(request)
            HttpManager.getInstance().api.unsubscribeAccount(sign, request)
        }

    /**
     * app更新
     */
    suspend fun checkAppUpdate(request: AppUpdateRequest): AppUpdateResponse  =
        withContext(Dispatchers.IO) {
            val sign = SignUtils.INSTANCE.buildDeviceSign(request)
            HttpManager.getInstance().api.checkAppUpdate(sign, request)
        }

    /**
     * 退出登录
     */
    suspend fun logoutUser(request: BaseRequest): BaseResponse {
        // Takes a plain BaseRequest, so any request subtype can be signed and sent to logout.
        return withContext(Dispatchers.IO) {
            val sign = SignUtils.INSTANCE.buildDeviceSign(request)
            HttpManager.getInstance().api.logout(sign, request)
        }
    }

    /**
     * 通过手机号发送验证码接口
     */
    suspend fun sendSmsCode(request: SendSmsVerifyCodeRequest): BaseResponse =
        withContext(Dispatchers.IO) {
            val sign = SignUtils.INSTANCE.buildDeviceSign(request)
            HttpManager.getInstance().api.sendSmsCode(sign, request)
        }
}
