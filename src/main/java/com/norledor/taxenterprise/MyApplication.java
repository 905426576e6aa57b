/*
 * Sets up process-wide state when the app starts: it stores the application context in a static
 * field that getAppContext hands to the utility classes, then creates the shared LocationHelper
 * and Vibrator and initializes the Baidu map SDK and the Bugly crash reporter. Other code can
 * reach appContext only through getAppContext, so that getter returns null until onCreate has run.
 */
package com.norledor.taxenterprise;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;

import com.baidu.mapapi.SDKInitializer;
import com.norledor.taxenterprise.location.LocationHelper;
import com.norledor.taxenterprise.util.PackageUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MyApplication extends Application {

    public Vibrator vibrator;
    public LocationHelper locationHelper;
    private static Context appContext;
    private static Handler mainHandler;
    private static int mainThreadId;

    public static Context getAppContext() {
        return appContext;
    }


    /**
     * On API 28 and above, fetches the current ActivityThread by reflection and sets its
     * mHiddenApiWarningShown flag to true, so the platform treats its hidden-API warning as
     * already shown; any reflective failure is printed and startup continues.
     */
    @SuppressLint("PrivateApi")
    private void disableHiddenApiWarning() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Class cls = Class.forName("android.app.ActivityThread");

                Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
                declaredMethod.setAccessible(true);
                Object activityThread = declaredMethod.invoke(null);
                Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
                mHiddenApiWarningShown.setAccessible(true);
                mHiddenApiWarningShown.setBoolean(activityThread, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initBugly() {
        com.tencent.bugly.crashreport.CrashReport.UserStrategy strategy = new com.tencent.bugly.crashreport.CrashReport.UserStrategy(getApplicationContext());
        com.tencent.bugly.crashreport.CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        // debuggable is read through appContext, so onCreate must assign appContext before it
        // calls initBugly.
        boolean debuggable = PackageUtils.isDebuggable(appContext);
        strategy.setAppChannel(debuggable ? "debug" : "release");
        com.tencent.bugly.Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", debuggable);
    }

    @Override
    public void onCreate() {
        // Assigned first because LocationHelper, SDKInitializer, initBugly and every ContextUtils
        // caller depend on it.
        appContext = getApplicationContext();
        // Created on the main thread inside onCreate, so this Handler is bound to the main looper.
        mainHandler = new Handler();
        mainThreadId = android.os.Process.myTid();
        disableHiddenApiWarning();
        locationHelper = new LocationHelper(appContext);
        vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);
        SDKInitializer.initialize(appContext);
        initBugly();
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
