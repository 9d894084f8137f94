/*
 * Handles user actions on continuous-play video rows: starting playback in the video detail
 * screen, praising, and sharing. Callers configure it through the chaining setters. They must
 * register an ItemPlayListener before onItemPlay and may register a PlayStateListener, which
 * receives play timestamps and praise-state changes. Praising updates the listener first, then
 * sends the request and reverts the state if the request fails. Sharing builds a dark share dialog
 * whose chat entry leads to shareToIm.
 */
package com.ralvadex.news.widget.item;

import presenter2.ExtraBtnListener;
import presenter2.IndexCallback;
import presenter2.NewsRequests;
import presenter2.PlayerManager;
import presenter2.ResponseCallback;
import presenter2.ShareGalleryHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.utils.video.ListVideoPlayManager;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.services.ChatService;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.VideoDetailActivity;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.ContinuousPlayListModel;
import com.ralvadex.news.model.PariseModel;
import com.ralvadex.news.model.ShareData;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.UserSession;

import org.greenrobot.eventbus.EventBus;

public class ContinuousPlayPresenter {

    public static final int ITEM_FLAG_NONE = 1;
    public static final int PAGE_MODE_DEFAULT = 0;
    private PlayStateListener playStateListener;
    private ItemPlayListener itemPlayListener;
    /**
     * Forwarded unchanged to the video detail screen on every play.
     */
    private int sourceType;
    /**
     * Forwarded to the detail screen only for videoType 37. A value of 1 also forces the car_video
     * share category, and 0 turns on a flag when share clicks are bound.
     */
    private int pageMode;
    private boolean hasPendingRequest = false;

