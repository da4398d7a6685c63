/*
 * Carries the body of the advert request reply. Gson fills each field from the JSON key named in
 * its @SerializedName, so a field can be renamed freely, but changing the key string stops that
 * field from being filled. The string getters turn a missing value into "" and getRetCode turns it
 * into 0, so callers can compare results without null checks. getNewAdvert is the only getter that
 * hands back its field unchanged.
 */
package com.norrotix.wlkd.net.response;

import com.google.gson.annotations.SerializedName;
import com.norrotix.wlkd.data.model.NewAdvertModel;

import java.io.Serializable;

/**
 * 请求广告数据
 */
public class AdvertPullResponse implements Serializable {

    /**
     * 系统版本
     */
    @SerializedName("appversion")
    private String appversion;
    /**
     * 平台返回码
     */
    @SerializedName("msg_code")
    private String msgCode;
    /**
     * 平台返回描述
     */
    @SerializedName("msg_desc")
    private String msgDesc;
    /**
     * 广告数据
     */
    @SerializedName("newAdvert")
    private NewAdvertModel newAdvert;
    /**
     * 业务返回动作
     */
    @SerializedName("ret_action")
    private String retAction;
    /**
     * 业务返回码
     */
    @SerializedName("ret_code")
    private Integer retCode;
    @SerializedName("sysname")
    private String sysname;
    /**
     * 用户uid
     */
    @SerializedName("userid")
    private String userid;

    public String getAppversion() {
        return null != appversion ? appversion : "";
    }

    public String getMsgCode() {
        return null != msgCode ? msgCode : "";
    }

    public String getMsgDesc() {
        return null != msgDesc ? msgDesc : "";
    }

    /**
     * Returns null when the reply has no newAdvert object, so check it before reading any advert
     * fields.
     */
    public NewAdvertModel getNewAdvert() {
        return newAdvert;
    }

    public String getRetAction() {
        return null != retAction ? retAction : "";
    }

    /**
     * A missing ret_code reads as 0, the same as a reply that sends 0, so the two cases cannot be
     * told apart from this getter.
     */
    public Integer getRetCode() {
        return null != retCode ? retCode : 0;
    }

    public String getSysname() {
        return null != sysname ? sysname : "";
    }

    public String getUserid() {
        return null != userid ? userid : "";
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setMsgDesc(String msgDesc) {
        this.msgDesc = msgDesc;
    }

    public void setNewAdvert(NewAdvertModel newAdvert) {
        this.newAdvert = newAdvert;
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

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
