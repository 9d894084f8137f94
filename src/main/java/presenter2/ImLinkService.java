/*
 * Connects to a receiver through PublicCastClient messaging rather than a direct socket. connect
 * takes the browser info stored under key 4, registers playStateListener and, after 1.5 s, sends a
 * login request to the gslb host's /Connect path. A main-looper timeout message stands in for a
 * missing reply. The status listener cancels that timeout: on state 2 it builds a PlayerControl
 * session and a PassthroughChannel model, and other states or an expired timeout report failure
 * codes to the connect callback. release clears the handler, session and references, after which
 * the login callback returns early.
 */
package presenter2;

import com.hpplay.sdk.source.api.ConnectListener;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.UUID;

import org.json.JSONObject;

public class ImLinkService extends LelinkService {
    private static final String TAG = "IMLinkService";
    /**
     * Player created on the first connected status; null before that and after release.
     */
    private BasePlayerControl session;

    /**
     * Values of the "st" field in a status message: 1 means pending, 2 means connected, and any
     * other value is treated as failure.
     */
    private static final int RESULT_PENDING = 1;
    private static final int RESULT_CONNECTED = 2;
    /**
     * Matched against the "std" detail field, and only when "st" is neither pending nor connected.
     */
    private static final int STATE_ACCEPTED = 1;
    private static final int ERROR_REFUSED = 3;
    private static final int RESULT_NONE = 0;
    private static final int ERROR_BUSY = 3;
    private static final int STATE_READY = 2;
    private com.hpplay.sdk.source.browse.model.BrowserInfo imService;
    private LelinkService.ConnectCallback connectListener;
    private boolean connected = false;
    private MessageHandler timeoutHandler;
    /**
     * The only message MessageHandler acts on; each delivery reports failure 212014.
     */
    private static final int MSG_TIMEOUT = 0x1f5;// connect timeout
    private static final int PLAY_TIMEOUT_MS = 15000;
    private static final int CONNECT_DELAY_MS = 1500;
    private static final int HEARTBEAT_DELAY_MS = 5000;
    private static final String CONNECT_PATH = "/Connect";

    @Override
    public void setConnectListener(LelinkService.ConnectCallback connectCB) {
        this.connectListener = connectCB;
    }

