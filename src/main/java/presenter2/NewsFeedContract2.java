package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;

import java.util.List;

/**
 * The follow tab of the news index: articles of the authors the user follows, under a login or
 * attention card.
 */
public class NewsFeedContract2 {

    public interface NewsFeedPresenter extends Refreshable {
        /**
         * The feed kept from the last visit, then a full load.
         */
        void loadInitialData();

        /**
         * "2" asks for the next page, any other type reloads the feed.
         */
        void loadNews(String type);

        void loadMore();

        /**
         * Pinned on top at the next full load.
         */
        void setTopNews(News topNews);
    }

    public interface NewsFeedView extends HasMore {
        void showEmpty();

        void showContent();

        void showError();

        void showList(List<INewsData> data);

        void replaceList(List<INewsData> data);

        void appendList(List<INewsData> data);

        void setHasMore(boolean hasMore);

        void setRefreshing(boolean refreshing);

        void setTopNews(News topNews);
    }
}
