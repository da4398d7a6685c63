/*
 * Activity base that runs its set-up from BaseActivity's after-init callback: it registers with
 * the default EventBus when the subclass opts in, then calls onAfterCreate, which by default calls
 * initDataObserver. onDestroy unregisters under the same condition.
 */
package com.norrotix.wlkd.base.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrotix.wlkd.base.viewmodel.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseLifeCycleActivity<VM extends BaseViewModel<?>,DB extends ViewDataBinding> extends BaseActivity<VM,DB> {
    public void onAfterCreate(@Nullable Bundle savedInstanceState) {
        initDataObserver();
    }

    public void initDataObserver() {
    }

    /**
     * Override to return true to subscribe; the same check runs again in onDestroy, so the result
     * should not change during the activity's life.
     */
    public boolean isNeedEventBus() {
        return false;
    }

    @Override
    public void onBaseAfterInit(@Nullable Bundle savedInstanceState) {
        // EventBus throws if an object registers twice, hence the isRegistered guard.
        if(isNeedEventBus()&&!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        onAfterCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(isNeedEventBus()&&EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
