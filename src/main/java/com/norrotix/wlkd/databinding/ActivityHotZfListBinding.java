/*
 * Abstract binding with final references to a layout's bottom spacer, its RecyclerView and the
 * SpringView around it. The constructor sets them once, and no variables are bound.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;

/**
 * Binding of activity_hot_zf_list: the status-bar spacer and the share history list in its
 * SpringView.
 */
public abstract class ActivityHotZfListBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final RecyclerView shareListRecyclerView;

  @NonNull
  public final SpringView springView;

  /**
   * The three views follow _localFieldCount in field order and are stored unchanged.
   */
  protected ActivityHotZfListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView,
      RecyclerView shareListRecyclerView,
      SpringView springView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.shareListRecyclerView = shareListRecyclerView;
    this.springView = springView;
  }
}
