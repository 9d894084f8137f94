package com.ralvadex.news.analytics;

import android.content.Context;

import presenter2.EmptyPlayerControl;

/**
 * The player controls of a feed video, which report what the user does with the player:
 * entering or leaving full screen, and seeking. showComments tells whether the video's comments
 * show beside it, which the reports carry.
 */
public class PlayerActionReporter extends EmptyPlayerControl {
    private final boolean showComments;

    public PlayerActionReporter(Context context, boolean showComments) {
        this.showComments = showComments;
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        super.setFullScreen(fullScreen);
        report(fullScreen ? "quanping" : "tuichuquanping");
    }

    @Override
    public void seekTo(int position) {
        super.seekTo(position);
        report("tuodong");
    }

    private void report(String action) {
        EventParamsBuilder.create()
                .setCtitle(action)
                .putParam("comment", showComments ? 1 : 0)
                .sendClick();
    }
}
