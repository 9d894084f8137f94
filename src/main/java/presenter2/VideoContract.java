/*
 * Declares the video detail view and the interaction callbacks passed between a detail screen and
 * its presenter; only method signatures live here.
 */
package presenter2;

import com.ralvadex.shortvideo.base.Interactable;
import com.ralvadex.shortvideo.database.model.InteractionPriseBean;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.model.VideoList;

public interface VideoContract {
    interface VideoDetailView extends Interactable {
        void showPrise(InteractionPriseBean interactionPriseBean, int position);

        void setVideoDetail(VideoData videoDetail);

        void updateFollowState(boolean isFollow, long userId, int position);

        void updateLikeCount(long videoId, int likeCount);

        /**
         * showVideoList, appendVideoList and setData each take a whole VideoList; how they differ
         * is up to the implementing view.
         */
        void showVideoList(VideoList videoList);

        void appendVideoList(VideoList videoList);

        void setData(VideoList videoList);

        void scrollToPosition(int position);

        void showLoading();

        void hideLoading();

        void showError(String msg);

        void showToast(String title, String content);

        /**
         * The follow request succeeded: attentionType is the new follow state.
         */
        void onFollowStateChanged(int attentionType);
    }

    /**
     * Carries user actions and reports from the player back to a presenter; three of the report
     * methods take a traceId alongside the ids.
     */
    interface InteractionCallback {
        void collectVideo(long videoId);

        /**
         * Time values come in mixed types: duration is an int, playtime a long and startTime a
         * string.
         */
        void reportVideoStat(String vid, String type, String title, String source, int duration, long playtime, String startTime, int isOpen);

        void reportPraise(boolean isCancel, int serverType, int itemtype, int itemId, int placeId, String traceId);

        void reportComment(long videoId, int serverType, String traceId);

        void reportShare(int shareSuccess, String vid, String title, String shareTo, boolean publish);

        void reportInteraction(int type, int isRequestSuccess, int bindingId, int serverType, String traceId);

        void reportPlay(String dv, String sourceType, String vid);

        void setFollowed(int isFollow, boolean ifOpen);

        void onVideoDeleted(long vId);

        void cancelPraise(long vId);

        void cancelFollow(long userId);

        void deleteComment(long commentId);
    }
}
