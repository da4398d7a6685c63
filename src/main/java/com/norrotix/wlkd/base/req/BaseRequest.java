/*
 * Serializable request payload that carries the user's id and token, app version, device and OS
 * details, a timestamp, dark-mode flag and channel. The full-argument constructor stores its
 * seventeen values exactly as given. The mask constructor fills each field whose bit is set from
 * the user manager, app resources, Build, AppConfig, MyApplication or the clock, and keeps the
 * passed argument otherwise. The no-argument constructor sets every bit, so each field takes its
 * default at the moment the object is built. All fields are final and are read only through the
 * getters.
 */
package com.norrotix.wlkd.base.req;

import android.os.Build;

import app.common.AppConfig;
import app.common.AppHolder;

import com.norrotix.wlkd.R;
import com.norrotix.wlkd.base.MyApplication;
import com.norrotix.wlkd.data.WlUserManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public class BaseRequest implements Serializable {

    /**
     * Defaults to WlUserManager's user id; together with the token it is read when the request is
     * constructed, so a request built after a login change picks up the new values.
     */
    private final String userid;
    private final String token;
    private final String device_userid;
    private final String sysname;
    private final String appversioncode;
    private final String appversion;
    private final String brand;
    private final String model;
    /**
     * Seconds since the epoch when defaulted, not milliseconds.
     */
    private final long optime;
    private final String os;
    private final String osversion;
    private final String osversioncode;
    private final String smid;
    private final String oaid;
    private final String imei;
    private final int darkmode; //是否是黑暗模式
    private final String channel;

    /**
     * Stores every argument unchanged with no null checks, so null strings pass straight through
     * to the getters.
     */
    public BaseRequest(String userid, String token, String device_userid, String sysname, String appversioncode, String appversion, String brand,
        String model, long optime, String os, String osversion, String osversioncode,
        String smid, String oaid, String imei, int darkmode, String channel) {
        this.userid = userid;
        this.token = token;
        this.device_userid = device_userid;
        this.sysname = sysname;
        this.appversioncode = appversioncode;
        this.appversion = appversion;
        this.brand = brand;
        this.model = model;
        this.optime = optime;
        this.os = os;
        this.osversion = osversion;
        this.osversioncode = osversioncode;
        this.smid = smid;
        this.oaid = oaid;
        this.imei = imei;
        this.darkmode = darkmode;
        this.channel = channel;

    }


    public final String getAppversion() {
        return appversion;
    }

    public final String getAppversioncode() {
        return appversioncode;
    }

    public final String getBrand() {
        return brand;
    }

    public final String getChannel() {
        return channel;
    }

    public final int getDarkmode() {
        return darkmode;
    }

    public final String getDevice_userid() {
        return device_userid;
    }

    public final String getImei() {
        return imei;
    }

    public final String getModel() {
        return model;
    }

    public final String getOaid() {
        return oaid;
    }

    public final long getOptime() {
        return optime;
    }

    public final String getOs() {
        return os;
    }

    public final String getOsversion() {
        return osversion;
    }

    public final String getOsversioncode() {
        return osversioncode;
    }

    public final String getSmid() {
        return smid;
    }

    public final String getSysname() {
        return sysname;
    }

    public final String getToken() {
        return token;
    }

    public final String getUserid() {
        return userid;
    }

    // Each bit set in defaultsMask replaces the matching argument with its default value.
    public BaseRequest(String userid, String token, String deviceUserid, String sysname, String appversioncode, String appversion,
        String brand, String model, long optime, String os, String osversion,
        String osversioncode, String smid, String oaid, String imei, int darkmode,
        String channel, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit i of the mask (value 1 << i) matches the i-th parameter in order, from userid = 1 up
        // to channel = 65536; for example mask 3 defaults only userid and token and keeps the
        // other fifteen arguments.
        String resolvedUserid;
        if ((defaultsMask & 1) != 0) {
            resolvedUserid = WlUserManager.INSTANCE.getUserId();
        } else {
            resolvedUserid = userid;
        }

        String resolvedToken;
        if ((defaultsMask & 2) != 0) {
            resolvedToken = WlUserManager.INSTANCE.getUserToken();
        } else {
            resolvedToken = token;
        }

        String resolvedDeviceUserid;
        if ((defaultsMask & 4) != 0) {
            // Defaults to an empty string rather than null.
            resolvedDeviceUserid = "";
        } else {
            resolvedDeviceUserid = deviceUserid;
        }

        String resolvedSysname;
        if ((defaultsMask & 8) != 0) {
            resolvedSysname = AppHolder.Companion.getApplication().getString(R.string.sys_name);
            // Throws if getString returned null, so a defaulted sysname is never null.
            Intrinsics.checkNotNullExpressionValue(resolvedSysname, "AppGlobals.getApplicatio…String(R.string.sys_name)");
        } else {
            resolvedSysname = sysname;
        }

        String resolvedAppversioncode;
        if ((defaultsMask & 16) != 0) {
            // Version code and version name are fixed literals here, not read from the installed
            // package at runtime.
            resolvedAppversioncode = String.valueOf(211);
        } else {
            resolvedAppversioncode = appversioncode;
        }

        String resolvedAppversion;
        if ((defaultsMask & 32) != 0) {
            resolvedAppversion = "2.1.1";
        } else {
            resolvedAppversion = appversion;
        }

        String resolvedBrand;
        if ((defaultsMask & 64) != 0) {
            // Build values are null-checked the same way as sysname; the AppConfig and
            // user-manager defaults below get no such check.
            resolvedBrand = Build.BRAND;
            Intrinsics.checkNotNullExpressionValue(resolvedBrand, "Build.BRAND");
        } else {
            resolvedBrand = brand;
        }

        String resolvedModel;
        if ((defaultsMask & 128) != 0) {
            resolvedModel = Build.MODEL;
            Intrinsics.checkNotNullExpressionValue(resolvedModel, "Build.MODEL");
        } else {
            resolvedModel = model;
        }

        long resolvedOptime;
        if ((defaultsMask & 256) != 0) {
            // Integer division truncates, e.g. 12345678 ms becomes 12345 s.
            resolvedOptime = System.currentTimeMillis() / 1000;
        } else {
            resolvedOptime = optime;
        }

        String resolvedOs;
        if ((defaultsMask & 512) != 0) {
            resolvedOs = "android";
        } else {
            resolvedOs = os;
        }

        String resolvedOsversion;
        if ((defaultsMask & 1024) != 0) {
            resolvedOsversion = Build.VERSION.RELEASE;
            Intrinsics.checkNotNullExpressionValue(resolvedOsversion, "Build.VERSION.RELEASE");
        } else {
            resolvedOsversion = osversion;
        }

        String resolvedOsversioncode;
        if ((defaultsMask & 2048) != 0) {
            // SDK_INT is an int, so it is turned into its decimal string form to match the other
            // String fields.
            resolvedOsversioncode = String.valueOf(Build.VERSION.SDK_INT);
        } else {
            resolvedOsversioncode = osversioncode;
        }

        String resolvedSmid;
        if ((defaultsMask & 4096) != 0) {
            resolvedSmid = AppConfig.INSTANCE.getSmId();
        } else {
            resolvedSmid = smid;
        }

        String resolvedOaid;
        if ((defaultsMask & 8192) != 0) {
            resolvedOaid = AppConfig.INSTANCE.getMsaId();
        } else {
            resolvedOaid = oaid;
        }

        String resolvedImei;
        if ((defaultsMask & 16384) != 0) {
            // Like device_userid, imei defaults to an empty string rather than null.
            resolvedImei = "";
        } else {
            resolvedImei = imei;
        }

        int resolvedDarkmode;
        if ((defaultsMask & 32768) != 0) {
            resolvedDarkmode = MyApplication.Companion.getMAppIsDarkMode();
        } else {
            resolvedDarkmode = darkmode;
        }

        String resolvedChannel;
        if ((defaultsMask & 65536) != 0) {
            resolvedChannel = AppConfig.INSTANCE.getUmengChannel();
        } else {
            resolvedChannel = channel;
        }


        // Fields are assigned only after all seventeen values are resolved, so each final field is
        // written exactly once.
        this.userid = resolvedUserid;
        this.token = resolvedToken;
        this.device_userid = resolvedDeviceUserid;
        this.sysname = resolvedSysname;
        this.appversioncode = resolvedAppversioncode;
        this.appversion = resolvedAppversion;
        this.brand = resolvedBrand;
        this.model = resolvedModel;
        this.optime = resolvedOptime;
        this.os = resolvedOs;
        this.osversion = resolvedOsversion;
        this.osversioncode = resolvedOsversioncode;
        this.smid = resolvedSmid;
        this.oaid = resolvedOaid;
        this.imei = resolvedImei;
        this.darkmode = resolvedDarkmode;
        this.channel = resolvedChannel;
    }

    public BaseRequest() {
        // 131071 is 2^17 - 1, the low seventeen bits all set, one per field, so every null or zero
        // placeholder here is replaced by its default; the marker argument is unused and passed as
        // null.
        this(null, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, 0, null, 131071, null);
    }
}
