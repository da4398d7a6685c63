/*
 * Abstract binding for a dialog with two views, a close TextView and a RecyclerView, both stored
 * once by the public constructor. No variables are bound.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The channel dialog: close button and the list of categories.
 */
public abstract class DialogArticleVideoTitleTypeManagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the two views as given, in parameter order.
   */
  public DialogArticleVideoTitleTypeManagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView closeText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeText = closeText;
    this.recyclerView = recyclerView;
  }
}
