package com.liaoinstan.springview.container;

import com.liaoinstan.springview.widget.SpringView;

/**
 * Stand-in for SpringView's BaseHeader (com.liaoinstan.springview, not served by Maven Central): a
 * header; its pull limit is its own height.
 */
public abstract class BaseHeader implements SpringView.DragHander {
}
