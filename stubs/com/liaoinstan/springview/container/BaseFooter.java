package com.liaoinstan.springview.container;

import com.liaoinstan.springview.widget.SpringView;

/**
 * Stand-in for SpringView's BaseFooter (com.liaoinstan.springview, not served by Maven Central): a
 * footer; its pull limit is its own height.
 */
public abstract class BaseFooter implements SpringView.DragHander {
}
