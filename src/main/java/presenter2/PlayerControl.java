/*
 * Drives a remote receiver over HTTP through the PublicCastClient singleton, sending every command
 * to the "/PushUrl" path on ReportUrls.gslbHost. setup must run before any other call: it
 * initializes the client, registers stateListener for playback state messages and resultListener
 * for encrypted result payloads, and loads the picture and audio support flags from
 * PreferenceStore. pause pushes the URL-encoded media URL together with an encrypted metadata blob
 * from buildMetaJson. The other commands send a numeric action code with uuid through
 * remoteControl. stateListener turns incoming state numbers into PlayerCallback calls, and the
 * duration and period it stores on state 0 decide how state 3 is reported.
 */
package presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.hpplay.common.asyncmanager.HttpCallback;
import com.hpplay.common.asyncmanager.HttpParameter;
import com.hpplay.sdk.source.api.PlayerCallback;
import com.hpplay.sdk.source.client.MessageListener;
import com.hpplay.sdk.source.bean.MediaAssetBean;
import com.hpplay.sdk.source.bean.PlayerInfoBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayerControl extends BasePlayerControl {
    private static final String LOG_TAG = "IMPlayerControl";

    /**
     * Loaded in setup from KEY_SUPPORT_PIC, defaulting to false; while false, pause refuses
     * content of type 103.
     */
    private boolean supportsPic;

    /**
     * Loaded in setup from KEY_SUPPORT_AUDIO, defaulting to false; while false, pause refuses
     * content of type 101.
     */
    private boolean supportsAudio;

    private static final int DEFAULT_POSITION = 0;

    private static final int TIMEOUT_SECONDS = 120;
    /**
     * Assigned only in setup, and every command method dereferences it, so those methods need
     * setup to have run first.
     */
    private PublicCastClient pushClient;

    private String pushPath = "/PushUrl";
    /**
     * Built once when the instance is created, so a later change to ReportUrls.gslbHost does not
     * reach this instance.
     */
    private String pushUrl = ReportUrls.gslbHost + pushPath;

    /**
     * duration and period hold the last values from a state-0 message; state 3 without an std
     * field compares them to choose between stop and error.
     */
    private int duration = 0;
    private int period = 0;
    private static final int STATE_PLAYING = 1;

    public static final String KEY_SUPPORT_PIC = "key_support_pic";
    public static final String KEY_SUPPORT_AUDIO = "key_support_audio";


    @Override
    public void setup(Context context, com.hpplay.sdk.source.browse.model.BrowserInfo browerInfo, LelinkServiceInfo serviceInfo) {
        super.setup(context, browerInfo, serviceInfo);
        // init must come before getInstance so the singleton exists when it is fetched.
        PublicCastClient.init(context);
        pushClient = PublicCastClient.getInstance();
        pushClient.registerControlListener(stateListener);
        supportsPic = PreferenceStore.getInstance().getBoolean(KEY_SUPPORT_PIC, false);
        supportsAudio = PreferenceStore.getInstance().getBoolean(KEY_SUPPORT_AUDIO, false);
        PublicCastClient.getInstance().registerPushListener(resultListener);
    }

    @Override
    public void setListener(PlayerCallback listener) {
        this.listener = listener;
    }

    @Override
    public void pause() {
        // Refused content gets error 210003 under 210000, and nothing is sent to the receiver.
        if (playerInfo != null && ((playerInfo.getType() == 101 && !supportsAudio) || (playerInfo
                .getType() == 103 && !supportsPic))) {
            reportError(0, 210000, 210003);
            return;
        }
        // Type 2 skips the push entirely and hands over to startMirror with an empty string.
        if (playerInfo.getType() == 2) {
            startMirror("");
            return;
        }
        String url;
        // The media URL travels as a request parameter, so it is percent-encoded first; if
        // encoding throws, the method returns after logging and reports no error.
        try {
            url = URLEncoder.encode(playerInfo.getUrl(), "utf-8");
        } catch (Exception e) {
            Logger.w(LOG_TAG, e);
            return;
        }
        Logger.d(LOG_TAG, "im player start URL-->" + url);
        pushClient.registerControlListener(stateListener);


        // Null when there is no info or fling packet to attach, or when encoding failed.
        String meta = buildMetaJson();

        pushClient.push(pushUrl, url, uuid, playerInfo.getStartPosition(), playerInfo.getType(),
                meta, new HttpCallback() {
                    @Override
                    public void onResult(HttpParameter parameter) {
                        String result = parameter.result.body;
                        Logger.d(LOG_TAG, "start push result -->" + result);
                        // Only a body of exactly "200" counts as success and is reported as status
                        // 4; any other body, including null, reports error 210004.
                        if (TextUtils.equals(result, "200")) {
                            reportStatus(4);
                        } else {
                            reportError(0, 210000, 210004);
                        }
                    }
                });
    }


    /**
     * Collects up to two packets built by callback.buildPacket: kind 1 for the player info bean
     * and kind 2 for the fling media asset, each stamped with the session token. The JSON array
     * text is URL-encoded and then XOR-encrypted with deviceUuid. For example, with only fling
     * info set, the array holds one kind-2 packet and the encrypted string is returned. Returns
     * null when the array is empty or encoding fails.
     */
    private String buildMetaJson() {
        JSONArray minfos = new JSONArray();
        // The OR means that an info type other than -1 is enough to add the packet even when the
        // content is empty.
        if (!TextUtils.isEmpty(playerInfo.getInfoContent()) || -1 !=
                playerInfo.getInfoType()) {
            PlayerInfoBean info = playerInfo.getPlayerInfoBean();
            info.setContent(playerInfo.getInfoContent());
            info.setMode(1);
            info.setUuid(uuid);
            info.setType(playerInfo.getInfoType());
            info.setToken(SessionManager.getInstance().getToken());
            // Packets are added only when callback is set, so with callback null the array stays
            // empty and the method returns null.
            if (callback != null) {
                minfos.put(callback.buildPacket(1, info.toJson().toString(), uuid, true));
            }
        }

        if (playerInfo.getFlingInfo() != null) {
            MediaAssetBean info = playerInfo.getFlingInfo();
            info.setToken(SessionManager.getInstance().getToken());
            if (callback != null) {
                minfos.put(callback.buildPacket(2, info.toJson().toString(), uuid, true));
            }
        }
        if (minfos.length() > 0) {
            String meta = minfos.toString();
            try {
                // URL-encoding comes before the XOR step; resultListener applies xorDecrypt with
                // the same deviceUuid key to payloads coming back.
                meta = URLEncoder.encode(meta, "utf-8");
                meta = XorUtil.xorCrypt(meta, SessionManager.getInstance().deviceUuid);
            } catch (UnsupportedEncodingException e) {
                Logger.w(LOG_TAG, e);
                meta = null;
            }
            return meta;
        }
        return null;
    }

    @Override
    public void start() {
        // Sends action 2 at position 0. A "200" body triggers reportError(2, 210020, 210012); any
        // other body is only logged.
        pushClient.remoteControl(pushUrl, 2, DEFAULT_POSITION, uuid, new HttpCallback() {
            @Override
            public void onResult(HttpParameter parameter) {
                String result = parameter.result.body;
                if (TextUtils.equals(result, "200")) {
                    reportError(2, 210020, 210012);
                }
                Logger.d(LOG_TAG, "push result -->" + result);
            }
        });

    }

    @Override
    public void stop() {
        // Sends action 1. A body other than "200" calls listener.onPause, while "200" reports
        // error 210040.
        pushClient.remoteControl(pushUrl, 1, DEFAULT_POSITION, uuid, new HttpCallback() {
            @Override
            public void onResult(HttpParameter parameter) {
                String result = parameter.result.body;
                if (!TextUtils.equals(result, "200")) {
                    if (listener != null)
                        listener.onPause();
                } else {
                    reportError(2, 210040, 210012);
                }
                Logger.d(LOG_TAG, "push result -->" + result);

            }
        });
    }

    /**
     * Every action is ignored.
     */
    @Override
    public void control(int action, Object... args) {
    }

    @Override
    public void setVolume(int pos) {
        // The volume travels in the position argument with action 4; the result is only logged
        // through pushListener.
        pushClient.remoteControl(pushUrl, 4, pos, uuid, pushListener);
    }

    @Override
    public void setSpeed(int speed) {
        // The speed travels in the position argument with action 5.
        pushClient.remoteControl(pushUrl, 5, speed, uuid, pushListener);
    }

    @Override
    public void next() {
        // Action 6, with the result handled only by pushListener.
        pushClient.remoteControl(pushUrl, 6, DEFAULT_POSITION, uuid, pushListener);

    }

    @Override
    public void previous() {
        // Action 7, with the result handled only by pushListener.
        pushClient.remoteControl(pushUrl, 7, DEFAULT_POSITION, uuid, pushListener);
    }

    @Override
    public void skip() {
        // Mirroring is cleared through stopHeartbeat before the action-3 request is sent.
        if (mirroring) {
            stopHeartbeat();
        }
        int pos = DEFAULT_POSITION;
        // A body other than "200" calls listener.onError, while "200" reports error 210030.
        pushClient.remoteControl(pushUrl, 3, pos, uuid, new HttpCallback() {
            @Override
            public void onResult(HttpParameter parameter) {
                String result = parameter.result.body;
                if (!TextUtils.equals(result, "200")) {
                    if (listener != null)
                        listener.onError();
                } else {
                    reportError(2, 210030, 210012);
                }
                Logger.d(LOG_TAG, "push result -->" + result);
            }
        });
    }

    /**
     * Clears mirroring and calls mirror.onStart when a mirror is set.
     */
    public void stopHeartbeat() {
        mirroring = false;
        if (mirror != null) {
            mirror.onStart();
        }
    }

    @Override
    public void release() {
        // Only logs; the listeners registered in setup stay registered.
        Logger.d("inconnect", "realse");
    }


    /**
     * 设备通知接口
     */
    MessageListener stateListener = new MessageListener() {
        // Expects JSON with string "sid", int "st" and an optional int "std"; any parse failure is
        // logged and the message is dropped.
        @Override
        public void onMessage(long time, String info) {
            super.onMessage(time, info);
            Logger.d(LOG_TAG, "play state" + info);
            try {
                JSONObject json = new JSONObject(info);
                // The sid is only logged and is not compared with uuid, so every message is
                // handled whatever session it names.
                String cabackSid = json.getString("sid");
                int state = json.getInt("st");
                // Stays -1 when "std" is absent, which sends state 3 to the duration heuristic
                // below.
                int std = -1;
                try {
                    std = json.getInt("std");
                } catch (Exception e) {
                    Logger.w(LOG_TAG, e);
                }
                Logger.d(LOG_TAG, "state  " + state + "  cabackSid " + cabackSid + "  sid " + uuid);
                switch (state) {
                    case 0:
                        try {
                            // Both values arrive as strings; if parsing fails, onTimeUpdate is
                            // skipped, although duration may already have been updated.
                            duration = Integer.valueOf(json.getString("duration"));
                            period = Integer.valueOf(json.getString("period"));
                            if (listener != null)
                                listener.onTimeUpdate(duration, period);
                        } catch (Exception e) {
                            Logger.w(LOG_TAG, e);
                        }
                        break;
                    case 1:
                        if (listener != null)
                            listener.onPause();
                        break;
                    case 2:
                        if (listener != null)
                            listener.onComplete();
                        break;
                    case 3:
                        if (listener != null) {
                            // std 0 means stop and std 1 means error. Otherwise the last time
                            // update decides: with duration 300 and period 297 the gap is 3 (< 5),
                            // so onStop is called; with period 200 the gap is 100, so onError is
                            // called.
                            if (std == 0) {
                                listener.onStop();
                            } else if (std == 1) {
                                listener.onError();
                            } else {
                                if (duration - period < 5 && duration > 0)
                                    listener.onStop();
                                else
                                    listener.onError();
                            }
                        }
                        break;
                    case 4:
                        // Reported as an error even when no listener is set.
                        reportError(0, 210010, 210011);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                Logger.w(LOG_TAG, e);
            }
        }
    };

    /**
     * Reads the "pc" field, XOR-decrypts it with deviceUuid and hands the decrypted string to
     * callback.handleMessage when a callback is set.
     */
    private MessageListener resultListener = new MessageListener() {
        @Override
        public void onMessage(long time, String info) {
            super.onMessage(time, info);
            try {
                JSONObject json = new JSONObject(info);
                String content = json.getString("pc");
                content = XorUtil.xorDecrypt(content, SessionManager.getInstance().deviceUuid);

                try {
                    // the decoded text is not used; the decrypted content is passed on as it is
                    URLDecoder.decode(content, "utf-8");
                    Logger.d(LOG_TAG, "result: " + content);
                    if (callback != null) {
                        callback.handleMessage(content);
                    }
                } catch (UnsupportedEncodingException e) {
                    Logger.w(LOG_TAG, e);
                }


            } catch (Exception e) {
                Logger.w(LOG_TAG, e);
            }
        }
    };

    /**
     * Shared by setVolume, setSpeed, next and previous; it only logs the body.
     */
    HttpCallback pushListener = new HttpCallback() {
        @Override
        public void onResult(HttpParameter parameter) {
            String result = parameter.result.body;
            if (TextUtils.equals(result, "200")) {
            }
            Logger.d(LOG_TAG, "push result -->" + result);
        }
    };

}
