/*
 * Carries the home info reply: an activity image url and a has_st_act flag, beside the usual
 * return codes and user fields. Gson fills the fields from the keys in @SerializedName. Each
 * getter returns "" or 0 in place of null, so callers can use the values directly.
 */
package com.norrotix.wlkd.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeInfoResponse implements Serializable {

    /**
     * act_img : 大转盘活动图片
     * appversion : 系统版本
     * has_st_act : 0/1 是否有新户活动
     * msg_code : 平台返回码
     * msg_desc : 平台返回描述
     * ret_action : 业务返回动作
     * ret_code : 业务返回码
     * sysname :
     * userid : 用户uid
     */

    @SerializedName("act_img")
    private String actImg;

    @SerializedName("appversion")
    private String appversion;

    @SerializedName("has_st_act")
    private Integer hasStAct;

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

    /**
     * Returns "" when act_img is absent, so an image loader gets an empty string rather than null.
     * The caller can test isEmpty() to skip the image.
     */
    public String getActImg() {
        return null != actImg ? actImg : "";
    }

    public String getAppversion() {
        return null != appversion ? appversion : "";
    }

    /**
     * has_st_act is 0 or 1 according to the field comment. A missing value reads as 0, the same as
     * a reply saying there is no such activity.
     */
    public Integer getHasStAct() {
        return null != hasStAct ? hasStAct : 0;
    }

    public String getMsgCode() {
        return null != msgCode ? msgCode : "";
    }

    public String getMsgDesc() {
        return null != msgDesc ? msgDesc : "";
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

    public void setActImg(String actImg) {
        this.actImg = actImg;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setHasStAct(Integer hasStAct) {
        this.hasStAct = hasStAct;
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
