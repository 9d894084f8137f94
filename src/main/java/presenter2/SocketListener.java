/*
 * OkHttp WebSocket listener that only logs the name of each lifecycle event under the tag "sy".
 * Message contents, close codes and reasons, and failure causes are neither logged nor acted on.
 */
package presenter2;

import com.ralvadex.libcommon.tools.LogUtils;

import javax.annotation.Nullable;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class SocketListener extends WebSocketListener {

    private static final String TAG = "sy";

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        LogUtils.log(TAG, "onOpen: ");
    }

    /**
     * Text and binary frames are logged with the same label, so the log cannot tell them apart.
     */
    @Override
    public void onMessage(WebSocket webSocket, String text) {
        LogUtils.log(TAG, "onMessage: ");
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        LogUtils.log(TAG, "onMessage: ");

    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        LogUtils.log(TAG, "onClosing: ");

    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        LogUtils.log(TAG, "onClosed: ");
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
        // The throwable and the optional response are ignored here, so a failure leaves only its
        // event name in the log.
        LogUtils.log(TAG, "onFailure: ");
    }
}
