package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;

import java.util.List;

public interface PhotoListContract {
    interface PhotoListPresenter extends Refreshable {
        /**
         * The channel id is an int here, but loadPhotoGroup takes a String, so callers must
         * convert between them.
         */
        void loadPage(int channelId, int page);

        void loadPhotoGroup(int groupId, String channdelId);

        void onRefresh();

        void onLoadMore();

        void onItemClick();

        void onPhotoClick();

        void onShare();
    }

    /**
     * The page is read back from the view with getPage.
     */
    interface PhotoListView extends HasMore<PhotoListPresenter> {
        void showEmpty();

        void showLoading();

        void showList(List<INewsData> data);

        void setRefreshing(boolean refreshing);

        void appendList(List<INewsData> data);

        /**
         * A single flag switches load-more on or off.
         */
        void setLoadMoreEnabled(boolean isLoadMore);

        int getPage();

        void showMoreList(List<INewsData> data);

        void hideLoading();
    }
}
