package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.VideoGuide;

import java.util.ArrayList;
import java.util.List;

public interface VideoGuideContract {

    interface VideoGuidePresenter extends Refreshable {
        /**
         * Guides are loaded by a String filter id.
         */
        void loadGuide(String filterId);

        void onRefresh();

        void onGuideClick(String videoName);

        void onLoadMore();
    }

    /**
     * A serial's video guides, a page at a time.
     */
    interface VideoGuidePresenterApi {
        void load(String serialId);

        void refresh(String serialId);

        /**
         * Drops the requests still running.
         */
        void retry();

        void loadMore();
    }

    /**
     * Typed on VideoGuidePresenter.
     */
    interface VideoGuideView extends HasMore<VideoGuidePresenter> {
        /**
         * The video ids come as an ArrayList here but as a List in onMoreDataLoaded. Both calls
         * carry the more flag.
         */
        void onDataLoaded(List<VideoGuide> videos, ArrayList<Long> videoIds, boolean hasMore);

        void onMoreDataLoaded(List<VideoGuide> guides, List<Long> ids, boolean hasMore);

        void onLoadMoreFinished();

        /**
         * The first page failed.
         */
        void onRefreshFailed();

        /**
         * The first page holds nothing.
         */
        void onLoadError();
    }
}
