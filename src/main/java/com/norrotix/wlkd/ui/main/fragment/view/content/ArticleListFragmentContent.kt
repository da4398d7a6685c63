/*
 * Shows a paged list of articles and videos for one type id and loads it through a view model
 * shared with the hosting activity. onCreate must run first, because it fetches that view model
 * and the type id that the observers and requests depend on. initView wires a SpringView, whose
 * pull header and footer call back into onRefresh and onLoadmore, and a RecyclerView whose adapter
 * also asks for more pages. Each request runs in a coroutine, and the observed result is filtered
 * by type id before appendArticles places it. The loading flag keeps overlapping load-more
 * requests from running until a result or failure clears it.
 */
package com.norrotix.wlkd.ui.main.fragment.view.content

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.lifecycle.ItemClickListener
import app.lifecycle.SimpleCallback
import app.common.Navigator
import app.common.log.LogExt
import refresh.container.SpringFooter
import refresh.container.SpringHeader
import com.liaoinstan.springview.widget.SpringView
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.view.BaseLifeCycleFragment
import com.norrotix.wlkd.data.model.ArtVideoReqSuccessResult
import com.norrotix.wlkd.data.model.ArticleVideoModel
import com.norrotix.wlkd.data.model.ListAdvertInfoModel
import com.norrotix.wlkd.databinding.FragmentArticleListContentBinding
import com.norrotix.wlkd.net.request.ArtVideoListRequest
import com.norrotix.wlkd.ui.main.adapter.ArticleListAdapter
import com.norrotix.wlkd.ui.main.view.MainActivity
import com.norrotix.wlkd.ui.main.viewmodel.MainViewModel
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements SpringView.OnFreshListener so the spring view's header pull reaches onRefresh and its
 * footer pull reaches onLoadmore.
 */
class ArticleListFragmentContent : BaseLifeCycleFragment(), SpringView.OnFreshListener {

    private lateinit var viewModel: MainViewModel
    private var binding: FragmentArticleListContentBinding? = null
    lateinit var adapter: ArticleListAdapter
    /**
     * Comes from the arguments and is sent with each request. Because the view model is
     * activity-scoped, it also picks this fragment's results out of the shared LiveData.
     */
    private var artTypeId = ""
    /**
     * Starts at 1 and grows only when a result brings a non-empty list, so an empty page asks for
     * the same page number again next time.
     */
    private var pageNumber = 1
    /**
     * Set before a load-more request and cleared by either a result or a failure.
     */
    private val loading = AtomicBoolean(false)

    override fun getLayoutId(): Int {
        return R.layout.fragment_article_list_content
    }

    // adapter 默认是 public

    private val items = mutableListOf<Any>()

    companion object {
        // Kotlin's toString on a null String? yields the text "null", so a missing id is stored as
        // that text rather than as null.
        fun newInstance(artTypeId: String?, artTypeName: String?): ArticleListFragmentContent {
            val fragment = ArticleListFragmentContent()
            val extras = Bundle()
            extras.putString("artTypeId", artTypeId.toString())
            extras.putString("artTypeName", artTypeName.toString())
            fragment.arguments = extras
            return fragment
        }
    }

    override fun initDataObserver() {
        // 监听文章或视频列表加载
        viewModel.artVideoResultLive.observe(this, Observer {
            // Results for other type ids are ignored here, so other tabs' loads don't touch this
            // list or stop its spring animation.
            if (artTypeId == it.typeId) {
                // 关闭刷新动画
                binding?.springView?.onFinishFreshAndLoad()
                appendArticles(it)
            }
        })
        // A failed load frees the guard as well, so a later load-more can ask again.
        viewModel.failureLive.observe(this, Observer { loading.set(false) })
    }

