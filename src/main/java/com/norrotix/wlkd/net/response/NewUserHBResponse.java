/*
 * Holds a decoded server reply with status fields, the integer values index, is_show and
 * today_status, and a list of entries that each carry their own index, a money string and a
 * status. Gson fills fields by their @SerializedName keys. The getters use -1 as the default for
 * both index fields and for today_status, and 0 for is_show and status. The entry list is returned
 * as stored.
 */
package com.norrotix.wlkd.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewUserHBResponse implements Serializable {

    @SerializedName("appversion")
    private String appversion;
    /**
     * A missing index reads as -1, not 0, so 0 stays a real value. If it is used as a list
     * position, handle -1 first, because List.get(-1) throws IndexOutOfBoundsException.
     */
    @SerializedName("index")
    private Integer index;
    @SerializedName("is_show")
    private Integer isShow;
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
    /**
     * Like index, an absent today_status reads as -1, so -1 marks a missing value and 0 stays a
     * value the server sent.
     */
    @SerializedName("today_status")
    private Integer todayStatus;
    @SerializedName("userid")
    private String userid;
    @SerializedName("redPacksStatusList")
    private List<RedPacksStatusListBean> redPacksStatusList;

    public String getAppversion() {
        return appversion == null ? "" : appversion;
    }

    public Integer getIndex() {
        return index == null ? -1 : index;
    }

    public Integer getIsShow() {
        return isShow == null ? 0 : isShow;
    }

    public String getMsgCode() {
        return msgCode == null ? "" : msgCode;
    }

    public String getMsgDesc() {
        return msgDesc == null ? "" : msgDesc;
    }

    /**
     * No fallback: this is null when the key is absent, so check it before iterating.
     */
    public List<RedPacksStatusListBean> getRedPacksStatusList() {
        return redPacksStatusList;
    }

    public String getRetAction() {
        return retAction == null ? "" : retAction;
    }

    public Integer getRetCode() {
        return retCode == null ? 0 : retCode;
    }

    public String getSysname() {
        return sysname == null ? "" : sysname;
    }

    public Integer getTodayStatus() {
        return todayStatus == null ? -1 : todayStatus;
    }

    public String getUserid() {
        return userid == null ? "" : userid;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setIsShow(Integer isShow) {
        this.isShow = isShow;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setMsgDesc(String msgDesc) {
        this.msgDesc = msgDesc;
    }

    public void setRedPacksStatusList(List<RedPacksStatusListBean> redPacksStatusList) {
        this.redPacksStatusList = redPacksStatusList;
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

    public void setTodayStatus(Integer todayStatus) {
        this.todayStatus = todayStatus;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * One list element. Its own index also defaults to -1 and is separate from the outer index, so
     * if the two are compared, two missing values both read -1 and match.
     */
    public static class RedPacksStatusListBean implements Serializable {

        @SerializedName("index")
        private Integer index;
        /**
         * Kept as text, and getMoney returns "" when absent rather than "0"; parsing "" as a
         * number throws NumberFormatException, so test isEmpty first.
         */
        @SerializedName("money")
        private String money;
        @SerializedName("status")
        private Integer status;

        public Integer getIndex() {
            return index == null ? -1 : index;
        }

        public String getMoney() {
            return money == null ? "" : money;
        }

        public Integer getStatus() {
            return status == null ? 0 : status;
        }

        public void setIndex(Integer index) {
            this.index = index;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
