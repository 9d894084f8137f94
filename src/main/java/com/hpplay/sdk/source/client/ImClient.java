package com.hpplay.sdk.source.client;

import android.content.Context;

import com.hpplay.common.asyncmanager.CountingThread;
import com.hpplay.common.asyncmanager.HttpCallback;
import com.hpplay.common.asyncmanager.HttpParameter;
import com.hpplay.common.asyncmanager.TaskManager;

import java.util.HashMap;
import java.util.Map;

import presenter2.Logger;

/**
 * The connection to the IM (cloud cast) server: one socket client at a time, and the listeners
 * that each message id goes to. A message's id is the hex command code before its first comma,
 * e.g. "020003ff". A lost connection is opened again with the same parameters until stop().
 */
public class ImClient {
    private static final String TAG = "ImClient";
    /**
     * The server tells that the session token has expired.
     */
    public static final long MSG_TOKEN_EXPIRED = 0x020010ffL;
    private static ImClient instance;
    private final Map<Long, MessageListener> listeners = new HashMap<>();
    private Context context;
    private SocketClient client;
    private boolean stopped;

    public static synchronized ImClient getInstance() {
        if (instance == null) {
            instance = new ImClient();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public synchronized void register(long id, MessageListener listener) {
        listeners.put(id, listener);
    }

    /**
     * Opens the connection; the login sends the uid, the app's alias and the capabilities.
     */
    public synchronized void connect(String host, String uid, String alias, int port, String token, String capability) {
        stop();
        stopped = false;
        client = new SocketClient(host, port, uid, token, alias + ";" + capability);
        new CountingThread(client).start();
    }

    public synchronized void stop() {
        stopped = true;
        if (client != null) {
            client.stop();
            client = null;
        }
    }

    /**
     * Posts a JSON request to the server's HTTP side.
     */
    public void post(String url, String json, HttpCallback callback) {
        HttpParameter parameter = new HttpParameter(url, json);
        parameter.request.method = TaskManager.METHOD_POST;
        TaskManager.getInstance().runHttp(parameter, callback);
    }

    private void dispatch(long id, String message) {
        MessageListener listener;
        synchronized (this) {
            listener = listeners.get(id);
        }
        if (listener != null) {
            listener.onMessage(id, message);
        }
    }

    private class SocketClient extends AbstractBlockingClient {
        SocketClient(String host, int port, String deviceId, String sessionKey, String appId) {
            super(host, port, deviceId, sessionKey, appId);
        }

        @Override
        protected void onMessage(long code, String message) {
            if (code == reconnectInterval) {
                synchronized (ImClient.this) {
                    if (!stopped && client == this) {
                        client = new SocketClient(host, port, deviceId, sessionKey, appId);
                        new CountingThread(client).start();
                    }
                }
                return;
            }
            dispatch(code, message);
        }

        @Override
        protected void onPacket(Long length, Long protocol, Long operation, Long subType, Long code, String message) {
            dispatch(code, message);
        }

        @Override
        protected void onText(String text) {
            Logger.debug(TAG, text);
        }

        @Override
        protected void onConnectionChanged(boolean connected) {
            Logger.info(TAG, "connected " + connected);
        }

        @Override
        protected void onKeepAlive() {
            Logger.debug(TAG, "keep alive");
        }

        @Override
        protected void onAck() {
            Logger.debug(TAG, "ack");
        }

        @Override
        protected void onDisconnected() {
            Logger.info(TAG, "disconnected from " + host);
        }
    }
}
