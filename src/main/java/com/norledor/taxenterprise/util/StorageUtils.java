/*
 * Returns the absolute path of the app-specific external files subdirectory given by name,
 * creating it when it does not yet exist.
 */
package com.norledor.taxenterprise.util;

import com.norledor.taxenterprise.MyApplication;

import java.io.File;

public class StorageUtils {
    public static String getExternalDir(String name) {
        File root = MyApplication.getAppContext().getExternalFilesDir(name);
        if (!root.exists()) {
            root.mkdirs();
        }
        return root.getAbsolutePath();
    }
}
