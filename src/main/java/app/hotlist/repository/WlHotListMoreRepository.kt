/*
 * Loads more hot-list items: on the IO dispatcher it signs the ArtVideoListRequest and sends that
 * sign with the same request to the shared client's article-list endpoint, returning what that
 * call returns.
 */
package app.hotlist.repository

import api.client.HttpManager
import app.common.SignUtils
import com.norrotix.wlkd.base.repository.BaseRepository
import com.norrotix.wlkd.net.request.ArtVideoListRequest
import com.norrotix.wlkd.net.response.ArtVideoListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 热点列表更多数据仓库
 */
class WlHotListMoreRepository : BaseRepository() {

    /**
     * 获取热点列表更多信息
     * @param request 请求对象
     * @return 文章或视频列表响应
     */
    suspend fun getHotListMoreInfo(request: ArtVideoListRequest): ArtVideoListResponse {
        // Signing and the request both run on the IO dispatcher while the caller suspends.
        return withContext(Dispatchers.IO) {
            // 根据请求数据生成签名
            val sign = SignUtils.INSTANCE.buildDeviceSign(request)
            // Failures are not caught here and reach the caller.
            HttpManager.getInstance().api.getArticleList(sign = sign, request = request)
        }
    }
}
