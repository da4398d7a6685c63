/*
 * Binds a phone number and sends SMS verification codes, each as a suspend call moved onto the IO
 * dispatcher. Both methods take the same steps: they sign the request, then pass the signature and
 * the request to the API.
 */
package setting.repository

import api.client.HttpManager
import app.common.SignUtils
import com.norrotix.wlkd.base.repository.BaseRepository
import com.norrotix.wlkd.base.resp.BaseResponse
import com.norrotix.wlkd.net.request.PhoneCodeLoginRequest
import com.norrotix.wlkd.net.request.SendSmsVerifyCodeRequest
import com.norrotix.wlkd.net.response.UserLoginResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BindPhoneRepository : BaseRepository() {
    /**
     * 绑定手机号
     */
    suspend fun bindPhone(request: PhoneCodeLoginRequest): UserLoginResponse =
        withContext(Dispatchers.IO) {
            // The signature is built from this same request object and sent with it in one API
            // call.
            val sign = SignUtils.INSTANCE.buildDeviceSign(request)
            HttpManager.getInstance().api.bindMobile(sign, request)
        }

    /**
     * 发送手机验证码
     */
    suspend fun sendSmsCode(request: SendSmsVerifyCodeRequest): BaseResponse =
        withContext(Dispatchers.IO) {
            val sign = SignUtils.INSTANCE.buildDeviceSign(request)
            HttpManager.getInstance().api.sendSmsCode(sign, request)
        }
}
