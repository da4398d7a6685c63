/*
 * Abstract binding holding final references to a back-navigation layout and, for each of two
 * lists, a container and an update-time TextView. The fields are set once in the constructor.
 * Nothing here binds variables, so text goes in through the fields directly.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_wl_hot_list_more: the back button and the two full-list tabs with their
 * update times.
 */
public abstract class ActivityWlHotListMoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hotListMoreNavBackView;

  @NonNull
  public final LinearLayout wlListHotMoreLayout;

  @NonNull
  public final TextView wlListHotMoreUpdateTime;

  @NonNull
  public final LinearLayout wlListZfMoreLayout;

  @NonNull
  public final TextView wlListZfMoreUpdateTime;

  /**
   * The two list pairs come in the same order as in ActivityWlHotListBinding: the wlListHot pair
   * first, then the wlListZf pair.
   */
  protected ActivityWlHotListMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout hotListMoreNavBackView,
      LinearLayout wlListHotMoreLayout,
      TextView wlListHotMoreUpdateTime,
      LinearLayout wlListZfMoreLayout,
      TextView wlListZfMoreUpdateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotListMoreNavBackView = hotListMoreNavBackView;
    this.wlListHotMoreLayout = wlListHotMoreLayout;
    this.wlListHotMoreUpdateTime = wlListHotMoreUpdateTime;
    this.wlListZfMoreLayout = wlListZfMoreLayout;
    this.wlListZfMoreUpdateTime = wlListZfMoreUpdateTime;
  }
}
