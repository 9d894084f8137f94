package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;

import java.util.List;

/**
 * The drarono (易车号) tab of the news index: the media's information flow with recommended
 * authors.
 */
public interface LiveListContract {
    interface LiveListPresenter extends Refreshable {
        /**
         * The next loadFeed counts as the first again.
         */
        void resetFirstLoad();

        void loadFeed(int page);

        /**
         * The flow kept from the last visit.
         */
        void loadCache();

        void loadMore(int id);

        void release();
    }

    interface LiveListView extends HasMore<LiveListPresenter> {
        void showEmpty();

        void showCache(List<INewsData> data);

        void showList(List<INewsData> data);

        void updateList(List<INewsData> data);

        void setHasMore(boolean hasMore);

        void setLoadSuccess(boolean success);

        void hideLoading();

        void showError();
    }
}
