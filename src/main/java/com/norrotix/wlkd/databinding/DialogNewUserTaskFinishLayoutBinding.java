/*
 * Abstract binding for the finish dialog, holding a confirm TextView and a bindable money string
 * whose setter a subclass implements.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The new-user task finish dialog: the amount received and the confirm button.
 */
public abstract class DialogNewUserTaskFinishLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmText;

  /**
   * This field is public. Assigning it directly skips setMoney, so the binding is not marked dirty
   * and the shown amount does not change.
   */
  @Bindable
  public String mMoney;

  public DialogNewUserTaskFinishLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmText = confirmText;
  }

  @Nullable
  public String getMoney() {
    return mMoney;
  }

  public abstract void setMoney(@Nullable String money);
}
