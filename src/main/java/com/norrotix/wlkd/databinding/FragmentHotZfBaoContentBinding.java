/*
 * Exposes the two views of the fragment_hot_zf_bao_content layout as final fields that an
 * implementing subclass fills once; the ViewDataBinding base keeps the root.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;

/**
 * Binding of fragment_hot_zf_bao_content: the list of tab 800 in its SpringView.
 */
public abstract class FragmentHotZfBaoContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView hotZfBaoContentRecyclerView;

  @NonNull
  public final SpringView springView;

  /**
   * Takes the RecyclerView before the SpringView, the reverse of the article and video list
   * bindings, so a subclass must pass them in this order.
   */
  protected FragmentHotZfBaoContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView hotZfBaoContentRecyclerView,
      SpringView springView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotZfBaoContentRecyclerView = hotZfBaoContentRecyclerView;
    this.springView = springView;
  }
}
