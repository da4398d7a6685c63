/*
 * Gives a subclass activity the swipe-back gesture. The layout is built in onCreate and attached
 * in onPostCreate, which runs after the subclass's onCreate, so the subclass's content is what
 * gets wrapped.
 */
package com.norrotix.wlkd.widget.swipe.app;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.norrotix.wlkd.widget.swipe.SwipeBackLayout;

/**
 * An activity whose content can be swiped away from an edge (see SwipeBackLayout).
 */
public class SwipeBackActivity extends AppCompatActivity {

    private SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackLayout.attachToActivity(this);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        // Only switches touch handling; the content stays inside the layout.
        swipeBackLayout.setEnableGesture(enable);
    }
}
