/*
 * Declares the callbacks a player view takes: binding and playing models, setting a URL, checking
 * and switching quality, progress and buffering percents, full-screen, lifecycle notices from
 * start to error, an auto-play tag, and state queries.
 */
package presenter2;

import com.ralvadex.lib.player.ycplayer.model.IVideoQuality;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;

public interface PlayerViewCallbacks {

    void bindModel(YCPlayerModel model);

    void setUrl(String url);

    void onPlayStateChanged(boolean playing, int action);

    void playModel(YCPlayerModel model);

    boolean canSwitchQuality(IVideoQuality quality);

    void switchQuality(IVideoQuality quality);

    void onProgress(int percent);

    void onBuffering(int percent, boolean buffering);

    void setFullScreen(boolean start);

    void onPlayComplete();

    void setIsAutoPlayTag(boolean b);

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoStop();

    void onVideoError();

    boolean isPlayingState();

    boolean getIsAutoPlayTag();

    IVideoQuality getCurrentQualityInfo();

    boolean isCompletedState();
}
