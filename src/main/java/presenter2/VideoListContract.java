/*
 * Pairs a list view that shows or appends VideoList pages and has loading and completion hooks
 * with a presenter offering refresh, load-more and retry.
 */
package presenter2;

import com.ralvadex.shortvideo.base.Interactable;
import com.ralvadex.shortvideo.model.VideoList;

public interface VideoListContract {

    interface VideoListView extends Interactable {

        void setLoading(boolean isLoadMore);

        void showVideos(VideoList videoList);

        void appendVideos(VideoList videoList);

        void onRefreshDone();

        void onLoadDone();
    }

    interface ListPresenter {
        void refresh();

        void loadMore();

        void retry();
    }
}
