/*
 * Drives media playback on a network receiver over two channels: a request connection
 * (ProtocolSender) that carries play, pause, resume, seek, volume, stop and playback-info
 * commands, and an event channel (ProtocolReceiver) whose plist messages go to responseCallback
 * and update the time, state and listener. pause() opens a session: it resets state, makes a new
 * uuid, reconnects according to the "htv" extra and registers the event channel. handleConnected()
 * runs once both the connect reply and the upgrade response have arrived, and sends the play order
 * under a 3-second timeout. A main-looper Handler queues every timer: the 1-second playback-info
 * poll, the delayed listener notices, the seek debounce and the event-channel start. setup() must
 * run before any of these, because it creates that Handler and several methods use it without a
 * null check.
 */
package presenter2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;
import com.hpplay.sdk.source.api.IndexedCallback;
import com.hpplay.sdk.source.api.PlayerCallback;
import com.hpplay.sdk.source.bean.DanmakuPropertyBean;
import com.hpplay.sdk.source.bean.PlayerInfoBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.model.BrowserInfo;

/**
 * 投屏播放控制类
 */
public class LelinkPlayerControl extends BasePlayerControl {
    private static final String TAG = "NewLelinkPlayerControl";
    /**
     * Set to null by releaseResources(), so the null checks at the top of the command methods make
     * them do nothing after release.
     */
    private ProtocolSender connection = new ProtocolSender();
    /**
     * Created in pause() only when the "htv" extra is "0", "1" or "2"; otherwise any earlier
     * instance is left in place, stopped.
     */
    private ProtocolReceiver longConnection;
    private Handler handler;
    /**
     * Parsed from the "lelinkport" extra in setup(); if parsing fails it keeps its previous value
     * (0 before the first setup).
     */
    private int lelinkPort;
    /**
     * Copied from playerInfo in pause(). Stop events and the stop reply reset it to 0, and for 0
     * handleConnected() does nothing and skip() sends an empty media-type.
     */
    private int playType;
    private float uiDuration = 0f, uiPosition = 0f;
    /**
     * playing is set by a "playing" event and cleared by loading, paused, stop and error handling;
     * paused gates start() and stop() and is set only by events.
     */
    private boolean playing = false, paused = false;
    private String sessionId = "";
    /**
     * Starts at -1 because buildRequest() increments it before use, so the first request carries
     * sequence 0.
     */
    private int index = -1;
    // 收到协议升级响应时连接尚未就绪，待连接成功后再处理
    private boolean connected = false;
    /**
     * Replaced in pause() by the non-null value of playerInfo option 65542, then passed to the
     * encrypted connect, the event channel and startMirror().
     */
    private String stoken = "000000";

    /**
     * Matched as a substring of raw event-channel text to recognise the reply to the Upgrade
     * request sent by sendEventRequest().
     */
    private static final String HTTP_SWITCHING_PROTOCOLS = "Switching Protocols";
    private static final String STATE_PLAYING = "playing";
    private static final String STATE_PAUSED = "paused";
    private static final String STATE_STOPPED = "stopped";
    private static final String STATE_LOADING = "loading";
    private static final String STATE_ERROR = "error";

    /**
     * Keys and values read from the event and playback-info plists; state values select a branch
     * in handleResponse().
     */
    private static final String KEY_STATE = "state";
    private static final String KEY_DURATION = "duration";
    private static final String KEY_POSITION = "position";
    private static final String KEY_READY_TO_PLAY = "readyToPlay";
    private static final String KEY_STOP_TYPE = "stoptype";
    private static final String STOP_MEDIA_COMPLETION = "media_completion";
    private static final String STOP_PHONE_VIDEO_HIDE = "phonevideohide";
    private static final String STOP_PHOTO_HIDE = "photohide";
    private static final String KEY_REASON = "reason";
    private static final String REASON_ENDED = "ended";

