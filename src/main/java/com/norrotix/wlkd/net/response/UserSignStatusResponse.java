/*
 * Holds one decoded server reply carrying a signstatus value. Gson maps each SerializedName key to
 * its private field, getters return "" for a null String and 0 for a null Integer, and setters
 * store values as given. The class implements Serializable, so a reply can go through Java
 * serialization as a single object.
 */
package com.norrotix.wlkd.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 用户签到信息返回
 */
public class UserSignStatusResponse implements Serializable {

    @SerializedName("appversion")
    private String appversion;
    @SerializedName("msg_code")
    private String msgCode;
    @SerializedName("msg_desc")
    private String msgDesc;
    @SerializedName("ret_action")
    private String retAction;
    @SerializedName("ret_code")
    private Integer retCode;
    @SerializedName("signstatus")
    private Integer signstatus;
    @SerializedName("sysname")
    private String sysname;
    @SerializedName("userid")
    private String userid;

    public String getAppversion() {
        return appversion == null ? "" : appversion;
    }

    public String getMsgCode() {
        return msgCode == null ? "" : msgCode;
    }

    public String getMsgDesc() {
        return msgDesc == null ? "" : msgDesc;
    }

    public String getRetAction() {
        return retAction == null ? "" : retAction;
    }

    public Integer getRetCode() {
        return retCode == null ? 0 : retCode;
    }

    public Integer getSignstatus() {
        // For example, {"signstatus":1} reads back 1, while {} or "signstatus": null read back 0.
        return signstatus == null ? 0 : signstatus;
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

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setMsgDesc(String msgDesc) {
        this.msgDesc = msgDesc;
    }

    public void setRetAction(String retAction) {
        this.retAction = retAction;
    }

    public void setRetCode(Integer retCode) {
        this.retCode = retCode;
    }

    public void setSignstatus(Integer signstatus) {
        this.signstatus = signstatus;
    }

    public void setSysname(String sysname) {
        this.sysname = sysname;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
