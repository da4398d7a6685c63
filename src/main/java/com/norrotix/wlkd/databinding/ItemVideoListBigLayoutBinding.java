/*
 * Abstract binding for a large video row: the root ConstraintLayout, two share ImageViews, the
 * RoundedImageView cover and a public bindable video model. The constructor stores the four views
 * as given, and getArticleVideoModel returns the field that setArticleVideoModel implementations
 * fill.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norrotix.wlkd.data.model.ArticleVideoModel;

public abstract class ItemVideoListBigLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The WeChat moments share button.
   */
  @NonNull
  public final ImageView clArtListSharepyq;

  /**
   * The WeChat share button.
   */
  @NonNull
  public final ImageView clArtListSharewx;

  @NonNull
  public final RoundedImageView coverImage;

  /**
   * Public, unlike the protected models of the other rows, so callers can read or overwrite it
   * without going through the setter.
   */
  @Bindable
  public ArticleVideoModel mArticleVideoModel;

  /**
   * Views are stored in parameter order: root, moments button, WeChat button, cover.
   */
  public ItemVideoListBigLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView clArtListSharepyq,
      ImageView clArtListSharewx, RoundedImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.clArtListSharepyq = clArtListSharepyq;
    this.clArtListSharewx = clArtListSharewx;
    this.coverImage = coverImage;
  }

  @Nullable
  public ArticleVideoModel getArticleVideoModel() {
    return mArticleVideoModel;
  }

  /**
   * Implementations store the video, which may be null, and schedule a rebind.
   */
  public abstract void setArticleVideoModel(@Nullable ArticleVideoModel articleVideoModel);
}
