/*
 * Abstract binding for one shared-article row that keeps the cover image and root layout, plus a
 * protected bindable article model set only through setArticleVideoModel and read back through
 * getArticleVideoModel.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norrotix.wlkd.data.model.ArticleVideoModel;

/**
 * Binding of item_share_list_layout: one shared article with its title, share date and cover.
 */
public abstract class ItemShareListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Null until an implementation stores a model; it is protected, so other classes cannot write it
   * directly.
   */
  @Bindable
  protected ArticleVideoModel mArticleVideoModel;

  protected ItemShareListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.rootLayout = rootLayout;
  }

  /**
   * Accepts null; how the model reaches the views is left to the implementation.
   */
  public abstract void setArticleVideoModel(@Nullable ArticleVideoModel articleVideoModel);

  @Nullable
  public ArticleVideoModel getArticleVideoModel() {
    return mArticleVideoModel;
  }
}
