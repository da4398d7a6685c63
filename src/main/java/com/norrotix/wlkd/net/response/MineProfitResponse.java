/*
 * Holds a decoded server reply with status fields, values such as balance, balance_m, todayReward
 * and total_account kept as strings, a showBanner integer and a list of banner entries parsed into
 * the nested bean. Gson fills fields by their @SerializedName keys, and a missing key leaves null.
 * The getters for those four values fall back to "0" while the other text getters fall back to "".
 * A missing amount therefore reads as the text 0, and parsing it as a number gives zero instead of
 * a format error. bannerList is returned as stored and may be null.
 */
package com.norrotix.wlkd.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MineProfitResponse implements Serializable {

    @SerializedName("appversion")
    private String appversion;
    /**
     * Kept as a String, not a numeric type, so the server's text is kept exactly; parse it before
     * arithmetic.
     */
    @SerializedName("balance")
    private String balance;
    @SerializedName("balanceDes")
    private String balanceDes;
    @SerializedName("balance_m")
    private String balanceM;
    @SerializedName("bannerList")
    private List<BannerListBean> bannerList;
    @SerializedName("msg_code")
    private String msgCode;
    @SerializedName("msg_desc")
    private String msgDesc;
    @SerializedName("ret_action")
    private String retAction;
    @SerializedName("ret_code")
    private Integer retCode;
    @SerializedName("showBanner")
    private Integer showBanner;
    @SerializedName("sysname")
    private String sysname;
    @SerializedName("todayReward")
    private String todayReward;
    @SerializedName("todayRewardDes")
    private String todayRewardDes;
    /**
     * The key total_account is in a different style from camelCase keys such as todayReward, so
     * the annotation string, not the field name, must match what the server sends.
     */
    @SerializedName("total_account")
    private String totalAccount;
    @SerializedName("userid")
    private String userid;


    public String getAppversion() {
        return appversion == null ? "" : appversion;
    }

    /**
     * Example: with no balance key this returns "0", and Double.parseDouble on it gives 0.0; a ""
     * default would throw NumberFormatException.
     */
    public String getBalance() {
        return balance == null ? "0" : balance;
    }

    public String getBalanceDes() {
        return balanceDes == null ? "" : balanceDes;
    }

    public String getBalanceM() {
        return balanceM == null ? "0" : balanceM;
    }

    /**
     * No empty-list fallback, so this is null when bannerList is absent; check it before
     * iterating.
     */
    public List<BannerListBean> getBannerList() {
        return bannerList;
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

    /**
     * Decoded separately from bannerList: a missing key reads as 0 here, and nothing in this class
     * ties its value to whether the list is present or empty.
     */
    public Integer getShowBanner() {
        return showBanner == null ? 0 : showBanner;
    }

    public String getSysname() {
        return sysname == null ? "" : sysname;
    }

    public String getTodayReward() {
        return todayReward == null ? "0" : todayReward;
    }

    public String getTodayRewardDes() {
        return todayRewardDes == null ? "" : todayRewardDes;
    }

    public String getTotalAccount() {
        return totalAccount == null ? "0" : totalAccount;
    }

    public String getUserid() {
        return userid == null ? "" : userid;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBalanceDes(String balanceDes) {
        this.balanceDes = balanceDes;
    }

    public void setBalanceM(String balanceM) {
        this.balanceM = balanceM;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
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

    public void setShowBanner(Integer showBanner) {
        this.showBanner = showBanner;
    }

    public void setSysname(String sysname) {
        this.sysname = sysname;
    }

    public void setTodayReward(String todayReward) {
        this.todayReward = todayReward;
    }

    public void setTodayRewardDes(String todayRewardDes) {
        this.todayRewardDes = todayRewardDes;
    }

    public void setTotalAccount(String totalAccount) {
        this.totalAccount = totalAccount;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * One banner element with image and view text plus an Integer bannerType that reads as 0 when
     * absent; all three getters return non-null values.
     */
    public static class BannerListBean implements Serializable {

        @SerializedName("bannerImg")
        private String bannerImg;
        @SerializedName("bannerType")
        private Integer bannerType;
        @SerializedName("bannerView")
        private String bannerView;

        public String getBannerImg() {
            return bannerImg == null ? "" : bannerImg;
        }

        public Integer getBannerType() {
            return bannerType == null ? 0 : bannerType;
        }

        public String getBannerView() {
            return bannerView == null ? "" : bannerView;
        }

        public void setBannerImg(String bannerImg) {
            this.bannerImg = bannerImg;
        }

        public void setBannerType(Integer bannerType) {
            this.bannerType = bannerType;
        }

        public void setBannerView(String bannerView) {
            this.bannerView = bannerView;
        }
    }
}
