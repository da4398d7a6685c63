/*
 * Gives a fragment typed access to the two views of its list layout as final fields that are set
 * once at construction, while the ViewDataBinding base keeps the root view.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;

/**
 * One category's article list inside its pull-to-refresh container.
 */
public abstract class FragmentArticleListContentBinding extends ViewDataBinding {
  @NonNull
  public final SpringView springView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores both views exactly as passed, with the SpringView first, which is the order of slots 1
   * and 2 in the implementing class.
   */
  public FragmentArticleListContentBinding(Object _bindingComponent, View _root, int _localFieldCount, SpringView springView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.springView = springView;
    this.recyclerView = recyclerView;
  }
}
