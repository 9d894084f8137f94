/*
 * Declares a player view showing the player, progress and a sized frame, and a listener told of a
 * selected video id, optionally with its position.
 */
package presenter2;

import com.ralvadex.shortvideo.base.Interactable;

public interface VideoPlayContract {

    interface VideoPlayView extends Interactable {
        void showPlayer();

        void showProgress(int progress);

        void showFrame(Object frame, int width, int height);
    }

    interface SelectionListener {
        void onVideoSelected(String videoId);
        void onVideoSelectedAt(String videoId, int adapterPosition);
    }
}
