/*
 * Keeps a WebSocket open to a live-message URL and turns its frames into LiveNewMsgModel objects
 * for one listener. Every OkHttp callback is reposted to the main looper, so listener calls,
 * callback-side socket updates and reconnect scheduling run there. A close with any code other
 * than NORMAL_CLOSE_CODE, or any failure, calls connect() again after RECONNECT_DELAY_MS with the
 * last url and listener. close() clears the url and closes with NORMAL_CLOSE_CODE, which ends that
 * loop.
 */
package com.ralvadex.news.untils;

import presenter2.LiveMessageClient;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ralvadex.libcommon.net.HttpClientManager;
import com.ralvadex.live.model.LiveNewMsgModel;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class LiveSocketClient implements LiveMessageClient {

    /**
     * close() sends this code, and onClosed skips the reconnect only for it.
     */
    public static final int NORMAL_CLOSE_CODE = 4000;

    public static final int RECONNECT_DELAY_MS = 5000;

    /**
     * Posts work to the main thread and also holds the single pending reconnect.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private LiveMessageClient.LiveMessageListener messageListener;

    private WebSocketListener socketListener = new WebSocketListener() {
        @Override
        public void onOpen(final WebSocket webSocket, final Response response) {
            logInfo("onSocketOpen = " + webSocket.toString());
            // onOpen stores the socket it was handed after reading and discarding the response
            // body.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (response != null && response.body() != null) {
                            response.body().string();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    LiveSocketClient.this.webSocket = webSocket;
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final String text) {
            logEvent("onMessage-String-->" + text);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Each text frame is parsed with a new Gson. A parse error or listener
                        // exception is printed and that frame dropped, so later frames still
                        // arrive.
                        messageListener.onMessage(new Gson().fromJson(text, LiveNewMsgModel.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final ByteString bytes) {
            logEvent("onMessage-ByteString-->" + bytes);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Binary frames are decoded as UTF-8 and then take the same path as text
                        // frames.
                        String text = bytes.utf8();
                        messageListener.onMessage(new Gson().fromJson(text, LiveNewMsgModel.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onClosing(final WebSocket webSocket, final int code, final String reason) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    logEvent("onClosing---> code:" + code + "  reason: " + reason);
                    // onClosing only forwards to the listener; the socket reference is kept until
                    // onClosed.
                    if (messageListener != null) {
                        messageListener.onClosing(code, reason);
                    }

                }
            });
        }

        @Override
        public void onClosed(final WebSocket webSocket, final int code, final String reason) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        logEvent("onSocketClosed---> code:" + code + "  reason: " + reason);
                        LiveSocketClient.this.webSocket = null;
                        if (messageListener != null) {
                            messageListener.onClosed(code, reason);
                        }
                        // A server close with code 1000 reconnects after 5000 ms, while a close
                        // started by close() with 4000 does not.
                        if (code != NORMAL_CLOSE_CODE) {
                            scheduleReconnect(RECONNECT_DELAY_MS);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onFailure(final WebSocket webSocket, final Throwable t, final Response response) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    t.printStackTrace();
                    String responseString = null;
                    try {
                        if (response != null && response.body() != null) {
                            // The body is read only for the log line. An exception here skips
                            // clearing the socket, the listener call and the reconnect.
                            responseString = response.body().string();
                        }
                        LiveSocketClient.this.webSocket = null;
                        messageListener.onFailure();
                        // Unlike onClosed, a failure schedules a reconnect whatever caused it.
                        scheduleReconnect(RECONNECT_DELAY_MS);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    logEvent("onFailure---> Throwable:" + t.getMessage() + "  response: " + responseString);
                }
            });
        }
    };

    private String url;
    private WebSocket webSocket;
    /**
     * True while a socket reference is held: set by connect(), cleared by onClosed and onFailure.
     */
    private boolean isConnected() {
        return webSocket != null;
    }

    private void scheduleReconnect(long delay) {
        // Removing first leaves at most one pending reconnect, so repeated closes or failures do
        // not stack attempts.
        mainHandler.removeCallbacks(reconnectRunnable);
        mainHandler.postDelayed(reconnectRunnable, delay);
    }

    private Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            // Uses the stored url and listener; after close() the url is null, so connect()
            // returns at once.
            connect(url, messageListener);
        }
    };

    @Override
    public void connect(String url, LiveMessageClient.LiveMessageListener listener) {
        // An empty url or null listener is ignored, and earlier state stays untouched.
        if (TextUtils.isEmpty(url) || listener == null) return;
        this.url = url;
        this.messageListener = listener;
        Request request = new Request.Builder().url(url).build();
        // The socket opens asynchronously; results arrive through socketListener.
        webSocket = HttpClientManager.getClient().newWebSocket(request, socketListener);
        logInfo("发起连接：" + webSocket.toString());

    }

    public void close() {
        try {
            if (webSocket != null) {
                logEvent("onDestroy  执行~~~");
                // Clearing url first makes any reconnect that still fires do nothing.
                url = null;
                webSocket.close(NORMAL_CLOSE_CODE, "close");
            }

            if (mainHandler != null) {
                // Removes a pending reconnect even when no socket is open.
                mainHandler.removeCallbacks(reconnectRunnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void logInfo(String tag) {

    }

    public void logEvent(String log) {

    }
}
