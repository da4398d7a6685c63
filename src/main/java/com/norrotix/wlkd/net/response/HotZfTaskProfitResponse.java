/*
 * Carries the reply for a task reward: a profit value, a profit_status state and a title text,
 * beside the usual return codes and user fields. Gson fills the fields from the keys in
 * @SerializedName. Every getter returns "" or 0 in place of null.
 */
package com.norrotix.wlkd.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HotZfTaskProfitResponse implements Serializable {

    /**
     * appversion : 系统版本
     * msg_code : 平台返回码
     * msg_desc : 平台返回描述
     * profit : 88
     * profit_status : 0   0-还没达到领取状态，1-可领取，2-已领取
     * ret_action : 业务返回动作
     * ret_code : 业务返回码
     * sysname :
     * title : 今日再赚16元即可领取红包哦
     * userid : 用户uid
     */

    @SerializedName("appversion")
    private String appversion;

    @SerializedName("msg_code")
    private String msgCode;

    @SerializedName("msg_desc")
    private String msgDesc;

    /**
     * profit is kept as a String even though the sample value is numeric, so it is shown exactly
     * as sent. A caller that needs a number must parse it and also handle the "" the getter
     * returns when the key is missing.
     */
    @SerializedName("profit")
    private String profit;

    @SerializedName("profit_status")
    private Integer profitStatus;

    @SerializedName("ret_action")
    private String retAction;

    @SerializedName("ret_code")
    private Integer retCode;

    @SerializedName("sysname")
    private String sysname;

    @SerializedName("title")
    private String title;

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

    public String getProfit() {
        return null != profit ? profit : "";
    }

    /**
     * States 0, 1 and 2 follow the field comment. A missing profit_status reads as 0, so a reply
     * without it shows as not yet claimable rather than claimable or claimed.
     */
    public Integer getProfitStatus() {
        return null != profitStatus ? profitStatus : 0;
    }

    public String getRetAction() {
        return null != retAction ? retAction : "";
    }

    public Integer getRetCode() {
        return null != retCode ? retCode : 0;
    }

    public String getSysname() {
        return null != sysname ? sysname : "";
    }

    /**
     * title is a display line sent ready-made in the reply; "" means none was sent.
     */
    public String getTitle() {
        return null != title ? title : "";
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

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setProfitStatus(Integer profitStatus) {
        this.profitStatus = profitStatus;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
