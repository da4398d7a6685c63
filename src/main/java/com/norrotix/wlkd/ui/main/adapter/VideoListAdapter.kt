/*
 * Feeds a RecyclerView with one big row for each ArticleVideoModel whose itemType is "0", and an
 * empty row for anything else. getItemViewType picks code 10 or 0, onCreateViewHolder inflates the
 * matching data-binding layout, and onBindViewHolder binds only code 10 rows. Binding the last row
 * of a list longer than six items calls the optional loadMoreListener. Three views in each big row
 * report taps to the optional itemClickListener.
 */
package com.norrotix.wlkd.ui.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.common.ImageLoader
import app.lifecycle.ItemClickListener
import app.lifecycle.SimpleCallback
import com.norrotix.wlkd.R
import com.norrotix.wlkd.data.model.ArticleVideoModel
import com.norrotix.wlkd.databinding.ItemEmptyLayoutBinding
import com.norrotix.wlkd.databinding.ItemVideoListBigLayoutBinding

class VideoListAdapter(context: Context,var list:MutableList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created on first use through getInflater and reused for every later row.
     */
    private val inflaterLazy = lazy { LayoutInflater.from(context) }
    private var loadMoreListener: SimpleCallback? = null
    /**
     * Read when a tap happens, not at bind time, so a listener set later still reaches rows
     * already bound.
     */
    private var itemClickListener: ItemClickListener? = null

    fun setLoadMoreListener(listener: SimpleCallback){
        loadMoreListener = listener
    }

    fun setItemClickListener(listener: ItemClickListener){
        itemClickListener = listener
    }

    override fun getItemCount(): Int = list.size

    /**
     * imageMode is not read here, so every model with itemType "0" gets the same big layout. An
     * element with itemType "2", or one that is not a model at all, returns 0.
     */
    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        if(item is ArticleVideoModel){
            if("0" == item.itemType){
               return 10
            }
        }
        return 0//没有内容
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Same rule as the article list: with 7 items, binding position 6 fires it, while 6 items
        // never do.
        if(list.size > 6 && position == list.size-1){//滑到最后一条时加载更多
            loadMoreListener?.onInvoke()
        }
        // Rows of type 0 get no bind call and keep the empty layout as inflated.
        when (getItemViewType(position)) {
            10 -> {
                if (holder is VideoListBigViewHolder) {
                    holder.bind(list[position] as ArticleVideoModel, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any code other than 10 inflates the empty layout. Each cast relies on that layout
        // generating the named binding class.
        return when (viewType) {
            10 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(getInflater(), R.layout.item_video_list_big_layout, parent, false)
                VideoListBigViewHolder(binding as ItemVideoListBigLayoutBinding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(getInflater(), R.layout.item_empty_layout, parent, false)
                VideoListEmptyViewHolder(binding as ItemEmptyLayoutBinding)
            }
        }
    }

    inner class VideoListBigViewHolder(viewBinding: ItemVideoListBigLayoutBinding)
        : RecyclerView.ViewHolder(viewBinding.root) {
        var binding = viewBinding

        /**
         * The cover loads only when imageUrl has at least one entry, and then only from its first
         * entry.
         */
        fun bind(articleVideoModel: ArticleVideoModel, position: Int) {
            binding.articleVideoModel = articleVideoModel
            binding.executePendingBindings()
            if(articleVideoModel.imageUrl.size > 0){
                ImageLoader.getInstance().loadUrl(binding.coverImage, articleVideoModel.imageUrl[0])
            }
            // clArtListSharepyq, clArtListSharewx and rootLayout all report the same bound position.
            // The clicked view is passed along so the listener can tell them apart.
            binding.clArtListSharepyq.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if(itemClickListener != null){
                        itemClickListener!!.onItemClick(view, position)
                    }
                }
            })
            binding.clArtListSharewx.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if(itemClickListener != null){
                        itemClickListener!!.onItemClick(view, position)
                    }
                }
            })
            binding.rootLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if(itemClickListener != null){
                        itemClickListener!!.onItemClick(view, position)
                    }
                }
            })
        }
    }

    inner class VideoListEmptyViewHolder(viewBinding: ItemEmptyLayoutBinding)
        : RecyclerView.ViewHolder(viewBinding.root)

    fun getInflater():LayoutInflater{
        return inflaterLazy.value
    }
}
