/*
 * Maps ArticleVideoModel items with imageMode 1 to view type 11 and gives them the small
 * data-binding row; every other item maps to 0 and gets an empty placeholder. onCreateViewHolder
 * picks the layout from that code. onBindViewHolder works the type out again and binds only
 * type-11 holders, whose profitText and rootLayout both forward taps to the ItemClickListener with
 * the row's position.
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
import com.norrotix.wlkd.databinding.ItemHotZfSmallLayoutBinding

/**
 * Count, type and bind calls all read items directly, so a new or changed list shows only after
 * the caller makes a RecyclerView notify call.
 */
class HotZFListAdapter(context: Context, var items: List<Any>) :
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
     * Example: imageMode 1 gives 11, and imageMode 0 or a non-ArticleVideoModel item gives 0.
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
        // Type 0 rows use the empty layout with no data, so only type 11 is bound, and the as?
        // cast skips holders of any other class.
        when(getItemViewType(position)) {
            11 -> {
                val multiImageViewHolder = holder as? HotZFListSmallViewHolder
                multiImageViewHolder?.bind(items[position] as ArticleVideoModel, position)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        val holder: RecyclerView.ViewHolder = when (viewType) {
            11 -> {
                HotZFListSmallViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_hot_zf_small_layout,
                        parent,
                        false
                    )
                )
            }

            else -> {
                HotZFListEmptyViewHolder(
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
    inner class HotZFListEmptyViewHolder(viewBinding: ItemEmptyLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root)




    inner class HotZFListSmallViewHolder(viewBinding: ItemHotZfSmallLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        private val binding: ItemHotZfSmallLayoutBinding = viewBinding


        fun bind(articleVideoModel: ArticleVideoModel, position: Int) {
            // No executePendingBindings call follows, so the data-binding expressions reach the
            // views on the next frame, while the cover image below is requested right away.
            binding.articleVideoModel = articleVideoModel
            if (articleVideoModel.imageUrl.isNotEmpty() && articleVideoModel.imageUrl.size > 0){
                ImageLoader.getInstance().loadUrl(binding.coverImage, articleVideoModel.imageUrl[0])
            }
            // Both targets report the same bind-time position, so the listener can tell them apart
            // only by the View passed in.
            binding.profitText.setOnClickListener {
                clickListener?.onItemClick(it, position)
            }
            binding.rootLayout.setOnClickListener {
                clickListener?.onItemClick(it, position)
            }
        }
    }
}
