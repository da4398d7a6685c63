/*
 * Shows the privacy settings screen, whose single switch reflects and edits the stored
 * recommendation setting in AppConfig. onAfterCreate builds the header the same way as the other
 * settings screens. It then reads the stored value into the switch. Only after that does it attach
 * the shared listener, which writes every later toggle back to the config.
 */
package com.norrotix.wlkd.ui.setting.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norrotix.wlkd.R;
import com.norrotix.wlkd.base.view.BaseLifeCycleActivity;
import com.norrotix.wlkd.databinding.ActivityPrivacySettingBinding;
import com.norrotix.wlkd.ui.setting.viewmodel.SettingViewModel;

import app.common.AppConfig;

/**
 * 隐私设置
 */
public final class PrivacySettingActivity extends BaseLifeCycleActivity<SettingViewModel, ActivityPrivacySettingBinding> {

    public LinearLayout mNavBackView;

    public TextView mNavTitleView;

    @Override
    public int getLayoutView() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    public boolean isNeedSwipeBack() {
        return true;
    }

    @Override
    public void onAfterCreate(@Nullable Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);

        initStatusBarWithFit(R.color.white, false);
        setStatusBar(getMDataBinding().dividerView);

        mNavBackView = getMDataBinding().getRoot().findViewById(R.id.base_nav_back_layout);
        mNavTitleView = getMDataBinding().getRoot().findViewById(R.id.base_nav_title_view);
        mNavBackView.setVisibility(View.VISIBLE);
        mNavBackView.setOnClickListener(view -> {
            finish();
        });

        mNavTitleView.setText("隐私设置");
        // The switch starts checked only when the stored value equals 1, and any other stored
        // value shows it unchecked.
        getMDataBinding().settingRecommendationSwitchView.setChecked(1 == AppConfig.INSTANCE.getRecommendationSettings());
        // The listener is attached after setChecked, so the initial state does not trigger a write
        // back to AppConfig; changes are stored only once the user toggles the switch.
        getMDataBinding().settingRecommendationSwitchView.setOnCheckedChangeListener(RecommendationSwitchListener.instance);
    }

}
