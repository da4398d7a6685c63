/*
 * Bottom-anchored share sheet. onCreateView drops the title bar and inflates the layout, onStart
 * stretches the window to the screen size from DimenUtils, and onViewCreated wires four click
 * targets. The two share targets pass a fixed string to ShareListener.onShare before closing; the
 * other two only close.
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
import app.common.DimenUtils
import com.norrotix.wlkd.R
import com.norrotix.wlkd.databinding.DialogPosterShareLayoutBinding

/**
 * 海报分享弹窗: 微信好友 ("weixin") or 朋友圈 ("timeline"); the choice goes to callback and the
 * dialog closes. A tap outside the sheet or on cancel only closes it.
 */
class PosterShareDialog : DialogFragment() {

    private var dialog: Dialog? = null
    private lateinit var mDataBinding: DialogPosterShareLayoutBinding

    /**
     * Public and optional; assign it before the user taps, or the share buttons only close the
     * sheet.
     */
    var callback: ShareListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog = getDialog()
        if (dialog != null) dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_poster_share_layout, container, false)
        return mDataBinding.root
    }

    override fun onStart() {
        super.onStart()
        // dialog is the reference kept in onCreateView; both it and its window are checked because
        // either can be null.
        if (dialog != null) {
            val window = dialog!!.window
            if (window != null) {
                val layoutParams = window.attributes
                layoutParams.gravity = Gravity.BOTTOM
                // With both sizes set to the screen, the window covers the whole display rather
                // than wrapping the sheet.
                layoutParams.width = DimenUtils.getScreenWidth()
                layoutParams.height = DimenUtils.getScreenHeight()
                window.attributes = layoutParams
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDataBinding.shareWxView.setOnClickListener {
            // onShare receives the raw target string, so listeners must compare it against
            // "weixin" and "timeline" exactly.
            callback?.onShare("weixin")
            dismissAllowingStateLoss()
        }
        mDataBinding.shareTimelineView.setOnClickListener {
            callback?.onShare("timeline")
            dismissAllowingStateLoss()
        }
        mDataBinding.cancelView.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mDataBinding.rootLayout.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    interface ShareListener {
        fun onShare(shareTarget: String)
    }
}
