/*
 * Picks a device identifier: the telephony device ID when READ_PHONE_STATE is granted, otherwise
 * the ANDROID_ID setting. Any Throwable from the telephony call, such as a SecurityException, also
 * falls back to ANDROID_ID.
 */
package com.norledor.taxenterprise.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

public class DeviceIdUtils {
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // A null result from getDeviceId is returned as is; only a thrown error triggers
                // the fallback.
                id = tm.getDeviceId();
            } catch (Throwable t) {
                id = getAndroidId(context);
            }
        } else {
            id = getAndroidId(context);
        }
        return id;
    }

    private static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
