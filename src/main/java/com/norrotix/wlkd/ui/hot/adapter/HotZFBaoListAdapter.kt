/*
 * Shows a mixed list in a RecyclerView where only ArticleVideoModel items with imageMode 1 get a
 * real row, and all other items get an empty placeholder. getItemViewType maps each item to 11 or
 * 0, and onCreateViewHolder inflates the data-binding layout for that code. onBindViewHolder works
 * the code out again and binds only type-11 rows, whose taps go to the ItemClickListener.
 */
package com.norrotix.wlkd.ui.hot.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.ImageLoader
import app.lifecycle.ItemClickListener
import app.lifecycle.SimpleCallback
import com.norrotix.wlkd.R
import com.norrotix.wlkd.data.model.ArticleVideoModel
import com.norrotix.wlkd.databinding.ItemEmptyLayoutBinding
import com.norrotix.wlkd.databinding.ItemHotZfBaoSmallLayoutBinding

/**
 * Every count, type and bind call reads items directly, so a reassigned list appears only after
 * the caller makes a RecyclerView notify call.
 */
class HotZFBaoListAdapter(context: Context, var items: List<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //inflater
    private val inflater by lazy { LayoutInflater.from(context) }
    private var itemListener: SimpleCallback? = null
    private var clickListener: ItemClickListener? = null

    fun setOnItemListener(listener: SimpleCallback) {
        itemListener = listener
    }

    fun setOnItemClickListener(listener: ItemClickListener) {
        clickListener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Example: an ArticleVideoModel with imageMode 1 yields 11, while imageMode 2, or any item of
     * another class, yields 0.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType = 0
        val item = items[position]
        if (item is ArticleVideoModel) {
            viewType = when (item.imageMode) {
                1 -> 11
                else -> 0
            }
        }
        return viewType
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Type 0 rows show the empty layout and hold no data, so only type 11 is bound; the as?
        // cast skips a holder of another class.
        when(getItemViewType(position)) {
            11 -> {
                val multiImageViewHolder = holder as? HotZFBaoListSmallViewHolder
                multiImageViewHolder?.bind(items[position] as ArticleVideoModel, position)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        val holder: RecyclerView.ViewHolder = when (viewType) {
            11 -> {
                HotZFBaoListSmallViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_hot_zf_bao_small_layout,
                        parent,
                        false
                    )
                )
            }

            else -> {
                HotZFBaoListEmptyViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_empty_layout,
                        parent,
                        false
                    )
                )
            }
        }
        return holder
    }


    /** inner classes **/
    inner class HotZFBaoListEmptyViewHolder(viewBinding: ItemEmptyLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root)




    inner class HotZFBaoListSmallViewHolder(viewBinding: ItemHotZfBaoSmallLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        private val binding: ItemHotZfBaoSmallLayoutBinding = viewBinding


        fun bind(articleVideoModel: ArticleVideoModel, position: Int) {
            binding.article = articleVideoModel
            // Pushes the article values onto the views now, before the image load and listeners
            // below, rather than on the next frame.
            binding.executePendingBindings()
            // Only the first URL is loaded; with an empty list, imageView is not touched here.
            if (articleVideoModel.imageUrl.isNotEmpty() && articleVideoModel.imageUrl.size > 0){
                ImageLoader.getInstance().loadUrl(
                    binding.imageView, articleVideoModel.imageUrl[0]
                )
            }
            // Each listener captures the position given to bind and reports that index until the
            // row is bound again. clickListener is read at tap time, so a listener set after
            // binding still gets taps.
            binding.titleView.setOnClickListener {
                clickListener?.onItemClick(it, position)
            }
            binding.subtitleView.setOnClickListener {
                clickListener?.onItemClick(it, position)
            }
            binding.rightBox.setOnClickListener {
                clickListener?.onItemClick(it, position)
            }
            binding.leftBox.setOnClickListener {
                clickListener?.onItemClick(it, position)
            }
        }
    }
}
