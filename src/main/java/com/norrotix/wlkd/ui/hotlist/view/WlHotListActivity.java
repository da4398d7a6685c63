/*
 * Runs a two-tab screen that swaps a hot-list fragment and a zf-list fragment inside one
 * container, each tab with its own update-time label. onAfterCreate wires the back button, both
 * tab buttons and the title, then calls initDefaultTab so the hot tab is shown first. Each tab
 * click restyles both tab backgrounds, toggles which update-time label is visible, records the tab
 * in currentTab and passes a fragment class name to switchFragment. switchFragment keeps
 * showFragment pointing at the visible fragment. Observers registered in initDataObserver send
 * request failures to SchemeHandler and write each list's update time into its label.
 */
package com.norrotix.wlkd.ui.hotlist.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.norrotix.wlkd.R;
import com.norrotix.wlkd.base.view.BaseLifeCycleActivity;
import com.norrotix.wlkd.data.WlRequestFailedResult;
import com.norrotix.wlkd.data.model.WlHotListUpdateTimeModel;
import com.norrotix.wlkd.databinding.ActivityWlHotListBinding;
import com.norrotix.wlkd.ui.hotlist.fragment.view.WlHotListFragment;
import com.norrotix.wlkd.ui.hotlist.fragment.view.WlZfListFragment;
import com.norrotix.wlkd.ui.hotlist.viewmodel.WlHotListViewModel;

import app.common.Navigator;
import app.common.SchemeHandler;
import app.common.ToastUtils;

public final class WlHotListActivity extends BaseLifeCycleActivity<WlHotListViewModel, ActivityWlHotListBinding> {
    public LinearLayout navBackView;
    public TextView navTitleView;
    /**
     * The fragment switchFragment last showed or added. It is null before the first switch and
     * after a failed creation; the next switch then hides every fragment the manager holds.
     */
    public Fragment showFragment;
    /**
     * 0 for the hot tab and 1 for the zf tab. It starts at 0, which matches the tab that
     * initDefaultTab selects.
     */
    public int currentTab;

