package com.liaoinstan.springview.container;

import android.view.View;

import com.liaoinstan.springview.widget.SpringView;

/**
 * Stand-in for SpringView's BaseHeader (com.liaoinstan.springview, not served by Maven Central): a
 * header whose pull limit is its own height.
 */
public abstract class BaseHeader implements SpringView.DragHander {

    @Override
    public int getDragLimitHeight(View rootView) {
        return rootView.getMeasuredHeight();
    }
}
