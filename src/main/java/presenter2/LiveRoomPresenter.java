/*
 * Presents a live room page: it loads the related-car card, pages of comments, follow state,
 * first-watch info and share config, and forwards local chat messages to a LiveRoomView. Three
 * comment loaders write loadMode and share one callback, which reads that field when a response
 * arrives to choose append, prepend or replace. Requests passed to addDisposable end with
 * unsubscribe, and the follow result is also broadcast on AppEventBus. Share config is shown after
 * a fixed delay on NewsBundle's handler.
 */
package presenter2;

import android.text.TextUtils;
import android.util.Log;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;
import com.ralvadex.news.model.CarInfoLiveBean;
import com.ralvadex.news.model.CommentBack;
import com.ralvadex.news.model.FirstWatchLive;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.LiveCommentsModel;
import com.ralvadex.news.model.ShareConfig;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.untils.PageStateHelper;
import com.google.gson.Gson;
import com.drarono.bundleforbundle.event.AppEventBus;

import java.util.List;

public class LiveRoomPresenter extends BasePresenter2 implements LiveRoomContract2.LiveRoomPresenter {
    private LiveRoomContract2.LiveRoomView view;
    private LiveRepository liveApi;
    private String liveId;
    private int loadMode;
    /**
     * Follow and share-config requests go through this; comment and car requests go through
     * liveApi.
     */
    private final NewsRequests socialApi;

    public LiveRoomPresenter(LiveRoomContract2.LiveRoomView view, String liveId) {
        this.view = view;
        liveApi = new LiveRepository(liveId);
        socialApi = new NewsRequests();
        this.liveId = liveId;
    }

    @Override
    public void loadPageWindow(int loadMode, final int carId, final int dealerId) {
        // Only the first related car is used, and carId is turned into a string for the query.
        RxHttp.newRequest(liveApi.getRelevantCars(carId + ""))
                .setCache(new ResponseCallback<HttpResult<List<RelevantCarNewModel>>>() {
                                 @Override
                                 public void onSuccess(String key, HttpResult<List<RelevantCarNewModel>> o) {
                                     if (view == null || !view.isActive()) return;

                                     if (PageStateHelper.isResultValid(o) && !CollectionUtils.isEmpty(o.data)) {
                                         RelevantCarNewModel first = o.data.get(0);
                                         if (null != first) {
                                             // The dealer id is appended before the emptiness
                                             // check, so isShow reflects the final schema: an
                                             // empty schema gives 0, and any other gives 1.
                                             first.appendDealerIdAfterSchema(dealerId);

                                             CarInfoLiveBean carInfoLiveBean = new CarInfoLiveBean();
                                             carInfoLiveBean.schema = first.schema;
                                             carInfoLiveBean.isShow = TextUtils.isEmpty(first.schema) ? 0 : 1;
                                             view.showCarInfo(carInfoLiveBean);
                                         }
                                     }
                                 }

                                 @Override
                                 public void onError(String key, Throwable err) {
                                     // Failures are only logged; the view keeps whatever it
                                     // showed.
                                     Log.e("error", err.toString());
                                 }

                                 @Override
                                 public boolean isActive() {

                                     return ResponseCallback.super.isActive();
                                 }
                             }

                ).

                        execute();
    }

    @Override
    public void loadPage(int pageCount) {
        view.showCount(pageCount);
    }

    @Override
    public void start() {
        view.showLoading();
    }

    @Override
    public void onNetworkError() {
        view.showNetworkError();
    }

    @Override
    public void loadPageRange(int start, int count) {
        // loadMode takes the start value, so loadPageRange(1, 20) appends, loadPageRange(-1, 20)
        // prepends, and any other start replaces the list.
        loadMode = start;
        addDisposable(RxHttp.newRequest(liveApi.getLiveComments(start, count))
                .setCache(commentsCallback)
                .execute());
    }

    @Override
    public void loadTopic(int topicId) {
        // The topic id lands in loadMode, so topic 1 or -1 would be treated as append or prepend
        // by the callback.
        loadMode = topicId;
        addDisposable(RxHttp.newRequest(liveApi.getLiveComments(topicId, 0))
                .setCache(commentsCallback)
                .execute());
    }

    /**
     * Shared by all three loaders. Because loadMode is read at response time, overlapping requests
     * all use the value from the latest call.
     */
    private ResponseCallback<HttpResult<LiveCommentsModel>> commentsCallback = new ResponseCallback<HttpResult<LiveCommentsModel>>() {

        @Override
        public void onSuccess(String key, HttpResult<LiveCommentsModel> o) {
            if (!view.isActive()) return;

            // A null result or payload still reaches the view as a null list.
            if (loadMode == 1)
                view.appendMessages(o != null && o.data != null ? o.data.common : null);
            else if (loadMode == -1)
                view.prependMessages(o != null && o.data != null ? o.data.common : null);
            else
                view.showMessages(o != null && o.data != null ? o.data.common : null);
        }

        @Override
        public void onError(String key, Throwable error) {
            if (!view.isActive()) return;

            // On error the current loadMode value, not a count from the server, is passed to
            // showOnlineCount.
            view.showOnlineCount(loadMode);
        }
    };

