/*
 * Abstract binding for a small hot-share row that keeps the cover image, profit text and root
 * layout, plus the bindable article model. The model is protected, so callers change it only
 * through setArticleVideoModel and read it through getArticleVideoModel.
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

/**
 * Binding of item_hot_zf_small_layout: title, cover and the share button showing the share profit.
 */
public abstract class ItemHotZfSmallLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView profitText;

  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  protected ArticleVideoModel mArticleVideoModel;

  protected ItemHotZfSmallLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage,
      TextView profitText,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.profitText = profitText;
    this.rootLayout = rootLayout;
  }

  /**
   * Abstract: how the model reaches the views is left to the implementation; the getter below only
   * returns what it stored.
   */
  public abstract void setArticleVideoModel(@Nullable ArticleVideoModel articleVideoModel);

  @Nullable
  public ArticleVideoModel getArticleVideoModel() {
    return mArticleVideoModel;
  }
}
