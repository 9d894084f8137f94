/*
 * Pairs a presenter that reports a playback by type and news, file and cookie ids with a loading
 * view.
 */
package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;

public interface PlaybackContract {

    interface PlaybackPresenter extends Refreshable {
        void reportPlayback(int type,String newsId, String fileId, String yccookieid);
    }

    interface PlaybackView extends HasMore {
        void showLoading();

        void hideLoading();
    }
}
