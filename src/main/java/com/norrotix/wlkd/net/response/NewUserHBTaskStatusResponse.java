/*
 * Holds a decoded server reply made of the shared status fields plus a profit string. Gson fills
 * each field by its @SerializedName key, and every getter returns a non-null value, using "" for
 * text and 0 for ret_code when the key is missing.
 */
package com.norrotix.wlkd.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewUserHBTaskStatusResponse implements Serializable {

    @SerializedName("appversion")
    private String appversion;
    @SerializedName("msg_code")
    private String msgCode;
    @SerializedName("msg_desc")
    private String msgDesc;
    @SerializedName("profit")
    private String profit;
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

    public String getMsgCode() {
        return msgCode == null ? "" : msgCode;
    }

    public String getMsgDesc() {
        return msgDesc == null ? "" : msgDesc;
    }

    /**
     * Falls back to "", not "0", so a missing profit passed to Double.parseDouble throws
     * NumberFormatException; check isEmpty before converting it.
     */
    public String getProfit() {
        return profit == null ? "" : profit;
    }

    public String getRetAction() {
        return retAction == null ? "" : retAction;
    }

    /**
     * A missing ret_code and an explicit 0 both read as 0 here, because the null field is mapped
     * to 0 before it is returned.
     */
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

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setMsgDesc(String msgDesc) {
        this.msgDesc = msgDesc;
    }

    public void setProfit(String profit) {
        this.profit = profit;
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
