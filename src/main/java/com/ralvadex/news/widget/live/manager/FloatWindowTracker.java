/*
 * Sends click analytics events for the floating live window: one for the close button, one for a
 * tap carrying the live id.
 */
package com.ralvadex.news.widget.live.manager;

import com.ralvadex.news.analytics.EventParamsBuilder;

public class FloatWindowTracker {

    public static void logClose() {
        EventParamsBuilder.create().setCtitle("guanbi").setCrgn("zhiboxiaochuang").sendClick();
    }

    public static void logClick(String liveId) {
        EventParamsBuilder.create().setCid(liveId).setCrgn("zhiboxiaochuang").setDtype("live").sendClick();
    }
}
