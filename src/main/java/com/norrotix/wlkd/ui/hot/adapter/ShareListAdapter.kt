/*
 * Turns a mixed list into RecyclerView rows, where an ArticleVideoModel whose itemType is "0" gets
 * a share-list row and any other item gets an empty row. getItemViewType picks the row type and
 * onCreateViewHolder inflates the matching layout for it. onBindViewHolder fills in only the
 * share-list rows. A single listener set through setClickListener serves all rows, and it is read
 * when a tap happens, so it can be set after rows are bound.
 */
package com.norrotix.wlkd.ui.hot.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.ItemClickListener
import app.common.ImageLoader
import com.norrotix.wlkd.R
import com.norrotix.wlkd.data.model.ArticleVideoModel
import com.norrotix.wlkd.databinding.ItemEmptyLayoutBinding
import com.norrotix.wlkd.databinding.ItemShareListLayoutBinding

/**
 * The list is kept by reference, not copied, so the caller can change it and then call a notify
 * method to update the rows.
 */
class ShareListAdapter(context: Context, list: List<@JvmSuppressWildcards Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Any> = list
    /**
     * Lazy, so the inflater is created on the first call to onCreateViewHolder.
     */
    val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    private var itemClickListener: ItemClickListener? = null

    fun setClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Example: an ArticleVideoModel with itemType "0" gives 10, while itemType "1" or a plain
        // String item gives 0. Because the literal comes first, a null itemType simply gives the
        // empty type.
        return if (item is ArticleVideoModel && "0" == item.itemType) ITEM_TYPE_LIST else ITEM_TYPE_EMPTY

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Empty rows have nothing to bind. The class check skips any holder that does not match
        // the view type.
        when (getItemViewType(position)) {
            ITEM_TYPE_LIST -> {
                if (holder is ShareListSmallViewHolder) {
                    holder.bind(items[position] as ArticleVideoModel, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_LIST -> {
                val binding: ItemShareListLayoutBinding =
                    DataBindingUtil.inflate(layoutInflater, R.layout.item_share_list_layout, parent, false)
                ShareListSmallViewHolder(binding)
            }
            else -> {
                val binding: ItemEmptyLayoutBinding =
                    DataBindingUtil.inflate(layoutInflater, R.layout.item_empty_layout, parent, false)
                ShareListEmptyViewHolder(binding)
            }
        }
    }


    inner class ShareListEmptyViewHolder(viewBinding: ItemEmptyLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    inner class ShareListSmallViewHolder(viewBinding: ItemShareListLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        private val binding: ItemShareListLayoutBinding = viewBinding
        fun bind(articleVideoModel: ArticleVideoModel, position: Int) {
            binding.setArticleVideoModel(articleVideoModel)
            // Applies the model to the views right away rather than on the next frame.
            binding.executePendingBindings()
            val images = articleVideoModel.imageUrl
            // A cover load starts only when there is a first URL and it is not empty.
            if (images.size > 0) {
                val image = articleVideoModel.imageUrl[0]
                if (image.length > 0) {
                    ImageLoader.getInstance().loadUrl(binding.coverImage, articleVideoModel.imageUrl[0])
                }
            }
            // The lambda keeps the position from bind time and passes it to the listener.
            binding.rootLayout.setOnClickListener {
                itemClickListener?.onItemClick(it, position)
            }
        }

    }


    companion object {
        /**
         * The two values only need to differ from each other, since getItemViewType returns them
         * and onCreateViewHolder matches on them.
         */
        const val ITEM_TYPE_EMPTY = 0
        const val ITEM_TYPE_LIST = 10
    }
}
