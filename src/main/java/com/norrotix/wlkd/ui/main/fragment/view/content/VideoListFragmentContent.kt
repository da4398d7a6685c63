/*
 * Shows one category of video articles in a pull-to-refresh list, loading pages through a
 * MainViewModel shared with the host activity. The first lazy init, pull-down, pull-up and the
 * adapter's own load-more callback all end in requestArtList, which sends the category id, the
 * current page and a "header" or "footer" action. Results arrive on shared LiveData, are filtered
 * by category and passed to handleResult, which puts them at the top or bottom of the list the
 * adapter draws. An AtomicBoolean lets only one load-more be pending, and both success and failure
 * release it.
 */
package com.norrotix.wlkd.ui.main.fragment.view.content

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.liaoinstan.springview.widget.SpringView
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.view.BaseLifeCycleFragment
import com.norrotix.wlkd.data.model.ArtVideoReqSuccessResult
import com.norrotix.wlkd.data.model.ArticleVideoModel
import com.norrotix.wlkd.data.model.ListAdvertInfoModel
import com.norrotix.wlkd.databinding.FragmentVideoListContentBinding
import com.norrotix.wlkd.net.request.ArtVideoListRequest
import com.norrotix.wlkd.ui.main.adapter.VideoListAdapter
import com.norrotix.wlkd.ui.main.view.MainActivity
import com.norrotix.wlkd.ui.main.viewmodel.MainViewModel
import refresh.container.SpringFooter
import refresh.container.SpringHeader
import app.lifecycle.ItemClickListener
import app.lifecycle.SimpleCallback
import app.common.Navigator
import app.share.ShareManager
import app.common.log.LogExt
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Acts as its own SpringView listener, so header and footer pulls arrive at onRefresh and
 * onLoadmore.
 */
class VideoListFragmentContent : BaseLifeCycleFragment(), SpringView.OnFreshListener {

    companion object {
        fun newInstance(artTypeId: String?, artTypeName: String?): VideoListFragmentContent {
            val fragmentContent = VideoListFragmentContent()
            val bundle = Bundle()
            // A null argument is stored as the text "null", because toString on a null String?
            // returns "null".
            bundle.putString("artTypeId", artTypeId.toString())
            bundle.putString("artTypeName", artTypeName.toString())
            fragmentContent.arguments = bundle
            return fragmentContent
        }
    }

    private var binding: FragmentVideoListContentBinding? = null
    private lateinit var viewModel: MainViewModel

    private lateinit var adapter : VideoListAdapter

    private var artTypeId : String = ""

    /**
     * Page number sent with the next request; it starts at 1 and goes up by one after each
     * non-empty result, whether that result came from a header or a footer pull.
     */
    private var page : Int = 1


    /**
     * Rows the adapter draws; handleResult edits this list in place and then notifies the adapter.
     */
    private val items = mutableListOf<Any>()

    private val loading = AtomicBoolean(false)


    // 下拉刷新
    override fun onRefresh() {
        requestArtList(true)
    }

    // 上拉加载更多
    override fun onLoadmore() {
        // The footer pull shares the adapter's guard, so one page is never asked for twice.
        if (!loading.getAndSet(true)) {
            requestArtList(false)
        }
    }

    override fun initDataObserver() {
        // The ViewModel belongs to the activity, so every category tab sees every result;
        // comparing typeId means a result for category "5" is applied only by the tab whose
        // artTypeId is "5".
        viewModel.videoResultLive.observe(this) { value : ArtVideoReqSuccessResult ->
            if (artTypeId == value.typeId){
                // Stops both the header and footer spinners, whichever pull started the request.
                binding?.springView?.onFinishFreshAndLoad()
                handleResult(value)

            }
        }
        // A failed load frees the guard as well, so a later load-more can ask again.
        viewModel.failureLive.observe(this) { loading.set(false) }
    }

