/*
 * Loads home, "mine" page, new-user red packet, sign-in, article/video list and category title
 * data from `mRepository` and publishes the results through LiveData for the UI to observe. Each
 * suspend loader follows the same path: it wraps one repository call in a single-value flow, turns
 * a thrown exception into a failure or default value in `catch`, then in `collect` treats
 * `retCode` 1 as success and maps the response into a UI model. Most loaders share
 * `failureMutable`, so `failureLive` observers can tell the failing request apart only by its
 * message. Every update goes through `postValue`, so loaders can run on any thread, but two quick
 * posts to the same LiveData may reach observers only as the last one.
 */
package com.norrotix.wlkd.ui.main.viewmodel

import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.main.repository.MainRepository
import com.norrotix.wlkd.base.req.BaseRequest
import com.norrotix.wlkd.base.viewmodel.BaseViewModel
import com.norrotix.wlkd.data.WlRequestFailedResult
import com.norrotix.wlkd.data.model.ArtVideoReqSuccessResult
import com.norrotix.wlkd.data.model.ArtVideoTypeTitleModel
import com.norrotix.wlkd.data.model.HomeInfoModel
import com.norrotix.wlkd.data.model.MineBannerModel
import com.norrotix.wlkd.data.model.MineProfitModel
import com.norrotix.wlkd.data.model.NewUserHBDaysModel
import com.norrotix.wlkd.data.model.NewUserHBTaskStatusModel
import com.norrotix.wlkd.data.model.NewUserShareGuideModel
import com.norrotix.wlkd.net.request.ArtVideoListRequest
import com.norrotix.wlkd.net.request.ArticleTypeTitleRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlin.math.abs

class MainViewModel : BaseViewModel<MainRepository>() {

    private val pendingFailure = MutableLiveData<WlRequestFailedResult>()
    private val failureMutable = MutableLiveData<WlRequestFailedResult>()
    /**
     * Receives failures from the announcement, sign-status, red packet, article/video list,
     * category title and home info loaders; an action of "toast" marks a client-built message
     * carrying the exception text.
     */
    val failureLive: LiveData<WlRequestFailedResult> = failureMutable
    private val errorMutable = MutableLiveData<WlRequestFailedResult>()
    /**
     * Fed only by `loadUserProfitInfo`, keeping "mine" page errors apart from the shared failure
     * stream.
     */
    val errorLive: LiveData<WlRequestFailedResult> = errorMutable

    private val signStatusMutable = MutableLiveData<Int>()
    /**
     * Holds 0 when the server's `retCode` is not 1, otherwise the server's `signstatus` value.
     */
    val signStatusLive: LiveData<Int> = signStatusMutable

    private val titlesMutable = MutableLiveData<List<String>>()
    val titlesLive: LiveData<List<String>> = titlesMutable

    private val hbDaysMutable = MutableLiveData<NewUserHBDaysModel>()
    val hbDaysLive: LiveData<NewUserHBDaysModel> = hbDaysMutable

    private val hbTaskStatusMutable = MutableLiveData<NewUserHBTaskStatusModel>()
    /**
     * The first model field is 1 only after a successful query and 0 for any failure.
     */
    val hbTaskStatusLive: MutableLiveData<NewUserHBTaskStatusModel> = hbTaskStatusMutable

    private val shareGuideMutable = MutableLiveData<NewUserShareGuideModel>()
    val shareGuideLive: LiveData<NewUserShareGuideModel> = shareGuideMutable

    private val typeTitleMutable = MutableLiveData<ArtVideoTypeTitleModel>()
    val typeTitleLive: LiveData<ArtVideoTypeTitleModel> = typeTitleMutable

    private val videoTypeTitleMutable = MutableLiveData<ArtVideoTypeTitleModel>()
    val videoTypeTitleLive: LiveData<ArtVideoTypeTitleModel> = videoTypeTitleMutable

    //文章视频数据返回
    private val artVideoResultMutable = MutableLiveData<ArtVideoReqSuccessResult>()
    /**
     * Receives list results only for requests whose `classify` is 0.
     */
    val artVideoResultLive: LiveData<ArtVideoReqSuccessResult> = artVideoResultMutable

    private val videoResultMutable = MutableLiveData<ArtVideoReqSuccessResult>()
    /**
     * Receives list results for every request whose `classify` is not 0.
     */
    val videoResultLive: LiveData<ArtVideoReqSuccessResult> = videoResultMutable

    // 我的页面 收益返回
    private val profitMutable = MutableLiveData<MineProfitModel>()
    val profitLive: LiveData<MineProfitModel> = profitMutable

    private val bannerMutable = MutableLiveData<MineBannerModel>()
    val bannerLive: LiveData<MineBannerModel> = bannerMutable

    private val bannerVisibilityMutable = MutableLiveData<Int>()
    /**
     * Holds either `View.GONE` or `View.VISIBLE`, depending on whether the profit response carried
     * banners.
     */
    val bannerVisibilityLive: LiveData<Int> = bannerVisibilityMutable

    private val homeInfoMutable = MutableLiveData<HomeInfoModel>()
    val homeInfoLive: LiveData<HomeInfoModel> = homeInfoMutable


