/*
 * Holds the text for a share pop-up read by Gson: a title, a type, and a profit amount with its
 * unit, all kept as strings. Each getter returns an empty string for a null field, so callers can
 * join profit and profitUnit without null checks.
 */
package com.norrotix.wlkd.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SharePopModel implements Serializable {

    @SerializedName("popTitle")
    private String popTitle;

    @SerializedName("type")
    private String type;

    @SerializedName("profit")
    private String profit;

    @SerializedName("profitUnit")
    private String profitUnit;

    public String getPopTitle() {
        return null == popTitle ? "" : popTitle;
    }

    /**
     * Profit is a string, so arithmetic on it needs parsing, and an empty result means the key was
     * absent.
     */
    public String getProfit() {
        return null == profit ? "" : profit;
    }

    public String getProfitUnit() {
        return null == profitUnit ? "" : profitUnit;
    }

    public String getType() {
        return null == type ? "" : type;
    }

    public void setPopTitle(String popTitle) {
        this.popTitle = popTitle;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setProfitUnit(String profitUnit) {
        this.profitUnit = profitUnit;
    }

    public void setType(String type) {
        this.type = type;
    }
}