    /**
     * Delay between playback-info polls; scheduleDurationUpdate() re-arms it after each reply.
     */
    private static final int UPDATE_INTERVAL_MS = 1000;
    /**
     * The handler maps these as follows: MSG_RESUMED calls reportStatus(1) and listener.onPause(),
     * MSG_PAUSED calls listener.onComplete(), MSG_HEARTBEAT starts the event channel, MSG_SEEK
     * carries the position in arg1.
     */
    private static final int MSG_RESUMED = 150;
    private static final int MSG_PLAY_TIMEOUT = 151;
    private static final int MSG_CONNECTED = 154;
    private static final int MSG_HEARTBEAT = 153;
    private static final int MSG_UPDATE_DURATION = 120;
    private static final int MSG_SEEK = 130;
    private static final int MSG_PAUSED = 140;

    /**
     * Receives replies to the callback.sendWithListener() calls for options 1, 2, 5 and 6; it only
     * logs them.
     */
    IndexedCallback optionCallback = new IndexedCallback() {
        @Override
        public void onResult(int code, String result) {
            Logger.info(TAG, "option : " + code + " result : " + result);
        }
    };
    /**
     * Handles the reply to connection.connect(). Playback goes ahead only when "success" arrives
     * after the upgrade response has set connected. If "success" comes first, responseCallback
     * sees connection.isConnected() and posts MSG_CONNECTED itself.
     */
    ProtocolSender.ResultListener connectCallback = new ProtocolSender.ResultListener() {
        @Override
        public void onResult(final String result) {
            Logger.debug(TAG, "connect callback " + result);
            if (result.equals("success") && connected) {
                if (handler != null) {
                    handler.sendEmptyMessage(MSG_CONNECTED);
                }
            } else if (result.equals("603")) {
                if (listener != null) {
                    listener.onBufferUpdate(210010, 211026);
                }
            } else if (result.equals("453")) {
                if (listener != null) {
                    listener.onBufferUpdate(210010, 211027);
                }
            } else if (!result.equals("success") && handler != null) {
                handler.sendEmptyMessage(MSG_PLAY_TIMEOUT);
            }
        }
    };

