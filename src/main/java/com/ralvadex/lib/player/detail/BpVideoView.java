package com.ralvadex.lib.player.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.ralvadex.lib.player.ycplayer.YCVideoView;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;

/**
 * The single-video player view of the video play page: plays one url through YCVideoView and
 * tracks whether the page shows it full screen.
 */
public class BpVideoView extends YCVideoView {

    private boolean fullScreenMode;

    public BpVideoView(@NonNull Context context) {
        super(context);
    }

    public BpVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoUrl(String url) {
        YCPlayerModel model = new YCPlayerModel();
        model.videoURL = url;
        playModel(model);
    }

    public void setFullScreenMode(boolean fullScreenMode) {
        this.fullScreenMode = fullScreenMode;
    }

    public boolean isFullScreenMode() {
        return fullScreenMode;
    }

    /**
     * Back in full screen turns the page back to portrait; the page then leaves full screen mode.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && fullScreenMode) {
            Context context = getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