    @Override
    public void initDataObserver() {
        super.initDataObserver();
        // Both observers are registered with this activity as the lifecycle owner, so delivery is
        // tied to its lifecycle.
        getMViewModel().getRequestFailed().observe(this, new Observer<WlRequestFailedResult>() {
            @Override
            public void onChanged(WlRequestFailedResult wlRequestFailedResult) {
                // The failure's action and message are passed to SchemeHandler as they are; the
                // activity does not inspect them.
                SchemeHandler.INSTANCE.handleScheme(WlHotListActivity.this, wlRequestFailedResult.getAction(), wlRequestFailedResult.getMsgDesc());
            }
        });
        getMViewModel().getUpdateTime().observe(this, new Observer<WlHotListUpdateTimeModel>() {
            @Override
            public void onChanged(WlHotListUpdateTimeModel wlHotListUpdateTimeModel) {
                // type 801 is the hot list tab, 802 the zf list tab
                if ("801".equals(wlHotListUpdateTimeModel.getTypeId())) {
                    // Both labels are updated whichever tab is visible, so switching tabs shows
                    // the latest time already received. Type ids other than the two checked are
                    // ignored.
                    getMDataBinding().wlListHotUpdateTime.setText(wlHotListUpdateTimeModel.getUpdateTime());
                } else if ("802".equals(wlHotListUpdateTimeModel.getTypeId())) {
                    getMDataBinding().wlListZfUpdateTime.setText(wlHotListUpdateTimeModel.getUpdateTime());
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
        return R.layout.activity_wl_hot_list;
    }

    @Override
    public void onAfterCreate(Bundle bundle) {
        super.onAfterCreate(bundle);
        initStatusBarWithFit(R.color.color_white, false);
        setStatusBar(getMDataBinding().dividerView);
        navBackView = getMDataBinding().getRoot().findViewById(R.id.base_nav_back_layout);
        navTitleView = getMDataBinding().getRoot().findViewById(R.id.base_nav_title_view);
        navBackView.setVisibility(View.VISIBLE);
        navTitleView.setText("热榜列表");
        navBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WlHotListActivity.this.finish();
            }
        });
        getMDataBinding().wlListHotLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Setting currentTab here means a later title tap passes 0, the hot tab, to the
                // more screen.
                currentTab = 0;
                getMDataBinding().wlListHotLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_hot_list_left_selected, null));
                getMDataBinding().wlListZfLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_hot_list_right_normal, null));
                getMDataBinding().wlListHotUpdateTime.setVisibility(View.VISIBLE);
                getMDataBinding().wlListZfUpdateTime.setVisibility(View.GONE);
                switchFragment(WlHotListFragment.class.getName());
            }
        });
        getMDataBinding().wlListZfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                currentTab = 1;
                getMDataBinding().wlListHotLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_hot_list_left_normal, null));
                getMDataBinding().wlListZfLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_hot_list_right_selected, null));
                getMDataBinding().wlListHotUpdateTime.setVisibility(View.GONE);
                getMDataBinding().wlListZfUpdateTime.setVisibility(View.VISIBLE);
                switchFragment(WlZfListFragment.class.getName());
            }
        });
        // A title tap opens the more screen and passes the index of the tab now selected.
        getMDataBinding().titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Navigator.INSTANCE.openWlHotListMore(WlHotListActivity.this, currentTab);
            }
        });
        // This runs after the listeners are attached. It does not touch currentTab, which is still
        // 0 on a fresh activity.
        initDefaultTab();
    }

    /**
     * Applies the same styling and switch as a hot tab click, but leaves currentTab unchanged.
     */
    public final void initDefaultTab() {
        getMDataBinding().wlListHotLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_hot_list_left_selected, null));
        getMDataBinding().wlListZfLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_hot_list_right_normal, null));
        getMDataBinding().wlListHotUpdateTime.setVisibility(View.VISIBLE);
        getMDataBinding().wlListZfUpdateTime.setVisibility(View.GONE);
        switchFragment(WlHotListFragment.class.getName());
    }

    // Hides the current fragment and shows the one tagged with the class name, creating it if needed.
    public final void switchFragment(String str) {
        try {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            // Normally only the tracked fragment is hidden. When nothing is tracked, for example
            // after a failed creation, every fragment is hidden instead.
            if (showFragment != null) {
                beginTransaction.hide(showFragment);
            } else {
                // After a recreation the restored fragments keep their shown state, so all are hidden.
                for (Fragment restored : getSupportFragmentManager().getFragments()) {
                    beginTransaction.hide(restored);
                }
            }
            // Fragments are tagged with their class name, so a fragment already added is reused
            // with its state instead of being rebuilt. Re-selecting the visible tab hides and then
            // shows the same fragment in one transaction, so it stays shown.
            Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag(str);
            showFragment = findFragmentByTag;
            if (findFragmentByTag != null) {
                beginTransaction.show(showFragment);
            } else {
                // Reflection needs a public no-argument constructor. A missing class or a failed
                // construction throws; the exception is caught below and the transaction is never
                // committed.
                Object newInstance = Class.forName(str).newInstance();
                // An object that is not a Fragment becomes null, which leaves showFragment null
                // and shows a toast instead of adding anything.
                if (!(newInstance instanceof Fragment)) {
                    newInstance = null;
                }
                Fragment fragment3 = (Fragment) newInstance;
                showFragment = fragment3;
                if (fragment3 != null) {
                    beginTransaction.add(R.id.hot_list_layout, showFragment, str);
                } else {
                    ToastUtils.show("获取页面失败...请重新打开app");
                }
            }
            // commitAllowingStateLoss lets a switch made after state saving go through instead of
            // throwing, but the change may be lost on restore.
            beginTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
