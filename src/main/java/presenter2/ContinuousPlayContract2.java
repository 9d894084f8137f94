/*
 * Continuous-play contract: a Refreshable presenter that plays a URL, moves on from the current
 * item's id and CMS id, switches auto-play and is told when playback ends. A view using raw
 * HasMore shows or appends the play list and shows recommendations.
 */
package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.ContinuousPlayListModel;

import java.util.List;

public interface ContinuousPlayContract2 {
    interface ContinuousPlayPresenter extends Refreshable {
        void playVideo(String playUrl);

        void playNext(String currentId, String currentCmsId);

        void setAutoPlay(boolean autoPlay);

        void onPlayEnd();
    }

    interface ContinuousPlayView extends HasMore {
        void showEmpty();

        void showPlayList(List<ContinuousPlayListModel> playList);

        void setLoading(boolean loading);

        void appendPlayList(List<ContinuousPlayListModel> listModels);

        void showRecommendList(List<ContinuousPlayListModel> listModels);
    }

}
