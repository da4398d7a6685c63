/*
 * Holds a decoded reply carrying share text, image, target and mini-program fields. Gson maps each
 * SerializedName key onto its private field. Most keys here are camelCase, while the shared status
 * keys keep their underscore form, and each annotation pins the exact spelling. String getters
 * turn null into "" and Integer getters turn null into 0, but getProfitPopUps returns its list
 * unchanged. Setters store values as given, so a field later set to null reads back as its default
 * again.
 */
package com.norrotix.wlkd.net.response;

import com.google.gson.annotations.SerializedName;
import com.norrotix.wlkd.data.model.SharePopModel;

import java.io.Serializable;
import java.util.List;

/**
 * 分享返回信息
 */
public class ShareInfoResponse implements Serializable {

    @SerializedName("appversion")
    private String appversion;
    @SerializedName("miniProgramId")
    private String miniProgramId;
    @SerializedName("miniProgramPath")
    private String miniProgramPath;
    @SerializedName("msg_code")
    private String msgCode;
    @SerializedName("msg_desc")
    private String msgDesc;
    @SerializedName("profitPopUps")
    private List<SharePopModel> profitPopUps;
    @SerializedName("ret_action")
    private String retAction;
    @SerializedName("ret_code")
    private Integer retCode;
    @SerializedName("shareContent")
    private String shareContent;
    @SerializedName("shareImageUrl")
    private String shareImageUrl;
    @SerializedName("shareTarget")
    private String shareTarget;
    @SerializedName("shareTitle")
    private String shareTitle;
    @SerializedName("shareType")
    private Integer shareType;
    @SerializedName("shareUrl")
    private String shareUrl;
    @SerializedName("shareWxAppId")
    private String shareWxAppId;
    @SerializedName("shareWxPackageName")
    private String shareWxPackageName;
    @SerializedName("sysname")
    private String sysname;
    @SerializedName("userid")
    private String userid;

    public String getAppversion() {
        return appversion == null ? "" : appversion;
    }

    public String getMiniProgramId() {
        return miniProgramId == null ? "" : miniProgramId;
    }

    public String getMiniProgramPath() {
        return miniProgramPath == null ? "" : miniProgramPath;
    }

    public String getMsgCode() {
        return msgCode == null ? "" : msgCode;
    }

    public String getMsgDesc() {
        return msgDesc == null ? "" : msgDesc;
    }

    public List<SharePopModel> getProfitPopUps() {
        // Returns the stored list reference, so edits made through it change this response. An
        // empty JSON array gives an empty list, while an absent key gives null.
        return profitPopUps;
    }

    public String getRetAction() {
        return retAction == null ? "" : retAction;
    }

    public Integer getRetCode() {
        return retCode == null ? 0 : retCode;
    }

    public String getShareContent() {
        return shareContent == null ? "" : shareContent;
    }

    public String getShareImageUrl() {
        return shareImageUrl == null ? "" : shareImageUrl;
    }

    public String getShareTarget() {
        return shareTarget == null ? "" : shareTarget;
    }

    public String getShareTitle() {
        return shareTitle == null ? "" : shareTitle;
    }

    public Integer getShareType() {
        // For example, a reply with "shareType": 2 returns 2, and a reply with the key missing or
        // null returns 0.
        return shareType == null ? 0 : shareType;
    }

    public String getShareUrl() {
        return shareUrl == null ? "" : shareUrl;
    }

    public String getShareWxAppId() {
        return shareWxAppId == null ? "" : shareWxAppId;
    }

    public String getShareWxPackageName() {
        return shareWxPackageName == null ? "" : shareWxPackageName;
    }

    public String getSysname() {
        return sysname == null ? "" : sysname;
    }

    public String getUserid() {
        return userid == null ? "" : userid;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setMsgDesc(String msgDesc) {
        this.msgDesc = msgDesc;
    }

    public void setProfitPopUps(List<SharePopModel> profitPopUps) {
        this.profitPopUps = profitPopUps;
    }

    public void setRetAction(String retAction) {
        this.retAction = retAction;
    }

    public void setRetCode(Integer retCode) {
        this.retCode = retCode;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public void setShareTarget(String shareTarget) {
        this.shareTarget = shareTarget;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareType(Integer shareType) {
        this.shareType = shareType;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShareWxAppId(String shareWxAppId) {
        this.shareWxAppId = shareWxAppId;
    }

    public void setShareWxPackageName(String shareWxPackageName) {
        this.shareWxPackageName = shareWxPackageName;
    }

    public void setSysname(String sysname) {
        this.sysname = sysname;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
