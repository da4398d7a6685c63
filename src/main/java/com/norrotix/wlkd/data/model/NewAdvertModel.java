/*
 * Holds one advert response filled by Gson from the JSON keys named in each @SerializedName: a
 * list of per-slot advert parameters plus five string tags. Each string getter turns a missing
 * (null) field into an empty string, so callers can compare or concatenate without null checks.
 * The list getter does not do this. Serializable lets the whole object go through Java
 * serialization, which also needs each list element to be serializable, as NewAdvertParamsModel
 * is.
 */
package com.norrotix.wlkd.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewAdvertModel implements Serializable {

    @SerializedName("advertParams")
    private List<NewAdvertParamsModel> advertParams;

    @SerializedName("ctxData")
    private String ctxData;

    @SerializedName("identid")
    private String identid;

    @SerializedName("itemType")
    private String itemType;

    @SerializedName("requestid")
    private String requestid;

    @SerializedName("sceneid")
    private String sceneid;

    /**
     * Returns the stored list itself, not a copy, and null when the JSON had no advertParams key,
     * so callers must check before iterating.
     */
    public List<NewAdvertParamsModel> getAdvertParams() {
        return advertParams;
    }

    /**
     * With the empty-string fallback, a missing ctxData and an explicitly empty one look the same
     * to callers.
     */
    public String getCtxData() {
        return null == ctxData ? "" : ctxData;
    }

    public String getIdentid() {
        return null == identid ? "" : identid;
    }

    public String getItemType() {
        return null == itemType ? "" : itemType;
    }

    public String getRequestid() {
        return null == requestid ? "" : requestid;
    }

    public String getSceneid() {
        return null == sceneid ? "" : sceneid;
    }

    public void setAdvertParams(List<NewAdvertParamsModel> advertParams) {
        this.advertParams = advertParams;
    }

    public void setCtxData(String ctxData) {
        this.ctxData = ctxData;
    }

    public void setIdentid(String identid) {
        this.identid = identid;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setRequestid(String requestid) {
        this.requestid = requestid;
    }

    public void setSceneid(String sceneid) {
        this.sceneid = sceneid;
    }

}
