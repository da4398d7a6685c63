/*
 * Shows a list of strings as one-line text children of a ViewFlipper, one per item, and reports
 * taps with the tapped item's index. setItems rebuilds the children and stores each index in its
 * view's tag, which the click handler parses back before calling the current listener. As a
 * LifecycleObserver registered with a Lifecycle, it stops flipping on pause and restarts on
 * resume.
 */
package com.norrotix.wlkd.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.norrotix.wlkd.R;

import app.common.log.LogExt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class WlViewFlipper extends ViewFlipper implements LifecycleObserver {

    public List<String> items = new ArrayList<>();
    public boolean flipping;
    public ChildViewClickListener childViewClickListener;

    public WlViewFlipper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LogExt.mLogD(this, "TAG", "init");
    }

    /**
     * The views of earlier items are removed. An empty list replaces the items and adds no views.
     */
    public final void setItems(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The caller's list object itself is kept as items.
        items = list;
        removeAllViews();
        if (list.isEmpty()) {
            return;
        }
        int i = 0;
        // i counts in the same order the views are added, so child index and tag agree.
        for (String s : items) {
            TextView textView = new TextView(getContext());
            textView.setText(s);
            // The index is stored as a string and parsed back on click; for the third item the tag
            // is "2" and the listener gets position 2.
            textView.setTag(String.valueOf(i));
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.wl_app_text_light_color));
            textView.setTextSize(15F);
            // Children fill the flipper and their text is centred vertically within it.
            FrameLayout.LayoutParams layoutParams =
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER_VERTICAL);

            textView.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View v) {
                    ChildViewClickListener childViewClickListener;
                    // The listener is read at click time, so it may be set or replaced after
                    // setItems; with none set, taps do nothing.
                    if ((childViewClickListener = WlViewFlipper.this.childViewClickListener) != null) {
                        Intrinsics.checkNotNullExpressionValue(v, "v");
                        int position = Integer.parseInt(v.getTag().toString());
                        childViewClickListener.onChildClick(v, position);
                    }

                }
            });
            addView(textView);

            ++i;
        }
    }

    /**
     * Sets the flag and calls startFlipping even when already flipping.
     */
    public final void startFlip() {
        if (!this.flipping) {
            this.flipping = true;
        }
        this.startFlipping();
    }

    public final void stopFlip() {
        this.flipping = false;
        this.stopFlipping();
    }

      public final void setChildViewClickListener(ChildViewClickListener listener) {
        this.childViewClickListener = listener;
    }

    /**
     * Pausing stops the automatic flipping; resuming starts it again even if it was not flipping
     * before the pause.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        LogExt.mLogD(this, "TAG", "lifecycle--> pause:: ");
        this.stopFlip();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        LogExt.mLogD(this, "TAG", "lifecycle--> resume:: ");
        this.startFlip();
    }

    public interface ChildViewClickListener {
        void onChildClick(View view, int position);
    }
}
