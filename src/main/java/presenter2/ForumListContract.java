package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;

import java.util.List;

public interface ForumListContract {
    interface ForumListPresenter extends Refreshable {
        void loadFromCache();

        void loadFirstPage();

        void loadMore(String lastId);

        void onDestroyView();
    }

    interface ForumListView extends HasMore<ForumListPresenter> {
        void showLoading();

        /**
         * The first page from the network.
         */
        void showData(List<INewsData> data);

        /**
         * The list after a later page.
         */
        void appendData(List<INewsData> data);

        /**
         * The list kept from the last visit, shown until the network answers.
         */
        void showNextPage(List<INewsData> data);

        void onEmpty();

        void finishLoadMore(boolean hasMore);

        void reportUiTime(boolean success);

        void showCountView();
    }
}
