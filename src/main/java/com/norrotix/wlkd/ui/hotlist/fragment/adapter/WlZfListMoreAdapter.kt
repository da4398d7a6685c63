/*
 * Shows a ranked list where each ArticleVideoModel gets a row with a two-digit rank, a cover image
 * and a styled count area, and any other item gets an empty row. Types 10 and 0 from
 * getItemViewType pick the layout in onCreateViewHolder, and onBindViewHolder fills only type-10
 * rows. Binding the last row of a list longer than 6 calls the load-more callback, and clicks go
 * to the optional ItemClickListener. The stored context supplies the colors and drawables that set
 * the top three ranks apart.
 */
package com.norrotix.wlkd.ui.hotlist.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.ImageLoader
import app.lifecycle.ItemClickListener
import app.lifecycle.SimpleCallback
import com.norrotix.wlkd.R
import com.norrotix.wlkd.data.model.ArticleVideoModel
import com.norrotix.wlkd.databinding.ItemEmptyLayoutBinding
import com.norrotix.wlkd.databinding.ItemWlZfListMoreLayoutBinding

/**
 * context is kept as a property because bind reads colors and drawables from its resources, as
 * well as for creating the inflater.
 */
class WlZfListMoreAdapter(private var context: Context, private var items: MutableList<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    private var listener: ItemClickListener? = null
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
     * With 8 items, binding position 7 calls onInvoke first, whatever that item's type, and the
     * call repeats each time that row is rebound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding the last item of a long enough list asks for more data
        if (items.size > 6 && position == items.size - 1) {
            loadMoreListener?.onInvoke()
        }
        if (getItemViewType(position) == 10) {
            // A holder of the empty type fails the safe cast and is skipped.
            val realHolder = holder as? WlZfListMoreSmallViewHolder
            realHolder?.bind(items[position] as ArticleVideoModel, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            10 ->
                DataBindingUtil.inflate<ItemWlZfListMoreLayoutBinding>(
                    inflater,
                    R.layout.item_wl_zf_list_more_layout,
                    parent,
                    false
                ).run { WlZfListMoreSmallViewHolder(this) }
            else -> DataBindingUtil.inflate<ItemEmptyLayoutBinding>(
                inflater,
                R.layout.item_empty_layout,
                parent,
                false
            ).run { WlZfListMoreEmptyViewHolder(this) }
        }
    }

    inner class WlZfListMoreSmallViewHolder(viewBinding: ItemWlZfListMoreLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        private var mDataBinding: ItemWlZfListMoreLayoutBinding = viewBinding

        fun bind(articleVideoModel: ArticleVideoModel, position: Int) {
            mDataBinding.apply {
                article = articleVideoModel
            }.executePendingBindings()
            // Rank numbers below 10 are zero-padded to two digits
            val number = position + 1
            // Position 0 gives "01", position 8 gives "09" and position 9 gives "10". From
            // position 99 on, the text grows to three digits.
            if (number < 10) {
                mDataBinding.itemWlZfListMoreNoTextView.text = "0${number}"
            } else {
                mDataBinding.itemWlZfListMoreNoTextView.text = "${number}"
            }
            val ls = articleVideoModel.imageUrl
            // Only the first URL in imageUrl is loaded, and only when the list has at least one.
            if (ls.size > 0) {
                ImageLoader.getInstance().loadUrl(mDataBinding.coverImage, articleVideoModel.imageUrl[0])
            }
            // The first three ranks get a highlighted style
            if (position < 0 || 2 < position) {
                mDataBinding.itemWlZfListMoreZfCountView.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.text_color_999999,
                        null
                    )
                )
                // Clearing the background removes any rounded box that a top-three bind left on
                // this recycled view.
                mDataBinding.itemWlZfListMoreZfCountView.background = null
                mDataBinding.itemWlZfListMoreTopLayout.background =
                    ResourcesCompat.getDrawable(context.resources, R.mipmap.drawable_999999_left, null)
            } else {
                mDataBinding.itemWlZfListMoreZfCountView.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.theme_white,
                        null
                    )
                )
                mDataBinding.itemWlZfListMoreZfCountView.background = ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.write_round_1dp_box,
                    null
                )
                mDataBinding.itemWlZfListMoreTopLayout.background =
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.mipmap.drawable_ff4b4b_left,
                        null
                    )
            }
            // The handler reads listener at click time and passes the position captured at bind
            // time.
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
    inner class WlZfListMoreEmptyViewHolder(viewBinding: ItemEmptyLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

    }
}
