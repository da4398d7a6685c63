/*
 * Carries the list of article channel tabs and which one to show first, plus a channel version
 * string. Each TypesBean entry holds a type id, a name, a flag and a classify value. Gson fills
 * the outer fields and the nested TypesBean entries from the keys in @SerializedName. Every getter
 * in both classes returns a non-null value, so callers can build the tab bar without null checks.
 */
package com.norrotix.wlkd.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleTypeTitleResponse implements Serializable {

    /**
     * appversion : 系统版本
     * displayindex : 显示第几个主页签
     * msg_code : 平台返回码
     * msg_desc : 平台返回描述
     * ret_action : 业务返回动作
     * ret_code : 业务返回码
     * sysname :
     * types : [{"classify":0,"flag":"top_c","typeid":0,"typename":"头条"},{"classify":0,"flag":"3","typeid":3,"typename":"社会"}]
     * userid : 用户uid
     * version : 新闻频道版本号
     */

    @SerializedName("appversion")
    private String appversion;

    @SerializedName("displayindex")
    private Integer displayindex;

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

    @SerializedName("types")
    private List<TypesBean> types;

    @SerializedName("userid")
    private String userid;

    @SerializedName("version")
    private String version;

    public String getAppversion() {
        return null != appversion ? appversion : "";
    }

    /**
     * A missing displayindex reads as 0, which points at the first entry of types. If types is
     * empty, even index 0 is out of range, so a caller using this as a list index should check it
     * against getTypes().size().
     */
    public Integer getDisplayindex() {
        return null != displayindex ? displayindex : 0;
    }

    public String getMsgCode() {
        return null != msgCode ? msgCode : "";
    }

    public String getMsgDesc() {
        return null != msgDesc ? msgDesc : "";
    }

    public String getRetAction() {
        return null != retAction ? retAction : "";
    }

    public Integer getRetCode() {
        return null != retCode ? retCode : 0;
    }

    public String getSysname() {
        return null != sysname ? sysname : "";
    }

    /**
     * When types is null, this builds a new empty ArrayList on each call and does not store it.
     * Items added to that result are lost, and the next call returns another fresh empty list.
     * When types is set, the stored list itself is returned.
     */
    public List<TypesBean> getTypes() {
        return null != types ? types : new ArrayList<>();
    }

    public String getUserid() {
        return null != userid ? userid : "";
    }

    /**
     * version is returned as the raw string, with no number parsing here; "" means the reply sent
     * none.
     */
    public String getVersion() {
        return null != version ? version : "";
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setDisplayindex(Integer displayindex) {
        this.displayindex = displayindex;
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

    public void setSysname(String sysname) {
        this.sysname = sysname;
    }

    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * One channel tab inside types. It implements Serializable because the enclosing response does
     * and holds these entries in its types list, so serializing the response also writes each
     * entry.
     */
    public static class TypesBean implements Serializable {
        /**
         * classify : 0
         * flag : top_c
         * typeid : 0
         * typename : 头条
         */

        @SerializedName("classify")
        private Integer classify;

        @SerializedName("flag")
        private String flag;

        @SerializedName("typeid")
        private Integer typeid;

        @SerializedName("typename")
        private String typename;

        public Integer getClassify() {
            return null != classify ? classify : 0;
        }

        public String getFlag() {
            return null != flag ? flag : "";
        }

        /**
         * typeid and classify both default to 0 when missing. A tab that omits typeid therefore
         * gets the same id as one that sends 0.
         */
        public Integer getTypeid() {
            return null != typeid ? typeid : 0;
        }

        public String getTypename() {
            return null != typename ? typename : "";
        }

        public void setClassify(Integer classify) {
            this.classify = classify;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setTypeid(Integer typeid) {
            this.typeid = typeid;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }
    }
}
