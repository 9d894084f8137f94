/*
 * Turns the live room's user and lifecycle events into network requests and socket traffic, and
 * pushes the results to the attached LiveRoomView. Most request methods follow one pattern: build
 * a call on the shared LiveRepository, wrap it with RxHttp and a ResponseCallback, execute it, and
 * register the resulting Disposable through addDisposables from BasePresenter. Each callback
 * checks isViewAttached before it touches view, so a reply that lands after the view detaches is
 * dropped. Live chat arrives by a separate path: onTextSubmit opens a LiveSocketClient whose
 * messages reach the view through messageListener, and onComplete closes it.
 */
package com.ralvadex.news.widget.live.item;

import presenter2.LiveConstants;
import presenter2.LiveMessageClient;
import presenter2.LiveRepository;
import presenter2.ResponseCallback;
import presenter2.CallbackDefaults;
import presenter2.NewsRequests;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.live.model.LiveNewMsgModel;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.comm.base.BasePresenter;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;
import com.ralvadex.news.model.LiveCommentsModel;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.NewsRecommendLive;
import com.ralvadex.news.model.RedPackageActivityModel;
import com.ralvadex.news.model.ShareConfig;
import com.ralvadex.news.model.ShareLiveModel;
import com.ralvadex.news.untils.LiveSocketClient;
import com.ralvadex.news.untils.PageStateHelper;

