/*
 * Declares a generic live-list view that shows, appends and adds more items of type D and shows
 * error and loading states, plus a callback for live refresh, update and end events.
 */
package presenter2;

import com.ralvadex.news.comm.base.BaseView;
import com.ralvadex.news.model.LiveModel;

import java.util.List;

/**
 * 直播base契约类
 */

public interface LiveContract {

    interface LiveListView<D> extends BaseView {

        void showLoading();

        void showLives(List<D> data);

        void appendLives(List<D> data);

        void showMoreLives(List<D> data);

        void showError();

        void hideLoading();
    }

    interface LiveCallback {
        /**
         * 直播刷新了
         */
        void onLiveRefresh();

        /**
         * 直播更新了
         */
        void onLiveUpdated(LiveModel liveModel);

        /**
         * 直播结束了
         */
        void onLiveEnd();
    }
}
