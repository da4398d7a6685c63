/*
 * Holds one decoded server reply made of status fields (ret_code, ret_action, msg_code, msg_desc),
 * three integer values keyed hour, date and time, and identifying strings such as requestid,
 * userid, sysname, appversion and channel. Gson fills each field by its @SerializedName key, and a
 * missing key leaves the field null. Most getters replace null with "" or 0, while toString prints
 * the raw fields.
 */
package com.norrotix.wlkd.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginTokenResponse implements Serializable {

    @SerializedName("ret_code")
    private Integer retCode;
	@SerializedName("ret_action")
    private String retAction;
	@SerializedName("msg_code")
    private String msgCode;
	@SerializedName("msg_desc")
    private String msgDesc;
	/**
	 * hour, date and time are Integer so an absent key stays null in the field; their getters
	 * report absence as 0, which cannot be told apart from a real 0.
	 */
	@SerializedName("hour")
    private Integer hour;
	@SerializedName("date")
    private Integer date;
	@SerializedName("time")
    private Integer time;
	@SerializedName("requestid")
    private String requestid;
	@SerializedName("event")
    private String event;
	@SerializedName("userid")
    private String userid;
    
    @SerializedName("sysname")
    private String sysname;
    
    @SerializedName("appversion")
    private String appversion;
    
    @SerializedName("channel")
    private String channel;


    public String getAppversion() {
        return appversion == null ? "" : appversion;
    }

    public String getChannel() {
        return channel == null ? "" : channel;
    }

    public Integer getDate() {
        return date == null ? 0 : date;
    }

    public String getEvent() {
        return event == null ? "" : event;
    }

    public Integer getHour() {
        return hour == null ? 0 : hour;
    }

    public String getMsgCode() {
        return msgCode == null ? "" : msgCode;
    }

    /**
     * Returns msg_desc as stored, with no "" fallback, unlike every other String getter in this
     * class, so it can be null; guard before calling methods on it.
     */
    public String getMsgDesc() {
        return msgDesc;
    }

    public String getRequestid() {
        return requestid == null ? "" : requestid;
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

    public Integer getTime() {
        return time == null ? 0 : time;
    }

    public String getUserid() {
        return userid == null ? "" : userid;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDate(Integer date) {
        this.date = date;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setMsgDesc(String msgDesc) {
        this.msgDesc = msgDesc;
    }

    public void setRequestid(String requestid) {
        this.requestid = requestid;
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

    public void setTime(Integer time) {
        this.time = time;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

	@Override
	public String toString() {
		// Reads the fields directly, not through the getters, so a missing value prints as null
		// rather than "" or 0. String values are wrapped in single quotes and Integer values are
		// not, for example retCode=null, msgCode='x'.
		return "LoginTokenResponse{" +
				"retCode=" + retCode +
				", retAction='" + retAction + '\'' +
				", msgCode='" + msgCode + '\'' +
				", msgDesc='" + msgDesc + '\'' +
				", hour=" + hour +
				", date=" + date +
				", time=" + time +
				", requestid='" + requestid + '\'' +
				", event='" + event + '\'' +
				", userid='" + userid + '\'' +
				", sysname='" + sysname + '\'' +
				", appversion='" + appversion + '\'' +
				", channel='" + channel + '\'' +
				'}';
	}
}
