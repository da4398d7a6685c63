/*
 * Abstract binding that holds final, typed references to the views of one layout. A concrete
 * subclass passes them to the constructor once, so each field names the same view for the
 * binding's whole life. No bindable variables are declared here, so there are no setters to call
 * before a rebind.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding of activity_hot_zf: the status-bar spacer, the two guide layers, the tab indicator,
 * the pager and the task button.
 */
public abstract class ActivityHotZfBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout hotZfGuide01Layout;

  @NonNull
  public final FrameLayout hotZfGuide02Layout;

  @NonNull
  public final MagicIndicator hotZfMagicIndicator;

  @NonNull
  public final ViewPager hotZfViewPager;

  @NonNull
  public final ImageView imageView;

  /**
   * The three leading arguments go to ViewDataBinding unchanged, and the views follow in field
   * order and are stored as given.
   */
  protected ActivityHotZfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView,
      FrameLayout hotZfGuide01Layout,
      FrameLayout hotZfGuide02Layout,
      MagicIndicator hotZfMagicIndicator,
      ViewPager hotZfViewPager,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.hotZfGuide01Layout = hotZfGuide01Layout;
    this.hotZfGuide02Layout = hotZfGuide02Layout;
    this.hotZfMagicIndicator = hotZfMagicIndicator;
    this.hotZfViewPager = hotZfViewPager;
    this.imageView = imageView;
  }
}
