/*
 * Gives the task tab a typed reference to its single WebView, which the implementing subclass sets
 * once; the ViewDataBinding base holds the root.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The task tab's web page.
 */
public abstract class FragmentMainTaskBinding extends ViewDataBinding {
  @NonNull
  public final WebView mainTaskWeb;

  public FragmentMainTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView mainTaskWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainTaskWeb = mainTaskWeb;
  }
}
