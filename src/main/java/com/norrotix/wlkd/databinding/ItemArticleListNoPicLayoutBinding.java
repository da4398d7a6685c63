/*
 * Abstract binding for an article row without a big picture, exposing its image, badge, three text
 * views and the container, plus the bindable article. getArticle returns whatever an
 * implementation stored through setArticle; the base class never assigns mArticle itself.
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

public abstract class ItemArticleListNoPicLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView rightTagView;

  @NonNull
  public final TextView leftTagView;

  @NonNull
  public final TextView titleView;

  /**
   * Public field read by getArticle; Java leaves it null until setArticle or a direct write
   * assigns it.
   */
  @Bindable
  public ArticleVideoModel mArticle;

  /**
   * The parameter order must match the views the implementation passes in, since each one is
   * stored as given.
   */
  public ItemArticleListNoPicLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, ImageView badgeImage, ConstraintLayout container,
      TextView rightTagView, TextView leftTagView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.badgeImage = badgeImage;
    this.container = container;
    this.rightTagView = rightTagView;
    this.leftTagView = leftTagView;
    this.titleView = titleView;
  }

  @Nullable
  public ArticleVideoModel getArticle() {
    return mArticle;
  }

  /**
   * Implementations store the article, which may be null, and schedule a rebind.
   */
  public abstract void setArticle(@Nullable ArticleVideoModel article);
}
