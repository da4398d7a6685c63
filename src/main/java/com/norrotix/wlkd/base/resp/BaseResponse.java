/*
 * Response envelope that Gson fills from JSON using the @SerializedName keys, such as msg_code and
 * ret_code. Every getter substitutes a fallback for a missing value: strings become empty and
 * retCode becomes 0, so callers never receive null but cannot tell an absent field from an empty
 * one. Setters store values as given, including null.
 */
package com.norrotix.wlkd.base.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    @SerializedName("appversion")
    private String appversion;

    @SerializedName("msg_code")
    private String msgCode;

    @SerializedName("msg_desc")
    private String msgDesc;
    @SerializedName("ret_action")
    private String retAction;

    /**
     * Boxed Integer so an absent ret_code stays null after parsing instead of silently becoming 0.
     */
    @SerializedName("ret_code")
    private Integer retCode;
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
        // Returns 0 when ret_code was absent, the same value as an explicit 0 from the server.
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
