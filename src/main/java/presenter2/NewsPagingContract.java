/*
 * Paging news contract. Its Refreshable presenter declares nothing of its own. A view using raw
 * HasMore holds the paging state: page number, last time, has-more and finished flags, and a
 * count.
 */
package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;

import java.util.List;

public class NewsPagingContract {
    public interface NewsPagingView extends HasMore {
        void hideEmpty();

        void showEmpty();

        void setLastTime(long time);

        void appendList(List<INewsData> data);

        void setHasMore(boolean hasMore);

        void setPage(int page);

        void showList(List<INewsData> list);

        void showRefreshing(boolean refreshing);

        void showLoadMoreError();

        void showMoreList(List<INewsData> list);

        void setFinished(boolean b);

        /**
         * The page can be read back after setPage.
         */
        int getPage();

        void showCount(int count);
    }

    /**
     * Inherits only Refreshable's members.
     */
    public interface NewsPagingPresenter extends Refreshable {
    }
}
