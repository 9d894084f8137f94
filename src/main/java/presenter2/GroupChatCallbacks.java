/*
 * Holds two listener types: one delivers joined group chats with a success flag, the other signals
 * completion.
 */
package presenter2;

import com.ralvadex.rongyun.model.JoinedGroupChatModel;

import java.util.List;

public class GroupChatCallbacks {

    public interface ListCallback {
        void onResult(List<JoinedGroupChatModel> data, boolean isSuccess);
    }

    public interface Callback {
        void onComplete();
    }
}
