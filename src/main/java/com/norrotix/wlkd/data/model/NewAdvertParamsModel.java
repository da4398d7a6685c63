/*
 * Describes one advert placement read by Gson, plus client-side fields: the scene, request and
 * ident ids, and the slot position. String getters map null to an empty string, and the priority
 * and displaymodel getters map null to 0. getmTTAdIsExpress returns the raw value, possibly null.
 * clone makes a field-by-field copy, so one parsed entry can be duplicated and each copy given its
 * own position or ids without touching the original.
 */
package com.norrotix.wlkd.data.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewAdvertParamsModel implements Serializable, Cloneable {

    @SerializedName("advtype")
    private String advtype;

    @SerializedName("advname")
    private String advname;

    @SerializedName("appid")
    private String appid;

    @SerializedName("posid")
    private String posid;

    @SerializedName("accessType")
    private String accessType;

    @SerializedName("showmax")
    private String showmax;

    @SerializedName("priority")
    private Integer priority;

    @SerializedName("displaymodel")
    private Integer displaymodel;

    @SerializedName("mTTAdIsExpress")
    private Integer mTTAdIsExpress;

    private String sceneid;

    private String requestid;

    private String identid;

    /** 客户端请求到的广告位置 */
    private Integer adPosition = 0;

    public String getAccessType() {
        return null == accessType ? "" : accessType;
    }

    /**
     * Returns a primitive int, and the null check keeps unboxing from throwing if the field was
     * nulled, for example by Gson reading an explicit JSON null for adPosition.
     */
    public int getAdPosition() {
        return null == adPosition ? 0 : adPosition;
    }

    public String getAdvname() {
        return null == advname ? "" : advname;
    }

    public String getAdvtype() {
        return null == advtype ? "" : advtype;
    }

    public String getAppid() {
        return null == appid ? "" : appid;
    }

    /**
     * Null becomes 0 here, so callers cannot tell an absent displaymodel from an explicit 0.
     */
    public Integer getDisplaymodel() {
        return null == displaymodel ? 0 : displaymodel;
    }

    public String getIdentid() {
        return null == identid ? "" : identid;
    }

    public String getPosid() {
        return null == posid ? "" : posid;
    }

    /**
     * Same null-to-0 rule, so an entry without priority ranks as priority 0.
     */
    public Integer getPriority() {
        return null == priority ? 0 : priority;
    }

    public String getRequestid() {
        return null == requestid ? "" : requestid;
    }

    public String getSceneid() {
        return null == sceneid ? "" : sceneid;
    }

    public String getShowmax() {
        return null == showmax ? "" : showmax;
    }

    /**
     * Unlike the other getters, this passes null through, so unboxing the result into an int
     * throws NullPointerException when the key was absent.
     */
    public Integer getmTTAdIsExpress() {
        return mTTAdIsExpress;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    /**
     * Takes a primitive int, so after this call the field can no longer be null.
     */
    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    public void setAdvname(String advname) {
        this.advname = advname;
    }

    public void setAdvtype(String advtype) {
        this.advtype = advtype;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setDisplaymodel(Integer displaymodel) {
        this.displaymodel = displaymodel;
    }

    public void setIdentid(String identid) {
        this.identid = identid;
    }

    public void setPosid(String posid) {
        this.posid = posid;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setRequestid(String requestid) {
        this.requestid = requestid;
    }

    public void setSceneid(String sceneid) {
        this.sceneid = sceneid;
    }

    public void setShowmax(String showmax) {
        this.showmax = showmax;
    }

    public void setmTTAdIsExpress(Integer mTTAdIsExpress) {
        this.mTTAdIsExpress = mTTAdIsExpress;
    }

    @Override
    public String toString() {
        // Prints the raw fields rather than getter values, so absent values show as null here
        // instead of empty or 0.
        return "NewAdvertParamsModel{" +
                "advtype='" + advtype + '\'' +
                ", advname='" + advname + '\'' +
                ", appid='" + appid + '\'' +
                ", posid='" + posid + '\'' +
                ", accessType='" + accessType + '\'' +
                ", showmax='" + showmax + '\'' +
                ", priority=" + priority +
                ", displaymodel=" + displaymodel +
                ", mTTAdIsExpress=" + mTTAdIsExpress +
                ", sceneid='" + sceneid + '\'' +
                ", requestid='" + requestid + '\'' +
                ", identid='" + identid + '\'' +
                ", adPosition=" + adPosition +
                '}';
    }

    @NonNull
    @Override
    public NewAdvertParamsModel clone() {
        try {
            // Object.clone copies each field by reference, and every field is an immutable String
            // or Integer, so changing a setter on the copy leaves the original unchanged.
            return (NewAdvertParamsModel) super.clone();
        } catch (CloneNotSupportedException e) {
            // Object.clone throws this only for classes that do not implement Cloneable, and this
            // one does. If it were reached, the method would return a fresh instance with all
            // fields at their defaults.
            e.printStackTrace();
        }
        return new NewAdvertParamsModel();
    }
}
