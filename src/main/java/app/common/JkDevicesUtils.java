/*
 * Reads two device values as strings: the Settings.Secure ANDROID_ID through AppHolder's
 * Application, and the network operator name.
 */
package app.common;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 设备信息
 */
public class JkDevicesUtils {

    public static String readAndroidId() {
        String androidId = Settings.Secure.getString(AppHolder.Companion.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // A null from Settings becomes "", so callers never need a null test.
        return androidId == null ? "" : androidId;
    }

    /**
     * 运营商名称，没有 SIM 卡时为空
     */
    public static String getNetProvider(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing TelephonyManager also gives "".
        return manager == null ? "" : manager.getNetworkOperatorName();
    }
}