import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class LiveDetailPresenter extends BasePresenter<LiveRoomCallbacks.LiveRoomView> implements LiveRoomCallbacks.LiveEventListener {
    /**
     * Room id as last passed to setLiveId; the repository keeps its own string copy.
     */
    private int liveId;
    /**
     * Current chat socket, or null before the first onTextSubmit; replaced on each submit and left
     * set after onComplete closes it.
     */
    private LiveSocketClient socket;

    public void setLiveId(int liveId) {
        this.liveId = liveId;
        // The repository receives the id as a decimal string, e.g. 1207 becomes "1207"; onReload
        // passes no id of its own to getLiveDetail.
        if (liveApi != null) {
            liveApi.setLiveId(liveId +"");
        }
    }

    /**
     * This listener is passed to every socket that onTextSubmit opens. Only onMessage acts. It
     * drops null messages and any message that arrives while no view is attached.
     */
    private LiveMessageClient.LiveMessageListener messageListener = new LiveMessageClient.LiveMessageListener() {
        @Override
        public void onClosing(int i, String s) {
        }

        @Override
        public void onMessage(LiveNewMsgModel msg) {
            if (msg != null && isViewAttached()) {
                // The fields of msg.data are read directly for every handled type, so those
                // messages need a non-null data; "show_online" and any type not listed here do
                // nothing.
                switch (msg.type) {
                    // Barrage lines go to the end of the chat, while "login" messages are put at
                    // its start.
                    case "barrage":
                        view.appendChatMessage(msg.data);
                        break;
                    case "support":
                        // A "support" message carries a running total in data.total, which is
                        // handed to onPlayerStateChanged.
                        view.onPlayerStateChanged(msg.data.total);
                        break;
                    case "login":
                        view.prependChatMessage(msg.data);
                        break;
                    case "totalvisit":
                        view.setOnlineCount(msg.data.count);
                        break;
                    case "livestatus":
                        view.onLiveStatusChanged(msg.data.status);
                        break;
                    case "show_online":
                        break;
                }
            }
        }

        @Override
        public void onClosed(int i, String s) {

        }

        @Override
        public void onFailure() {

        }
    };

    public void loadRecommendLives(int carSerialId, int channelId, int sourceType) {
        // Asks for lives to recommend, keyed by car series, channel and source kind.
        HashMap params = new HashMap<>();
        params.put("serialId", carSerialId);
        // The "liveId" key carries the channelId argument, not the liveId field.
        params.put("liveId", channelId);
        params.put("kind", sourceType);
        addDisposables(
                RxHttp.newRequest(liveApi.getRecommendLives(params))
                        .setCache(new ResponseCallback<HttpResult<List<NewsRecommendLive>>>() {
                            @Override
                            public void onSuccess(String s, HttpResult<List<NewsRecommendLive>> result) {
                                if (!isViewAttached()) {
                                    return;
                                }
                                // An invalid reply reports error code 0 and a failed request code
                                // 1, so the two cases reach the view with different codes.
                                if (PageStateHelper.isResultValid(result)) {
                                    view.showRecommendLives(result.data);
                                } else {
                                    view.showError(new Throwable(), 0);
                                }
                            }

                            @Override
                            public void onError(String s, Throwable e) {
                                if (isViewAttached()) {
                                    view.showError(new Throwable(), 1);
                                }
                            }

                            @Override
                            public boolean isActive() {
                                // Delivery is gated by CallbackDefaults.canReceive on this
                                // callback, unlike onTextSent and onCountChanged, which test
                                // isViewAttached directly.
                                return CallbackDefaults.canReceive(this);
                            }
                        })
                        .execute());
    }

    /**
     * One repository serves every request this presenter makes; it also holds the id from
     * setLiveId.
     */
    private final LiveRepository liveApi = new LiveRepository();
    /**
     * Used only by onCountChanged to fetch the share configuration.
     */
    private NewsRequests shareHelper = new NewsRequests();

    @Override
    public void onReload() {
        addDisposables(
                RxHttp.newRequest(liveApi.getLiveDetail())
                        .setCache(new ResponseCallback<HttpResult<LiveModel>>() {
                            @Override
                            public void onSuccess(String s, HttpResult<LiveModel> result) {
                                if (!isViewAttached()) {
                                    return;
                                }
                                // An invalid reply and a failed request are handled alike: both
                                // end the live on the view instead of showing an error state.
                                if (PageStateHelper.isResultValid(result)) {
                                    view.showLiveInfo(result.data);
                                } else {
                                    view.onLiveEnd();
                                }
                            }

                            @Override
                            public void onError(String s, Throwable e) {
                                if (isViewAttached()) {
                                    view.onLiveEnd();
                                }
                            }

                            @Override
                            public boolean isActive() {
                                return CallbackDefaults.canReceive(this);
                            }
                        })
                        .execute());
    }

    /**
     * Any previous socket is closed before the new one opens, so only one connection feeds
     * messageListener at a time. content is appended to MESSAGE_URL_PREFIX exactly as given.
     */
    @Override
    public void onTextSubmit(String content) {
        if (socket != null) {
            socket.close();
        }
        socket = new LiveSocketClient();
        socket.connect(LiveConstants.MESSAGE_URL_PREFIX + content, messageListener);
    }

    @Override
    public void onComplete() {
        // The closed client stays in socket, so a later onTextSubmit calls close on it again
        // before replacing it.
        if (socket != null) {
            socket.close();
        }
    }

    /**
     * An empty extra clears the car list and sends no request. dealerId is final because the
     * anonymous callback captures it. This callback gates delivery on isViewAttached itself rather
     * than through CallbackDefaults.
     */
    @Override
    public void onTextSent(String extra, final int dealerId) {
        if (StringUtils.isEmpty(extra)) {
            if (isViewAttached()) {
                view.setReleventCarList(null);
            }
        } else {
            addDisposables(
                    RxHttp.newRequest(liveApi.getRelevantCars(extra))
                            .setCache(new ResponseCallback<HttpResult<List<RelevantCarNewModel>>>() {
                                @Override
                                public boolean isActive() {
                                    return isViewAttached();
                                }

                                @Override
                                public void onSuccess(String s, HttpResult<List<RelevantCarNewModel>> result) {
                                    if (!isViewAttached()) {
                                        return;
                                    }
                                    // A valid reply whose list is null or empty counts as a miss
                                    // and clears the car list, just like an invalid reply.
                                    if (PageStateHelper.isResultValid(result) && !CollectionUtils.isEmpty((Collection) result.data)) {
                                        List<RelevantCarNewModel> models = result.data;
                                        // Each non-null model gets the dealer id added to its
                                        // schema before the list reaches the view; null entries
                                        // are kept but left untouched. E.g. three models with the
                                        // middle one null: the first and third are updated and all
                                        // three are passed on.
                                        for (int i = 0; i < models.size(); i++) {
                                            RelevantCarNewModel m = models.get(i);
                                            if (m != null) {
                                                m.appendDealerIdAfterSchema(dealerId);
                                            }
                                        }
                                        view.setReleventCarList(result.data);
                                    } else {
                                        view.setReleventCarList(null);
                                    }
                                }

                                @Override
                                public void onError(String s, Throwable e) {
                                    if (isViewAttached()) {
                                        view.setReleventCarList(null);
                                    }
                                }
                            }).execute());
        }
    }

    @Override
    public void onItemAction(int newsId, String type) {
        // Asks for the red-package activity of the given news item and action type; the view gets
        // either the model or null, never an error.
        addDisposables(
                RxHttp.newRequest(liveApi.getRedPackageActivity(newsId, type))
                        .setCache(new ResponseCallback<HttpResult<RedPackageActivityModel>>() {
                            @Override
                            public void onSuccess(String s, HttpResult<RedPackageActivityModel> result) {
                                if (!isViewAttached()) {
                                    return;
                                }
                                if (PageStateHelper.isResultValid(result)) {
                                    view.showRedPackage(result.data);
                                } else {
                                    // The cast fixes which showRedPackage signature the null
                                    // argument binds to.
                                    view.showRedPackage((RedPackageActivityModel) null);
                                }
                            }

                            @Override
                            public void onError(String s, Throwable e) {
                                if (isViewAttached()) {
                                    view.showRedPackage((RedPackageActivityModel) null);
                                }
                            }

                            @Override
                            public boolean isActive() {
                                return CallbackDefaults.canReceive(this);
                            }
                        })
                        .execute());
    }

    @Override
    public void onProgressUpdated(int minId, int minRange, final boolean isNew) {
        // Loads chat comments from minId within minRange; isNew is final so the callback can
        // capture it and forward it unchanged to showChatMessages.
        addDisposables(
                RxHttp.newRequest(liveApi.getLiveCommentsByMinId(minId, minRange))
                        .setCache(new ResponseCallback<HttpResult<LiveCommentsModel>>() {
                            @Override
                            public void onSuccess(String s, HttpResult<LiveCommentsModel> result) {
                                if (!isViewAttached()) {
                                    return;
                                }
                                // An invalid reply shows nothing and leaves the loading state as
                                // it is; only a failed request calls hideLoading.
                                if (PageStateHelper.isResultValid(result)) {
                                    view.showChatMessages(result.data.common, isNew);
                                }
                            }

                            @Override
                            public void onError(String s, Throwable e) {
                                if (isViewAttached()) {
                                    view.hideLoading();
                                }
                            }

                            @Override
                            public boolean isActive() {
                                return CallbackDefaults.canReceive(this);
                            }
                        })
                        .execute());
    }

    @Override
    public void onPageChanged(int activityIdnum) {
        // Sends a like for activityIdnum through likeLive. Success is judged by result.isSuccess
        // instead of PageStateHelper, and only then is showLoading called; failures are ignored.
        RxHttp.newRequest(liveApi.likeLive(activityIdnum))
                .setCache(new ResponseCallback<HttpResult<Object>>() {
                    @Override
                    public void onSuccess(String s, HttpResult<Object> result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (result.isSuccess()) {
                            view.showLoading();
                        }
                    }

                    @Override
                    public void onError(String s, Throwable e) {
                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                })
                .execute();
    }

    @Override
    public void onCountChanged(int onlineCount) {
        //showShare
        Disposable shareDisposable = shareHelper.fetchShareConfig("live", "" + onlineCount, "", new ResponseCallback<HttpResult<ShareConfig>>() {
            @Override
            public boolean isActive() {
                return isViewAttached();
            }

            @Override
            public void onSuccess(String s, final HttpResult<ShareConfig> result) {
                if (PageStateHelper.isResultValid(result)) {
                    //显示
                    NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null && view.isActive()){
                               view.showShareConfig(result.data);
                            }
                        }
                    }, 3000);
                } else {
                    //隐藏
                    view.showShareConfig(null);
                }
            }

            @Override
            public void onError(String s, Throwable e) {
                if (isViewAttached()) {
                    view.showShareConfig(null);
                }
            }
        });

        addDisposables(shareDisposable);
    }

    @Override
    public void onMessageReceived(String message) {
        addDisposables(
                RxHttp.newRequest(liveApi.getShareLive(message))
                        .setCache(new ResponseCallback<HttpResult<ShareLiveModel>>() {
                            @Override
                            public void onSuccess(String s, HttpResult<ShareLiveModel> result) {
                                if (!isViewAttached()) {
                                    return;
                                }
                                if (PageStateHelper.isResultValid(result)) {
                                    view.setShareLiveImage(result.data.shareUrl);
                                } else {
                                    view.setShareLiveImage(null);
                                }
                            }

                            @Override
                            public void onError(String s, Throwable e) {
                                if (isViewAttached()) {
                                    view.setShareLiveImage(null);
                                }
                            }

                            @Override
                            public boolean isActive() {
                                return CallbackDefaults.canReceive(this);
                            }
                        }).execute());
    }
}
