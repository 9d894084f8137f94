/*
 * Pairs a live chat list view with its presenter, and separately describes a red packet view. The
 * chat presenter covers room and history loading, sending messages, paging, and the lifecycle
 * through start, pause and destroy. The views receive messages, counts, titles and live details to
 * show.
 */
package presenter2;

import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.RedPackageActivityModel;

import java.util.List;

public interface LiveChatContract {
    interface ChatListView extends HasMore {
        void showMessage(LiveChatMsg msg);

        void showCount(int count);

        /**
         * Removes a message by its position, not by the message object.
         */
        void removeMessage(int i);

        void appendMessage(LiveChatMsg message);

        void showTitle(String title);

        void showTab(int index);

        void showLiveInfo(LiveModel live);

        void showUserName(String name);
    }

    interface ChatPresenter extends Refreshable {
        void sendText(String msg);

        void loadPage(int p);

        void loadMessages(int position, int dir, boolean auto);

        void destroy();

        void loadHistory(String contentId, int p);

        void loadRoom(String vid);

        /**
         * Sends content with an int colour value in RGB form.
         */
        void sendMessage(int colorRgb, String content);

        void pause();

        void start();
    }

    interface RedPacketView extends HasMore {
        void showMessages(List<LiveChatMsg> messages, boolean autoScroll);

        void appendMessage(LiveChatMsg msg);

        void showCount(int i);

        void showRedPacket();

        void hideRedPacket();

        /**
         * Takes an int visibility value, not a boolean.
         */
        void setStatus(int visible);

        boolean isShowing();

        void showRedPackageActivity(RedPackageActivityModel redPackageActivityModel);

        void showRelevantCars(List<RelevantCarNewModel> data);

        void updateCount(int count);

        void showTitle(String title);

        void showRedPacketMessage(LiveChatMsg msg);
    }
}