    @Override
    public LelinkServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    @Override
    public BasePlayerControl getPlayer() {
        return session;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void connect() {
        super.connect();
        Logger.debug(TAG, "start connect IM");
        // A new handler replaces any earlier one on each connect, so release can clear it even
        // when one of the checks below returns early.
        timeoutHandler = new MessageHandler(context.getMainLooper());
        // Key 4 is the same value getLinkType returns; the early returns below end the attempt
        // without notifying the connect callback.
        imService = serviceInfo.getBrowserInfos().get(4);
        if (imService == null) {
            return;
        }
        if (imService.getExtras() == null) {
            return;
        }
        if (TextUtils.isEmpty(imService.getUid())) {
            return;
        }
        // Registered before the delayed login so that a status reply cannot arrive before anyone
        // is listening.
        PublicCastClient.getInstance().registerStatusListener(playStateListener);
        timeoutHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                String random = UUID.randomUUID().toString();
                String url = ReportUrls.gslbHost + CONNECT_PATH;
                PublicCastClient.getInstance().login(url, com.hpplay.common.utils.DeviceUtil.getDeviceName(), null,
                        imService.getUid(), random, new com.hpplay.common.asyncmanager.HttpCallback() {
                            @Override
                            public void onResult(com.hpplay.common.asyncmanager.HttpParameter parameter) {
                                Logger.debug(TAG, "start connect im IP " + parameter.result.body);
                                // A null handler means release ran while the request was in
                                // flight, so the result is dropped.
                                if (timeoutHandler == null) {
                                    return;
                                }
                                String result = parameter.result.body;
                                // Success is a substring test: any body that contains "200"
                                // anywhere passes.
                                if (TextUtils.isEmpty(result) || !result.contains("200")) {
                                    onConnectFailed(212011);
                                    return;
                                }
                                // Arms the timeout: if no status message arrives within 5 s,
                                // MessageHandler reports 212014.
                                timeoutHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, HEARTBEAT_DELAY_MS);

                            }
                        });
            }
        }, CONNECT_DELAY_MS);
    }

    /**
     * Runs after onSingleMsgSuccess has created the session, and binds a fresh channel to it,
     * passing the service's "u" extra as the peer id.
     */
    private void startSession() {
        if (imService == null || stopped) {
            return;
        }
        model = new PassthroughChannel();
        model.setContext(context);
        model.setResultListener(sourceListener);
        model.onConnected(getTraceId(), imService.getExtras().get("u"));
        session.setCallback(model);
    }

    private com.hpplay.sdk.source.client.MessageListener playStateListener = new com.hpplay.sdk.source.client.MessageListener() {
        @Override
        public void onMessage(long type, String msg) {
            super.onMessage(type, msg);
            Logger.debug(TAG, "msg call play state" + msg);
            // Any status message cancels all pending work on the handler, including a timeout and
            // a login runnable that has not yet run; the pending branch re-arms the timeout.
            if (timeoutHandler != null)
                timeoutHandler.removeCallbacksAndMessages(null);
            try {
                JSONObject object = new JSONObject(msg);
                // A missing or malformed "fe" field resets both support flags to false without
                // failing the connection.
                try {
                    String featureSupport = object.getString("fe");
                    applySupportFlags(featureSupport);
                } catch (Exception e) {
                    PreferenceStore.getInstance().putBoolean("key_support_audio", false);
                    PreferenceStore.getInstance().putBoolean("key_support_pic", false);
                    Logger.warnCause(TAG, e);
                }
                // optInt yields 0 when a field is absent, so a message without "st" takes the
                // failure branch, and one without "std" gives 212013.
                int state = object.optInt("st");
                int stateDetail = object.optInt("std");
                if (state == RESULT_CONNECTED) {
                    if (timeoutHandler != null) {
                        timeoutHandler.removeMessages(MSG_TIMEOUT);
                    }
                    onSingleMsgSuccess();
                    startSession();
                } else if (state == RESULT_PENDING) {
                    // Pending reports 212012 and waits up to 15 s for a further message.
                    if (listener != null) {
                        listener.onErrorCode(serviceInfo, 212010, 212012);
                    }
                    if (timeoutHandler != null) {
                        timeoutHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, PLAY_TIMEOUT_MS);
                    }
                } else {
                    if (timeoutHandler != null) {
                        timeoutHandler.removeMessages(MSG_TIMEOUT);
                    }
                    // Example: st 3 with std 3 gives 212015, while st 0 with std 1 gives 212014.
                    if (stateDetail == STATE_ACCEPTED) {
                        onConnectFailed(212014);
                    } else if (stateDetail == ERROR_REFUSED) {
                        onConnectFailed(212015);
                    } else {
                        onConnectFailed(212013);
                    }
                }
            } catch (Exception e) {
                // A status message that is not valid JSON reports 212011, the same code as a
                // failed login.
                Logger.warnCause(TAG, e);
                onConnectFailed(212011);
            }
        }
    };

    // First character flags audio support, second flags picture support.
    private void applySupportFlags(String featureSupport) {
        // Example: "10" stores audio true and picture false; "1" sets only audio and leaves
        // picture as it was; the break ignores characters after the second.
        if (TextUtils.isEmpty(featureSupport))
            return;
        char[] flags = featureSupport.toCharArray();
        for (int i = 0; i < flags.length; i++) {
            boolean enabled = (flags[i]) == '1';
            if (i == 0) {
                PreferenceStore.getInstance().putBoolean("key_support_audio", enabled);
            } else if (i == 1) {
                PreferenceStore.getInstance().putBoolean("key_support_pic", enabled);
                break;
            }
        }
    }

    private void onSingleMsgSuccess() {
        Logger.info(TAG, "sendSingleMsg success");
        // Repeated connected messages keep the existing session, although startSession still runs
        // again and replaces the model.
        if (connected && session != null) {
            return;
        }
        connected = true;
        session = new PlayerControl();
        session.setText(getTraceId());

        session.setup(context, imService, serviceInfo);
        // Reports link type 4, matching getLinkType.
        onConnectSuccess(4);
    }

    /**
     * Clears connected and reports the code, but does not release; the caller decides whether to
     * disconnect.
     */
    private void onConnectFailed(int type) {
        connected = false;
        Logger.info(TAG, "sendSingleMsg failed type:" + type);
        reportDisconnect();
        if (connectListener != null) {
            connectListener.onConnectFailed(type);
        }
    }

    @Override
    public void disconnect() {
        connected = false;
        release();
    }

    @Override
    public synchronized void release() {
        // Nulling timeoutHandler after clearing it also makes the login callback return and makes
        // the status listener skip all timer calls.
        super.release();
        imService = null;
        serviceInfo = null;
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler = null;
        }
        listener = null;
        if (session != null) {
            session.release();
            session = null;
        }
    }

    @Override
    public int getLinkType() {
        return 4;
    }

    private class MessageHandler extends Handler {

        MessageHandler(Looper loop) {
            super(loop);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (MSG_TIMEOUT == msg.what) {
                onConnectFailed(212014);
            }
        }
    }

}
