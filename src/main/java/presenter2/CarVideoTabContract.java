/*
 * Pairs a refreshable presenter that loads videos for a type string and refreshes them with a view
 * that shows a video-tab model, a loading state or an empty state.
 */
package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.CarVideoTabModel;

/**
 * Desc: 车型视频tab契约类
 */
public interface CarVideoTabContract {

    interface CarVideoTabPresenter extends Refreshable {
        /**
         * 加载视频
         */
        void loadVideoTab(String type);

        /**
         * 刷新视频
         */
        void refreshVideoTab();
    }

    interface CarVideoTabView extends HasMore<CarVideoTabPresenter> {

        void showVideoTab(CarVideoTabModel data);

        void showLoading();

        void showEmpty();


    }
}
