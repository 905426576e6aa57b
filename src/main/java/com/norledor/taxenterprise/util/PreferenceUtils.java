/*
 * Reads and writes string and boolean values in the private SharedPreferences file named config,
 * looked up through ContextUtils on every call. Writes use commit, which saves synchronously on
 * the calling thread. clear wipes every key, including is_login and login_content read by
 * SecretUtils, which then falls back to its built-in branch.
 */
package com.norledor.taxenterprise.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceUtils {

    public static void clear() {
        ContextUtils.getContext().getSharedPreferences("config", Context.MODE_PRIVATE).edit().clear().commit();
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = ContextUtils.getContext().getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = ContextUtils.getContext().getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static String getString(String key, String defValue) {
        return ContextUtils.getContext().getSharedPreferences("config", Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return ContextUtils.getContext().getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

}
