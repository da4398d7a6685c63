/*
 * Holds typed references to the twenty named views of the mine tab layout, which an implementing
 * subclass sets once and which are never reassigned, while the ViewDataBinding base keeps the
 * root. Most of them are LinearLayout containers. The rest are text views for user values, a
 * RoundedImageView and a BGABanner. The constructor's parameter order is the only contract with
 * the subclass.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The mine tab's views: user header, balance and profit, entry cards, banner and entry rows.
 */
public abstract class FragmentMainMineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionLayout;

  /**
   * RoundedImageView comes from the makeramen library, so the view with this id must be that class
   * and not a plain ImageView.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView mainMineUserNickTextView;

  @NonNull
  public final TextView mainMineUserCodeTextView;

  @NonNull
  public final LinearLayout firstCard;

  @NonNull
  public final TextView mainMineUserBalanceTextView;

  @NonNull
  public final TextView mainMineUserBalanceMoneyTextView;

  @NonNull
  public final LinearLayout secondCard;

  @NonNull
  public final TextView mainMineUserTodayRewardTextView;

  @NonNull
  public final LinearLayout thirdCard;

  @NonNull
  public final LinearLayout fourthCard;

  @NonNull
  public final LinearLayout sixthCard;

  @NonNull
  public final LinearLayout ninthCard;

  @NonNull
  public final LinearLayout tenthCard;

  /**
   * BGABanner is the bingoogolapple banner widget; its data and adapter are set outside this
   * class.
   */
  @NonNull
  public final BGABanner mainMineCenterBanner;

  @NonNull
  public final LinearLayout seventhLayout;

  @NonNull
  public final LinearLayout eighthLayout;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout fifthLayout;

  /**
   * The parameter order matches slots 1 to 20 of the subclass. Thirteen LinearLayouts and five
   * TextViews share types, so a swap compiles but binds the wrong view. For instance, fourthCard
   * is slot 11 and sixthCard is slot 12, while fifthLayout comes last at slot 20.
   */
  public FragmentMainMineBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout actionLayout, RoundedImageView avatarImage, TextView mainMineUserNickTextView, TextView mainMineUserCodeTextView, LinearLayout firstCard, TextView mainMineUserBalanceTextView, TextView mainMineUserBalanceMoneyTextView, LinearLayout secondCard, TextView mainMineUserTodayRewardTextView, LinearLayout thirdCard, LinearLayout fourthCard, LinearLayout sixthCard, LinearLayout ninthCard, LinearLayout tenthCard, BGABanner mainMineCenterBanner, LinearLayout seventhLayout, LinearLayout eighthLayout, LinearLayout bannerLayout, LinearLayout topLayout, LinearLayout fifthLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.avatarImage = avatarImage;
    this.mainMineUserNickTextView = mainMineUserNickTextView;
    this.mainMineUserCodeTextView = mainMineUserCodeTextView;
    this.firstCard = firstCard;
    this.mainMineUserBalanceTextView = mainMineUserBalanceTextView;
    this.mainMineUserBalanceMoneyTextView = mainMineUserBalanceMoneyTextView;
    this.secondCard = secondCard;
    this.mainMineUserTodayRewardTextView = mainMineUserTodayRewardTextView;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.sixthCard = sixthCard;
    this.ninthCard = ninthCard;
    this.tenthCard = tenthCard;
    this.mainMineCenterBanner = mainMineCenterBanner;
    this.seventhLayout = seventhLayout;
    this.eighthLayout = eighthLayout;
    this.bannerLayout = bannerLayout;
    this.topLayout = topLayout;
    this.fifthLayout = fifthLayout;
  }
}
