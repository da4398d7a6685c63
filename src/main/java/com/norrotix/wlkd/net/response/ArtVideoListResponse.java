/*
 * Carries one page of the article and video list: a list of ArticleVideoModel entries, an optional
 * advert, a guide flag and an update time, plus the usual return codes. Gson fills the fields from
 * the keys in @SerializedName. Scalar getters replace null with "" or 0. getArtlist and
 * getNewAdvert return their fields unchanged, so both may be null when the reply omits them.
 */
package com.norrotix.wlkd.net.response;

import com.google.gson.annotations.SerializedName;
import com.norrotix.wlkd.data.model.ArticleVideoModel;
import com.norrotix.wlkd.data.model.NewAdvertModel;

import java.io.Serializable;
import java.util.List;

public class ArtVideoListResponse implements Serializable {

    /**
     * appversion : 系统版本
     * artlist : [{"artCount":7,"artId":"7704925425592036891","artImg":"文章封面图片","artIntro":"文章头条类型和简介","artTitle":"文章标题","artViews":5673555,"artbguid":"文章对应的视频的id：指有此值才是视频类型，通过id发起请求","classify":1,"htmlurl":"文章分享url","joinDate":"5天前","likeWeight":9950,"moodstr":"","mood_img1":"","mood_percent":50,"mood_static":0.5,"mood_status":0,"propCount":"100","readTime":15,"speType":4,"tag":"热点"}]
     * msg_code : 平台返回码
     * msg_desc : 平台返回描述
     * newAdvert : {"id":"广告位id","media":6,"msg":"描述","title":"广告位标题"}
     * ret_action : 业务返回动作
     * ret_code : 业务返回码
     * showGuide : 是否显示引导动画 0-不显示，1-显示引导图
     * sysname :
     * updateTime : 最新更新时间
     * userid : 用户uid
     */

    @SerializedName("appversion")
    private String appversion;

    @SerializedName("artlist")
    private List<ArticleVideoModel> artlist;

    @SerializedName("msg_code")
    private String msgCode;

    @SerializedName("msg_desc")
    private String msgDesc;

    @SerializedName("newAdvert")
    private NewAdvertModel newAdvert;

    @SerializedName("ret_action")
    private String retAction;

    @SerializedName("ret_code")
    private Integer retCode;

    @SerializedName("showGuide")
    private Integer showGuide;

    @SerializedName("sysname")
    private String sysname;

    @SerializedName("updateTime")
    private String updateTime;

    @SerializedName("userid")
    private String userid;

    public String getAppversion() {
        return null != appversion ? appversion : "";
    }

    /**
     * Returns null, not an empty list, when artlist is absent, so guard before iterating or taking
     * its size. The list returned is the stored one itself, so changes made to it change this
     * response.
     */
    public List<ArticleVideoModel> getArtlist() {
        return artlist;
    }

    public String getMsgCode() {
        return null != msgCode ? msgCode : "";
    }

    public String getMsgDesc() {
        return null != msgDesc ? msgDesc : "";
    }

    /**
     * Null when the reply has no newAdvert object, so check it before building an advert item from
     * it.
     */
    public NewAdvertModel getNewAdvert() {
        return newAdvert;
    }

    public String getRetAction() {
        return null != retAction ? retAction : "";
    }

    public Integer getRetCode() {
        return null != retCode ? retCode : 0;
    }

    /**
     * A missing showGuide reads as 0, which the field comment lists as not showing the guide. A
     * reply without the key therefore does not ask for the guide.
     */
    public Integer getShowGuide() {
        return null != showGuide ? showGuide : 0;
    }

    public String getSysname() {
        return null != sysname ? sysname : "";
    }

    /**
     * updateTime is kept as the raw string from the reply, with no parsing here; "" means none was
     * sent.
     */
    public String getUpdateTime() {
        return null != updateTime ? updateTime : "";
    }

    public String getUserid() {
        return null != userid ? userid : "";
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setArtlist(List<ArticleVideoModel> artlist) {
        this.artlist = artlist;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setMsgDesc(String msgDesc) {
        this.msgDesc = msgDesc;
    }

    public void setNewAdvert(NewAdvertModel newAdvert) {
        this.newAdvert = newAdvert;
    }

    public void setRetAction(String retAction) {
        this.retAction = retAction;
    }

    public void setRetCode(Integer retCode) {
        this.retCode = retCode;
    }

    public void setShowGuide(Integer showGuide) {
        this.showGuide = showGuide;
    }

    public void setSysname(String sysname) {
        this.sysname = sysname;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
