/*
 * Full-window dialog that shows a four-column grid of category names and reports the tapped index.
 * onCreate reads the tab type from the arguments, and onCreateView inflates the layout and keeps
 * the Dialog for onStart to size. onViewCreated refills types and attaches the adapter, which
 * reads types and mSelectListener from the enclosing fragment.
 */
package com.norrotix.wlkd.widget.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConfig
import com.norrotix.wlkd.R
import com.norrotix.wlkd.databinding.DialogArticleVideoTitleTypeManagerLayoutBinding
import com.norrotix.wlkd.databinding.ItemChannelModifyMyLayoutBinding
import com.norrotix.wlkd.net.response.ArticleTypeTitleResponse

/**
 * Lists every category of one tab, as AppConfig last saved them: argument "title" 0 for the
 * article categories, 1 for the video ones. A tap reports the category's position and dismisses.
 */
class ChannelManagerDialog : DialogFragment() {

    private var dialog: Dialog? = null
    private lateinit var mDataBinding: DialogArticleVideoTitleTypeManagerLayoutBinding
    private var titleType = 0
    private val types = mutableListOf<ArticleTypeTitleResponse.TypesBean>()
    var mSelectListener: SelectListener? = null

    fun setCallback(listener: SelectListener) {
        this.mSelectListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument, or a value that is not an Int, gives 0.
            titleType = it.getSerializable("title") as? Int ?: 0
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog = getDialog()
        // The title bar has to be dropped before the dialog's content is set, so this happens
        // here, ahead of returning the view.
        if (dialog != null) dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_article_video_title_type_manager_layout,
            container,
            false
        )
        return mDataBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The window params are rewritten at every start: the window is pinned to the top,
        // stretched to match the parent both ways, and given a transparent background so only the
        // layout's own drawing shows.
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.TOP
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is cleared first so that a recreated view does not append the same categories
        // twice; a null result from getTitleTypes leaves the list empty and the grid blank.
        types.clear()
        AppConfig.INSTANCE.getTitleTypes(titleType)?.let { types.addAll(it) }
        mDataBinding.closeText.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mDataBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        mDataBinding.recyclerView.adapter = ChannelAdapter()
    }

    private inner class ChannelAdapter : RecyclerView.Adapter<ChannelHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelHolder {
            val binding: ItemChannelModifyMyLayoutBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_channel_modify_my_layout,
                parent,
                false
            )
            return ChannelHolder(binding)
        }

        override fun getItemCount(): Int = types.size

        override fun onBindViewHolder(holder: ChannelHolder, position: Int) {
            // executePendingBindings writes the text in this pass rather than on the next frame,
            // so the reused row is correct when it is laid out.
            holder.binding.setText(types[position].typename)
            holder.binding.executePendingBindings()
            holder.binding.rootLayout.setOnClickListener {
                // The position is the one captured at bind time. The listener runs before the
                // dialog closes, and with no listener a tap only closes it.
                mSelectListener?.onItemSelected(position)
                dismissAllowingStateLoss()
            }
        }
    }

    private class ChannelHolder(val binding: ItemChannelModifyMyLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface SelectListener {
        fun onItemSelected(position: Int)
    }
}
