package presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.hpplay.common.asyncmanager.O0000Oo;
import com.hpplay.common.asyncmanager.O0000Oo0;
import com.hpplay.sdk.source.client.O0000OOo;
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

    private boolean supportsPic;

    private boolean supportsAudio;

    private static final int DEFAULT_POSITION = 0;

    private static final int TIMEOUT_SECONDS = 120;
    private PublicCastClient pushClient;

    private String pushPath = "/PushUrl";
    private String pushUrl = ApiUrls2.gslbHost + pushPath;

    private int duration = 0;
    private int period = 0;
    private static final int STATE_PLAYING = 1;

    public static final String KEY_SUPPORT_PIC = "key_support_pic";
    public static final String KEY_SUPPORT_AUDIO = "key_support_audio";


    @Override
    public void setup(Context context, com.hpplay.sdk.source.browse.b.b browerInfo, LelinkServiceInfo serviceInfo) {
        super.setup(context, browerInfo, serviceInfo);
        PublicCastClient.init(mContext);
        pushClient = PublicCastClient.getInstance();
        pushClient.registerControlListener(stateListener);
        supportsPic = PreferenceStore.getInstance().getBoolean(KEY_SUPPORT_PIC, false);
        supportsAudio = PreferenceStore.getInstance().getBoolean(KEY_SUPPORT_AUDIO, false);
        PublicCastClient.getInstance().registerPushListener(resultListener);
    }

    @Override
    public void setListener(com.hpplay.sdk.source.api.O0000Oo listener) {
        this.listener = listener;
    }

    @Override
    public void pause() {
        if (playerInfo != null && ((playerInfo.O0000OoO() == 101 && !supportsAudio) || (playerInfo
                .O0000OoO() == 103 && !supportsPic))) {
            reportError(0, 210000, 210003);
            return;
        }
        if (playerInfo.O0000OoO() == 2) {
            startMirror("");
            return;
        }
        String url;
        try {
            url = URLEncoder.encode(playerInfo.O0000OOo(), "utf-8");
        } catch (Exception e) {
            LeLog.w(LOG_TAG, e);
            return;
        }
        LeLog.d(LOG_TAG, "im player start URL-->" + url);
        pushClient.registerControlListener(stateListener);


        String meta = buildMetaJson();

        pushClient.sendPushUrl(pushUrl, url, uuid, playerInfo.O0000Oo(), playerInfo.O0000OoO(),
                meta, new O0000Oo() {
                    @Override
                    public void O000000o(O0000Oo0 parameter) {
                        String result = parameter.O00000Oo.O00000Oo;
                        LeLog.d(LOG_TAG, "start push result -->" + result);
                        if (!TextUtils.equals(result, "200")) {
                            reportStatus(4);
                        } else {
                            reportError(0, 210000, 210004);
                        }
                    }
                });
    }


    private String buildMetaJson() {
        JSONArray minfos = new JSONArray();
        if (!TextUtils.isEmpty(playerInfo.O0000o0()) || -1 !=
                playerInfo.O0000o0O()) {
            PlayerInfoBean info = playerInfo.O0000o();
            info.O00000o(playerInfo.O0000o0());
            info.O00000Oo(1);
            info.O00000Oo(uuid);
            info.O000000o(playerInfo.O0000o0O());
            info.O00000o0(SessionManager.getInstance().getToken());
            if (callback != null) {
                minfos.put(callback.O00000Oo(1, info.O0000OOo().toString(), uuid, true));
            }
        }

        if (playerInfo.O0000o00() != null) {
            MediaAssetBean info = playerInfo.O0000o00();
            info.O00000Oo(SessionManager.getInstance().getToken());
            if (callback != null) {
                minfos.put(callback.O00000Oo(2, info.O0000OOo().toString(), uuid, true));
            }
        }
        if (minfos.length() > 0) {
            String meta = minfos.toString();
            try {
                meta = URLEncoder.encode(meta, "utf-8");
                meta = XorUtil.xorCrypt(meta, SessionManager.getInstance().deviceUuid);
            } catch (UnsupportedEncodingException e) {
                LeLog.w(LOG_TAG, e);
                meta = null;
            }
            return meta;
        }
        return null;
    }

    @Override
    public void start() {
        pushClient.sendSeek(pushUrl, 2, DEFAULT_POSITION, uuid, new O0000Oo() {
            @Override
            public void O000000o(O0000Oo0 parameter) {
                String result = parameter.O00000Oo.O00000Oo;
                if (TextUtils.equals(result, "200")) {
                    reportError(2, 210020, 210012);
                }
                LeLog.d(LOG_TAG, "push result -->" + result);
            }
        });

    }

    @Override
    public void stop() {
        pushClient.sendSeek(pushUrl, 1, DEFAULT_POSITION, uuid, new O0000Oo() {
            @Override
            public void O000000o(O0000Oo0 parameter) {
                String result = parameter.O00000Oo.O00000Oo;
                if (!TextUtils.equals(result, "200")) {
                    if (listener != null)
                        listener.O00000Oo();
                } else {
                    reportError(2, 210040, 210012);
                }
                LeLog.d(LOG_TAG, "push result -->" + result);

            }
        });
    }

    @Override
    public void control(int action, Object... args) {
    }

    @Override
    public void setVolume(int pos) {
        pushClient.sendSeek(pushUrl, 4, pos, uuid, pushListener);
    }

    @Override
    public void setSpeed(int speed) {
        pushClient.sendSeek(pushUrl, 5, speed, uuid, pushListener);
    }

    @Override
    public void next() {
        pushClient.sendSeek(pushUrl, 6, DEFAULT_POSITION, uuid, pushListener);

    }

    @Override
    public void previous() {
        pushClient.sendSeek(pushUrl, 7, DEFAULT_POSITION, uuid, pushListener);
    }

    @Override
    public void skip() {
        if (mirroring) {
            stopHeartbeat();
        }
        int pos = DEFAULT_POSITION;
        pushClient.sendSeek(pushUrl, 3, pos, uuid, new O0000Oo() {
            @Override
            public void O000000o(O0000Oo0 parameter) {
                String result = parameter.O00000Oo.O00000Oo;
                if (!TextUtils.equals(result, "200")) {
                    if (listener != null)
                        listener.O00000oO();
                } else {
                    reportError(2, 210030, 210012);
                }
                LeLog.d(LOG_TAG, "push result -->" + result);
            }
        });
    }

    public void stopHeartbeat() {
        mirroring = false;
        if (mirror != null) {
            mirror.O000000o();
        }
    }

    @Override
    public void release() {
        LeLog.d("inconnect", "realse");
    }


    /**
     * 设备通知接口
     */
    O0000OOo stateListener = new O0000OOo() {
        @Override
        public void O000000o(long time, String info) {
            super.O000000o(time, info);
            LeLog.d(LOG_TAG, "play state" + info);
            try {
                JSONObject json = new JSONObject(info);
                String cabackSid = json.getString("sid");
                int state = json.getInt("st");
                int std = -1;
                try {
                    std = json.getInt("std");
                } catch (Exception e) {
                    LeLog.w(LOG_TAG, e);
                }
                LeLog.d(LOG_TAG, "state  " + state + "  cabackSid " + cabackSid + "  sid " + uuid);
                switch (state) {
                    case 0:
                        try {
                            duration = Integer.valueOf(json.getString("duration"));
                            period = Integer.valueOf(json.getString("period"));
                            if (listener != null)
                                listener.O000000o(duration, period);
                        } catch (Exception e) {
                            LeLog.w(LOG_TAG, e);
                        }
                        break;
                    case 1:
                        if (listener != null)
                            listener.O00000Oo();
                        break;
                    case 2:
                        if (listener != null)
                            listener.O00000o0();
                        break;
                    case 3:
                        if (listener != null) {
                            if (std == 0) {
                                listener.O00000o();
                            } else if (std == 1) {
                                listener.O00000oO();
                            } else {
                                if (duration - period < 5 && duration > 0)
                                    listener.O00000o();
                                else
                                    listener.O00000oO();
                            }
                        }
                        break;
                    case 4:
                        reportError(0, 210010, 210011);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                LeLog.w(LOG_TAG, e);
            }
        }
    };

    private O0000OOo resultListener = new O0000OOo() {
        @Override
        public void O000000o(long time, String info) {
            super.O000000o(time, info);
            try {
                JSONObject json = new JSONObject(info);
                String content = json.getString("pc");
                content = XorUtil.xorDecrypt(content, SessionManager.getInstance().deviceUuid);

                try {
                    // the decoded text is not used; the decrypted content is passed on as it is
                    URLDecoder.decode(content, "utf-8");
                    LeLog.d(LOG_TAG, "result: " + content);
                    if (callback != null) {
                        callback.O000000o(content);
                    }
                } catch (UnsupportedEncodingException e) {
                    LeLog.w(LOG_TAG, e);
                }


            } catch (Exception e) {
                LeLog.w(LOG_TAG, e);
            }
        }
    };

    O0000Oo pushListener = new O0000Oo() {
        @Override
        public void O000000o(O0000Oo0 parameter) {
            String result = parameter.O00000Oo.O00000Oo;
            if (TextUtils.equals(result, "200")) {
            }
            LeLog.d(LOG_TAG, "push result -->" + result);
        }
    };

}
