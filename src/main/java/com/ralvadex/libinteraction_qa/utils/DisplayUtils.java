/*
 * Static helpers that convert dp to pixels with the system display metrics, fill the "{0}" size
 * placeholder in image URLs, test count strings for a non-zero value, and play a shake animation
 * on a view.
 */
package com.ralvadex.libinteraction_qa.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.ralvadex.funcanim.PraiseAnimator;
import com.ralvadex.libinteraction_qa.R;

public class DisplayUtils {
    public static int dipToPxInt(int dipValue) {
        // Uses the system Resources instead of a Context, and the cast truncates: at density 1.5,
        // 3 dp gives 4.5 and then 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, Resources.getSystem().getDisplayMetrics());
    }

    public static float dipToPxFloat(float dipValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, Resources.getSystem().getDisplayMetrics());
    }

    public static String replacePlaceholder(String url, String wh) {
        // Every "{0}" is replaced with wh; a null or empty url gives "" rather than null.
        return url != null && url.length() > 0?url.replace("{0}", wh):"";
    }

    /**
     * Prefixes protocol-relative URLs with "https:" and fills "{0}" with 120. Null or empty input
     * comes back unchanged, so null stays null.
     */
    public static String normalizeUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("//")){
                url = "https:" + url;
            }
            if (url.contains("{0}")) {
                url = url.replace("{0}", "120");
            }
        }
        return url;
    }

    /**
     * "0": false, "": false, "136": true, "22": true
     *
     * @param value
     * @return
     */
    public static boolean hasNonZeroValue(String value) {
        return !TextUtils.isEmpty(value) && !TextUtils.equals("0", value);
    }

    public static void shakeView(Context context, View view) {
        if (context != null && view != null) {
            try {
                // The shake distance comes from a dimension resource. Any exception from the
                // lookup or the animator is swallowed, so the caller never sees a failure.
                int distance = (int) context.getResources().getDimension(R.dimen.x6);
                PraiseAnimator praiseAnimator = new PraiseAnimator(context);
                praiseAnimator.start(view, 0, distance);
            } catch (Exception e) {
                // ignored
            }
        }
    }
}
