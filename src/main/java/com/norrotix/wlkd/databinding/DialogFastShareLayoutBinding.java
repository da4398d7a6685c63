/*
 * Abstract binding for a one-view layer that also carries a SharePopModel as its bindable
 * variable. A subclass implements setModel, and getModel reads the stored field back.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norrotix.wlkd.data.model.SharePopModel;

/**
 * Binding of dialog_fast_share_layout: the full-screen layer of one fast-share pop-up.
 */
public abstract class DialogFastShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Never assigned in this class. Only subclass code can store a value, so getModel returns null
   * until it does.
   */
  @Bindable
  protected SharePopModel mModel;

  protected DialogFastShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setModel(@Nullable SharePopModel model);

  @Nullable
  public SharePopModel getModel() {
    return mModel;
  }
}
