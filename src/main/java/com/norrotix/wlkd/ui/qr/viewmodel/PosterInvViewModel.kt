/*
 * Fetches poster share data from the repository inside a flow and reports the outcome through two
 * LiveData streams: poster images on success, a failure result otherwise. Observers should watch
 * both streams, and callers must run the suspend method from a coroutine.
 */
package com.norrotix.wlkd.ui.qr.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norrotix.wlkd.base.viewmodel.BaseViewModel
import com.norrotix.wlkd.data.WlRequestFailedResult
import com.norrotix.wlkd.data.model.PosterInvModel
import com.norrotix.wlkd.net.request.PosterShareRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import poster.repository.PosterInvRepository

/**
 * 获取海报
 */
class PosterInvViewModel : BaseViewModel<PosterInvRepository>() {

    private val requestFailed = MutableLiveData<WlRequestFailedResult>()
    val requestFailedLiveData: LiveData<WlRequestFailedResult> = requestFailed

    //获取海报
    private val posterInv = MutableLiveData<PosterInvModel>()
    val posterInvLiveData: LiveData<PosterInvModel> = posterInv

    suspend fun getPosterShareData() {
        flow {
            emit(mRepository.getPosterShareData(PosterShareRequest()))
        }.catch {
            requestFailed.postValue(WlRequestFailedResult(0, "toast", "获取海报信息失败: ${it.message}"))
        }.collect {
            // Success needs retCode exactly 1 and a non-empty image list; a null or other retCode
            // forwards the server's retAction and msgDesc as the failure.
            if (it.retCode != null && (1 == it.retCode)) {
                if (it.images != null && it.images.isNotEmpty()) {
                    posterInv.postValue(PosterInvModel(1, it.images))
                } else {
                    requestFailed.postValue(WlRequestFailedResult(0, "toast", "获取海报信息失败: 海报信息为空"))
                }
            } else {
                requestFailed.postValue(WlRequestFailedResult(0, it.retAction, it.msgDesc))
            }
        }
    }
}
