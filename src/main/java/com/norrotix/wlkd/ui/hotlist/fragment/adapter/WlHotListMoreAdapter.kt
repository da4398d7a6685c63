/*
 * Shows a ranked list of ArticleVideoModel rows, each with an "NO.n" label and a cover image, and
 * gives any other item an empty row. getItemViewType picks type 10 or 0, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills only type-10 rows. Before any row is
 * filled, binding the last position of a list longer than 6 calls the load-more callback. Clicks
 * go to the optional ItemClickListener with the position captured when the row was bound.
 */
package com.norrotix.wlkd.ui.hotlist.fragment.adapter

import android.content.Context
import android.graphics.Color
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
import com.norrotix.wlkd.databinding.ItemWlHotListMoreLayoutBinding

class WlHotListMoreAdapter(context: Context, private var items: MutableList<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    private var listener: ItemClickListener? = null
    /**
     * Invoked from onBindViewHolder to ask for more data. While it is null, reaching the end of
     * the list does nothing.
     */
    private var loadMoreListener: app.lifecycle.SimpleCallback? = null

    fun setLoadMoreListener(listener: app.lifecycle.SimpleCallback) {
        this.loadMoreListener = listener
    }

    fun setListener(listener: app.lifecycle.ItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ArticleVideoModel -> 10
            else -> 0
        }
    }

    /**
     * This check runs before the view type check, so it fires even when the last item is not an
     * article. With 10 items, binding position 9 calls onInvoke, and a list of 6 or fewer never
     * does. It fires again each time that last row is rebound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding the last item of a long enough list asks for more data
        if (items.size > 6 && position == items.size - 1) {
            loadMoreListener?.onInvoke()
        }
        if (getItemViewType(position) == 10) {
            val realHolder = holder as? WlHotListMoreSmallViewHolder
            realHolder?.bind(items[position] as ArticleVideoModel, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            10 ->
                DataBindingUtil.inflate<ItemWlHotListMoreLayoutBinding>(
                    inflater,
                    R.layout.item_wl_hot_list_more_layout,
                    parent,
                    false
                ).run { WlHotListMoreSmallViewHolder(this) }
            else -> DataBindingUtil.inflate<ItemEmptyLayoutBinding>(
                inflater,
                R.layout.item_empty_layout,
                parent,
                false
            ).run { WlHotListMoreEmptyViewHolder(this) }
        }
    }

    inner class WlHotListMoreSmallViewHolder(viewBinding: ItemWlHotListMoreLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        private var mDataBinding: ItemWlHotListMoreLayoutBinding = viewBinding

        /**
         * Position 0 shows "NO.1" in the highlight color and position 3 shows "NO.4" in the other
         * color. Both branches set a color, so a recycled row keeps none from its previous item.
         */
        fun bind(articleVideoModel: ArticleVideoModel, position: Int) {
            mDataBinding.apply {
                article = articleVideoModel
            }.executePendingBindings()
            mDataBinding.itemWlHotListMoreTopNoTextView.text = "NO.${position + 1}"
            // The first three ranks are highlighted
            if (position < 0 || 2 < position) {
                mDataBinding.itemWlHotListMoreTopNoTextView.setTextColor(Color.parseColor("#999999"))
            } else {
                mDataBinding.itemWlHotListMoreTopNoTextView.setTextColor(Color.parseColor("#F05340"))
            }
            val ls = articleVideoModel.imageUrl
            // Only the first URL is used. An empty list loads "", which clears a recycled row's cover.
            if (ls.size > 0) {
                ImageLoader.getInstance().loadUrl(mDataBinding.coverImage, articleVideoModel.imageUrl[0])
            } else {
                ImageLoader.getInstance().loadUrl(mDataBinding.coverImage, "")
            }
            // The handler reads listener at click time, so a listener set after binding is still
            // used, and it passes the bind-time position.
            mDataBinding.rootLayout.setOnClickListener {
                listener?.onItemClick(
                    it,
                    position
                )
            }
        }
    }

    /**
     * Stands for any non-article item and binds nothing.
     */
    inner class WlHotListMoreEmptyViewHolder(viewBinding: ItemEmptyLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

    }
}
