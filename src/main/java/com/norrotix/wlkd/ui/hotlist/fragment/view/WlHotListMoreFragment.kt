/*
 * Shows the full hot list as a paged, endlessly growing RecyclerView with dividers. The view model
 * is taken from the host activity in onCreate and is used by the observer and by request().
 * lazyInit() asks for the current page. After that, the adapter's load-more callback asks for
 * later pages, and the loading flag holds back a new request until a result arrives. Each result
 * is appended to the shared items list and moves the page counter forward, so the next request
 * asks for the following page.
 */
package com.norrotix.wlkd.ui.hotlist.fragment.view

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.Navigator
import app.lifecycle.ItemClickListener
import app.lifecycle.SimpleCallback
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.view.BaseLifeCycleFragment
import com.norrotix.wlkd.data.model.ArticleVideoModel
import com.norrotix.wlkd.databinding.FragmentWlHotMoreListBinding
import com.norrotix.wlkd.net.request.ArtVideoListRequest
import com.norrotix.wlkd.ui.hotlist.fragment.adapter.WlHotListMoreAdapter
import com.norrotix.wlkd.ui.hotlist.view.WlHotListMoreActivity
import com.norrotix.wlkd.ui.hotlist.viewmodel.WlHotListMoreViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

class WlHotListMoreFragment : BaseLifeCycleFragment() {

    private var binding: FragmentWlHotMoreListBinding? = null

    private lateinit var viewModel: WlHotListMoreViewModel

    private lateinit var adapter: WlHotListMoreAdapter

    private var items: MutableList<Any> = mutableListOf()

    /**
     * The page number the next request() will send. It starts at 1 and only the observer advances
     * it.
     */
    private var page = 1
    // Guards against starting a new page request while one is still pending
    private val loading = AtomicBoolean(false)

    override fun initDataObserver() {
        viewModel.hotList.observe(this) {
            // Receiving data is the only place that clears the flag, so load-more stays blocked
            // until the view model emits.
            loading.set(false)
            // Trace: the first result arrives while page is 1, so page becomes 2. The next
            // load-more then asks for page 2, and its rows are appended after the first page's
            // rows.
            page += 1
            items.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView(view: View) {
        super.initView(view)

        val binding = this.getMDataBinding()
        if (binding is FragmentWlHotMoreListBinding) {
            this.binding = binding

            binding.wlListHotMoreRecyclerView.layoutManager = LinearLayoutManager(requireContext())

            // If the divider drawable cannot be resolved, the list is shown without dividers.
            val divider = ResourcesCompat.getDrawable(this.resources, R.drawable.divider_recycler_view, null)
            if (divider != null) {
                val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                itemDecoration.setDrawable(divider)
                binding.wlListHotMoreRecyclerView.addItemDecoration(itemDecoration)
            }

            adapter = WlHotListMoreAdapter(requireContext(), items)
            adapter.setLoadMoreListener(object : SimpleCallback{
                override fun onInvoke() {
                    // Sets the flag before calling request(), so repeated load-more callbacks
                    // while a page is pending do not ask for the same page again.
                    if (!loading.get()) {
                        loading.set(true)
                        request()
                    }
                }
            })
            adapter.setListener(object : ItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // Positions past the end of the list are ignored, guarding against stale
                    // clicks.
                    if (items.size > position) {
                        val item = items[position]
                        if (item is ArticleVideoModel) {
                            Navigator.INSTANCE.openWebArtDetail(
                                requireActivity(),
                                item.artTypeId,
                                item.artClassify,
                                item.artId,
                                item.recRequestId,
                                item.ctxData
                            )
                        } else {
                            Log.e("TAG", "未知的点击类型")
                        }
                    }
                }
            })
            binding.wlListHotMoreRecyclerView.adapter = adapter
        }
    }

    /**
     * Sends the current page with scene type "hotlist_whole". It does not change page itself; the
     * counter moves only when a result is observed.
     */
    private fun request() {
        lifecycleScope.launch {
            viewModel.getHotListMoreInfo(
                ArtVideoListRequest(
                    "801",
                    0,
                    page,
                    sceneType = "hotlist_whole"
                )
            )
        }
    }

    /**
     * This first request does not set the loading flag; only the load-more path sets it.
     */
    override fun lazyInit() {
        request()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wl_hot_more_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is shared with WlHotListMoreActivity. If the fragment has any other host,
        // viewModel stays uninitialized and later uses throw.
        requireActivity().let {
            if (it is WlHotListMoreActivity) {
                viewModel = ViewModelProvider(it).get(WlHotListMoreViewModel::class.java)
            }
        }

    }
}
