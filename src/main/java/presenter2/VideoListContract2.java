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

    /**
     * A news column's list: cached first page, then pages by publish time.
     */
    public interface ColumnPresenter extends VideoListPresenter {
    }

    public interface ColumnView extends HasMore {

        void showEmpty();

        void showError();

        int getItemCount();

        void finishRefresh();

        void finishLoadMore();

        /**
         * Adds a further page to the list.
         */
        void showNews(List<INewsData> newsList);

        void setHasMore(boolean hasMore);

        /**
         * Replaces the list with a first page; hasMore tells whether paging restarts from it.
         */
        void appendNews(List<INewsData> newsList, boolean hasMore);

        void showContent();

        void setHasMoreData(boolean hasMoreData);
    }
}
