/*
 * A centered confirm and cancel dialog fragment showing a message passed in its arguments under
 * common_content. The message is read in onCreate, and the binding is inflated in onCreateView.
 * onViewCreated then fills and wires the binding, and onStart sizes the window, so each step
 * relies on the one before it. Both buttons call the optional ActionListener first and then
 * dismiss the fragment.
 */
package com.norrotix.wlkd.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.common.DimenUtils;
import app.lifecycle.ActionListener;

import com.norrotix.wlkd.R;
import com.norrotix.wlkd.databinding.DialogWlCommonLayoutBinding;

public final class WlCommonDialog extends DialogFragment {
    public Dialog dialog;
    /**
     * Set only through setCallback; as a plain field it is not kept in the arguments, so it is not
     * restored if the fragment is recreated.
     */
    public ActionListener callback;
    public DialogWlCommonLayoutBinding mDataBinding;
    public String content = "";

    
    public final void setCallback(ActionListener callback) {
        this.callback = callback;
    }

    @Override 
    public void  onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments or a missing key leave content as the empty string, so setMessage
        // never receives null.
        Bundle intentData = getArguments();
        if (intentData != null) {
            this.content = intentData.getString("common_content");
            if (this.content == null) {
                this.content = "";
            }
        }
    }


    @Override
    public View  onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is null when the fragment is not shown as a dialog. The no-title request has
        // to come before the dialog's content is set, which DialogFragment does only after this
        // view is returned.
        dialog = getDialog();
        if (getDialog() != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题
        }
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_wl_common_layout, container, false);
        return mDataBinding.getRoot();
    }

    @Override 
    public void  onStart() {
        super.onStart();
        // Reads the field stored in onCreateView, so the window is not sized if no dialog existed
        // then.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams windowlp = window.getAttributes();
                windowlp.gravity = Gravity.CENTER;
                // 300 dp is converted to pixels for the screen density, and the height follows the
                // content.
                windowlp.width = DimenUtils.dpToPx(300);
                windowlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(windowlp);
                //去掉Dialog默认的padding
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }


    @Override 
    public void  onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mDataBinding was assigned in onCreateView, which always runs before this method.
        mDataBinding.setMessage(this.content);
        mDataBinding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override 
            public final void  onClick(View it) {
                // The listener is read at click time, so setCallback may still be called after the
                // dialog is shown; with none set, the button only dismisses.
                ActionListener callback = WlCommonDialog.this.callback;
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();
            }
        });
        mDataBinding.confirmText.setOnClickListener(new View.OnClickListener() {
            @Override 
            public final void  onClick(View it) {
                ActionListener callback = WlCommonDialog.this.callback;
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
            }
        });
    }
}
