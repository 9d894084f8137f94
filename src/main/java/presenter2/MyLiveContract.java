/*
 * Declares a live-video list view that shows video batches with hasMore and isLive flags, tells
 * whether its data is empty, and shows loading and error states.
 */
package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.model.MyLiveModel;

import java.util.List;

/**
 * Desc: 我的直播契约类
 */

public class MyLiveContract {

    public interface MyLiveView extends HasMore {
        void showLoading();

        void setRefreshing(boolean refreshing);

        void hideLoading();

        void showVideos(List<MyLiveModel.VideosBean> data, boolean hasMore, boolean isLive);

        void showEmpty();

        boolean isDataEmpty();

        void showError();
    }

}
