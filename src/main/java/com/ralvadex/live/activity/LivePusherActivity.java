/*
 * Opens a screen that shows a live show's title and push address, centred in a text view, in a
 * fixed orientation. start puts every value under its key through buildIntent, and onCreate reads
 * back only the title and push address. The portrait subclass reuses buildIntent with its own
 * class and overrides orientation(), which onCreate applies.
 */
package com.ralvadex.live.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the live pusher screen: pushing a live stream needs the camera and the live
 * streaming SDK, which this app doesn't hold. It shows which live would go on air.
 */
public class LivePusherActivity extends Activity {
    static final String KEY_LIVE_ID = "liveId";
    static final String KEY_PUSH_URL = "pushUrl";
    static final String KEY_TITLE = "title";
    

    public static void start(Context context, String liveId, String pushUrl, String totalVisit, String beginTime,
                             String likes, String title, String relativeTime, String status, String liveOverBgUrl) {
        context.startActivity(buildIntent(new Intent(context, LivePusherActivity.class), liveId, pushUrl, totalVisit,
                beginTime, likes, title, relativeTime, status, liveOverBgUrl));
    }

    /**
     * Package-private so the portrait screen can fill its own intent under the same keys. putExtra
     * returns the same intent, so the chain hands back the one that was passed in.
     */
    static Intent buildIntent(Intent intent, String liveId, String pushUrl, String totalVisit, String beginTime,
                              String likes, String title, String relativeTime, String status, String liveOverBgUrl) {
        return intent.putExtra(KEY_LIVE_ID, liveId)
                .putExtra(KEY_PUSH_URL, pushUrl)
                .putExtra("totalVisit", totalVisit)
                .putExtra("beginTime", beginTime)
                .putExtra("likes", likes)
                .putExtra(KEY_TITLE, title)
                .putExtra("relativeTime", relativeTime)
                .putExtra("status", status)
                .putExtra("liveOverBgUrl", liveOverBgUrl);
    }

    protected int orientation() {
        return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the content view is built; the portrait subclass returns its own value here.
        setRequestedOrientation(orientation());
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        // A missing extra is joined into the text as the word null.
        view.setText(getIntent().getStringExtra(KEY_TITLE) + "\n" + getIntent().getStringExtra(KEY_PUSH_URL));
        setContentView(view);
    }
}
