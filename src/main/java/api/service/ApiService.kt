/*
 * Declares the app's backend calls for Retrofit, which builds the implementation from these
 * annotations. Each function posts its request object as the body and returns the decoded response
 * object. Callers work out the signature string first and pass it to every call. Most endpoints
 * need only BaseRequest's fields, while the rest take a dedicated request class. A non-2xx status
 * makes the call throw HttpException, and network or decoding failures also throw, so each call
 * site has to catch them.
 */
package api.service

import com.norrotix.wlkd.base.req.BaseRequest
import com.norrotix.wlkd.base.resp.BaseResponse
import com.norrotix.wlkd.net.request.AccountLogoutRequest
import com.norrotix.wlkd.net.request.AppUpdateRequest
import com.norrotix.wlkd.net.request.ArtVideoDetailRequest
import com.norrotix.wlkd.net.request.ArtVideoListRequest
import com.norrotix.wlkd.net.request.ArticleTypeTitleRequest
import com.norrotix.wlkd.net.request.ArticleVideoJFRequest
import com.norrotix.wlkd.net.request.HotZfTaskProfitRequest
import com.norrotix.wlkd.net.request.PhoneCodeLoginRequest
import com.norrotix.wlkd.net.request.PosterShareRequest
import com.norrotix.wlkd.net.request.SendSmsVerifyCodeRequest
import com.norrotix.wlkd.net.request.ShareInfoRequest
import com.norrotix.wlkd.net.request.WxScopeLoginRequest
import com.norrotix.wlkd.net.response.AppUpdateResponse
import com.norrotix.wlkd.net.response.ArtVideoDetailResponse
import com.norrotix.wlkd.net.response.ArtVideoListResponse
import com.norrotix.wlkd.net.response.ArticleTypeTitleResponse
import com.norrotix.wlkd.net.response.ArticleVideoJFResponse
import com.norrotix.wlkd.net.response.HomeInfoResponse
import com.norrotix.wlkd.net.response.HotZfTaskProfitResponse
import com.norrotix.wlkd.net.response.HotZfTaskResponse
import com.norrotix.wlkd.net.response.MainHomeTopFlipperResponse
import com.norrotix.wlkd.net.response.MineProfitResponse
import com.norrotix.wlkd.net.response.NewUserHBResponse
import com.norrotix.wlkd.net.response.NewUserHBTaskStatusResponse
import com.norrotix.wlkd.net.response.NewUserShareGuideResponse
import com.norrotix.wlkd.net.response.PosterInvResponse
import com.norrotix.wlkd.net.response.ShareInfoResponse
import com.norrotix.wlkd.net.response.UserLoginResponse
import com.norrotix.wlkd.net.response.UserSignStatusResponse

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * API服务
 */
interface ApiService {

    // ------------------ 文章 ------------------

    @POST("article/list")
    suspend fun getArticleList(@Header("sppid") sign: String, @Body request: ArtVideoListRequest): ArtVideoListResponse

    /**
     * These are suspend functions, which Retrofit calls with their Continuation. Paths have no
     * leading slash, so they resolve relative to the base URL, which must end with a slash. Every
     * call sends the sign in the "sppid" header.
     */
    @POST("type/list")
    suspend fun getArticleTypes(@Header("sppid") sign: String, @Body request: ArticleTypeTitleRequest): ArticleTypeTitleResponse

    /**
     * Uses the same request and response naming as getArticleList but separate detail classes, so
     * changing the list bodies leaves this call alone.
     */
    @POST("article/detail")
    suspend fun getArticleDetail(@Header("sppid") sign: String, @Body request: ArtVideoDetailRequest): ArtVideoDetailResponse

    /**
     * Posts the read report with ArticleVideoJFRequest; no other endpoint here uses this request
     * or response type.
     */
    @POST("article/read")
    suspend fun readArticle(@Header("sppid") sign: String, @Body request: ArticleVideoJFRequest): ArticleVideoJFResponse

    // ------------------ 首页 ------------------

    @POST("article/titles")
    suspend fun getHomeTitles(@Header("sppid") sign: String, @Body request: BaseRequest): MainHomeTopFlipperResponse

    // ------------------ 首页-签到 ------------------

    @POST("usersign/info")
    suspend fun getUserSignStatus(@Header("sppid") sign: String, @Body request: BaseRequest): UserSignStatusResponse

    // ------------------ 登录 ------------------

