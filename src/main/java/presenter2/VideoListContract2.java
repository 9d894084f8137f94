package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;

import java.util.List;

public class VideoListContract2 {

    public interface VideoListPresenter extends Refreshable {

        void loadMoreVideos();

        void loadVideos();

        void refreshVideos();
    }

    public interface VideoListView extends HasMore {

        void hideLoading();

        void showVideos(List<INewsData> videosList);

        /**
         * Each appended batch carries its own hasMore flag.
         */
        void appendVideos(List<INewsData> videosList, boolean hasMore);

        int getPageIndex();

        void setLoadingMore(boolean isLoading);

        void setRefreshing(boolean isRefreshing);

        void showEmpty();

        /**
         * The view declares loadVideos too, with the same name as the presenter method.
         */
        void loadVideos();

        void onLoadComplete();

        void showError();
    }
}