    public ContinuousPlayPresenter setSourceType(int sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public ContinuousPlayPresenter setPageMode(int pageMode) {
        this.pageMode = pageMode;
        return this;
    }

    public int getPageMode() {
        return pageMode;
    }

    public void shareVideo(Context context, ContinuousPlayListModel item, int pos) {
        showShareDialog((Activity) context, item);
    }

    /**
     * The current player position is saved first. The same timestamp then goes to the listener and
     * to the detail screen, so both refer to the same play start.
     */
    public void playVideo(Context context, ContinuousPlayListModel item, int pos, float window, FrameLayout
            container) {
        long recordTimestamp = SystemClock.currentThreadTimeMillis();
        if (playStateListener != null) {
            playStateListener.onPlayTimestamp(recordTimestamp);
        }
        PlayerManager.getInstance().savePositionIfNeeded();
        if (item.videoType == 37) {
            VideoDetailActivity.startFromContinuousList(context, item, pos, window, container,
                    sourceType, recordTimestamp, pageMode);
        } else {
            VideoDetailActivity.startFromContinuousList(context, item, pos, window, container,
                    sourceType, recordTimestamp, 0);
        }
    }

    public void setPlayStateListener(PlayStateListener playStateListener) {
        this.playStateListener = playStateListener;
    }

    public void setItemPlayListener(ItemPlayListener listener) {
        this.itemPlayListener = listener;
    }

    /**
     * Throws when no ItemPlayListener has been set. The auto argument is passed on as the
     * listener's isPlaying flag.
     */
    public void onItemPlay(ContinuousPlayListModel model, int pos,
                           ViewGroup container, ListVideoPlayManager.Position position, boolean auto) {
        if (itemPlayListener == null) {
            throw new RuntimeException("You should set listener");
        }
        itemPlayListener.onItemPlayRequest(container, model, pos, auto);
    }

    @SuppressLint("CheckResult")
    public void onPraiseClick(ContinuousPlayListModel model, int pos) {
        if (model == null) {
            return;
        }
        NewsRequests newsApi = new NewsRequests();

        String id = model.videoId;
        String type = String.valueOf(model.type);
        // digsstatus is the requested state: "1" to praise when the model is not yet praised, "0"
        // to withdraw. Example: digsStatus false gives "1", the listener is told 1 at once, the
        // event title is dianzan, and if the request fails the listener is told 0 again.
        String digsstatus = model.digsStatus ? "0" : "1";

        if (playStateListener != null) {
            try {
                playStateListener.onDigsChanged(true, Integer.valueOf(digsstatus), pos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The author uid is sent as "0" when model.user is null. A successful response with status
        // 1 and data broadcasts the server's vote state and count through EventBus, but only while
        // an ItemPlayListener is set.
        RxHttp.newRequest(newsApi.praiseObject(id, type, digsstatus, model.user == null ? "0" : model.user.uid + ""))
                .setCache(new ResponseCallback<HttpResult<PariseModel>>() {
                    @Override
                    public void onSuccess(String url, HttpResult<PariseModel> response) {
                        if (itemPlayListener != null && response != null && response.status == 1 && response.data != null) {
                            EventBus.getDefault().post(new NewsEvent.NewsPraiseChangeEvent(response.data.voteUp ? 1 : 0, model.videoId, response.data.ups));
                        }
                    }

                    @Override
                    public void onError(String url, Throwable t) {
                        // Reverts the earlier state change on failure: a requested "1" becomes 0
                        // and a requested "0" becomes 1.
                        if (playStateListener != null) {
                            playStateListener.onDigsChanged(true, TextUtils.equals(digsstatus, "1") ? 0 : 1, pos);
                        }
                    }
                }).execute();

        EventParamsBuilder.create()
                .setCtitle(TextUtils.equals(digsstatus, "1") ? "dianzan" : "quxiaodianzan")
                .setRefid(model.videoId)
                .setCrgn("list")
                .setReftype(EventNameMapper.getTypeName(model.type))
                .setCpos(pos + 1)
                .sendClick();
    }

    /**
     * Returns without showing a dialog when the model has no share data. The chat button is added
     * only when chat sharing is enabled.
     */
    private void showShareDialog(final Activity activity, final ContinuousPlayListModel model) {
        final ShareData shareData = model.shareData;
        if (shareData == null) {
            return;
        }
        final ShareRequest request = NewsNavigator.isChatShareEnabled() ? ShareGalleryHelper
                .createDialogShare().customBtn(ExtraBtnType.CHAT) : ShareGalleryHelper
                .createDialogShare();

        // Statistics category: yichehao_video by default, video for videoType 2, and car_video
        // whenever pageMode is 1 or videoType is 37, which overrides the other two.
        String str = "yichehao_video";
        if (model.videoType == 2) {
            str = "video";
        }
        if (this.pageMode == 1 || model.videoType == 37) {
            str = "car_video";
        }

        request.staticsInfo(new StaticsInfo(String.valueOf(model.videoId), str));
        // The lower-case applet fields take priority and the camel-case ones are fallbacks. The
        // mini-program flag is set when either id field is present.
        request.dark().shareDialogClick(new IndexCallback() {
            @SuppressLint("CheckResult")
            @Override
            public void onIndexChanged(int index) {
                if (index == 5) {//im分享
                    shareToIm(model, activity);
                }
            }
        }).shareResult(new ExtraBtnListener() {
            @Override
            public void onExtraBtnClick(ExtraBtnType extraBtnType, boolean sharedSucc) {

            }
        }).content(shareData.content).imgUrl(shareData.img)
                .title(shareData.title)
                .link(shareData.link)
                .setLiteApp(!TextUtils.isEmpty(shareData.appletid) || !TextUtils
                        .isEmpty(shareData.appletId))
                .appletId(TextUtils.isEmpty(shareData.appletid) ? shareData.appletId : shareData
                        .appletid)
                .setLitePath(TextUtils.isEmpty(shareData.appletlink) ? shareData.appletLink
                        : shareData.appletlink);
        // For types 4 and 45 that have both an applet link and an applet id, the play count, the
        // author name (falling back to a string resource) and the publish time are written into
        // the model's shareData, and addTime is passed on as true.
        boolean addTime =false;
        if (model.type == 4 || model.type == 45) {
            if (!TextUtils.isEmpty(shareData.appletlink) || !TextUtils.isEmpty(shareData.appletLink)) {
                if (!TextUtils.isEmpty(shareData.appletid) || !TextUtils.isEmpty(shareData.appletId)) {
                    String shownameStr = ResourceUtils.getString(R.string.news_drarono_editor);
                    shareData.showName = (model.user == null || TextUtils.isEmpty(model.user
                            .showname)) ? shownameStr : model.user.showname;
                    String countStr = ResourceUtils.formatCount(model.totalVisit);
                    shareData.vistorCount = String.format("%s次播放", countStr);
                    shareData.publishTime = model.publishTime;
                    addTime = true;
                }
            }

        }
        // Click bindings are attached before excute shows the dialog.
        NewsNavigator.bindShareClicksWithUrl(activity, request, shareData, model.type, this.pageMode == 0, addTime);
        request.excute(activity);
    }

    /**
     * shareData is non-null here, because this method is reached only from showShareDialog, which
     * returns early when shareData is null. The user name, avatar and content fields are passed to
     * the chat service in a Bundle.
     */
    private void shareToIm(ContinuousPlayListModel model, Activity activity) {
        Bundle bundle = new Bundle();

        bundle.putString("userName", UserSession.getInstance().getUserName());
        bundle.putString("userAvatarUrl", UserSession.getInstance().getAvatar());
        bundle.putString("contentId", String.valueOf(model.videoId));
        bundle.putString("contentTitle", "[视频]" + model.title);
        bundle.putString("contentType", String.valueOf(model.type));
        bundle.putStringArray("contentImageURLs", new String[]{model.shareData.img});

        ChatService chatService = ServiceLocator.getChatService();
        // Without a chat service the share is skipped silently.
        if (chatService != null) {
            chatService.shareContent(activity, bundle);
        }
    }

    /**
     * onDigsChanged receives the praise state as 1 or 0 together with the row position; every
     * shown call passes true as digs.
     */
    public interface PlayStateListener {
        void onPlayTimestamp(long time);

        void onDigsChanged(boolean digs, int updi, int pos);
    }

    public interface PlaybackCallback {
    }

    public interface ItemPlayListener {
        void onItemPlayRequest(ViewGroup container, ContinuousPlayListModel item, int position, boolean isPlaying);
    }
}
