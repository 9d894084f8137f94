/*
 * Contract between a live room screen and its presenter. The view, typed with the presenter
 * through HasMore, shows chat messages, counts, car and live details, follow state, and loading,
 * error and empty states. The presenter handles sharing, sending, tabs, following, comment and
 * page loading, subscription and the screen's lifecycle.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.CarInfoLiveBean;
import com.ralvadex.news.model.CommentBack;
import com.ralvadex.news.model.FirstWatchLive;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.ShareConfig;

import java.util.List;

public interface LiveRoomContract2 {
    interface LiveRoomView extends HasMore<LiveRoomPresenter> {
        void showCount(int count);

        void showMessage(LiveChatMsg msg);

        void showCarInfo(CarInfoLiveBean carInfo);

        void showFirstWatch(FirstWatchLive firstWatchLive);

        void showLiveInfo(LiveModel live);

        void showShareConfig(ShareConfig config);

        void showTitle(String title);

        void showMessages(List<LiveChatMsg> messages);

        void showTab(int index);

        void showFollowState(boolean followed);

        void showFollowResult(FollowResultModel result);

        void showOnlineCount(int count);

        void appendMessages(List<LiveChatMsg> messages);

        void setLoadingVisible(boolean visible);

        void showLoading();

        void hideLoading();

        void showNetworkError();

        /**
         * Errors come as an int code, separate from the no-argument network error call.
         */
        void showError(int code);

        void showEmptyView();

        void hideEmptyView();

        void prependMessages(List<LiveChatMsg> messages);
    }

    interface LiveRoomPresenter extends Refreshable {

        void onShare();
        void sendMessage(LiveChatMsg msg);

        void removeMessage(int index);

        void selectTab(int tab);

        /**
         * Comment results arrive through the given callback as an HttpResult wrapping CommentBack,
         * not through the view.
         */
        void loadComments(int p, long timestamp, String latestId, ResponseCallback<HttpResult<CommentBack>> cb);

        void setFollowed(int tab, boolean followed);

        void loadPage(int p);

        void destroy();

        void start();

        void pause();

        void resume();

        /**
         * Paired with unsubscribe; neither is tied to the lifecycle calls in this contract.
         */
        void subscribe();

        void unsubscribe();

        void setIndex(int p);

        void loadPageRange(int index, int step);

        void loadPageWindow(int currentPage, int startPageCount, int loadPageCount);

        void onNetworkError();

        void stop();

        void loadTopic(int index);
    }
}
