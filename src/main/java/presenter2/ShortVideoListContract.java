package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;

import java.util.List;

public interface ShortVideoListContract {

    interface ShortVideoListPresenter extends Refreshable {
        void loadData();

        void loadMore();

        void setPage(int page);

        void dispatchLoad(String action);
    }

    interface ShortVideoListView extends HasMore<ShortVideoListPresenter> {
        void showLoading();

        /**
         * The list kept from the last visit, shown until the network answers.
         */
        void showData(List<INewsData> newsList);

        /**
         * The first page from the network.
         */
        void appendData(List<INewsData> newsList);

        /**
         * A later page.
         */
        void showCachedData(List<INewsData> data);

        void fetchData();

        void finishLoadMore(boolean hasMore);

        void showCountView();
    }
}
