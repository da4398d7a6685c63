package com.norrotix.wlkd.data;

/**
 * Shared constants. Key values are persisted or sent as plain strings, so renaming a value, not
 * the field, orphans data already stored under the old one.
 */
public class WlDataConfig {

    public static final String TAG = "WlTAG";

    public static final String PACKAGE_NAME_WX = "com.tencent.mm";

    public static final String AD_TYPE_STT_NATIVE = "stt_self_render";// ST 信息流类型 自渲染
    public static final String AD_TYPE_STT_EXPRESS = "stt";// ST 信息流类型

    /**
     * SharedPreferences keys: the string value is what is stored, so every key here must stay
     * distinct from the others.
     */
    public static final String SP_USER_ID_KEY = "sp_user_id_key";// 用户 id
    public static final String SP_USER_CODE_KEY = "sp_user_code_key";// 用户 code
    public static final String SP_USER_TOKEN_KEY = "sp_user_token_key";// 用户 TOKEN
    public static final String SP_USER_NAME_KEY = "sp_user_name_key";// 用户 name
    public static final String SP_USER_AVATAR_KEY = "sp_user_avatar_key";// 用户 头像
    public static final String SP_USER_STATUS_KEY = "sp_user_status_key";// 用户 状态
    public static final String SP_USER_MOBILE_PHONE_KEY = "sp_user_mobile_phone_key";// 用户 手机号
    /**
     * These two values are upper case unlike their neighbours; entries are found by exact string,
     * so keep the case as it is.
     */
    public static final String SP_USER_IS_LOGIN_KEY = "SP_USER_IS_LOGIN_KEY";// 用户 是否登录
    public static final String SP_USER_IS_YK_KEY = "SP_USER_IS_YK_KEY";// 用户 是否是游客状态
    public static final String SP_USER_APPRENTICE_URL_KEY = "sp_user_apprentice_url_key";// 用户 徒弟链接
    public static final String APP_THEME_STYLE_KEY = "app_theme_style_key";// APP 皮肤
    public static final String SP_APP_DIST_STATUS_KEY = "sp_app_dist_status_key";// APP 分配状态
    public static final String SP_APP_CDN_DOMAIN_URL_KEY = "sp_app_cdn_domain_url_key";// CDN 域名
    public static final String APP_DOMAIN_CURRENT_STATUS = "app_domain_current_status";// 域名 当前状态
    public static final String APP_DOMAIN_GET_INTERFACE_FLAG = "app_domain_flag_interface";// 域名 获取接口标识
    public static final String SP_KEY_MSA_ID = "sp_msa_id_key";// SP MSA_ID
    public static final String SP_KEY_SM_ID = "sp_sm_id_key";// SP SM_ID
    public static final String SP_UMENG_APP_NOTIFY_KEY = "sp_umeng_app_notify_key";// 友盟推送 APP 通知 功能是否开启
    public static final String SP_UMENG_PUSH_DEVICE_TOKEN_KEY = "sp_umeng_push_device_token_key";// 友盟推送 PUSH SDK PUSH TOKEN
    public static final String SP_MAIN_HOME_NEW_USER_SHARE_GUIDE_KEY = "sp_main_home_new_user_share_guide_key";// 主页新用户分享引导
    /**
     * Action names matched by exact string; REQ_ACTION_FENGHAO holds "fenghao", which the line's
     * own comment reads as account ban.
     */
    public static final String REQ_ACTION_JUMP = "jump";//跳转
    public static final String REQ_ACTION_LOGIN = "login";//登录
    public static final String REQ_ACTION_TOAST = "toast";//提示
    public static final String REQ_ACTION_FENGHAO = "fenghao";//封号
    public static final String SP_HOME_TAB_ST_VISIBILITY_KEY = "sp_home_tab_st_visibility_key";//主页 tab 栏 ST 显示控制
    public static final String SP_HOME_TAB_ST_IMAGE_URL_KEY = "sp_home_tab_st_image_url_key";//主页 tab 栏 ST 图标
    public static final String SP_HOME_TAB_ST_TEXT_KEY = "sp_home_tab_st_text_key";//主页 tab 栏 ST 文字
    public static final String HOT_ZF_ACTIVITY_FIRST_OPEN = "hot_zf_activity_first_open";//热文页面首次打开
    public static final String FIRST_OPEN_APP = "sp_first_open_app";//第一次打开应用
    /**
     * Share entry, type and target values travel as strings. Similar ones differ: ShareType_st is
     * "st", ShareEntry_st_st is "st_st", and ShareEntry_pc_st and ShareEntry_banner_st add their
     * own prefixes.
     */
    public static final String ShareEntry_list = "list";//列表分享
    public static final String ShareEntry_detail = "detail";//文章分享
    public static final String ShareType_article = "article";//文章分享
    public static final String ShareType_st = "st";//ST 分享
    public static final String ShareEntry_st_st = "st_st";//ST 分享
    public static final String ShareEntry_pc_st = "pc_st";//ST pc 分享
    public static final String ShareEntry_banner_st = "banner_st";//ST banner分享
    public static final String ShareTarget_weixin = "weixin";//微信
    public static final String ShareTarget_timeline = "timeline";//朋友圈
    public static final String ShareTarget_qq = "qq";//QQ
    public static final String SP_ARTICLE_TITLE_TYPE_KEY = "sp_article_title_type_key";//article标题样式
    public static final String SP_VIDEO_TITLE_TYPE_KEY = "sp_video_title_type_key";//video标题样式
    public static final String SP_RECOMMENDATION_SETTINGS = "sp_recommendation_settings";//推荐设置缓存
    public static final String SP_USER_READ_ART_VIDEO_PROGRESS_KEY = "sp_user_read_art_video_progress_key";//用户已读文章、视频数量
    /**
     * Share type codes. 5 is skipped and the range runs 0 to 7, so don't size or index an array by
     * these values as if they were contiguous.
     */
    public static final int SHARE_TYPE_LINK = 0;//链接
    public static final int SHARE_TYPE_IMAGE = 1;//图片
    public static final int SHARE_TYPE_TEXT = 2;//文字
    public static final int SHARE_TYPE_VIDEO = 3;//视频
    public static final int SHARE_TYPE_MINIPROGRAM = 4;//小程序
    public static final int SHARE_TYPE_ARTICLE_IMAGE = 6;//长文截图
    public static final int SHARE_TYPE_MUSIC = 7;//音乐

}
