/*
 * Abstract binding for one day of the new-user red packet: an outer LinearLayout and four state
 * blocks, each a LinearLayout with a money TextView and a day-index TextView. No bindable
 * variables exist, so any text or visibility change has to go through these view fields.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One day of the new-user red packet, in four states of which the adapter shows one.
 */
public abstract class ItemMainHomeNewUserHbLayoutBinding extends ViewDataBinding {
  /**
   * Root view of the row, slot 0 in the implementation; the four blocks below are found by id
   * under it.
   */
  @NonNull
  public final LinearLayout itemMainHomeTopNewUserHbLayout;

  /**
   * First of four blocks, named Ing. Each block has the same three fields in the same order:
   * layout, money text, day-index text.
   */
  @NonNull
  public final LinearLayout itemMainHomeTopNewUserHbIngLayout;

  @NonNull
  public final TextView itemMainHomeTopNewUserHbIngMoneyTextView;

  @NonNull
  public final TextView itemMainHomeTopNewUserHbIngDayIndexTextView;

  @NonNull
  public final LinearLayout itemMainHomeTopNewUserHbUnLockLayout;

  @NonNull
  public final TextView itemMainHomeTopNewUserHbUnLockMoneyTextView;

  @NonNull
  public final TextView itemMainHomeTopNewUserHbUnLockDayIndexTextView;

  @NonNull
  public final LinearLayout itemMainHomeTopNewUserHbFinishedLayout;

  @NonNull
  public final TextView itemMainHomeTopNewUserHbFinishedMoneyTextView;

  @NonNull
  public final TextView itemMainHomeTopNewUserHbFinishedDayIndexTextView;

  /**
   * Pass block, the last of the four; like the others it is only a view reference, and this class
   * keeps no state about which block is current.
   */
  @NonNull
  public final LinearLayout itemMainHomeTopNewUserHbPassLayout;

  @NonNull
  public final TextView itemMainHomeTopNewUserHbPassMoneyTextView;

  @NonNull
  public final TextView itemMainHomeTopNewUserHbPassDayIndexTextView;

  /**
   * The thirteen parameters are stored unchanged. Their order matches the slot order the
   * implementation casts from: root first, then Ing, UnLock, Finished and Pass, each as layout,
   * money text and day index.
   */
  public ItemMainHomeNewUserHbLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemMainHomeTopNewUserHbLayout, LinearLayout itemMainHomeTopNewUserHbIngLayout, TextView itemMainHomeTopNewUserHbIngMoneyTextView, TextView itemMainHomeTopNewUserHbIngDayIndexTextView, LinearLayout itemMainHomeTopNewUserHbUnLockLayout, TextView itemMainHomeTopNewUserHbUnLockMoneyTextView, TextView itemMainHomeTopNewUserHbUnLockDayIndexTextView, LinearLayout itemMainHomeTopNewUserHbFinishedLayout, TextView itemMainHomeTopNewUserHbFinishedMoneyTextView, TextView itemMainHomeTopNewUserHbFinishedDayIndexTextView, LinearLayout itemMainHomeTopNewUserHbPassLayout, TextView itemMainHomeTopNewUserHbPassMoneyTextView, TextView itemMainHomeTopNewUserHbPassDayIndexTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMainHomeTopNewUserHbLayout = itemMainHomeTopNewUserHbLayout;
    this.itemMainHomeTopNewUserHbIngLayout = itemMainHomeTopNewUserHbIngLayout;
    this.itemMainHomeTopNewUserHbIngMoneyTextView = itemMainHomeTopNewUserHbIngMoneyTextView;
    this.itemMainHomeTopNewUserHbIngDayIndexTextView = itemMainHomeTopNewUserHbIngDayIndexTextView;
    this.itemMainHomeTopNewUserHbUnLockLayout = itemMainHomeTopNewUserHbUnLockLayout;
    this.itemMainHomeTopNewUserHbUnLockMoneyTextView = itemMainHomeTopNewUserHbUnLockMoneyTextView;
    this.itemMainHomeTopNewUserHbUnLockDayIndexTextView = itemMainHomeTopNewUserHbUnLockDayIndexTextView;
    this.itemMainHomeTopNewUserHbFinishedLayout = itemMainHomeTopNewUserHbFinishedLayout;
    this.itemMainHomeTopNewUserHbFinishedMoneyTextView = itemMainHomeTopNewUserHbFinishedMoneyTextView;
    this.itemMainHomeTopNewUserHbFinishedDayIndexTextView = itemMainHomeTopNewUserHbFinishedDayIndexTextView;
    this.itemMainHomeTopNewUserHbPassLayout = itemMainHomeTopNewUserHbPassLayout;
    this.itemMainHomeTopNewUserHbPassMoneyTextView = itemMainHomeTopNewUserHbPassMoneyTextView;
    this.itemMainHomeTopNewUserHbPassDayIndexTextView = itemMainHomeTopNewUserHbPassDayIndexTextView;
  }
}
