/*
 * A full-screen, transparent, untitled dialog fragment that shows a SharePopModel read from its
 * arguments under the key "data" and closes on a tap of its root layout. onCreate reads the model,
 * and onCreateView inflates the data-binding layout and caches the platform dialog. onViewCreated
 * binds the model and wires the tap, and onStart sizes the window. Closing through
 * dismissAllowingStateLoss also notifies the optional CloseCallback.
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
import com.norrotix.wlkd.data.model.SharePopModel
import com.norrotix.wlkd.databinding.DialogFastShareLayoutBinding

class FastShareDialog : DialogFragment() {

    private var dialog: Dialog? = null
    private lateinit var mDataBinding: DialogFastShareLayoutBinding
    /**
     * Arguments carrying "data" must be set before the dialog is shown, otherwise the lateinit
     * read in onViewCreated throws.
     */
    private lateinit var mData : SharePopModel




    fun setCloseCallback(closeCallback: CloseCallback) {
        this.closeCallback = closeCallback
    }

    private var closeCallback : CloseCallback? = null

    /**
     * The callback runs after the fragment's own dismissal, and only when dismissal goes through
     * this method, as the root-layout tap does.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        closeCallback?.close()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mData = it.getSerializable("data") as SharePopModel
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Cached because onStart reaches the window through this field; DialogFragment has already
        // created its dialog by the time onCreateView runs.
        dialog = getDialog()
        // Has to happen before the dialog's content view is set, which the fragment does after
        // onCreateView returns.
        if (dialog != null) dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_fast_share_layout, container, false)
        return mDataBinding.root
    }


    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val window = dialog!!.window
            if (window != null) {
                val layoutParams = window.attributes
                layoutParams.gravity = Gravity.CENTER
                // The window is stretched to the whole screen, and the transparent background
                // below removes the default dialog frame so only the layout shows.
                layoutParams.width = DimenUtils.getScreenWidth()//宽高可设置具体大小
                layoutParams.height = DimenUtils.getScreenHeight()
                window.attributes = layoutParams
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDataBinding.setModel(mData)
        mDataBinding.rootLayout.setOnClickListener {
            this@FastShareDialog.dismissAllowingStateLoss()
        }
    }

    interface CloseCallback {
        fun close()
    }


}
