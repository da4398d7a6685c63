/*
 * Shows a ranked list in a RecyclerView, where each ArticleVideoModel gets a numbered row and any
 * other item gets an empty row. getItemViewType maps each item to type 10 or 0, onCreateViewHolder
 * inflates the layout for that type, and onBindViewHolder fills only type-10 rows. The rank is the
 * item's index plus one across the whole list, so non-article items also use up rank numbers.
 */
package com.norrotix.wlkd.ui.hotlist.fragment.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.ItemClickListener
import com.norrotix.wlkd.R
import com.norrotix.wlkd.data.model.ArticleVideoModel
import com.norrotix.wlkd.databinding.ItemEmptyLayoutBinding
import com.norrotix.wlkd.databinding.ItemWlHotListLayoutBinding

class WlHotListAdapter(context: Context, private var items: MutableList<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built on first use in onCreateViewHolder from the context passed to the constructor.
     */
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    private var listener: ItemClickListener? = null

    /**
     * Rows already bound also see a new listener, because each click handler reads this field when
     * it is clicked.
     */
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

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of the empty type fails the safe cast and is skipped rather than throwing.
        if (getItemViewType(position) == 10) {
            val realHolder = holder as? WlHotListViewHolder
            realHolder?.bind(items[position] as ArticleVideoModel, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            10 ->
                DataBindingUtil.inflate<ItemWlHotListLayoutBinding>(
                    inflater,
                    R.layout.item_wl_hot_list_layout,
                    parent,
                    false
                ).run { WlHotListViewHolder(this) }
            else -> DataBindingUtil.inflate<ItemEmptyLayoutBinding>(
                inflater,
                R.layout.item_empty_layout,
                parent,
                false
            ).run { WlHotListEmptyViewHolder(this) }
        }
    }

    inner class WlHotListViewHolder(viewBinding: ItemWlHotListLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        private var mDataBinding: ItemWlHotListLayoutBinding = viewBinding

        /**
         * executePendingBindings applies the article at once rather than on the next frame.
         * Position 2 shows "3." in the highlight color and position 3 shows "4." in the other
         * color. Both branches set a color, so a recycled row keeps none from its previous item.
         */
        fun bind(articleVideoModel: ArticleVideoModel, position: Int) {
            mDataBinding.apply {
                article = articleVideoModel
            }.executePendingBindings()
            mDataBinding.itemWlHotNoText.text = "${position + 1}."
            // The first three ranks are highlighted
            if (position < 0 || 2 < position) {
                mDataBinding.itemWlHotNoText.setTextColor(Color.parseColor("#999999"))
            } else {
                mDataBinding.itemWlHotNoText.setTextColor(Color.parseColor("#F05340"))
            }
            // The click passes the position captured at bind time, not the holder's current
            // adapter position.
            mDataBinding.rootLayout.setOnClickListener {
                listener?.onItemClick(
                    it,
                    position
                )
            }
        }
    }

    inner class WlHotListEmptyViewHolder(viewBinding: ItemEmptyLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

    }
}
