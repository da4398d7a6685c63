/*
 * Declares the views and the bindable article for a list item that shows three rounded cover
 * images, a badge and a title. The generated subclass implements setArticle and the rebinding that
 * fills the title, tags and badge. getArticle returns the last stored model, or null before any
 * set.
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

public abstract class ItemArticleListThreeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeImage;

  /**
   * The subclass's executeBindings never writes to the three covers; only the text views and the
   * badge are driven by the model.
   */
  @NonNull
  public final RoundedImageView coverOne;

  @NonNull
  public final RoundedImageView coverThree;

  @NonNull
  public final RoundedImageView coverTwo;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleView;

  /**
   * Changed through setArticle, so that a rebind is scheduled with it.
   */
  @Bindable
  public ArticleVideoModel mArticle;

  public ItemArticleListThreeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout boxImage, RoundedImageView coverOne,
      RoundedImageView coverTwo, RoundedImageView coverThree, LinearLayout boxPicture,
      ImageView badgeImage, ConstraintLayout container, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverOne = coverOne;
    this.coverTwo = coverTwo;
    this.coverThree = coverThree;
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
