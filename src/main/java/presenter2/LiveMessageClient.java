package presenter2;

import com.ralvadex.live.model.LiveNewMsgModel;

/**
 * The socket of a live show's messages (LiveSocketClient): connects to a show's message address
 * and hands each message, and the socket's closing and failure, to one listener.
 */
public interface LiveMessageClient {

    void connect(String url, LiveMessageListener listener);

    interface LiveMessageListener {
        void onMessage(LiveNewMsgModel msg);

        void onClosing(int code, String reason);

        void onClosed(int code, String reason);

        void onFailure();
    }
}
