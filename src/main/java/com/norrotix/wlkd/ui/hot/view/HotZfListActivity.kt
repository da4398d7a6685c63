/*
 * Shows a paged list of share records and loads more when the user pulls up at the bottom. request
 * builds an ArtVideoListRequest from the current page and a pull direction, then hands it to
 * HotZfListViewModel inside lifecycleScope. The view model answers through resultLive or
 * errorLive, which initDataObserver watches. A result goes to appendResult, which grows shareList
 * and advances page. Either outcome ends the SpringView loading animation.
 */
package com.norrotix.wlkd.ui.hot.view

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.liaoinstan.springview.widget.SpringView
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.view.BaseLifeCycleActivity
import com.norrotix.wlkd.data.WlRequestFailedResult
import com.norrotix.wlkd.data.model.ArtVideoReqSuccessResult
import com.norrotix.wlkd.data.model.ArticleVideoModel
import com.norrotix.wlkd.databinding.ActivityHotZfListBinding
import com.norrotix.wlkd.net.request.ArtVideoListRequest
import com.norrotix.wlkd.ui.hot.adapter.ShareListAdapter
import com.norrotix.wlkd.ui.hot.viewmodel.HotZfListViewModel
import refresh.container.SpringFooter
import refresh.container.SpringHeader
import app.common.Navigator
import app.common.SchemeHandler
import app.lifecycle.ItemClickListener
import kotlinx.coroutines.launch

class HotZfListActivity : BaseLifeCycleActivity<HotZfListViewModel, ActivityHotZfListBinding>(),
    SpringView.OnFreshListener {

    // 导航栏 返回容器
    private lateinit var mNavBackView: LinearLayout

    // 导航栏 标题
    private lateinit var mNavTitleView: TextView

    // 当前页
    private var page = 1
    /**
     * Items are typed Any, so the click handler checks that each one is an ArticleVideoModel
     * before opening it.
     */
    private val shareList = ArrayList<Any>()

    private lateinit var mAdapter: ShareListAdapter

    // 下拉刷新
    override fun onRefresh() {
        request(true)
    }

    // 上拉加载更多
    override fun onLoadmore() {
        request(false)
    }

    /**
     * A null or empty batch changes nothing, so page only advances when rows arrived. For example,
     * after the first batch fetched with page 1, page becomes 2 and the next load-more asks for
     * page 2.
     */
    private fun appendResult(result: ArtVideoReqSuccessResult) {
        val resultArtList = result.artList
        if (null == resultArtList || resultArtList.isEmpty()) {
            return
        }
        page++
        if ("header" == result.pullAction) {
            shareList.addAll(0, resultArtList)
        } else {
            shareList.addAll(resultArtList)
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * refresh only picks the pull direction; the current page is sent either way. The reply
     * arrives through the LiveData observers, not as a return value.
     */
    private fun request(refresh: Boolean) {
        lifecycleScope.launch {
            val pullAction =
                if (refresh) "header" else "footer"
            val artVideoListRequest = ArtVideoListRequest(
                "0",
                0,
                page,
                pullAction,
                "myshare"
            )
            mViewModel.getShareList(artVideoListRequest)
        }
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Errors, including the view model's no-more-records case, are passed as action and
        // message to SchemeHandler. The pull animation is stopped here too.
        mViewModel.errorLive.observe(this, Observer {
            SchemeHandler.INSTANCE.handleScheme(
                this@HotZfListActivity, it.action, it.msgDesc
            )
            mDataBinding.springView.onFinishFreshAndLoad()
        })
        // A batch the view model kept from before a recreation is not appended again: the new
        // list starts over from page 1.
        val keptBatch = mViewModel.resultLive.value
        // LiveData hands a new observer its current value at once. The identity check drops only
        // that replay, because the view model posts a new result object for every successful
        // batch.
        mViewModel.resultLive.observe(this, Observer {
            mDataBinding.springView.onFinishFreshAndLoad()
            if (it !== keptBatch) appendResult(it)
        })
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        super.onAfterCreate(savedInstanceState)
        initStatusBarWithFit(R.color.tl_main_blue, false)
        setStatusBar(mDataBinding.bottomView)
        mNavBackView = mDataBinding.root.findViewById(R.id.base_nav_back_layout)
        mNavTitleView = mDataBinding.root.findViewById(R.id.base_nav_title_view)
        mNavTitleView.text = "分享记录"
        mNavBackView.visibility = View.VISIBLE
        mNavBackView.setOnClickListener { finish() }
        val mSpringView: SpringView = mDataBinding.springView
        // Only the footer is enabled, so pulling at the bottom calls onLoadmore. The header is
        // attached but disabled.
        mSpringView.setType(SpringView.Type.FOLLOW)
        mSpringView.setGive(SpringView.Give.BOTTOM)
        mSpringView.setEnableFooter(true)
        mSpringView.setEnableHeader(false)
        mSpringView.header = SpringHeader(this)
        mSpringView.footer = SpringFooter(this)
        mSpringView.setListener(this)
        mDataBinding.shareListRecyclerView.setLayoutManager(LinearLayoutManager(this))
        //添加分隔线
        val dividerDrawable: Drawable? =
            ResourcesCompat.getDrawable(resources, R.drawable.divider, null)
        // The divider is added only when the drawable resolves.
        if (null != dividerDrawable) {
            val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            divider.setDrawable(dividerDrawable)
            mDataBinding.shareListRecyclerView.addItemDecoration(divider)
        }
        mAdapter = ShareListAdapter(this, shareList)
        mAdapter.setClickListener(object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Indexing waits on a size check, so a click on a position past the list end is
                // ignored.
                if (shareList.size > position) {
                    if (shareList[position] is ArticleVideoModel) {
                        val model = shareList[position] as ArticleVideoModel
                        Navigator.INSTANCE.openWebArtDetail(this@HotZfListActivity, model.artTypeId, model.artClassify, model.artId, model.recRequestId, model.ctxData)
                    } else {
                        Log.e("TAG", "未知的点击类型")
                    }
                }
            }
        })
        mDataBinding.shareListRecyclerView.adapter = mAdapter
        // The first load uses the footer direction with page 1.
        request(false)
    }

    override fun getLayoutView(): Int {
        return R.layout.activity_hot_zf_list
    }

    override fun isNeedSwipeBack(): Boolean {
        return true
    }
}
