/*
 * Handles a share request that arrives as an intent URI. It reads the share fields from the query
 * string, asks a server to validate them and, on approval, hands them to the share utility.
 * onCreate and onNewIntent both run initWxApi and then parseShareIntent, which calls
 * checkShareParams. The callback of that asynchronous POST either calls shareByType through
 * dispatchShare or finishes the activity with a toast. The shareHandled flag, written by
 * shareByType and onResume, makes the activity finish on a later resume rather than on the first
 * one after creation.
 */
package com.norrotix.wlkd.share.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.WechatSp;
import com.norrotix.wlkd.R;
import com.norrotix.wlkd.base.MyApplication;
import com.norrotix.wlkd.base.resp.BaseResponse;
import com.norrotix.wlkd.net.request.OuterShareParamsValidRequest;

import app.share.WxShareUtils;
import app.common.DebugLog;
import app.common.JsonUtils;
import app.common.ToastUtils;
import app.common.SignUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public final class OutAppShareManager extends Activity {
    /**
     * Target used when the URI has no shareTarget; shareByType checks the same literal and sends
     * every other target to the timeline variants.
     */
    private static final String SHARE_TARGET_WX = "timegroup";

    /**
     * Read in onResume to decide whether to finish; it is set true by shareByType and again at the
     * end of every onResume, and never set back to false.
     */
    public boolean shareHandled;

    // Lets the request callback start the share on the activity.
    public static final void dispatchShare(OutAppShareManager manager, String shareTarget, int shareType, String title, String content, String imageUrl, String url) {
        manager.shareByType(shareTarget, shareType, title, content, imageUrl, url);
    }

    /**
     * Posts all seven fields as a JSON body for a server-side check; ctxData is sent only here and
     * is not passed on to the share. The method returns at once, and the outcome arrives in the
     * callback below.
     */
    public final void checkShareParams(final String shareTarget, final int shareType, final String title, final String content, final String imageUrl, final String url, final String ctxData) {
        // A run on this machine points the check at the API stand-in, as AppConfig.getBaseUrl does.
        String localBaseUrl = System.getProperty("wlkd.api.base");
        // When the wlkd.api.base system property is set, the check goes to that base plus
        // "share/check"; otherwise it goes to the fixed URL.
        RequestParams requestParams = new RequestParams(localBaseUrl != null ? localBaseUrl + "share/check" : "https://share-api.example/share/check");
        OuterShareParamsValidRequest outerShareParamsValidRequest = new OuterShareParamsValidRequest(shareTarget, shareType, title, content, imageUrl, url, ctxData);
        // The sppid header carries a signature that SignUtils builds from the same request object
        // that is serialized as the body.
        requestParams.addHeader("sppid", SignUtils.INSTANCE.buildDeviceSign(outerShareParamsValidRequest));
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(JsonUtils.getInstance().toJson(outerShareParamsValidRequest));
        DebugLog.logDebug("TAG", "请求参数: " + requestParams.getBodyContent());
        // Cancellation and completion do nothing; only onError and onSuccess decide whether the
        // share runs or the activity closes.
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cancelledException) {
            }

            @Override
            public void onError(Throwable error, boolean isOnCallback) {
                // A failed request logs and toasts the error message, which reads "null" when the
                // throwable is null, and finishes without sharing.
                StringBuilder errorLog = new StringBuilder();
                errorLog.append("校验参数返回失败: ");
                errorLog.append(error == null ? null : error.getMessage());
                DebugLog.logDebug("TAG", errorLog.toString());
                StringBuilder toastText = new StringBuilder();
                toastText.append("获取wl分享数据失败: ");
                toastText.append(error == null ? null : error.getMessage());
                ToastUtils.show(toastText.toString());
                OutAppShareManager.this.finish();
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                DebugLog.logDebug("TAG", "校验参数返回: " + result);
                // Only a parsed retCode of exactly 1 starts the share; for example, retCode 0 or a
                // missing retCode shows msgDesc and finishes.
                BaseResponse baseResponse = JsonUtils.getInstance().fromJson(result, BaseResponse.class);
                if (baseResponse != null) {
                    Integer retCode = baseResponse.getRetCode();
                    if (retCode != null && 1 == retCode.intValue()) {
                        OutAppShareManager.dispatchShare(OutAppShareManager.this, shareTarget, shareType, title, content, imageUrl, url);
                        return;
                    } else {
                        ToastUtils.show("获取wl分享数据失败: " + baseResponse.getMsgDesc());
                        OutAppShareManager.this.finish();
                        return;
                    }
                }
                // Reached only when parsing yields no object at all.
                ToastUtils.show("获取wl分享数据失败: 解析数据异常mJson=null");
                OutAppShareManager.this.finish();
            }
        });
    }

    /**
     * Runs on every creation and new intent, so each incoming share rebuilds the API object held
     * in MyApplication's companion and registers it again with the app key from resources.
     */
    public final void initWxApi() {
        String appKey = getString(R.string.wx_app_key);
        String appPkg = getString(R.string.wx_app_pkg);
        // The app id and package are also written into WechatSp storage under fixed keys.
        WechatSp.with(this).putString("wechat_share_appid_key", appKey);
        WechatSp.with(this).putString("wechat_share_pkg_key", appPkg);
        MyApplication.Companion companion = MyApplication.Companion;
        companion.setMWxApi(WXAPIFactory.createWXAPI(this, "" + appKey, true));
        companion.getMWxApi().registerApp("" + appKey);
    }

    /**
     * A missing intent or URI, or a shareType that is not a number, finishes at once. Missing parameters default to target "timegroup",
     * type 0 and empty strings.
     */
    public final void parseShareIntent(Intent intent) {
        if (intent == null) {
            finish();
            return;
        }
        Uri data = intent.getData();
        DebugLog.logDebug("TAG", "uriData = " + data);
        if (data == null) {
            finish();
            return;
        }
        // Each parameter is read by name, and a missing one gets a default instead of being
        // rejected, so a URI with no query still reaches the server check.
        String shareTarget = data.getQueryParameter("shareTarget");
        if (shareTarget == null) {
            shareTarget = SHARE_TARGET_WX;
        }
        String shareTypeText = data.getQueryParameter("shareType");
        // A shareType that is not a decimal integer, for example "abc", finishes like a missing URI.
        int shareType;
        try {
            // An absent shareType means 0; a negative or unlisted number such as 5 parses fine and
            // is only rejected later, in shareByType, with a toast.
            shareType = shareTypeText == null ? 0 : Integer.parseInt(shareTypeText);
        } catch (NumberFormatException e) {
            finish();
            return;
        }
        String shareTitle = data.getQueryParameter("shareTitle");
        if (shareTitle == null) {
            shareTitle = "";
        }
        String shareContent = data.getQueryParameter("shareContent");
        if (shareContent == null) {
            shareContent = "";
        }
        String shareImageUrl = data.getQueryParameter("shareImageUrl");
        if (shareImageUrl == null) {
            shareImageUrl = "";
        }
        String shareUrl = data.getQueryParameter("shareUrl");
        if (shareUrl == null) {
            shareUrl = "";
        }
        String shareCtxdata = data.getQueryParameter("shareCtxdata");
        if (shareCtxdata == null) {
            shareCtxdata = "";
        }
        StringBuilder logText = new StringBuilder();
        logText.append("文旅获取外包分享数据: shareTarget = ");
        logText.append(shareTarget);
        logText.append(" ,\nshareType = ");
        logText.append(shareType);
        logText.append(" ,\nshareTitle = ");
        logText.append(shareTitle);
        logText.append(" ,\nshareContent = ");
        logText.append(shareContent);
        logText.append(" ,\nshareImageUrl = ");
        logText.append(shareImageUrl);
        logText.append(" ,\nshareUrl = ");
        logText.append(shareUrl);
        logText.append(" ,\nshareCtxdata = ");
        logText.append(shareCtxdata);
        DebugLog.logDebug("TAG", logText.toString());
        // Only this step reaches the network; each earlier return finishes the activity without
        // sending a request.
        checkShareParams(shareTarget, shareType, shareTitle, shareContent, shareImageUrl, shareUrl, shareCtxdata);
    }

    /**
     * Picks one share call from shareType and shareTarget: 0 is a web link with image, 1 an image
     * URL, 2 text, 3 a web link with thumbnail and 7 a web page. Target "timegroup" uses the plain
     * call; any other target, even an empty one, uses the ToTimeline call. For example, type 2
     * with target "moments" calls shareTextToTimeline with only the content. Each branch reads the
     * app key and package from resources.
     */
    public final void shareByType(String shareTarget, int shareType, String title, String content, String imageUrl, String url) {
        // The flag is set before the type check, so even an unsupported type counts as handled.
        this.shareHandled = true;
        if (shareType == 0) {
            if ("timegroup".equals(shareTarget)) {
                String appKey = getString(R.string.wx_app_key);
                String appPkg = getString(R.string.wx_app_pkg);
                WxShareUtils.INSTANCE.shareWebLinkWithImage(appKey, appPkg, title, content, imageUrl, url);
                return;
            }
            String appKey = getString(R.string.wx_app_key);
            String appPkg = getString(R.string.wx_app_pkg);
            WxShareUtils.INSTANCE.shareWebLinkWithImageToTimeline(appKey, appPkg, title, content, imageUrl, url);
        } else if (shareType == 1) {
            if ("timegroup".equals(shareTarget)) {
                String appKey = getString(R.string.wx_app_key);
                String appPkg = getString(R.string.wx_app_pkg);
                WxShareUtils.INSTANCE.shareImageUrl(appKey, appPkg, imageUrl);
                return;
            }
            String appKey = getString(R.string.wx_app_key);
            String appPkg = getString(R.string.wx_app_pkg);
            WxShareUtils.INSTANCE.shareImageUrlToTimeline(appKey, appPkg, imageUrl);
        } else if (shareType == 2) {
            if ("timegroup".equals(shareTarget)) {
                String appKey = getString(R.string.wx_app_key);
                String appPkg = getString(R.string.wx_app_pkg);
                WxShareUtils.INSTANCE.shareText(appKey, appPkg, content);
                return;
            }
            String appKey = getString(R.string.wx_app_key);
            String appPkg = getString(R.string.wx_app_pkg);
            WxShareUtils.INSTANCE.shareTextToTimeline(appKey, appPkg, content);
        } else if (shareType == 3) {
            if ("timegroup".equals(shareTarget)) {
                String appKey = getString(R.string.wx_app_key);
                String appPkg = getString(R.string.wx_app_pkg);
                WxShareUtils.INSTANCE.shareWebLinkWithThumb(appKey, appPkg, title, content, imageUrl, url);
                return;
            }
            String appKey = getString(R.string.wx_app_key);
            String appPkg = getString(R.string.wx_app_pkg);
            WxShareUtils.INSTANCE.shareWebLinkWithThumbToTimeline(appKey, appPkg, title, content, imageUrl, url);
        } else if (shareType != 7) {
            // Types other than 0 to 3 and 7 only show a toast and do not finish here; because the
            // flag is already set, onResume closes the activity on its next resume.
            ToastUtils.show("暂不支持的分享类型");
        } else if ("timegroup".equals(shareTarget)) {
            String appKey = getString(R.string.wx_app_key);
            String appPkg = getString(R.string.wx_app_pkg);
            WxShareUtils.INSTANCE.shareWebPage(appKey, appPkg, title, content, imageUrl, url);
        } else {
            String appKey = getString(R.string.wx_app_key);
            String appPkg = getString(R.string.wx_app_pkg);
            WxShareUtils.INSTANCE.shareWebPageToTimeline(appKey, appPkg, title, content, imageUrl, url);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initWxApi runs before parseShareIntent, so the API object and stored keys are in place
        // before any share request goes out.
        initWxApi();
        parseShareIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initWxApi();
        // The new intent is passed in directly rather than read through getIntent().
        parseShareIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.logDebug("TAG", "页面恢复了----> " + this.shareHandled);
        // Any later resume means the user came back from the share screen.
        if (this.shareHandled) {
            finish();
        }
        // Setting the flag on every resume lets only the first resume after creation pass. For
        // example, create, then resume (false, stays open), then the share screen, then resume
        // (true, finishes).
        this.shareHandled = true;
    }
}
