/*
 * Holds typed references to the sixteen named views of the home tab layout, which an implementing
 * subclass supplies once and which are never reassigned, while the ViewDataBinding base keeps the
 * root. Callers reach every view through these fields instead of looking it up by id. The views
 * mix platform widgets with the app's WlViewFlipper and the library MagicIndicator, and the
 * constructor's parameter order is the only contract with the subclass.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norrotix.wlkd.widget.view.WlViewFlipper;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The home tab's views: titles flipper, category tabs and pages, new-user red-packet strip, activity entry and share guides.
 */
public abstract class FragmentMainHomeBinding extends ViewDataBinding {
  @NonNull
  public final View topView;

  /**
   * The declared type is the app's WlViewFlipper, so the view with this id must be that class or
   * the subclass's cast fails.
   */
  @NonNull
  public final WlViewFlipper viewFlipper;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView headerImage;

  /**
   * This is a FrameLayout, unlike the three LinearLayout guide containers, so code that adds
   * children to it must use FrameLayout layout params.
   */
  @NonNull
  public final FrameLayout mainHomeGuideLayout;

  @NonNull
  public final RecyclerView mainHomeTopNewUserRecyclerView;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout mainHomeRightBottomLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayout mainHomeShareGuideLayout;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final LinearLayout mainHomeNewUserShareGuideLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView mainHomeNewUserShareGuideTipTextView;

  /**
   * The parameters follow the subclass's slots 1 to 16. Six are ImageViews and three are
   * LinearLayouts, so swapping two of the same type still compiles but binds the wrong view
   * without any error.
   */
  public FragmentMainHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, View topView, WlViewFlipper viewFlipper, MagicIndicator magicIndicator, ImageView headerImage, FrameLayout mainHomeGuideLayout, RecyclerView mainHomeTopNewUserRecyclerView, ImageView fourthIcon, ViewPager viewPager, LinearLayout mainHomeRightBottomLayout, ImageView firstIcon, ImageView secondIcon, LinearLayout mainHomeShareGuideLayout, ImageView thirdIcon, LinearLayout mainHomeNewUserShareGuideLayout, ImageView iconImage, TextView mainHomeNewUserShareGuideTipTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topView = topView;
    this.viewFlipper = viewFlipper;
    this.magicIndicator = magicIndicator;
    this.headerImage = headerImage;
    this.mainHomeGuideLayout = mainHomeGuideLayout;
    this.mainHomeTopNewUserRecyclerView = mainHomeTopNewUserRecyclerView;
    this.fourthIcon = fourthIcon;
    this.viewPager = viewPager;
    this.mainHomeRightBottomLayout = mainHomeRightBottomLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.mainHomeShareGuideLayout = mainHomeShareGuideLayout;
    this.thirdIcon = thirdIcon;
    this.mainHomeNewUserShareGuideLayout = mainHomeNewUserShareGuideLayout;
    this.iconImage = iconImage;
    this.mainHomeNewUserShareGuideTipTextView = mainHomeNewUserShareGuideTipTextView;
  }
}
