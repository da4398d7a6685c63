/*
 * Holds one decoded server reply. Gson fills each private field from the JSON key named in its
 * SerializedName annotation, so a Java field can be renamed while the key string stays as it is.
 * For the fields shown, getters never return null: a missing or null String reads as "" and a
 * missing Integer reads as 0. Setters store whatever they are given, null included.
 */
package com.norrotix.wlkd.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewUserShareGuideResponse implements Serializable {

    @SerializedName("appversion")
    private String appversion;
    @SerializedName("guide_share_msg")
    private String guideShareMsg;
    @SerializedName("guide_share_show")
    private Integer guideShareShow;
    @SerializedName("msg_code")
    private String msgCode;
    @SerializedName("msg_desc")
    private String msgDesc;
    @SerializedName("ret_action")
    private String retAction;
    @SerializedName("ret_code")
    private Integer retCode;
    @SerializedName("sysname")
    private String sysname;
    @SerializedName("userid")
    private String userid;

    public String getAppversion() {
        return appversion == null ? "" : appversion;
    }

    public String getGuideShareMsg() {
        return guideShareMsg == null ? "" : guideShareMsg;
    }

    public Integer getGuideShareShow() {
        return guideShareShow == null ? 0 : guideShareShow;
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

    public String getSysname() {
        return sysname == null ? "" : sysname;
    }

    public String getUserid() {
        return userid == null ? "" : userid;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setGuideShareMsg(String guideShareMsg) {
        this.guideShareMsg = guideShareMsg;
    }

    public void setGuideShareShow(Integer guideShareShow) {
        this.guideShareShow = guideShareShow;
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

    public void setSysname(String sysname) {
        this.sysname = sysname;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
