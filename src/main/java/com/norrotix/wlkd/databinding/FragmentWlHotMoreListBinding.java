/*
 * Exposes the single RecyclerView of fragment_wl_hot_more_list as a final field, which an
 * implementing subclass sets once, while ViewDataBinding keeps the root.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_wl_hot_more_list: one list.
 */
public abstract class FragmentWlHotMoreListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView wlListHotMoreRecyclerView;

  /**
   * The constructor is protected, so only a subclass or code in this package can build the
   * binding; the view is stored as passed.
   */
  protected FragmentWlHotMoreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView wlListHotMoreRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wlListHotMoreRecyclerView = wlListHotMoreRecyclerView;
  }
}
