/*
 * Pairs a refreshable news-feed presenter that loads, refreshes and loads more news with a view
 * typed to it that shows, appends and appends more news items and toggles loading, refreshing and
 * load-more indicators.
 */
package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;

import java.util.List;

public interface NewsFeedContract {

    interface NewsFeedPresenter extends Refreshable {
        /**
         * 加载新闻
         */
        void loadNews();

        /**
         * 刷新新闻
         */
        void refreshNews();

        /**
         * 获取更多新闻
         */
        void loadMoreNews();

        void showError();
    }

    interface NewsFeedView extends HasMore<NewsFeedPresenter> {
        void showLoading();

        void showNews(List<INewsData> data);

        void setRefreshing(boolean refreshing);

        void appendNews(List<INewsData> data);

        void setLoadingMore(boolean isLoading);

        void hideLoading();

        void appendMoreNews(List<INewsData> data);
    }
}
