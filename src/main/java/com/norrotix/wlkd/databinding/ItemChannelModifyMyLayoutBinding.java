/*
 * Declares the root layout and text view of a single-label channel item, plus the bindable text
 * string. The subclass's setText stores the string and schedules the rebind that shows it.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChannelModifyMyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView textView;

  /**
   * Changed through setText, so that a rebind follows.
   */
  @Bindable
  public String mText;

  public ItemChannelModifyMyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  public abstract void setText(@Nullable String text);
}