    override fun initView(view: View) {
        super.initView(view)
        mDataBinding.run {
            if (this is FragmentVideoListContentBinding) {
                binding = this

                springView?.let {
                    // FOLLOW with Give.BOTH turns on both pull-down refresh and pull-up load.
                    it.setType(SpringView.Type.FOLLOW)
                    it.setGive(SpringView.Give.BOTH)

                    it.setHeader(SpringHeader(requireContext()))
                    it.setFooter(SpringFooter(requireContext()))

                    it.setListener(this@VideoListFragmentContent)
                }

                binding?.recyclerView?.run {
                    layoutManager = LinearLayoutManager(requireContext())
                }

                val recyclerdivider: Drawable? = ResourcesCompat.getDrawable(
                    this@VideoListFragmentContent.resources,
                    R.drawable.shape_home_divide_line,
                    null
                )
                if (recyclerdivider != null) {
                    val itemDecoration = DividerItemDecoration(
                        requireContext(),
                        DividerItemDecoration.VERTICAL
                    )
                    itemDecoration.setDrawable(recyclerdivider)
                    binding?.recyclerView?.addItemDecoration(itemDecoration)
                }

                // The adapter is given items, the same list that handleResult later edits.
                adapter = VideoListAdapter(
                    requireContext(),
                    items
                )

                // The loading flag stops repeated load-more callbacks from sending duplicate
                // requests while one is pending. handleResult clears it, including for empty
                // results, and so does a failure.
                adapter.setLoadMoreListener(object  : SimpleCallback  {
                    override fun onInvoke() {
                        if (!loading.get()) {
                            loading.set(true)
                            requestArtList(false)
                        }
                    }
                })

                adapter.setItemClickListener(object : ItemClickListener {
                    override fun onItemClick(view: View, position: Int) {

                        LogExt.mLogD(this@VideoListFragmentContent,"TAG", "点击了: ${position}")
                        // Checks the position against the list's current size before reading from
                        // it.
                        if (items.size > position){
                            val value = items[position]
                            if (value is ArticleVideoModel) {
                                // The two share areas are told apart by view id; a click anywhere
                                // else on a video row opens its detail page.
                                if(R.id.cl_art_list_sharepyq == view.id) {
                                    sharePyq(value)

                                } else if(R.id.cl_art_list_sharewx == view.id) {
                                    shareWx(value)
                                } else {
                                    Navigator.INSTANCE.openWebArtDetail(
                                        requireActivity(),
                                        value.artTypeId,
                                        value.artClassify,
                                        value.artId,
                                        value.recRequestId,
                                        value.ctxData
                                    )
                                }

                            } else {
                                Log.e("TAG", "未知的点击类型")
                            }

                        }

                    }

                })

                binding?.recyclerView?.run {

                    // Inside run the bare name adapter means the RecyclerView's property, so the
                    // fragment's field needs the qualified this.
                    adapter = this@VideoListFragmentContent.adapter
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assumes the host is MainActivity; under any other host viewModel is never assigned, and
        // the first later use of it throws.
        if (requireActivity() is MainActivity) {
            viewModel = ViewModelProvider(requireActivity()).get(
                MainViewModel::class.java)
        }

        arguments?.apply {
            artTypeId = getString("artTypeId") ?: ""
            getString("artTypeName")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_list_content
    }

    override fun lazyInit() {
        // The first page is asked for as a footer load, which appends to the list while it is
        // still empty.
        requestArtList(false)
    }

    fun handleResult(value: ArtVideoReqSuccessResult) {
        // Cleared before the size check, so an empty or null list frees the guard too. In that
        // case page stays the same, and the next request asks for that page again.
        loading.set(false)
        if(value.artList != null && value.artList!!.isNotEmpty()) {
            page++
            var listAdvert = mutableListOf<ListAdvertInfoModel>()


            var cacheSize = items.size
            // A header pull adds the new rows at index 0 as one block, above the old ones, keeping
            // their order. Any other action adds them at the end.
            if("header" == value.pullAction) {
                var listAdvertCache = mutableListOf<ArticleVideoModel>()
                for( (index, temp) in value.artList!!.withIndex()) {
                    if("advert" == temp.itemType){
                        listAdvert.add(ListAdvertInfoModel(index, temp.requestid, temp.identid, temp.sceneid))
                    }
                    if("advert" == temp.itemType) {
                        listAdvertCache.add(temp)
                    }
                }

                items.addAll(0, value.artList!!)
            } else {
                var listAdvertCache = mutableListOf<ArticleVideoModel>()

                for( (index, temp) in value.artList!!.withIndex()) {

                    if("advert" == temp.itemType){
                        listAdvert.add(ListAdvertInfoModel(index + cacheSize, temp.requestid, temp.identid, temp.sceneid))
                    }
                    if("advert" == temp.itemType) {
                        listAdvertCache.add(temp)
                    }
                }
                items.addAll(value.artList!!)
            }
            // Redraws the whole list, because rows may have been added at the top as well as the
            // bottom.
            adapter.notifyDataSetChanged()

        }

    }

    fun requestArtList(pullAction : Boolean) {
        // Runs in the fragment's lifecycleScope, so the call is cancelled if the fragment is
        // destroyed.
        lifecycleScope.launch {
            // handleResult compares the result's pullAction with the same "header" string to
            // choose between prepend and append.
            var artPullAction  = if(pullAction) "header" else "footer"
            // Uses page as it is now; page changes only when a non-empty result arrives.
            val request = ArtVideoListRequest(artTypeId, 1, page, artPullAction)
            viewModel.loadArtVideoList(request)
        }
    }

    fun sharePyq(articleModel: ArticleVideoModel) {
        lifecycleScope.launch {
            // Calls the same ShareManager method as shareWx with the article's id, context data,
            // type and classify. The two calls differ only in the second argument.
            ShareManager.getShareInfo("article",  "timeline", "list", null,
                articleModel.artId, articleModel.ctxData, articleModel.artTypeId.toString(), articleModel.artClassify
            )


        }

    }
    fun shareWx(articleModel: ArticleVideoModel) {
        // Uses "weixin" where sharePyq uses "timeline"; everything else is the same.
        lifecycleScope.launch {
            ShareManager.getShareInfo("article",  "weixin", "list", null,
                articleModel.artId, articleModel.ctxData, articleModel.artTypeId.toString(), articleModel.artClassify
            )

        }

    }

}
