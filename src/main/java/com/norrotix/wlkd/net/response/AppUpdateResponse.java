/*
 * Carries the reply of the version check. Gson fills the fields from the JSON keys in
 * @SerializedName. Every getter swaps a null for a default so callers read plain values: "" for
 * strings, 0 for the flags and codes, and 1 for downType. With these defaults, a reply that omits
 * isupdate reads as needing no update, and one that omits isforce reads as not forced.
 */
package com.norrotix.wlkd.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 版本升级接口
 */
public class AppUpdateResponse implements Serializable {

    /**
     * 升级状态，1：wifi时静默下载，用户无感知，其他状态手动后台下载；2：手动下载
     */
    @SerializedName("downType")
    private Integer downType;

    /**
     * 安装包描述
     */
    @SerializedName("installdesc")
    private String installdesc;

    /**
     * 安装包地址
     */
    @SerializedName("installurl")
    private String installurl;

    /**
     * 是否强制更新，0-非强制，1-强制更新
     */
    @SerializedName("isforce")
    private Integer isforce;

    /**
     * 是否更新，0-不需更新，1-需要更新
     */
    @SerializedName("isupdate")
    private Integer isupdate;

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

    /**
     * A missing downType reads as 1, the silent Wi-Fi download mode described in the field
     * comment, not as 2. A reply that leaves this key out therefore selects the silent path.
     */
    public Integer getDownType() {
        return null != downType ? downType : 1;
    }

    public String getInstalldesc() {
        return null != installdesc ? installdesc : "";
    }

    /**
     * An empty string here means no package address was sent. Check for it before starting a
     * download, even when isupdate is 1.
     */
    public String getInstallurl() {
        return null != installurl ? installurl : "";
    }

    /**
     * 0 and 1 follow the field comment; any other value the reply sends is passed through
     * unchanged.
     */
    public Integer getIsforce() {
        return null != isforce ? isforce : 0;
    }

    public Integer getIsupdate() {
        return null != isupdate ? isupdate : 0;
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

    public void setDownType(Integer downType) {
        this.downType = downType;
    }

    public void setInstalldesc(String installdesc) {
        this.installdesc = installdesc;
    }

    public void setInstallurl(String installurl) {
        this.installurl = installurl;
    }

    public void setIsforce(Integer isforce) {
        this.isforce = isforce;
    }

    public void setIsupdate(Integer isupdate) {
        this.isupdate = isupdate;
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
