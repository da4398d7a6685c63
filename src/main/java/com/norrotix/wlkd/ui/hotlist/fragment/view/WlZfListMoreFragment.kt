/*
 * Shows the full hot list as a paged, divided RecyclerView and loads further pages on demand.
 * Three pieces of state drive the paging: the shared items list, the page counter and the loading
 * flag. When the adapter's load-more callback fires while nothing is loading, the callback sets
 * loading and calls requestData with the current page. When the forwardList observer runs, it
 * clears loading, advances page and appends the results. lazyInit sends the first request without
 * setting loading, and page starts at 1, so that first request asks for page 1.
 */
package com.norrotix.wlkd.ui.hotlist.fragment.view

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.view.BaseLifeCycleFragment
import com.norrotix.wlkd.data.model.ArticleVideoModel
import com.norrotix.wlkd.databinding.FragmentWlZfMoreListBinding
import com.norrotix.wlkd.net.request.ArtVideoListRequest
import com.norrotix.wlkd.ui.hotlist.fragment.adapter.WlZfListMoreAdapter
import com.norrotix.wlkd.ui.hotlist.view.WlHotListMoreActivity
import com.norrotix.wlkd.ui.hotlist.viewmodel.WlHotListMoreViewModel
import app.common.Navigator
import app.lifecycle.ItemClickListener
import app.lifecycle.SimpleCallback
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class WlZfListMoreFragment:BaseLifeCycleFragment() {
    var binding:FragmentWlZfMoreListBinding?=null
    private lateinit var viewModel:WlHotListMoreViewModel
    private lateinit var adapter:WlZfListMoreAdapter
    /**
     * The adapter holds this list by reference. The observer only appends to it, so pages add up
     * in the order they arrive.
     */
    private var items:MutableList<Any> = ArrayList()
    /**
     * This is the next page to request. It only advances when results arrive: page 1 is requested,
     * the first emission moves it to 2, and the next load-more asks for page 2.
     */
    private var page=1
    /**
     * True while a load-more request is outstanding. It is set by the load-more callback and
     * cleared only when forwardList emits.
     */
    private val loading= AtomicBoolean(false)
    override fun getLayoutId(): Int {
        return R.layout.fragment_wl_zf_more_list
    }

    override fun initDataObserver() {
       viewModel.forwardList.observe(this,object :Observer<List<ArticleVideoModel>>{
           override fun onChanged(t: List<ArticleVideoModel>) {
               // Clearing the flag here lets the adapter's next load-more signal start the
               // following page.
               loading.set(false)
               // The page counter advances on every emission, including an empty list, so an empty
               // page still moves it forward by one.
               page++
               items.addAll(t)
               adapter.notifyDataSetChanged()
           }

       })
    }

    override fun initView(view: View) {
        super.initView(view)
        if (mDataBinding is FragmentWlZfMoreListBinding){
            binding=mDataBinding as FragmentWlZfMoreListBinding?
            binding?.apply {
                wlListZfMoreRecyclerView.layoutManager=LinearLayoutManager(requireContext())
                // 添加分割线
                val divider = ResourcesCompat.getDrawable(resources, R.drawable.divider, null)
                // getDrawable can return null. In that case the list is shown without a divider.
                if (divider != null) {
                    val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                    dividerItemDecoration.setDrawable(divider)
                    // Inside apply, binding!! refers to the same binding as the receiver.
                    binding!!.wlListZfMoreRecyclerView.addItemDecoration(dividerItemDecoration)
                }
                adapter= WlZfListMoreAdapter(requireContext(), items)
                adapter.setLoadMoreListener(object :SimpleCallback{
                    override fun onInvoke() {
                        // Load-more signals that arrive while loading is true are dropped, so at
                        // most one load-more request is outstanding at a time.
                        if (!loading.get()){
                            loading.set(true)
                            requestData()
                        }
                    }
                })
                adapter.setListener(
                    object : ItemClickListener{
                        override fun onItemClick(view: View, position: Int) {
                            // Positions beyond the end of items are ignored; for example, a tap at
                            // position 5 with 5 items does nothing.
                            if (items.size>position){
                                val item=items[position]
                                if (item is ArticleVideoModel){
                                    val data=items[position] as ArticleVideoModel
                                    Navigator.INSTANCE.openWebArtDetail(requireActivity(),data.artTypeId,data.artClassify,data.artId,data.recRequestId,data.ctxData)

                                }else{
                                    Log.e("TAG","未知的点击类型")
                                }

                            }
                        }

                    }
                )
                // 设置适配器
                wlListZfMoreRecyclerView.adapter=adapter
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity=requireActivity()
        if (activity is WlHotListMoreActivity){
            viewModel= ViewModelProvider(activity).get(WlHotListMoreViewModel::class.java)
        }
    }



    override fun lazyInit() {
        requestData()
    }

    private fun requestData() {
        lifecycleScope.launch {
            // pageNo takes the value of page at the moment the coroutine runs.
            val request= ArtVideoListRequest(
                typeid = "802",
                classify = 0,
                pageNo = page,
                sceneType = "hotlist_whole"
            )
            // The new page is delivered through forwardList, which drives the append and the page
            // increment in initDataObserver.
            viewModel.getHotListMoreInfo(request)
        }
    }

}
