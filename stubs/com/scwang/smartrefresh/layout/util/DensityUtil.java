// Stand-in for SmartRefreshLayout's DensityUtil (SmartRefreshLayout is not served): dp to pixels
// with the screen density of the system's display metrics.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
