/*
 * Holds one process-wide record of the client's identity and session: device identifiers, ids from
 * the server, app credentials, a token and a callback. The uid and hid are resolved lazily,
 * preferring values saved in PreferenceStore under the StorageKeys server keys and falling back to
 * DeviceIdUtil. Once a value is non-empty it is cached until updateUid or updateHid runs again.
 * init and getInstance both lock on the class, and getInstance returns null if no instance exists
 * and AppContext has no application.
 */
package presenter2;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.hpplay.common.utils.DeviceIdUtil;
import com.hpplay.common.utils.DeviceInfo;
import com.hpplay.common.utils.DeviceUtil;
import com.hpplay.sdk.source.api.CodeCallback;

import java.util.UUID;

public class SessionManager {

    private static SessionManager instance;

    public int loginState = 0;
    public String appName;
    public String appVersion;
    public String serverAddress = "";
    public String serverPort = "";
    public String clientVersion = "";
    public String sessionId;
    public String sessionKey;
    public boolean sessionValid;
    public int expireSeconds = 60;

    public boolean enabled = true;

    private final Context context;
    public DeviceInfo deviceInfo;
    public String alias;

    public String deviceUuid;
    private String uid;
    private String hid;
    public String deviceMac;
    /**
     * These back the session getters and setters and are separate from the public sessionId and
     * sessionKey fields, so writing one pair never changes the other.
     */
    private String sessionId2;
    private String sessionKey2;
    private String appId;
    private String appSecret;
    private String token;

    private MonitorReporter reporter;
    private CodeCallback listener;
    private static final String TAG = "Session";

    private SessionManager(Context context) {
        this.context = context;
        deviceInfo = DeviceInfo.create(context, 2);
    }

    public static void init(Context context) {
        synchronized (SessionManager.class) {
            if (instance == null) {
                instance = new SessionManager(context);
            }
        }
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            Application application=AppContext.getApplication();
            if(application!=null){
                init(application);
            }
        }

        return instance;
    }

    /**
     * Resolves the uid only while it is null or empty, so a server uid saved later is picked up
     * only after updateUid is called.
     */
    public String getUid() {
        if (TextUtils.isEmpty(uid)) {
            updateUid();
        }
        return uid;
    }

    /**
     * Call this after a server uid is saved so that it replaces the local one; the local fallback
     * is DeviceIdUtil's legacy value converted with String.valueOf.
     */
    public void updateUid() {

        String storedUid = PreferenceStore.getInstance().getString(StorageKeys.KEY_SERVER_UID);
        if (!TextUtils.isEmpty(storedUid)) {
            Logger.info(TAG, "updateUID use server uid");
            uid = storedUid;
        } else {
            Logger.info(TAG, "updateUID use local uid");
            uid = String.valueOf(DeviceIdUtil.getLegacyUid64(context));
        }
    }

    public String getHid() {
        if (TextUtils.isEmpty(hid)) {
            updateHid();
        }
        return hid;
    }

    /**
     * Same order as updateUid: a saved server hid wins, otherwise DeviceIdUtil's typed id is used.
     * If that fallback is empty, getHid calls this again on its next use.
     */
    public void updateHid() {

        String storedHid = PreferenceStore.getInstance().getString(StorageKeys.KEY_SERVER_HID);
        if (!TextUtils.isEmpty(storedHid)) {
            Logger.info(TAG, "updateHID use server hid");
            hid = storedHid;
        } else {
            Logger.info(TAG, "updateHID use local hid");
            hid = DeviceIdUtil.getTypedId(context);
        }
    }

    // Prefers the OAID; otherwise a generated UUID kept in preferences, or the device id.
    public String getDeviceId() {
        String id;
        if (!TextUtils.isEmpty(DeviceUtil.getOaid(context))) {
            id = SdkConstants.OAID_PREFIX + DeviceUtil.getOaid(context);
        } else if (FeatureUtil.isOppo()) {
            id = PreferenceStore.getInstance().getString("create_id");
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
                PreferenceStore.getInstance().putString("create_id", id);
            }
        } else {
            id = DeviceUtil.getDeviceId(context);
        }
        return id;
    }

    /**
     * Returns the same DeviceUtil.getDeviceId value that getDeviceId uses as its last fallback,
     * without the OAID or stored-UUID choices.
     */
    public String getImei() {
        return DeviceUtil.getDeviceId(context);
    }

    /**
     * Caches the address only once it is non-empty, so an empty lookup is repeated on the next
     * call.
     */
    public String getDeviceMac() {
        if (TextUtils.isEmpty(deviceMac)) {
            deviceMac = DeviceUtil.getMacAddressPlain(context);
        }
        return deviceMac;
    }

    public String getSessionId() {
        return sessionId2;
    }

    public void setSessionId(String sessionId) {
        this.sessionId2 = sessionId;
    }

    public String getSessionKey() {
        return sessionKey2;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey2 = sessionKey;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public MonitorReporter getReporter() {
        if (reporter == null) {
            reporter = new MonitorReporter();
        }
        return reporter;
    }

    public CodeCallback getListener() {
        return listener;
    }

    public void setListener(CodeCallback listener) {
        this.listener = listener;
    }

    /**
     * Falls back to 60 when expireSeconds is zero or negative: 0 or -5 give 60, while 120 gives
     * 120.
     */
    public long getExpireSeconds() {
        return expireSeconds > 0 ? (long) expireSeconds : 60L;
    }
}
