/*
 * Wraps nine remote calls of the main screen as suspend functions. Each one moves to the IO
 * dispatcher, builds a device signature from the request, takes the API service from the
 * HttpManager singleton and passes the signature and that same request to one endpoint, returning
 * that endpoint's result as is. The repository holds no state of its own, so the methods need no
 * particular call order, but they must be invoked from a coroutine.
 */
package app.main.repository

import api.client.HttpManager
import app.common.SignUtils
import com.norrotix.wlkd.base.repository.BaseRepository
import com.norrotix.wlkd.base.req.BaseRequest
import com.norrotix.wlkd.net.request.ArtVideoListRequest
import com.norrotix.wlkd.net.request.ArticleTypeTitleRequest
import com.norrotix.wlkd.net.response.ArtVideoListResponse
import com.norrotix.wlkd.net.response.ArticleTypeTitleResponse
import com.norrotix.wlkd.net.response.HomeInfoResponse
import com.norrotix.wlkd.net.response.MainHomeTopFlipperResponse
import com.norrotix.wlkd.net.response.MineProfitResponse
import com.norrotix.wlkd.net.response.NewUserHBResponse
import com.norrotix.wlkd.net.response.NewUserHBTaskStatusResponse
import com.norrotix.wlkd.net.response.NewUserShareGuideResponse
import com.norrotix.wlkd.net.response.UserSignStatusResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every method here follows the same sign-then-call pattern, so a new endpoint is added by copying
 * one and changing the request type, response type and service method.
 */
class MainRepository : BaseRepository() {

    //首页数据
    suspend fun getHomeInfo(data: BaseRequest): HomeInfoResponse {
        // Running inside withContext(Dispatchers.IO) keeps signing and the network call off the
        // caller's thread, and any exception thrown in the block is rethrown to the caller of
        // getHomeInfo.
        return withContext(Dispatchers.IO) {
            // The signature is computed from the very request object sent on the next line, so the
            // sign and the data sent alongside it describe the same values.
            val sign = SignUtils.INSTANCE.buildDeviceSign(data)
            // The service is looked up on every call rather than kept in a field, so whatever
            // HttpManager holds at that moment is used.
            val apiService = HttpManager.getInstance().api
            // The endpoint's result is the last expression of the block and so becomes the value
            // returned by withContext.
            apiService.getHomeInfo(sign, data)
        }
    }

    //首页上方滚动数据
    suspend fun getMainHomeTopFlipperInfo(data: BaseRequest): MainHomeTopFlipperResponse {
        return withContext(Dispatchers.IO) {
            val sign = SignUtils.INSTANCE.buildDeviceSign(data)
            val apiService = HttpManager.getInstance().api
            apiService.getHomeTitles(sign, data)
        }
    }

    //用户收益
    suspend fun getUserProfitInfo(data: BaseRequest): MineProfitResponse {
        return withContext(Dispatchers.IO) {
            val sign = SignUtils.INSTANCE.buildDeviceSign(data)
            val apiService = HttpManager.getInstance().api
            apiService.getTodayProfit(sign, data)
        }
    }

    //查询用户签到信息
    suspend fun getUserSignStatus(data: BaseRequest): UserSignStatusResponse {
        return withContext(Dispatchers.IO) {
            val sign = SignUtils.INSTANCE.buildDeviceSign(data)
            val apiService = HttpManager.getInstance().api
            apiService.getUserSignStatus(sign, data)
        }
    }

    //查询新用户红包数据
    suspend fun getNewUserHBData(data: BaseRequest): NewUserHBResponse {
        return withContext(Dispatchers.IO) {
            val sign = SignUtils.INSTANCE.buildDeviceSign(data)
            val apiService = HttpManager.getInstance().api
            apiService.getNewUserRedPacketData(sign, data)
        }
    }

    //查询新用户引导分享数据
    suspend fun getNewUserShareGuideData(data: BaseRequest): NewUserShareGuideResponse {
        return withContext(Dispatchers.IO) {
            val sign = SignUtils.INSTANCE.buildDeviceSign(data)
            val apiService = HttpManager.getInstance().api
            apiService.getNewUserShareGuide(sign, data)
        }
    }

    //查询新用户红包任务状态
    suspend fun queryNewUserHBTaskStatus(data: BaseRequest): NewUserHBTaskStatusResponse {
        return withContext(Dispatchers.IO) {
            val sign = SignUtils.INSTANCE.buildDeviceSign(data)
            val apiService = HttpManager.getInstance().api
            // Although this method is named as a status query, it calls the receiveRedPacket
            // endpoint with the signed request.
            apiService.receiveRedPacket(sign, data)
        }
    }

    //查询首页文章标签分类
    suspend fun getArticleTypeTitle(data: ArticleTypeTitleRequest): ArticleTypeTitleResponse {
        return withContext(Dispatchers.IO) {
            // Here the signature is built from an ArticleTypeTitleRequest rather than a
            // BaseRequest, following the same sign-then-send order.
            val sign = SignUtils.INSTANCE.buildDeviceSign(data)
            val apiService = HttpManager.getInstance().api
            apiService.getArticleTypes(sign, data)
        }
    }

    //查询文章视频列表
    suspend fun getArtVideoListInfo(data: ArtVideoListRequest): ArtVideoListResponse {
        return withContext(Dispatchers.IO) {
            // The ArtVideoListRequest is signed first, then the sign and the request go together
            // to getArticleList.
            val sign = SignUtils.INSTANCE.buildDeviceSign(data)
            val apiService = HttpManager.getInstance().api
            apiService.getArticleList(sign, data)
        }
    }

}
