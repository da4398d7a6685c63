/*
 * Singleton facade over AppConfig for the signed-in user's profile. Each getter reads the matching
 * AppConfig value, and each private update helper writes one. updateUserInfo copies nine fields
 * from a login response, and clearUserInfo resets eight of them. The manager keeps no state of its
 * own, so AppConfig holds the only copy.
 */
package com.norrotix.wlkd.data;

import com.norrotix.wlkd.net.response.UserLoginResponse;

import app.common.AppConfig;
import app.common.DebugLog;

public final class WlUserManager {

    public static final WlUserManager INSTANCE = new WlUserManager();

    private WlUserManager() {
    }

    public final String getUserAvatar() {
        return AppConfig.INSTANCE.getUserAvatar();
    }

    public final String getUserCode() {
        return AppConfig.INSTANCE.getUserCode();
    }

    public final String getUserId() {
        return AppConfig.INSTANCE.getUserId();
    }

    /**
     * Returns AppConfig's integer login flag, which clearUserInfo sets back to 0.
     */
    public final int getUserIsLogin() {
        return  AppConfig.INSTANCE.getUserLogin();
    }

    public final int getUserIsYk() {
        return AppConfig.INSTANCE.getUserYk();
    }

    public final String getUserMobilePhone() {
        return AppConfig.INSTANCE.getUserMobile();
    }

    public final String getUserName() {
        return AppConfig.INSTANCE.getUserName();
    }

    public final int getUserStatus() {
        return AppConfig.INSTANCE.getUserStatus();
    }

    public final String getUserToken() {
        return AppConfig.INSTANCE.getUserToken();
    }

    /**
     * Writes fields one at a time in this order with no rollback, so if a setter throws partway,
     * the earlier fields stay written; a null userInfo throws before any write.
     */
    public final void updateUserInfo(UserLoginResponse userInfo) {
        this.updateUserId(userInfo.getUserid());
        this.updateUserCode(userInfo.getUserCode());
        this.updateUserToken(userInfo.getToken());
        this.updateUserName(userInfo.getUserName());
        this.updateUserAvatar(userInfo.getUserImage());
        this.updateUserStatus(userInfo.getUserStatus());
        this.updateUserMobile(userInfo.getUserMobile());
        this.updateUserIsLogin(userInfo.getIslogin());
        this.updateUserYkStatus(userInfo.getIsyk());
    }

    /**
     * Resets text fields to "" and status and login flag to 0; updateUserYkStatus is not called
     * here, so the stored yk value is left as it was.
     */
    public final void clearUserInfo() {
        this.updateUserId("");
        this.updateUserCode("");
        this.updateUserToken("");
        this.updateUserName("");
        this.updateUserAvatar("");
        this.updateUserStatus(0);
        this.updateUserMobile("");
        this.updateUserIsLogin(0);
    }

    private void updateUserId(String userId) {
        AppConfig.INSTANCE.setUserId(userId);
    }

    private void updateUserCode(String userCode) {
        AppConfig.INSTANCE.setUserCode(userCode);
    }

    private void updateUserToken(String token) {
        AppConfig.INSTANCE.setUserToken(token);
    }

    private void updateUserName(String userName) {
        AppConfig.INSTANCE.setUserName(userName);
    }

    private void updateUserAvatar(String userAvatar) {
        AppConfig.INSTANCE.setUserAvatar(userAvatar);
    }

    private void updateUserStatus(int status) {
        AppConfig.INSTANCE.setUserStatus(status);
    }

    private void updateUserMobile(String mobilePhone) {
        AppConfig.INSTANCE.setUserMobile(mobilePhone);
    }

    private void updateUserIsLogin(int isLogin) {
        AppConfig.INSTANCE.setUserLogin(isLogin);
    }

    private void updateUserYkStatus(int yk) {
        // Of all the update helpers, only the yk update is logged.
        DebugLog.logDebug("TAG", "游客状态更新: " + yk);
        AppConfig.INSTANCE.setUserYk(yk);
    }
}
