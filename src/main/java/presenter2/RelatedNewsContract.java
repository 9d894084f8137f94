/*
 * Pairs a related-news presenter, which handles a news click and loads, refreshes and loads more
 * news, with a view typed to it that shows, appends and appends more items and shows loading,
 * refreshing and empty states.
 */
package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;

import java.util.List;

/**
 * Desc: 相关新闻
 */
public interface RelatedNewsContract {

    interface RelatedNewsPresenter extends Refreshable {
        void onNewsClick(News item);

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

    interface RelatedNewsView extends HasMore<RelatedNewsPresenter> {
        void showLoading();

        void showNews(List<INewsData> data);

        void setRefreshing(boolean refreshing);

        void appendNews(List<INewsData> data);

        void hideLoading();

        void showEmpty();

        void appendMoreNews(List<INewsData> data);
    }
}
