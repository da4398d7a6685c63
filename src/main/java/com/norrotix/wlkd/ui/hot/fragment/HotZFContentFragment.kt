/*
 * Shows one article category as a pull-to-refresh and load-more list. Page requests go through a
 * view model shared with the hosting HotZfActivity, and results are used only when their typeId
 * matches this fragment's id, so sibling fragments can share one LiveData. Results from a
 * pull-down are put at the front of the list, and other results are added at the end. The page
 * counter grows after each non-empty result. onCreate must assign mViewModel before
 * initDataObserver or any request runs, which requires the host to be a HotZfActivity.
 */
package com.norrotix.wlkd.ui.hot.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.Navigator
import app.lifecycle.ItemClickListener
import app.lifecycle.SimpleCallback
import app.share.ShareManager
import refresh.container.SpringFooter
import refresh.container.SpringHeader
import com.liaoinstan.springview.widget.SpringView
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.view.BaseLifeCycleFragment
import com.norrotix.wlkd.data.model.ArtVideoReqSuccessResult
import com.norrotix.wlkd.data.model.ArticleVideoModel
import com.norrotix.wlkd.databinding.FragmentHotZfContentBinding
import com.norrotix.wlkd.net.request.ArtVideoListRequest
import com.norrotix.wlkd.ui.hot.adapter.HotZFListAdapter
import com.norrotix.wlkd.ui.hot.view.HotZfActivity
import com.norrotix.wlkd.ui.hot.viewmodel.HotZfViewModel
import kotlinx.coroutines.launch

class HotZFContentFragment : BaseLifeCycleFragment(), SpringView.OnFreshListener {

    private var binding: FragmentHotZfContentBinding? = null

    companion object {
        /**
         * toString() on a null String gives the text "null", so a null id or name is stored as
         * "null" rather than left absent.
         */
        fun newInstance(artTypeId: String?, artTypeName: String?) = HotZFContentFragment().apply {
            this.arguments = Bundle().apply {
                putString("artTypeId", artTypeId.toString())
                putString("artTypeName", artTypeName.toString())
            }
        }
    }

    /**
     * Does nothing when invoked; it fills the adapter's item-listener slot.
     */
    class EmptyCallback : SimpleCallback {
        override fun onInvoke() {
        }
    }

    private lateinit var mViewModel: HotZfViewModel
    private lateinit var mAdapter: HotZFListAdapter
    private var artTypeId: String = ""
    /**
     * Starts at 1 and is sent as pageNo. It is incremented after every non-empty result, whether
     * it came from a refresh or a load-more.
     */
    private var page = 1
    /**
     * Shared by reference with the adapter, so changes here appear after a notify call.
     */
    private val items: MutableList<Any> = mutableListOf()  //存放列表显示的item

    override fun getLayoutId(): Int = R.layout.fragment_hot_zf_content

    override fun initDataObserver() {
        mViewModel.artListLiveData.observe(this, Observer {
            // The LiveData belongs to the activity's view model, so results for other categories
            // also arrive here and are ignored.
            if (artTypeId == it.typeId) {  //是这一页的数据
                // The refresh or load animation is finished even when the matching result turns
                // out to be empty.
                binding?.springView?.onFinishFreshAndLoad()
                appendArtList(it)
            }
        })
    }

    override fun initView(view: View) {
        super.initView(view)
        val dataBinding = mDataBinding
        if (dataBinding is FragmentHotZfContentBinding) {
            binding = dataBinding.also {
                it.springView.type = SpringView.Type.FOLLOW
                it.springView.give = SpringView.Give.BOTH
                it.springView.header = SpringHeader(requireContext())
                it.springView.footer = SpringFooter(requireContext())
                it.springView.listener = this

                it.hotZfContentRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                // If the drawable cannot be loaded, no divider is added.
                ResourcesCompat.getDrawable(resources, R.drawable.gradient_content, null)?.let { drawable ->
                    val decoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                    decoration.setDrawable(drawable)
                    it.hotZfContentRecyclerView.addItemDecoration(decoration)
                }
                mAdapter = HotZFListAdapter(requireContext(), items)
                mAdapter.setOnItemListener(EmptyCallback())
                mAdapter.setOnItemClickListener(object : ItemClickListener {
                    override fun onItemClick(view: View, index: Int) {
                        // 不同类型的模型
                        if (items.size <= index) {
                            return
                        }

                        if (items[index] is ArticleVideoModel) {
                            val model = items[index] as ArticleVideoModel
                            // A tap on the share icon shares the item, and a tap anywhere else on
                            // the item opens its detail page.
                            if (view.id == R.id.iv_share_hot_zf_item) {
                                share(model)
                            } else {
                                Navigator.INSTANCE.openWebArtDetail(
                                    requireActivity(), model.artTypeId, model.artClassify,
                                    model.artId, model.recRequestId, model.ctxData
                                )
                            }
                        } else {
                            Log.e("TAG", "未知的点击类型")
                        }
                    }

                })
                it.hotZfContentRecyclerView.adapter = mAdapter
            }
        }
    }

    // 追加
    private fun appendArtList(artVideoReqSuccessResult: ArtVideoReqSuccessResult) {
        val artList = artVideoReqSuccessResult.artList
        // An empty or null list leaves both page and items unchanged.
        if (artList.isNullOrEmpty())
            return

        page++
        when (artVideoReqSuccessResult.pullAction) {
            "header" -> {
                // The new batch goes first. For example, 10 existing items and 5 new ones end up
                // as the new items at indexes 0 to 4 and the old ones at 5 to 14.
                items.addAll(0, artList)
            }
            else -> {
                items.addAll(artList)
            }
        }
        // The whole list is rebound, because items may have been inserted at the front.
        mAdapter.notifyDataSetChanged()
    }

    private fun requestArtList(refresh: Boolean) {
        lifecycleScope.launch {
            val pullAction = if (refresh) {
                "header"
            } else {
                "footer"
            }
            // classify and sceneType are fixed; only the type id, page and pull direction vary.
            val artVideoListRequest = ArtVideoListRequest(typeid = artTypeId, classify = 0, pageNo = page, pullAction = pullAction, sceneType = "taskshare")
            mViewModel.getArtListInfo(artVideoListRequest)
        }
    }

    override fun onRefresh() {
        requestArtList(true)
    }

    override fun onLoadmore() {
        requestArtList(false)
    }

    override fun lazyInit() {
        // The first load uses the footer action, so the first page is added at the end of the
        // empty list.
        requestArtList(false)
    }

    // 分享
    private fun share(model: ArticleVideoModel) {
        lifecycleScope.launch {
            // Asks ShareManager for timeline share info, using the item's id, type, classify and
            // ctxData.
            ShareManager.getShareInfo(
                shareType = "article", shareTarget = "timeline", shareEntry = "list",
                sharePackage = null, shareArtId = model.artId, shareExtra = model.ctxData,
                artTypeId = model.artTypeId.toString(), artClassify = model.artClassify
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Getting the view model through the activity makes every fragment in that activity use
        // the same instance.
        if (requireActivity() is HotZfActivity) {
            val hotZfActivity = requireActivity() as HotZfActivity
            mViewModel = ViewModelProvider(hotZfActivity).get(HotZfViewModel::class.java)
        }
        arguments?.let { it ->
            artTypeId = it.getString("artTypeId") ?: ""
            it.getString("artTypeName")
        }
    }

}
