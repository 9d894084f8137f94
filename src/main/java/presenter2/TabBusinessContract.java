package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;

import java.util.List;

/**
 * The business tab of the news index (定向展示): a header with the plus info over the sell
 * channel's news.
 */
public class TabBusinessContract {

    public interface Presenter extends Refreshable {
        /**
         * The tab kept from the last visit.
         */
        void loadCache();

        /**
         * "3" is the first load, "1" a pull down.
         */
        void loadData(String reqType);

        /**
         * The next page.
         */
        void loadNews();

        /**
         * Cancels the requests under way.
         */
        void cancelRequests();
    }

    public interface View2 extends HasMore<Presenter> {
        void showCacheItems(List<INewsData> items);

        void showItems(List<INewsData> items);

        void showNewsItems(List<INewsData> items);

        void setHasMore(boolean hasMore);

        void setListVisible(boolean visible);

        void showContent();

        void showEmpty();

        void showError();

        int getPageIndex();
    }
}
