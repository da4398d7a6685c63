/*
 * Holds one decoded server reply. Gson fills the private fields by matching the JSON keys named in
 * each @SerializedName, so a field can be renamed freely but its annotation string must keep
 * matching the key on the wire. A key missing from the JSON leaves its field null, and most
 * getters turn that null into a fixed default ("" for text, 0 for ret_code) so callers can read
 * values without checking. The reply has status fields plus a list of task entries, each decoded
 * into the nested bean. Both classes are Serializable, so an instance can be passed whole through
 * Java serialization.
 */
package com.norrotix.wlkd.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HotZfTaskResponse implements Serializable {

    @SerializedName("appversion")
    private String appversion;
    @SerializedName("msg_code")
    private String msgCode;
    @SerializedName("msg_desc")
    private String msgDesc;
    @SerializedName("ret_action")
    private String retAction;
    /**
     * Declared as Integer rather than int so that a missing key stays null in the field instead of
     * becoming 0 at parse time.
     */
    @SerializedName("ret_code")
    private Integer retCode;
    @SerializedName("shareProfit")
    private String shareProfit;
    @SerializedName("sysname")
    private String sysname;
    /**
     * Decoded from a JSON array, with each element turned into a TaskListBean; an empty array
     * gives an empty list, not null.
     */
    @SerializedName("taskList")
    private List<TaskListBean> taskList;
    @SerializedName("todayAccount")
    private String todayAccount;
    @SerializedName("userid")
    private String userid;

    public String getAppversion() {
        return appversion == null ? "" : appversion;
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

    /**
     * Example: a body without ret_code returns 0 here, the same as a body with "ret_code": 0, so a
     * caller cannot tell the two cases apart through this getter.
     */
    public Integer getRetCode() {
        return retCode == null ? 0 : retCode;
    }

    public String getShareProfit() {
        return shareProfit == null ? "" : shareProfit;
    }

    public String getSysname() {
        return sysname == null ? "" : sysname;
    }

    /**
     * Unlike the other getters, this one returns the field as stored, so it is null when the reply
     * had no taskList key or sent null; check it before iterating.
     */
    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public String getTodayAccount() {
        return todayAccount == null ? "" : todayAccount;
    }

    public String getUserid() {
        return userid == null ? "" : userid;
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

    public void setRetAction(String retAction) {
        this.retAction = retAction;
    }

    public void setRetCode(Integer retCode) {
        this.retCode = retCode;
    }

    public void setShareProfit(String shareProfit) {
        this.shareProfit = shareProfit;
    }

    public void setSysname(String sysname) {
        this.sysname = sysname;
    }

    public void setTaskList(List<TaskListBean> taskList) {
        this.taskList = taskList;
    }

    public void setTodayAccount(String todayAccount) {
        this.todayAccount = todayAccount;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * One element of taskList. Each getter picks its own fallback when its key is missing, so all
     * of them return non-null values.
     */
    public static class TaskListBean implements Serializable {

        @SerializedName("task_btn_desc")
        private String taskBtnDesc;
        /**
         * Kept as an Integer so that an absent value stays detectable in the field;
         * getTaskBtnIsclick reports absence as 0.
         */
        @SerializedName("task_btn_isclick")
        private Integer taskBtnIsclick;
        @SerializedName("task_btn_onclick")
        private String taskBtnOnclick;
        @SerializedName("task_btn_style")
        private Integer taskBtnStyle;
        @SerializedName("task_desc")
        private String taskDesc;
        /**
         * Held as text, so whatever form the server sends is kept as is; convert it before doing
         * arithmetic.
         */
        @SerializedName("task_profit")
        private String taskProfit;
        @SerializedName("task_title")
        private String taskTitle;
        @SerializedName("task_type")
        private String taskType;

        public String getTaskBtnDesc() {
            return taskBtnDesc == null ? "" : taskBtnDesc;
        }

        public Integer getTaskBtnIsclick() {
            return taskBtnIsclick == null ? 0 : taskBtnIsclick;
        }

        public String getTaskBtnOnclick() {
            return taskBtnOnclick == null ? "" : taskBtnOnclick;
        }

        /**
         * Falls back to 2 rather than 0 when task_btn_style is missing, so a missing style reads
         * differently from an explicit 0, and code comparing this value sees 2 for absent.
         */
        public Integer getTaskBtnStyle() {
            return taskBtnStyle == null ? 2 : taskBtnStyle;
        }

        public String getTaskDesc() {
            return taskDesc == null ? "" : taskDesc;
        }

        public String getTaskProfit() {
            return taskProfit == null ? "" : taskProfit;
        }

        public String getTaskTitle() {
            return taskTitle == null ? "" : taskTitle;
        }

        public String getTaskType() {
            return taskType == null ? "" : taskType;
        }

        public void setTaskBtnDesc(String taskBtnDesc) {
            this.taskBtnDesc = taskBtnDesc;
        }

        public void setTaskBtnIsclick(Integer taskBtnIsclick) {
            this.taskBtnIsclick = taskBtnIsclick;
        }

        public void setTaskBtnOnclick(String taskBtnOnclick) {
            this.taskBtnOnclick = taskBtnOnclick;
        }

        public void setTaskBtnStyle(Integer taskBtnStyle) {
            this.taskBtnStyle = taskBtnStyle;
        }

        public void setTaskDesc(String taskDesc) {
            this.taskDesc = taskDesc;
        }

        public void setTaskProfit(String taskProfit) {
            this.taskProfit = taskProfit;
        }

        public void setTaskTitle(String taskTitle) {
            this.taskTitle = taskTitle;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }
    }
}
