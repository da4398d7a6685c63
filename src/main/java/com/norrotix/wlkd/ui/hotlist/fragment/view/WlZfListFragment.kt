/*
 * Shows one page of hot-list articles in a vertical RecyclerView and opens the detail page for a
 * tapped article. onCreate takes the view model from the host activity, so the fragment shares one
 * WlHotListViewModel instance with that activity. initView attaches the adapter to the fragment's
 * own items list. lazyInit then sends the request, and the result comes back through the
 * forwardList observer set up in initDataObserver, which replaces the list contents and redraws
 * them.
 */
package com.norrotix.wlkd.ui.hotlist.fragment.view

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.view.BaseLifeCycleFragment
import com.norrotix.wlkd.data.model.ArticleVideoModel
import com.norrotix.wlkd.databinding.FragmentWlZfListBinding
import com.norrotix.wlkd.net.request.ArtVideoListRequest
import com.norrotix.wlkd.ui.hotlist.fragment.adapter.WlHotListAdapter
import com.norrotix.wlkd.ui.hotlist.view.WlHotListActivity
import com.norrotix.wlkd.ui.hotlist.viewmodel.WlHotListViewModel
import app.common.Navigator
import app.lifecycle.ItemClickListener
import kotlinx.coroutines.launch
import java.util.ArrayList

class WlZfListFragment:BaseLifeCycleFragment() {

    var binding: FragmentWlZfListBinding?=null
    private lateinit var viewModel: WlHotListViewModel
    private lateinit var adapter: WlHotListAdapter
    /**
     * The adapter is given this same list object, and the observer changes it in place, so the
     * adapter only shows new contents after notifyDataSetChanged is called.
     */
    private var items: MutableList<Any> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.fragment_wl_zf_list
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity=requireActivity()
        if (activity is WlHotListActivity){
            // ViewModelProvider(activity) returns the instance stored on the activity. Every
            // fragment of that activity that asks for this class gets the same object and the same
            // forwardList.
            viewModel= ViewModelProvider(activity).get(WlHotListViewModel::class.java)
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        // The binding is only set up when the base class produced this binding type; otherwise
        // binding stays null and no adapter is attached.
        if (mDataBinding is FragmentWlZfListBinding){
            binding=mDataBinding as FragmentWlZfListBinding?
            binding?.apply {
                wlZfRecyclerView.layoutManager=LinearLayoutManager(requireContext())
                adapter= WlHotListAdapter(requireContext(), items)
                adapter!!.setListener(
                    object : ItemClickListener{
                        override fun onItemClick(view: View, position: Int) {
                            // Click positions index the same items list the adapter draws. A
                            // position at or past the end is ignored: with 3 items, position 3
                            // does nothing.
                            if (items.size>position){
                                val item=items[position]
                                // items is typed Any, so any entry that is not an
                                // ArticleVideoModel is logged instead of opened.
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
                wlZfRecyclerView.adapter=adapter
            }

        }
    }

    override fun lazyInit() {
        //加载刷新数据
        requestData()
    }

    private fun requestData() {
        lifecycleScope.launch {
            // This fragment always asks for page 1 and has no load-more path.
            val request= ArtVideoListRequest(
                typeid = "802",
                classify = 0,
                pageNo = 1,
                sceneType = "hotlist",
            )
            // The call returns nothing to this code; the result arrives through forwardList.
            viewModel.getHotListInfo(request)
        }
    }

    override fun initDataObserver() {
        // Observing with this ties delivery to the fragment's lifecycle.
        viewModel.forwardList.observe(this,object :Observer<List<ArticleVideoModel>>{
            override fun onChanged(t: List<ArticleVideoModel>) {
                // Clear then addAll means each emission replaces the whole list: 10 results after
                // 20 leave 10 rows, not 30.
                items.clear()
                items.addAll(t)
                adapter.notifyDataSetChanged()
            }

        })
    }
}
