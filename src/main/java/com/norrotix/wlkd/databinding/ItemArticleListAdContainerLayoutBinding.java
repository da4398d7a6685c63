/*
 * Abstract binding for an advert row with no views or variables of its own; its constructor only
 * forwards its arguments to ViewDataBinding.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A list row that holds an advert view.
 */
public abstract class ItemArticleListAdContainerLayoutBinding extends ViewDataBinding {
  public ItemArticleListAdContainerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
