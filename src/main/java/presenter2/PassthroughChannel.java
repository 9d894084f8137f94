/*
 * Sends typed messages to a remote receiver and parses the messages it sends back, over either a
 * direct socket link or an HTTP relay. connect and connectWithCallback open a ProtocolSender link
 * and a ProtocolReceiver handshake session in unencrypted socket mode; onConnected switches to
 * relay mode and drops both. sendWithListener turns a key and its arguments into a JSON body.
 * buildMessage wraps that body with a description header between the open and close marks, then
 * plist-frames it for the socket or XOR-encodes it for the relay, and sendRaw delivers it. Replies
 * come through the handshake session, are unwrapped by handleReply and split by handleMessage
 * before reaching resultListener.
 */
package presenter2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.dd.plist.PropertyListParser;
import com.hpplay.common.asyncmanager.HttpCallback;
import com.hpplay.common.asyncmanager.HttpParameter;
import com.hpplay.common.asyncmanager.TaskManager;
import com.hpplay.sdk.source.api.ConnectListener;
import com.hpplay.sdk.source.api.IndexedCallback;
import com.hpplay.sdk.source.bean.ConnectInfoBean;
import com.hpplay.sdk.source.bean.DanmakuBean;
import com.hpplay.sdk.source.bean.DanmakuPropertyBean;
import com.hpplay.sdk.source.bean.DescriptionBean;
import com.hpplay.sdk.source.bean.ErrorBean;
import com.hpplay.sdk.source.bean.MediaAssetBean;
import com.hpplay.sdk.source.bean.PlayerInfoBean;
import com.hpplay.sdk.source.bean.StaffBean;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 透传通道
 */
public class PassthroughChannel {
    private static String TAG = "LelinkPassthroughChannel";

    /**
     * Handler type bits written into outgoing headers; newRequestBean uses only TYPE_SDK and
     * TYPE_APP.
     */
    private static final int TYPE_UNSUPPORTED = -1;
    private static final int TYPE_APP = 0x01;
    private static final int TYPE_SDK = 0x02;
    private static final int TYPE_DEVICE = 0x04;

    /**
     * Delimiters around both the header and the body segment of every packet; the REGEX forms
     * escape the brackets for String.split.
     */
    private static final String OPEN_MARK = "L[[[[[";
    private static final String CLOSE_MARK = "]]]]]L";
    private static final String OPEN_MARK_REGEX = "L\\[\\[\\[\\[\\[";
    private static final String CLOSE_MARK_REGEX = "\\]\\]\\]\\]\\]L";

    private ProtocolSender socketClient;
    private ProtocolReceiver session;
    private String remoteUid;
    private String remoteId;

    private IndexedCallback resultListener;
    private Context context;
    private static PassthroughChannel instance;
    /**
     * Selects the transport. It is false after connect, for plist framing over the socket, and
     * true after onConnected, for the XOR-encoded HTTP relay. buildMessage and sendRaw both read
     * it, so it must not change between them for one message.
     */
    private boolean encrypted;
    private static final int MANIFEST_VERSION = 1;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Gates sendWithListener. It is set by a successful connect result or by onConnected, and
     * cleared by release.
     */
    private boolean connected = false;

    /**
     * Text looked for in the handshake response; once it is seen, the channel sends its manifest
     * version message (key 0x0B).
     */
    private static final String SWITCHING_PROTOCOLS = "Switching Protocols";

    /**
     * Same as connect, but also reports the outcome to listener: onStateChanged on "success",
     * onErrorCode otherwise. It returns at once if already connected, and sends the handshake
     * right after starting the sender connect, without waiting for its result.
     */
    public void connectWithCallback(String ip, int port, String id, final ConnectListener listener) {
        Logger.debug(TAG, "connect state : " + connected);
        if (connected) {
            return;
        }
        this.remoteId = id;
        session = new ProtocolReceiver(ip, port, remoteId);
        socketClient = new ProtocolSender();
        socketClient.connectEncrypted(ip, port, remoteId, new ProtocolSender.ResultListener() {
            @Override
            public void onResult(String result) {
                Logger.debug(TAG, result);
                if (TextUtils.equals(result, "success")) {
                    connected = true;
                    listener.onStateChanged(null, 0);
                } else {
                    connected = false;
                    listener.onErrorCode(null, 0, 0);
                }
            }
        });
        sendHandshake();
        // Socket mode, so messages are plist framed rather than relayed.
        encrypted = false;
    }

