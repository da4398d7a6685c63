/*
 * Gives the video tab typed references to four views, which an implementing subclass sets once;
 * the ViewDataBinding base keeps the root.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The video tab's views: status bar spacer, category tabs, channel button and pages.
 */
public abstract class FragmentMainVideoBinding extends ViewDataBinding {
  @NonNull
  public final View overlayView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameter order matches slots 1 to 4 of the subclass: overlayView, magicIndicator,
   * imageView, viewPager. All four types differ, so passing them swapped fails to compile.
   */
  public FragmentMainVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, View overlayView, MagicIndicator magicIndicator, ImageView imageView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.magicIndicator = magicIndicator;
    this.imageView = imageView;
    this.viewPager = viewPager;
  }
}
