/*
 * Feeds a RecyclerView from a mixed list, with one row for each element. getItemViewType maps an
 * ArticleVideoModel whose itemType is "0" to code 10 to 13 by its imageMode, and maps everything
 * else to 0. onCreateViewHolder inflates the data-binding layout for that code, and
 * onBindViewHolder recomputes the code to choose which holder's bind to call. Each bind fills its
 * layout, loads images through ImageLoader and sends taps on the row container to the shared
 * itemClickListener with the bound position. Binding the last row of a list longer than six items
 * also calls the shared loadMoreListener, and either listener may be left null.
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
import com.norrotix.wlkd.databinding.ItemArticleListBannerLayoutBinding
import com.norrotix.wlkd.databinding.ItemArticleListNoPicLayoutBinding
import com.norrotix.wlkd.databinding.ItemArticleListSmallLayoutBinding
import com.norrotix.wlkd.databinding.ItemArticleListThreeLayoutBinding
import com.norrotix.wlkd.databinding.ItemEmptyLayoutBinding

/**
 * The item count, the type and each bind all read list directly, so a caller that changes or
 * replaces it must notify the adapter through the usual RecyclerView calls.
 */
class ArticleListAdapter(context: Context,var list:MutableList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built from the constructor's context on the first getInflater call and reused for every
     * later row.
     */
    private val inflaterLazy = lazy { LayoutInflater.from(context) }
    /**
     * Optional; while it is null, reaching the end of the list triggers nothing.
     */
    private var loadMoreListener: SimpleCallback? = null
    /**
     * Every holder reads this field when a tap happens, not when it binds, so a listener set later
     * still reaches rows already on screen.
     */
    private var itemClickListener: ItemClickListener? = null

    fun setLoadMoreListener(listener: SimpleCallback){
        loadMoreListener = listener
    }

    fun setItemClickListener(listener: ItemClickListener){
        itemClickListener = listener
    }

    override fun getItemCount(): Int =  list.size
    /**
     * Only a model whose itemType equals "0" gets a layout code, where imageMode 0, 1, 2 and 3
     * give 10, 11, 12 and 13. Anything else falls through to 0 and shows the empty layout, for
     * example a non-model element, itemType "1", or imageMode 4.
     */
    override fun getItemViewType(position: Int): Int {
         val item = list[position]
         if(item is ArticleVideoModel){
            if("0" == item.itemType){//普通文章
                if(item.imageMode == 0){
                   return 10
                } else if(item.imageMode == 1){
                   return 11
                }else if(item.imageMode == 2){
                   return 12
                }else if(item.imageMode == 3){
                   return 13
                }
            }
         }
        return 0//没有内容
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Fires only for lists of more than six items, when the last row is bound. With 7 items,
        // binding position 6 calls it, while a 6-item list never does. It fires again each time
        // that last row is rebound.
        if(list.size > 6 && position == list.size-1){//滑到最后一条时加载更多
            loadMoreListener?.onInvoke()
        }
        // Type 0 has no branch, so empty rows stay as inflated. Each is-check skips the bind if
        // the holder is not of the class created for that code.
        when(getItemViewType(position)){
            10->{
                if(holder is ArticleListNoPicViewHolder){
                    holder.bind(list[position] as ArticleVideoModel,position)
                }
            }
            11->{
                if(holder is ArticleListSmallViewHolder){
                    holder.bind(list[position] as ArticleVideoModel,position)
                }
            }
            12->{
                if(holder is ArticleListThreeViewHolder){
                    holder.bind(list[position] as ArticleVideoModel,position)
                }
            }
            13->{
                if(holder is ArticleListBannerViewHolder){
                    holder.bind(list[position] as ArticleVideoModel,position)
                }
            }
        }
    }

    /**
     * The codes here must match those from getItemViewType. Inflating with attachToRoot false
     * leaves attaching the row to RecyclerView, and each cast relies on that layout generating the
     * named binding class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            10 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(getInflater(), R.layout.item_article_list_no_pic_layout, parent, false)
                ArticleListNoPicViewHolder(binding as ItemArticleListNoPicLayoutBinding)
            }
            11 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(getInflater(), R.layout.item_article_list_small_layout, parent, false)
                ArticleListSmallViewHolder(binding as ItemArticleListSmallLayoutBinding)
            }
            12 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(getInflater(), R.layout.item_article_list_three_layout, parent, false)
                ArticleListThreeViewHolder(binding as ItemArticleListThreeLayoutBinding)
            }
            13 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(getInflater(), R.layout.item_article_list_banner_layout, parent, false)
                ArticleListBannerViewHolder(binding as ItemArticleListBannerLayoutBinding)
            }
            else -> {
                // Any code not listed above, including 0, gets the empty layout.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(getInflater(), R.layout.item_empty_layout, parent, false)
                ArticleListEmptyViewHolder(binding as ItemEmptyLayoutBinding)
            }
        }
    }

    /*一张大图片*/
    inner class ArticleListBannerViewHolder(viewBinding: ItemArticleListBannerLayoutBinding)
        : RecyclerView.ViewHolder(viewBinding.root) {
        var binding: ItemArticleListBannerLayoutBinding = viewBinding

        /**
         * Only the first image URL is used, and an empty imageUrl list loads nothing into image. A
         * click reports the position passed to this bind, not one looked up at click time.
         */
        fun bind(articleVideoModel: ArticleVideoModel, position: Int) {
            binding.executePendingBindings()
            if (articleVideoModel.imageUrl.size > 0) {
                ImageLoader.getInstance().loadUrl(binding.image, articleVideoModel.imageUrl[0])
            }
            binding.container.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (itemClickListener != null) {
                        itemClickListener!!.onItemClick(view, position)
                    }
                }
            })
        }
    }

    /*没有图片的*/
    inner class ArticleListNoPicViewHolder(viewBinding: ItemArticleListNoPicLayoutBinding)
        : RecyclerView.ViewHolder(viewBinding.root) {
        var binding: ItemArticleListNoPicLayoutBinding = viewBinding

        fun bind(articleVideoModel: ArticleVideoModel, position: Int) {
            // executePendingBindings applies the new article to the layout right away instead of
            // on the next frame.
            binding.article = articleVideoModel
            binding.executePendingBindings()

            // btmImage is passed to loadUrl as it is, with no check for an empty value.
            ImageLoader.getInstance().loadUrl(binding.image, articleVideoModel.btmImage)
            binding.container.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (itemClickListener != null) {
                        itemClickListener!!.onItemClick(view, position)
                    }
                }
            })
        }
    }

    /*一张小图*/
    inner class ArticleListSmallViewHolder(viewBinding: ItemArticleListSmallLayoutBinding)
        : RecyclerView.ViewHolder(viewBinding.root) {
        var binding: ItemArticleListSmallLayoutBinding = viewBinding

        fun bind(articleVideoModel: ArticleVideoModel, position: Int) {
            binding.article = articleVideoModel
            binding.executePendingBindings()
            // When imageUrl has no entries, coverImage is still handed to loadUrl with this
            // initial value, whereas the banner holder skips the call in that case.
            var mainImageUrl = ""
            if (articleVideoModel.imageUrl.size > 0) {
                mainImageUrl = articleVideoModel.imageUrl[0]
            }
            ImageLoader.getInstance().loadUrl(binding.coverImage, mainImageUrl)
            // badgeImage always takes btmImage, whatever the cover list holds.
            ImageLoader.getInstance().loadUrl(binding.badgeImage, articleVideoModel.btmImage)
            binding.container.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (itemClickListener != null) {
                        itemClickListener!!.onItemClick(view, position)
                    }
                }
            })
        }
    }

    /*三张图*/
    inner class ArticleListThreeViewHolder(viewBinding: ItemArticleListThreeLayoutBinding)
        : RecyclerView.ViewHolder(viewBinding.root) {
        var binding: ItemArticleListThreeLayoutBinding = viewBinding

        fun bind(articleVideoModel: ArticleVideoModel, position: Int) {
            binding.article = articleVideoModel
            binding.executePendingBindings()

            // No URL loads nothing, one URL fills coverOne, and two URLs fill coverOne and coverTwo.
            // Three or more read indices 0 to 2. For example, 5 URLs load only the first three.
            val length = articleVideoModel.imageUrl.size
            when (length) {
                0 -> {}
                1 -> ImageLoader.getInstance().loadUrl(binding.coverOne, articleVideoModel.imageUrl[0])
                2 -> {
                    ImageLoader.getInstance().loadUrl(binding.coverOne, articleVideoModel.imageUrl[0])
                    ImageLoader.getInstance().loadUrl(binding.coverTwo, articleVideoModel.imageUrl[1])
                }
                else -> {
                    ImageLoader.getInstance().loadUrl(binding.coverOne, articleVideoModel.imageUrl[0])
                    ImageLoader.getInstance().loadUrl(binding.coverTwo, articleVideoModel.imageUrl[1])
                    ImageLoader.getInstance().loadUrl(binding.coverThree, articleVideoModel.imageUrl[2])
                }
            }

            // The badge loads after the covers for every list length, zero included.
            ImageLoader.getInstance().loadUrl(binding.badgeImage, articleVideoModel.btmImage)
            binding.container.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (itemClickListener != null) {
                        itemClickListener!!.onItemClick(view, position)
                    }
                }
            })
        }
    }

    /*空布局*/
    inner class ArticleListEmptyViewHolder(viewBinding: ItemEmptyLayoutBinding)
        : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * onCreateViewHolder calls this for every layout, so the first row created is what builds the
     * inflater.
     */
    fun getInflater():LayoutInflater{
        return inflaterLazy.value
    }

}
