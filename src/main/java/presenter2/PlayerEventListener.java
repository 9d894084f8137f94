package presenter2;

import com.ralvadex.lib.player.ycplayer.model.PlayResult;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;

/**
 * Receives a play result with a playing flag, and each change of player model.
 */
public interface PlayerEventListener {

    void onPlayResult(PlayResult result, boolean playing);

    void onModelChanged(YCPlayerModel model);

}
