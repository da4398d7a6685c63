/*
 * Shows one page of hot-list articles in a vertical RecyclerView and opens an article's web detail
 * page when a row is tapped. onCreate must run first: it takes the view model from the host
 * activity, and both the observer and request() use it. lazyInit() asks for page 1. Each result
 * the view model emits replaces the contents of the shared items list before the adapter is told
 * to redraw.
 */
package com.norrotix.wlkd.ui.hotlist.fragment.view

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.Navigator
import app.lifecycle.ItemClickListener
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.view.BaseLifeCycleFragment
import com.norrotix.wlkd.data.model.ArticleVideoModel
import com.norrotix.wlkd.databinding.FragmentWlHotListBinding
import com.norrotix.wlkd.net.request.ArtVideoListRequest
import com.norrotix.wlkd.ui.hotlist.fragment.adapter.WlHotListAdapter
import com.norrotix.wlkd.ui.hotlist.view.WlHotListActivity
import com.norrotix.wlkd.ui.hotlist.viewmodel.WlHotListViewModel
import kotlinx.coroutines.launch

class WlHotListFragment : BaseLifeCycleFragment() {

    private var binding: FragmentWlHotListBinding? = null

    private lateinit var viewModel: WlHotListViewModel

    private lateinit var adapter: WlHotListAdapter

    /**
     * The adapter gets this list object, so the observer refills it in place instead of assigning
     * a new list.
     */
    private var items: MutableList<Any> = mutableListOf()

    /**
     * Always asks for page 1 with scene type "hotlist". The call runs in the fragment's
     * lifecycleScope, so it is cancelled when the fragment is destroyed.
     */
    fun request() {
        lifecycleScope.launch {
            viewModel.getHotListInfo(
                ArtVideoListRequest(
                    "801",
                    0,
                    1,
                    sceneType = "hotlist"
                )
            )
        }
    }

    override fun initDataObserver() {
        // Clears the list before adding, so a repeated request shows only the latest result. For
        // example, a second call that returns 10 items leaves 10 rows, not 20.
        viewModel.hotList.observe(this) {
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView(view: View) {
        super.initView(view)

        val binding = this.getMDataBinding()
        if (binding is FragmentWlHotListBinding) {
            this.binding = binding

            binding.wlHotRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            adapter = WlHotListAdapter(requireContext(), items)
            adapter.setListener(object : ItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // Ignores positions past the end of the list. For example, a stale click at
                    // position 5 after the list shrank to 3 items does nothing.
                    if (items.size > position) {
                        val item = items[position]
                        // Only ArticleVideoModel rows can be opened; any other item type is only
                        // logged.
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
            binding.wlHotRecyclerView.adapter = adapter

        }
    }

    override fun lazyInit() {
        request()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wl_hot_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so the activity and this fragment share one
        // instance. If the host is not WlHotListActivity, viewModel stays uninitialized and later
        // uses throw.
        requireActivity().let {
            if (it is WlHotListActivity) {
                viewModel = ViewModelProvider(it).get(WlHotListViewModel::class.java)
            }
        }
    }
}
