/*
 * Abstract fragment base that fixes the order of set-up. A subclass names its layout through
 * getLayoutId and does its view work in initView, which onViewCreated calls once the view exists.
 */
package com.norrotix.wlkd.base.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.common.StatusBarUtils;

/**
 * Base of the app's fragments: the layout to show and the set-up once its view exists.
 */
public abstract class BaseFragment extends Fragment {

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Empty by default, so a subclass with nothing to set up need not override it.
     */
    public void initView(@NonNull View view) {
    }

    /**
     * Sizes a placeholder view to the status bar height at full width, as BaseActivity's
     * setStatusBar does. A null view is ignored.
     */
    public void setStatusBar(@Nullable View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view without layout params is left unchanged.
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = StatusBarUtils.getStatusBarHeight();
            view.setLayoutParams(lp);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass call each time the fragment's view is created, so it can run
        // more than once over the fragment's life.
        initView(view);
    }
}
