/*
 * Abstract binding for a banner article row that holds the root ConstraintLayout and the single
 * ImageView; the constructor stores both views and forwards the rest to ViewDataBinding, with no
 * bindable variables.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * An article row shown as one big picture.
 */
public abstract class ItemArticleListBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  public ItemArticleListBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
  }
}
