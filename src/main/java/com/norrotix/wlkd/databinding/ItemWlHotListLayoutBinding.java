/*
 * Declares the views and the bindable article for the hot list row, and leaves setArticle to a
 * generated subclass. The constructor keeps the root, rank number and title views, and stores no
 * field for the ImageView it receives.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norrotix.wlkd.data.model.ArticleVideoModel;

public abstract class ItemWlHotListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView itemWlHotNoText;

  @NonNull
  public final TextView titleText;

  /**
   * Written by the subclass's setArticle; getArticle returns this same reference.
   */
  @Bindable
  public ArticleVideoModel mArticle;

  public ItemWlHotListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView itemWlHotNoText, ImageView imgMenu, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.itemWlHotNoText = itemWlHotNoText;
    this.titleText = titleText;
  }

  @Nullable
  public ArticleVideoModel getArticle() {
    return mArticle;
  }

  public abstract void setArticle(@Nullable ArticleVideoModel article);
}
