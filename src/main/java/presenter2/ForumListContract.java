package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;

import java.util.List;

public interface ForumListContract {
    interface ForumListPresenter extends Refreshable {
        /**
         * The channel id is a String. Later pages come through onLoadMore.
         */
        void loadData(String channelId);

        void onRefresh();

        void onLoadMore();

        void onItemClick();
    }

    /**
     * This view has no getPage, so paging state is not read back from it.
     */
    interface ForumListView extends HasMore<ForumListPresenter> {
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
