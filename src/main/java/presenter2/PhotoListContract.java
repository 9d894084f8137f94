package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;

import java.util.List;

/**
 * The live tab of the news index: a top part (banners, child tabs) and the lives of the child tab
 * selected.
 */
public interface PhotoListContract {
    interface PhotoListPresenter extends Refreshable {
        void selectTab(int selectedIndex, int tabValue);

        void updateSerialInfo(int serialId, String serialName);

        /**
         * The next page of the current child tab.
         */
        void refreshCurrent();

        /**
         * The top part kept from the last visit.
         */
        void loadTopData();

        void refreshAll();

        void resume();

        void clearAll();
    }

    interface PhotoListView extends HasMore<PhotoListPresenter> {
        /**
         * true while the child tab has more pages.
         */
        void setLoading(boolean hasMore);

        void showData(List<INewsData> data);

        void showList(List<INewsData> data);

        /**
         * The list after a child tab's page; null when nothing changed.
         */
        void updateList(List<INewsData> data);

        void setRefreshing(boolean refreshing);

        void hideLoading();

        void showError();
    }
}
