/*
 * Keeps one process-wide client that links the app to an interactive messaging server and sends
 * cast commands over HTTP. init() builds the instance, which starts the IM client, watches the
 * stored "ImServer" preference and reconnects through connectImServer() when it changes. Each
 * command method fills a JSONObject, puts an eight-character command code and a comma before its
 * text, wraps that in a packet with the session's uid, alias and clientVersion, and posts it
 * through postJson's AsyncTask or through the IM client. Packets carry a u value only after
 * login(), since every packet builder reads the pcName it stores.
 */
package presenter2;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class PublicCastClient {

    /**
     * Message id registered with the IM client by registerPushListener().
     */
    public static final long MSG_PUSH_EVENT = 33560575L;
    /**
     * Playback state values; none of them is read in this class.
     */
    public static final int STATE_STOPPED = 0;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_BUFFERING = 3;
    /**
     * remoteControl() adds a seekto entry only for this action.
     */
    public static final int ACTION_SEEK = 4;

    private static PublicCastClient instance;
    private final static String TAG = "PublicCastClient";
    private static final String TAG_PUSH_MIRROR = "PushMirror";
    private static final String TAG_PUSH_URL = "PushUrl";
    private static final String TAG_CONNECT = "Connect";
    private static final String KEY_USER_INFO = "user_info";
    /**
     * Each CMD_ value is written before a comma and the JSON text in a packet's content; this one
     * is used by login(), CMD_POLICY by requestPolicy(), CMD_INSTALL_INFO by requestInstallInfo()
     * and CMD_PUSH by push().
     */
    private static final String CMD_DEVICE_INFO = "020005ff";
    private static final String CMD_POLICY = "020002ff";
    private static final String CMD_INSTALL_INFO = "020008ff";
    private static final String KEY_UID = "uid";
    private static final String KEY_USER = "u";
    private static final String KEY_APP_ID = "appid";
    private static final String CMD_PUSH = "020001ff";
    private static final String TAG_TV_LIST_STATUS = "GetTVListStatus";
    /**
     * This id and the IM client's token-expired id both go to messageListener, registered in
     * connectImServer().
     */
    private static final long MSG_INTERACTIVE_AD = 33559295L;
    private static final String KEY_CONTENT = "content";
    /**
     * Registered by registerControlListener().
     */
    private static final long MSG_CONTROL = 33555455L;
    private static final String KEY_PC = "pc";
    //push 控制返回
    private static final long MSG_STATUS = 33556479L;
    /**
     * 播放状态
     */
    private static final String CMD_STATUS = "020003ff";
    /**
     * seek命令
     */
    private static final String CMD_SEEK = "020004ff";
    private static final String KEY_TOKEN = "token";
    /**
     * Set only by login() and read by all three packet builders as the u value; before login it is
     * null, and JSONObject.put with a null value stores nothing, so those packets have no u entry.
     */
    private String pcName;


    private Context context;
    private com.hpplay.sdk.source.api.AdListener adListener;
    private SharedPreferences preferences;
    private AdController adRequester;

    /**
     * Runs once from init(); field initializers run before this body, so preferenceListener is
     * already set when it is registered here.
     */
    private PublicCastClient(Context context) {
        this.context = context;
        com.hpplay.sdk.source.client.ImClient.getInstance().init(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
        adRequester = new AdController(context);
    }

    /**
     * Only the first call builds the instance and later calls ignore their context; it locks the
     * class, the same lock getInstance() uses.
     */
    public static void init(Context context) {
        synchronized (PublicCastClient.class) {
            if (instance == null) {
                instance = new PublicCastClient(context);
            }
        }
    }

    /**
     * Throws NullPointerException until init() has been called.
     */
    public static synchronized PublicCastClient getInstance() {
        if (instance == null) {
            throw new NullPointerException("must call method init first");
        }
        return instance;
    }

    public com.hpplay.sdk.source.api.AdListener getAdListener() {
        return adListener;
    }

    /**
     * @param listener
     */
    public void setAdListener(com.hpplay.sdk.source.api.AdListener listener) {
        this.adListener = listener;
    }

    /**
     * 注册设备控制监听器
     *
     * @param listener
     */
    public void registerControlListener(com.hpplay.sdk.source.client.MessageListener listener) {
        com.hpplay.sdk.source.client.ImClient.getInstance().register(MSG_CONTROL, listener);
    }

    /**
     * 连接互动服务器
     */
    public void connectImServer() {
        Logger.debug(TAG, "connectToServcer -->start connect IM server");
        // The capability JSON holds the local IP, the URL-encoded BSSID and, under localPort,
        // SessionManager's loginState.
        CapabilityBean bean = new CapabilityBean();
        bean.localIp = com.hpplay.common.utils.DeviceUtil.getActiveIpAddress(context);
        try {
            // A null BSSID makes URLEncoder.encode throw; that is logged, bssid stays unset and
            // the connect still goes ahead.
            bean.bssid = URLEncoder.encode(getBssid(), "utf-8");
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        bean.localPort = "" + SessionManager.getInstance().loginState;
        String capabilityStr = bean.toJson().toString();
        // The host is ReportUrls.emptyHost, or, when that is empty, the second '@'-separated piece
        // of the stored ImServer value: "a@b" gives "b". A value without '@' throws, and both that
        // and a missing value call AuthManager.reauthorize() and return without connecting.
        if (TextUtils.isEmpty(ReportUrls.emptyHost)) {
            if (!TextUtils.isEmpty(preferences.getString("ImServer", ""))) {
                try {
                    ReportUrls.emptyHost = preferences.getString("ImServer", "").split("@")[1];
                } catch (Exception e) {
                    Logger.warnCause(TAG, e);
                    AuthManager.reauthorize();
                    return;
                }
            } else {
                AuthManager.reauthorize();
                return;
            }
        }
        // Listeners are registered after connect; messageListener handles both the interactive-ad
        // and token-expired ids.
        com.hpplay.sdk.source.client.ImClient.getInstance().connect(ReportUrls.emptyHost, SessionManager.getInstance().getUid(),
                SessionManager.getInstance().alias, 31855, SessionManager.getInstance().clientVersion, capabilityStr);
        com.hpplay.sdk.source.client.ImClient.getInstance().register(MSG_INTERACTIVE_AD, messageListener);
        com.hpplay.sdk.source.client.ImClient.getInstance().register(com.hpplay.sdk.source.client.ImClient.MSG_TOKEN_EXPIRED, messageListener);
    }

    /**
     * 注册推送播放状态监听器
     *
     * @param listener
     */
    public void registerStatusListener(com.hpplay.sdk.source.client.MessageListener listener) {
        com.hpplay.sdk.source.client.ImClient.getInstance().register(MSG_STATUS, listener);
    }

    /**
     * 注册远程播放状态监听器
     *
     * @param listener
     */
    public void registerPushListener(com.hpplay.sdk.source.client.MessageListener listener) {
        com.hpplay.sdk.source.client.ImClient.getInstance().register(MSG_PUSH_EVENT, listener);
    }

    /**
     * 停止互动socket服务
     */
    public void stopService() {
        com.hpplay.sdk.source.client.ImClient.getInstance().stop();
    }

    /**
     * Kept in a field because SharedPreferences holds its change listeners weakly; a change to
     * ImServer runs connectImServer() again, which reads that value only while
     * ReportUrls.emptyHost is empty.
     */
    SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
            if ("ImServer".equals(s)) {
                Logger.debug(TAG, "start connect IM server");
                connectImServer();
            }
        }
    };

    /**
     * Token expiry triggers reauthorization. An interactive-ad message is parsed for ads,
     * creativeid and hid, which are empty strings when absent, and passed to the ad requester with
     * the current adListener; with no adListener it is ignored, and malformed JSON is only logged.
     */
    com.hpplay.sdk.source.client.MessageListener messageListener = new com.hpplay.sdk.source.client.MessageListener() {
        @Override
        public void onMessage(long id, String msg) {
            super.onMessage(id, msg);
            if (id == com.hpplay.sdk.source.client.ImClient.MSG_TOKEN_EXPIRED) {
                AuthManager.reauthorize();
            } else if (id == MSG_INTERACTIVE_AD) {
                Logger.info(TAG, "onMsg receive interaction msg:" + msg);
                if (adListener == null) {
                    Logger.info(TAG, "mInteractiveAdListener is null,no need for request ad.");
                    return;
                }
                if (adRequester != null) {
                    try {
                        JSONObject json = new JSONObject(msg);
                        String ads = json.optString("ads");
                        String creativeId = json.optString("creativeid");
                        String hid = json.optString("hid");
                        adRequester.requestInteractiveAd(ads, hid, creativeId, adListener);
                    } catch (Exception e) {
                        Logger.warnCause(TAG, e);
                    }
                }
            }
        }
    };

    /**
     * 获取已连接路由器BSSID
     *
     * @return
     */
    private String getBssid() {
        // Gives "" when getConnectionInfo() returns null; getBSSID() itself can still return null.
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();
        if (info != null)
            return info.getBSSID();
        return "";
    }

    /**
     * 互动login
     *
     * @param postUrl
     * @param sname
     * @param sIcon
     * @param pcName
     * @param sid
     * @param callback
     */
    public void login(String postUrl, String sname, String sIcon, String pcName, String sid, com.hpplay.common.asyncmanager.HttpCallback callback) {
        // Stored before building, so this login packet and every later one carry this pcName as u.
        this.pcName = pcName;
        StringBuffer content = new StringBuffer();
        JSONObject context = new JSONObject();
        try {
            context.put("sid", sid);
            context.put("suid", SessionManager.getInstance().getUid());
            // sname and sicon are added only when non-empty.
            if (!TextUtils.isEmpty(sname)) {
                context.put("sname", sname);
            }
            if (!TextUtils.isEmpty(sIcon)) {
                context.put("sicon", sIcon);
            }
            context.put("sdkv", "3.18.55-null");
            context.put("app_id", "2004");
            context.put("mac", SessionManager.getInstance().getDeviceMac());
            context.put("fe", "10000000");
            context.put("sm", "-1;1;10000;2");
            // Own try block, so a failure reading the device id drops only sdid and the rest of
            // the packet is still sent.
            try {
                context.put("sdid", SessionManager.getInstance().getDeviceId());
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
            context.put("sc", SessionManager.getInstance().alias);
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        content.append(CMD_DEVICE_INFO).append(",").append(context.toString());
        // Wrapped under user_info rather than content; no other command does so.
        JSONObject json = buildUserInfoPacket(content.toString());
        Logger.debug(TAG, "URL " + postUrl + "send json JSON --> " + json.toString());
        postJson(postUrl, json.toString(), callback);
    }

    /**
     * The pcName argument goes into the content as pc; the packet's u still comes from the pcName
     * stored by login().
     */
    public void push(String postUrl, String url, String sid, int position, int mediaType, String pcName, com.hpplay.common.asyncmanager.HttpCallback callback) {
        StringBuffer content = new StringBuffer();
        JSONObject context = new JSONObject();
        try {
            context.put("url", url);
            context.put("suid", SessionManager.getInstance().getUid());
            context.put("uri", SessionManager.getInstance().getToken());
            context.put("timeout", "5");
            context.put("sdkv", "3.18.55-null");
            context.put("app_id", SessionManager.getInstance().alias);
            context.put("sid", sid);
            context.put("pos", position);
            context.put("mt", mediaType);
            context.put(KEY_PC, pcName);
            Logger.debug(TAG, "SID" + sid);
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        content.append(CMD_PUSH).append(",").append(context.toString());
        JSONObject json = buildPacket(content.toString(), pcName);
        Logger.debug("push", "  uid  " + SessionManager.getInstance().getUid() + "    appid 2004");
        Logger.debug("push", json.toString());
        postJson(postUrl, json.toString(), callback);
    }

    @Deprecated
    public void requestPolicy(String postUrl, String sid, com.hpplay.common.asyncmanager.HttpCallback callback) {
        StringBuffer content = new StringBuffer();
        JSONObject context = new JSONObject();
        try {
            context.put("pol", postUrl);
            context.put("suid", SessionManager.getInstance().getUid());
            context.put("timeout", "5");
            context.put("sdkv", "3.18.55-null");
            context.put("app_id", SessionManager.getInstance().alias);
            context.put("sid", sid);
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        content.append(CMD_POLICY).append(",").append(context.toString());
        JSONObject json = buildContentPacket(content.toString());

        com.hpplay.sdk.source.client.ImClient.getInstance().post(postUrl, json.toString(), callback);
    }

    /**
     * 投屏状态通知服务端
     *
     * @param postUrl
     * @param state
     * @param errcode
     * @param duration
     * @param sid
     * @param callback
     */
    public void reportStatus(String postUrl, int state, int errcode, String duration, String sid, com.hpplay.common.asyncmanager.HttpCallback callback) {
        // errcode is sent under period and er is always empty; state goes as st and the session
        // token as uri.
        StringBuffer content = new StringBuffer();
        JSONObject context = new JSONObject();
        try {

            context.put("sid", sid);
            context.put("st", state);
            context.put("period", errcode);
            context.put("uri", SessionManager.getInstance().getToken());
            context.put("duration", duration);
            context.put("er", "");
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        content.append(CMD_STATUS).append(",").append(context.toString());
        JSONObject json = buildContentPacket(content.toString());
        postJson(postUrl, json.toString(), callback);
    }

    /**
     * 远程控制
     *
     * @param postUrl
     * @param action
     * @param param
     * @param sid
     * @param callback
     */
    public void remoteControl(String postUrl, int action, int param, String sid, com.hpplay.common.asyncmanager.HttpCallback callback) {
        StringBuffer content = new StringBuffer();
        JSONObject context = new JSONObject();
        try {
            context.put("sid", sid);
            context.put("st", action);
            context.put("uri", SessionManager.getInstance().getToken());
            // Action 4 adds seekto and action 5 adds vt, both from param; any other action sends
            // only sid, st and uri, and every action uses CMD_SEEK. For action 4 with param 120
            // the content is "020004ff," followed by JSON with st 4 and seekto 120.
            if (action == ACTION_SEEK) {
                context.put("seekto", param);
            } else if (action == 5) {
                context.put("vt", param);
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        content.append(CMD_SEEK).append(",").append(context.toString());
        JSONObject json = buildContentPacket(content.toString());
        postJson(postUrl, json.toString(), callback);
    }

    /**
     * 获取已安装设备信息
     *
     * @param postUrl
     * @param callback
     */
    public void requestInstallInfo(String postUrl, com.hpplay.common.asyncmanager.HttpCallback callback) {
        StringBuffer content = new StringBuffer();
        JSONObject context = new JSONObject();
        try {
            context.put("suid", SessionManager.getInstance().getUid());
            context.put("sc", SessionManager.getInstance().alias);
            // install_package and intall_ver are sent empty, and the request goes through
            // ImClient.post like requestPolicy().
            context.put("install_package", "");
            context.put("intall_ver", "");
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        content.append(CMD_INSTALL_INFO).append(",").append(context.toString());
        JSONObject json = buildContentPacket(content.toString());
        com.hpplay.sdk.source.client.ImClient.getInstance().post(postUrl, json.toString(), callback);
    }

    /**
     * Builds the same keys as buildContentPacket: the pcName parameter is not read, u takes the
     * field set by login(), and token carries SessionManager.clientVersion. A put failure is
     * logged and the partly filled object is returned.
     */
    private JSONObject buildPacket(String content, String pcName) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_UID, SessionManager.getInstance().getUid());
            json.put(KEY_USER, this.pcName);
            json.put(KEY_APP_ID, SessionManager.getInstance().alias);
            json.put(KEY_TOKEN, SessionManager.getInstance().clientVersion);
            json.put(KEY_CONTENT, content);
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return json;
    }


    private JSONObject buildContentPacket(String content) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_UID, SessionManager.getInstance().getUid());
            json.put(KEY_USER, this.pcName);
            json.put(KEY_APP_ID, SessionManager.getInstance().alias);
            json.put(KEY_TOKEN, SessionManager.getInstance().clientVersion);
            json.put(KEY_CONTENT, content);
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return json;
    }

    /**
     * Same as the other builders except that the payload goes under user_info.
     */
    private JSONObject buildUserInfoPacket(String info) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_UID, SessionManager.getInstance().getUid());
            json.put(KEY_USER, this.pcName);
            json.put(KEY_APP_ID, SessionManager.getInstance().alias);
            json.put(KEY_TOKEN, SessionManager.getInstance().clientVersion);
            json.put(KEY_USER_INFO, info);
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return json;
    }


    /**
     * Each call makes a new cached thread pool and runs one HttpPostTask on it; url and json reach
     * doPost as args[0] and args[1].
     */
    public void postJson(String url, String json, com.hpplay.common.asyncmanager.HttpCallback callback) {
        Logger.debug(TAG, "----->" + url);
        Logger.debug(TAG, "send  json ----->" + json);
        new HttpPostTask(callback).executeOnExecutor(Executors.newCachedThreadPool(), new String[]{url, json});
    }

    /**
     * Posts the JSON body on a background thread and hands the reply text, or null on any failure,
     * to the callback on the main thread.
     */
    class HttpPostTask extends AsyncTask<String, Void, String> {
        com.hpplay.common.asyncmanager.HttpCallback listener;

        public HttpPostTask(com.hpplay.common.asyncmanager.HttpCallback listener) {
            this.listener = listener;
        }

        protected String doPost(String... args) {
            String url = args[0];
            String json = args[1];
            String result = null;
            HttpURLConnection connection = null;
            try {
                // The URL string is passed through HttpClient.localUrl before the connection is
                // opened.
                URL urls = com.hpplay.common.asyncmanager.HttpClient.localUrl(url).url();
                connection = (HttpURLConnection) urls.openConnection();
                // Two-second connect and read timeouts; exceeding either throws, which is caught
                // and leaves the result null.
                connection.setConnectTimeout(2 * 1000);
                connection.setReadTimeout(2 * 1000);
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setUseCaches(false);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-type", "text/html");
                connection.setRequestProperty("Accept-Charset", "utf-8");
                connection.setRequestProperty("contentType", "utf-8");
                connection.connect();
                OutputStream out = connection.getOutputStream();
                // json.getBytes() encodes with the platform default charset.
                out.write(json.getBytes());
                out.flush();
                out.close();
                // Only a 200 reply is read; any other code is logged and gives null.
                if (HttpURLConnection.HTTP_OK == connection.getResponseCode()) {
                    InputStream in = connection.getInputStream();
                    byte[] buff = new byte[32];
                    ByteArrayOutputStream sb = new ByteArrayOutputStream();
                    int len;
                    // Reads in 32-byte chunks until read() returns -1, then decodes the whole body
                    // with the default charset.
                    while ((len = in.read(buff)) > -1) {
                        sb.write(buff, 0, len);
                    }
                    result = new String(sb.toByteArray());
                    Logger.debug(TAG, "result----->" + result);
                    in.close();
                } else {
                    Logger.warn("HTTP", "Connction failed" + connection.getResponseCode());
                }
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            } finally {
                // The connection is released on every path, including after an exception.
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return result;
        }

        @Override
        protected String doInBackground(String... strings) {
            return doPost(strings);
        }

        protected void deliverResult(String result) {
            super.onPostExecute(result);
            // The response text, or null, is placed in the parameter's result body and passed to
            // the callback.
            com.hpplay.common.asyncmanager.HttpParameter parameter = new com.hpplay.common.asyncmanager.HttpParameter(null, null);
            parameter.result.body = result;
            listener.onResult(parameter);
        }

        /**
         * onPostExecute runs on the main thread, so the callback is called there, with null as
         * well as with text.
         */
        @Override
        protected void onPostExecute(String result) {
            deliverResult(result);
        }
    }


}