    /**
     * Receives every message from the event channel. The upgrade response starts the connect
     * handshake; anything else is parsed as a plist event.
     */
    DataCallback responseCallback = new DataCallback() {
        @Override
        public void onData(final String response) {
            if (response.contains(HTTP_SWITCHING_PROTOCOLS)) {
                if (connection != null && connection.isConnected()) {
                    // The request connection is already up, so playback can start now; otherwise
                    // the flag lets connectCallback start it on "success".
                    handler.sendEmptyMessage(MSG_CONNECTED);
                } else {
                    connected = true;
                }
            } else {
                handleResponse(response);
            }
        }

        // Synchronized so that events arriving back to back update the flags in order. The steps
        // run in a fixed order: photo-hide check, time update, stoptype, then state.
        private synchronized void handleResponse(String response) {
            Logger.info(TAG, "---------------->" + response);
            // Checked on the raw text before parsing, so the word anywhere in the message ends
            // playback even if the plist is malformed.
            if (response.contains(STOP_PHOTO_HIDE)) {
                if (listener != null) {
                    listener.onError();
                }
                Logger.debug(TAG, "on PHOTO_HIDE");
                stopDurationUpdate();
                return;
            }

            NSDictionary responseDict;
            try {
                // Text that is not a plist, or whose root is not a dictionary
                // (ClassCastException), is logged and dropped.
                responseDict = (NSDictionary) PropertyListParser.parse(response.getBytes());
            } catch (Exception e) {
                Logger.error(TAG, e);
                return;
            }
            if (null != responseDict) {
                // A missing key leaves "0", which fails the positive test below, so no time update
                // is sent.
                String durationStr = "0";
                String positionStr = "0";
                if (responseDict.containsKey(KEY_DURATION)) {
                    durationStr = responseDict.objectForKey(KEY_DURATION).toString();
                }
                if (responseDict.containsKey(KEY_POSITION)) {
                    positionStr = responseDict.objectForKey(KEY_POSITION).toString();
                }
                int duration;
                int currentPos;
                // Integer parsing rejects fractions: "120.5" throws, the time update is skipped,
                // but stoptype and state are still handled after the catch.
                try {
                    duration = Integer.valueOf(durationStr);
                    currentPos = Integer.valueOf(positionStr);
                    // Both values must be positive, so a first event at position 0 reports
                    // nothing. The pending poll is removed and not re-armed here; polling restarts
                    // only through scheduleDurationUpdate().
                    if (duration > 0 && currentPos > 0) {
                        if (handler != null && handler.hasMessages(MSG_UPDATE_DURATION)) {
                            handler.removeMessages(MSG_UPDATE_DURATION);
                        }
                        uiDuration = Float.valueOf(durationStr);
                        uiPosition = Float.valueOf(positionStr);
                        if (listener != null) {
                            Logger.debug(TAG, "reverse to uiduration : " + durationStr + "position : " + positionStr);
                            listener.onTimeUpdate((long) (int) uiDuration, (long) (int) uiPosition);
                        }
                    }
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
                // Any stoptype clears playType, so a later MSG_CONNECTED does not resend the play
                // order.
                if (responseDict.containsKey(KEY_STOP_TYPE)) {
                    playType = 0;
                    String stoptype = responseDict.objectForKey(KEY_STOP_TYPE).toString();
                    // The return sits inside the listener check, so with no listener a completion
                    // falls through to the state handling below.
                    if (TextUtils.equals(stoptype, STOP_MEDIA_COMPLETION)) {
                        if (listener != null) {
                            listener.onStop();
                            Logger.debug(TAG, "on completion");
                            stopDurationUpdate();
                            return;
                        }
                    } else if (TextUtils.equals(stoptype, STOP_PHONE_VIDEO_HIDE)) {
                        if (listener != null) {
                            listener.onError();
                        }
                        Logger.debug(TAG, "on stop");
                        stopDurationUpdate();
                        return;
                    }
                }
                if (responseDict.containsKey(KEY_STATE)) {
                    switch (responseDict.objectForKey(KEY_STATE).toString()) {
                        case STATE_PLAYING:
                            // Only the change into playing schedules the MSG_RESUMED notice and
                            // polling; repeated "playing" events just keep the flags.
                            if (!playing) {
                                scheduleResumeNotify();
                                scheduleDurationUpdate();
                            }
                            paused = false;
                            playing = true;
                            Logger.info(TAG, "--- PLAYING ---");
                            break;
                        case STATE_STOPPED:
                            playType = 0;
                            // A stop with reason "ended" is reported as onStop and returns; any
                            // other stop reports onError. Both stop polling and the event channel.
                            if (responseDict.containsKey(KEY_REASON) && TextUtils.equals(responseDict.objectForKey(KEY_REASON).toString(), REASON_ENDED)) {
                                if (listener != null) {
                                    listener.onStop();
                                }
                                stopDurationUpdate();
                                return;
                            } else {
                                if (listener != null) {
                                    listener.onError();
                                }

                                Logger.info(TAG, "state on stop---------");
                                stopDurationUpdate();
                            }
                            break;
                        case STATE_LOADING:
                            // Clearing playing here means the next "playing" event counts as a
                            // change and schedules the notices again.
                            playing = false;
                            if (listener != null) {
                                listener.onStartPlayback();
                            }
                            Logger.info(TAG, "LOADING");
                            break;
                        case STATE_ERROR:
                            Logger.debug(TAG, "ERROR");
                            stopDurationUpdate();
                            break;
                        case STATE_PAUSED:
                            Logger.info(TAG, "PAUSED " + playing);
                            // The MSG_PAUSED notice is scheduled only when moving from playing; a
                            // second "paused" event does nothing more.
                            if (playing) {
                                schedulePauseNotify();
                            }
                            paused = true;
                            playing = false;
                            break;

                        default:
                            break;
                    }
                }
            }
        }
    };

    public LelinkPlayerControl() {
    }

    /**
     * Must run before pause() and the control methods, since it creates the handler they use and
     * sets the port they connect to.
     */
    @Override
    public void setup(Context ctx, BrowserInfo info, LelinkServiceInfo si) {
        super.setup(ctx, info, si);
        try {
            // Failures are logged and ignored, so setup still finishes and creates the handler.
            sessionId = SessionManager.getInstance().getDeviceId();
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
        try {
            lelinkPort = Integer.valueOf(info.getExtras().get("lelinkport"));
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
        Logger.debug(TAG, "===>" + lelinkPort);
        initHandler();
        mirror = ModuleLoader.loadMirrorManager(ctx);
    }

    @Override
    public void setListener(PlayerCallback listener) {
        this.listener = listener;
    }

    private void initHandler() {
        // Bound to the context's main looper, so every timer and notice below runs on the main
        // thread. An exception in any case is logged instead of thrown.
        handler = new Handler(context.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    switch (msg.what) {
                        case MSG_UPDATE_DURATION:
                            Logger.info(TAG, "-------------> play state " + playing);
                            // The playback-info request has no body, so its content length is 0.
                            String req = buildRequest(new RequestBuilder().playbackInfo(), 0);
                            Logger.info(TAG, "----------- handler start get duration  ----------");
                            connection.send(new DataCallback() {
                                @Override
                                public void onData(String result) {
                                    Logger.info(TAG, playing + "  get dration result-->" + result);
                                    // A reply ending in "failed" ends the polling loop, because
                                    // only parseDuration() re-arms it.
                                    if (result.endsWith("failed"))
                                        return;
                                    else {
                                        parseDuration(result);
                                    }
                                }
                            }, new byte[][]{req.getBytes()});
                            break;
                        case MSG_SEEK:
                            // arg1 holds the value passed to setVolume(), sent as seek-position.
                            PlistBuilder builder = new PlistBuilder().putString("type", "position")
                                    .putString("uuid", SessionManager.getInstance().getToken())
                                    .putInt("seek-position", msg.arg1);
                            String content = builder.toXml();
                            // The content length is the body's char count; it equals the byte
                            // count from getBytes() only when every character encodes to one byte.
                            String seekReq = buildRequest(new RequestBuilder().scrub(), content.length()) + content;
                            connection.send(new DataCallback() {
                                @Override
                                public void onData(String result) {
                                    // Any reply, success or not, restarts the playback-info poll
                                    // that setVolume() cancelled.
                                    scheduleDurationUpdate();
                                    Logger.info(TAG, "seek callback result-->" + result);
                                    result.contains("200");
                                }
                            }, new byte[][]{seekReq.getBytes()});

                            break;
                        case MSG_RESUMED:
                            reportStatus(1);
                            if (listener != null) {
                                listener.onPause();
                            }
                            break;
                        case MSG_PLAY_TIMEOUT:
                            reportError(0, 210010, 210012);
                            break;
                        case MSG_PAUSED:
                            if (listener != null) {
                                listener.onComplete();
                            }
                            break;
                        case MSG_CONNECTED:
                            handleConnected();
                            break;
                        case MSG_HEARTBEAT:
                            if (longConnection != null) {
                                longConnection.start();
                            }
                            break;
                    }
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        };
    }

    /**
     * Polling runs only while playing is set: returning here skips the re-arm at the end and ends
     * the loop. stopDurationUpdate() uses this to stop a reply that is already on its way.
     */
    private void parseDuration(String plist) {
        if (!playing) {
            return;
        }
        if (!TextUtils.isEmpty(plist)) {
            try {
                // Poll replies are decoded with AppContext.decode before plist parsing, unlike
                // event-channel messages.
                byte[] b = AppContext.decode(plist.getBytes());
                NSDictionary responseDict = (NSDictionary) PropertyListParser.parse(b);
                float duration, currentPos;
                // A reply that contains readyToPlay carries no time update and is skipped, but
                // polling still continues.
                if (!responseDict.containsKey(KEY_READY_TO_PLAY)) {
                    String durationStr = "0";
                    String positionStr = "0";
                    if (responseDict.containsKey(KEY_DURATION)) {
                        durationStr = responseDict.objectForKey(KEY_DURATION).toString();
                    }
                    if (responseDict.containsKey(KEY_POSITION)) {
                        positionStr = responseDict.objectForKey(KEY_POSITION).toString();
                    }

                    try {
                        // Float parsing accepts fractions: duration "120.5" and position "30.7"
                        // report onTimeUpdate(120, 30) after the int cast truncates them.
                        duration = Float.valueOf(durationStr);
                        currentPos = Float.valueOf(positionStr);
                        if (duration > 0 && currentPos > 0) {
                            if (handler != null && handler.hasMessages(MSG_UPDATE_DURATION)) {
                                handler.removeMessages(MSG_UPDATE_DURATION);
                            }
                            uiDuration = Float.valueOf(durationStr);
                            uiPosition = Float.valueOf(positionStr);
                            if (listener != null) {
                                Logger.info(TAG, "reverse to uiduration : " + durationStr + "position : " + positionStr);
                                listener.onTimeUpdate((long) (int) uiDuration, (long) (int) uiPosition);
                            }
                        }
                    } catch (Exception e) {
                        Logger.error(TAG, e);
                    }
                }
            } catch (Exception e) {
                Logger.error(TAG, e);
            }
        }
        // Reached after a success or any parse failure, so one bad reply does not stop the
        // 1-second loop.
        scheduleDurationUpdate();
    }

    /**
     * Opens a new playback session instead of pausing. Old timers and connections are torn down
     * first, so that replies from the previous session cannot post messages against the new uuid.
     */
    @Override
    public synchronized void pause() {
        connected = false;
        uuid = UniqueIdUtil.generateToken();
        playType = playerInfo.getType();
        // Clears every pending message, including a running play timeout, the poll and the
        // event-channel start.
        handler.removeCallbacksAndMessages(null);
        playing = false;
        Object obj = playerInfo.getOption(65542, (Object[]) null);
        if (obj != null) stoken = obj.toString();
        connection.disconnect();
        if (longConnection != null) longConnection.stop();
        //镜像
        if (2 == playType) {
            Logger.info(TAG, "mirror play check");
            handleConnected();
            return;
        }
        reportPlayerInfo();
        // "0" connects in plain mode; "1" and "2" connect with uuid and stoken. A missing or other
        // value makes no connection, so MSG_CONNECTED never fires for this session.
        if (!TextUtils.isEmpty((CharSequence) browser.getExtras().get("htv"))) {
            String htv = browser.getExtras().get("htv");
            int keepMode = -1;
            switch (htv) {
                case "0":
                    keepMode = 0;
                    break;
                case "1":
                    keepMode = 1;
                    break;
                case "2":
                    keepMode = 2;
                    break;

            }
            switch (keepMode) {
                case -1:
                    break;
                case 0:
                    longConnection = new ProtocolReceiver(browser.getIp(), lelinkPort);
                    connection.connect(browser.getIp(), lelinkPort, connectCallback);
                    break;
                case 1:
                case 2:
                    longConnection = new ProtocolReceiver(browser.getIp(), lelinkPort, uuid, stoken);
                    connection.connectEncryptedWithKey(browser.getIp(), lelinkPort, uuid, stoken, connectCallback);
                    break;
            }
        }

        // Runs after the connect calls so that the event channel is configured with the receiver
        // just created.
        sendEventRequest();
    }

    /**
     * The condition reduces to getPlayerInfoBean() != null, since the final conjunct requires it
     * whatever the other terms give. The bean goes out as option 1 and the fling info as option 2,
     * both stamped with the session token.
     */
    private void reportPlayerInfo() {

        if ((!TextUtils.isEmpty(playerInfo.getInfoContent()) || -1 != playerInfo.getInfoType() || playerInfo.getPlayerInfoBean() != null)
                && playerInfo.getPlayerInfoBean() != null) {
            PlayerInfoBean bean = playerInfo.getPlayerInfoBean();
            bean.setContent(playerInfo.getInfoContent());
            bean.setMode(1);
            bean.setUuid(uuid);
            bean.setType(playerInfo.getInfoType());
            bean.setToken(SessionManager.getInstance().getToken());
            if (callback != null) {
                callback.sendWithListener(optionCallback, 1, new Object[]{bean});
            }
        }
        if (playerInfo.getFlingInfo() != null) {
            playerInfo.getFlingInfo().setToken(SessionManager.getInstance().getToken());
            if (callback != null) {
                callback.sendWithListener(optionCallback, 2, new Object[]{playerInfo.getFlingInfo()});
            }
        }

    }

    /**
     * All actions are ignored.
     */
    @Override
    public void control(int action, Object... args) {
    }

    /**
     * Cancels polling, then starts the path for the session type. Types 101–103 send the play
     * order under a 3-second timeout; type 2 starts mirroring; any other type, such as 0 after a
     * stop, does nothing.
     */
    private void handleConnected() {
        handler.removeMessages(MSG_UPDATE_DURATION);
        switch (playType) {
            case 101:
            case 102:
            case 103:
                if (mirroring) {
                    clearPending();
                }
                schedulePlayTimeout();
                sendPlayOrder();
                break;
            case 2:
                startMirror(stoken);
                break;
        }
    }

    /**
     * Builds a reverse request with Connection: Upgrade, purpose "event" and the session uuid. The
     * receiver then sends it and feeds replies to responseCallback. The start is delayed 50 ms for
     * type 103 and 600 ms otherwise.
     */
    private void sendEventRequest() {
        if (longConnection == null) {
            return;
        }
        byte[] body = new RequestBuilder().reverse()
                .commonHeaders().userAgent("HappyCast5,0/500.0").deviceId("0x" + SessionManager.getInstance().getDeviceMac())
                .sessionId(uuid).purpose("event").connection("Upgrade").contentLength("0").buildBytes(true);
        longConnection.configure(responseCallback, body);
        handler.removeMessages(MSG_HEARTBEAT);
        handler.sendEmptyMessageDelayed(MSG_HEARTBEAT, playType == 103 ? 50L : 600L);
    }

    /**
     * Does nothing for mirroring or an empty URL. A negative start position is sent as 0 (for
     * example -5 becomes 0), and image orders (every type other than 101 and 102) omit
     * start-position.
     */
    void sendPlayOrder() {
        if (null == connection || playType == 2 || TextUtils.isEmpty(playerInfo.getUrl())) {
            return;
        }

        String body;
        int startPosition = playerInfo.getStartPosition() > 0 ? playerInfo.getStartPosition() : 0;
        if (playType == 101 || playType == 102) {
            String type = playType == 101 ? "music" : "video";
            body = new PlistBuilder().putString("media-type", type).createArray("items", 1)
                    .setItemInt("items", 0, "start-position", startPosition)
                    .setItemString("items", 0, "uuid", SessionManager.getInstance().getToken())
                    .setItemString("items", 0, "content-location", playerInfo.getUrl())
                    .attachArray("items").toXml();
        } else {
            body = new PlistBuilder().putString("media-type", "image/url").createArray("items", 1)
                    .setItemString("items", 0, "uuid", SessionManager.getInstance().getToken())
                    .setItemString("items", 0, "content-location", playerInfo.getUrl())
                    .attachArray("items").toXml();
        }

        String req = buildRequest(new RequestBuilder().play(), body.length()) + body;
        Logger.debug(TAG, "content  :  " + new String(body));
        connection.send(new DataCallback() {
            @Override
            public void onData(String result) {
                Logger.debug(TAG, "send play order result-->" + result);
                // A reply containing "200" anywhere cancels the timeout set by handleConnected();
                // otherwise MSG_PLAY_TIMEOUT fires after 3 seconds and reports the error.
                if (result.contains("200")) {
                    if (handler != null) {
                        handler.removeMessages(MSG_PLAY_TIMEOUT);
                    }
                }
            }
        }, new byte[][]{req.getBytes()});
    }

    /**
     * Forwarded as option 6 together with the session token; nothing is sent when callback is
     * null.
     */
    @Override
    public void setData(Object data) {
        if (callback != null) {
            callback.sendWithListener(optionCallback, 6,
                    new Object[]{data, SessionManager.getInstance().getToken()});
        }
    }

    @Override
    public void setDanmaku(DanmakuPropertyBean bean) {
        if (callback != null) {
            callback.sendWithListener(optionCallback, 5, new Object[]{bean});
        }
    }

    /**
     * Increments the shared sequence counter on each call, so requests carry 0, 1, 2 and so on.
     * size becomes the content-length header, and the caller appends the body to the returned
     * headers.
     */
    public String buildRequest(RequestBuilder builder, int size) {
        index++;
        return builder.commonHeaders().userAgent("HappyCast5,0/500.0").contentType("application/plist+xml")
                .deviceId("0x" + SessionManager.getInstance().getDeviceMac())
                .sessionId(uuid).clientId(SessionManager.getInstance().getUid())
                .sequence(index + "").contentLength(size + "").build(true);
    }

    /**
     * Sends a pause request and stops polling (120 is MSG_UPDATE_DURATION). It does nothing once
     * paused is set, and leaves setting paused to the following "paused" event.
     */
    @Override
    public void start() {
        if (null == connection || paused) {
            return;
        }
        handler.removeMessages(120);
        String body = new PlistBuilder().putString("uuid", SessionManager.getInstance().getToken()).toXml();
        String req = buildRequest(new RequestBuilder().pause(), body.length()) + body;
        connection.send(new DataCallback() {
            @Override
            public void onData(String result) {
                // A "200" reply clears playing and schedules the MSG_PAUSED notice 500 ms later;
                // any other reply reports error 210020.
                if (result.contains("200")) {
                    playing = false;
                    schedulePauseNotify();
                } else {
                    reportError(2, 210020, 210012);
                }
                Logger.debug(TAG, "pause result-->" + result);
            }
        }, new byte[][]{req.getBytes()});
    }

    /**
     * Sends a resume request only while paused is set; a "200" reply schedules MSG_RESUMED, and
     * anything else reports error 210040.
     */
    @Override
    public void stop() {
        if (null == connection || !paused) {
            return;
        }
        String body = new PlistBuilder().putString("uuid", SessionManager.getInstance().getToken()).toXml();
        String req = buildRequest(new RequestBuilder().resume(), body.length()) + body;
        connection.send(new DataCallback() {
            @Override
            public void onData(String result) {
                if (result.contains("200")) {
                    scheduleResumeNotify();
                } else {
                    reportError(2, 210040, 210012);
                }
                Logger.debug(TAG, "resume result-->" + result);
            }
        }, new byte[][]{req.getBytes()});
    }

    /**
     * Debounces seeking: each call cancels the pending MSG_SEEK, so calls made within 300 ms of
     * each other send only the last value. Polling stays off until the seek reply arrives.
     */
    @Override
    public void setVolume(int percent) {
        if (null == connection) {
            return;
        }
        handler.removeMessages(MSG_UPDATE_DURATION);
        handler.removeMessages(MSG_SEEK);
        Message msg = Message.obtain(null, MSG_SEEK, percent, 0);
        handler.sendMessageDelayed(msg, 300);

    }

    @Override
    public void setSpeed(int speed) {
        // && binds tighter than ||, so this returns when connection is null or when neither
        // playing nor paused is set.
        if (null == connection || !playing && !paused) {
            return;
        }
        // Sends a set-property request of type "volume" whose value is the argument.
        String body = new PlistBuilder().putString("prop-type", "volume").putInt("value", speed).toXml();
        String req = buildRequest(new RequestBuilder().setProperty(), body.length()) + body;
        connection.send(new DataCallback() {
            @Override
            public void onData(String result) {
                Logger.debug(TAG, "result-->" + result);
                result.contains("200");
            }
        }, new byte[][]{req.getBytes()});
    }

    @Override
    public void next() {
        if (null == connection || !playing && !paused) {
            return;
        }
        // Sends a volume "increase" event; like previous(), it applies only while playing or
        // paused.
        String body = new PlistBuilder().putString("type", "volume").putString("event", "increase").toXml();
        String req = buildRequest(new RequestBuilder().volumeControl(), body.length()) + body;
        connection.send(new DataCallback() {
            @Override
            public void onData(String result) {
                Logger.debug(TAG, "addVolume result-->" + result);
                result.contains("200");
            }
        }, new byte[][]{req.getBytes()});

    }

    @Override
    public void previous() {

        if (null == connection || !playing && !paused) {
            return;
        }
        // Sends a volume "decrease" event, the counterpart of next().
        String body = new PlistBuilder().putString("type", "volume").putString("event", "decrease").toXml();
        String req = buildRequest(new RequestBuilder().volumeControl(), body.length()) + body;
        connection.send(new DataCallback() {
            @Override
            public void onData(String result) {
                Logger.debug(TAG, "subVolume result-->" + result);
                result.contains("200");
            }
        }, new byte[][]{req.getBytes()});
    }

    @Override
    public void skip() {
        // While mirroring, this stops the mirror, and frees resources once release() has run.
        // Otherwise it closes the event channel, cancels polling and sends a stop.
        if (mirroring) {
            clearPending();
            if (released) {
                releaseResources();
            }
        } else {
            Logger.debug(TAG, "stop00---" + uuid);
            if (null == connection) {
                return;
            }
            try {
                if (longConnection != null) {
                    longConnection.stop();
                }
                handler.removeMessages(MSG_UPDATE_DURATION);
                // Play types other than 101, 102 and 103 send an empty media-type.
                String type = "";
                switch (playType) {
                    case 102:
                        type = "video";
                        break;
                    case 101:
                        type = "music";
                        break;
                    case 103:
                        type = "image/url";
                        break;
                }
                String body = new PlistBuilder().putString("media-type", type)
                        .putString("uuid", SessionManager.getInstance().getToken()).toXml();
                String req = buildRequest(new RequestBuilder().stop(), body.length()) + body;
                connection.send(new DataCallback() {
                    @Override
                    public void onData(String result) {
                        try {
                            Logger.debug(TAG, "stop result-->" + result);
                            // Any reply, success or not, clears playType and reports onError to
                            // the listener.
                            playType = 0;
                            if (null != listener) {
                                listener.onError();
                            }
                        } catch (Exception e) {
                            Logger.error(TAG, e);
                        }
                        // When release() has run while the stop was on its way, resources are
                        // freed only now, after the reply.
                        if (released) {
                            releaseResources();
                        }
                    }
                }, new byte[][]{req.getBytes()});
            } catch (Exception e) {
                Logger.error(TAG, e);
            }
        }
    }

    /**
     * After the base release, devices matched by the FeatureUtil check go through skip(), so a
     * stop is sent before freeing. All others free resources at once.
     */
    @Override
    public synchronized void release() {
        super.release();
        if (FeatureUtil.isOppo()) {
            skip();
        } else {
            releaseResources();
        }
    }

    /**
     * The handler is cleared first so that no queued message runs against the connections nulled
     * below. Later commands then return early on the null connection.
     */
    private void releaseResources() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
        if (longConnection != null) {
            longConnection.stop();
            longConnection = null;
        }
        playing = false;

    }

    /**
     * No polling for images (type 103) or after release. Removing first keeps at most one poll
     * queued.
     */
    synchronized void scheduleDurationUpdate() {
        if (handler == null || playType == 103)
            return;

        Logger.debug(TAG, "get duration -->" + playing);
        try {
            handler.removeMessages(MSG_UPDATE_DURATION);
            handler.sendEmptyMessageDelayed(MSG_UPDATE_DURATION, UPDATE_INTERVAL_MS);
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
    }

    /**
     * Clearing playing also ends a poll whose reply is still on its way, because parseDuration()
     * returns without re-arming.
     */
    void stopDurationUpdate() {
        playing = false;
        if (longConnection != null) {
            longConnection.stop();
        }
        if (handler != null) {
            Logger.debug(TAG, "stop get duration -->" + playing);
            handler.removeMessages(MSG_UPDATE_DURATION);
        }

    }

    /**
     * Clears the mirroring flag and calls mirror.onStart(); handleConnected() and skip() call this
     * when mirroring is set.
     */
    public void clearPending() {
        mirroring = false;
        if (mirror != null) {
            mirror.onStart();
        }
    }

    /**
     * Cancels the play timeout, since playback has started, and calls the resume notice 500 ms
     * later.
     */
    void scheduleResumeNotify() {
        if (handler != null) {
            handler.removeMessages(MSG_RESUMED);
            handler.removeMessages(MSG_PLAY_TIMEOUT);
            handler.sendEmptyMessageDelayed(MSG_RESUMED, 500);
        }

    }

    /**
     * If no "200" play reply, "playing" event or stop arrives within 3 seconds, MSG_PLAY_TIMEOUT
     * reports the error.
     */
    void schedulePlayTimeout() {
        if (handler != null) {
            handler.removeMessages(MSG_PLAY_TIMEOUT);
            handler.sendEmptyMessageDelayed(MSG_PLAY_TIMEOUT, 3000);
        }
    }

    /**
     * Replaces any pending MSG_PAUSED, so back-to-back pauses give one listener call 500 ms after
     * the last.
     */
    void schedulePauseNotify() {
        if (handler != null) {
            handler.removeMessages(MSG_PAUSED);
            handler.sendEmptyMessageDelayed(MSG_PAUSED, 500);
        }

    }
}
