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
 * Binding of dialog_hot_zf_task_layout: the share profit (userName), today's account (title),
 * the share-history link and the task list.
 */
public abstract class DialogHotZfTaskLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RecyclerView dialogHotZfTaskRecyclerView;

  @Bindable
  protected String mUserName;

  @Bindable
  protected String mTitle;

  protected DialogHotZfTaskLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText,
      RecyclerView dialogHotZfTaskRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.dialogHotZfTaskRecyclerView = dialogHotZfTaskRecyclerView;
  }

  public abstract void setUserName(@Nullable String userName);

  @Nullable
  public String getUserName() {
    return mUserName;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }
}
