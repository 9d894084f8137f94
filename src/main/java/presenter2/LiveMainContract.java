package presenter2;

import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.RedPackageActivityModel;

import java.util.List;

/**
 * A live show's chat and what the show's socket tells of it (barrages, joins, visits, status,
 * likes), for the chat list of the watch page and for the red packet list.
 */
public interface LiveMainContract {

    interface ChatPresenter {
        void loadLiveDetail();

        void startMessages();

        void stopMessages();

        void loadRelevantCars(String carId, int dealerId);

        void loadRedPackage(int typeId, String activityId);

        void loadShareUrl(String roomId);

        void loadShareUrlToList(String roomId);

        void loadComments(int gpId, int count, boolean showList);

        void likeLive(int liveMsgId);
    }

    /**
     * What the show's socket tells, for either view.
     */
    interface LiveMessageView extends HasMore<ChatPresenter> {
        void showBarrage(LiveChatMsg msg);

        void showUserJoin(LiveChatMsg msg);

        void showVisitCount(int count);

        void showLiveStatus(int status);

        void showLikeCount(int total);

        /**
         * null when there is no share address.
         */
        void showShareUrl(String shareUrl);
    }

    interface ChatListView extends LiveMessageView {
        void showLiveDetail(LiveModel liveModel);

        void showError(String message);
    }

    interface RedPacketView extends LiveMessageView {
        /**
         * null when the show has no related cars.
         */
        void showRelevantCars(List<RelevantCarNewModel> cars);

        /**
         * null when the show has no red packet.
         */
        void showRedPackage(RedPackageActivityModel model);

        void showComments(List<LiveChatMsg> comments, boolean showList);

        void showCommentsError();

        void onLiked();
    }
}
