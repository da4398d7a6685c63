/*
 * Loads a list page, type titles, a task list and a task profit claim through the repository, and
 * keeps a selected index. Each suspend method wraps one repository call in a single-item flow. A
 * thrown exception, a retCode other than 1, or an empty required list becomes a
 * WlRequestFailedResult. A usable response is posted to that request's own LiveData. All posts use
 * postValue, so the methods can run on any dispatcher, and observers get the value later on the
 * main thread.
 */
package com.norrotix.wlkd.ui.hot.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.hot.repository.HotZfRepository
import com.norrotix.wlkd.base.req.BaseRequest
import com.norrotix.wlkd.base.viewmodel.BaseViewModel
import com.norrotix.wlkd.data.WlRequestFailedResult
import com.norrotix.wlkd.data.model.ArtVideoReqSuccessResult
import com.norrotix.wlkd.data.model.ArtVideoTypeTitleModel
import com.norrotix.wlkd.data.model.HotZfTaskModel
import com.norrotix.wlkd.data.model.HotZfTaskProfitModel
import com.norrotix.wlkd.net.request.ArtVideoListRequest
import com.norrotix.wlkd.net.request.ArticleTypeTitleRequest
import com.norrotix.wlkd.net.request.HotZfTaskProfitRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class HotZfViewModel : BaseViewModel<HotZfRepository>() {

    /**
     * One failure stream is shared by all four requests, so observers can tell only from msgDesc
     * which call failed. Local failures use action "toast", while server failures pass
     * retAction through.
     */
    private val requestFailedData = MutableLiveData<WlRequestFailedResult>()
    /**
     * Each public LiveData is a read-only view of its private mutable field, so only this class
     * can publish values.
     */
    val requestFailedLiveData: LiveData<WlRequestFailedResult> = requestFailedData

    private val artTypeTitleData = MutableLiveData<ArtVideoTypeTitleModel>()
    val artTypeTitleLiveData: LiveData<ArtVideoTypeTitleModel> = artTypeTitleData

    private val artListData = MutableLiveData<ArtVideoReqSuccessResult>()
    val artListLiveData: LiveData<ArtVideoReqSuccessResult> = artListData

    private val hotTaskData = MutableLiveData<HotZfTaskModel>()
    val hotTaskLiveData: LiveData<HotZfTaskModel> = hotTaskData

    private val taskProfitData = MutableLiveData<HotZfTaskProfitModel>()
    val taskProfitLiveData: LiveData<HotZfTaskProfitModel> = taskProfitData

    // 选中状态 LiveData
    private val selectedIndexData = MutableLiveData<Int>()
    /**
     * It has no initial value, so observers get nothing until setSelectedIndex is first called.
     */
    val selectedIndexLiveData: LiveData<Int> = selectedIndexData

    /**
     * 获取火爆转发列表数据
     * @param artVideoListRequest
     */
    suspend fun getArtListInfo(artVideoListRequest: ArtVideoListRequest?) {
        // The !! runs inside the flow builder, so a null request becomes a NullPointerException
        // there. catch then turns it into a toast failure rather than a crash. catch handles only
        // upstream errors, so exceptions thrown inside collect still propagate to the caller.
        flow { emit(mRepository.getArtListInfo(artVideoListRequest!!)) }.catch { e ->
            Log.e("TAG", "获取火爆转发列表失败: ${e.message}")
            requestFailedData.postValue(WlRequestFailedResult(result = 0, action = "toast", msgDesc = "获取火爆转发列表失败: ${e.message}"))
        }.collect { response ->
            when (response.retCode) {
                // retCode 1 is the only code treated as success. Any other code forwards the
                // server's retAction and msgDesc unchanged.
                1 -> {
                    // A null or empty artlist is reported with the server's own action and
                    // message. Nothing is posted to artListData, so observers keep the last list
                    // they received.
                    if (response.artlist.isNullOrEmpty()) {
                        requestFailedData.postValue(
                            WlRequestFailedResult(
                                result = 0, action = response.retAction, msgDesc = response.msgDesc
                            )
                        )
                        return@collect
                    }
                    // pullAction and typeid are copied from the request so the observer can tell
                    // which request and type a page of results belongs to.
                    artListData.postValue(
                        ArtVideoReqSuccessResult(
                            artVideoListRequest!!.pullAction, artVideoListRequest.typeid, response.artlist, response.newAdvert
                        )
                    )
                }

                else -> requestFailedData.postValue(WlRequestFailedResult(result = 0, action = response.retAction, msgDesc = response.msgDesc))
            }
        }
    }

    /**
     * * 获取火爆转发标题分类
     * @param articleTitleRequest
     */
    suspend fun getArtTypeList(articleTitleRequest: ArticleTypeTitleRequest?) {
        // As with the list request, a null articleTitleRequest fails inside the flow and is
        // reported as a toast.
        flow { emit(mRepository.getArtTypeList(articleTitleRequest!!)) }.catch { e ->
            Log.e("TAG", "请求火爆转发标题分类失败: ${e.message}")
            requestFailedData.postValue(WlRequestFailedResult(result = 0, action = "toast", msgDesc = "请求火爆转发标题分类失败: ${e.message}"))
        }.collect { response ->
            when (response.retCode) {
                1 -> {
                    // Unlike the list request, an empty types list is reported with action "toast"
                    // and a fixed local message instead of the server's retAction.
                    if (response.types.isNullOrEmpty()) {
                        requestFailedData.postValue(
                            WlRequestFailedResult(
                                result = 0, action = "toast", msgDesc = "获取火爆转发文章标题分类为空！"
                            )
                        )
                        return@collect
                    }
                    // displayindex travels with the types so the observer receives both in one
                    // value.
                    artTypeTitleData.postValue(
                        ArtVideoTypeTitleModel(response.types, response.displayindex)
                    )
                }

                else -> requestFailedData.postValue(WlRequestFailedResult(result = 0, action = response.retAction, msgDesc = response.msgDesc))
            }
        }
    }

    /**
     * 获取火爆转发任务
     */
    suspend fun getHotZfTaskInfo() {
        // This request takes no parameters and always sends a default BaseRequest.
        flow { emit(mRepository.getHotZfTaskInfo(BaseRequest())) }.catch { e ->
            Log.e("TAG", "获取火爆转发任务失败: ${e.message}")
            requestFailedData.postValue(WlRequestFailedResult(result = 0, action = "toast", msgDesc = "获取火爆转发任务失败: ${e.message}"))
        }.collect { response ->
            when (response.retCode) {
                1 -> {
                    // When taskList is null or empty, shareProfit and todayAccount from the same
                    // response are dropped along with it.
                    if (response.taskList.isNullOrEmpty()) {
                        requestFailedData.postValue(
                            WlRequestFailedResult(
                                result = 0, action = "toast", msgDesc = "获取火爆转发任务失败: 没有任务!"
                            )
                        )
                        return@collect
                    }
                    hotTaskData.postValue(HotZfTaskModel(response.shareProfit, response.todayAccount, response.taskList))
                }

                else -> requestFailedData.postValue(WlRequestFailedResult(result = 0, action = response.retAction, msgDesc = response.msgDesc))
            }
        }
    }

    /**
     * 领取火爆转发收益
     * @param taskType 任务类型
     */
    suspend fun getHotZfTaskProfitInfo(taskType: String) {
        // The taskType string is wrapped unchanged into the request body.
        flow { emit(mRepository.getHotZfTaskProfitInfo(HotZfTaskProfitRequest(taskType))) }.catch { e ->
            Log.e("TAG", "领取火爆转发收益失败: ${e.message}")
            requestFailedData.postValue(WlRequestFailedResult(result = 0, action = "toast", msgDesc = "领取火爆转发收益失败: ${e.message}"))
        }.collect { response ->
            when (response.retCode) {
                // There is no emptiness check here. Whatever title and profit the server returns
                // are posted, including null values.
                1 -> {
                    taskProfitData.postValue(HotZfTaskProfitModel(response.title, response.profit))
                }

                else -> requestFailedData.postValue(
                    WlRequestFailedResult(
                        result = 0, action = response.retAction, msgDesc = response.msgDesc
                    )
                )
            }
        }
    }

    /**
     * 设置选中状态
     */
    fun setSelectedIndex(index: Int) {
        // postValue works from any thread, but it sets the value asynchronously. If it is called
        // twice before the main thread runs, observers may see only the second index.
        selectedIndexData.postValue(index)
    }
}
