/*
 * Holds a decoded reply that carries a list of image entries plus share text. Gson maps each JSON
 * key in a SerializedName annotation onto its private field, including the fields of the nested
 * ImagesBean for each element of the images array. Scalar getters replace null with "" or 0, so
 * callers can use the values directly, but the list getter returns its field unchanged. The outer
 * class and ImagesBean both implement Serializable, so a reply and its image entries can go
 * through Java serialization as one object graph.
 */
package com.norrotix.wlkd.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PosterInvResponse implements Serializable {

    @SerializedName("appversion")
    private String appversion;
    @SerializedName("images")
    private List<ImagesBean> images;
    @SerializedName("load_type")
    private Integer loadType;
    @SerializedName("msg_code")
    private String msgCode;
    @SerializedName("msg_desc")
    private String msgDesc;
    @SerializedName("ret_action")
    private String retAction;
    @SerializedName("ret_code")
    private Integer retCode;
    @SerializedName("share_words")
    private String shareWords;
    @SerializedName("sysname")
    private String sysname;
    @SerializedName("userid")
    private String userid;

    public String getAppversion() {
        return appversion == null ? "" : appversion;
    }

    public List<ImagesBean> getImages() {
        // Returns the stored reference itself, so changes a caller makes to the list are seen by
        // every other holder of this response. An absent key gives null, while an empty JSON array
        // gives an empty list.
        return images;
    }

    public Integer getLoadType() {
        return loadType == null ? 0 : loadType;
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

    public String getShareWords() {
        return shareWords == null ? "" : shareWords;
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

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public void setLoadType(Integer loadType) {
        this.loadType = loadType;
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

    public void setShareWords(String shareWords) {
        this.shareWords = shareWords;
    }

    public void setSysname(String sysname) {
        this.sysname = sysname;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * One element of the images array. It is static, so it can be created without an instance of
     * the outer class. Its getters follow the same null-to-"" rule: an entry with only bgImgUrl
     * set gives "" from getShareUrl.
     */
    public static class ImagesBean implements Serializable {
        @SerializedName("bgImgUrl")
        private String bgImgUrl;
        @SerializedName("codeImgUrl")
        private String codeImgUrl;
        @SerializedName("codeString")
        private String codeString;
        /**
         * ctxData and codeString are kept as raw strings. Nothing in this class parses them, so
         * any structure inside them is left to the caller.
         */
        @SerializedName("ctxData")
        private String ctxData;
        @SerializedName("shareTarget")
        private String shareTarget;
        @SerializedName("shareUrl")
        private String shareUrl;
        @SerializedName("shareWxId")
        private String shareWxId;
        @SerializedName("shareWxPkgName")
        private String shareWxPkgName;

        public String getBgImgUrl() {
            return bgImgUrl == null ? "" : bgImgUrl;
        }

        public String getCodeImgUrl() {
            return codeImgUrl == null ? "" : codeImgUrl;
        }

        public String getCodeString() {
            return codeString == null ? "" : codeString;
        }

        public String getCtxData() {
            return ctxData == null ? "" : ctxData;
        }

        public String getShareTarget() {
            return shareTarget == null ? "" : shareTarget;
        }

        public String getShareUrl() {
            return shareUrl == null ? "" : shareUrl;
        }

        public String getShareWxId() {
            return shareWxId == null ? "" : shareWxId;
        }

        public String getShareWxPkgName() {
            return shareWxPkgName == null ? "" : shareWxPkgName;
        }

        public void setBgImgUrl(String bgImgUrl) {
            this.bgImgUrl = bgImgUrl;
        }

        public void setCodeImgUrl(String codeImgUrl) {
            this.codeImgUrl = codeImgUrl;
        }

        public void setCodeString(String codeString) {
            this.codeString = codeString;
        }

        public void setCtxData(String ctxData) {
            this.ctxData = ctxData;
        }

        public void setShareTarget(String shareTarget) {
            this.shareTarget = shareTarget;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setShareWxId(String shareWxId) {
            this.shareWxId = shareWxId;
        }

        public void setShareWxPkgName(String shareWxPkgName) {
            this.shareWxPkgName = shareWxPkgName;
        }
    }
}
