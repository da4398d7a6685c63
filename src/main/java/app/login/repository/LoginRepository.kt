/*
 * Sends login-related network calls off the main thread: login with a Wx scope request, login with
 * a phone code, and sending an SMS code. Each method switches to the IO dispatcher, signs the
 * request object, then passes the signature and the same request to the matching API call. No
 * state is kept between calls.
 */
package app.login.repository

import api.client.HttpManager
import app.common.SignUtils
import com.norrotix.wlkd.base.repository.BaseRepository
import com.norrotix.wlkd.base.resp.BaseResponse
import com.norrotix.wlkd.net.request.PhoneCodeLoginRequest
import com.norrotix.wlkd.net.request.SendSmsVerifyCodeRequest
import com.norrotix.wlkd.net.request.WxScopeLoginRequest
import com.norrotix.wlkd.net.response.UserLoginResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginRepository : BaseRepository() {

    suspend fun loginByWx(request: WxScopeLoginRequest): UserLoginResponse {
        // The caller suspends until the blocking call returns; any exception it throws reaches the
        // caller.
        return withContext(Dispatchers.IO) {
            // The signature is built from the same object that is sent, so the request must not
            // change between signing and sending.
            val sign = SignUtils.INSTANCE.buildDeviceSign(request)
            HttpManager.getInstance().getApi().wxLogin(sign, request)
        }
    }

    suspend fun loginPhoneCode(request: PhoneCodeLoginRequest): UserLoginResponse {
        return withContext(Dispatchers.IO) {
            val sign = SignUtils.INSTANCE.buildDeviceSign(request)
            HttpManager.getInstance().getApi().mobileLogin(sign, request)
        }
    }

    suspend fun sendSmsCode(request: SendSmsVerifyCodeRequest): BaseResponse {
        return withContext(Dispatchers.IO) {
            val sign = SignUtils.INSTANCE.buildDeviceSign(request)
            // Returns a plain BaseResponse rather than login data.
            HttpManager.getInstance().getApi().sendSmsCode(sign, request)
        }
    }
}
