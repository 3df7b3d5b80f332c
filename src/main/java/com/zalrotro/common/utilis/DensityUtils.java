/*
 * Converts dp to px using the system display density.
 */
package com.zalrotro.common.utilis;

import android.content.res.Resources;

/**
 * 尺寸转换
 */
public class DensityUtils {

    /**
     * dp转px
     */
    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 1.5dp at density 3.0 gives 4.5 + 0.5 =
        // 5px.
        return (int) (dpValue * scale + 0.5f);
    }
}
