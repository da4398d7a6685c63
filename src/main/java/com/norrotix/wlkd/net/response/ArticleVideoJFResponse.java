/*
 * Carries a reply holding a profit amount and an isProfitMax flag, beside the usual return codes
 * and user fields. Gson fills the fields from the keys in @SerializedName. Each getter returns ""
 * or 0 in place of null, so callers never receive null from this class.
 */
package com.norrotix.wlkd.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArticleVideoJFResponse implements Serializable {

    /**
     * appversion : 系统版本
     * isProfitMax : 0
     * msg_code : 平台返回码
     * msg_desc : 平台返回描述
     * profit : 0
     * ret_action : 业务返回动作
     * ret_code : 业务返回码
     * sysname :
     * userid : 用户uid
     */

    @SerializedName("appversion")
    private String appversion;

    @SerializedName("isProfitMax")
    private Integer isProfitMax;

    @SerializedName("msg_code")
    private String msgCode;

    @SerializedName("msg_desc")
    private String msgDesc;

    @SerializedName("profit")
    private Integer profit;

    @SerializedName("ret_action")
    private String retAction;

    @SerializedName("ret_code")
    private Integer retCode;

    @SerializedName("sysname")
    private String sysname;

    @SerializedName("userid")
    private String userid;

    public String getAppversion() {
        return null != appversion ? appversion : "";
    }

    /**
     * A missing isProfitMax reads as 0, so a reply without it looks the same as one that sends 0.
     */
    public Integer getIsProfitMax() {
        return null != isProfitMax ? isProfitMax : 0;
    }

    public String getMsgCode() {
        return null != msgCode ? msgCode : "";
    }

    public String getMsgDesc() {
        return null != msgDesc ? msgDesc : "";
    }

    /**
     * profit is an Integer, so a missing value and a zero value both come back as 0. A JSON value
     * that is not a whole number fails while the reply is being parsed, not here.
     */
    public Integer getProfit() {
        return null != profit ? profit : 0;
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

    public String getUserid() {
        return null != userid ? userid : "";
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setIsProfitMax(Integer isProfitMax) {
        this.isProfitMax = isProfitMax;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setMsgDesc(String msgDesc) {
        this.msgDesc = msgDesc;
    }

    public void setProfit(Integer profit) {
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
