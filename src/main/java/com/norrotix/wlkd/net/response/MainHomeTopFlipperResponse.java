/*
 * Holds one decoded server reply with the shared status fields and a list of strings under the key
 * titles. Gson fills fields by their @SerializedName keys, and each getter swaps a missing value
 * for a default, so every getter here returns non-null.
 */
package com.norrotix.wlkd.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainHomeTopFlipperResponse implements Serializable {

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
    @SerializedName("sysname")
    private String sysname;
    @SerializedName("titles")
    private List<String> titles;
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

    public String getSysname() {
        return sysname == null ? "" : sysname;
    }

    /**
     * When titles is null, this builds a fresh empty ArrayList on every call and does not store
     * it. Items a caller adds to that list are lost, and the next call returns another empty list;
     * use setTitles to attach a list. When the field is set, the stored list itself is returned,
     * so changes made to it are kept.
     */
    public List<String> getTitles() {
        return titles == null ? new ArrayList<>() : titles;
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

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
