/*
 * Reads the version name, version code and debuggable flag of the running package. Failures are
 * reported to CrashReport instead of being thrown: isDebuggable then yields false and
 * getPackageInfo yields null, so the version getters need a context whose package lookup succeeds.
 */
package com.norledor.taxenterprise.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.bugly.crashreport.CrashReport;

public class PackageUtils {

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit, which is set when the manifest marks the app
            // debuggable.
            debuggable = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
        return debuggable;
    }


    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
        return pi;
    }

}
