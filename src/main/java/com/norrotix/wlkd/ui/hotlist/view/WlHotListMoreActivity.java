/*
 * Runs the "more" version of the two-tab hot-list screen, swapping a hot-more fragment and a
 * zf-more fragment in one container. onAfterCreate reads the starting tab from the launching
 * intent's selectIndex extra into selectedIndex, then initDefaultTab applies it. Tab clicks
 * restyle both tab backgrounds, toggle the matching update-time label and pass a fragment class
 * name to switchFragment, which tracks the visible fragment in showFragment. Observers from
 * initDataObserver route request failures to SchemeHandler and write each list's update time into
 * its label.
 */
package com.norrotix.wlkd.ui.hotlist.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.norrotix.wlkd.R;
import com.norrotix.wlkd.base.view.BaseLifeCycleActivity;
import com.norrotix.wlkd.data.WlRequestFailedResult;
import com.norrotix.wlkd.data.model.WlHotListUpdateTimeModel;
import com.norrotix.wlkd.databinding.ActivityWlHotListMoreBinding;
import com.norrotix.wlkd.ui.hotlist.fragment.view.WlHotListMoreFragment;
import com.norrotix.wlkd.ui.hotlist.fragment.view.WlZfListMoreFragment;
import com.norrotix.wlkd.ui.hotlist.viewmodel.WlHotListMoreViewModel;

import app.common.SchemeHandler;
import app.common.ToastUtils;

public final class WlHotListMoreActivity extends BaseLifeCycleActivity<WlHotListMoreViewModel, ActivityWlHotListMoreBinding> {
    /**
     * The starting tab: 0 selects the hot tab and any other value selects the zf tab. It is read
     * once at creation, and tab clicks do not change it.
     */
    public int selectedIndex;
    /**
     * The visible fragment as tracked by switchFragment. It is null until the first switch, and
     * again after a failed creation.
     */
    public Fragment showFragment;

    @Override
    public void initDataObserver() {
        super.initDataObserver();
        // Both observers use this activity as the lifecycle owner, so delivery follows its
        // lifecycle.
        getMViewModel().getRequestFailed().observe(this, new Observer<WlRequestFailedResult>() {
            @Override
            public void onChanged(WlRequestFailedResult wlRequestFailedResult) {
                // The action and message go to SchemeHandler as they are, with no handling here.
                SchemeHandler.INSTANCE.handleScheme(WlHotListMoreActivity.this, wlRequestFailedResult.getAction(), wlRequestFailedResult.getMsgDesc());
            }
        });
        getMViewModel().getUpdateTime().observe(this, new Observer<WlHotListUpdateTimeModel>() {
            @Override
            public void onChanged(WlHotListUpdateTimeModel wlHotListUpdateTimeModel) {
                // type 801 is the hot list tab, 802 the zf list tab
                if ("801".equals(wlHotListUpdateTimeModel.getTypeId())) {
                    // Each label gets its time even while its tab is hidden, so the time is
                    // current once that tab is shown. Any other type id is dropped.
                    getMDataBinding().wlListHotMoreUpdateTime.setText(wlHotListUpdateTimeModel.getUpdateTime());
                } else if ("802".equals(wlHotListUpdateTimeModel.getTypeId())) {
                    getMDataBinding().wlListZfMoreUpdateTime.setText(wlHotListUpdateTimeModel.getUpdateTime());
                }
            }
        });
    }

    @Override
    public boolean isNeedSwipeBack() {
        return true;
    }

    @Override
    public int getLayoutView() {
        return R.layout.activity_wl_hot_list_more;
    }

