/*
 * Holds seven views of the row plus the bindable article; of the eight views the constructor
 * receives, only coverLayout is kept in no field. The subclass's setArticle stores mArticle and
 * schedules the rebind that refreshes the texts.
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
 * 转发列表项，带封面图
 */
public abstract class ItemWlZfListMoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hotText;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView itemWlZfListMoreNoTextView;

  @NonNull
  public final LinearLayout itemWlZfListMoreTopLayout;

  @NonNull
  public final TextView itemWlZfListMoreZfCountView;

  /**
   * Written by the subclass's setArticle and returned unchanged by getArticle.
   */
  @Bindable
  public ArticleVideoModel mArticle;

  /**
   * The parameter order must line up with the slot casts in the subclass constructor; swapping two
   * TextView parameters would still compile but bind the wrong views.
   */
  public ItemWlZfListMoreLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout coverLayout, TextView titleText, TextView hotText,
      RoundedImageView coverImage, ConstraintLayout rootLayout, TextView itemWlZfListMoreNoTextView,
      LinearLayout itemWlZfListMoreTopLayout, TextView itemWlZfListMoreZfCountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.hotText = hotText;
    this.coverImage = coverImage;
    this.rootLayout = rootLayout;
    this.itemWlZfListMoreNoTextView = itemWlZfListMoreNoTextView;
    this.itemWlZfListMoreTopLayout = itemWlZfListMoreTopLayout;
    this.itemWlZfListMoreZfCountView = itemWlZfListMoreZfCountView;
  }

  @Nullable
  public ArticleVideoModel getArticle() {
    return mArticle;
  }

  public abstract void setArticle(@Nullable ArticleVideoModel article);
}
