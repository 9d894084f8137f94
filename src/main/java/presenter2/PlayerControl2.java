/*
 * Controls one network media receiver over socket connections. setup() reads the device extras and
 * may open a control connection. pause() then connects mCommandSender and sends an upgrade request
 * through the ProtocolReceiver; once the receiver answers Switching Protocols, stopPlayback()
 * branches on the play mode to start mirroring, send a play request, or decode and upload a
 * picture on a background executor. Status pushed back as plist text reaches mStateCallback, which
 * updates mIsPlaying, duration and position and calls the PlayerCallback listener. Delayed work
 * runs through one Handler on the main looper, and every delayed post first removes the same
 * message, so at most one of each is pending.
 */
package presenter2;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;
import com.hpplay.common.utils.DeviceUtil;
import com.hpplay.common.utils.ScreenUtil;
import com.hpplay.sdk.source.api.PlayerCallback;
import com.hpplay.sdk.source.bean.ControlEventBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.model.BrowserInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Handler messages run on the main looper, PhotoLoader runs on mExecutor threads, and the senders
 * report back through DataCallback and ResultListener objects that all touch the shared fields
 * below.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class PlayerControl2 extends BasePlayerControl {
    private static final String TAG = "LelinkPlayerControl";
    private static final String APP_UUID = "1bd6ceeb-fffd-456c-a09c-996053a7a08c";
    /**
     * Main connection used by most requests; setSpeed, next and previous prefer mControlSender
     * when it is set. tearDown() sets this to null, which is why the public commands return early
     * when it is null.
     */
    private ProtocolSender mCommandSender;
    /**
     * Copied from playerInfo.getType() in pause(). Mode 2 leads to startMirror, 101 and 102 to
     * sendPlayCommand, and 103 to PhotoLoader; 103 also enables sendControlEvent and keeps a
     * PLAYING push from posting the start notice.
     */
    private int mPlayMode;
    /**
     * Used only by sendScreenShot; it is connected per request and disconnected once the image
     * bytes arrive, so screenshots never share mCommandSender.
     */
    private ProtocolSender mScreenshotSender;
    /**
     * Receiver for the reverse connection, whose pushed text goes to mStateCallback. It is created
     * in setup(), configured in sendReverseEvent(), started 500 ms later and stopped when a push
     * reports an end or error state.
     */
    private ProtocolReceiver mSession;
    /**
     * Last duration and position, from either the text poll or a pushed plist, truncated to int;
     * in the poll path each is reset to 0 when its text fails to parse.
     */
    private int mDurationMs;
    private int mPositionMs;
    /**
     * Device id from SessionManager, sent as the session id header; it stays empty if the lookup
     * throws.
     */
    private String mSessionId;
    /**
     * True while the receiver reports playback. It gates the duration poll, lets parseResponse
     * detect the first PLAYING and PAUSED transitions, and makes stop() return without sending.
     */
    private boolean mIsPlaying;
    /**
     * Value of the channel extra; its substrings choose mUserAgent and mIsDongle, and its parsed
     * version decides whether mControlSender is kept.
     */
    private String mChannel;
    /**
     * Parsed from the airplay extra and used as the port for mCommandSender and mScreenshotSender
     * and passed to the ProtocolReceiver; it stays 0 if parsing throws.
     */
    private int mAirplayFlag;
    /**
     * Sent by start(), stop() and sendControlEvent(); setup() replaces the default only for
     * channels containing one of the two listed version strings.
     */
    private String mUserAgent;
    /**
     * Optional second connection, opened in setup() on the port extra when the channel version
     * starts below '6'. It becomes null when that check fails or the connect result is not
     * success, and setSpeed, next and previous then fall back to mCommandSender.
     */
    private ProtocolSender mControlSender;
    /**
     * True when the channel contains dongle. In pause() it makes mode 2 connect first, and in
     * PhotoLoader it allows downscaling of source files larger than MAX_SOURCE_BYTES.
     */
    private boolean mIsDongle;
    private String mHost;
    /**
     * These four hold the realm, nonce, method and URI of the most recent 401 challenge, written
     * by the play or photo answer handlers and read by sendPhoto when it builds the
     * Content-Location value.
     */
    private String mAuthNonce;
    private String mAuthRealm;
    private String mAuthMethod;
    private String mAuthUri;
    /**
     * 8 * 1024 * 1024 = 8,388,608 bytes, compared in PhotoLoader.run() with the source file's
     * length on disk, not with the decoded bitmap size.
     */
    private static final int MAX_SOURCE_BYTES = 8 * 1024 * 1024;

    /**
     * Only builds the three senders and defaults; nothing connects until setup() and pause().
     * mTaskQueue is created once here and reused by every executor that ensureExecutor builds.
     */
    public PlayerControl2() {
        mCommandSender = new ProtocolSender();
        mScreenshotSender = new ProtocolSender();
        mControlSender = new ProtocolSender();
        mSessionId = "";
        mDurationMs = mPositionMs = 0;
        mIsPlaying = false;
        mUserAgent = "MediaControl/1.0";
        mSessionIdOverride = null;
        mTaskQueue = new LinkedBlockingDeque<>();
        mStopped = false;
    }

    /**
     * Reads the browse extras, keeps or drops the control connection, then creates the receiver
     * and handler. The host, receiver, handler and mirror manager are set even when the extras
     * fail to parse, so later calls find them non-null.
     */
    @Override
    public void setup(Context context, BrowserInfo browserInfo, LelinkServiceInfo linkServiceInfo) {
        super.setup(context, browserInfo, linkServiceInfo);
        try {
            mSessionId = SessionManager.getInstance().getDeviceId();
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        // The channel read, airplay parse, version check and control connect share one try: if the
        // airplay extra is missing or not a number, Integer.valueOf throws, mAirplayFlag stays 0
        // and the version check and connect are skipped, leaving mControlSender as the constructor
        // built it.
        try {
            mChannel = browserInfo.getExtras().get("channel");
            if (!TextUtils.isEmpty(mChannel)) {
                // Channels containing either listed version string switch mUserAgent, which
                // start(), stop() and sendControlEvent() send.
                if (mChannel.contains("5.0.1.6") || mChannel.contains("5.2.1.1")) {
                    mUserAgent = "HappyCast3,1";
                }
            }
            if (!TextUtils.isEmpty(mChannel)) {
                if (mChannel.contains("dongle")) {
                    mIsDongle = true;
                }
            }
            mAirplayFlag = Integer.valueOf(browserInfo.getExtras().get("airplay"));
            String versions = AppContext.parseVersion(mChannel);
            Logger.info(TAG, "version nums : " + versions);
            // Only the first character is compared, so a version "5.2" opens the control
            // connection while "6.0" drops it; an empty version also drops it.
            if (!TextUtils.isEmpty(versions) && versions.charAt(0) < '6') {
                String port = browserInfo.getExtras().get("lelinkport");
                if (!TextUtils.isEmpty(port)) {
                    mControlSender.connect(browserInfo.getIp(), Integer.valueOf(port), new ProtocolSender.ResultListener() {
                        @Override
                        public void onResult(String result) {
                            Logger.info(TAG, "mControlProtocolSender connect state --> " + result);
                            // The result arrives later, so the field keeps the sender until an
                            // answer other than success clears it.
                            if (!TextUtils.equals(result, "success")) {
                                mControlSender = null;
                            }
                        }
                    });
                }
            } else {
                mControlSender = null;
            }

        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        mHost = browserInfo.getIp();
        Logger.debug(TAG, "===>" + mAirplayFlag);
        // Created after mAirplayFlag is read so it receives the parsed value, or 0 when parsing
        // failed.
        mSession = new ProtocolReceiver(browserInfo.getIp(), mAirplayFlag);
        // Needs context from super.setup() above, and must run before anything posts to mHandler.
        initHandler();
        mirror = ModuleLoader.loadMirrorManager(context);
    }

    @Override
    public void setListener(PlayerCallback playerCallback) {
        listener = playerCallback;
    }

    /**
     * Handler message codes; they only need to be distinct within this handler. MSG_PHOTO_TIMEOUT
     * and MSG_SWITCH_PROTOCOL are declared further down as 153 and 154.
     */
    private static final int MSG_GET_DURATION = 120;
    private static final int MSG_SEEK = 130;
    private static final int MSG_PLAY_START = 150;
    private static final int MSG_PAUSE_NOTIFY = 140;
    private static final int MSG_PLAY_TIMEOUT = 151;
    private static final int MSG_IDLE = 152;

    /**
     * Bound to the main looper in initHandler and set to null by tearDown.
     */
    private Handler mHandler;

    /**
     * Each message is handled on the main looper and any exception is logged, so one failed
     * request does not break later messages. GET_DURATION and SEEK answers call
     * scheduleDurationQuery, which keeps the poll going.
     */
    private void initHandler() {
        mHandler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(final Message msg) {
                super.handleMessage(msg);
                try {
                    switch (msg.what) {
                        case MSG_GET_DURATION:
                            Logger.debug(TAG, "------------->");
                            // The duration request has a zero Content-Length; its answer goes to
                            // parseDurationResponse, which reschedules the next poll while
                            // playing.
                            byte[] body = new RequestBuilder2().getDurationRequest()
                                    .setContentType("text/x-apple-plist+xml")
                                    .setContentLength("0")
                                    .setUserAgent("MediaControl/1.0")
                                    .setUuid(uuid)
                                    .buildBytes(true);
                            Logger.debug(TAG, "----------- handler start get duration  ----------");
                            mCommandSender.send(new DataCallback() {
                                @Override
                                public void onData(String response) {
                                    Logger.debug(TAG, mIsPlaying + "  get dration result-->" + response);
                                    parseDurationResponse(response);
                                }
                            }, body);
                            break;
                        case MSG_SEEK:
                            // Built as a template; msg.arg1, the value passed to setVolume(), is
                            // formatted into its placeholder before sending.
                            String rateStr = new RequestBuilder2()
                                    .seekRequest()
                                    .setContentLength("0")
                                    .setUserAgent("MediaControl/1.0")
                                    .setUuid(uuid)
                                    .buildString(true);
                            mCommandSender.send(new DataCallback() {
                                @Override
                                public void onData(String response) {
                                    // A poll is rescheduled whatever the answer, because
                                    // setVolume() removed the pending one.
                                    scheduleDurationQuery();
                                    Logger.debug(TAG, "seek callback result-->" + response);
                                    if (response.contains("200")) {
                                    }
                                }
                            }, String.format(rateStr, msg.arg1 + "").getBytes());
                            break;
                        // Posted 500 ms after a PAUSED push that followed playback, or after
                        // start() gets a 200 answer.
                        case MSG_PAUSE_NOTIFY:
                            if (listener != null) {
                                listener.onComplete();
                            }
                            break;
                        // Posted 500 ms after the first PLAYING push outside mode 103, after a 200
                        // answer to a photo upload, or after stop() gets 200.
                        case MSG_PLAY_START:
                            reportStatus(1);
                            if (listener != null) {
                                listener.onPause();
                            }
                            break;
                        // Fires 3 s after postPlayTimeout unless a 200 answer, a 401 on the play
                        // request, or postPlayingState removed it first.
                        case MSG_PLAY_TIMEOUT:
                            reportError(0, 210010, 210012);
                            break;
                        // Posted 500 ms after sendReverseEvent() configures mSession; this is the
                        // step that starts the reverse connection.
                        case MSG_PHOTO_TIMEOUT:
                            if (mSession != null) {
                                mSession.start();
                            }
                            break;
                        // Sent when a push contains Switching Protocols; stopPlayback() then
                        // starts mirroring, the play request or the picture upload according to
                        // mPlayMode.
                        case MSG_SWITCH_PROTOCOL:
                            stopPlayback();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    Logger.warnCause(TAG, e);
                }
            }
        };
    }

    /**
     * Reads text such as "duration: 120.5\r\nposition: 33.2": position is taken after the last
     * colon and duration after the last colon before the word position, both truncated by the int
     * cast to 120 and 33. When mIsPlaying is false it returns before rescheduling, which ends the
     * poll loop.
     */
    private void parseDurationResponse(String rawResult) {
        if (!mIsPlaying) {
            return;
        }
        // Both keys must be present; other answers skip parsing and the listener but still
        // reschedule the poll.
        if (rawResult.contains("duration:") && rawResult.contains("position:")) {
            try {
                String positionTemp = rawResult.substring(rawResult.lastIndexOf(":") + 1);
                mPositionMs = (int) Float.parseFloat(positionTemp.trim());
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
                mPositionMs = 0;
            }
            try {
                String durationTemp = rawResult.substring(0, rawResult.lastIndexOf("position"));
                mDurationMs = (int) Float.parseFloat(durationTemp.substring(durationTemp.lastIndexOf(":") + 1).trim());
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
                mDurationMs = 0;
            }
            if (listener != null) {
                Logger.debug(TAG, "post to ui");
                listener.onTimeUpdate((long) mDurationMs, (long) mPositionMs);
            }
        }
        scheduleDurationQuery();
    }

    /**
     * Handles every push on the reverse connection. The protocol-switch answer is routed through
     * the handler so stopPlayback runs on the main looper; everything else is parsed as a plist.
     */
    private DataCallback mStateCallback = new DataCallback() {
        private static final String STATE = "state";
        private static final String STOP_TYPE = "stoptype";
        private static final String MEDIA_COMPLETION = "media_completion";
        private static final String PHONE_VIDEO_HIDE = "phonevideohide";
        private static final String PHOTO_HIDE = "photohide";
        private static final String ENDED = "ended";
        private static final String LOADING = "loading";
        private static final String PLAYING = "playing";
        private static final String ERROR = "error";
        private static final String PAUSED = "paused";
        private static final String STOPPED = "stopped";

        @Override
        public void onData(String data) {
            if (data.contains("Switching Protocols")) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(MSG_SWITCH_PROTOCOL);
                }
                return;
            }
            parseResponse(data);
        }

        private static final String DURATION = "Duration";
        private static final String POSITION = "Position";

        // Synchronized on this callback, so pushes are handled one at a time. Order matters:
        // photohide is checked on the raw text before plist parsing, times are applied before stop
        // types, and a completion or hide stop type returns before the state key is read.
        private synchronized void parseResponse(String response) {
            if (response.contains(PHOTO_HIDE)) {
                if (listener != null) {
                    listener.onError();
                }
                Logger.debug(TAG, "on PHOTO_HIDE");
                mIsPlaying = false;
                if (mSession != null) {
                    mSession.stop();
                }
                if (mCommandSender != null) {
                    mCommandSender.disconnect();
                }
                return;
            }
            NSDictionary plist;
            try {
                // A body that is not a plist, or whose root is not a dictionary, throws here (the
                // cast included) and the push is ignored.
                plist = (NSDictionary) PropertyListParser.parse(response.getBytes());
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
                return;
            }
            if (plist == null) {
                return;
            }
            String duration = "0", position = "0";
            if (plist.containsKey(DURATION)) {
                duration = plist.objectForKey(DURATION).toString();
            }
            if (plist.containsKey(POSITION)) {
                position = plist.objectForKey(POSITION).toString();
            }
            try {
                // Integer.valueOf needs whole numbers, so a Duration of "12.5" throws, is logged
                // and skips the time update while the rest of the push is still handled. Both
                // values must be above zero, so a position of 0 at the very start leaves the poll
                // running.
                if (Integer.valueOf(duration) > 0 && Integer.valueOf(position) > 0) {
                    // A pushed time makes the pending poll redundant, so it is dropped; nothing is
                    // scheduled here, and polling resumes only when another path calls
                    // scheduleDurationQuery.
                    if (mHandler != null && mHandler.hasMessages(MSG_GET_DURATION)) {
                        mHandler.removeMessages(MSG_GET_DURATION);
                    }
                    mDurationMs = Integer.valueOf(duration);
                    mPositionMs = Integer.valueOf(position);
                    if (listener != null) {
                        Logger.debug(TAG, "reverse to uiduration : " + duration + "position : " + position);
                        listener.onTimeUpdate((long) mDurationMs, (long) mPositionMs);
                    }
                }
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
            if (plist.containsKey(STOP_TYPE)) {
                String stoptype = plist.objectForKey(STOP_TYPE).toString();
                // The completion branch stops and returns only when a listener is set; without one
                // it falls through to the state handling below.
                if (TextUtils.equals(stoptype, MEDIA_COMPLETION)) {
                    if (listener != null) {
                        listener.onStop();
                        Logger.debug(TAG, "on completion");
                        mIsPlaying = false;
                        mSession.stop();
                        return;
                    }
                } else if (TextUtils.equals(stoptype, PHONE_VIDEO_HIDE)) {
                    if (listener != null) {
                        listener.onError();
                    }
                    Logger.debug(TAG, "on stop");
                    mIsPlaying = false;
                    mSession.stop();
                    return;
                }
            }
            if (plist.containsKey(STATE)) {
                final String playerState = plist.objectForKey(STATE).toString();
                switch (playerState) {
                    case PLAYING:
                        // Only the change from not playing posts the start notice and starts the
                        // poll, so repeated PLAYING pushes add nothing. Mode 103 is skipped
                        // because sendPhoto posts its own start notice on a 200 answer.
                        if (!mIsPlaying && mPlayMode != 103) {
                            postPlayingState();
                            scheduleDurationQuery();
                        }
                        mIsPlaying = true;
                        Logger.debug(TAG, "PLAYING");
                        break;
                    case LOADING:
                        mIsPlaying = false;
                        Logger.debug(TAG, "LOADING");
                        break;
                    case PAUSED:
                        Logger.debug(TAG, "PAUSED " + mIsPlaying);
                        // A pause notice is posted only if playback was running, so a PAUSED push
                        // while loading or already paused is silent.
                        if (mIsPlaying) {
                            postPauseNotify();
                        }
                        mIsPlaying = false;
                        break;
                    case STOPPED:
                        if (listener != null) {
                            listener.onError();
                        }
                        Logger.debug(TAG, "state on stop---------");
                        mIsPlaying = false;
                        mSession.stop();
                        break;
                    // An ERROR push stops the receiver without calling the listener, while STOPPED
                    // also calls onError.
                    case ERROR:
                        Logger.debug(TAG, "ERROR");
                        mSession.stop();
                        mIsPlaying = false;
                        break;
                }
            }
        }
    };

    /**
     * Shared callback for setSpeed, next and previous; their answers are only logged.
     */
    private DataCallback mVolumeCallback = new DataCallback() {
        @Override
        public void onData(String response) {
            Logger.debug(TAG, "volume control result-->" + response);
        }
    };

    /**
     * Begins a session: draws a fresh uuid, reads mode and options from playerInfo, then takes one
     * route. Those routes are a screenshot when option 1048601 holds a path, a direct stopPlayback
     * for mode 103 on a live connection when option 1048610 is TRUE, a direct mirror start for
     * mode 2 without a dongle, or a fresh connect followed by the reverse handshake.
     */
    @Override
    public synchronized void pause() {
        uuid = UniqueIdUtil.generateRandomKey();
        Logger.debug("ssid", uuid);
        mStopped = false;
        mPlayMode = playerInfo.getType();
        // A non-empty string under option 1048601 is used as the file path for the screenshot, and
        // the method returns without touching the session.
        if (playerInfo.getOption(1048601, new Object[]{}) != null && !TextUtils.isEmpty(playerInfo.getOption(1048601, new Object[]{}).toString())) {
            sendScreenShot(playerInfo.getOption(1048601, new Object[]{}).toString());
            return;
        }
        Object obj = playerInfo.getOption(65542, (Object[]) null);
        if (obj != null) {
            // The override is replaced only when the option is present; otherwise the value from
            // an earlier session, possibly rewritten by sendPlayCommand or sendPhoto, is kept.
            mSessionIdOverride = obj.toString();
        }
        if (mPlayMode == 103) {
            // Reusing the open connection for another picture skips the reconnect and handshake;
            // without option 1048610 set to TRUE the connection is closed and rebuilt below.
            if (mCommandSender.isConnected() && Boolean.TRUE.equals(playerInfo.getOption(1048610, new Object[]{}))) {
                stopPlayback();
                return;
            }
        }
        // Stopping the receiver and closing the command connection makes the connect below start
        // from a closed socket for each new session.
        releaseConnections();

        // Without a dongle, mode 2 starts mirroring with no command connection at all.
        if (2 == mPlayMode && !mIsDongle) {
            stopPlayback();
            return;
        }
        mCommandSender.connect(mHost, mAirplayFlag, new ProtocolSender.ResultListener() {
            @Override
            public void onResult(String result) {
                try {
                    // For mode 2 on a dongle the connect only has to succeed; mirroring then
                    // starts on the main looper, and a failure reports error 1 with 210010/210012.
                    if (2 == mPlayMode) {
                        if (mHandler != null && result.equals("success")) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    stopPlayback();
                                }
                            });
                        } else {
                            reportError(1, 210010, 210012);
                        }
                        return;
                    }
                    // On success the reverse handshake begins; a failed connect arms the 3 s
                    // timeout, which ends in reportError.
                    if (TextUtils.equals(result, "success")) {
                        if (mHandler != null) {
                            sendReverseEvent();
                        }
                    } else {
                        postPlayTimeout();
                    }
                } catch (Exception e) {
                    Logger.warnCause(TAG, e);
                }
            }
        });
        // Runs right after the connect is requested, without waiting for its result.
        checkInitialState();
    }

    private void releaseConnections() {
        if (mSession != null) {
            mSession.stop();
        }
        mCommandSender.disconnect();
    }

    /**
     * Connects the screenshot sender on demand and asks for one image. The listener gets
     * onSizeChanged with 300002 first: 300003 when bytes were saved to path, 300004 when the
     * answer was empty or the connect failed. Answers of a type other than 1 only close the
     * connection.
     */
    private void sendScreenShot(final String path) {
        Logger.info(TAG, "startScreenShot ");
        mScreenshotSender.connect(mHost, mAirplayFlag, new ProtocolSender.ResultListener() {
            @Override
            public void onResult(String response) {
                Logger.info(TAG, "connect successful ");
                if (TextUtils.equals(response, "success")) {
                    byte[] body = new RequestBuilder2()
                            .screenshotRequest()
                            .setContentLength("0")
                            .setUserAgent("HappyCast3,1")
                            .setUuid(uuid)
                            .buildBytes(true);
                    mScreenshotSender.send(new EmptyResultListener() {
                        @Override
                        public void onBytes(int type, byte[] picData) {
                            super.onBytes(type, picData);
                            // Disconnecting right away means each screenshot opens its own
                            // connection.
                            mScreenshotSender.disconnect();
                            Logger.info(TAG, "data call back " + (picData == null));
                            if (type == 1) {
                                if (picData != null && picData.length > 0) {
                                    PictureUtil.saveBytes(picData, path);
                                    if (listener != null) {
                                        listener.onSizeChanged(300002, 300003);
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onSizeChanged(300002, 300004);
                                    }
                                }
                            }
                        }
                    }, body);
                } else {
                    if (listener != null) {
                        listener.onSizeChanged(300002, 300004);
                    }
                    Logger.info(TAG, "connect failed ");
                }
            }
        });
    }


    /**
     * Reports error 0 with 210010 and 22100 as soon as playerInfo carries any of an info content
     * string, an info type other than -1, or a player info bean.
     */
    private void checkInitialState() {
        if (!TextUtils.isEmpty(playerInfo.getInfoContent())
                || -1 != playerInfo.getInfoType()
                || playerInfo.getPlayerInfoBean() != null) {
            reportError(0, 210010, 22100);
        }
    }

    /**
     * Dispatches the started session by mPlayMode; modes other than 2, 101, 102 and 103 do
     * nothing. It uses mHandler without a null check, so it must run between setup() and
     * tearDown().
     */
    private void stopPlayback() {
        mHandler.removeMessages(MSG_GET_DURATION);
        switch (mPlayMode) {
            case 2:
                mHandler.removeMessages(MSG_GET_DURATION);
                startMirror(mSessionIdOverride);
                break;
            case 101:
            case 102:
                // An active mirror is cancelled before a media or picture session replaces it.
                if (mirroring) {
                    cancelPlayback();
                }
                sendPlayCommand();
                // The 3 s timeout is armed after the request is queued; the answer handler in
                // sendPlayCommand clears it on 200 or 401.
                postPlayTimeout();
                break;
            case 103:
                mHandler.removeMessages(MSG_GET_DURATION);
                if (mirroring) {
                    cancelPlayback();
                }
                startPhotoLoad();
                break;
            default:
                break;
        }
    }

    /**
     * Builds an upgrade request with zero Content-Length, hands it with mStateCallback to the
     * receiver, and starts the receiver 500 ms later through MSG_PHOTO_TIMEOUT. Removing a pending
     * start first keeps one start per handshake if this runs twice.
     */
    private void sendReverseEvent() {
        byte[] body = new RequestBuilder2()
                .reverseRequest()
                .setProtocol("PTTH/1.0")
                .setConnection("Upgrade")
                .setEvent("event")
                .setContentLength("0")
                .setUserAgent("MediaControl/1.0")
                .setUuid(uuid)
                .buildBytes(true);
        mSession.configure(mStateCallback, body);
        if (mHandler != null) {
            mHandler.removeMessages(MSG_PHOTO_TIMEOUT);
            mHandler.sendEmptyMessageDelayed(MSG_PHOTO_TIMEOUT, 500);
        }
    }

    /**
     * Cancels a pending start notice and the play timeout, then posts the start notice for 500 ms
     * later, so a success answer also stops the error report and repeated calls collapse into one
     * notice.
     */
    void postPlayingState() {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_PLAY_START);
            mHandler.removeMessages(MSG_PLAY_TIMEOUT);
            mHandler.sendEmptyMessageDelayed(MSG_PLAY_START, 500);
        }
    }

    private static final int MSG_PHOTO_TIMEOUT = 153;
    private static final int MSG_SWITCH_PROTOCOL = 154;

    /**
     * Each call restarts the 3 s window, so a retry pushes the error report further out instead of
     * adding a second one.
     */
    void postPlayTimeout() {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_PLAY_TIMEOUT);
            mHandler.sendEmptyMessageDelayed(MSG_PLAY_TIMEOUT, 3000);
        }
    }

    /**
     * Collapses pause triggers within 500 ms into one onComplete call.
     */
    void postPauseNotify() {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_PAUSE_NOTIFY);
            mHandler.sendEmptyMessageDelayed(MSG_PAUSE_NOTIFY, 500);
        }
    }

    /**
     * Runs the picture work off the main looper; ensureExecutor first rebuilds the executor if
     * skip() shut it down.
     */
    void startPhotoLoad() {
        ensureExecutor();
        mExecutor.execute(new PhotoLoader());
    }

    private ThreadPoolExecutor mExecutor;
    /**
     * Work queue shared by every executor that ensureExecutor creates; skip() clears it together
     * with the executor's own queue.
     */
    private BlockingQueue mTaskQueue;

    /**
     * Double-checked creation on the class lock: core size 1, maximum 2, 3 s keep-alive,
     * discard-oldest on rejection. As the deque has no capacity bound, new tasks queue behind the
     * running one rather than starting a second thread. When a live executor exists, the waiting
     * list is trimmed instead.
     */
    private void ensureExecutor() {
        if (mExecutor == null || mExecutor.isShutdown() || mExecutor.isTerminated()) {
            synchronized (PlayerControl2.class) {
                if (mExecutor == null || mExecutor.isShutdown() || mExecutor.isTerminated()) {
                    ThreadFactory threadFactory = Executors.defaultThreadFactory();
                    ThreadPoolExecutor.DiscardOldestPolicy policy = new ThreadPoolExecutor.DiscardOldestPolicy();
                    mExecutor = new ThreadPoolExecutor(1, 2, 3, TimeUnit.SECONDS, mTaskQueue, threadFactory, policy);
                }
            }
        } else {
            if (mTaskQueue.size() > 2) {
                // poll() takes from the head, so the oldest waiting loads go first: with 5
                // waiting, excess is 3 and the 2 newest remain, then startPhotoLoad adds a third.
                for (int i = 0, excess = mTaskQueue.size() - 2; i < excess; i++) { // 保持等待队列的长度.
                    mTaskQueue.poll();
                }
            }
            Logger.info(TAG, "thread size : " + mTaskQueue.size());
        }
    }

    /**
     * Sends the play request for modes 101 and 102. By default the body holds URL, start position
     * and token, and the header carries Content-Location and device details; with info content,
     * both are replaced by a JSON body and a playWithHeaderRequest header without
     * Content-Location. Content-Length comes from the finished body bytes, so the body is built
     * before its header.
     */
    void sendPlayCommand() {
        if (mCommandSender == null || mPlayMode == 103 || mPlayMode == 2) {
            return;
        }
        int start = 0;
        // Zero or negative start positions send 0.
        if (playerInfo.getStartPosition() > 0) {
            start = playerInfo.getStartPosition();
        }
        // normalizePath rewrites the field itself, so the next call starts from the rewritten
        // value; an empty override becomes null.
        if (!TextUtils.isEmpty(mSessionIdOverride)) {
            mSessionIdOverride = AppContext.normalizePath(mSessionIdOverride);
        } else {
            mSessionIdOverride = null;
        }
        byte[] content = new RequestBuilder2()
                .setPlayUrl(playerInfo.getUrl())
                .setStartPosition(start + "")
                .setUrlId(SessionManager.getInstance().getToken())
                .buildBytes(true);

        byte[] header = new RequestBuilder2()
                .parametersRequest()
                .setContentType("text/parameters")
                .setContentLength(String.valueOf(content.length))
                .setUserAgent((101 == mPlayMode) ? "HappyCast/Audio 1.0" : "MediaControl/1.0")
                .setContentLocation(mSessionIdOverride)
                .setUuid(uuid)
                .withDeviceFlag()
                .setDeviceModel(Build.MANUFACTURER + " " + Build.MODEL)
                .setSessionId(mSessionId)
                .setAlias(SessionManager.getInstance().alias)
                .setHid(SessionManager.getInstance().getHid())
                .setUid(SessionManager.getInstance().getUid())
                .setOs("Android")
                .buildBytes(true);

        if (playerInfo.getInfoContent() != null && !TextUtils.isEmpty(playerInfo.getInfoContent())) {
            try {
                JSONObject jsonRequest = new JSONObject();
                jsonRequest.put("startPosition", start);
                jsonRequest.put("playUrl", playerInfo.getUrl());
                jsonRequest.put("urlId", SessionManager.getInstance().getToken());
                jsonRequest.put("header", playerInfo.getInfoContent());
                content = jsonRequest.toString().getBytes();

                header = new RequestBuilder2()
                        .playWithHeaderRequest()
                        .setContentType("text/parameters")
                        .setContentLength(String.valueOf(content.length))
                        .setUserAgent((101 == mPlayMode) ? "HappyCast/Audio 1.0" : "MediaControl/1.0")
                        .setUuid(uuid)
                        .withDeviceFlag()
                        .setDeviceModel(Build.MANUFACTURER + " " + Build.MODEL)
                        .setSessionId(mSessionId)
                        .setAlias(SessionManager.getInstance().alias)
                        .setHid(SessionManager.getInstance().getHid())
                        .setUid(SessionManager.getInstance().getUid())
                        .setOs("Android")
                        .buildBytes(true);
            } catch (Exception e) {
                // If the JSON cannot be built nothing is sent, and the timeout armed by
                // stopPlayback later reports the error.
                Logger.warnCause(TAG, e);
                return;
            }
        }
        Logger.debug(TAG, "protocol  : " + new String(header));
        Logger.debug(TAG, "content  :  " + new String(content));
        mCommandSender.send(new DataCallback() {
            @Override
            public void onData(String response) {
                Logger.debug(TAG, "result-->" + response);
                // The raw answer is tested for substrings with 200 checked first, so an answer
                // containing both 200 and 401 counts as success. Success starts the poll and
                // cancels the timeout.
                if (response.contains("200")) {
                    scheduleDurationQuery();
                    if (mHandler != null) {
                        mHandler.removeMessages(MSG_PLAY_TIMEOUT);
                    }
                } else {
                    // A 401 cancels the timeout and passes the challenge on through
                    // onBufferUpdate; the challenge is parsed only when a listener is set.
                    if (response.contains("401")) {
                        if (mHandler != null) {
                            mHandler.removeMessages(MSG_PLAY_TIMEOUT);
                        }
                        if (listener != null) {
                            // the last header line carries the realm and nonce of the challenge
                            String[] info = response.split("\r\n");
                            if (info != null && info.length > 0) {
                                String vale = info[info.length - 1];
                                if (!TextUtils.isEmpty(vale)) {
                                    try {
                                        int equalsIndex = vale.indexOf("=");
                                        int commaIndex = vale.indexOf(",");
                                        // For a last line X: realm="r1", nonce="n1", the text from
                                        // the first '=' to one character before the first ',' is
                                        // "r1, which loses its quote to give r1; the part after
                                        // the comma gives n1. A line without a comma makes
                                        // substring throw, which is caught and logged.
                                        String realm = vale.substring(equalsIndex + 1, commaIndex - 1).replace("\"", "");
                                        String nonce = vale.substring(commaIndex + 1);
                                        nonce = nonce.substring(nonce.indexOf("=") + 1).replace("\"", "");
                                        mAuthRealm = realm;
                                        mAuthNonce = nonce;
                                        // Method and URI stored with the challenge are passed to
                                        // buildAuthHeader by sendPhoto.
                                        mAuthMethod = "POST";
                                        mAuthUri = "/play";
                                        Logger.debug(TAG, "author  :  " + vale);
                                    } catch (Exception e) {
                                        Logger.warnCause(TAG, e);
                                    }
                                }
                            }
                            listener.onBufferUpdate(210010, 211026);
                        }
                    } else {
                        // Any other answer restarts the 3 s window rather than reporting at once.
                        postPlayTimeout();
                    }
                }
            }
        }, header, content);
    }

    /**
     * Runs one picture upload: picks a source, decodes a Bitmap, records an MD5 for the header,
     * compresses to JPEG and sends it unless skip() set mStopped meanwhile. mBitmapMd5 is written
     * during loading and read by sendPhoto within the same run().
     */
    private class PhotoLoader implements Runnable {
        private String mBitmapMd5;

        /**
         * Reads the whole stream into memory in 8 KB chunks so the same bytes feed both the
         * decoder and the MD5. A URL or IO failure returns null; bytes the decoder cannot read
         * give a null Bitmap while the MD5 is still set.
         */
        public Bitmap loadFromUrl(String url) {
            try {
                InputStream input = new URL(url).openStream();
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int read;
                while ((read = input.read(chunk)) != -1) {
                    buffer.write(chunk, 0, read);
                }
                input.close();
                byte[] bytes = buffer.toByteArray();
                Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                mBitmapMd5 = AppContext.md5(new ByteArrayInputStream(bytes));
                return result;
            } catch (MalformedURLException e) {
                Logger.warnCause(TAG, e);
            } catch (IOException e) {
                Logger.warnCause(TAG, e);
            }
            return null;
        }

        /**
         * Picks the size call by API level: allocation size from 19, byte count from 12, otherwise
         * row bytes times height; for a 1920 x 1080 ARGB_8888 bitmap the last gives 7680 * 1080 =
         * 8,294,400 bytes.
         */
        public int getBitmapBytes(Bitmap bitmap) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                return bitmap.getAllocationByteCount();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                return bitmap.getByteCount();
            }
            return bitmap.getRowBytes() * bitmap.getHeight();
        }

        @Override
        public void run() {
            Bitmap bitmap = null;
            try {
                // The download is used only when there is no Uri, no local path and a non-empty
                // URL; every other case reads from the device.
                if (playerInfo.getUri() == null && TextUtils.isEmpty(playerInfo.getLocalPath())
                        && !TextUtils.isEmpty(playerInfo.getUrl())) { // web url
                    bitmap = loadFromUrl(playerInfo.getUrl());
                } else {
                    String path = playerInfo.getLocalPath();
                    // With option 1048600 TRUE the picture is decoded scaled to the screen, from
                    // the Uri on API 29 and above and from the path below that; the MD5 helpers
                    // get the Uri string or the path rather than image bytes.
                    if (Boolean.TRUE.equals(playerInfo.getOption(1048600, new Object[]{}))) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            Uri uri = playerInfo.getUri();
                            if (uri != null && uri != null) {
                                bitmap = PictureUtil.decodeUri(uri, ScreenUtil.getScreenWidth(context), ScreenUtil.getScreenHeight(context));
                                mBitmapMd5 = AppContext.md5OfUri(uri.toString());
                            }
                        } else {
                            bitmap = PictureUtil.loadBitmap(path, ScreenUtil.getScreenWidth(context), ScreenUtil.getScreenHeight(context));
                            mBitmapMd5 = AppContext.md5OfPath(path);
                        }
                    } else {
                        // Otherwise the file is decoded at full size first, and the size check
                        // below decides whether to reload it scaled.
                        mBitmapMd5 = AppContext.md5OfPath(path);
                        FileInputStream in = null;
                        try {
                            in = new FileInputStream(path);
                            bitmap = BitmapFactory.decodeStream(in);
                            if (bitmap != null) {
                                long size = getBitmapBytes(bitmap);
                                in.close();
                                Logger.info(TAG, MAX_SOURCE_BYTES + "<<<<<<<<<<<<<<<<<<<<< use source bitmap >>>>>>>>>>>>>>>>>>>>>" + size + "  " + mIsDongle);
                                // Only dongles downscale: a 10 MB file (10,485,760 > 8,388,608
                                // bytes) on a dongle is reloaded at screen size, while the same
                                // file elsewhere keeps full resolution and gets its EXIF rotation
                                // applied. The downscaled reload is not rotated here.
                                if ((new File(path)).length() > MAX_SOURCE_BYTES&&mIsDongle) {
                                    bitmap = PictureUtil.loadBitmap(path, ScreenUtil.getScreenWidth(context), ScreenUtil.getScreenHeight(context));
                                    Logger.info(TAG, "-------------------------------> zoom >>>>>>>>>>>>>>>>>>>>>" + getBitmapBytes(bitmap) / 1024 / 1024);
                                } else {
                                    int rotate = PictureUtil.getExifRotation(path);
                                    if (rotate != 0) {
                                        bitmap = PictureUtil.rotateBitmap(rotate, bitmap);
                                    }
                                }
                            }
                        } catch (OutOfMemoryError error) {
                            try {
                                Logger.info(TAG, "<<<<<<<<<<<<<<<<<<<<< out of memory zoom bitmap >>>>>>>>>>>>>>>>>>>>>");
                                try {
                                    in.close();
                                } catch (IOException e) {
                                    Logger.warnCause(TAG, e);
                                }
                                Logger.warnCause(TAG, error);
                                bitmap = PictureUtil.loadBitmap(path, ScreenUtil.getScreenWidth(context), ScreenUtil.getScreenHeight(context));
                            } catch (Exception e) {
                                Logger.warnCause(TAG, e);
                            }
                        } catch (IOException e) {
                            Logger.warnCause(TAG, e);
                        } catch (Exception e) {
                            Logger.warnCause(TAG, e);
                        } finally {
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (IOException e) {
                                    Logger.warnCause(TAG, e);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
                return;
            }
            // A missing picture reports 210000/210001 and sends nothing; the play timeout is not
            // armed on this path.
            if (bitmap == null) {
                try {
                    reportError(0, 210000, 210001);
                    return;
                } catch (Exception e) {
                    Logger.warnCause(TAG, e);
                }
            } else {
                try {
                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    // Quality 60 when option 1048600 is TRUE, 90 otherwise.
                    if (Boolean.TRUE.equals(playerInfo.getOption(1048600, new Object[]{}))) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
                    } else {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
                    }
                    byte[] data = os.toByteArray();
                    long start = System.currentTimeMillis();
                    Logger.debug(TAG, (System.currentTimeMillis() - start) + " md5 :" + mBitmapMd5);
                    if (bitmap != null) {
                        // The Bitmap is recycled once its JPEG bytes are in data; nothing below
                        // reads it.
                        bitmap.recycle();
                    }
                    // skip() may set mStopped while decoding runs; checking after the decode and
                    // compress steps drops a picture whose session has been stopped.
                    if (mStopped) {
                        return;
                    }
                    sendPhoto(data);
                } catch (Exception e) {
                    Logger.warnCause(TAG, e);
                }
            }
        }

        /**
         * Arms the 3 s timeout before anything else, so an early return or an unanswered request
         * ends in reportError unless a 200 answer posts the start notice. Header and JPEG body go
         * in one send with Content-Length equal to the body size.
         */
        private void sendPhoto(byte[] data) {
            postPlayTimeout();
            if (data == null || mCommandSender == null) {
                return;
            }
            // A set override is replaced by buildAuthHeader's result from the stored challenge
            // fields, and the field keeps that result until pause() reads option 65542 again.
            if (!TextUtils.isEmpty(mSessionIdOverride)) {
                mSessionIdOverride = AppContext.buildAuthHeader(mAuthRealm, mAuthRealm, mAuthNonce, mSessionIdOverride, mAuthMethod, mAuthUri);
            } else {
                mSessionIdOverride = null;
            }
            byte[] header = new RequestBuilder2()
                    .pictureRequest()
                    .setUserAgent("MediaControl/1.0")
                    .setContentLength(data.length + "")
                    .setContentLocation(mSessionIdOverride)
                    .setBitmapMd5(mBitmapMd5)
                    .withDeviceFlag()
                    .setDeviceModel(Build.MANUFACTURER + " " + Build.MODEL)
                    .setSessionId(mSessionId)
                    .setUrlId(SessionManager.getInstance().getToken())
                    .setAlias(SessionManager.getInstance().alias)
                    .setHid(SessionManager.getInstance().getHid())
                    .setUid(SessionManager.getInstance().getUid())
                    .setUuid(uuid)
                    .buildBytes(true);
            mCommandSender.send(new DataCallback() {
                @Override
                public void onData(String response) {
                    Logger.info(TAG, "---picture result --> " + response);
                    // Only 200 cancels the timeout here, through postPlayingState; after a 401 the
                    // challenge is stored and the listener told, and the timeout still fires 3 s
                    // after the send.
                    if (response.contains("200")) {
                        postPlayingState();
                    } else if (response.contains("401")) {
                        if (listener != null) {
                            // the last header line carries the realm and nonce of the challenge
                            String[] info = response.split("\r\n");
                            if (info != null && info.length > 0) {
                                String vale = info[info.length - 1];
                                if (!TextUtils.isEmpty(vale)) {
                                    try {
                                        int equalsIndex = vale.indexOf("=");
                                        int commaIndex = vale.indexOf(",");
                                        String realm = vale.substring(equalsIndex + 1, commaIndex - 1).replace("\"", "");
                                        String nonce = vale.substring(commaIndex + 1);
                                        nonce = nonce.substring(nonce.indexOf("=") + 1).replace("\"", "");
                                        mAuthRealm = realm;
                                        mAuthNonce = nonce;
                                        // The challenge is recorded with PUT and /photo for the
                                        // next sendPhoto call.
                                        mAuthMethod = "PUT";
                                        mAuthUri = "/photo";
                                        Logger.debug(TAG, "author  :  " + vale);
                                    } catch (Exception e) {
                                        Logger.warnCause(TAG, e);
                                    }
                                }
                            }
                            listener.onBufferUpdate(210010, 211026);
                        }
                    }
                }
            }, header, data);
        }
    }

    /**
     * Cancels the duration poll and sends the resumeRequest message with mUserAgent. A 200 answer
     * clears mIsPlaying and posts the 500 ms notice that calls onComplete; other answers report
     * error 2 with 210020/210012. The poll is not rescheduled here.
     */
    @Override
    public void start() {
        if (mCommandSender == null) {
            return;
        }
        mHandler.removeMessages(MSG_GET_DURATION);
        byte[] body = new RequestBuilder2()
                .resumeRequest()
                .setContentLength("0")
                .setUserAgent(mUserAgent)
                .setUuid(uuid)
                .buildBytes(true);
        mCommandSender.send(new DataCallback() {
            @Override
            public void onData(String response) {
                if (response.contains("200")) {
                    mIsPlaying = false;
                    postPauseNotify();
                } else {
                    reportError(2, 210020, 210012);
                }
                Logger.debug(TAG, "result-->" + response);
            }
        }, body);
    }

    /**
     * Sends the playRequest message only while mIsPlaying is false, so during playback it does
     * nothing. A 200 answer marks playback running and posts the start notice; every answer
     * reschedules the poll, and failures report 210040.
     */
    @Override
    public void stop() {
        if (mCommandSender == null || mIsPlaying) {
            return;
        }
        byte[] body = new RequestBuilder2()
                .playRequest()
                .setContentLength("0")
                .setUserAgent(mUserAgent)
                .setUuid(uuid)
                .buildBytes(true);
        mCommandSender.send(new DataCallback() {
            @Override
            public void onData(String response) {
                if (response.contains("200")) {
                    mIsPlaying = true;
                    postPlayingState();
                } else {
                    reportError(2, 210040, 210012);
                }
                Logger.debug(TAG, "result-->" + response);
                scheduleDurationQuery();
            }
        }, body);
    }

    /**
     * Debounced: each call removes the pending seek and poll and posts MSG_SEEK 300 ms later with
     * the value in arg1, so calls with 30 then 40 within 300 ms send only 40, formatted into the
     * seekRequest template.
     */
    @Override
    public void setVolume(int volume) {
        if (mCommandSender == null) {
            return;
        }
        mHandler.removeMessages(MSG_GET_DURATION);
        mHandler.removeMessages(MSG_SEEK);
        Message msg = Message.obtain(null, MSG_SEEK, volume, 0);
        mHandler.sendMessageDelayed(msg, 300);
    }

    /**
     * Formats speed into the speedRequest template, which carries the fixed APP_UUID and a rate of
     * 1 instead of the session uuid, and sends it over mControlSender when set, otherwise
     * mCommandSender.
     */
    @Override
    public void setSpeed(int speed) {
        if (mCommandSender == null) {
            return;
        }
        String speedStr = new RequestBuilder2()
                .speedRequest()
                .setUserAgent("HappyCast3,1")
                .setUuid(APP_UUID)
                .setRate("1")
                .setContentLength("0")
                .buildString(true);
        if (mControlSender != null) {
            mControlSender.send(mVolumeCallback, String.format(speedStr, speed + "").getBytes());
        } else {
            mCommandSender.send(mVolumeCallback, String.format(speedStr, speed + "").getBytes());
        }
    }

    /**
     * Uses the session uuid and the same routing as setSpeed: mControlSender when set, otherwise
     * mCommandSender.
     */
    @Override
    public void next() {
        if (mCommandSender == null) {
            return;
        }
        byte[] body = new RequestBuilder2()
                .nextRequest()
                .setUserAgent("HappyCast3,1")
                .setContentLength("0")
                .setUuid(uuid)
                .buildBytes(true);
        if (mControlSender != null) {
            mControlSender.send(mVolumeCallback, body);
        } else {
            mCommandSender.send(mVolumeCallback, body);
        }
    }

    /**
     * Same routing and uuid as next(), with the previousRequest message.
     */
    @Override
    public void previous() {
        if (mCommandSender == null) {
            return;
        }
        byte[] body = new RequestBuilder2()
                .previousRequest()
                .setUserAgent("HappyCast3,1")
                .setContentLength("0")
                .setUuid(uuid)
                .buildBytes(true);
        if (mControlSender != null) {
            mControlSender.send(mVolumeCallback, body);
        } else {
            mCommandSender.send(mVolumeCallback, body);
        }
    }

    /**
     * An active mirror is only cancelled, with tearDown following at once when release() asked for
     * it. Otherwise picture work is stopped, polling cancelled and the stop request sent; its
     * answer calls onError and, when releasing, tearDown. If mCommandSender is already null, this
     * route never reaches tearDown.
     */
    @Override
    public void skip() {
        if (mirroring) {
            cancelPlayback();
            if (mIsReleasing) {
                tearDown();
            }
            return;
        }
        // Set before the executor is shut down so a PhotoLoader already past decoding sees it and
        // skips sendPhoto.
        mStopped = true;
        if (mExecutor != null) {
            try {
                mExecutor.getQueue().clear();
                mExecutor.shutdownNow();
                mTaskQueue.clear();
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        }
        mIsPlaying = false;
        Logger.debug(TAG, "stop00---");
        if (mCommandSender != null) {
            try {
                if (mHandler != null) {
                    mHandler.removeMessages(MSG_GET_DURATION);
                }
                byte[] body = new RequestBuilder2().stopRequest()
                        .setContentLength("0")
                        .setUserAgent("MediaControl/1.0")
                        .setUuid(uuid)
                        .buildBytes(true);
                mCommandSender.send(new DataCallback() {
                    @Override
                    public void onData(String response) {
                        try {
                            Logger.debug(TAG, "stop result-->" + response);
                            if (listener != null) {
                                listener.onError();
                            }
                            if (mIsReleasing) {
                                tearDown();
                            }
                        } catch (Exception e) {
                            Logger.warnCause(TAG, e);
                        }
                    }
                }, body);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        }
    }

    /**
     * Accepts only code 1048612 whose first argument is a ControlEventBean; other codes and
     * argument types are ignored.
     */
    @Override
    public void control(int what, Object... objects) {
        if (what == 1048612 && objects != null) {
            if (objects[0] instanceof ControlEventBean) {
                sendControlEvent((ControlEventBean) objects[0]);
            }
        }
    }

    /**
     * Works only in mode 103. The bean's eight integer fields and the session uuid go into an XML
     * plist body; the inputRequest header gets that body's byte length, and both are joined so
     * they leave in a single send. The answer is only logged.
     */
    public void sendControlEvent(ControlEventBean bean) {
        if (bean == null || mPlayMode != 103) {
            return;
        }
        String bodyText = new PlistBuilder()
                .putInt("control-type", bean.getControlType())
                .putInt("real-width", bean.getRealWidth())
                .putInt("real-height", bean.getRealHeight())
                .putInt("display-width", bean.getDisplayWidth())
                .putInt("display-height", bean.getDisplayHeight())
                .putInt("position-x", bean.getPositionX())
                .putInt("position-y", bean.getPositionY())
                .putInt("angle", bean.getAngle())
                .putString("uuid", uuid)
                .toXml();
        byte[] bodyRaw = bodyText.getBytes();

        String infoStr = new RequestBuilder2()
                .inputRequest()
                .setContentLength(bodyRaw.length + "")
                .setUserAgent(mUserAgent)
                .setUuid(uuid)
                .buildString(true);
        byte[] infoRaw = infoStr.getBytes();

        if (mCommandSender != null) {
            // Header bytes first, then body: a 120-byte header and 400-byte body make a 520-byte
            // array with the body starting at offset 120.
            byte[] result = new byte[infoRaw.length + bodyRaw.length];
            System.arraycopy(infoRaw, 0, result, 0, infoRaw.length);
            System.arraycopy(bodyRaw, 0, result, infoRaw.length, bodyRaw.length);
            mCommandSender.send(new DataCallback() {
                @Override
                public void onData(String response) {
                    Logger.debug(TAG, "result-->" + response);
                }
            }, result);
        }
    }

    /**
     * Calls super.release() first. When DeviceUtil.shouldStopOnRelease() is true, mIsReleasing
     * makes skip() defer tearDown until the stop answer arrives or the mirror is cancelled;
     * otherwise tearDown runs at once without a stop request.
     */
    @Override
    public synchronized void release() {
        super.release();
        if (DeviceUtil.shouldStopOnRelease()) {
            mIsReleasing = true;
            skip();
        } else {
            tearDown();
        }

    }

    /**
     * Removes every pending message and drops the handler, so scheduleDurationQuery and the post
     * helpers do nothing afterwards. The command sender, receiver and control sender are
     * disconnected and set to null, which makes the public commands return early; the screenshot
     * sender is disconnected but kept.
     */
    public void tearDown() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mCommandSender != null) {
            mCommandSender.disconnect();
        }
        mCommandSender = null;
        mIsPlaying = false;
        if (mSession != null) {
            mSession.stop();
            mSession = null;
        }
        if (mControlSender != null) {
            mControlSender.disconnect();
            mControlSender = null;
        }
        if (mScreenshotSender != null) {
            mScreenshotSender.disconnect();
        }
    }

    /**
     * Removing before sending keeps at most one query pending, so repeated calls never stack
     * polls. After tearDown the handler is null and this does nothing.
     */
    synchronized void scheduleDurationQuery() {
        if (mHandler != null) {
            Logger.debug(TAG, "get duration -->" + mIsPlaying);
            try {
                mHandler.removeMessages(MSG_GET_DURATION);
                // DURATION_POLL_MS is 1000, so while playing the device is asked for its time
                // about once a second.
                mHandler.sendEmptyMessageDelayed(MSG_GET_DURATION, DURATION_POLL_MS);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        }
    }

    private static final int DURATION_POLL_MS = 1000;
    /**
     * Value of option 65542, sent as Content-Location in play and photo headers and given to
     * startMirror in mode 2; sendPlayCommand and sendPhoto overwrite it with their rewritten
     * forms.
     */
    private String mSessionIdOverride;
    /**
     * Set by skip() and cleared by pause(); PhotoLoader checks it before uploading.
     */
    private boolean mStopped;
    /**
     * Set only by release() on the stop-first path; it makes skip() end in tearDown.
     */
    private boolean mIsReleasing;

    /**
     * Clears the mirroring flag, then calls onStart() on the mirror manager loaded in setup();
     * stopPlayback and skip call it before another session takes over.
     */
    private void cancelPlayback() {
        mirroring = false;
        if (mirror != null) {
            mirror.onStart();
        }
    }
}
