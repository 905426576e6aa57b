// Stand-in for the Baidu Map SDK's SDKInitializer (com.baidu.mapapi): nothing needs setting up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
