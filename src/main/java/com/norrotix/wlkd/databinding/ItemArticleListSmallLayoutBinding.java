/*
 * Declares the views and the bindable article for a small article list item that has a cover
 * image, a badge and a title. The generated subclass implements setArticle, which stores the model
 * and schedules the rebind that fills these views. getArticle returns whatever was last stored, or
 * null before any set.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norrotix.wlkd.data.model.ArticleVideoModel;

public abstract class ItemArticleListSmallLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RoundedImageView coverImage;

  /**
   * Meant to be changed through the subclass's setArticle, which raises the dirty bit and
   * schedules the rebind.
   */
  @Bindable
  public ArticleVideoModel mArticle;

  public ItemArticleListSmallLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout boxPicture, RoundedImageView coverImage,
      ImageView badgeImage, ConstraintLayout container, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.container = container;
    this.titleView = titleView;
  }

  @Nullable
  public ArticleVideoModel getArticle() {
    return mArticle;
  }

  public abstract void setArticle(@Nullable ArticleVideoModel article);
}
