/*
 * Fragment base that inflates its layout through data binding in onCreateView and keeps the
 * binding in mDataBinding. When isNeedEventBus returns true it stays registered with the default
 * EventBus from onCreate to onDestroy, so the subscription spans view recreation. lazyInit runs
 * once per view, on the first onResume while the fragment is not hidden, tracked by isLoaded and
 * reset in onDestroyView. initView calls initDataObserver.
 */
package com.norrotix.wlkd.base.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public abstract class BaseLifeCycleFragment extends BaseFragment{
    public ViewDataBinding mDataBinding;

    @NotNull
    public final ViewDataBinding getMDataBinding() {
        // Reading the binding before onCreateView has stored it throws
        // UninitializedPropertyAccessException instead of returning null.
        if(mDataBinding==null){
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        return mDataBinding;
    }

    public final void setMDataBinding(@NotNull ViewDataBinding mDataBinding) {
        Intrinsics.checkNotNullParameter( mDataBinding, "<set-?>");
        this.mDataBinding = mDataBinding;
    }

    /**
     * True once lazyInit has run for the current view.
     */
    private boolean isLoaded;
    @Override
    public void initView(@NonNull @NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        initDataObserver();
    }

    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        ViewDataBinding  binding = DataBindingUtil.inflate( inflater, this.getLayoutId(), container, false);
        Intrinsics.checkNotNullExpressionValue( binding, "DataBindingUtil.inflate(\u2026youtId(),container,false)");
        this.mDataBinding = binding;
        return this.getMDataBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that a recreated view triggers lazyInit again on its next resume.
        isLoaded = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(isNeedEventBus()&&!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(isNeedEventBus()&&EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment shown via hide/show does not receive onResume, so a fragment hidden at resume
        // time waits for a later resume before lazyInit runs.
        if(!isLoaded&&!isHidden()){
            lazyInit();
            isLoaded = true;
        }
    }

    public boolean isNeedEventBus(){
        return  false;
    }

    /**
     * Called at most once per created view, from onResume.
     */
    public abstract void lazyInit();

    /**
     * Called from initView, so subclasses register their observers there.
     */
    public abstract void  initDataObserver();
}
