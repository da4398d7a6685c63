/*
 * Fetches poster share data off the main thread by signing the request with a device signature
 * from SignUtils, then passing the signature and the request to the API's getPosterShareCode call
 * and returning its response as is.
 */
package poster.repository

import api.client.HttpManager
import app.common.SignUtils
import com.norrotix.wlkd.base.repository.BaseRepository
import com.norrotix.wlkd.net.request.PosterShareRequest
import com.norrotix.wlkd.net.response.PosterInvResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PosterInvRepository : BaseRepository() {
    /**
     * 获取推广分享数据
     */
    suspend fun getPosterShareData(request: PosterShareRequest): PosterInvResponse =
        withContext(Dispatchers.IO) {
            // 构建设备签名
            val sign = SignUtils.INSTANCE.buildDeviceSign(request)

            // 调用网络接口
            HttpManager.getInstance().api.getPosterShareCode(sign, request)
        }
}