    @POST("login/wx")
    suspend fun wxLogin(@Header("sppid") sign: String, @Body request: WxScopeLoginRequest): UserLoginResponse

    /**
     * Shares PhoneCodeLoginRequest with mobileLogin, and both return a UserLoginResponse.
     */
    @POST("mobile/bind")
    suspend fun bindMobile(@Header("sppid") sign: String, @Body request: PhoneCodeLoginRequest): UserLoginResponse

    /**
     * Only the base response comes back, with no specific payload type.
     */
    @POST("mobile/smscode")
    suspend fun sendSmsCode(@Header("sppid") sign: String, @Body request: SendSmsVerifyCodeRequest): BaseResponse

    /**
     * Returns the same UserLoginResponse as wxLogin, bindMobile and appOpen, so every login route
     * yields one reply shape.
     */
    @POST("login/mobile")
    suspend fun mobileLogin(@Header("sppid") sign: String, @Body request: PhoneCodeLoginRequest): UserLoginResponse

    /**
     * Sends only base request fields yet returns login data.
     */
    @POST("login/appOpen")
    suspend fun appOpen(@Header("sppid") sign: String, @Body request: BaseRequest): UserLoginResponse

    /**
     * Returns only BaseResponse, as sendSmsCode and unsubscribeAccount do, so there is nothing to
     * read beyond the base fields.
     */
    @POST("login/out")
    suspend fun logout(@Header("sppid") sign: String, @Body request: BaseRequest): BaseResponse

    /**
     * Uses AccountLogoutRequest, unlike logout, which sends a plain BaseRequest.
     */
    @POST("userinfo/unsubscribe")
    suspend fun unsubscribeAccount(@Header("sppid") sign: String, @Body request: AccountLogoutRequest): BaseResponse

    // ------------------ 热值 ------------------

    @POST("hottask/info")
    suspend fun getHotTaskInfo(@Header("sppid") sign: String, @Body request: BaseRequest): HotZfTaskResponse

    /**
     * Takes its own request type, while getHotTaskInfo sends a BaseRequest.
     */
    @POST("hottask/profit")
    suspend fun getHotTaskProfit(@Header("sppid") sign: String, @Body request: HotZfTaskProfitRequest): HotZfTaskProfitResponse

    // ------------------ 分享 ------------------

    @POST("share/stcode")
    suspend fun getPosterShareCode(@Header("sppid") sign: String, @Body request: PosterShareRequest): PosterInvResponse

    /**
     * Next to getPosterShareCode, each call has its own request class; this one returns
     * ShareInfoResponse rather than the poster response.
     */
    @POST("share/info")
    suspend fun getShareInfo(@Header("sppid") sign: String, @Body request: ShareInfoRequest): ShareInfoResponse

    // ------------------ 新手红包 ------------------

    @POST("activity/redpacket/activityRedPacketData")
    suspend fun getNewUserRedPacketData(@Header("sppid") sign: String, @Body request: BaseRequest): NewUserHBResponse // 获取红包数据

    /**
     * Shares the activity path prefix with getNewUserRedPacketData but returns a task status type.
     */
    @POST("activity/redpacket/receiveRedPacket")
    suspend fun receiveRedPacket(@Header("sppid") sign: String, @Body request: BaseRequest): NewUserHBTaskStatusResponse // 领取红包

    // ------------------ 其他 ------------------

    @POST("app/upver")
    suspend fun checkAppUpdate(@Header("sppid") sign: String, @Body request: AppUpdateRequest): AppUpdateResponse // 检查更新的接口

    /**
     * Its path lies under article/ although it is grouped with the miscellaneous calls; the body
     * carries only BaseRequest fields.
     */
    @POST("article/guide_share")
    suspend fun getNewUserShareGuide(@Header("sppid") sign: String, @Body request: BaseRequest): NewUserShareGuideResponse // 新用户引导分享

    /**
     * The only endpoint under account/; it answers with MineProfitResponse.
     */
    @POST("account/getTodayDetail")
    suspend fun getTodayProfit(@Header("sppid") sign: String, @Body request: BaseRequest): MineProfitResponse // 获取今日收益

    /**
     * Like most endpoints here, sends only BaseRequest fields.
     */
    @POST("home/info")
    suspend fun getHomeInfo(@Header("sppid") sign: String, @Body request: BaseRequest): HomeInfoResponse // 获取首页信息

}
