/*
 * Video list contract: a Refreshable presenter that loads a channel and takes refresh, load-more
 * and item-click events. A view, a HasMore bound to that presenter, keeps the page number and
 * shows, appends or adds more of the list.
 */
package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;

import java.util.List;

public interface VideoListContract3 {
    interface VideoListPresenter extends Refreshable {
        void loadData(String channelId);

        void onRefresh();

        void onLoadMore();

        void onItemClick();
    }

    interface VideoListView extends HasMore<VideoListPresenter> {
        void showLoading();

        void showEmpty();

        /**
         * The view holds the current page number, which it can be asked for.
         */
        int getPage();

        void showList(List<INewsData> data);

        void setRefreshing(boolean refreshing);

        void appendList(List<INewsData> data);

        void setLoadMoreEnabled(boolean isLoadMore);

        /**
         * Takes a list of more items, separately from appendList.
         */
        void showMoreList(List<INewsData> data);

        void hideLoading();
    }
}
