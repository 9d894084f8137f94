/*
 * Car show card contract: a Refreshable presenter that takes refresh, load-more and item-click
 * events, and a view, a HasMore bound to that presenter, that receives a whole IAutoShowData list
 * or appended pages.
 */
package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.autoshow.IAutoShowData;

import java.util.List;

public class AutoShowCardContract {
    public interface AutoShowCardPresenter extends Refreshable {

        void onRefresh();

        void onLoadMore();

        void onItemClick();
    }

    public interface AutoShowCardView extends HasMore<AutoShowCardPresenter> {
        void showEmpty();

        void showList(List<IAutoShowData> data);

        void setLoading(boolean loading);

        void appendList(List<IAutoShowData> data);

        /**
         * The hasMore flag turns load-more on or off, separately from appending the page.
         */
        void setLoadMoreEnabled(boolean hasMore);

        void showLoading();

        void hideLoading();

        void showError();
    }
}
