/*
 * Holds two startup calls, an update check and a token login through appOpen, each signed with
 * SignUtils and run on the IO dispatcher before resuming the caller.
 */
package app.welcome.repository

import com.norrotix.wlkd.base.repository.BaseRepository
import com.norrotix.wlkd.base.req.BaseRequest
import com.norrotix.wlkd.net.request.AppUpdateRequest
import com.norrotix.wlkd.net.response.AppUpdateResponse
import com.norrotix.wlkd.net.response.UserLoginResponse
import api.client.HttpManager
import app.common.SignUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WelcomeRepository : BaseRepository() {

    suspend fun appUpdate(request: AppUpdateRequest): AppUpdateResponse = withContext(Dispatchers.IO) {
        val sign = SignUtils.INSTANCE.buildDeviceSign(request)
        HttpManager.getInstance().getApi().checkAppUpdate(sign, request)
    }

    /**
     * Takes a plain BaseRequest, so any request subtype can be signed and sent to appOpen.
     */
    suspend fun loginToken(request: BaseRequest): UserLoginResponse = withContext(Dispatchers.IO) {
        val sign = SignUtils.INSTANCE.buildDeviceSign(request)
        HttpManager.getInstance().getApi().appOpen(sign, request)
    }
}
