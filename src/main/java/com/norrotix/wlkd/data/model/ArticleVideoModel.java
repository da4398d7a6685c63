/*
 * Serializable Gson data model of one content entry, with each field bound to the JSON key in its
 * @SerializedName. Getters turn a missing value into a default, so readers get no null. Most
 * strings become empty text, and artId, hasSpent and the read counts become "0". Integer fields
 * become 0, profit and profit count get fixed formatted strings, tag colours get a fallback
 * colour, and image URLs become a one-element array. Setters store values as given, so defaults
 * apply only at read time; getAdvertParams alone has no default.
 */
package com.norrotix.wlkd.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ArticleVideoModel implements Serializable {
    /**
     * Numeric fields are boxed Integers, so a key absent from the JSON leaves null, which the
     * getters then map to 0.
     */
    @SerializedName("artClassify")
    private Integer artClassify;
    @SerializedName("artId")
    private String artId;
    @SerializedName("artTitle")
    private String artTitle;
    @SerializedName("artType")
    private String artType;
    @SerializedName("content")
    private String content;
    @SerializedName("imageUrl")
    private String[] imageUrl;
    @SerializedName("source")
    private String source;
    @SerializedName("identid")
    private String identid;
    /**
     * The JSON key reads platfromId while the field is platformId; only this annotation ties them,
     * so changing the key string changes which JSON key fills the field.
     */
    @SerializedName("platfromId")
    private String platformId;
    @SerializedName("hasSpent")
    private String hasSpent;
    @SerializedName("profit")
    private String profit;
    @SerializedName("profitNum")
    private String profitNum;
    @SerializedName("itemType")
    private String itemType;
    @SerializedName("artTypeId")
    private Integer artTypeId;
    @SerializedName("artTypeName")
    private String artTypeName;
    @SerializedName("artBrief")
    private String artBrief;
    @SerializedName("shareTextWX")
    private String shareTextWX;
    @SerializedName("shareProfitWX")
    private String shareProfitWX;
    @SerializedName("shareTextWXPYQ")
    private String shareTextWXPYQ;
    @SerializedName("shareProfitPYQ")
    private String shareProfitPYQ;
    @SerializedName("shareImage")
    private String shareImage;
    @SerializedName("artLeftTag")
    private String artLeftTag;
    @SerializedName("artRightTag")
    private String artRightTag;
    @SerializedName("artLeftTagColour")
    private String artLeftTagColour;
    @SerializedName("artRightTagColour")
    private String artRightTagColour;
    @SerializedName("readTotalCount")
    private String readTotalCount;
    @SerializedName("imageMode")
    private Integer imageMode;
    @SerializedName("isTop")
    private Integer isTop;
    @SerializedName("sceneid")
    private String sceneid;
    @SerializedName("requestid")
    private String requestid;
    @SerializedName("readProfit")
    private String readProfit;
    @SerializedName("readCount")
    private String readCount;
    @SerializedName("recRequestId")
    private String recRequestId;
    @SerializedName("sceneType")
    private String sceneType;
    @SerializedName("videoUrl")
    private String videoUrl;
    @SerializedName("screenImg")
    private String screenImg;
    @SerializedName("screenName")
    private String screenName;
    @SerializedName("shareText")
    private String shareText;
    @SerializedName("shareDesc")
    private String shareDesc;
    @SerializedName("shareProfit")
    private String shareProfit;
    @SerializedName("shareTarget")
    private String shareTarget;
    @SerializedName("shareDate")
    private String shareDate;
    @SerializedName("ctxData")
    private String ctxData;
    @SerializedName("btmImage")
    private String btmImage;
    @SerializedName("canClick")
    private Integer canClick;
    @SerializedName("advertParams")
    private List<NewAdvertParamsModel> advertParams;
    /**
     * 条目 类型
     */
    public static final String ITEM_TYPE_ARTICLE = "0";
    /**
     * getItemType returns "" when itemType is missing, so such an entry equals neither
     * ITEM_TYPE_ARTICLE nor ITEM_TYPE_ADVERT.
     */
    public static final String ITEM_TYPE_ADVERT = "advert";

    /**
     * 文章图模式
     */
    public static final int PIC_MODE_NO_PIC = 0;// 无图模式
    public static final int PIC_MODE_SMALL = 1;// 小图模式
    public static final int PIC_MODE_THREE = 2;// 三图模式
    public static final int PIC_MODE_BANNER = 3;// banner 模式

    /**
     * Returns the stored list as is: null when the key was absent, or the very list passed to
     * setAdvertParams.
     */
    public List<NewAdvertParamsModel> getAdvertParams() {
        return advertParams;
    }

    /**
     * Most getters test only for null, so an empty string from the JSON comes back as ""; only the
     * colour getters also replace empty text.
     */
    public String getArtBrief() {
        return artBrief == null ? "" : artBrief;
    }

    /**
     * A null field yields 0, so this Integer result is never null even though the type allows it;
     * getArtTypeId, getCanClick, getImageMode and getIsTop follow the same rule.
     */
    public Integer getArtClassify() {
        return artClassify == null ? 0 : artClassify;
    }


    /**
     * A missing id reads as "0" rather than "", so TextUtils.isEmpty(getArtId()) is false even
     * when the JSON had no artId.
     */
    public String getArtId() {
        return artId == null ? "0" : artId;
    }

    public String getArtLeftTag() {
        return artLeftTag == null ? "" : artLeftTag;
    }

    /**
     * 当服务端没有传颜色相关时候，使用默认颜色
     *
     * @return String
     */
    public String getArtLeftTagColour() {
        // TextUtils.isEmpty counts both null and "" as missing, so an empty string from the server
        // also yields the default; any other text is returned unchanged, whatever its format.
        return TextUtils.isEmpty(artLeftTagColour) ? "#F05340" : artLeftTagColour;
    }

    public String getArtRightTag() {
        return artRightTag == null ? "" : artRightTag;
    }

    public String getArtRightTagColour() {
        // Uses the same fallback as the left tag colour, decided on its own, so one side can be
        // defaulted while the other keeps the server value.
        return TextUtils.isEmpty(artRightTagColour) ? "#F05340" : artRightTagColour;
    }

    public String getArtTitle() {
        return artTitle == null ? "" : artTitle;
    }

    public String getArtType() {
        return artType == null ? "" : artType;
    }

    public Integer getArtTypeId() {
        return artTypeId == null ? 0 : artTypeId;
    }

    public String getArtTypeName() {
        return artTypeName == null ? "" : artTypeName;
    }

    public String getBtmImage() {
        return btmImage == null ? "" : btmImage;
    }

    public Integer getCanClick() {
        return canClick == null ? 0 : canClick;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getCtxData() {
        return ctxData == null ? "" : ctxData;
    }

    /**
     * Defaults to "0" like the read counts, while most other text fields default to "".
     */
    public String getHasSpent() {
        return hasSpent == null ? "0" : hasSpent;
    }

    public String getIdentid() {
        return identid == null ? "" : identid;
    }

    /**
     * A missing imageMode reads as 0, which equals PIC_MODE_NO_PIC, so entries without the key get
     * the no-image mode value.
     */
    public Integer getImageMode() {
        return imageMode == null ? 0 : imageMode;
    }

    /**
     * A null array becomes a new one-element array holding "", so length is 1 and index 0 is
     * readable but index 1 throws; a non-null array from JSON is returned as is and can still be
     * empty.
     */
    public String[] getImageUrl() {
        return imageUrl == null ? new String[]{""} : imageUrl;
    }

    public Integer getIsTop() {
        return isTop == null ? 0 : isTop;
    }

    public String getItemType() {
        return itemType == null ? "" : itemType;
    }

    public String getPlatformId() {
        return platformId == null ? "" : platformId;
    }

    /**
     * Defaults to a formatted zero amount with its unit suffix, so a missing value can be shown
     * directly; present text is returned unchanged.
     */
    public String getProfit() {
        return profit == null ? "0.00元" : profit;
    }

    /**
     * As with getProfit, the default is a ready-formatted zero count with its unit suffix rather
     * than a bare number.
     */
    public String getProfitNum() {
        return profitNum == null ? "0次" : profitNum;
    }

    /**
     * readCount and readTotalCount default to "0" while getReadProfit defaults to "", so the two
     * kinds differ when their keys are missing.
     */
    public String getReadCount() {
        return readCount == null ? "0" : readCount;
    }

    public String getReadProfit() {
        return readProfit == null ? "" : readProfit;
    }

    public String getReadTotalCount() {
        return readTotalCount == null ? "0" : readTotalCount;
    }

    public String getRecRequestId() {
        return recRequestId == null ? "" : recRequestId;
    }

    public String getRequestid() {
        return requestid == null ? "" : requestid;
    }

    public String getSceneType() {
        return sceneType == null ? "" : sceneType;
    }

    public String getSceneid() {
        return sceneid == null ? "" : sceneid;
    }

    public String getScreenImg() {
        return screenImg == null ? "" : screenImg;
    }

    public String getScreenName() {
        return screenName == null ? "" : screenName;
    }

    public String getShareDate() {
        return shareDate == null ? "" : shareDate;
    }

    public String getShareDesc() {
        return shareDesc == null ? "" : shareDesc;
    }

    public String getShareImage() {
        return shareImage == null ? "" : shareImage;
    }

    /**
     * Unlike getProfit, a missing share profit reads as "" rather than a formatted zero.
     */
    public String getShareProfit() {
        return shareProfit == null ? "" : shareProfit;
    }

    public String getShareProfitPYQ() {
        return shareProfitPYQ == null ? "" : shareProfitPYQ;
    }

    public String getShareProfitWX() {
        return shareProfitWX == null ? "" : shareProfitWX;
    }

    public String getShareTarget() {
        return shareTarget == null ? "" : shareTarget;
    }

    public String getShareText() {
        return shareText == null ? "" : shareText;
    }

    public String getShareTextWX() {
        return shareTextWX == null ? "" : shareTextWX;
    }

    public String getShareTextWXPYQ() {
        return shareTextWXPYQ == null ? "" : shareTextWXPYQ;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    /**
     * Setters store the argument unchanged, null included; the getters apply their defaults on
     * every read, so setting null later brings the default back.
     */
    public void setAdvertParams(List<NewAdvertParamsModel> advertParams) {
        this.advertParams = advertParams;
    }

    public void setArtBrief(String artBrief) {
        this.artBrief = artBrief;
    }

    public void setArtClassify(Integer artClassify) {
        this.artClassify = artClassify;
    }

    /**
     * setArtId(null) makes getArtId return "0", but setArtId("") makes it return "" because the
     * getter checks only for null.
     */
    public void setArtId(String artId) {
        this.artId = artId;
    }

    public void setArtLeftTag(String artLeftTag) {
        this.artLeftTag = artLeftTag;
    }

    public void setArtLeftTagColour(String artLeftTagColour) {
        this.artLeftTagColour = artLeftTagColour;
    }

    public void setArtRightTag(String artRightTag) {
        this.artRightTag = artRightTag;
    }

    public void setArtRightTagColour(String artRightTagColour) {
        this.artRightTagColour = artRightTagColour;
    }

    public void setArtTitle(String artTitle) {
        this.artTitle = artTitle;
    }

    public void setArtType(String artType) {
        this.artType = artType;
    }

    public void setArtTypeId(Integer artTypeId) {
        this.artTypeId = artTypeId;
    }

    public void setArtTypeName(String artTypeName) {
        this.artTypeName = artTypeName;
    }

    public void setBtmImage(String btmImage) {
        this.btmImage = btmImage;
    }

    public void setCanClick(Integer canClick) {
        this.canClick = canClick;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCtxData(String ctxData) {
        this.ctxData = ctxData;
    }

    public void setHasSpent(String hasSpent) {
        this.hasSpent = hasSpent;
    }

    public void setIdentid(String identid) {
        this.identid = identid;
    }

    public void setImageMode(Integer imageMode) {
        this.imageMode = imageMode;
    }

    /**
     * Keeps the caller's array reference, so later writes to that array show through getImageUrl.
     */
    public void setImageUrl(String[] imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsTop(Integer isTop) {
        this.isTop = isTop;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    /**
     * Passing null here makes getProfit fall back to its formatted zero again.
     */
    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setProfitNum(String profitNum) {
        this.profitNum = profitNum;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public void setReadProfit(String readProfit) {
        this.readProfit = readProfit;
    }

    public void setReadTotalCount(String readTotalCount) {
        this.readTotalCount = readTotalCount;
    }

    public void setRecRequestId(String recRequestId) {
        this.recRequestId = recRequestId;
    }

    public void setRequestid(String requestid) {
        this.requestid = requestid;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public void setSceneid(String sceneid) {
        this.sceneid = sceneid;
    }

    public void setScreenImg(String screenImg) {
        this.screenImg = screenImg;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setShareDate(String shareDate) {
        this.shareDate = shareDate;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public void setShareProfit(String shareProfit) {
        this.shareProfit = shareProfit;
    }

    public void setShareProfitPYQ(String shareProfitPYQ) {
        this.shareProfitPYQ = shareProfitPYQ;
    }

    public void setShareProfitWX(String shareProfitWX) {
        this.shareProfitWX = shareProfitWX;
    }

    public void setShareTarget(String shareTarget) {
        this.shareTarget = shareTarget;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setShareTextWX(String shareTextWX) {
        this.shareTextWX = shareTextWX;
    }

    public void setShareTextWXPYQ(String shareTextWXPYQ) {
        this.shareTextWXPYQ = shareTextWXPYQ;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
