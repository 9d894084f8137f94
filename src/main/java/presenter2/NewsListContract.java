/*
 * Pairs a news-list view with a refreshable presenter that loads, refreshes and loads more news.
 * The view shows or appends items, shows empty and error states, reports refresh and load-more
 * completion, and shows a footer.
 */
package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;

import java.util.List;

public class NewsListContract {

    public interface NewsListView extends HasMore {
        void showLoading();

        void showNews(List<INewsData> data);

        void setRefreshing(boolean refreshing);

        void appendNews(List<INewsData> data);

        void setLoadingMore(boolean isLoading);

        void showEmpty();

        void hideLoading();

        void showError();

        void showRefreshDone();

        void showLoadMoreDone();

        void showFooter();
    }

    public interface NewsListPresenter extends Refreshable {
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
    }
}
