package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.ColumnListModel;

import com.ralvadex.news.model.INewsData;

import java.util.List;

/**
 * Desc: 栏目列表
 */

public interface ColumnContract {

    interface ColumnPresenter extends Refreshable {
        /**
         * 加载栏目
         */
        void loadColumns();

        /**
         * 刷新栏目
         */
        void refreshColumns();
    }

    /**
     * HasMore is typed with ColumnPresenter. Only showColumns and hideLoading are declared here.
     */
    interface ColumnView extends HasMore<ColumnPresenter> {

        void showColumns(List<ColumnListModel> data);

        void hideLoading();
    }

    /**
     * A column tab of the news index: the column's programs over its information flow.
     */
    interface Presenter extends Refreshable {
        void loadColumn(String columnId);

        /**
         * The next page of the flow.
         */
        void loadMore(int refreshType);

        /**
         * The column kept from the last visit, then the network's.
         */
        void loadFromCache(String columnId);

        void onRefresh();
    }

    interface View2 extends HasMore<Presenter> {
        void showCache(List<INewsData> data);

        void showData(List<INewsData> data);

        void setItems(List<INewsData> data);

        void setHasMore(boolean hasMore);

        void finishLoad(boolean success);

        void showEmpty();

        void showError();

        void hideLoading();
    }
}
