/*
 * Exposes the RecyclerView and SpringView of fragment_hot_zf_content as final fields that a
 * subclass sets once; the ViewDataBinding base holds the root.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;

/**
 * Binding of fragment_hot_zf_content: one hot-forward tab list in its SpringView.
 */
public abstract class FragmentHotZfContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView hotZfContentRecyclerView;

  @NonNull
  public final SpringView springView;

  protected FragmentHotZfContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView hotZfContentRecyclerView,
      SpringView springView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotZfContentRecyclerView = hotZfContentRecyclerView;
    this.springView = springView;
  }
}
