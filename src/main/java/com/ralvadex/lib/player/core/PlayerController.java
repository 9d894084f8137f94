package com.ralvadex.lib.player.core;

import android.view.MotionEvent;
import android.widget.MediaController;

/**
 * The controls laid over a player: shown and hidden, told of loading and completion, and given
 * the player they drive and the touches on it.
 */
public interface PlayerController {
    void show();

    void hide();

    void hideLoading();

    void showLoading();

    void onComplete();

    void release();

    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void setBottomControllerEnable(boolean enable);

    void setGestueEnable(boolean enable);

    boolean handleTouchEvent(MotionEvent event);
}
