package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;

import java.util.List;

public interface ArticleListContract {
    interface ArticleListPresenter extends Refreshable {
        /**
         * The channel id is a String. Paging after that goes through onLoadMore.
         */
        void loadData(String channelId);

        void onRefresh();

        void onLoadMore();

        void onItemClick();
    }

    /**
     * The page lives in the view and is read with getPage. The view can also hide its empty state.
     */
    interface ArticleListView extends HasMore<ArticleListPresenter> {
        void showEmpty();

        void hideEmpty();

        int getPage();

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
