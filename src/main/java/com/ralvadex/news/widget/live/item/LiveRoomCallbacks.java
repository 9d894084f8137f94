/*
 * Groups two contracts for a live room. LiveRoomView is the display side: it receives live info,
 * online counts, chat messages, loading and error states, recommendations, share settings, related
 * cars and red-package data. LiveEventListener is the event side, carrying page changes, item
 * actions, progress, completion, message and count updates, text submission and reload requests.
 */
package com.ralvadex.news.widget.live.item;

import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.comm.base.BaseView;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.NewsRecommendLive;
import com.ralvadex.news.model.RedPackageActivityModel;
import com.ralvadex.news.model.ShareConfig;

import java.util.List;

public interface LiveRoomCallbacks {

    interface LiveRoomView extends BaseView {

        void showLiveInfo(LiveModel data);

        void setOnlineCount(int count);

        void onLiveEnd();

        void onPlayerStateChanged(int state);

        void onLiveStatusChanged(int status);

        /**
         * isFromCache tells the view whether the list came from cache rather than a fresh load.
         */
        void showChatMessages(List<LiveChatMsg> response, boolean isFromCache);

        void showLoading();

        /**
         * Carries both the thrown error and a numeric code.
         */
        void showError(Throwable e, int code);

        void showRecommendLives(List<NewsRecommendLive> data);

        void hideLoading();

        void appendChatMessage(LiveChatMsg liveChatMsg);

        void prependChatMessage(LiveChatMsg liveChatMsg);

        void showShareConfig(ShareConfig liveInfo);

        void setReleventCarList(List<RelevantCarNewModel> data);
        void showRedPackage(RedPackageActivityModel redPackageActivityModel);

        void setShareLiveImage(String url);
    }

    interface LiveEventListener {

        void onPageChanged(int position);

        void onItemAction(int position, String itemType);

        void onProgressUpdated(int position, int secondaryProgress, boolean updateInMain);

        void onComplete();

        void onMessageReceived(String liveId);

        void onCountChanged(int count);

        void onTextSubmit(String itemText);

        void onTextSent(String itemText, int result);

        void onReload();
    }
}
