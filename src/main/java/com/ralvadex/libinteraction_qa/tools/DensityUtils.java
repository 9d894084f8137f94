/*
 * Converts density-independent sizes to pixels with the app's display density, and splits the
 * screen width into equal grid columns.
 */
package com.ralvadex.libinteraction_qa.tools;

import android.content.Context;
import android.view.WindowManager;

import com.ralvadex.libcommon.tools.ResourceUtils;

public class DensityUtils {

    /***
     * @param mContext
     * @param marginlef    marginleft + marginright
     * @param spanCount    每行显示个数
     * @return 每一个item的宽度
     */
    public static int getColumnWidth(Context mContext, int marginlef, int spanCount) {
        final float scale = ResourceUtils.getResources().getDisplayMetrics().density;
        // The margin arrives in dp and becomes pixels; adding 0.5 rounds to nearest before
        // truncation, e.g. 15 dp at density 1.5 gives 22.5 + 0.5 = 23 px.
        marginlef = (int) (((float) marginlef) * scale + 0.5f);
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        float width = wm.getDefaultDisplay().getWidth() - marginlef;
        // Screen width minus margins is shared equally, e.g. (1080 - 23) / 3 = 352.33, truncated
        // to 352 px.
        return (int) (width / spanCount);
    }

    public static int dp2px(Context context, int dp) {
        final float scale = ResourceUtils.getResources().getDisplayMetrics().density;
        int px = (int) (dp * scale + 0.5f);
        return px;
    }
}