    override fun initView(view: View) {
        super.initView(view)
        LogExt.mLogD(this, "TAG", "initView init --->")
        // All view setup depends on the binding being of this type; otherwise binding stays null
        // and nothing is wired.
        val bindingTmp = mDataBinding
        if (bindingTmp is FragmentArticleListContentBinding) {
            binding = bindingTmp
            binding?.springView?.let { springView ->
                springView.type = SpringView.Type.FOLLOW
                // BOTH lets the user pull from the top for a refresh and from the bottom for a
                // load-more.
                springView.setGive(SpringView.Give.BOTH)
                springView.setHeader(SpringHeader(requireContext()))
                springView.setFooter(SpringFooter(requireContext()))
                springView.setListener(this@ArticleListFragmentContent)
            }

            binding?.recyclerView?.let {
                it.layoutManager = LinearLayoutManager(requireContext())
            }

            // The divider is added only when the drawable resolves.
            ResourcesCompat.getDrawable(resources, R.drawable.recycler_divider, null)?.let {
                val decoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                decoration.setDrawable(it)
                binding?.recyclerView?.addItemDecoration(decoration)
            }

            adapter = ArticleListAdapter(requireContext(), items)
            adapter.setLoadMoreListener(object : SimpleCallback {
                override fun onInvoke() {
                    LogExt.mLogD(this@ArticleListFragmentContent, "TAG", "加载更多")
                    // 防止短时间连续调用加载更多
                    if (!loading.get()) {
                        loading.set(true)
                        requestArtList(false)
                    }
                }
            })
            adapter.setItemClickListener(object : ItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    LogExt.mLogD(this@ArticleListFragmentContent, "TAG", "点击了: $position")
                    // Positions past the end of items are ignored.
                    if (items.size > position) {
                        val item = items[position]
                        if (item is ArticleVideoModel) {
                            Navigator.INSTANCE.openWebArtDetail(
                                requireActivity(),
                                item.artTypeId,
                                item.artClassify,
                                item.artId,
                                item.recRequestId,
                                item.ctxData)
                        } else {
                            Log.e("TAG", "未知的点击类型")
                        }
                    }
                }
            })
            binding?.recyclerView?.adapter = adapter
        }
    }

	/**
	 * 追加加载的数据
	 */
    fun appendArticles(result: ArtVideoReqSuccessResult) {
		// 立即解除锁
        loading.set(false)
        // The guard is already released, so a null or empty list leaves items and pageNumber
        // unchanged and lets the next load-more ask again.
        val newArtList = result.artList
        if (!newArtList.isNullOrEmpty()) {
            // 数据不为空
            pageNumber++
			val advertInfoList = mutableListOf<ListAdvertInfoModel>()
            // Taken before any insert so that footer advert indices are absolute. For example,
            // with 20 existing items an advert at index 2 is recorded as 22.
            val oldListSize = items.size
            // A header pull puts new items at the front, so each advert's index within the page is
            // also its list position.
            if ("header" == result.pullAction) {
                // 配置广告信息
                val advertList = mutableListOf<Any>()
                for ((index, item) in newArtList.withIndex()) {
                    // Throws ClassCastException if an element is not an ArticleVideoModel.
                    item as ArticleVideoModel
                    if ("advert" == item.itemType) {
                        advertInfoList.add(
                            ListAdvertInfoModel(
                                index,
                                item.requestid,
                                item.identid,
                                item.sceneid
                            )
                        )
                    }
                    if ("advert" == item.itemType) {
                        advertList.add(item)
                    }
                }
                items.addAll(0, newArtList)
            } else {
                val advertList = mutableListOf<Any>()
                for ((index, item) in newArtList.withIndex()) {
                    item as ArticleVideoModel
                    if ("advert" == item.itemType) {
                        advertInfoList.add(
                            ListAdvertInfoModel(
                                index + oldListSize,
                                item.requestid,
                                item.identid,
                                item.sceneid
                            )
                        )
                    }
                    if ("advert" == item.itemType) {
                        advertList.add(item)
                    }
                }
                items.addAll(newArtList)
            }
            // Refreshes the whole list, whether the new items were prepended or appended.
            adapter.notifyDataSetChanged()
        }
    }

    private fun requestArtList(refresh: Boolean) {
        lifecycleScope.launch {
            // appendArticles compares result.pullAction with "header" to decide between prepending
            // and appending.
            val action =
                if (refresh) "header" else "footer"
            val req = ArtVideoListRequest(artTypeId, 0, pageNumber, action)
            viewModel.loadArtVideoList(req)
        }
    }

    /**
     * The first load is sent as a footer request, so its page is appended to the empty list.
     */
    override fun lazyInit() {
        LogExt.mLogD(this, "TAG", "lazy init --->")
        requestArtList(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        // viewModel is assigned only under MainActivity; the observers and requests read it later.
        if (activity is MainActivity) {
            // 绑定到 Activity 级别的 ViewModel
            viewModel = ViewModelProvider(activity).get(MainViewModel::class.java)
        }
        arguments?.let {
            // Falls back to an empty id when the argument is absent.
            artTypeId = it.getString("artTypeId", "")
            it.getString("artTypeName")
        }
    }

    override fun onLoadmore() {
        // The footer pull shares the adapter's guard, so one page is never asked for twice.
        if (!loading.getAndSet(true)) {
            requestArtList(false)
        }
    }

    /**
     * A refresh sends the current pageNumber with the header action, and its result is inserted at
     * the top.
     */
    override fun onRefresh() {
        requestArtList(true)
    }
}
