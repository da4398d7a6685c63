/*
 * Shows one article category, chosen by the artTypeId argument, as a list with pull-to-refresh and
 * load-more. A pull or lazyInit calls requestArtList, which asks a HotZfViewModel shared with the
 * activity for the current page. Results come back through artListLiveData, are kept only when
 * their typeId matches, and are added to articles, the same list object the adapter shows.
 * onCreate must run before initDataObserver because it sets mViewModel. A tap on a row either
 * copies the title and requests share info, or opens the article detail.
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
import app.lifecycle.ItemClickListener
import app.lifecycle.SimpleCallback
import app.share.ShareManager
import app.common.KoulingStore
import app.common.Navigator
import refresh.container.SpringFooter
import refresh.container.SpringHeader
import com.liaoinstan.springview.widget.SpringView
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.view.BaseLifeCycleFragment
import com.norrotix.wlkd.data.model.ArtVideoReqSuccessResult
import com.norrotix.wlkd.data.model.ArticleVideoModel
import com.norrotix.wlkd.databinding.FragmentHotZfBaoContentBinding
import com.norrotix.wlkd.net.request.ArtVideoListRequest
import com.norrotix.wlkd.ui.hot.adapter.HotZFBaoListAdapter
import com.norrotix.wlkd.ui.hot.view.HotZfActivity
import com.norrotix.wlkd.ui.hot.viewmodel.HotZfViewModel
import kotlinx.coroutines.launch

class HotZFBaoContentFragment : BaseLifeCycleFragment(), SpringView.OnFreshListener {


    /**
     * Set in initView only when the inflated binding has this type. While it is null, the
     * springView calls are skipped.
     */
    private var binding: FragmentHotZfBaoContentBinding? = null
    private lateinit var mViewModel: HotZfViewModel
    private lateinit var mAdapter: HotZFBaoListAdapter
    /**
     * Stays empty until onCreate reads it from the arguments. It is used both to build requests
     * and to filter results.
     */
    private var artTypeId: String = ""
    /**
     * Goes up by one after each non-empty result, whichever direction the pull was.
     */
    private var page: Int = 1


    /**
     * The adapter holds this same instance, so it is changed in place and never replaced.
     */
    private var articles: MutableList<Any> = mutableListOf()


    /**
     * This passes refresh=true, which sends "header" as the pull action. onLoadmore() sends "footer".
     */
    override fun onRefresh() {
        requestArtList(true)
    }

    /**
     * Sends "footer", so the results are added at the end.
     */
    override fun onLoadmore() {
        requestArtList(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hot_zf_bao_content
    }

    override fun initDataObserver() {
        mViewModel.artListLiveData.observe(this, Observer {
            // The view model belongs to the activity, so results for other categories arrive here
            // too. For example, a result with typeId "3" is ignored by a fragment whose artTypeId
            // is "5".
            if (artTypeId == it.typeId) {
                binding?.springView?.onFinishFreshAndLoad()
                appendArtList(it)
            }
        })
    }

    override fun initView(view: View) {
        super.initView(view)
        mDataBinding?.let {
            if (it is FragmentHotZfBaoContentBinding) {
                binding = it
                it.springView.setType(SpringView.Type.FOLLOW)
                // Both header and footer pulls are enabled, and setListener(this) sends them to
                // onRefresh and onLoadmore.
                it.springView.setGive(SpringView.Give.BOTH)
                it.springView.setHeader(SpringHeader(requireContext()))
                it.springView.setFooter(SpringFooter(requireContext()))
                it.springView.setListener(this)
                it.hotZfBaoContentRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                val divider =
                    ResourcesCompat.getDrawable(resources, R.drawable.recycler_divider, null)
                // The divider is added only when the drawable resolves.
                if (divider != null) {
                    val dividerItemDecoration =
                        DividerItemDecoration(
                            requireContext(),
                            DividerItemDecoration.VERTICAL
                        )
                    dividerItemDecoration.setDrawable(divider)
                    it.hotZfBaoContentRecyclerView.addItemDecoration(dividerItemDecoration)
                }
                mAdapter = HotZFBaoListAdapter(requireContext(), articles)
                mAdapter.setOnItemListener(object : SimpleCallback {
                    override fun onInvoke() {

                    }
                })
                mAdapter.setOnItemClickListener(object : ItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // Checks the index before reading articles, because the position comes
                        // from the adapter.
                        if (articles.size > position) {
                            val item = articles[position]
                            if (item is ArticleVideoModel) {
                                val model: ArticleVideoModel = item
                                // The view id decides the action: rl_share copies the title and
                                // then shares, and any other view opens the detail page.
                                if (R.id.rl_share == view.id) {
                                    KoulingStore.getInstance().copyText(model.artTitle)
                                    share(model)
                                } else {
                                    Navigator.INSTANCE.openWebArtDetail(
                                        requireActivity(),
                                        model.artTypeId,
                                        model.artClassify,
                                        model.artId,
                                        model.recRequestId,
                                        model.ctxData
                                    )
                                }
                            }
                        } else {
                            // Reached when the position is past the end of articles.
                            Log.e("TAG", "未知的点击类型")
                        }

                    }

                })
                it.hotZfBaoContentRecyclerView.adapter = mAdapter
            }
        }

    }


    private fun appendArtList(it: ArtVideoReqSuccessResult) {
        // A null or empty result leaves both page and the list unchanged, so the next request asks
        // for the same page again.
        if (it.artList != null && it.artList!!.isNotEmpty()) {
            page++
            if ("header" == it.pullAction) {
                // Header results go in at the top in their own order. For example, with [a,b], a
                // header result [x,y] gives [x,y,a,b] and a footer result gives [a,b,x,y].
                articles.addAll(0, it.artList!!)
            } else {
                articles.addAll(it.artList!!)
            }
            // A full refresh, because items may have been added at either end.
            mAdapter.notifyDataSetChanged()
        }
    }


    private fun requestArtList(refresh: Boolean) {
        // Runs in lifecycleScope, so the call is cancelled when the fragment is destroyed. The
        // result comes back through artListLiveData, not as a return value.
        lifecycleScope.launch {
            mViewModel.getArtListInfo(
                ArtVideoListRequest(
                    artTypeId, 0, page,
                    if (refresh) "header" else "footer",
                    "taskshare"
                )
            )
        }
    }

    private fun share(model: ArticleVideoModel) {
        // Runs in lifecycleScope. The share info result is not used here.
        lifecycleScope.launch {
            ShareManager.getShareInfo(
                "article",
                "timeline",
                "list",
                null,
                model.artId,
                model.ctxData,
                model.artTypeId.toString(),
                model.artClassify
            )
        }
    }

    override fun lazyInit() {
        // The first load is a "footer" request for page 1.
        requestArtList(false)
    }

    companion object {
        fun newInstance(typeId: String?, typeName: String?) =
            HotZFBaoContentFragment().apply {
                arguments = Bundle().apply {
                    // A null typeId is stored as the string "null", because toString works on a
                    // nullable value.
                    putString("artTypeId", typeId.toString())
                    putString("artTypeName", typeName.toString())
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hotZfActivity = requireActivity()
        // mViewModel is set only when the host is HotZfActivity. Getting it from the activity's
        // ViewModelProvider gives every tab the same instance.
        if (hotZfActivity is HotZfActivity) {
            mViewModel = ViewModelProvider(hotZfActivity).get(HotZfViewModel::class.java)
        }
        arguments?.let {
            // If the argument is missing, artTypeId falls back to an empty string.
            artTypeId = it.getString("artTypeId") ?: ""
            val artTypeName = it.getString("artTypeName")
        }
    }

}
