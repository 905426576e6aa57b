/*
 * Converts dp to px by display density, adding 0.5 so a later int cast rounds: 10 dp at density
 * 2.0 gives 20.5.
 */
package com.norledor.taxenterprise.util;

public class DensityUtils {
    public static float dp2px(float dpValue) {
        final float scale = ContextUtils.getContext().getResources().getDisplayMetrics().density;
        return dpValue * scale + 0.5f;
    }
}
