/*
 * Shows the about screen, with the shared navigation header set to a back button that closes it
 * and a fixed title. The base class asks for the layout through getLayoutView, then calls
 * onAfterCreate, which sets up the status bar and the header.
 */
package com.norrotix.wlkd.ui.setting.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norrotix.wlkd.R;
import com.norrotix.wlkd.base.view.BaseLifeCycleActivity;
import com.norrotix.wlkd.base.viewmodel.EmptyViewModel;
import com.norrotix.wlkd.databinding.ActivityAboutUsBinding;

/**
 * 关于我们
 */
public final class AboutUsActivity extends BaseLifeCycleActivity<EmptyViewModel, ActivityAboutUsBinding> {

    public LinearLayout mNavBackView;

    public TextView mNavTitleView;

    @Override
    public int getLayoutView() {
        return R.layout.activity_about_us;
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
        // The status bar setup is applied against the content view from the binding.
        setStatusBar(getMDataBinding().contentView);

        // The header views come from an included shared layout, so they are looked up by id on the
        // root view and not read as binding fields.
        mNavBackView = getMDataBinding().getRoot().findViewById(R.id.base_nav_back_layout);
        mNavTitleView = getMDataBinding().getRoot().findViewById(R.id.base_nav_title_view);
        mNavBackView.setVisibility(View.VISIBLE);
        mNavBackView.setOnClickListener(view -> {
            finish();
        });
        mNavTitleView.setText("关于我们");
    }
}
