/*
 * Base binding for an item layout that has no variables and no named views; it only forwards to
 * ViewDataBinding.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemEmptyLayoutBinding extends ViewDataBinding {
  public ItemEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
