/*
 * Abstract binding holding final references to each bottom-bar tab's container, icon and label.
 * The concrete subclass supplies them once, from its mapped views, in the order the constructor
 * lists. Every numbered tab follows the same three-field pattern, so adding a tab takes a field, a
 * constructor parameter and an assignment, each in matching position.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The main screen's bottom bar: four tabs (icon and name), the sign badge on the task tab and the centre entry.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainTab01Layout;

  @NonNull
  public final ImageView mainTab01ImageView;

  @NonNull
  public final TextView mainTab01TextView;

  @NonNull
  public final ConstraintLayout mainTab02Layout;

  @NonNull
  public final ImageView mainTab02ImageView;

  @NonNull
  public final TextView mainTab02TextView;

  @NonNull
  public final ConstraintLayout mainTab03Layout;

  @NonNull
  public final ImageView mainTab03ImageView;

  @NonNull
  public final TextView mainTab03TextView;

  /**
   * An extra image that only tab 3 has, beside its icon and label.
   */
  @NonNull
  public final ImageView mainTab03SignFlagImageView;

  @NonNull
  public final ConstraintLayout mainTab04Layout;

  @NonNull
  public final ImageView mainTab04ImageView;

  @NonNull
  public final TextView mainTab04TextView;

  /**
   * The centre entry has a container and an image but no label, unlike the four numbered tabs.
   */
  @NonNull
  public final ConstraintLayout mainTabCenterLayout;

  @NonNull
  public final ImageView mainTabCenterImageView;

  /**
   * Each view is stored exactly as passed. The parameter order must therefore match the order in
   * which the subclass casts its slots, or fields get the wrong view or a ClassCastException is
   * thrown.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout mainTab01Layout, ImageView mainTab01ImageView, TextView mainTab01TextView, ConstraintLayout mainTab02Layout, ImageView mainTab02ImageView, TextView mainTab02TextView, ConstraintLayout mainTab03Layout, ImageView mainTab03ImageView, TextView mainTab03TextView, ImageView mainTab03SignFlagImageView, ConstraintLayout mainTab04Layout, ImageView mainTab04ImageView, TextView mainTab04TextView, ConstraintLayout mainTabCenterLayout, ImageView mainTabCenterImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainTab01Layout = mainTab01Layout;
    this.mainTab01ImageView = mainTab01ImageView;
    this.mainTab01TextView = mainTab01TextView;
    this.mainTab02Layout = mainTab02Layout;
    this.mainTab02ImageView = mainTab02ImageView;
    this.mainTab02TextView = mainTab02TextView;
    this.mainTab03Layout = mainTab03Layout;
    this.mainTab03ImageView = mainTab03ImageView;
    this.mainTab03TextView = mainTab03TextView;
    this.mainTab03SignFlagImageView = mainTab03SignFlagImageView;
    this.mainTab04Layout = mainTab04Layout;
    this.mainTab04ImageView = mainTab04ImageView;
    this.mainTab04TextView = mainTab04TextView;
    this.mainTabCenterLayout = mainTabCenterLayout;
    this.mainTabCenterImageView = mainTabCenterImageView;
  }
}
