/*
 * Fetches a page of share records from HotZfListRepository and posts the outcome on one of two
 * LiveData streams. A non-empty batch goes to resultLive; every other outcome goes to errorLive.
 * The single repository call is wrapped in a flow so that a thrown exception becomes an error
 * toast instead of escaping the caller.
 */
package com.norrotix.wlkd.ui.hot.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.hot.repository.HotZfListRepository
import com.norrotix.wlkd.base.viewmodel.BaseViewModel
import com.norrotix.wlkd.data.WlRequestFailedResult
import com.norrotix.wlkd.data.model.ArtVideoReqSuccessResult
import com.norrotix.wlkd.net.request.ArtVideoListRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

class HotZfListViewModel : BaseViewModel<HotZfListRepository>() {
    private val errorData = MutableLiveData<WlRequestFailedResult>()
    val errorLive: LiveData<WlRequestFailedResult> = errorData

    private val resultData = MutableLiveData<ArtVideoReqSuccessResult>()
    val resultLive: LiveData<ArtVideoReqSuccessResult> = resultData

    suspend fun getShareList(data: ArtVideoListRequest) {
        flow {
            emit(mRepository.getShareList(data))
        }.catch { e ->
            Log.e("TAG", "获取分享列表失败: ${e.message}")
            errorData.postValue(WlRequestFailedResult(0, "toast", "获取分享列表失败: ${e.message}"))
        }.collectLatest { response ->
            response.retCode?.let {
                // retCode 1 with rows becomes a result that keeps the request's pullAction, which
                // tells the screen where to place the batch. retCode 1 with no rows is reported as
                // an error toast.
                if (1 == it) {
                    if (response.artlist.isNullOrEmpty()) {
                        errorData.postValue(WlRequestFailedResult(0, "toast", "没有更多分享记录了!"))
                    } else {
                        resultData.postValue(
                            ArtVideoReqSuccessResult(
                                data.pullAction,
                                data.typeid,
                                response.artlist,
                                response.newAdvert
                            )
                        )
                    }
                    return@collectLatest
                }
            }
            // Reached when retCode is null or not 1; it forwards the response's own action and
            // message.
            errorData.postValue(WlRequestFailedResult(0, response.retAction, response.msgDesc))
        }
    }
}
