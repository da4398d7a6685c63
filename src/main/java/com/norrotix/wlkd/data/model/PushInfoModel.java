/*
 * Carries the content of one push message: which page to open (actionType, matched against the two
 * ACTION_TYPE constants), the article id, title, section and type ids, context data and a link.
 * Getters replace null with fixed defaults: 0 for the integers, "0" for artId, "home" for linkUrl
 * and an empty string for the rest. A partly filled message therefore still yields usable values.
 */
package com.norrotix.wlkd.data.model;

import java.io.Serializable;

/** 推送消息数据模型 */
public class PushInfoModel implements Serializable {

    /** 待跳转资讯页面 */
    public static final int ACTION_TYPE_ARTICLE = 1;
    /** 待跳转公告页面 */
    public static final int ACTION_TYPE_NOTICE = 2;

    /** 待跳转的专区ID */
    private Integer artClassify;

    /** 待跳转的资讯ID */
    private String artId;

    private String artTitle;

    /**
     * 待跳转的页面类型，取值见 ACTION_TYPE_ARTICLE / ACTION_TYPE_NOTICE
     */
    private Integer actionType;
    private Integer artTypeId;

    private String ctxData;

    private String linkUrl;

    /**
     * Null becomes 0, which matches neither ACTION_TYPE constant, so an unset action selects no
     * page type.
     */
    public Integer getActionType() {
        return null == actionType ? 0 : actionType;
    }

    public Integer getArtClassify() {
        return null == artClassify ? 0 : artClassify;
    }

    /**
     * Defaults to the string "0" rather than an empty string, matching the integer getters' 0.
     */
    public String getArtId() {
        return null == artId ? "0" : artId;
    }

    public String getArtTitle() {
        return null == artTitle ? "" : artTitle;
    }

    public Integer getArtTypeId() {
        return null == artTypeId ? 0 : artTypeId;
    }

    public String getCtxData() {
        return null == ctxData ? "" : ctxData;
    }

    /**
     * A missing link yields the literal "home" instead of an empty string, so callers never
     * receive null or empty here.
     */
    public String getLinkUrl() {
        return null == linkUrl ? "home" : linkUrl;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public void setArtClassify(Integer artClassify) {
        this.artClassify = artClassify;
    }

    public void setArtId(String artId) {
        this.artId = artId;
    }

    public void setArtTitle(String artTitle) {
        this.artTitle = artTitle;
    }

    public void setArtTypeId(Integer artTypeId) {
        this.artTypeId = artTypeId;
    }

    public void setCtxData(String ctxData) {
        this.ctxData = ctxData;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
