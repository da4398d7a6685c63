/*
 * Centered dialog with cancel and confirm buttons, each of which forwards to the ActionListener in
 * callback and then closes. onCreateView inflates the layout and stores the binding that
 * onViewCreated later wires, and onStart sizes the window each time the dialog starts.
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
import com.norrotix.wlkd.databinding.DialogUserBindPhoneLayoutBinding;

/**
 * 提示用户先绑定手机号的弹窗
 */
public final class DialogUserBindPhone extends DialogFragment {
    /**
     * Public and optional; when it is null, both buttons only close the dialog.
     */
    public ActionListener callback;
    public DialogUserBindPhoneLayoutBinding mDataBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题
        }
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_user_bind_phone_layout, container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog and getWindow can both return null, so each is checked before the params are
        // set.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams windowlp = window.getAttributes();
                windowlp.gravity = Gravity.CENTER;
                // 300 is passed to DimenUtils.dpToPx, so the width follows screen density; the
                // height wraps the content.
                windowlp.width = DimenUtils.dpToPx(300);
                windowlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(windowlp);
                //去掉Dialog默认的padding
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback runs first and dismiss second. Both buttons keep this order, and dismiss
        // here is the variant that does not allow state loss.
        mDataBinding.cancelText.setOnClickListener(it -> {
            if (callback != null) {
                callback.onCancel();
            }
            dismiss();
        });
        // Confirm mirrors cancel, calling onConfirm instead of onCancel.
        mDataBinding.confirmText.setOnClickListener(it -> {
            if (callback != null) {
                callback.onConfirm();
            }
            dismiss();
        });
    }
}
