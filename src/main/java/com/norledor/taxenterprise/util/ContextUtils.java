/*
 * Gives utility classes the application context that MyApplication stores in onCreate; null before
 * that.
 */
package com.norledor.taxenterprise.util;

import android.content.Context;

import com.norledor.taxenterprise.MyApplication;

public class ContextUtils {

    public static Context getContext() {
        return MyApplication.getAppContext();
    }
}
