/*
 * The constructor receives seven views but stores only four of them; coverLayout, shadowView and
 * itemWlHotListMoreTopLayout are accepted and kept in no field. setArticle is abstract, and the
 * subclass stores mArticle and schedules the rebind that updates the texts.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norrotix.wlkd.data.model.ArticleVideoModel;

/**
 * Base type for the hot list item with a cover image. It exposes the title, cover, root and rank
 * number views and the bound article.
 */
public abstract class ItemWlHotListMoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView itemWlHotListMoreTopNoTextView;

  /**
   * Written by the subclass's setArticle; getArticle returns this same reference.
   */
  @Bindable
  public ArticleVideoModel mArticle;

  /**
   * The parameter order must match the casts in the subclass constructor, which takes each view
   * from its mapBindings slot.
   */
  public ItemWlHotListMoreLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout coverLayout, TextView titleText,
      RoundedImageView coverImage, ConstraintLayout rootLayout, View shadowView,
      LinearLayout itemWlHotListMoreTopLayout, TextView itemWlHotListMoreTopNoTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.rootLayout = rootLayout;
    this.itemWlHotListMoreTopNoTextView = itemWlHotListMoreTopNoTextView;
  }

  @Nullable
  public ArticleVideoModel getArticle() {
    return mArticle;
  }

  public abstract void setArticle(@Nullable ArticleVideoModel article);
}
