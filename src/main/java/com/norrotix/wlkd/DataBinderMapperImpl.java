/*
 * Maps Android layout resources to the binding classes that wrap them, so an inflated view can be
 * turned into its typed binding. A resource id is first turned into a local number from 1 to 54
 * through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then picks one of two switch methods by that
 * number, and the root view's tag must equal the expected "layout/<name>_0" string before a
 * binding is built. getLayoutId goes the other way, from such a tag string back to the resource
 * id, and convertBrIdToString names the eight bindable property ids. All tables are static and
 * filled once when the class is initialised, and collectDependencies adds the base adapters mapper
 * alongside this one.
 */
package com.norrotix.wlkd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrotix.wlkd.databinding.ActivityAboutUsBindingImpl;
import com.norrotix.wlkd.databinding.ActivityAccountLogoutBindingImpl;
import com.norrotix.wlkd.databinding.ActivityAccountLogoutSmsVerifyBindingImpl;
import com.norrotix.wlkd.databinding.ActivityArtWebDetailBindingImpl;
import com.norrotix.wlkd.databinding.ActivityBindPhoneBindingImpl;
import com.norrotix.wlkd.databinding.ActivityDoWebBindingImpl;
import com.norrotix.wlkd.databinding.ActivityHotZfBindingImpl;
import com.norrotix.wlkd.databinding.ActivityHotZfListBindingImpl;
import com.norrotix.wlkd.databinding.ActivityLoginBindingImpl;
import com.norrotix.wlkd.databinding.ActivityMainBindingImpl;
import com.norrotix.wlkd.databinding.ActivityPhoneLoginBindingImpl;
import com.norrotix.wlkd.databinding.ActivityPosterInvBindingImpl;
import com.norrotix.wlkd.databinding.ActivityPrivacySettingBindingImpl;
import com.norrotix.wlkd.databinding.ActivitySettingBindingImpl;
import com.norrotix.wlkd.databinding.ActivityUserInfoBindingImpl;
import com.norrotix.wlkd.databinding.ActivityWelcomeBindingImpl;
import com.norrotix.wlkd.databinding.ActivityWlHotListBindingImpl;
import com.norrotix.wlkd.databinding.ActivityWlHotListMoreBindingImpl;
import com.norrotix.wlkd.databinding.DialogArticleVideoTitleTypeManagerLayoutBindingImpl;
import com.norrotix.wlkd.databinding.DialogFastShareLayoutBindingImpl;
import com.norrotix.wlkd.databinding.DialogHotZfTaskLayoutBindingImpl;
import com.norrotix.wlkd.databinding.DialogNewUserTaskFinishLayoutBindingImpl;
import com.norrotix.wlkd.databinding.DialogNewUserTaskTipLayoutBindingImpl;
import com.norrotix.wlkd.databinding.DialogPosterShareLayoutBindingImpl;
import com.norrotix.wlkd.databinding.DialogUserBindPhoneLayoutBindingImpl;
import com.norrotix.wlkd.databinding.DialogWlCommonLayoutBindingImpl;
import com.norrotix.wlkd.databinding.FragmentArticleListContentBindingImpl;
import com.norrotix.wlkd.databinding.FragmentHotZfBaoContentBindingImpl;
import com.norrotix.wlkd.databinding.FragmentHotZfContentBindingImpl;
import com.norrotix.wlkd.databinding.FragmentMainHomeBindingImpl;
import com.norrotix.wlkd.databinding.FragmentMainMineBindingImpl;
import com.norrotix.wlkd.databinding.FragmentMainTaskBindingImpl;
import com.norrotix.wlkd.databinding.FragmentMainVideoBindingImpl;
import com.norrotix.wlkd.databinding.FragmentVideoListContentBindingImpl;
import com.norrotix.wlkd.databinding.FragmentWlHotListBindingImpl;
import com.norrotix.wlkd.databinding.FragmentWlHotMoreListBindingImpl;
import com.norrotix.wlkd.databinding.FragmentWlZfListBindingImpl;
import com.norrotix.wlkd.databinding.FragmentWlZfMoreListBindingImpl;
import com.norrotix.wlkd.databinding.ItemArticleListAdContainerLayoutBindingImpl;
import com.norrotix.wlkd.databinding.ItemArticleListBannerLayoutBindingImpl;
import com.norrotix.wlkd.databinding.ItemArticleListNoPicLayoutBindingImpl;
import com.norrotix.wlkd.databinding.ItemArticleListSmallLayoutBindingImpl;
import com.norrotix.wlkd.databinding.ItemArticleListThreeLayoutBindingImpl;
import com.norrotix.wlkd.databinding.ItemChannelModifyMyLayoutBindingImpl;
import com.norrotix.wlkd.databinding.ItemEmptyLayoutBindingImpl;
import com.norrotix.wlkd.databinding.ItemHotZfBaoSmallLayoutBindingImpl;
import com.norrotix.wlkd.databinding.ItemHotZfSmallLayoutBindingImpl;
import com.norrotix.wlkd.databinding.ItemHotZfTaskLayoutBindingImpl;
import com.norrotix.wlkd.databinding.ItemMainHomeNewUserHbLayoutBindingImpl;
import com.norrotix.wlkd.databinding.ItemShareListLayoutBindingImpl;
import com.norrotix.wlkd.databinding.ItemVideoListBigLayoutBindingImpl;
import com.norrotix.wlkd.databinding.ItemWlHotListLayoutBindingImpl;
import com.norrotix.wlkd.databinding.ItemWlHotListMoreLayoutBindingImpl;
import com.norrotix.wlkd.databinding.ItemWlZfListMoreLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper and holds no instance state: every method reads only the
 * static tables in this class, so any number of instances behave the same. Several lists must stay
 * in step with each other. These are the local number constants, the resource-id lookup, the
 * switch cases with their tag strings, and the tag keys in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 and rise by one per layout with no gaps up to 54. Zero stays out of
   * the range because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads that
   * as an unknown layout. A new layout must take the next free number so that the split at 50 in
   * getDataBinder sends it to the method that holds its case.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTLOGOUT = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTLOGOUTSMSVERIFY = 3;

  private static final int LAYOUT_ACTIVITYARTWEBDETAIL = 4;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 5;

  private static final int LAYOUT_ACTIVITYDOWEB = 6;

  private static final int LAYOUT_ACTIVITYHOTZF = 7;

  private static final int LAYOUT_ACTIVITYHOTZFLIST = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYPHONELOGIN = 11;

  private static final int LAYOUT_ACTIVITYPOSTERINV = 12;

  private static final int LAYOUT_ACTIVITYPRIVACYSETTING = 13;

  private static final int LAYOUT_ACTIVITYSETTING = 14;

  private static final int LAYOUT_ACTIVITYUSERINFO = 15;

  private static final int LAYOUT_ACTIVITYWELCOME = 16;

  private static final int LAYOUT_ACTIVITYWLHOTLIST = 17;

  private static final int LAYOUT_ACTIVITYWLHOTLISTMORE = 18;

  /**
   * Dialog layouts take 19 to 26, after the eighteen activity layouts. The grouping and
   * alphabetical order have no effect on dispatch, which depends only on the number.
   */
  private static final int LAYOUT_DIALOGARTICLEVIDEOTITLETYPEMANAGERLAYOUT = 19;

  private static final int LAYOUT_DIALOGFASTSHARELAYOUT = 20;

  private static final int LAYOUT_DIALOGHOTZFTASKLAYOUT = 21;

  private static final int LAYOUT_DIALOGNEWUSERTASKFINISHLAYOUT = 22;

  private static final int LAYOUT_DIALOGNEWUSERTASKTIPLAYOUT = 23;

  private static final int LAYOUT_DIALOGPOSTERSHARELAYOUT = 24;

  private static final int LAYOUT_DIALOGUSERBINDPHONELAYOUT = 25;

  private static final int LAYOUT_DIALOGWLCOMMONLAYOUT = 26;

  /**
   * Fragment layouts take 27 to 38, all below 50, so all of them are handled in
   * createBindingForLayouts1To50.
   */
  private static final int LAYOUT_FRAGMENTARTICLELISTCONTENT = 27;

  private static final int LAYOUT_FRAGMENTHOTZFBAOCONTENT = 28;

  private static final int LAYOUT_FRAGMENTHOTZFCONTENT = 29;

  private static final int LAYOUT_FRAGMENTMAINHOME = 30;

  private static final int LAYOUT_FRAGMENTMAINMINE = 31;

  private static final int LAYOUT_FRAGMENTMAINTASK = 32;

  private static final int LAYOUT_FRAGMENTMAINVIDEO = 33;

  private static final int LAYOUT_FRAGMENTVIDEOLISTCONTENT = 34;

  private static final int LAYOUT_FRAGMENTWLHOTLIST = 35;

  private static final int LAYOUT_FRAGMENTWLHOTMORELIST = 36;

  private static final int LAYOUT_FRAGMENTWLZFLIST = 37;

  private static final int LAYOUT_FRAGMENTWLZFMORELIST = 38;

  /**
   * Item layouts take 39 to 54, the only group that spans the split at 50, so its cases are spread
   * over both switch methods.
   */
  private static final int LAYOUT_ITEMARTICLELISTADCONTAINERLAYOUT = 39;

  private static final int LAYOUT_ITEMARTICLELISTBANNERLAYOUT = 40;

  private static final int LAYOUT_ITEMARTICLELISTNOPICLAYOUT = 41;

  private static final int LAYOUT_ITEMARTICLELISTSMALLLAYOUT = 42;

  private static final int LAYOUT_ITEMARTICLELISTTHREELAYOUT = 43;

  private static final int LAYOUT_ITEMCHANNELMODIFYMYLAYOUT = 44;

  private static final int LAYOUT_ITEMEMPTYLAYOUT = 45;

  private static final int LAYOUT_ITEMHOTZFBAOSMALLLAYOUT = 46;

  private static final int LAYOUT_ITEMHOTZFSMALLLAYOUT = 47;

  private static final int LAYOUT_ITEMHOTZFTASKLAYOUT = 48;

  private static final int LAYOUT_ITEMMAINHOMENEWUSERHBLAYOUT = 49;

  /**
   * Number 50 is the highest that createBindingForLayouts1To50 handles, because (50 - 1) / 50 = 0
   * in integer division.
   */
  private static final int LAYOUT_ITEMSHARELISTLAYOUT = 50;

  /**
   * Number 51 is the first sent to createBindingForLayouts51To54, since (51 - 1) / 50 = 1. The
   * four item layouts from here to 54 appear only in that second switch.
   */
  private static final int LAYOUT_ITEMVIDEOLISTBIGLAYOUT = 51;

  private static final int LAYOUT_ITEMWLHOTLISTLAYOUT = 52;

  private static final int LAYOUT_ITEMWLHOTLISTMORELAYOUT = 53;

  /**
   * 54 is the last local number and equals the initial capacity given to both the resource-id
   * table and the tag table.
   */
  private static final int LAYOUT_ITEMWLZFLISTMORELAYOUT = 54;

  /**
   * Turns an R.layout resource id into the local number above. It is public, static and mutable,
   * and the static block that follows fills it once. A lookup for any id not put there yields 0,
   * the default of SparseIntArray.get, which callers treat as a layout not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Each entry pairs a resource id with its local number. A second put with the same resource id
    // would overwrite the first, so each layout appears once. The order of the puts does not
    // matter for lookup, since SparseIntArray keeps its keys sorted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_logout, LAYOUT_ACTIVITYACCOUNTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_logout_sms_verify, LAYOUT_ACTIVITYACCOUNTLOGOUTSMSVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_art_web_detail, LAYOUT_ACTIVITYARTWEBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_do_web, LAYOUT_ACTIVITYDOWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_zf, LAYOUT_ACTIVITYHOTZF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_zf_list, LAYOUT_ACTIVITYHOTZFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // Example: R.layout.activity_main maps to 10, and getDataBinder sends 10 to
    // createBindingForLayouts1To50 because (10 - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poster_inv, LAYOUT_ACTIVITYPOSTERINV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_setting, LAYOUT_ACTIVITYPRIVACYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wl_hot_list, LAYOUT_ACTIVITYWLHOTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wl_hot_list_more, LAYOUT_ACTIVITYWLHOTLISTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_article_video_title_type_manager_layout, LAYOUT_DIALOGARTICLEVIDEOTITLETYPEMANAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fast_share_layout, LAYOUT_DIALOGFASTSHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hot_zf_task_layout, LAYOUT_DIALOGHOTZFTASKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_user_task_finish_layout, LAYOUT_DIALOGNEWUSERTASKFINISHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_user_task_tip_layout, LAYOUT_DIALOGNEWUSERTASKTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_poster_share_layout, LAYOUT_DIALOGPOSTERSHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_bind_phone_layout, LAYOUT_DIALOGUSERBINDPHONELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wl_common_layout, LAYOUT_DIALOGWLCOMMONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_list_content, LAYOUT_FRAGMENTARTICLELISTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot_zf_bao_content, LAYOUT_FRAGMENTHOTZFBAOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot_zf_content, LAYOUT_FRAGMENTHOTZFCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_home, LAYOUT_FRAGMENTMAINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_mine, LAYOUT_FRAGMENTMAINMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_task, LAYOUT_FRAGMENTMAINTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_video, LAYOUT_FRAGMENTMAINVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_list_content, LAYOUT_FRAGMENTVIDEOLISTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wl_hot_list, LAYOUT_FRAGMENTWLHOTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wl_hot_more_list, LAYOUT_FRAGMENTWLHOTMORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wl_zf_list, LAYOUT_FRAGMENTWLZFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wl_zf_more_list, LAYOUT_FRAGMENTWLZFMORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_list_ad_container_layout, LAYOUT_ITEMARTICLELISTADCONTAINERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_list_banner_layout, LAYOUT_ITEMARTICLELISTBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_list_no_pic_layout, LAYOUT_ITEMARTICLELISTNOPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_list_small_layout, LAYOUT_ITEMARTICLELISTSMALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_list_three_layout, LAYOUT_ITEMARTICLELISTTHREELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_modify_my_layout, LAYOUT_ITEMCHANNELMODIFYMYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_layout, LAYOUT_ITEMEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_zf_bao_small_layout, LAYOUT_ITEMHOTZFBAOSMALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_zf_small_layout, LAYOUT_ITEMHOTZFSMALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_zf_task_layout, LAYOUT_ITEMHOTZFTASKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_home_new_user_hb_layout, LAYOUT_ITEMMAINHOMENEWUSERHBLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_list_layout, LAYOUT_ITEMSHARELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_list_big_layout, LAYOUT_ITEMVIDEOLISTBIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wl_hot_list_layout, LAYOUT_ITEMWLHOTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wl_hot_list_more_layout, LAYOUT_ITEMWLHOTLISTMORELAYOUT);
    // Final entry. After the block the table holds 54 pairs, one per constant, and no other code
    // in this class writes to it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wl_zf_list_more_layout, LAYOUT_ITEMWLZFLISTMORELAYOUT);
  }

  /**
   * Builds the binding for local numbers 1 to 50. For each number it checks that the tag equals
   * the one accepted string for that layout, then builds the matching BindingImpl from the
   * component and view. Any other tag throws IllegalArgumentException naming the layout and the
   * tag received, and numbers outside 1 to 50 fall through the switch to null. The method is
   * public final, so a direct caller can skip the tag null check that getDataBinder performs.
   */
  public final ViewDataBinding createBindingForLayouts1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Case labels are the LAYOUT_ constants, so the switch selects by local number, not by
    // resource id. A raw R.layout value passed here is not translated first.
    switch(localizedLayoutId) {
      // Every case has the same shape: accept exactly one tag and build, otherwise throw. Trace:
      // number 1 with tag "layout/activity_about_us_0" returns a new ActivityAboutUsBindingImpl,
      // while the same number with "layout/activity_about_us_1" throws.
      case LAYOUT_ACTIVITYABOUTUS: {
        // The literal comes first in equals, so a null tag or a tag that is not an equal String
        // simply fails the comparison and reaches the throw, instead of raising
        // NullPointerException.
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // Throwing here instead of returning null stops a view from being bound by the class of
        // another layout. String concatenation writes "null" into the message when the tag was
        // null.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYACCOUNTLOGOUT: {
        if ("layout/activity_account_logout_0".equals(tag)) {
          return new ActivityAccountLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_logout is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYACCOUNTLOGOUTSMSVERIFY: {
        if ("layout/activity_account_logout_sms_verify_0".equals(tag)) {
          return new ActivityAccountLogoutSmsVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_logout_sms_verify is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYARTWEBDETAIL: {
        if ("layout/activity_art_web_detail_0".equals(tag)) {
          return new ActivityArtWebDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_art_web_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYBINDPHONE: {
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new ActivityBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDOWEB: {
        if ("layout/activity_do_web_0".equals(tag)) {
          return new ActivityDoWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_do_web is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHOTZF: {
        if ("layout/activity_hot_zf_0".equals(tag)) {
          return new ActivityHotZfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot_zf is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHOTZFLIST: {
        if ("layout/activity_hot_zf_list_0".equals(tag)) {
          return new ActivityHotZfListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot_zf_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Tag "layout/activity_main_0" reaches here after R.layout.activity_main has become 10. The
      // _0 suffix is part of the expected text, so a tag with any other suffix is rejected.
      case LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPHONELOGIN: {
        if ("layout/activity_phone_login_0".equals(tag)) {
          return new ActivityPhoneLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPOSTERINV: {
        if ("layout/activity_poster_inv_0".equals(tag)) {
          return new ActivityPosterInvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_poster_inv is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPRIVACYSETTING: {
        if ("layout/activity_privacy_setting_0".equals(tag)) {
          return new ActivityPrivacySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_setting is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWLHOTLIST: {
        if ("layout/activity_wl_hot_list_0".equals(tag)) {
          return new ActivityWlHotListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wl_hot_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWLHOTLISTMORE: {
        if ("layout/activity_wl_hot_list_more_0".equals(tag)) {
          return new ActivityWlHotListMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wl_hot_list_more is invalid. Received: " + tag);
      }
      // Dialog layouts, numbers 19 to 26, follow the same accept-or-throw rule. Their resource
      // names end in _layout, and that ending is also part of the tag string checked.
      case LAYOUT_DIALOGARTICLEVIDEOTITLETYPEMANAGERLAYOUT: {
        if ("layout/dialog_article_video_title_type_manager_layout_0".equals(tag)) {
          return new DialogArticleVideoTitleTypeManagerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_article_video_title_type_manager_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGFASTSHARELAYOUT: {
        if ("layout/dialog_fast_share_layout_0".equals(tag)) {
          return new DialogFastShareLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fast_share_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHOTZFTASKLAYOUT: {
        if ("layout/dialog_hot_zf_task_layout_0".equals(tag)) {
          return new DialogHotZfTaskLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hot_zf_task_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGNEWUSERTASKFINISHLAYOUT: {
        if ("layout/dialog_new_user_task_finish_layout_0".equals(tag)) {
          return new DialogNewUserTaskFinishLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_user_task_finish_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGNEWUSERTASKTIPLAYOUT: {
        if ("layout/dialog_new_user_task_tip_layout_0".equals(tag)) {
          return new DialogNewUserTaskTipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_user_task_tip_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGPOSTERSHARELAYOUT: {
        if ("layout/dialog_poster_share_layout_0".equals(tag)) {
          return new DialogPosterShareLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_poster_share_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGUSERBINDPHONELAYOUT: {
        if ("layout/dialog_user_bind_phone_layout_0".equals(tag)) {
          return new DialogUserBindPhoneLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_bind_phone_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGWLCOMMONLAYOUT: {
        if ("layout/dialog_wl_common_layout_0".equals(tag)) {
          return new DialogWlCommonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wl_common_layout is invalid. Received: " + tag);
      }
      // Fragment layouts, 27 to 38, sit in this first method like the others, because every number
      // up to 50 gets method index 0.
      case LAYOUT_FRAGMENTARTICLELISTCONTENT: {
        if ("layout/fragment_article_list_content_0".equals(tag)) {
          return new FragmentArticleListContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_list_content is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOTZFBAOCONTENT: {
        if ("layout/fragment_hot_zf_bao_content_0".equals(tag)) {
          return new FragmentHotZfBaoContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot_zf_bao_content is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOTZFCONTENT: {
        if ("layout/fragment_hot_zf_content_0".equals(tag)) {
          return new FragmentHotZfContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot_zf_content is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMAINHOME: {
        if ("layout/fragment_main_home_0".equals(tag)) {
          return new FragmentMainHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_home is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMAINMINE: {
        if ("layout/fragment_main_mine_0".equals(tag)) {
          return new FragmentMainMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_mine is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMAINTASK: {
        if ("layout/fragment_main_task_0".equals(tag)) {
          return new FragmentMainTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_task is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMAINVIDEO: {
        if ("layout/fragment_main_video_0".equals(tag)) {
          return new FragmentMainVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_video is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTVIDEOLISTCONTENT: {
        if ("layout/fragment_video_list_content_0".equals(tag)) {
          return new FragmentVideoListContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_list_content is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTWLHOTLIST: {
        if ("layout/fragment_wl_hot_list_0".equals(tag)) {
          return new FragmentWlHotListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wl_hot_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTWLHOTMORELIST: {
        if ("layout/fragment_wl_hot_more_list_0".equals(tag)) {
          return new FragmentWlHotMoreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wl_hot_more_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTWLZFLIST: {
        if ("layout/fragment_wl_zf_list_0".equals(tag)) {
          return new FragmentWlZfListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wl_zf_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTWLZFMORELIST: {
        if ("layout/fragment_wl_zf_more_list_0".equals(tag)) {
          return new FragmentWlZfMoreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wl_zf_more_list is invalid. Received: " + tag);
      }
      // First item layout, number 39. Item layouts run past 50, so from number 51 on their cases
      // sit in createBindingForLayouts51To54 instead.
      case LAYOUT_ITEMARTICLELISTADCONTAINERLAYOUT: {
        if ("layout/item_article_list_ad_container_layout_0".equals(tag)) {
          return new ItemArticleListAdContainerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_list_ad_container_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMARTICLELISTBANNERLAYOUT: {
        if ("layout/item_article_list_banner_layout_0".equals(tag)) {
          return new ItemArticleListBannerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_list_banner_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMARTICLELISTNOPICLAYOUT: {
        if ("layout/item_article_list_no_pic_layout_0".equals(tag)) {
          return new ItemArticleListNoPicLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_list_no_pic_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMARTICLELISTSMALLLAYOUT: {
        if ("layout/item_article_list_small_layout_0".equals(tag)) {
          return new ItemArticleListSmallLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_list_small_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMARTICLELISTTHREELAYOUT: {
        if ("layout/item_article_list_three_layout_0".equals(tag)) {
          return new ItemArticleListThreeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_list_three_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCHANNELMODIFYMYLAYOUT: {
        if ("layout/item_channel_modify_my_layout_0".equals(tag)) {
          return new ItemChannelModifyMyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_channel_modify_my_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMEMPTYLAYOUT: {
        if ("layout/item_empty_layout_0".equals(tag)) {
          return new ItemEmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMHOTZFBAOSMALLLAYOUT: {
        if ("layout/item_hot_zf_bao_small_layout_0".equals(tag)) {
          return new ItemHotZfBaoSmallLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_zf_bao_small_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMHOTZFSMALLLAYOUT: {
        if ("layout/item_hot_zf_small_layout_0".equals(tag)) {
          return new ItemHotZfSmallLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_zf_small_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMHOTZFTASKLAYOUT: {
        if ("layout/item_hot_zf_task_layout_0".equals(tag)) {
          return new ItemHotZfTaskLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_zf_task_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMAINHOMENEWUSERHBLAYOUT: {
        if ("layout/item_main_home_new_user_hb_layout_0".equals(tag)) {
          return new ItemMainHomeNewUserHbLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_home_new_user_hb_layout is invalid. Received: " + tag);
      }
      // Number 50 is the last case here. A layout numbered 51 or higher is routed by getDataBinder
      // to the second method, so its case only takes effect there.
      case LAYOUT_ITEMSHARELISTLAYOUT: {
        if ("layout/item_share_list_layout_0".equals(tag)) {
          return new ItemShareListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_list_layout is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matches, for example a direct call with 51, which getDataBinder
    // never passes here. The null means no binding was built, not that the tag was wrong.
    return null;
  }

  /**
   * Same accept-or-throw pattern for local numbers 51 to 54. getDataBinder calls it when
   * (localizedLayoutId - 1) / 50 equals 1, and among the numbers in the table only 51 to 54 give
   * that index.
   */
  public final ViewDataBinding createBindingForLayouts51To54(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 51: (51 - 1) / 50 = 1 brings it here, and tag "layout/item_video_list_big_layout_0"
      // yields an ItemVideoListBigLayoutBindingImpl.
      case LAYOUT_ITEMVIDEOLISTBIGLAYOUT: {
        if ("layout/item_video_list_big_layout_0".equals(tag)) {
          return new ItemVideoListBigLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_list_big_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMWLHOTLISTLAYOUT: {
        if ("layout/item_wl_hot_list_layout_0".equals(tag)) {
          return new ItemWlHotListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wl_hot_list_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMWLHOTLISTMORELAYOUT: {
        if ("layout/item_wl_hot_list_more_layout_0".equals(tag)) {
          return new ItemWlHotListMoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wl_hot_list_more_layout is invalid. Received: " + tag);
      }
      // Number 54, the last local number. Its tag string equals the key stored for
      // R.layout.item_wl_zf_list_more_layout in InnerLayoutIdLookup, so a tag resolved by
      // getLayoutId passes this check.
      case LAYOUT_ITEMWLZFLISTMORELAYOUT: {
        if ("layout/item_wl_zf_list_more_layout_0".equals(tag)) {
          return new ItemWlZfListMoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wl_zf_list_more_layout is invalid. Received: " + tag);
      }
    }
    // Any number other than 51 to 54 ends here with null.
    return null;
  }

  /**
   * Entry point for a single root view. It turns the resource id into a local number, rejects a
   * view without a tag, then hands off to the switch method for that number's block of 50. The
   * result is the new binding, an exception for a missing or wrong tag, or null when the layout is
   * not one of the 54.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table gives 0, the SparseIntArray default, so an unknown layout skips
    // every branch below and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local numbers are all 1 or more, so this test alone separates known layouts from the 0
    // default.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so a view without a tag
      // returns null rather than throwing when its layout id is unknown.
      final Object tag = view.getTag();
      // A missing tag fails here with RuntimeException. A tag with the wrong text fails later,
      // inside the switch, with IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are created by one of two methods, 50 layouts per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Trace: number 1 gives 0 / 50 = 0 and number 50 gives 49 / 50 = 0, so both go to the first
      // method. Number 51 gives 50 / 50 = 1 and number 54 gives 53 / 50 = 1, so both go to the
      // second. Subtracting 1 first is what keeps 50 in the first block.
      if(methodIndex == 0) {
        return createBindingForLayouts1To50(component, view, localizedLayoutId, tag);
      }
      // With 54 numbers the largest index is 53 / 50 = 1, so these two tests cover every number in
      // the table.
      if(methodIndex == 1) {
        return createBindingForLayouts51To54(component, view, localizedLayoutId, tag);
      }
    }
    // Unknown resource ids end here with null.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. It returns null for a null or empty
   * array. For a layout in the table it requires the first view to carry a tag and throws
   * RuntimeException if it has none. Every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the array before reading views[0] avoids a NullPointerException on null and an
    // ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload, where 0 means the layout is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown ids and for known ids whose first view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its R.layout resource id through InnerLayoutIdLookup.
   * A null tag and any string not among the 54 keys both give 0, so callers cannot tell them
   * apart. Trace: "layout/activity_main_0" gives R.layout.activity_main, and getDataBinder turns
   * that into local number 10.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept null as a key and simply miss, so this check only returns the same 0
    // without doing the lookup.
    if (tag == null) {
      return 0;
    }
    // Lookup uses exact string equality, so "layout/activity_main_1" or a tag with different
    // letter case finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, which avoids a NullPointerException for
    // unknown tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a property id from InnerBrLookup. Any id outside 0 to 7 gets
   * null, which is what SparseArray.get returns for a missing key, and unlike getLayoutId there is
   * no numeric default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers to consult alongside this one. Each call builds a new one-element list
   * holding a new instance of the base adapters mapper, so no mapper object is shared between
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name as this
    // one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the bindable property ids, keyed by integer id. Like the layout tables, it
   * is public, static and filled once when the class is initialised.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 8 matches the eight entries put below, ids 0 through 7.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is "_all", the data binding convention for all properties at once. Ids 1 to 7 follow
      // the property names in sorted order.
      sKeys.put(0, "_all");
      sKeys.put(1, "content_text");
      sKeys.put(2, "itemData");
      sKeys.put(3, "mData");
      sKeys.put(4, "money");
      sKeys.put(5, "readPrice");
      sKeys.put(6, "todayIndex");
      sKeys.put(7, "userProfit");
    }
  }

  /**
   * Maps each view tag string to its R.layout resource id for getLayoutId. Its 54 keys are the
   * same strings the two switch methods accept, one per layout. A tag found here therefore passes
   * the tag check for the layout it maps to, as long as the map and the switch cases are edited
   * together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Keys take the form "layout/" plus the resource name plus "_0". The value is the resource
      // id, not the local number, so INTERNAL_LAYOUT_ID_LOOKUP is still needed to turn it into a
      // number before dispatch.
      sKeys.put("layout/activity_about_us_0", com.norrotix.wlkd.R.layout.activity_about_us);
      sKeys.put("layout/activity_account_logout_0", com.norrotix.wlkd.R.layout.activity_account_logout);
      sKeys.put("layout/activity_account_logout_sms_verify_0", com.norrotix.wlkd.R.layout.activity_account_logout_sms_verify);
      sKeys.put("layout/activity_art_web_detail_0", com.norrotix.wlkd.R.layout.activity_art_web_detail);
      sKeys.put("layout/activity_bind_phone_0", com.norrotix.wlkd.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_do_web_0", com.norrotix.wlkd.R.layout.activity_do_web);
      sKeys.put("layout/activity_hot_zf_0", com.norrotix.wlkd.R.layout.activity_hot_zf);
      sKeys.put("layout/activity_hot_zf_list_0", com.norrotix.wlkd.R.layout.activity_hot_zf_list);
      sKeys.put("layout/activity_login_0", com.norrotix.wlkd.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.norrotix.wlkd.R.layout.activity_main);
      sKeys.put("layout/activity_phone_login_0", com.norrotix.wlkd.R.layout.activity_phone_login);
      sKeys.put("layout/activity_poster_inv_0", com.norrotix.wlkd.R.layout.activity_poster_inv);
      sKeys.put("layout/activity_privacy_setting_0", com.norrotix.wlkd.R.layout.activity_privacy_setting);
      sKeys.put("layout/activity_setting_0", com.norrotix.wlkd.R.layout.activity_setting);
      sKeys.put("layout/activity_user_info_0", com.norrotix.wlkd.R.layout.activity_user_info);
      sKeys.put("layout/activity_welcome_0", com.norrotix.wlkd.R.layout.activity_welcome);
      sKeys.put("layout/activity_wl_hot_list_0", com.norrotix.wlkd.R.layout.activity_wl_hot_list);
      sKeys.put("layout/activity_wl_hot_list_more_0", com.norrotix.wlkd.R.layout.activity_wl_hot_list_more);
      sKeys.put("layout/dialog_article_video_title_type_manager_layout_0", com.norrotix.wlkd.R.layout.dialog_article_video_title_type_manager_layout);
      sKeys.put("layout/dialog_fast_share_layout_0", com.norrotix.wlkd.R.layout.dialog_fast_share_layout);
      sKeys.put("layout/dialog_hot_zf_task_layout_0", com.norrotix.wlkd.R.layout.dialog_hot_zf_task_layout);
      sKeys.put("layout/dialog_new_user_task_finish_layout_0", com.norrotix.wlkd.R.layout.dialog_new_user_task_finish_layout);
      sKeys.put("layout/dialog_new_user_task_tip_layout_0", com.norrotix.wlkd.R.layout.dialog_new_user_task_tip_layout);
      sKeys.put("layout/dialog_poster_share_layout_0", com.norrotix.wlkd.R.layout.dialog_poster_share_layout);
      sKeys.put("layout/dialog_user_bind_phone_layout_0", com.norrotix.wlkd.R.layout.dialog_user_bind_phone_layout);
      sKeys.put("layout/dialog_wl_common_layout_0", com.norrotix.wlkd.R.layout.dialog_wl_common_layout);
      sKeys.put("layout/fragment_article_list_content_0", com.norrotix.wlkd.R.layout.fragment_article_list_content);
      sKeys.put("layout/fragment_hot_zf_bao_content_0", com.norrotix.wlkd.R.layout.fragment_hot_zf_bao_content);
      sKeys.put("layout/fragment_hot_zf_content_0", com.norrotix.wlkd.R.layout.fragment_hot_zf_content);
      sKeys.put("layout/fragment_main_home_0", com.norrotix.wlkd.R.layout.fragment_main_home);
      sKeys.put("layout/fragment_main_mine_0", com.norrotix.wlkd.R.layout.fragment_main_mine);
      sKeys.put("layout/fragment_main_task_0", com.norrotix.wlkd.R.layout.fragment_main_task);
      sKeys.put("layout/fragment_main_video_0", com.norrotix.wlkd.R.layout.fragment_main_video);
      sKeys.put("layout/fragment_video_list_content_0", com.norrotix.wlkd.R.layout.fragment_video_list_content);
      sKeys.put("layout/fragment_wl_hot_list_0", com.norrotix.wlkd.R.layout.fragment_wl_hot_list);
      sKeys.put("layout/fragment_wl_hot_more_list_0", com.norrotix.wlkd.R.layout.fragment_wl_hot_more_list);
      sKeys.put("layout/fragment_wl_zf_list_0", com.norrotix.wlkd.R.layout.fragment_wl_zf_list);
      sKeys.put("layout/fragment_wl_zf_more_list_0", com.norrotix.wlkd.R.layout.fragment_wl_zf_more_list);
      sKeys.put("layout/item_article_list_ad_container_layout_0", com.norrotix.wlkd.R.layout.item_article_list_ad_container_layout);
      sKeys.put("layout/item_article_list_banner_layout_0", com.norrotix.wlkd.R.layout.item_article_list_banner_layout);
      sKeys.put("layout/item_article_list_no_pic_layout_0", com.norrotix.wlkd.R.layout.item_article_list_no_pic_layout);
      sKeys.put("layout/item_article_list_small_layout_0", com.norrotix.wlkd.R.layout.item_article_list_small_layout);
      sKeys.put("layout/item_article_list_three_layout_0", com.norrotix.wlkd.R.layout.item_article_list_three_layout);
      sKeys.put("layout/item_channel_modify_my_layout_0", com.norrotix.wlkd.R.layout.item_channel_modify_my_layout);
      sKeys.put("layout/item_empty_layout_0", com.norrotix.wlkd.R.layout.item_empty_layout);
      sKeys.put("layout/item_hot_zf_bao_small_layout_0", com.norrotix.wlkd.R.layout.item_hot_zf_bao_small_layout);
      sKeys.put("layout/item_hot_zf_small_layout_0", com.norrotix.wlkd.R.layout.item_hot_zf_small_layout);
      sKeys.put("layout/item_hot_zf_task_layout_0", com.norrotix.wlkd.R.layout.item_hot_zf_task_layout);
      sKeys.put("layout/item_main_home_new_user_hb_layout_0", com.norrotix.wlkd.R.layout.item_main_home_new_user_hb_layout);
      sKeys.put("layout/item_share_list_layout_0", com.norrotix.wlkd.R.layout.item_share_list_layout);
      sKeys.put("layout/item_video_list_big_layout_0", com.norrotix.wlkd.R.layout.item_video_list_big_layout);
      sKeys.put("layout/item_wl_hot_list_layout_0", com.norrotix.wlkd.R.layout.item_wl_hot_list_layout);
      sKeys.put("layout/item_wl_hot_list_more_layout_0", com.norrotix.wlkd.R.layout.item_wl_hot_list_more_layout);
      // Last of 54 entries, matching the map's initial capacity and the count of local numbers.
      sKeys.put("layout/item_wl_zf_list_more_layout_0", com.norrotix.wlkd.R.layout.item_wl_zf_list_more_layout);
    }
  }
}
