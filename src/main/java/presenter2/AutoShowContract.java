package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.autoshow.IAutoShowData;

import java.util.List;

/**
 * The auto-show tab of the news index: the show's home blocks and its feed.
 */
public class AutoShowContract {

    public interface Presenter extends Refreshable {
        /**
         * The home kept from the last visit, then the network's.
         */
        void loadHome();

        void refreshHome();

        void loadMore();
    }

    public interface View2 extends HasMore<Presenter> {
        void showLoading();

        void showContent();

        void showData(List<IAutoShowData> data);

        void appendData(List<IAutoShowData> data);

        /**
         * true while later pages remain.
         */
        void setLoadMoreFinished(boolean hasMore);

        /**
         * Nothing to show: load-more ends.
         */
        void showLoadError();

        void onLoadError();

        void reportUiTime(boolean success);
    }
}
