/*
 * Fetches the share list: on the IO dispatcher it signs the ArtVideoListRequest, then passes that
 * sign and the same request to the shared HTTP client's article-list endpoint.
 */
package app.hot.repository

import api.client.HttpManager
import app.common.SignUtils
import com.norrotix.wlkd.base.repository.BaseRepository
import com.norrotix.wlkd.net.request.ArtVideoListRequest
import com.norrotix.wlkd.net.response.ArtVideoListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 热点转发列表数据仓库
 */
class HotZfListRepository : BaseRepository() {
    /**
     * 获取转发列表
     * @param request 请求对象
     * @return 文章列表响应
     */
    suspend fun getShareList(request: ArtVideoListRequest): ArtVideoListResponse {
        // The caller suspends until the block ends, and the block's last expression is what gets
        // returned.
        return withContext(Dispatchers.IO) {
            // 根据请求数据生成签名
             val sign = SignUtils.INSTANCE.buildDeviceSign(request)
            // Any exception from signing or this call is not caught here and reaches the caller.
            HttpManager.getInstance().api.getArticleList(sign = sign, request = request)
        }
    }
}