    /*
   * 获取首页的固定公告内容
   * */
    suspend fun loadMainHomeTopFlipper(data: BaseRequest) {
        // `catch` handles only exceptions thrown upstream, here by the repository call; an
        // exception thrown inside the `collect` block is not caught by it.
        flow { emit(mRepository.getMainHomeTopFlipperInfo(data)) }
            .catch {
                Log.e("TAG", "请求公告失败 ${it.message}")
                failureMutable.postValue(WlRequestFailedResult(0, "toast", "请求公告失败 ${it.message}"))
            }.collect {
                // A non-1 `retCode` forwards the server's own action and message instead of a
                // toast built on the client.
                if (1 != it.retCode) {
                    failureMutable.postValue(WlRequestFailedResult(0, it.retAction, it.msgDesc))
                    return@collect
                }
                titlesMutable.postValue(it.titles)
            }
    }

    /*
  * 获取新人7日红包数据
  * */
    suspend fun loadNewUserHbData(data: BaseRequest) {
        flow { emit(mRepository.getNewUserHBData(data)) }
            .catch {
                Log.e("TAG","获取新人7日红包数据失败： ${it.message}")
                failureMutable.postValue(WlRequestFailedResult(0, "toast", "获取新人7日红包数据失败 ${it.message}"))
            }.collect {
                if (1 != it.retCode) {
                    // 回调失败
                    hbDaysMutable.postValue(NewUserHBDaysModel(0, -1, -1, null))
                    return@collect
                }
                if (!it.redPacksStatusList.isNullOrEmpty()) {
                    // The first field is a bitwise AND of 0/1 flags and so acts as a logical AND;
                    // for example, `isShow` 1 with `todayStatus` 0 gives 1 and 1 and 1 = 1, while
                    // `todayStatus` 1 or -1, or `isShow` 0, gives 0.
                    hbDaysMutable.postValue(
                        NewUserHBDaysModel(
                            1 and (if (1 == it.isShow) 1 else 0) and (if (1 != abs(it.todayStatus)) 1 else 0),
                            it.index,
                            it.todayStatus,
                            it.redPacksStatusList
                        )
                    )
                }else {
                    // A null or empty status list is published the same way as a failed response.
                    hbDaysMutable.postValue(NewUserHBDaysModel(0, -1, -1, null))
                }
            }
    }

    /*
* 首页分享引导数据
* */
    suspend fun loadNewUserShareGuide(data: BaseRequest){
        flow { emit(mRepository.getNewUserShareGuideData(data)) }
            .catch {
                Log.e("TAG","首页分享引导异常： ${it.message}")
                // Both an exception and a non-1 `retCode` post (0, ""), so this loader never
                // reports through `failureLive`.
                shareGuideMutable.postValue(NewUserShareGuideModel(0, ""))
            }.collect {
                if (1 != it.retCode) {
                    shareGuideMutable.postValue(NewUserShareGuideModel(0, ""))
                    return@collect
                }
                shareGuideMutable.postValue(NewUserShareGuideModel(it.guideShareShow, it.guideShareMsg))
            }
    }


    /**
     * 查询用户当前签到状态
     */
    suspend fun loadUserSignStatus(data: BaseRequest) {
        flow { emit(mRepository.getUserSignStatus(data)) }
            .catch {
                Log.e("TAG", "请求用户签到状态失败 ${it.message}")
                failureMutable.postValue(WlRequestFailedResult(0, "toast", "请求用户签到状态失败 ${it.message}"))
            }.collect {
                if (1 != it.retCode) {
                    // A server-side failure shows up only as status 0, while an exception goes to
                    // `failureLive` and leaves the status unchanged.
                    signStatusMutable.postValue(0)
                    return@collect
                }
                signStatusMutable.postValue(it.signstatus)
            }
    }
    /*
   * 查看新人7日礼包领取情况
   * */
    suspend fun queryNewUserHbTaskStatus(data: BaseRequest, money:String){
        flow { emit(mRepository.queryNewUserHBTaskStatus(data)) }
            .catch {
                Log.e("TAG","查询新人7日红包数据状态失败： ${it.message}")
                // An exception posts an empty amount, whereas a non-1 `retCode` echoes back the
                // caller's `money`.
                hbTaskStatusMutable.postValue(NewUserHBTaskStatusModel(0, ""))
            }.collect {
                  if(1 != it.retCode){
                      hbTaskStatusMutable.postValue(NewUserHBTaskStatusModel(0, money))
                      return@collect
                  }
                // Success posts 1 together with the server's `profit`, which replaces the caller's
                // `money`.
                hbTaskStatusMutable.postValue(NewUserHBTaskStatusModel(1, it.profit))
            }
    }


