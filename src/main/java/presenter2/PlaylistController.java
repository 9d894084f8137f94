/*
 * Declares playlist operations: quality changes and switching, playing the next or a given model,
 * reading the current and next models, and setting a start seek.
 */
package presenter2;

import com.ralvadex.lib.player.ycplayer.model.IVideoQuality;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;

public interface PlaylistController {

    void onQualityChanged(IVideoQuality quality);

    void playNext();

    YCPlayerModel getNextPlayerModel();

    YCPlayerModel getCurrentPlayerModel();

    void switchQuality(IVideoQuality quality);

    void playModel(YCPlayerModel model);

    void setStartSeekTo(long startSeekTo);
}
