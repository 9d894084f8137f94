package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;

import java.util.List;

public interface LiveListContract {
    interface LiveListPresenter extends Refreshable {
        /**
         * The page number is passed explicitly. onLoadMore is a second way to page.
         */
        void loadPage(int page);

        void onRefresh();

        /**
         * Takes an int argument.
         */
        void onLiveClick(int newsUrl);

        void onLoadMore();

        void onItemClick();
    }

    /**
     * This view has no getPage, so paging state is not read back from it.
     */
    interface LiveListView extends HasMore<LiveListPresenter> {
        void showEmpty();

        void showLoading();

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
