/*
 * Loads article or video detail and reports reading billing for a web detail screen, each through
 * one repository call wrapped in a flow. Exceptions from either call become a "toast" value on the
 * shared failure LiveData. A detail response whose retCode is not 1 also goes to failure, and a
 * success is copied into artDetail. Billing responses go to jfResult whether they succeed or fail,
 * marked 1 or 0.
 */
package com.norrotix.wlkd.ui.web.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.web.repository.WebArtDetailRepository
import com.norrotix.wlkd.base.viewmodel.BaseViewModel
import com.norrotix.wlkd.data.WlRequestFailedResult
import com.norrotix.wlkd.data.model.ArtVideoDetailModel
import com.norrotix.wlkd.data.model.ArticleVideoJFResultModel
import com.norrotix.wlkd.net.request.ArtVideoDetailRequest
import com.norrotix.wlkd.net.request.ArticleVideoJFRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class WebArtDetailViewModel : BaseViewModel<WebArtDetailRepository>() {
    /**
     * Both requests post to this LiveData, so an observer can tell which one failed only from the
     * message text.
     */
    private val mutableFailure = MutableLiveData<WlRequestFailedResult>()
    val failure: LiveData<WlRequestFailedResult> = mutableFailure

    private val mutableArtDetail = MutableLiveData<ArtVideoDetailModel>()
    val artDetail: LiveData<ArtVideoDetailModel> = mutableArtDetail

    //计费结果
    private val mutableJfResult = MutableLiveData<ArticleVideoJFResultModel>()
    val jfResult: LiveData<ArticleVideoJFResultModel> = mutableJfResult

    suspend fun getArtVideoDetailInfo(requestBody: ArtVideoDetailRequest) {
        flow {
            val response = mRepository.getArtVideoDetailInfo(requestBody)
            emit(response)
        }.catch { e ->
            // 捕获并处理异常
            Log.e("TAG", "请求文章详情失败: ${e.message}")
            mutableFailure.postValue(
                WlRequestFailedResult(0, "toast", "请求文章详情失败: ${e.message}")
            )
        }.collect { response ->
            if (response.retCode != 1) {
                // 失败响应处理，通过LiveData传递给UI
                val failureResult = WlRequestFailedResult(
                    result = 0,
                    action = response.retAction,
                    msgDesc = response.msgDesc
                )
                // artDetail is not posted on failure, so it keeps whatever value it last held.
                mutableFailure.postValue(failureResult)
                return@collect
            }

            // The five fields are passed by position, so their order must match the
            // ArtVideoDetailModel constructor.
            mutableArtDetail.postValue(
                ArtVideoDetailModel(
                    response.artId,
                    response.readTime,
                    response.openUrl,
                    response.videoUrl,
                    response.ctxData
                )
            )
        }
    }

    /**
     * A server-side failure here does not touch failure; only a thrown exception does.
     */
    suspend fun readArticleVideoJFInfo(requestPar: ArticleVideoJFRequest) {
        flow {
            val response = mRepository.readArticleVideoJFInfo(requestPar)
            emit(response)
        }.catch { e ->
            // 捕获并处理异常
            Log.e("TAG", "计费失败: ${e.message}")
            mutableFailure.postValue(
                WlRequestFailedResult(0, "toast", "计费失败: ${e.message}")
            )
        }.collect { response ->
            if (response.retCode != 1) {
                // The leading 0 marks a failed billing, but profit, isProfitMax and msgDesc are
                // still taken from the response.
                mutableJfResult.postValue(
                    ArticleVideoJFResultModel(
                        0,
                        response.profit,
                        response.isProfitMax,
                        response.msgDesc
                    )
                )
                return@collect
            }
            // Same fields as the failure case, with the leading flag set to 1.
            mutableJfResult.postValue(
                ArticleVideoJFResultModel(
                    1,
                    response.profit,
                    response.isProfitMax,
                    response.msgDesc
                )
            )
        }
    }
}
