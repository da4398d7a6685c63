/*
 * Abstract binding with final references to a cancel TextView and a task RecyclerView, plus two
 * bindable strings, mUserProfit and mMoney. Subclasses implement the setters, and the getters only
 * read the fields back.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.String;

/**
 * Binding of dialog_hot_zf_task_layout: the share profit (userProfit), today's account (money),
 * the share-history link and the task list.
 */
public abstract class DialogHotZfTaskLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RecyclerView dialogHotZfTaskRecyclerView;

  /**
   * Both strings start null and are never assigned in this class, so each getter returns null
   * until a subclass setter stores a value.
   */
  @Bindable
  protected String mUserProfit;

  @Bindable
  protected String mMoney;

  protected DialogHotZfTaskLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText,
      RecyclerView dialogHotZfTaskRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.dialogHotZfTaskRecyclerView = dialogHotZfTaskRecyclerView;
  }

  /**
   * Abstract, so the concrete binding decides how the value reaches the layout.
   */
  public abstract void setUserProfit(@Nullable String userProfit);

  @Nullable
  public String getUserProfit() {
    return mUserProfit;
  }

  public abstract void setMoney(@Nullable String money);

  @Nullable
  public String getMoney() {
    return mMoney;
  }
}
