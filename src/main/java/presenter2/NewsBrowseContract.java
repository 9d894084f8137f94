/*
 * News browse contract: a Refreshable presenter that takes refresh and load-more events. Its view
 * can be read back through getItemCount and getItems as well as showing items.
 */
package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;

import java.util.List;

public class NewsBrowseContract {
    public interface NewsBrowsePresenter extends Refreshable {
        void onRefresh();

        void onLoadMore();

    }

    public interface NewsBrowseView extends HasMore {

        void showEmpty();

        void showItems(List<INewsData> data);

        /**
         * Carries the more flag with the items, unlike showItems.
         */
        void showItemsWithMore(List<INewsData> data, boolean hasMore);

        void setRefreshing(boolean refreshing);

        void showLoading();

        int getItemCount();

        void hideLoading();

        List<INewsData> getItems();

        void showError();
    }
}
