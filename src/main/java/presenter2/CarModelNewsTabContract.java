/*
 * Pairs a view that shows car-model news tabs and a loading state with a refreshable presenter
 * that loads the tabs and reacts when a tab is selected.
 */
package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.CarModelNewsTabBean;

import java.util.List;

public interface CarModelNewsTabContract {

    interface CarModelNewsTabView extends HasMore<CarModelNewsTabPresenter> {

        void showTabs(List<CarModelNewsTabBean.ListBean> data);

        void showLoading();
    }

    interface CarModelNewsTabPresenter extends Refreshable {

        void loadTabs();

        void onTabSelected();
    }
}
