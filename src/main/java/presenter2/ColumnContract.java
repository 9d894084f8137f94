package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.ColumnListModel;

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
}
