/*
 * Contacts no service; channel and message go unused.
 */
package cn.shuzilm.core;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the SZLM device-id SDK (a service that is not here): its query id is this device's
 * id as Android gives it (Settings.Secure.ANDROID_ID).
 */
public final class Main {

    private static String apiKey;

    private Main() {
    }

    public static void init(Context context, String key) {
        apiKey = key;
    }

    public static String getQueryID(Context context, String channel, String message) {
        if (apiKey == null) {
            return null;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
