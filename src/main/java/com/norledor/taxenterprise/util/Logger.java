/*
 * Sends error logs to Log.e only when AppInfo.isDebug reports a debuggable build.
 */
package com.norledor.taxenterprise.util;

import android.util.Log;

public final class Logger {

    public static void logError(String tag, String msg) {
        if (AppInfo.isDebug) {
            Log.e(tag, msg);
        }
    }
}
