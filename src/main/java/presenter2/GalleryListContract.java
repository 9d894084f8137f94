package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;

import java.util.List;

public interface GalleryListContract {
    interface GalleryListPresenter extends Refreshable {
        /**
         * The channel id is a String. Later pages come through onLoadMore.
         */
        void loadData(String channelId);

        void onRefresh();

        void onLoadMore();

        void onItemClick();
    }

    /**
     * This view has no getPage, unlike the photo and review list views.
     */
    interface GalleryListView extends HasMore<GalleryListPresenter> {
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