    public void connect(String ip, int port, String id) {
        Logger.debug(TAG, "connect state : " + connected);
        if (connected) {
            return;
        }
        this.remoteId = id;
        session = new ProtocolReceiver(ip, port, remoteId);
        socketClient = new ProtocolSender();
        socketClient.connectEncrypted(ip, port, remoteId, new ProtocolSender.ResultListener() {
            @Override
            public void onResult(String result) {
                Logger.debug(TAG, result);
                if (TextUtils.equals(result, "success")) {
                    connected = true;
                } else {
                    connected = false;
                }
            }
        });
        sendHandshake();
        encrypted = false;
    }

    /**
     * Switches to relay mode. It records the remote uid used as ruid in sendRaw, drops the socket
     * sender and handshake session, and marks the channel connected even if connect was never
     * called.
     */
    public void onConnected(String remoteId, String remoteuid) {
        Logger.debug(TAG, "connect state : " + connected);
        this.remoteUid = remoteuid;
        this.connected = true;
        this.remoteId = remoteId;
        if (socketClient != null) {
            socketClient.disconnect();
        }
        if (session != null) {
            session.stop();
        }
        encrypted = true;
    }

    public void setResultListener(IndexedCallback resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Fire-and-forget form; results reach resultListener through the default listener built in
     * sendWithListener.
     */
    public void send(int key, Object... data) {
        sendWithListener(null, key, data);
    }

    /**
     * Synchronized, so concurrent sends run one at a time over the shared mode and connection
     * state.
     */
    public synchronized void sendWithListener(IndexedCallback listener,
                                              int key, Object... data) {

        // When closed, the failure goes to resultListener with code -1, not to the listener passed
        // in.
        if (!connected) {
            if (resultListener != null) {
                resultListener.onResult(-1, "the channel is not opening");
            }
            return;
        }

        // The key is stored on whichever listener is used, so its result can be matched to the
        // message type.
        if (listener != null) {
            listener.setCode(key);
        } else {
            listener = new IndexedCallback() {
                @Override
                public void onResult(int i, String s) {
                    Logger.info("onSendRelevantInfoResult", s);
                    if (resultListener != null) {
                        resultListener.onResult(i, s);
                    }
                }
            };
            listener.setCode(key);
        }

        // text stays null for an unknown key or for arguments of the wrong type, and then nothing
        // is sent and no listener is called.
        String text = null;
        switch (key) {
            case 0x01://PLAYER_INFO:
                // PLAYER_INFO uses the bean's own uuid as session id; the other keys use remoteId.
                if (data != null && data[0] != null) {
                    if (data[0] instanceof PlayerInfoBean) {
                        PlayerInfoBean bean = (PlayerInfoBean) data[0];
                        text = buildMessage(key, bean.toJson().toString(), bean.getUuid(), true);
                    }
                }
                break;

            case 0x02://MEDIA_ASSET:
                if (data != null && data[0] != null) {
                    if (data[0] instanceof MediaAssetBean) {
                        MediaAssetBean bean = (MediaAssetBean) data[0];
                        text = buildMessage(key, bean.toJson().toString(), remoteId, true);
                    }
                }
                break;
            // Key -1 needs no data and sends a fixed "unsupport" error with error code 1.
            case -1:
                ErrorBean errorBean = new ErrorBean();
                errorBean.setError("unsupport");
                errorBean.setErrorCode(1);
                errorBean.setManifestVer(1);
                text = buildMessage(key, errorBean.toJson().toString(), remoteId, true);
                break;
            // Keys 100 and 10000 expect data[0] as the payload string, data[1] as the app id
            // string and data[2] as a flag. Boolean.valueOf on the flag's string form makes only a
            // case-insensitive "true" SDK handled; for example, {"hi", "app1", false} gives
            // handler TYPE_APP.
            case 10000:
            case 100:
                if (data[0] != null && data[1] != null && data[0] instanceof String
                        && data[1] instanceof String && data[2] != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("data", data[0]);
                        jsonObject.put("manifestVer", MANIFEST_VERSION);
                        jsonObject.put("appID", data[1]);
                    } catch (Exception e) {
                        Logger.warnCause(TAG, e);
                    }

                    boolean isDanMu = Boolean.valueOf(String.valueOf(data[2]));
                    text = buildMessage(key, jsonObject.toString(), remoteId, isDanMu);
                }
                break;

            // Builds the staff body from the bean fields, the device MAC and an "Android-" prefix
            // with the OS API level.
            case 0x07://staff_info
                if (data != null && data[0] != null && data[0] instanceof StaffBean) {
                    StaffBean bean = (StaffBean) data[0];
                    JSONObject js = new JSONObject();
                    int sdkVersion = Build.VERSION.SDK_INT;
                    try {
                        js.put("manifestVer", 1);
                        js.put("deviceType", "Android-" + sdkVersion);
                        js.put("department", bean.staffName);
                        js.put("jobNumber", bean.staffId);
                        js.put("mac", SessionManager.getInstance().getDeviceMac());
                        js.put("uri", bean.staffTag);
                        String json = js.toString();
                        Logger.info(TAG, "  json body >>>>>>>>>>>>>>>>>>>> " + json);
                        text = buildMessage(key, json, remoteId, true);
                    } catch (Exception e) {
                        Logger.warnCause(TAG, e);
                    }
                }
                break;
            // Expects a JSONArray of service infos in data[0] and a message type string in
            // data[1].
            case 0x08:
                if (data != null && data[0] != null && data[0] instanceof JSONArray && data[1] != null
                        && data[1] instanceof String) {
                    JSONArray jsonArray = (JSONArray) data[0];
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("serviceInfos", jsonArray);
                        jsonObject.put("msgType", data[1].toString());

                        text = buildMessage(key, jsonObject.toString(), remoteId, true);
                    } catch (Exception e) {
                        Logger.warnCause(TAG, e);
                    }
                }
                break;
            case 0x05:
                if (data != null && data[0] != null && data[0] instanceof DanmakuPropertyBean) {
                    DanmakuPropertyBean danmaku = (DanmakuPropertyBean) data[0];
                    text = buildMessage(key, danmaku.toJsonString(1), remoteId, true);
                }
                break;
            // The second argument is passed to the bean's own JSON builder together with manifest
            // version 1.
            case 0x06:
                if (data != null && data[0] != null
                        && data[0] instanceof DanmakuBean
                        && data[1] != null
                        && data[1] instanceof String) {
                    DanmakuBean bean = (DanmakuBean) data[0];
                    text = buildMessage(key, bean.toJsonString(data[1].toString(), 1), remoteId, true);
                }
                break;
            // Carries only the manifest version; this is the message sent once the handshake
            // reports the protocol switch.
            case 0x0B:
                JSONObject versionJson = new JSONObject();
                try {
                    versionJson.put("manifestVer", MANIFEST_VERSION);
                } catch (Exception e) {
                    Logger.warnCause(TAG, e);
                }
                text = buildMessage(key, versionJson.toString(), remoteId, true);
                break;
        }

