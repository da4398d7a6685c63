/*
 * Shows the signed-in user's avatar, nickname and phone number, all taken from WlUserManager.
 * onAfterCreate runs once: it sets up the header, loads the avatar and wires the phone row.
 * onResume refreshes the name and phone text each time the screen returns to the foreground, so a
 * number bound on another screen appears when the user comes back. The phone row's click handler
 * relies on the text that onResume writes: only the unbound marker text opens phone binding.
 */
package com.norrotix.wlkd.ui.setting.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norrotix.wlkd.R;
import com.norrotix.wlkd.base.view.BaseLifeCycleActivity;
import com.norrotix.wlkd.data.WlUserManager;
import com.norrotix.wlkd.databinding.ActivityUserInfoBinding;
import com.norrotix.wlkd.ui.setting.viewmodel.SettingViewModel;

import app.common.ImageLoader;
import app.common.Navigator;

/**
 * 用户信息
 */
public final class UserInfoActivity extends BaseLifeCycleActivity<SettingViewModel, ActivityUserInfoBinding> {

    public LinearLayout mNavBackView;

    public TextView mNavTitleView;

    @Override
    public int getLayoutView() {
        return R.layout.activity_user_info;
    }

    @Override
    public boolean isNeedSwipeBack() {
        return true;
    }

    @Override
    public void initDataObserver() {
        super.initDataObserver();
    }

    @Override
    public void onAfterCreate(@Nullable Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);

        initStatusBarWithFit(R.color.white, false);
        setStatusBar(getMDataBinding().divider);

        mNavBackView = getMDataBinding().getRoot().findViewById(R.id.base_nav_back_layout);
        mNavTitleView = getMDataBinding().getRoot().findViewById(R.id.base_nav_title_view);
        mNavBackView.setVisibility(View.VISIBLE);
        mNavBackView.setOnClickListener(view -> {
            finish();
        });

        mNavTitleView.setText("用户信息");

        String picUrl = WlUserManager.INSTANCE.getUserAvatar();
        // An empty avatar URL skips loading, so whatever image the layout provides stays in place.
        boolean needUserAvatar = picUrl.length() > 0;
        if (needUserAvatar) {
            ImageLoader.getInstance().loadUrl(getMDataBinding().avatarImage, picUrl);
        }
        getMDataBinding().userInfoPhoneTextView.setOnClickListener(view -> {
            TextView userInfoPhoneTextView = getMDataBinding().userInfoPhoneTextView;
            String textContent = userInfoPhoneTextView.getText().toString();
            // onResume writes "未绑定>>" when no phone is stored, so this check makes a tap open
            // binding only in that case; a masked or plain number does nothing.
            if (textContent.contains("未绑定")) {
                Navigator.INSTANCE.openBindPhone(this);
            }
        });
    }

    /**
     * The phone text is rebuilt on every resume and is not set once, so the click check above
     * always sees the current state.
     */
    @Override
    public void onResume() {
        super.onResume();

        TextView userInfoNickTextView = getMDataBinding().userInfoNickTextView;
        userInfoNickTextView.setText(String.valueOf(WlUserManager.INSTANCE.getUserName()));

        String phoneNumber = WlUserManager.INSTANCE.getUserMobilePhone();
        if (phoneNumber.length() == 0) {
            TextView userInfoPhoneTextView = getMDataBinding().userInfoPhoneTextView;
            userInfoPhoneTextView.setText("未绑定>>");
        } else {
            // Numbers longer than 10 characters have characters 3 to 6 masked, for example
            // 13812345678 becomes 138****5678. Shorter numbers show as they are.
            if (phoneNumber.length() > 10) {
                StringBuilder sb = new StringBuilder(phoneNumber);
                // Indices 3 to 6 are replaced by four asterisks, so the length stays the same.
                sb.replace(3, 7, "****");
                TextView userInfoPhoneTextView = getMDataBinding().userInfoPhoneTextView;
                userInfoPhoneTextView.setText(sb.toString());
            } else {
                getMDataBinding().userInfoPhoneTextView.setText(phoneNumber);
            }
        }
    }
}
