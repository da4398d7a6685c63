/*
 * Persists settings and session data through MmkvStore and reads manifest meta-data. Values are
 * split across four stores: wlkd_core for install-level settings, wlkd_user for session fields,
 * wlkd_other for UI and feature flags, and wlkd_read_progress. Each getter's default applies until
 * its setter first runs, and flags are ints rather than booleans. getBaseUrl checks a system
 * property first, then the stored domain status.
 */
package app.common;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.norrotix.wlkd.data.WlUserManager;
import com.norrotix.wlkd.net.response.ArticleTypeTitleResponse;

import java.lang.reflect.Type;
import java.util.List;

public final class AppConfig {

    /**
     * Single shared instance. The private constructor forces every caller onto it, and all state
     * lives in MMKV, not in fields.
     */
    public static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public final String getBaseUrl() {
        // A run on this machine (the start command, the tests) points the app at its API stand-in.
        String localBaseUrl = System.getProperty("wlkd.api.base");
        if (localBaseUrl != null) {
            return localBaseUrl;
        }
        // Status 1 selects the plain-HTTP host. 0, the default when nothing is stored, and any
        // other value fall through to the HTTPS host.
        int domainStatus = getDomainStatus();
        DebugLog.logInfo("WlTAG", "当前使用的域名为: " + domainStatus);
        if (1 == domainStatus) {
            return "http://203.0.113.10/";
        }
        return "https://api.example/";
    }

    /**
     * Returns 1 until markFirstOpenDone stores 0, so a fresh install reads 1.
     */
    public final int isFirstOpenApp() {
        return MmkvStore.getInt("wlkd_core", "sp_first_open_app", 1);
    }

    public final void markFirstOpenDone() {
        MmkvStore.putInt("wlkd_core", "sp_first_open_app", 0);
    }

    /**
     * getBaseUrl reads this on every call, so setDomainStatus takes effect on the next URL lookup.
     */
    public final int getDomainStatus() {
        return MmkvStore.getInt("wlkd_core", "app_domain_current_status", 0);
    }

    public final void setDomainStatus(int status) {
        MmkvStore.putInt("wlkd_core", "app_domain_current_status", status);
    }

    /**
     * Defaults to -1 when no style has been stored.
     */
    public final int getThemeStyle() {
        return MmkvStore.getInt("wlkd_core", "app_theme_style_key", -1);
    }

    public final void setThemeStyle(int style) {
        MmkvStore.putInt("wlkd_core", "app_theme_style_key", style);
    }

    public final String getMsaId() {
        return MmkvStore.getString("wlkd_core", "sp_msa_id_key");
    }

    public final void setMsaId(String msaId) {
        MmkvStore.putString("wlkd_core", "sp_msa_id_key", msaId);
    }

    /**
     * Reads the manifest meta-data through getMetaData, not MMKV.
     */
    public final String getUmengChannel() {
        return getMetaData("UMENG_CHANNEL");
    }

