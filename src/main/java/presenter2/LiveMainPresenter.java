/*
 * Drives a live room screen: it fetches details, related cars, red packets, share links and
 * comments over RxHttp, and relays live socket messages. Each constructor sets only one of two
 * targets, the chat list view or the red packet view, so every request callback checks its own
 * target for null and activity before touching it. Socket messages are the exception and are
 * offered to whichever view is set. startMessages must run before stopMessages has anything to
 * close.
 */
package presenter2;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.live.model.LiveNewMsgModel;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;
import com.ralvadex.news.model.LiveCommentsModel;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.RedPackageActivityModel;
import com.ralvadex.news.model.ShareLiveModel;
import com.ralvadex.news.untils.LiveSocketClient;
import com.ralvadex.news.untils.PageStateHelper;

import java.util.List;

public class LiveMainPresenter extends BasePresenter2 implements LiveMainContract.ChatPresenter {

    private LiveRepository liveApi;
    private LiveMainContract.ChatListView view;
    private LiveSocketClient msgLoader;
    private LiveMainContract.RedPacketView listView;
    private String liveId;

    /**
     * Chat-list constructor: listView stays null, so every result aimed at listView is dropped.
     */
    public LiveMainPresenter(String liveId, LiveMainContract.ChatListView view) {
        this.liveId = liveId;
        this.view = view;
        liveApi = new LiveRepository(liveId);
    }

    /**
     * Red packet constructor: view stays null, so loadLiveDetail and loadShareUrl results are
     * dropped.
     */
    public LiveMainPresenter(String liveId, LiveMainContract.RedPacketView listView) {
        this.liveId = liveId;
        this.listView = listView;
        liveApi = new LiveRepository(liveId);
    }

    @Override
    public void loadLiveDetail() {
        // Fetches the detail for the repository's id and reports only to the chat view.
        RxHttp.newRequest(liveApi.getLiveDetail())
                .setCache(new ResponseCallback<HttpResult<LiveModel>>() {
                    @Override
                    public void onSuccess(String key, HttpResult<LiveModel> o) {
                        if (view == null || !view.isActive()) return;
                        // A null payload reports the fixed error text and then still forwards null
                        // to showLiveDetail, so the view receives both calls.
                        if (o.data == null)
                            view.showError("直播ID详情不存在");
                        view.showLiveDetail(o.data);
                    }

                    @Override
                    public void onError(String key, Throwable err) {
                        if (view == null || !view.isActive()) return;
                        view.showError(err.getMessage());
                    }

                })
                .execute();
    }

    /**
     * Forwards live socket messages to whichever view is attached.
     */
    private LiveMessageClient.LiveMessageListener msgCallback = new LiveMessageClient.LiveMessageListener() {
        // Close and failure events are ignored, so a dropped socket is not reported to either
        // view.
        @Override
        public void onClosing(int code, String reason) {

        }

        @Override
        public void onMessage(LiveNewMsgModel msg) {
            dispatchMessage(msg);
        }

        // Routes by msg.type, giving both views the same call for the same type. Types not listed
        // here, and show_online, are ignored. totalvisit, livestatus and support read count,
        // status and total from msg.data.
        public void dispatchMessage(LiveNewMsgModel msg) {
            // A null message is dropped before any view is touched.
            if (msg == null) return;

            if (view != null && view.isActive()) {
                switch (msg.type) {
                    case "barrage":
                        view.showBarrage(msg.data);
                        break;
                    case "login":
                        view.showUserJoin(msg.data);
                        break;
                    case "totalvisit":
                        view.showVisitCount(msg.data.count);
                        break;
                    case "livestatus":
                        view.showLiveStatus(msg.data.status);
                        break;
                    case "support":
                        view.showLikeCount(msg.data.total);
                        break;
                    case "show_online":
                        break;
                }
            }

            // Checked independently of the chat view, so if both were set, each would receive the
            // message.
            if (listView != null && listView.isActive()) {
                switch (msg.type) {
                    case "barrage":
                        listView.showBarrage(msg.data);
                        break;
                    case "login":
                        listView.showUserJoin(msg.data);
                        break;
                    case "totalvisit":
                        listView.showVisitCount(msg.data.count);
                        break;
                    case "livestatus":
                        listView.showLiveStatus(msg.data.status);
                        break;
                    case "support":
                        listView.showLikeCount(msg.data.total);
                        break;
                    case "show_online":
                        break;
                }
            }
        }

        @Override
        public void onClosed(int code, String reason) {

        }

        @Override
        public void onFailure() {
        }
    };

    @Override
    public void startMessages() {
        // Each call makes a new client; the socket URL is MESSAGE_URL_PREFIX with the raw liveId
        // appended, e.g. the prefix followed by 42 for id 42.
        msgLoader = new LiveSocketClient();
        msgLoader.connect(LiveConstants.MESSAGE_URL_PREFIX + liveId, msgCallback);
    }

    @Override
    public void stopMessages() {
        // Guards the case where startMessages never ran; the client reference is kept after
        // closing.
        if (null != msgLoader) {
            msgLoader.close();
        }
    }

