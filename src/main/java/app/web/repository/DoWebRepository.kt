/*
 * Runs a wxLogin call on the IO dispatcher, signing the request first and returning the response
 * to the suspended caller.
 */
package app.web.repository

import com.norrotix.wlkd.base.repository.BaseRepository
import com.norrotix.wlkd.net.request.WxScopeLoginRequest
import com.norrotix.wlkd.net.response.UserLoginResponse
import api.client.HttpManager
import app.common.SignUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DoWebRepository : BaseRepository() {
    suspend fun loginByWx(request: WxScopeLoginRequest): UserLoginResponse = withContext(Dispatchers.IO) {
        // Any exception from signing or the API call passes out of withContext to the caller.
        val sign = SignUtils.INSTANCE.buildDeviceSign(request)
        HttpManager.getInstance().getApi().wxLogin(sign, request)
    }
}