    /**
     * Bit 0 of i2 decides whether str is replaced by the key getUmengChannel uses, and obj is
     * ignored. Example: i2 = 1 reads that key, while i2 = 0 reads whatever str names.
     */
    public static /* synthetic */ String getMetaDataDefault(AppConfig appConfig, String str, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            str = "UMENG_CHANNEL";
        }
        return appConfig.getMetaData(str);
    }

    /**
     * 获取meta数据
     */
    public final String getMetaData(String metaName) {
        // Every failure path returns this empty string: a null PackageManager, no meta-data
        // bundle, a missing key (Bundle.getString's default), or any Throwable from
        // getApplicationInfo.
        String channelCode = "";
        PackageManager mg = AppHolder.Companion.getApplication().getPackageManager();
        if (mg == null) {
            return channelCode;
        }
        try {
            // The GET_META_DATA flag is required; without it the ApplicationInfo carries no
            // metaData bundle.
            Bundle metaData = mg.getApplicationInfo(AppHolder.Companion.getApplication().getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                return metaData.getString(metaName, channelCode);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return channelCode;
    }

    /**
     * The session fields from here share the wlkd_user store. String fields read as empty and int
     * fields as their given default until written.
     */
    public final String getUserId() {
        return MmkvStore.getString("wlkd_user", "sp_user_id_key");
    }

    public final void setUserId(String userId) {
        MmkvStore.putString("wlkd_user", "sp_user_id_key", userId);
    }

    public final String getUserCode() {
        return MmkvStore.getString("wlkd_user", "sp_user_code_key");
    }

    public final void setUserCode(String userCode) {
        MmkvStore.putString("wlkd_user", "sp_user_code_key", userCode);
    }

    public final String getUserMobile() {
        return MmkvStore.getString("wlkd_user", "sp_user_mobile_phone_key");
    }

    public final void setUserMobile(String userMobile) {
        MmkvStore.putString("wlkd_user", "sp_user_mobile_phone_key", userMobile);
    }

    public final String getUserToken() {
        return MmkvStore.getString("wlkd_user", "sp_user_token_key");
    }

    public final void setUserToken(String token) {
        MmkvStore.putString("wlkd_user", "sp_user_token_key", token);
    }

    public final int getUserStatus() {
        return MmkvStore.getInt("wlkd_user", "sp_user_status_key", 0);
    }

    public final void setUserStatus(int userStatus) {
        MmkvStore.putInt("wlkd_user", "sp_user_status_key", userStatus);
    }

    public final int getUserLogin() {
        return MmkvStore.getInt("wlkd_user", "SP_USER_IS_LOGIN_KEY", 0);
    }

    public final void setUserLogin(int userLogin) {
        MmkvStore.putInt("wlkd_user", "SP_USER_IS_LOGIN_KEY", userLogin);
    }

    /**
     * Defaults to 1, so a user with nothing stored reads as 1.
     */
    public final int getUserYk() {
        return MmkvStore.getInt("wlkd_user", "SP_USER_IS_YK_KEY", 1);
    }

    /**
     * Compares against WlUserManager.getUserIsYk rather than getUserYk, so the result depends on
     * what that manager returns.
     */
    public final boolean isUserYk() {
        return 1 == WlUserManager.INSTANCE.getUserIsYk();
    }

    public final void setUserYk(int isYk) {
        MmkvStore.putInt("wlkd_user", "SP_USER_IS_YK_KEY", isYk);
    }

    public final String getUserName() {
        return MmkvStore.getString("wlkd_user", "sp_user_name_key");
    }

    public final void setUserName(String userName) {
        MmkvStore.putString("wlkd_user", "sp_user_name_key", userName);
    }

    public final String getUserAvatar() {
        return MmkvStore.getString("wlkd_user", "sp_user_avatar_key");
    }

    public final void setUserAvatar(String avatar) {
        MmkvStore.putString("wlkd_user", "sp_user_avatar_key", avatar);
    }

    public final void setApprenticeUrl(String apprenticeUrl) {
        MmkvStore.putString("wlkd_other", "sp_user_apprentice_url_key", apprenticeUrl);
    }

    /**
     * Kept in its own wlkd_read_progress store, defaulting to 0.
     */
    public final int getReadProgress() {
        return MmkvStore.getInt("wlkd_read_progress", "sp_user_read_art_video_progress_key", 0);
    }

    public final void setReadProgress(int progress) {
        MmkvStore.putInt("wlkd_read_progress", "sp_user_read_art_video_progress_key", progress);
    }

    public final int getRecommendationSettings() {
        return MmkvStore.getInt("wlkd_other", "sp_recommendation_settings", 1);
    }

    public final void setRecommendationSettings(int recommendation) {
        MmkvStore.putInt("wlkd_other", "sp_recommendation_settings", recommendation);
    }

    public final int getUmengNotify() {
        return MmkvStore.getInt("wlkd_other", "sp_umeng_app_notify_key", 1);
    }

    public final void setUmengNotifyEnabled(int isEnabled) {
        MmkvStore.putInt("wlkd_other", "sp_umeng_app_notify_key", isEnabled);
    }

    /**
     * type 0 reads the article list and any other value reads the video list, matching
     * saveTitleTypes. When nothing was saved, the empty string goes to fromJson as is.
     */
    public final List<ArticleTypeTitleResponse.TypesBean> getTitleTypes(int type) {
        String titleTypeStr;
        if (type == 0) {
            titleTypeStr = MmkvStore.getString("wlkd_other", "sp_article_title_type_key");
        } else {
            titleTypeStr = MmkvStore.getString("wlkd_other", "sp_video_title_type_key");
        }
        // The TypeToken subclass keeps List<TypesBean> at runtime, which a plain class literal
        // would lose to erasure.
        Type t = new TitleTypeToken().getType();
        return JsonUtils.getInstance().fromJson(titleTypeStr, t);
    }

    /**
     * Writes JSON with the same JsonUtils, so a save followed by getTitleTypes with the same type
     * round-trips.
     */
    public final void saveTitleTypes(int type, List<ArticleTypeTitleResponse.TypesBean> artVideoTitleType) {

        final String jsonStr = JsonUtils.getInstance().toJson(artVideoTitleType);
        if (type == 0) {
            MmkvStore.putString("wlkd_other", "sp_article_title_type_key", jsonStr);
        } else {
            MmkvStore.putString("wlkd_other", "sp_video_title_type_key", jsonStr);
        }
    }

    /**
     * Stored in wlkd_core with the install-level settings, not with the user fields.
     */
    public final String getSmId() {
        return MmkvStore.getString("wlkd_core", "sp_sm_id_key");
    }

    public final void setSmId(String smId) {
        MmkvStore.putString("wlkd_core", "sp_sm_id_key", smId);
    }

    public final int getHomeTabVisibility() {
        return MmkvStore.getInt("wlkd_other", "sp_home_tab_st_visibility_key", 0);
    }

    public final void setHomeTabVisibility(int visibility) {
        MmkvStore.putInt("wlkd_other", "sp_home_tab_st_visibility_key", visibility);
    }

    public final String getHomeTabImageUrl() {
        return MmkvStore.getString("wlkd_other", "sp_home_tab_st_image_url_key");
    }

    public final void setHomeTabImageUrl(String tabStImg) {
        MmkvStore.putString("wlkd_other", "sp_home_tab_st_image_url_key", tabStImg);
    }

    public final void setHomeTabText(String tabStText) {
        MmkvStore.putString("wlkd_other", "sp_home_tab_st_text_key", tabStText);
    }

    /**
     * Returns 1 until markNewUserShareGuideShown stores 0, so 1 means the mark has not yet been
     * made.
     */
    public final int isNewUserShareGuideShown() {
        return MmkvStore.getInt("wlkd_other", "sp_main_home_new_user_share_guide_key", 1);
    }

    public final void markNewUserShareGuideShown() {
        MmkvStore.putInt("wlkd_other", "sp_main_home_new_user_share_guide_key", 0);
    }

    /**
     * Same pattern: the value stays 1 until markHotActivityOpened stores 0.
     */
    public final int isHotActivityFirstOpen() {
        return MmkvStore.getInt("wlkd_other", "hot_zf_activity_first_open", 1);
    }

    public final void markHotActivityOpened() {
        MmkvStore.putInt("wlkd_other", "hot_zf_activity_first_open", 0);
    }

}
