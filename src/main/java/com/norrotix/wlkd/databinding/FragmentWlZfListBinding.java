/*
 * Exposes the single RecyclerView of fragment_wl_zf_list as a final field, which an implementing
 * subclass sets once, while ViewDataBinding keeps the root.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_wl_zf_list: one list.
 */
public abstract class FragmentWlZfListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView wlZfRecyclerView;

  protected FragmentWlZfListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView wlZfRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wlZfRecyclerView = wlZfRecyclerView;
  }
}
