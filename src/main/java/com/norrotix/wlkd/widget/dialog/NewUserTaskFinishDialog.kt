/*
 * Dialog that displays taskDesc through the binding's money variable and closes on confirm.
 * setCallback must be called before the dialog is dismissed, because onDismiss reads callback at
 * that point. onStart clears the window background and onCreateView drops the title bar.
 */
package com.norrotix.wlkd.widget.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.norrotix.wlkd.R
import com.norrotix.wlkd.databinding.DialogNewUserTaskFinishLayoutBinding

/**
 * Shows the amount (taskDesc) of the new-user red packet just received. However it is closed, the
 * callback's close runs once it is gone.
 */
class NewUserTaskFinishDialog(private val taskDesc: String) : DialogFragment() {

    /**
     * Captured in onCreateView so that onStart can reach the window.
     */
    private var dialog: Dialog? = null
    private lateinit var mDataBinding: DialogNewUserTaskFinishLayoutBinding
    /**
     * Optional; null means a dismissal notifies nobody.
     */
    private var callback: CloseListener? = null

    fun setCallback(closeListener: CloseListener) {
        this.callback = closeListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog = getDialog()
        if (dialog != null) dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_new_user_task_finish_layout, container, false)
        return mDataBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The amount string is shown as given, with no formatting in this class.
        mDataBinding.setMoney(taskDesc)
        mDataBinding.confirmText.setOnClickListener {
            // dismissAllowingStateLoss also works after the host has saved its state, and it still
            // leads to onDismiss below.
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // super.onDismiss runs first, so close is called after the fragment's own dismissal work.
        callback?.close()
    }

    interface CloseListener {
        fun close()
    }
}
