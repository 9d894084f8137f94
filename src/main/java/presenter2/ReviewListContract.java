/*
 * Review list contract: a Refreshable presenter that loads a page number or a channel and takes
 * refresh and review-click events. A view, a HasMore bound to that presenter, shows, appends or
 * adds more of the INewsData list.
 */
package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;

import java.util.List;

public interface ReviewListContract {
    interface ReviewListPresenter extends Refreshable {
        void loadPage(int page);

        void loadData(String channelId);

        void onRefresh();

        void onReviewClick(String channelId);
    }

    interface ReviewListView extends HasMore<ReviewListPresenter> {
        void showEmpty();

        void showLoading();

        void showList(List<INewsData> data);

        void setRefreshing(boolean refreshing);

        void appendList(List<INewsData> data);

        void setLoadMoreEnabled(boolean isLoadMore);

        /**
         * The view holds the current page number, which it can be asked for.
         */
        int getPage();

        /**
         * Takes a list of more items, separately from appendList.
         */
        void showMoreList(List<INewsData> data);

        void hideLoading();
    }
}