    @Override
    public void onAfterCreate(Bundle bundle) {
        super.onAfterCreate(bundle);
        initStatusBarWithFit(R.color.color_white, false);
        Intent currentIntent = getIntent();
        // If there is no intent or no extra, selectedIndex stays 0 and the hot tab opens.
        if (currentIntent != null) {
            selectedIndex = currentIntent.getIntExtra("selectIndex", 0);
        }
        getMDataBinding().hotListMoreNavBackView.setVisibility(View.VISIBLE);
        getMDataBinding().hotListMoreNavBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WlHotListMoreActivity.this.finish();
            }
        });
        // Unlike the main screen, tab clicks here record the chosen tab nowhere. They only restyle
        // the tabs and switch the fragment.
        getMDataBinding().wlListHotMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getMDataBinding().wlListHotMoreLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_hot_list_left_selected, null));
                getMDataBinding().wlListZfMoreLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_hot_list_right_normal, null));
                getMDataBinding().wlListHotMoreUpdateTime.setVisibility(View.VISIBLE);
                getMDataBinding().wlListZfMoreUpdateTime.setVisibility(View.GONE);
                switchFragment(WlHotListMoreFragment.class.getName());
            }
        });
        getMDataBinding().wlListZfMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getMDataBinding().wlListHotMoreLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_hot_list_left_normal, null));
                getMDataBinding().wlListZfMoreLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_hot_list_right_selected, null));
                getMDataBinding().wlListHotMoreUpdateTime.setVisibility(View.GONE);
                getMDataBinding().wlListZfMoreUpdateTime.setVisibility(View.VISIBLE);
                switchFragment(WlZfListMoreFragment.class.getName());
            }
        });
        // This must follow the intent read above, because the branch it takes depends on
        // selectedIndex.
        initDefaultTab();
    }

    public final void initDefaultTab() {
        // Example: an extra of 1 skips this branch and shows the zf tab. An extra of 0, or none,
        // shows the hot tab and returns early.
        if (selectedIndex == 0) {
            getMDataBinding().wlListHotMoreLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_hot_list_left_selected, null));
            getMDataBinding().wlListZfMoreLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_hot_list_right_normal, null));
            getMDataBinding().wlListHotMoreUpdateTime.setVisibility(View.VISIBLE);
            getMDataBinding().wlListZfMoreUpdateTime.setVisibility(View.GONE);
            switchFragment(WlHotListMoreFragment.class.getName());
            return;
        }
        // Any nonzero index, including negative values, ends up here.
        getMDataBinding().wlListHotMoreLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_hot_list_left_normal, null));
        getMDataBinding().wlListZfMoreLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_hot_list_right_selected, null));
        getMDataBinding().wlListHotMoreUpdateTime.setVisibility(View.GONE);
        getMDataBinding().wlListZfMoreUpdateTime.setVisibility(View.VISIBLE);
        String name2 = WlZfListMoreFragment.class.getName();
        switchFragment(name2);
    }

    // Hides the current fragment and shows the one tagged with the class name, creating it if needed.
    public final void switchFragment(String str) {
        try {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            // With nothing tracked, every fragment the manager holds is hidden. This also covers
            // the case after a failed creation left showFragment null.
            if (showFragment != null) {
                beginTransaction.hide(showFragment);
            } else {
                // After a recreation the restored fragments keep their shown state, so all are hidden.
                for (Fragment restored : getSupportFragmentManager().getFragments()) {
                    beginTransaction.hide(restored);
                }
            }
            // The tag is the class name, so each class has at most one fragment added through this
            // method, and that fragment is reused later. Selecting the tab that is already shown
            // hides and re-shows the same fragment, and it ends up shown.
            Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag(str);
            showFragment = findFragmentByTag;
            if (findFragmentByTag != null) {
                beginTransaction.show(showFragment);
            } else {
                // This needs a public no-argument constructor. If the lookup or construction
                // throws, the catch below logs it and nothing is committed.
                Object newInstance = Class.forName(str).newInstance();
                // An object that is not a Fragment is treated as null, so the user gets a toast
                // and showFragment stays null.
                if (!(newInstance instanceof Fragment)) {
                    newInstance = null;
                }
                Fragment fragment3 = (Fragment) newInstance;
                showFragment = fragment3;
                if (fragment3 != null) {
                    beginTransaction.add(R.id.hot_list_more_layout, showFragment, str);
                } else {
                    ToastUtils.show("获取页面失败...请重新打开app");
                }
            }
            // Using commitAllowingStateLoss avoids an exception when a switch happens after state
            // saving. The switch may then be missing after restore.
            beginTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
