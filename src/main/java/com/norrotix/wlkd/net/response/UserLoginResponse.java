/*
 * Holds a decoded server reply with user, token, jump and tab fields. Gson copies each JSON key
 * named in a SerializedName annotation into its private field. Every getter shields callers from
 * null by returning "" for Strings and a fixed number for Integers. That number is 0 for each
 * Integer getter except getIsyk, which falls back to 1. Setters store values as given, so clearing
 * a field with null makes its getter fall back to its default again.
 */
package com.norrotix.wlkd.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserLoginResponse implements Serializable {

    @SerializedName("apprenticeurl")
    private String apprenticeurl;
    @SerializedName("cdn_domain")
    private String cdnDomain;
    @SerializedName("dist")
    private String dist;
    @SerializedName("islogin")
    private Integer islogin;
    @SerializedName("isyk")
    private Integer isyk;
    @SerializedName("jump")
    private Integer jump;
    @SerializedName("jumpurl")
    private String jumpurl;
    @SerializedName("kouling")
    private String kouling;
    @SerializedName("login_status")
    private Integer loginStatus;
    @SerializedName("msg_code")
    private String msgCode;
    @SerializedName("msg_desc")
    private String msgDesc;
    @SerializedName("packageName")
    private String packageName;
    @SerializedName("ret_action")
    private String retAction;
    @SerializedName("ret_code")
    private Integer retCode;
    @SerializedName("sysname")
    private String sysname;
    /**
     * tab_st, tab_st_img and tab_st_txt are three separate keys, each defaulted on its own. A
     * reply with only tab_st set gives "" from both getTabStImg and getTabStTxt.
     */
    @SerializedName("tab_st")
    private Integer tabSt;
    @SerializedName("tab_st_img")
    private String tabStImg;
    @SerializedName("tab_st_txt")
    private String tabStTxt;
    @SerializedName("token")
    private String token;
    @SerializedName("user_code")
    private String userCode;
    @SerializedName("user_image")
    private String userImage;
    @SerializedName("user_mobile")
    private String userMobile;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("user_status")
    private Integer userStatus;
    @SerializedName("userid")
    private String userid;
    /**
     *  灰度对应样式的字段
     */
    @SerializedName("gray_style")
    private Integer gray_style=0;

    public String getApprenticeurl() {
        return apprenticeurl == null ? "" : apprenticeurl;
    }

    public String getCdnDomain() {
        return cdnDomain == null ? "" : cdnDomain;
    }

    public String getDist() {
        return dist == null ? "" : dist;
    }

    /**
     * gray_style starts at 0 from its field initializer, so a reply without the key keeps 0, and
     * one that sends a number replaces it. The null check still matters because setGray_style
     * accepts null. The underscore in the field name carries over into the getter and setter
     * names.
     */
    public Integer getGray_style() {
        return gray_style == null ? 0 : gray_style;
    }

    public Integer getIslogin() {
        return islogin == null ? 0 : islogin;
    }

    /**
     * Unlike every other Integer getter in this class, the fallback here is 1 rather than 0. A
     * reply without isyk yields 1, while one sending "isyk": 0 yields 0, so a missing key is
     * treated differently from the other flags.
     */
    public Integer getIsyk() {
        return isyk == null ? 1 : isyk;
    }

    public Integer getJump() {
        return jump == null ? 0 : jump;
    }

    public String getJumpurl() {
        return jumpurl == null ? "" : jumpurl;
    }

    public String getKouling() {
        return kouling == null ? "" : kouling;
    }

    public Integer getLoginStatus() {
        return loginStatus == null ? 0 : loginStatus;
    }

    public String getMsgCode() {
        return msgCode == null ? "" : msgCode;
    }

    public String getMsgDesc() {
        return msgDesc == null ? "" : msgDesc;
    }

    public String getPackageName() {
        return packageName == null ? "" : packageName;
    }

    public String getRetAction() {
        return retAction == null ? "" : retAction;
    }

    public Integer getRetCode() {
        return retCode == null ? 0 : retCode;
    }

    public String getSysname() {
        return sysname == null ? "" : sysname;
    }

    public Integer getTabSt() {
        return tabSt == null ? 0 : tabSt;
    }

    public String getTabStImg() {
        return tabStImg == null ? "" : tabStImg;
    }

    public String getTabStTxt() {
        return tabStTxt == null ? "" : tabStTxt;
    }

    /**
     * Returns the token as stored. A reply without one gives "", so an empty-string check catches
     * both an absent token and an empty one.
     */
    public String getToken() {
        return token == null ? "" : token;
    }

    public String getUserCode() {
        return userCode == null ? "" : userCode;
    }

    public String getUserImage() {
        return userImage == null ? "" : userImage;
    }

    public String getUserMobile() {
        return userMobile == null ? "" : userMobile;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public Integer getUserStatus() {
        return userStatus == null ? 0 : userStatus;
    }

    public String getUserid() {
        return userid == null ? "" : userid;
    }

    public void setApprenticeurl(String apprenticeurl) {
        this.apprenticeurl = apprenticeurl;
    }

    public void setCdnDomain(String cdnDomain) {
        this.cdnDomain = cdnDomain;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public void setGray_style(Integer gray_style) {
        this.gray_style = gray_style;
    }

    public void setIslogin(Integer islogin) {
        this.islogin = islogin;
    }

    public void setIsyk(Integer isyk) {
        this.isyk = isyk;
    }

    public void setJump(Integer jump) {
        this.jump = jump;
    }

    public void setJumpurl(String jumpurl) {
        this.jumpurl = jumpurl;
    }

    public void setKouling(String kouling) {
        this.kouling = kouling;
    }

    public void setLoginStatus(Integer loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setMsgDesc(String msgDesc) {
        this.msgDesc = msgDesc;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRetAction(String retAction) {
        this.retAction = retAction;
    }

    public void setRetCode(Integer retCode) {
        this.retCode = retCode;
    }

    public void setSysname(String sysname) {
        this.sysname = sysname;
    }

    public void setTabSt(Integer tabSt) {
        this.tabSt = tabSt;
    }

    public void setTabStImg(String tabStImg) {
        this.tabStImg = tabStImg;
    }

    public void setTabStTxt(String tabStTxt) {
        this.tabStTxt = tabStTxt;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserStatus(Integer userStatus) {
        this.userStatus = userStatus;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
