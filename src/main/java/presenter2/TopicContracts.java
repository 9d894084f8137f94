/*
 * Declares the view contracts for topic and video feed screens, plus callbacks for a confirm
 * choice and for location progress; only method signatures live here.
 */
package presenter2;

import com.ralvadex.shortvideo.base.Interactable;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.model.ActivityData;
import com.ralvadex.shortvideo.model.HotTopic;
import com.ralvadex.shortvideo.model.TopicVideo;
import com.ralvadex.shortvideo.model.VideoList;

import java.util.List;

public interface TopicContracts {
    interface ActionCallback {
        void onCancel();

        void onConfirm();
    }

    interface LocationCallback {
        void loadAdVideos(String userIdStr, String appVersion);

        void onLocateStart();

        void onLocated(float longitude, float latitude, String cityId);

        void onLocationUpdated(float longitude, float latitude, String cityId);
    }

    /**
     * The refreshing and loading-more flags can be both set and read back, so a presenter can
     * check them before starting another load.
     */
    interface TopicListView extends Interactable {
        boolean isRefreshing();

        void setRefreshing(boolean refreshing);

        void setLoadingMore(boolean loadingMore);

        boolean isLoadingMore();

        void showActivities(List<ActivityData> list);

        void showTopicVideos(List<TopicVideo> list, int firstPageNo);

        /**
         * Unlike showTopicVideos, carries the page number and whether more pages follow.
         */
        void showTopicVideosPage(List<TopicVideo> list, int pageNo, boolean hasNext);

        void showEmpty();

        void showFooter();
    }

    /**
     * Video feed view covering loading, refresh and error states, and showing lists by full
     * replacement, append or page.
     */
    interface VideoListView extends Interactable {
        boolean hasMore();

        void hideLoading();

        void setLoadingMore(boolean loadingMore);

        void setRefreshing(boolean refreshing);

        void showEmpty();

        void showHotTopics(List<HotTopic.Item> list);

        void showLoading();

        void showNetworkError();

        void showVideoDetail(VideoData videoData);

        void showVideoListAppend(VideoList videoList, boolean dropLastItem);

        void showVideoListPage(VideoList videoList, int pageNo);

        void showVideos(List<VideoData> list);
    }
}
