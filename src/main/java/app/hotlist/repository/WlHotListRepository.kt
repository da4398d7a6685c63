/*
 * Loads the hot list: on the IO dispatcher it signs the ArtVideoListRequest and sends that sign
 * with the same request to the shared client's article-list endpoint, returning the endpoint's
 * result.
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
 * 热点列表数据仓库
 */
class WlHotListRepository : BaseRepository() {

    /**
     * 获取热点列表信息
     * @param request 请求对象
     * @return 文章或视频列表响应
     */
    suspend fun getHotListInfo(request: ArtVideoListRequest): ArtVideoListResponse {
        // The caller suspends until the block ends, and the block runs off the caller's thread.
        return withContext(Dispatchers.IO) {
            // 根据请求数据生成签名
            val sign = SignUtils.INSTANCE.buildDeviceSign(request)
            // Exceptions from this call are not caught here and reach the caller.
            HttpManager.getInstance().api.getArticleList(sign = sign, request = request)
        }
    }
}
