/*
 * Abstract binding for one task row. It keeps the button view and the root layout, and the task
 * bean sits in a protected field reached only through setItemData and getItemData.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norrotix.wlkd.net.response.HotZfTaskResponse;

/**
 * Binding of item_hot_zf_task_layout: one task with its title, description, profit and button.
 */
public abstract class ItemHotZfTaskLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemHotZfTaskBtn;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Null until an implementation's setItemData stores a bean; getItemData returns it unchanged.
   */
  @Bindable
  protected HotZfTaskResponse.TaskListBean mItemData;

  protected ItemHotZfTaskLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemHotZfTaskBtn,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHotZfTaskBtn = itemHotZfTaskBtn;
    this.rootLayout = rootLayout;
  }

  /**
   * The bean may be null; what an implementation draws for null is up to it.
   */
  public abstract void setItemData(@Nullable HotZfTaskResponse.TaskListBean itemData);

  @Nullable
  public HotZfTaskResponse.TaskListBean getItemData() {
    return mItemData;
  }
}
