/*
 * Shows the same title-and-push-address screen as its parent, but in portrait. It puts the same
 * extras into an intent for this class and overrides the orientation hook.
 */
package com.ralvadex.live.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

/**
 * Stand-in for the portrait live pusher screen (see LivePusherActivity).
 */
public class LivePusherActivityVertial extends LivePusherActivity {

    public static void start(Context context, String liveId, String pushUrl, String totalVisit, String beginTime,
                             String likes, String title, String relativeTime, String status, String liveOverBgUrl) {
        context.startActivity(buildIntent(new Intent(context, LivePusherActivityVertial.class), liveId, pushUrl,
                totalVisit, beginTime, likes, title, relativeTime, status, liveOverBgUrl));
    }

    @Override
    protected int orientation() {
        // Read by the parent's onCreate before the view is built.
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
