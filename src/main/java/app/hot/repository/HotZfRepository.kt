/*
 * Groups four suspend calls. Each one switches to the IO dispatcher, builds a device signature
 * from its request and calls one endpoint of the shared HTTP client's api with that sign and
 * request. The class declares no fields of its own, and none of the calls depends on another, so
 * they can run in any order. Each call returns the endpoint's result, and any exception from
 * signing or the request reaches the caller.
 */
package app.hot.repository

import api.client.HttpManager
import app.common.SignUtils
import com.norrotix.wlkd.base.repository.BaseRepository
import com.norrotix.wlkd.base.req.BaseRequest
import com.norrotix.wlkd.net.request.ArtVideoListRequest
import com.norrotix.wlkd.net.request.ArticleTypeTitleRequest
import com.norrotix.wlkd.net.request.HotZfTaskProfitRequest
import com.norrotix.wlkd.net.response.ArtVideoListResponse
import com.norrotix.wlkd.net.response.ArticleTypeTitleResponse
import com.norrotix.wlkd.net.response.HotZfTaskProfitResponse
import com.norrotix.wlkd.net.response.HotZfTaskResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 热点转发数据仓库
 */
class HotZfRepository : BaseRepository() {

    /**
     * 获取文章或视频列表
     * @param request 请求对象
     * @return 文章或视频列表响应
     */
    suspend fun getArtListInfo(request: ArtVideoListRequest): ArtVideoListResponse {
        // The block runs off the caller's thread, so this can be called from the main thread.
        return withContext(Dispatchers.IO) {

            // The sign comes from the same request object that is sent below, and it is built
            // before the call.
            val sign = SignUtils.INSTANCE.buildDeviceSign(request)
            HttpManager.getInstance().api.getArticleList(sign = sign, request = request)
        }
    }


    /**
     * 获取文章类型列表
     * @param request 请求对象
     * @return 文章类型列表响应
     */
    suspend fun getArtTypeList(request: ArticleTypeTitleRequest): ArticleTypeTitleResponse {
        return withContext(Dispatchers.IO) {
            val sign = SignUtils.INSTANCE.buildDeviceSign(request)
            // Uses the article-types endpoint, not the article-list one.
            HttpManager.getInstance().api.getArticleTypes(sign = sign, request = request)
        }
    }

    /**
     * 获取热点转发任务信息
     * @param request 基础请求对象
     * @return 热点转发任务响应
     */
    suspend fun getHotZfTaskInfo(request: BaseRequest): HotZfTaskResponse {
        return withContext(Dispatchers.IO) {
            // Takes a plain BaseRequest because task info needs no extra fields in its request.
            val sign = SignUtils.INSTANCE.buildDeviceSign(request)
            HttpManager.getInstance().api.getHotTaskInfo(sign = sign, request = request)
        }
    }

    /**
     * 获取热点转发任务收益信息
     * @param request 请求对象
     * @return 热点转发任务收益响应
     */
    suspend fun getHotZfTaskProfitInfo(request: HotZfTaskProfitRequest): HotZfTaskProfitResponse {
        return withContext(Dispatchers.IO) {
            val sign = SignUtils.INSTANCE.buildDeviceSign(request)
            // The result is whatever the profit endpoint returns, because it is the last
            // expression in the block.
            HttpManager.getInstance().api.getHotTaskProfit(sign = sign, request = request)
        }
    }
}
