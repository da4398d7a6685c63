/*
 * Fetches a further batch of a ranked article/video list from the repository and routes the
 * outcome to LiveData for the UI. getHotListMoreInfo wraps the single repository call in a flow.
 * Its catch turns a thrown error into a toast failure, and its collect handles the response. A
 * retCode of 1 publishes the update time tagged with the request's typeid, then either reports an
 * empty list or posts the list by typeid; other codes become failures. Every update uses
 * postValue, so the function may run on any dispatcher.
 */
package com.norrotix.wlkd.ui.hotlist.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.hotlist.repository.WlHotListMoreRepository
import com.norrotix.wlkd.base.viewmodel.BaseViewModel
import com.norrotix.wlkd.data.WlRequestFailedResult
import com.norrotix.wlkd.data.model.ArticleVideoModel
import com.norrotix.wlkd.data.model.WlHotListUpdateTimeModel
import com.norrotix.wlkd.net.request.ArtVideoListRequest
import com.norrotix.wlkd.net.response.ArtVideoListResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class WlHotListMoreViewModel : BaseViewModel<WlHotListMoreRepository>() {
    /**
     * Receives every failure the UI should show: thrown errors, empty lists and any retCode other
     * than 1.
     */
    private val requestFailedSource = MutableLiveData<WlRequestFailedResult>()
    val requestFailed = requestFailedSource

    /**
     * 更新时间：热点榜和转发榜
     */
    private val updateTimeSource = MutableLiveData<WlHotListUpdateTimeModel>()
    val updateTime = updateTimeSource

    /**
     * 热点榜
     */
    private val hotListSource = MutableLiveData<MutableList<ArticleVideoModel>>()
    val hotList: LiveData<MutableList<ArticleVideoModel>> = hotListSource

    /**
     * 转发榜
     */
    private val forwardListSource = MutableLiveData<MutableList<ArticleVideoModel>>()
    val forwardList: LiveData<MutableList<ArticleVideoModel>> = forwardListSource

    /**
     * 请求热热点榜（或者转发榜）更多数据
     */
    suspend fun getHotListMoreInfo(request: ArtVideoListRequest) {
        // Only the repository call runs inside the builder, so catch below handles its exceptions;
        // an exception thrown inside the collect block is not caught by it.
        flow<ArtVideoListResponse> {
            val response = mRepository.getHotListMoreInfo(request)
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
                // Posted before the empty check, so observers get the update time even when the
                // list is empty.
                updateTimeSource.postValue(
                    WlHotListUpdateTimeModel(
                        request.typeid,
                        response.updateTime
                    )
                )
                if (response.artlist.isNullOrEmpty()) {
                    // Any typeid other than "801" gets the forward-list label, e.g. "802" yields
                    // 转发榜没有更新了.
                    var toastMsg: String = if ("801" == request.typeid) {
                        "热点榜"
                    } else {
                        "转发榜"
                    }
                    toastMsg += "没有更新了"
                    requestFailedSource.postValue(
                        WlRequestFailedResult(
                            0,
                            "toast",
                            toastMsg
                        )
                    )
                    return@collect
                }
                if ("801" == request.typeid) {
                    hotListSource.postValue(
                        response.artlist
                    )
                    return@collect
                }
                // A successful response whose typeid is neither "801" nor "802" ends here, having
                // posted only the update time.
                if ("802" == request.typeid) {
                    forwardListSource.postValue(response.artlist)
                    return@collect
                }
            } else {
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
