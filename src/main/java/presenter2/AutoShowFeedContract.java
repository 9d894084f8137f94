/*
 * Car show feed contract: a Refreshable presenter that loads the feed kept from the last visit, a
 * feed page or the next page, and a view that shows or appends IAutoShowData.
 */
package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.autoshow.IAutoShowData;

import java.util.List;

public class AutoShowFeedContract {
    public interface AutoShowFeedPresenter extends Refreshable {

        /**
         * The feed kept from the last visit.
         */
        void loadHomeData();

        void loadFeedPage();

        void loadMoreFeed();
    }

    /**
     * HasMore is bound to AutoShowCardContract.AutoShowCardPresenter, not to
     * AutoShowFeedPresenter.
     */
    public interface AutoShowFeedView extends HasMore<AutoShowCardContract.AutoShowCardPresenter> {
        void showEmpty();

        void showData(List<IAutoShowData> data);

        void appendData(List<IAutoShowData> data);

        void setLoadMoreEnabled(boolean hasMore);

        void showLoading();

        void hideLoading();

        void onLoadError();

        /**
         * Receives whether the load succeeded, beside the error callback onLoadError.
         */
        void reportLoadResult(boolean success);
    }
}