        if (!TextUtils.isEmpty(text)) {
            Logger.info(TAG, "send data" + text);
            sendRaw(listener, text);
        }
    }

    /**
     * In relay mode the packet goes into a one-element JSON array, XOR-encoded with the device
     * uuid. In socket mode it is put in a plist with its byte length, and the plist is prefixed
     * with a passthrough request header carrying the plist's byte length. Both lengths come from
     * getBytes with the default charset, so non-ASCII text counts more than one byte per
     * character.
     */
    String buildMessage(int request, String msg, String uuid, boolean sdkHandled) {
        String message = buildPacket(request, msg, uuid, sdkHandled);
        if (encrypted) {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(message);
            return XorUtil.xorCrypt(jsonArray.toString(),
                    SessionManager.getInstance().deviceUuid);
        }
        PlistBuilder builder = new PlistBuilder();
        message = builder.putInt("length", message.getBytes().length)
                .putString("data", message)
                .toXml();

        return buildPlistHeader(new RequestBuilder().passThroughRequest(), message.getBytes().length) + message;
    }

    /**
     * Layout is OPEN_MARK header CLOSE_MARK OPEN_MARK body CLOSE_MARK, for example
     * L[[[[[{hdr}]]]]]LL[[[[[{body}]]]]]L. handleMessage relies on the header being the
     * second-last segment and the body the last.
     */
    public String buildPacket(int request, String msg, String uuid, boolean sdkHandled) {
        StringBuffer sb = new StringBuffer();
        DescriptionBean description = newRequestBean(uuid, request, sdkHandled);
        String headerStr = description.toJson().toString();
        sb.append(OPEN_MARK).append(headerStr).append(CLOSE_MARK);
        sb.append(OPEN_MARK).append(msg).append(CLOSE_MARK);
        String str = sb.toString().trim();
        Logger.debug(TAG, str + "  " + str.getBytes().length);
        return str;
    }

    /**
     * Relay mode wraps text in a "pc" field and posts it, with the sender uid, remoteUid, alias
     * and clientVersion, to passThroughUrl through the task manager. That path never calls
     * listener and only logs the HTTP result. Socket mode hands the bytes and listener to
     * socketClient.
     */
    void sendRaw(IndexedCallback listener, String text) {
        if (encrypted) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("pc", text);
                String content = jsonObject.toString();

                jsonObject = new JSONObject();
                jsonObject.put("suid", SessionManager.getInstance().getUid());
                jsonObject.put("ruid", remoteUid);
                jsonObject.put("appid", SessionManager.getInstance().alias);
                jsonObject.put("token", SessionManager.getInstance().clientVersion);
                jsonObject.put("content", "020017ff," + content);
                Logger.debug(TAG, ReportUrls.passThroughUrl);
                HttpParameter parameter = new HttpParameter(ReportUrls.passThroughUrl, jsonObject.toString());
                parameter.request.method = 1;
                TaskManager.getInstance().runHttp(parameter, new HttpCallback() {
                    @Override
                    public void onResult(HttpParameter parameter) {
                        Logger.debug(TAG, "im passth-->" + parameter.result.body);
                        if (parameter.result.status == 0) {
                            Logger.debug(TAG, "send success");
                        }
                    }

                });
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        } else {
            if(text == null) return;
            socketClient.send(listener, new byte[][]{text.getBytes()});
        }
    }

    /**
     * Stops any running session, builds a reverse request for the event purpose with an Upgrade
     * connection, then restarts the session with a callback. It needs session to be non-null, so
     * it runs only after a connect method has created it.
     */
    private void sendHandshake() {
        session.stop();
        byte[] request = new RequestBuilder().reverseRequest().commonHeaders().userAgent("HappyCast5,0/500.0")
                .deviceId("0x" + SessionManager.getInstance().getDeviceMac())
                .sessionId(remoteId)
                .purpose("event")
                .connection("Upgrade")
                .contentLength("0")
                .buildBytes(true);
        session.configure(new DataCallback() {
            @Override
            public void onData(String data) {
                Logger.info(TAG, "revese : " + "\n " + data);
                // A response containing SWITCHING_PROTOCOLS triggers the version message; any
                // other non-empty data is treated as a plist reply.
                if (!TextUtils.isEmpty(data) && data.contains(SWITCHING_PROTOCOLS)) {
                    send(0x0B);
                } else {
                    if (!TextUtils.isEmpty(data)) {
                        handleReply(data);
                    }
                }
            }
        }, request);
        session.start();
    }

    /**
     * Parses the reply as a property list dictionary and passes the string form of its "data"
     * entry to handleMessage. A parse error or a non-dictionary root is logged and the reply is
     * dropped.
     */
    private void handleReply(final String reply) {
        try {
            NSDictionary root = (NSDictionary) PropertyListParser.parse(reply.getBytes());
            boolean hasEvent = root.containsKey("data");
            if (hasEvent) {
                NSObject t = root.objectForKey("data");
                String data = t.toString();
                if (!TextUtils.isEmpty(data)) {
                    handleMessage(data);
                }
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }

    public void handleMessage(String reply) {
        try {
            // Splitting on the open mark gives a leading empty segment, then "header]]]]]L", then
            // "body]]]]]L". With three segments, index 1 is the header and index 2 the body; any
            // extra leading segments are ignored.
            String[] result = reply.split(OPEN_MARK_REGEX);
            String header = "";
            String body = "";
            for (int i = 0; i < result.length; i++) {
                if (result.length - 2 == i) {
                    header = result[i].split(CLOSE_MARK)[0];
                } else if (result.length - 1 == i) {
                    body = result[i].split(CLOSE_MARK_REGEX)[0];
                }
            }
            Logger.info(TAG, "header -->" + header + " \nbody -->" + body);
            if (!TextUtils.isEmpty(header)) {
                // Backslashes are stripped before JSON parsing; for example, an escaped \/ becomes
                // /.
                header = header.replaceAll("\\\\", "");
                JSONObject jsonObject = new JSONObject(header);
                DescriptionBean bean = new DescriptionBean(jsonObject);
                // Manifest type 4 carries connection info. Its body only sets the stored
                // "is4Kdangel" flag, true just for device type 3 with the matching manufacturer
                // and model strings, and is not forwarded to resultListener.
                if (bean.getManifestType() == 4) {
                    jsonObject = new JSONObject(body);
                    ConnectInfoBean infoBean = new ConnectInfoBean(jsonObject);
                    if (infoBean.getDeviceType() == 3) {
                        if (infoBean.getMf().equals("Hisilicon") &&
                                infoBean.getSm().equals("Hi3798MV310")) {
                            PreferenceStore.getInstance().putBoolean("is4Kdangel", true);
                        } else {
                            PreferenceStore.getInstance().putBoolean("is4Kdangel", false);
                        }
                    } else {
                        PreferenceStore.getInstance().putBoolean("is4Kdangel", false);
                    }
                } else {
                    // Every other type reaches resultListener with the manifest type as code and
                    // the raw body, whether the header says SDK or app handled.
                    if (bean.getHandler() == 0x02) {
                        Logger.debug(TAG, "SDK HANDLE");
                        if (resultListener != null) {
                            resultListener.onResult(bean.getManifestType(), body);
                        }
                    } else {
                        Logger.debug(TAG, "APP HANDLE");
                        if (resultListener != null) {
                            resultListener.onResult(bean.getManifestType(), body);
                        }
                    }

                }
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }

    /**
     * Each packet gets a fresh random id; the handler is TYPE_SDK when sdkHandled is true, else
     * TYPE_APP.
     */
    private DescriptionBean newRequestBean(String uuid, int request, boolean sdkHandled) {
        DescriptionBean description = new DescriptionBean();
        description.setVer(1);
        description.setSubscribe(1);
        description.setManifestVer(1);
        description.setSessionId(uuid);
        description.setManifestType(request);
        description.setHandler(sdkHandled ? TYPE_SDK : TYPE_APP);
        description.setId(UUID.randomUUID().toString());
        description.setUid(SessionManager.getInstance().getUid());
        return description;
    }

    /**
     * Disconnects the sender, stops the session and clears connected, context and resultListener.
     * A later connect can then run, because it is gated only by connected; encrypted keeps its
     * value until the next connect or onConnected.
     */
    public void release() {
        Logger.debug(TAG, "release SpecialChannel");
        if (socketClient != null) {
            socketClient.disconnect();
        }
        Logger.debug(TAG, "release complation");
        connected = false;
        context = null;
        resultListener = null;
        resultListener = null;
        if (session != null) {
            session.stop();
        }
    }

    /**
     * Each header carries a freshly generated token as session id and the caller's byte length as
     * content length.
     */
    public String buildPlistHeader(RequestBuilder builder, int length) {
        return builder.commonHeaders()
                .userAgent("HappyCast5,0/500.0")
                .contentType("application/plist+xml")
                .sessionId(UniqueIdUtil.generateToken())
                .contentLength("" + length)
                .buildString(true);
    }
}
