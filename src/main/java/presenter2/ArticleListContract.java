package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;

import java.util.List;

/**
 * The city tab of the news index: the city's header (banner, tools, local cars) over its news.
 */
public interface ArticleListContract {
    interface ArticleListPresenter extends Refreshable {
        /**
         * The city's page kept from the last visit.
         */
        void loadTabCityData();

        void loadNewsList(String cityId);

        /**
         * The next page.
         */
        void refreshNews();

        /**
         * Cancels the requests under way.
         */
        void onStart();
    }

    interface ArticleListView extends HasMore<ArticleListPresenter> {
        void showCacheData(List<INewsData> data);

        void onCacheShown();

        void onCacheEmpty();

        void showData(List<INewsData> data);

        void updateData(List<INewsData> data);

        void setHasMore(boolean hasMore);

        void stopLoading();

        void finishRefresh(boolean success);

        /**
         * The page the next request asks for.
         */
        int getPageIndex();
    }
}