    @Override
    public void loadRelevantCars(String carId, final int dealerId) {
        // An empty carId skips the network entirely and tells the view there are no cars by
        // passing null.
        if ( StringUtils.isEmpty(carId) ) {
            if ( listView != null && listView.isActive() )
                listView.showRelevantCars(null);
            return;
        }

        RxHttp.newRequest(liveApi.getRelevantCars(carId))
                .setCache(new ResponseCallback<HttpResult<List<RelevantCarNewModel>>>() {
                    @Override
                    public void onSuccess(String key, HttpResult<List<RelevantCarNewModel>> o) {
                        if (listView == null || !listView.isActive()) return;
                        // Failed results and null or empty lists all become
                        // showRelevantCars(null), so null is the single no-cars signal.
                        if (PageStateHelper.isResultValid(o) && !CollectionUtils.isEmpty(o.data)) {
                            List<RelevantCarNewModel> models = o.data;
                            // Appends dealerId to each model's schema in place before the list is
                            // shown; null entries are skipped but left in the list.
                            for ( int index = 0; index < models.size(); index++ ) {
                                RelevantCarNewModel model = models.get(index);
                                if (null != model) {
                                    model.appendDealerIdAfterSchema(dealerId);
                                }
                            }
                            // The same list instance, now modified, is handed to the view.
                            listView.showRelevantCars(o.data);
                        } else {
                            listView.showRelevantCars(null);
                        }
                    }

                    @Override
                    public void onError(String key, Throwable err) {
                        if (listView == null || !listView.isActive()) return;
                        // A network error gives the same null as an empty list.
                        listView.showRelevantCars(null);
                    }

                })
                .execute();
    }

    @Override
    public void loadRedPackage(int typeId, String activityId) {
        // Any invalid result or network error becomes showRedPackage(null).
        RxHttp.newRequest(liveApi.getRedPackageActivity(typeId, activityId))
                .setCache(new ResponseCallback<HttpResult<RedPackageActivityModel>>() {
                    @Override
                    public void onSuccess(String key, HttpResult<RedPackageActivityModel> o) {
                        if (listView == null || !listView.isActive()) return;

                        if (PageStateHelper.isResultValid(o)) {
                            listView.showRedPackage(o.data);
                        } else {
                            listView.showRedPackage(null);
                        }
                    }

                    @Override
                    public void onError(String key, Throwable err) {
                        if (listView == null || !listView.isActive()) return;
                        listView.showRedPackage(null);
                    }

                })
                .execute();
    }

    @Override
    public void loadShareUrl(String roomId) {
        // Same request as loadShareUrlToList; only the target differs, which here is the chat
        // view.
        RxHttp.newRequest(liveApi.getShareLive(roomId))
                .setCache(new ResponseCallback<HttpResult<ShareLiveModel>>() {
                    @Override
                    public void onSuccess(String key, HttpResult<ShareLiveModel> o) {
                        if (view == null || !view.isActive()) return;
                        if (PageStateHelper.isResultValid(o)) {
                            view.showShareUrl(o.data.shareUrl);
                        } else {
                            view.showShareUrl(null);
                        }
                    }

                    @Override
                    public void onError(String key, Throwable err) {
                        if (view != null && view.isActive())
                            view.showShareUrl(null);
                    }

                })
                .execute();
    }

    @Override
    public void loadShareUrlToList(String roomId) {
        // Sends the share URL to the red packet view; null stands for any failure.
        RxHttp.newRequest(liveApi.getShareLive(roomId))
                .setCache(new ResponseCallback<HttpResult<ShareLiveModel>>() {
                    @Override
                    public void onSuccess(String key, HttpResult<ShareLiveModel> o) {
                        if (listView == null || !listView.isActive()) return;
                        if (PageStateHelper.isResultValid(o)) {
                            listView.showShareUrl(o.data.shareUrl);
                        } else {
                            listView.showShareUrl(null);
                        }
                    }

                    @Override
                    public void onError(String key, Throwable err) {
                        if (listView != null && listView.isActive())
                            listView.showShareUrl(null);
                    }

                })
                .execute();
    }

    @Override
    public void loadComments(int gpId, int count, final boolean showList) {
        RxHttp.newRequest(liveApi.getLiveCommentsByMinId(gpId, count))
                .setCache(new ResponseCallback<HttpResult<LiveCommentsModel>>() {
                    @Override
                    public void onSuccess(String key, HttpResult<LiveCommentsModel> o) {
                        if (listView == null || !listView.isActive()) return;
                        // An invalid result shows nothing; only a network error reaches
                        // showCommentsError. showList is passed through unchanged.
                        if (PageStateHelper.isResultValid(o))
                            listView.showComments(o.data.common, showList);
                    }

                    @Override
                    public void onError(String key, Throwable err) {
                        if (listView == null || !listView.isActive()) return;
                        listView.showCommentsError();
                    }

                })
                .execute();
    }

    @Override
    public void likeLive(int liveMsgId) {
        // Only this request in the class is registered with addDisposable, tying it to the
        // presenter's disposal. Errors are ignored, and onLiked fires only when the server reports
        // success.
        addDisposable(RxHttp.newRequest(liveApi.likeLive(liveMsgId))
                .setCache(new ResponseCallback<HttpResult<Object>>() {

                    @Override
                    public void onSuccess(String key, HttpResult<Object> o) {
                        if (listView != null && listView.isActive() && o.isSuccess())
                            listView.onLiked();
                    }

                    @Override
                    public void onError(String key, Throwable err) {
                    }
                })
                .execute());
    }

}
