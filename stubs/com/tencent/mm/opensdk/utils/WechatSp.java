package com.tencent.mm.opensdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the WeChat SDK's preference helper, which the public SDK does not hold: it stores
 * the values in Android's SharedPreferences.
 */
public final class WechatSp {

    private final SharedPreferences preferences;

    private WechatSp(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("wechat_sp", Context.MODE_PRIVATE);
    }

    public static WechatSp with(Context context) {
        return new WechatSp(context);
    }

    public WechatSp putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
        return this;
    }

    public WechatSp putWxAppIdValue(String appId) {
        return putString("wechat_share_appid_key", appId);
    }

    public WechatSp putWxAppPkgValue(String appPackage) {
        return putString("wechat_share_pkg_key", appPackage);
    }
}
