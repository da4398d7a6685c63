/*
 * Declares the views of a small hot-list item (an image, left and right boxes, a title and a
 * subtitle) and the bindable ArticleVideoModel. The generated subclass implements setArticle.
 * getArticle returns the last stored model, or null before any set.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norrotix.wlkd.data.model.ArticleVideoModel;

public abstract class ItemHotZfBaoSmallLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout leftBox;

  @NonNull
  public final LinearLayout rightBox;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Set through the subclass's setArticle, which schedules the rebind that fills the views.
   */
  @Bindable
  public ArticleVideoModel mArticle;

  public ItemHotZfBaoSmallLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView dateView, LinearLayout leftBox,
      LinearLayout rightBox, TextView titleView, TextView subtitleView, TextView sourceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.leftBox = leftBox;
    this.rightBox = rightBox;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Nullable
  public ArticleVideoModel getArticle() {
    return mArticle;
  }

  public abstract void setArticle(@Nullable ArticleVideoModel article);
}
