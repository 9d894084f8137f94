package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;

import java.util.List;

public interface ShortVideoListContract {

    /**
     * Only refresh and load-more are declared. There is no call that takes a channel or page.
     */
    interface ShortVideoListPresenter extends Refreshable {

        void onRefresh();

        void onLoadMore();
    }

    interface ShortVideoListView extends HasMore<ShortVideoListPresenter> {
        void showEmpty();

        void showLoading();

        void showList(List<INewsData> newsList);

        void appendList(List<INewsData> newsList);

        /**
         * The flag passed in decides whether load-more stays enabled.
         */
        void setLoadMoreEnabled(boolean hasMore);

        void showMoreList(List<INewsData> data);

        void hideLoading();

    }

}
