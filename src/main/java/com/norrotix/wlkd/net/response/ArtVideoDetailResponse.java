/*
 * Carries the reply for a single article or video detail: an article id, content text, an h5 url,
 * a video url and a read time, next to the usual return codes and user fields. Gson fills the
 * fields from the keys in @SerializedName. Each getter gives a non-null value: "" for strings, 0
 * for ret_code and 15 for readTime.
 */
package com.norrotix.wlkd.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArtVideoDetailResponse implements Serializable {

    /**
     * appversion : 系统版本
     * artId :
     * ctxData : 文章内容
     * msg_code : 平台返回码
     * msg_desc : 平台返回描述
     * openUrl : 请求打开h5页的url
     * readTime : 15
     * ret_action : 业务返回动作
     * ret_code : 业务返回码
     * sysname :
     * userid : 用户uid
     * videoUrl : 视频url地址，index=6时备用
     */

    @SerializedName("appversion")
    private String appversion;

    @SerializedName("artId")
    private String artId;

    @SerializedName("ctxData")
    private String ctxData;

    @SerializedName("msg_code")
    private String msgCode;

    @SerializedName("msg_desc")
    private String msgDesc;

    @SerializedName("openUrl")
    private String openUrl;

    /**
     * Starts at 15 so that a freshly built instance holds 15 when the reply has no readTime key.
     * This includes an instance the deserializer creates through the implicit no-arg constructor.
     */
    @SerializedName("readTime")
    private Integer readTime = 15;

    @SerializedName("ret_action")
    private String retAction;

    @SerializedName("ret_code")
    private Integer retCode;

    @SerializedName("sysname")
    private String sysname;

    @SerializedName("userid")
    private String userid;

    @SerializedName("videoUrl")
    private String videoUrl;

    public String getAppversion() {
        return null != appversion ? appversion : "";
    }

    public String getArtId() {
        return null != artId ? artId : "";
    }

    /**
     * ctxData comes back as "" rather than null, so a content view can be filled directly. An
     * empty string means the reply carried no content.
     */
    public String getCtxData() {
        return null != ctxData ? ctxData : "";
    }

    public String getMsgCode() {
        return null != msgCode ? msgCode : "";
    }

    public String getMsgDesc() {
        return null != msgDesc ? msgDesc : "";
    }

    public String getOpenUrl() {
        return null != openUrl ? openUrl : "";
    }

    /**
     * The getter repeats 15 because the field can still become null, for example through
     * setReadTime(null). Either way, callers never see null.
     */
    public Integer getReadTime() {
        return null != readTime ? readTime : 15;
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

    public String getVideoUrl() {
        return null != videoUrl ? videoUrl : "";
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setArtId(String artId) {
        this.artId = artId;
    }

    public void setCtxData(String ctxData) {
        this.ctxData = ctxData;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setMsgDesc(String msgDesc) {
        this.msgDesc = msgDesc;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public void setReadTime(Integer readTime) {
        this.readTime = readTime;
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

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