    @Override
    public void selectTab(int index) {
        loadMode = index;
        addDisposable(RxHttp.newRequest(liveApi.getLiveComments(index, 0))
                .setCache(commentsCallback)
                .execute());
    }

    @Override
    public void pause() {
        view.hideLoading();
    }

    @Override
    public void sendMessage(LiveChatMsg content) {
        // Shows the message locally and jumps to the first tab; nothing is sent to the server
        // here.
        view.showMessage(content);
        view.showTab(0);
    }

    @Override
    public void loadComments(int groupId, long pageTimeLine, String msg, ResponseCallback<HttpResult<CommentBack>> callback) {
        // The caller supplies the callback and handles its result; this request is not registered
        // with addDisposable.
        RxHttp.newRequest(liveApi.postComment("" + groupId, pageTimeLine, msg))
                .setCache(callback)
                .execute();
    }

    @Override
    public void setFollowed(final int userId, final boolean isFollowed) {
        // Requests the opposite of the current state: isFollowed true sends an unfollow, and false
        // sends a follow.
        addDisposable(socialApi.followUser("" + userId, !isFollowed, new ResponseCallback<HttpResult<FollowResultModel>>() {
            @Override
            public void onSuccess(String key, HttpResult<FollowResultModel> o) {
                if (!o.isSuccess() || o.data == null || view == null || !view.isActive()) return;

                view.showFollowResult(o.data);

                // Broadcasts the new follow state as UserInfo JSON on AppEventBus under event
                // 1006. This runs only after the server reports success with data.
                UserInfo userInfo = new UserInfo();
                userInfo.uid = userId;
                userInfo.followType = o.data.attentionType;
                String userString = new Gson().toJson(userInfo);
                AppEventBus.getInstance().post(1006, userString);
            }

            @Override
            public void onError(String key, Throwable err) {
                // On failure the view's loading indicator is set from the old follow state.
                if (view != null && view.isActive()) view.setLoadingVisible(isFollowed);
            }

        }));
    }

    @Override
    public void removeMessage(int top) {
        // Sends the like request for id top and hides the empty view only on a success response;
        // errors are ignored.
        addDisposable(RxHttp.newRequest(liveApi.likeLive(top))
                .setCache(new ResponseCallback<HttpResult<Object>>() {

                    @Override
                    public void onSuccess(String key, HttpResult<Object> o) {
                        if (view != null && view.isActive() && o.isSuccess())
                            view.hideEmptyView();
                    }

                    @Override
                    public void onError(String key, Throwable err) {
                    }
                })
                .execute());
    }

    @Override
    public void setIndex(int index) {
        if (view != null && view.isActive()) view.showError(index);
    }

    @Override
    public void subscribe() {
        // First-watch info is shown only when the call succeeds with data; errors are silent.
        addDisposable(RxHttp.newRequest(liveApi.getFirstWatchLive()).setCache(new ResponseCallback<HttpResult<FirstWatchLive>>() {
            @Override
            public void onSuccess(String key, HttpResult<FirstWatchLive> o) {
                if (o.isSuccess() && o.data != null && view != null && view.isActive())
                    view.showFirstWatch(o.data);
            }

            @Override
            public void onError(String key, Throwable err) {

            }
        }).execute());
    }

    @Override
    public void onShare() {
        socialApi.fetchShareConfig("live", liveId, "", new ResponseCallback<HttpResult<ShareConfig>>() {
            @Override
            public void onSuccess(String key, HttpResult<ShareConfig> o) {
                if (PageStateHelper.isResultValid(o)) {
                    // A valid config is delivered after 3000 ms, and the view is checked again
                    // inside the Runnable because it can go away during the delay.
                    NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (view == null || !view.isActive())
                                return;
                            view.showShareConfig(o.data);
                        }
                    }, 3000);
                } else {
                    view.showShareConfig(null);
                }
            }

            @Override
            public void onError(String key, Throwable err) {
                if (view != null && view.isActive())
                    view.showShareConfig(null);
            }

            // Ties the callback's activity to the view being present and active.
            @Override
            public boolean isActive() {
                return view != null && view.isActive();
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void unsubscribe() {
        // Hands off to dispose() from BasePresenter2. The requests added with addDisposable here
        // are the comment loads, follow, removeMessage and subscribe; loadPageWindow, loadComments
        // and onShare are not among them.
        dispose();
    }

    @Override
    public void destroy() {

    }
}
