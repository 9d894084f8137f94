package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;

import java.util.List;

public class NewsFeedContract2 {
    public interface NewsFeedPresenter extends Refreshable {
        /**
         * The channel id is a String. Later pages come through onLoadMore.
         */
        void loadData(String channelId);

        void onRefresh();

        void onLoadMore();

    }

    /**
     * Besides the list calls, the view can show one News on its own through showNews.
     */
    public interface NewsFeedView extends HasMore {

        void showEmpty();

        void showLoading();

        void showNews(News news);

        void showList(List<INewsData> data);

        void setRefreshing(boolean refreshing);

        void appendList(List<INewsData> data);

        /**
         * A single flag switches load-more on or off.
         */
        void setLoadMoreEnabled(boolean isLoadMore);

        void showMoreList(List<INewsData> data);

        void hideLoading();
    }
}
