package api.service;

import com.norrotix.wlkd.base.req.BaseRequest;
import com.norrotix.wlkd.base.resp.BaseResponse;
import com.norrotix.wlkd.net.request.AccountLogoutRequest;
import com.norrotix.wlkd.net.request.AppUpdateRequest;
import com.norrotix.wlkd.net.request.ArtVideoDetailRequest;
import com.norrotix.wlkd.net.request.ArtVideoListRequest;
import com.norrotix.wlkd.net.request.ArticleTypeTitleRequest;
import com.norrotix.wlkd.net.request.ArticleVideoJFRequest;
import com.norrotix.wlkd.net.request.HotZfTaskProfitRequest;
import com.norrotix.wlkd.net.request.PhoneCodeLoginRequest;
import com.norrotix.wlkd.net.request.PosterShareRequest;
import com.norrotix.wlkd.net.request.SendSmsVerifyCodeRequest;
import com.norrotix.wlkd.net.request.ShareInfoRequest;
import com.norrotix.wlkd.net.request.WxScopeLoginRequest;
import com.norrotix.wlkd.net.response.AppUpdateResponse;
import com.norrotix.wlkd.net.response.ArtVideoDetailResponse;
import com.norrotix.wlkd.net.response.ArtVideoListResponse;
import com.norrotix.wlkd.net.response.ArticleTypeTitleResponse;
import com.norrotix.wlkd.net.response.ArticleVideoJFResponse;
import com.norrotix.wlkd.net.response.HomeInfoResponse;
import com.norrotix.wlkd.net.response.HotZfTaskProfitResponse;
import com.norrotix.wlkd.net.response.HotZfTaskResponse;
import com.norrotix.wlkd.net.response.MainHomeTopFlipperResponse;
import com.norrotix.wlkd.net.response.MineProfitResponse;
import com.norrotix.wlkd.net.response.NewUserHBResponse;
import com.norrotix.wlkd.net.response.NewUserHBTaskStatusResponse;
import com.norrotix.wlkd.net.response.NewUserShareGuideResponse;
import com.norrotix.wlkd.net.response.PosterInvResponse;
import com.norrotix.wlkd.net.response.ShareInfoResponse;
import com.norrotix.wlkd.net.response.UserLoginResponse;
import com.norrotix.wlkd.net.response.UserSignStatusResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * API服务
 */
public interface ApiService {

    // ------------------ 文章 ------------------

    @POST("article/list")
    Object getArticleList(@Header("sppid") String sppId, @Body ArtVideoListRequest request, Continuation<? super ArtVideoListResponse> continuation);

    /**
     * These are Kotlin suspend functions seen from Java: the Continuation comes last, and the
     * Object return is either the response or the coroutine suspended marker. Paths have no
     * leading slash, so they resolve relative to the base URL, which must end with a slash. Every
     * call sends sppId in the "sppid" header.
     */
    @POST("type/list")
    Object getArticleTypes(@Header("sppid") String sppId, @Body ArticleTypeTitleRequest request, Continuation<? super ArticleTypeTitleResponse> continuation);

    @POST("article/detail")
    Object getArticleDetail(@Header("sppid") String sppId, @Body ArtVideoDetailRequest request, Continuation<? super ArtVideoDetailResponse> continuation);

    @POST("article/read")
    Object readArticle(@Header("sppid") String sppId, @Body ArticleVideoJFRequest request, Continuation<? super ArticleVideoJFResponse> continuation);

    // ------------------ 首页 ------------------

    @POST("article/titles")
    Object getHomeTitles(@Header("sppid") String sppId, @Body BaseRequest request, Continuation<? super MainHomeTopFlipperResponse> continuation);

    // ------------------ 首页-签到 ------------------

    @POST("usersign/info")
    Object getUserSignStatus(@Header("sppid") String sppId, @Body BaseRequest request, Continuation<? super UserSignStatusResponse> continuation);

    // ------------------ 登录 ------------------

