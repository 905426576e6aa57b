package com.lorrito.loadingdialog.util;

import android.content.Context;

public class DensityUtil {
    /**
     * The +0.5f makes an int cast round to the nearest pixel.
     */
    public static float dp2px(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density + 0.5f;
    }
}
