/*
 * Requests a ranked list for the request's typeid from the repository and publishes the list, its
 * update time and any failure as LiveData. getHotListInfo emits the single repository response
 * through a flow. Exceptions from that call become toast failures in catch. In collect, retCode 1
 * publishes the update time and then the list by typeid, while other codes pass the server's
 * action and message through. All posting uses postValue, so the suspend function is not tied to
 * the main thread.
 */
package com.norrotix.wlkd.ui.hotlist.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.hotlist.repository.WlHotListRepository
import com.norrotix.wlkd.base.viewmodel.BaseViewModel
import com.norrotix.wlkd.data.WlRequestFailedResult
import com.norrotix.wlkd.data.model.ArticleVideoModel
import com.norrotix.wlkd.data.model.WlHotListUpdateTimeModel
import com.norrotix.wlkd.net.request.ArtVideoListRequest
import com.norrotix.wlkd.net.response.ArtVideoListResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class WlHotListViewModel : BaseViewModel<WlHotListRepository>() {
    /**
     * Shared failure channel; here an empty list is reported with one fixed message whatever the
     * typeid.
     */
    private val requestFailedSource = MutableLiveData<WlRequestFailedResult>()

    val requestFailed = requestFailedSource

    /**
     * 文章时间对象
     */
    private val updateTimeSource = MutableLiveData<WlHotListUpdateTimeModel>()
    val updateTime = updateTimeSource

    /**
     * 热点榜更新数据
     */
    private val hotListSource = MutableLiveData<MutableList<ArticleVideoModel>>()
    val hotList: LiveData<MutableList<ArticleVideoModel>> = hotListSource

    /**
     * 转发榜更新数据
     */
    private val forwardListSource = MutableLiveData<MutableList<ArticleVideoModel>>()
    val forwardList: LiveData<MutableList<ArticleVideoModel>> = forwardListSource

    suspend fun getHotListInfo(request: ArtVideoListRequest) {
        // catch only sees upstream exceptions, i.e. from the repository call, not ones thrown
        // while handling the response in collect.
        flow<ArtVideoListResponse> {
            val response = mRepository.getHotListInfo(request)
            emit(response)
        }.catch {
            Log.e("TAG", "请求热榜失败: ${it.message}")
            requestFailedSource.postValue(
                WlRequestFailedResult(
                    0,
                    "toast",
                    "请求热榜失败: ${it.message}"
                )
            )
        }.collect { response ->
            if (1 == response.retCode) {

                // Emitted for every retCode-1 response, including empty or unrouted ones, so
                // observers get the time even when no list is posted.
                updateTimeSource.postValue(
                    WlHotListUpdateTimeModel(
                        request.typeid,
                        response.updateTime
                    )
                )

                if (response.artlist.isNullOrEmpty()) {
                    requestFailedSource.postValue(
                        WlRequestFailedResult(
                            0,
                            "toast",
                            "请求热榜失败: 热榜数据为空！"
                        )
                    )
                    return@collect
                }
                // Routing: "801" feeds hotList and "802" feeds forwardList; any other typeid posts
                // nothing further.
                if ("801" == request.typeid) {
                    hotListSource.postValue(
                        response.artlist
                    )
                    return@collect
                }
                if ("802" == request.typeid) {
                    forwardListSource.postValue(response.artlist)
                    return@collect
                }
            } else {
                // Non-success codes pass the server's retAction and msgDesc straight through, with
                // 0 as the first field like every failure posted here.
                requestFailedSource.postValue(
                    WlRequestFailedResult(
                        0,
                        response.retAction,
                        response.msgDesc
                    )
                )
            }
        }
    }
}