    /**
     * 请求我的页的收益数据
     * @param data BaseRequest
     */
    suspend fun loadUserProfitInfo(data: BaseRequest) {
        flow { emit(mRepository.getUserProfitInfo(data)) }
            .catch {
                Log.e("TAG", "获取个人中心收益失败 ${it.message}")
                errorMutable.postValue(WlRequestFailedResult(0, "toast", "获取个人中心收益失败 ${it.message}"))
            }.collect { reqData ->
                if (null == reqData.retCode || 1 != reqData.retCode) {
                    // On failure neither the banner nor the profit LiveData is updated, so
                    // observers keep their previous values.
                    errorMutable.postValue(
                        WlRequestFailedResult(0, reqData.retAction, reqData.msgDesc)
                    )
                    return@collect
                }
                //判断轮播展示
                if(reqData.bannerList == null || reqData.bannerList.isEmpty()){
                    //隐藏banner
                    bannerVisibilityMutable.postValue(View.GONE)
                }else{
                    // The four lists are filled in parallel, so index i in each refers to the same
                    // banner; for example, three banners give four lists of size 3, with `srcIds`
                    // holding three empty strings.
                    bannerVisibilityMutable.postValue(View.VISIBLE)
                    val srcIds = mutableListOf<String>() //每项为""
                    val srcUrl = mutableListOf<String>()  //bannerImg 原值
                    val title = mutableListOf<String>()  //bannerView 原值
                    val bannerType = mutableListOf<Int>()  //bannerType 原值
                    reqData.bannerList.forEach {
                        srcIds.add("")
                        srcUrl.add(it.bannerImg)
                        title.add(it.bannerView)
                        bannerType.add(it.bannerType)
                    }
                    // Posted after the visibility value; when the banner list is empty,
                    // `bannerLive` is not touched and keeps its last model.
                    bannerMutable.postValue(MineBannerModel(srcIds, srcUrl, title, bannerType))
                }

                // Profit is posted whether or not any banners were present.
                profitMutable.postValue(
                    MineProfitModel(reqData.balance, reqData.balanceM, reqData.todayReward)
                )
            }
    }


    //请求视频列表
    suspend fun loadArtVideoList(data: ArtVideoListRequest) {
        flow { emit(mRepository.getArtVideoListInfo(data)) }
            .catch {
                // Unlike the other loaders, this exception path writes nothing to the log.
                failureMutable.postValue(WlRequestFailedResult(0, "toast", "请求文章列表失败 ${it.message}"))
            }.collect {
                if (null == it.retCode || 1 != it.retCode) {
                    failureMutable.postValue(WlRequestFailedResult(0, it.retAction, it.msgDesc))
                    return@collect
                } else {
                    // `classify` 0 routes to the article LiveData and any other value to the video
                    // LiveData, and the request's `pullAction` and `typeid` are copied into the
                    // result next to the server's `artlist` and `newAdvert`.
                    if (0 == data.classify) {
                        artVideoResultMutable.postValue(
                            ArtVideoReqSuccessResult(
                                data.pullAction,
                                data.typeid,
                                it.artlist,
                                it.newAdvert
                            )
                        )
                    } else {
                        videoResultMutable.postValue(
                            ArtVideoReqSuccessResult(
                                data.pullAction,
                                data.typeid,
                                it.artlist,
                                it.newAdvert
                            )
                        )
                    }
                }
            }
    }


    /**
     * 请求文章或视频类型的标题部分：
     */
    suspend fun loadArticleTypeTitle(data: ArticleTypeTitleRequest) {
        flow { emit(mRepository.getArticleTypeTitle(data)) }
            .catch {
                failureMutable.postValue(WlRequestFailedResult(0, "toast", "请求文章标题分类失败 ${it.message}"))
            }.collect {
                if (null == it.retCode || 1 != it.retCode) {
                    failureMutable.postValue(WlRequestFailedResult(0, it.retAction, it.msgDesc))
                    return@collect
                }
                // An empty `types` list counts as a failure, with a fixed toast message, and
                // nothing is posted to either title LiveData.
                if (it.types.isEmpty()) {
                    //结果为空
                    failureMutable.postValue(WlRequestFailedResult(0, "toast", "分类标题内容为空!"))
                    return@collect
                }
                // Uses the same `classify` routing as `loadArtVideoList`: 0 goes to the article
                // titles and anything else to the video titles, each paired with the server's
                // `displayindex`.
                if (0 == data.classify) {
                    typeTitleMutable.postValue(ArtVideoTypeTitleModel(it.types, it.displayindex))
                } else {
                    videoTypeTitleMutable.postValue(
                        ArtVideoTypeTitleModel(
                            it.types,
                            it.displayindex
                        )
                    )
                }
            }
    }

    //首页活动信息
    suspend fun loadHomeInfo(){
        // Builds its own default `BaseRequest` instead of taking one from the caller.
        flow { emit(mRepository.getHomeInfo(BaseRequest())) }
            .catch {
                Log.e("TAG","获取个人中心收益失败 ${it.message}")
                failureMutable.postValue(WlRequestFailedResult(0, "toast", "获取个人中心收益失败 ${it.message}"))
            }.collect {
                if (null == it.retCode || 1 != it.retCode) {
                    failureMutable.postValue(WlRequestFailedResult(0, it.retAction, it.msgDesc))
                    return@collect
                }
                // Publishes only `hasStAct` and `actImg` from the response.
                homeInfoMutable.postValue(HomeInfoModel(it.hasStAct, it.actImg))
            }
    }

}
