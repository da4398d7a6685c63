/*
 * Abstract binding for a screen with two list tabs. It holds final references to a divider, a
 * title, and each tab's layout with the TextView for its update time. The constructor stores them
 * once. No variables are bound, so any text is set through these fields directly.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_wl_hot_list: the two list tabs with their update times and the link to
 * the full lists.
 */
public abstract class ActivityWlHotListBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout wlListHotLayout;

  @NonNull
  public final TextView wlListHotUpdateTime;

  @NonNull
  public final LinearLayout wlListZfLayout;

  @NonNull
  public final TextView wlListZfUpdateTime;

  /**
   * The view arguments follow _localFieldCount in field order and are stored unchanged.
   */
  protected ActivityWlHotListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView,
      TextView titleText,
      LinearLayout wlListHotLayout,
      TextView wlListHotUpdateTime,
      LinearLayout wlListZfLayout,
      TextView wlListZfUpdateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.wlListHotLayout = wlListHotLayout;
    this.wlListHotUpdateTime = wlListHotUpdateTime;
    this.wlListZfLayout = wlListZfLayout;
    this.wlListZfUpdateTime = wlListZfUpdateTime;
  }
}
