/*
 * Calls the listener synchronously and always returns 0, while the SDK's InitSdk reports failures
 * through its return code.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Stand-in for the MSA OAID SDK (a device-id service that is not here): hands the listener this
 * device's id as Android gives it (Settings.Secure.ANDROID_ID).
 */
public final class MdidSdkHelper {

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        final String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        IdSupplier supplier = new IdSupplier() {
            @Override
            public String getOAID() {
                return id;
            }
        };
        listener.OnSupport(id != null, supplier);
        return 0;
    }
}
