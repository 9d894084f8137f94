/*
 * Declares a continuous-play list view that shows, appends and appends further batches of list
 * models and toggles loading, refreshing and empty states, plus a refreshable presenter that
 * selects an item by its position.
 */
package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.ContinuousPlayListModel;

import java.util.List;

/**
 * Desc: 连续播放契约类
 */

public class ContinuousPlayContract {

    public interface ContinuousPlayView extends HasMore {
        void showLoading();

        void showItems(List<ContinuousPlayListModel> data);

        void setRefreshing(boolean refreshing);

        void appendItems(List<ContinuousPlayListModel> data);

        void hideLoading();

        void showEmpty();

        void appendMoreItems(List<ContinuousPlayListModel> data);
    }

    public interface ContinuousPlayPresenter extends Refreshable {
        void selectItem(int pos);
    }
}