    @POST("login/wx")
    Object wxLogin(@Header("sppid") String sppId, @Body WxScopeLoginRequest request, Continuation<? super UserLoginResponse> continuation);

    /**
     * Shares PhoneCodeLoginRequest with mobileLogin, and both return a UserLoginResponse.
     */
    @POST("mobile/bind")
    Object bindMobile(@Header("sppid") String sppId, @Body PhoneCodeLoginRequest request, Continuation<? super UserLoginResponse> continuation);

    /**
     * Only the base response comes back, with no specific payload type.
     */
    @POST("mobile/smscode")
    Object sendSmsCode(@Header("sppid") String sppId, @Body SendSmsVerifyCodeRequest request, Continuation<? super BaseResponse> continuation);

    @POST("login/mobile")
    Object mobileLogin(@Header("sppid") String sppId, @Body PhoneCodeLoginRequest request, Continuation<? super UserLoginResponse> continuation);

    /**
     * Sends only base request fields yet returns login data.
     */
    @POST("login/appOpen")
    Object appOpen(@Header("sppid") String sppId, @Body BaseRequest request, Continuation<? super UserLoginResponse> continuation);

    @POST("login/out")
    Object logout(@Header("sppid") String sppId, @Body BaseRequest request, Continuation<? super BaseResponse> continuation);

    /**
     * Uses AccountLogoutRequest, unlike logout, which sends a plain BaseRequest.
     */
    @POST("userinfo/unsubscribe")
    Object unsubscribeAccount(@Header("sppid") String sppId, @Body AccountLogoutRequest request, Continuation<? super BaseResponse> continuation);

    // ------------------ 热值 ------------------

    @POST("hottask/info")
    Object getHotTaskInfo(@Header("sppid") String sppId, @Body BaseRequest request, Continuation<? super HotZfTaskResponse> continuation);

    /**
     * Takes its own request type, while getHotTaskInfo sends a BaseRequest.
     */
    @POST("hottask/profit")
    Object getHotTaskProfit(@Header("sppid") String sppId, @Body HotZfTaskProfitRequest request, Continuation<? super HotZfTaskProfitResponse> continuation);

    // ------------------ 分享 ------------------

    @POST("share/stcode")
    Object getPosterShareCode(@Header("sppid") String sppId, @Body PosterShareRequest request, Continuation<? super PosterInvResponse> continuation);

    @POST("share/info")
    Object getShareInfo(@Header("sppid") String sppId, @Body ShareInfoRequest request, Continuation<? super ShareInfoResponse> continuation);

    // ------------------ 新手红包 ------------------

    @POST("activity/redpacket/activityRedPacketData")
    Object getNewUserRedPacketData(@Header("sppid") String sppId, @Body BaseRequest request, Continuation<? super NewUserHBResponse> continuation); // 获取红包数据

    /**
     * Shares the activity path prefix with getNewUserRedPacketData but returns a task status type.
     */
    @POST("activity/redpacket/receiveRedPacket")
    Object receiveRedPacket(@Header("sppid") String sppId, @Body BaseRequest request, Continuation<? super NewUserHBTaskStatusResponse> continuation); // 领取红包

    // ------------------ 其他 ------------------

    @POST("app/upver")
    Object checkAppUpdate(@Header("sppid") String sppId, @Body AppUpdateRequest request, Continuation<? super AppUpdateResponse> continuation); // 检查更新的接口

    @POST("article/guide_share")
    Object getNewUserShareGuide(@Header("sppid") String sppId, @Body BaseRequest request, Continuation<? super NewUserShareGuideResponse> continuation); // 新用户引导分享

    @POST("account/getTodayDetail")
    Object getTodayProfit(@Header("sppid") String sppId, @Body BaseRequest request, Continuation<? super MineProfitResponse> continuation); // 获取今日收益

    /**
     * Like most endpoints here, sends only BaseRequest fields.
     */
    @POST("home/info")
    Object getHomeInfo(@Header("sppid") String sppId, @Body BaseRequest request, Continuation<? super HomeInfoResponse> continuation); // 获取首页信息

}
