/*
 * Builds analytics reports as query-style strings and hands them to a sender, one public method
 * per event kind (login, session, playback, device and mirror events, relation data, ads,
 * key-value events, crashes). A single instance exists; `init` must run first, because
 * `getInstance` throws until `createInstance` has stored it. Nearly every report method writes a
 * `&key=value` fragment, prefixes it with `buildBaseParams()` (identity and session fields with no
 * leading `&`), wraps it in a `ReportRequest` and passes it to `sendRequest`. `sendRequest` adds a
 * `Connection: close` header and a tag before calling `ReportSender.reportData`. `reportCrash` is
 * different: it merges the base fields into a map and runs its own HTTP task through
 * `TaskManager`.
 */
package presenter2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.hpplay.common.asyncmanager.HttpCallback;
import com.hpplay.common.asyncmanager.HttpParameter;
import com.hpplay.common.asyncmanager.TaskManager;
import com.hpplay.common.utils.DeviceIdUtil;
import com.hpplay.common.utils.DeviceUtil;
import com.hpplay.common.utils.NetworkUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 上下游数据上报，此类为数据上报入口
 */
public class DataReporter2 {
    private static final String TAG = "SourceDataReport";

    /**
     * Sent as the `a=` field of every base parameter string.
     */
    public static final String APP_ID = "2004";
    /**
     * Holds the application context, because `init` passes `getApplicationContext()` into
     * `createInstance`.
     */
    private Context mContext;
    /**
     * The singleton, created once by `createInstance` and returned by `getInstance`.
     */
    private static DataReporter2 mReportPresenter;

    private static final String VALUE_FIVE = "5";
    private SessionManager mAppInfo;

    private static final String VALUE_ONE = "1";
    /**
     * Session id set once to the creation time in milliseconds and sent as `as=` in every base
     * parameter string. Repeated `init` calls keep the first value.
     */
    public String mSessionId = "";
    public static final int TYPE_DEVICE = 1;
    public static final int STATUS_OK = 1;
    public static final int STATUS_NONE = 0;
    /**
     * Used as the `st=` value of session (connection) reports.
     */
    public static final int STATE_SESSION = 3;
    public static final int STATE_RELATION = 4;
    public static final int NET_TYPE_MOBILE = 5;
    /**
     * Sentinel coordinate; `reportRelation` leaves out `lng` or `lat` when the value equals 200.
     */
    public static final double INVALID_COORD = 200;
    /**
     * One shared header map holding `Connection: close`. `sendRequest` hands this same instance to
     * every request that has no headers of its own.
     */
    private Map<String, String> mHeaders = new HashMap<>();
    //=================AD================
    public static final int ACTION_DRAG = 102;
    /**
     * Ad action codes. `ACTION_AD` is sent as `dt=` in play and device reports; `reportAdEvent`
     * compares its `dt` with `ACTION_DRAG` to decide whether to add a drag direction.
     */
    public static final int ACTION_AD = 100;

    /**
     * Caches the `SessionManager` instance for `buildBaseParams`, which also calls
     * `SessionManager.getInstance()` directly for some fields.
     */
    private DataReporter2(Context context) {
        mContext = context;
        mAppInfo = SessionManager.getInstance();
        mHeaders.put("Connection", "close");
    }

    /**
     * Sets up `ReportSender` and then the singleton, both with the application context.
     * `ReportSender.init` runs on every call, but only the first call creates the instance.
     */
    public static void init(Context context) {
        Logger.info(TAG, "initDataReport");
        ReportSender.init(context.getApplicationContext(), "YOUR_REPORT_KEY");
        createInstance(context.getApplicationContext());
    }

    /**
     * Synchronized so that two concurrent first calls cannot create two instances with different
     * session ids.
     */
    private synchronized static void createInstance(Context context) {
        if (mReportPresenter == null) {
            mReportPresenter = new DataReporter2(context);
            mReportPresenter.mSessionId = String.valueOf(System.currentTimeMillis());
        }
    }


    /**
     * Throws `NullPointerException` until `init` has run; a caller that needs the reporter before
     * initialization must call `init` first.
     */
    public static DataReporter2 getInstance() {
        if (mReportPresenter == null) {
            throw new NullPointerException("must call after initDataReport");
        }
        return mReportPresenter;
    }

    /**
     * Sends a login report. To reduce traffic it compares a fingerprint of app and OS fields with
     * the one cached in `PreferenceStore`. It sends the full device fields only when the
     * fingerprint changed, the cache is older than the window, or the previous full send never
     * succeeded.
     */
    public void reportLogin(String version) {
        // `getDeviceMac()` must return non-null here; a null MAC makes `toUpperCase()` throw and
        // abort the whole report.
        String reportParams = "&st=" + VALUE_FIVE + "&sn=" + VALUE_ONE + "&m=" + SessionManager.getInstance().getDeviceMac().toUpperCase();
        // Stays null if `getDeviceId` throws, and string concatenation then sends the text "null"
        // in `im=` and `did=`.
        String deviceId = null;
        try {
            deviceId = SessionManager.getInstance().getDeviceId();
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        String cpuId = "";
        // cpuid is sent empty when FeatureUtil.isSomeRom() is true.
        if (!FeatureUtil.isSomeRom()) {
            cpuId = DeviceUtil.getCpuSerial();
        }
        String deviceParams = "&im=" + deviceId + "&cml=" + Build.MODEL + "&cut=1" + "&pk="
                + mContext.getPackageName() + "&cpuid=" + cpuId + "&did="
                + deviceId + "&fn="
                + Build.MANUFACTURER;

        // This string is the cached fingerprint, so any change in Android id, model, language, OS
        // release or connection type forces a full report on the next login.
        String params = "&aid=" + DeviceUtil.getAndroidId(mContext) + "&cn=" + Build.MODEL
                + "&csv=" + "3.18.55-2020-02-28-15-58" + "&l=" + Locale.getDefault().getLanguage()
                + "&sv=" + Build.VERSION.RELEASE + "&n="
                + NetworkUtil.getConnectType(mContext);
        try {
            String launcherName = mContext.getPackageName();
            // `cav=` is added only for the test package name (case-insensitive match). Because it
            // becomes part of the fingerprint, a new `version` there also forces a full report.
            if ("com.hpplay.sdk.source.test".equalsIgnoreCase(launcherName)) {
                params = params + "&cav=" + version;
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }

        String spParams = PreferenceStore.getInstance().getString("key_login_params", null);
        // The timestamp defaults to 0 when never stored. It is set to -1 on a full send and
        // replaced by the current time only after a successful response. Example: after a failed
        // full send, `now - (-1)` exceeds 2592000000, so the next login sends full fields again.
        long spTime = PreferenceStore.getInstance().getLong("key_login_params_time", 0);

        // 参数未变且未超过30天时只上报简要参数
        if (TextUtils.equals(params, spParams) && System.currentTimeMillis() - spTime <= 2592000000L) {
            // Short form: base fields plus `st=5`, `sn=1` and the MAC only.
            deviceParams = buildBaseParams() + reportParams;
        } else {
            // Full form: the fingerprint is saved immediately, but the time is stored as -1. The
            // window check therefore fails until the callback records a success time.
            deviceParams = buildBaseParams() + reportParams + deviceParams + params;
            PreferenceStore.getInstance().putString("key_login_params", params);
            PreferenceStore.getInstance().putLong("key_login_params_time", -1);
        }

        HttpCallback callback = new HttpCallback() {
            @Override
            public void onResult(HttpParameter parameter) {
                // Only status 0 counts as success. Any other status leaves the -1 marker, which
                // keeps the next login on the full form.
                if (parameter.result.status == 0) {
                    Logger.d(TAG, "authSDK onRequestResult "
                            + " type: " + parameter.result.status + " result:" + parameter.result.body);
                    long lastTime = PreferenceStore.getInstance().getLong("key_login_params_time", 0);
                    // Writes the time only when no positive time is stored. A success that follows
                    // an earlier success within the window therefore does not extend it.
                    if (lastTime <= 0) {
                        PreferenceStore.getInstance().putLong("key_login_params_time", System.currentTimeMillis());
                    }
                }
            }
        };
        ReportRequest request = new ReportRequest();
        request.callback = callback;
        request.request = new HttpParameter(ReportUrls.loginsUrl, deviceParams);
        sendRequest(request);
    }

    /**
     * Posts only the base fields with `st=5&sn=3` to `ReportUrls.logoutsUrl`, with no callback
     * attached.
     */
    public void reportSdkAuth() {
        ReportRequest request = new ReportRequest();
        HttpParameter parameter = new HttpParameter(ReportUrls.logoutsUrl, buildBaseParams() + "&st=5&sn=3");
        request.request = parameter;
        sendRequest(request);
    }

    // 连接上报 connUrl
    public void reportSession(int errorCode, long connectTime, int status, String errorMsg) {
        // `sn=` carries `errorCode`, `ls=` the send time and `lt=` the caller's connect time.
        StringBuffer buffer = new StringBuffer();
        buffer.append("&");
        buffer.append("st=");
        buffer.append(STATE_SESSION);
        buffer.append("&");
        buffer.append("sn=");
        buffer.append(errorCode);
        buffer.append("&");
        buffer.append("ls=");
        buffer.append(System.currentTimeMillis());
        buffer.append("&");
        buffer.append("lt=");
        buffer.append(connectTime);
        buffer.append("&");
        buffer.append("sta=");
        buffer.append(status);
        // An error text is added only for a non-OK status with a non-empty message. Example:
        // `status=0`, `errorMsg="timeout"` appends `&et=timeout`; `status=1` never does.
        if (status != STATUS_OK && !TextUtils.isEmpty(errorMsg)) {
            buffer.append("&");
            buffer.append("et=");
            buffer.append(errorMsg);
        }
        String params = buildBaseParams() + buffer.toString();

        HttpParameter parameter = new HttpParameter(ReportUrls.connUrl, params);
        ReportRequest request = new ReportRequest();
        request.request = parameter;
        sendRequest(request);
    }

    // 推送上报 pushUrl
    public void reportPlay(String url, int protocol, int netType) {
        // Push report with `st=1` and `sn=1` to `pushUrl`. `uri=` carries the session token,
        // `clip=` the active IP and `sta=` is always `STATUS_OK`.
        StringBuffer buffer = new StringBuffer();
        buffer.append("&");
        buffer.append("st=");
        buffer.append(TYPE_DEVICE);
        buffer.append("&");
        buffer.append("sn=");
        buffer.append(1);
        buffer.append("&");
        buffer.append("ls=");
        buffer.append(System.currentTimeMillis());
        buffer.append("&");
        buffer.append("s=");
        buffer.append(url);
        buffer.append("&");
        buffer.append("uri=");
        buffer.append(SessionManager.getInstance().getToken());
        buffer.append("&");
        buffer.append("p=");
        buffer.append(protocol);
        buffer.append("&");

        buffer.append("clip=");
        buffer.append(DeviceUtil.getActiveIpAddress(mContext));
        buffer.append("&");
        buffer.append("sta=");
        buffer.append(STATUS_OK);


        // Only protocol 1 reports add the device id as `cm=`. If `getDeviceId` throws, the field
        // is left out and the rest is still sent.
        if (protocol == 1) {
            try {
                String imei = SessionManager.getInstance().getDeviceId();
                buffer.append("&");
                buffer.append("cm=");
                buffer.append(imei);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        }

        buffer.append("&");
        buffer.append("mt=");
        buffer.append(netType);
        buffer.append("&");
        buffer.append("dt=");
        buffer.append(ACTION_AD);
        // `bid=` is added only while Wi-Fi is connected.
        if (NetworkUtil.isWifiConnected(mContext)) {
            String bssid = NetworkUtil.getBssid(mContext);
            buffer.append("&");
            buffer.append("bid=");
            buffer.append(bssid);
        }

        ReportRequest request = new ReportRequest();
        String params = buildBaseParams() + buffer.toString();
        HttpParameter parameter = new HttpParameter(ReportUrls.pushUrl, params);
        request.request = parameter;
        sendRequest(request);
    }

    /**
     * Result report to the same `pushUrl`. The protocol field is fixed at 3, and `errorCode` goes
     * into `sta=`. `reu=` and `rem=` are appended unconditionally, so a null argument is sent as
     * "null".
     */
    public void reportResult(String url, int errorCode, String errorType, String errorMsg, int netType) {
        // 代表result
        int pro = 3;
        StringBuffer buffer = new StringBuffer();
        buffer.append("&");
        buffer.append("st=");
        buffer.append(TYPE_DEVICE);
        buffer.append("&");
        buffer.append("sn=");
        buffer.append(1);
        buffer.append("&");
        buffer.append("ls=");
        buffer.append(System.currentTimeMillis());
        buffer.append("&");
        buffer.append("s=");
        buffer.append(url);
        buffer.append("&");
        buffer.append("uri=");
        buffer.append(SessionManager.getInstance().getToken());
        buffer.append("&");
        buffer.append("p=");
        buffer.append(pro);
        buffer.append("&");
        buffer.append("reu=");
        buffer.append(errorType);
        buffer.append("&");
        buffer.append("rem=");
        buffer.append(errorMsg);
        buffer.append("&");
        buffer.append("mt=");
        buffer.append(netType);
        buffer.append("&");
        buffer.append("clip=");
        buffer.append(DeviceUtil.getActiveIpAddress(mContext));
        buffer.append("&");
        buffer.append("sta=");
        buffer.append(errorCode);

        ReportRequest request = new ReportRequest();
        String params = buildBaseParams() + buffer.toString();
        HttpParameter parameter = new HttpParameter(ReportUrls.pushUrl, params);
        request.request = parameter;
        sendRequest(request);
    }

    /**
     * Push error report with `sn=2`. `et=` and `ec=` appear only for non-empty `errorType` and
     * `errorMsg`.
     */
    public void reportPlayError(String url, int protocol, int errorCode, String errorType, String errorMsg) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("&");
        buffer.append("st=");
        buffer.append(TYPE_DEVICE);
        buffer.append("&");
        buffer.append("sn=");
        buffer.append(2);
        buffer.append("&");
        buffer.append("ls=");
        buffer.append(System.currentTimeMillis());
        buffer.append("&");
        buffer.append("s=");
        buffer.append(url);
        buffer.append("&");
        buffer.append("uri=");
        buffer.append(SessionManager.getInstance().getToken());
        buffer.append("&");
        buffer.append("p=");
        buffer.append(protocol);
        buffer.append("&");
        buffer.append("clip=");
        buffer.append(DeviceUtil.getActiveIpAddress(mContext));
        buffer.append("&");
        buffer.append("sta=");
        buffer.append(errorCode);
        if (!TextUtils.isEmpty(errorType)) {
            buffer.append("&");
            buffer.append("et=");
            buffer.append(errorType);
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            buffer.append("&");
            buffer.append("ec=");
            buffer.append(errorMsg);
        }

        ReportRequest request = new ReportRequest();
        String params = buildBaseParams() + buffer.toString();
        HttpParameter parameter = new HttpParameter(ReportUrls.pushUrl, params);
        request.request = parameter;
        sendRequest(request);
    }

    /**
     * Convenience overload that sends the numeric link type as the `uri=` text.
     */
    public void reportDevice(String state, int linkType, int protocol) {
        reportDevice(state, String.valueOf(linkType), protocol);
    }

    /**
     * Mirror report with `st=2` and `sn=1` to `mirrorUrl`. Unlike `reportPlay`, it tries to add
     * the device id for every protocol.
     */
    public void reportDevice(String state, String uri, int protocol) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("&");
        buffer.append("st=");
        buffer.append(2);
        buffer.append("&");
        buffer.append("sn=");
        buffer.append(1);
        buffer.append("&");
        buffer.append("ls=");
        buffer.append(System.currentTimeMillis());
        buffer.append("&");
        buffer.append("s=");
        buffer.append(state);
        buffer.append("&");
        buffer.append("uri=");
        buffer.append(uri);
        buffer.append("&");
        buffer.append("p=");
        buffer.append(protocol);
        buffer.append("&");
        buffer.append("sta=");
        buffer.append(STATUS_OK);
        try {
            String imei = SessionManager.getInstance().getDeviceId();
            buffer.append("&");
            buffer.append("cm=");
            buffer.append(imei);
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        buffer.append("&");
        buffer.append("dt=");
        buffer.append(ACTION_AD);
        if (NetworkUtil.isWifiConnected(mContext)) {
            String bssid = NetworkUtil.getBssid(mContext);
            buffer.append("&");
            buffer.append("bid=");
            buffer.append(bssid);
        }

        ReportRequest request = new ReportRequest();
        String params = buildBaseParams() + buffer.toString();
        HttpParameter parameter = new HttpParameter(ReportUrls.mirrorUrl, params);
        request.request = parameter;
        sendRequest(request);
    }

    /**
     * Mirror event with `st=2` and `sn=2`. The caller's `state` becomes `sta=`, and the error
     * fields are added only when non-empty.
     */
    public void reportPlayEvent(String url, String uri, int protocol, int state, String errorType, String errorMsg) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("&");
        buffer.append("st=");
        buffer.append(2);
        buffer.append("&");
        buffer.append("sn=");
        buffer.append(2);
        buffer.append("&");
        buffer.append("ls=");
        buffer.append(System.currentTimeMillis());
        buffer.append("&");
        buffer.append("s=");
        buffer.append(url);
        buffer.append("&");
        buffer.append("uri=");
        buffer.append(uri);
        buffer.append("&");
        buffer.append("p=");
        buffer.append(protocol);
        buffer.append("&");
        buffer.append("sta=");
        buffer.append(state);
        if (!TextUtils.isEmpty(errorType)) {
            buffer.append("&");
            buffer.append("et=");
            buffer.append(errorType);
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            buffer.append("&");
            buffer.append("ec=");
            buffer.append(errorMsg);
        }

        ReportRequest request = new ReportRequest();
        String params = buildBaseParams() + buffer.toString();
        HttpParameter parameter = new HttpParameter(ReportUrls.mirrorUrl, params);
        request.request = parameter;
        sendRequest(request);
    }

    /**
     * Builds a key-value map instead of a fragment and posts it to `relationSuffix` without
     * `buildBaseParams`. It therefore puts `tid`, `cu` and `suc` into the map itself. It does
     * nothing when `FeatureUtil.isReportDisabled()` is true.
     */
    public void reportRelation(String currentRings, String historyRings, double lng, double lat, String[] wifi) {
        if (FeatureUtil.isReportDisabled()) {
            return;
        }
        Logger.d(TAG, "relation");
        Map<String, String> params = new HashMap<>();
        params.put("tid", SessionManager.getInstance().serverPort);
        params.put("cu", String.valueOf(DeviceIdUtil.getUid64(mContext)));
        params.put("suc", SessionManager.getInstance().getUid());
        if (!TextUtils.isEmpty(historyRings)) {
            params.put("dlst", historyRings);
        }
        try {
            params.put("im", SessionManager.getInstance().getDeviceId());
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        params.put("lip", DeviceUtil.getActiveIpAddress(mContext));
        params.put("mac", SessionManager.getInstance().getDeviceMac());
        params.put("cut", "1");
        params.put("appid", SessionManager.getInstance().alias);
        if (!TextUtils.isEmpty(SessionManager.getInstance().sessionKey)) {
            params.put("tuid", SessionManager.getInstance().sessionKey);
        }
        params.put("ulist", currentRings);
        params.put("n", String.valueOf(getNetworkType(mContext)));
        // A coordinate equal to 200 means "no location" and is omitted; any other value is sent as
        // `String.valueOf`, e.g. "121.5".
        if (lng != 200) {
            params.put("lng", String.valueOf(lng));
        }
        if (lat != 200) {
            params.put("lat", String.valueOf(lat));
        }

        int netType = NetworkUtil.getConnectType(mContext);
        // Uses `getConnectType`, not the `getNetworkType` mapping below, to decide whether BSSID
        // and Wi-Fi info are added (types 1 and 2 only).
        if (netType == 1
                || netType == 2) {
            params.put("bssid", NetworkUtil.getBssid(mContext));
            params.put("bss_wifi", NetworkUtil.getWifiInfo(mContext));
        }
        // A non-null `wifi` array must hold at least four entries. A shorter array throws
        // `ArrayIndexOutOfBoundsException` before anything is sent.
        if (wifi != null) {
            params.put("wml", wifi[0]);
            params.put("wbl", wifi[1]);
            params.put("wrl", wifi[2]);
            params.put("wtl", wifi[3]);
            Logger.d(TAG, wifi[0]);
        }

        params.put("oi", DeviceUtil.getSerialId(mContext));
        params.put("sv", Build.VERSION.SDK_INT + "");
        params.put("aid", DeviceUtil.getAndroidId(mContext));

        // The string format of the body comes from `AppContext.buildParams`, so the key order and
        // encoding are decided there.
        String body = AppContext.buildParams(params);
        Logger.d(TAG, "relation url-->" + ReportUrls.relationSuffix);
        Logger.d(TAG, "relation param-->" + body);

        ReportRequest request = new ReportRequest();
        HttpParameter parameter = new HttpParameter(ReportUrls.relationSuffix, body);
        request.request = parameter;
        sendRequest(request);
    }

    /**
     * Ad click report with `st=100`, `sn=4` and a fixed `ads=10`.
     */
    public void reportAdClick(String productName) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("&");
        buffer.append("st=");
        buffer.append(100);
        buffer.append("&");
        buffer.append("sn=");
        buffer.append(4);
        buffer.append("&");
        buffer.append("ads=");
        buffer.append(10);
        buffer.append("&");
        buffer.append("s=");
        buffer.append(productName);
        buffer.append("&");
        buffer.append("uri=");
        buffer.append(SessionManager.getInstance().getToken());

        ReportRequest request = new ReportRequest();
        String params = buildBaseParams() + buffer.toString();
        HttpParameter parameter = new HttpParameter(ReportUrls.adReportUrl, params);
        request.request = parameter;
        sendRequest(request);
    }

    // 互动广告json请求成功的上报
    public void reportAdRequest(int adId, int subAdId, String adType, String adPos) {
        // Reports an ad request with `st=100` and `sn=3`, and a fixed `apv=3.0`.
        StringBuffer buffer = new StringBuffer();
        buffer.append("&");
        buffer.append("st=");
        buffer.append(100);
        buffer.append("&");
        buffer.append("sn=");
        buffer.append(3);
        buffer.append("&");
        buffer.append("amid=");
        buffer.append(adId);
        buffer.append("&");
        buffer.append("subamid=");
        buffer.append(subAdId);
        buffer.append("&");
        buffer.append("ads=");
        buffer.append(adType);
        buffer.append("&");
        buffer.append("bssid=");
        // The `bssid=` key carries `getWifiInfo`, not `getBssid`, as written.
        buffer.append(NetworkUtil.getWifiInfo(mContext));
        buffer.append("&");
        buffer.append("m_mac=");
        buffer.append(SessionManager.getInstance().getDeviceMac());
        buffer.append("&");
        buffer.append("adpos=");
        buffer.append(adPos);
        buffer.append("&");
        buffer.append("apv=");
        buffer.append("3.0");
        try {
            String imei = SessionManager.getInstance().getDeviceId();
            buffer.append("&");
            buffer.append("im=");
            buffer.append(imei);
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }


        ReportRequest request = new ReportRequest();
        String params = buildBaseParams() + buffer.toString();
        Logger.d(TAG, "onInteractiveAdRequestSuccess params:" + params);
        HttpParameter parameter = new HttpParameter(ReportUrls.adReportUrl, params);
        request.request = parameter;
        sendRequest(request);
    }

    /**
     * `dt` is sent as the `sn=` code. `direction` is used only when `dt` equals `ACTION_DRAG`; for
     * other codes it is ignored.
     */
    public void reportAdEvent(int dt, int adId, int subAdId, String adType, int direction, int state, String adPos) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("&");
        buffer.append("st=");
        buffer.append(100);
        buffer.append("&");
        buffer.append("sn=");
        buffer.append(dt);
        buffer.append("&");
        buffer.append("amid=");
        buffer.append(adId);
        buffer.append("&");
        buffer.append("subamid=");
        buffer.append(subAdId);
        buffer.append("&");
        buffer.append("ads=");
        buffer.append(adType);
        buffer.append("&");
        buffer.append("sta=");
        buffer.append(state);
        buffer.append("&");
        buffer.append("adpos=");
        buffer.append(adPos);

        if (dt == ACTION_DRAG) {
            buffer.append("&");
            buffer.append("dr=");
            buffer.append(String.valueOf(direction));
        }
        try {
            String imei = SessionManager.getInstance().getDeviceId();
            buffer.append("&");
            buffer.append("im=");
            buffer.append(imei);
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }

        ReportRequest request = new ReportRequest();
        String params = buildBaseParams() + buffer.toString();
        Logger.d(TAG, "onInteractiveAdEvent params:" + params);
        HttpParameter parameter = new HttpParameter(ReportUrls.adReportUrl, params);
        request.request = parameter;
        sendRequest(request);
    }

    /**
     * `sn=` takes the caller's `state` string directly, and `appid=` takes the session alias.
     */
    public void reportSubAdEvent(String state, String adId, String subAdId, String adType, String adPos) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("&");
        buffer.append("st=");
        buffer.append(100);
        buffer.append("&");
        buffer.append("sn=");
        buffer.append(state);
        buffer.append("&");
        buffer.append("appid=");
        buffer.append(SessionManager.getInstance().alias);
        buffer.append("&");
        buffer.append("amid=");
        buffer.append(adId);
        buffer.append("&");
        buffer.append("subamid=");
        buffer.append(subAdId);
        buffer.append("&");
        buffer.append("ads=");
        buffer.append(adType);
        buffer.append("&");
        buffer.append("m_mac=");
        buffer.append(SessionManager.getInstance().getDeviceMac());
        buffer.append("&");
        buffer.append("adpos=");
        buffer.append(adPos);
        try {
            String imei = SessionManager.getInstance().getDeviceId();
            buffer.append("&");
            buffer.append("im=");
            buffer.append(imei);
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }


        ReportRequest request = new ReportRequest();
        // The body is the fragment alone, starting with `&st=100`; no base fields precede it.
        String params = buffer.toString();
        Logger.d(TAG, "onSubAdEvent params:" + params);
        HttpParameter parameter = new HttpParameter(ReportUrls.adReportUrl, params);
        request.request = parameter;
        sendRequest(request);
    }


    /**
     * Ad key-value report with `st=609`, sent to `serviceUrl` whatever the value of
     * `isReportDisabled`, and logged as URL plus body after sending.
     */
    public void reportAdKeyValue(String content, String type, String adEnName) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("&");
        buffer.append("st=");
        buffer.append(609);
        buffer.append("&");
        buffer.append("sn=");
        buffer.append(type);
        buffer.append("&");
        buffer.append("s=");
        buffer.append(content);
        buffer.append("&");
        buffer.append("akv=");
        buffer.append(adEnName);

        ReportRequest request = new ReportRequest();
        String params = buildBaseParams() + buffer.toString();
        HttpParameter parameter = new HttpParameter(ReportUrls.serviceUrl, params);
        request.request = parameter;
        sendRequest(request);
        Logger.d(TAG, ReportUrls.serviceUrl + params);
    }

    /**
     * Same shape as `reportAdKeyValue`, but with `st=608` and a fixed `sn=1`, and it returns early
     * when reporting is disabled.
     */
    public void reportKeyValue(String content, String adEnName) {
        if (FeatureUtil.isReportDisabled()) {
            return;
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append("&");
        buffer.append("st=");
        buffer.append(608);
        buffer.append("&");
        buffer.append("sn=");
        buffer.append(1);
        buffer.append("&");
        buffer.append("s=");
        buffer.append(content);
        buffer.append("&");
        buffer.append("akv=");
        buffer.append(adEnName);

        ReportRequest request = new ReportRequest();
        String params = buildBaseParams() + buffer.toString();
        HttpParameter parameter = new HttpParameter(ReportUrls.serviceUrl, params);
        request.request = parameter;
        sendRequest(request);
        Logger.d(TAG, ReportUrls.serviceUrl + params);
    }

    /**
     * Every report except `reportCrash` goes through here.
     */
    private void sendRequest(ReportRequest request) {
        // Existing headers are kept and get `Connection: close` added. Otherwise the shared
        // `mHeaders` map is attached, so a later change to one request's headers affects the
        // others that share it.
        if (request.request.request.headers != null) {
            request.request.request.headers.put("Connection", "close");
        } else {
            request.request.request.headers = mHeaders;
        }
        // The tag value matches the `v=` field written by `buildBaseParams`.
        String version = "2.1";
        request.tag = version;
        ReportSender.reportData(request);
    }

    /**
     * Produces the common prefix,
     * `tid=…&cu=…&suc=…&v=2.1&a=2004&as=…&sc=…&hid=…&rsv=…&oi=…&sv=…&aid=…`. It has no leading or
     * trailing `&`, so callers must start their own fragment with `&`. `reportCrash` splits this
     * same string back into pairs.
     */
    private String buildBaseParams() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("tid=");
        buffer.append(mAppInfo.serverPort);
        buffer.append("&");

        buffer.append("cu=");
        buffer.append(DeviceIdUtil.getUid64(mContext));
        buffer.append("&");
        buffer.append("suc=").append(SessionManager.getInstance().getUid()).append("&");

        buffer.append("v=");
        buffer.append("2.1");
        buffer.append("&");

        buffer.append("a=");
        buffer.append(APP_ID);
        buffer.append("&");

        buffer.append("as=");
        buffer.append(mSessionId);
        buffer.append("&");

        buffer.append("sc=");
        buffer.append(mAppInfo.alias);
        buffer.append("&");

        buffer.append("hid=");
        buffer.append(SessionManager.getInstance().getHid());
        buffer.append("&");

        buffer.append("rsv=");
        buffer.append("3.18.55-2020-02-28-15-58");
        buffer.append("&");

        buffer.append("oi=");
        buffer.append(DeviceUtil.getSerialId(mContext));
        buffer.append("&");

        buffer.append("sv=");
        buffer.append(Build.VERSION.SDK_INT);
        buffer.append("&");

        buffer.append("aid=");
        buffer.append(DeviceUtil.getAndroidId(mContext));
        return buffer.toString();
    }


    /**
     * Maps the network type to the codes sent as `n=` in relation reports. Wi-Fi gives 1 when
     * `getMobileState` returns 0 and 2 otherwise. 2G, 3G and 4G give 5, the same value as
     * `NET_TYPE_MOBILE`. Anything else gives 0.
     */
    private static int getNetworkType(Context context) {
        NetworkUtil.NetworkType type = NetworkUtil.getNetworkType(context);
        switch (type) {
            case NETWORK_WIFI:
                int mobileState = NetworkUtil.getMobileState(context);
                if (mobileState == 0) {
                    return 1;
                } else {
                    return 2;
                }
            case NETWORK_2G:
            case NETWORK_3G:
            case NETWORK_4G:
                return 5;
            default:
                return 0;
        }
    }

    /**
     * Mutates the caller's map: base fields are written into it and replace entries with the same
     * keys. It is then sent straight through `TaskManager` with 5-second connect and read
     * timeouts. It skips `sendRequest`, so there is no shared header map and no tag.
     */
    public void reportCrash(Map<String, String> params) {

        // 基础参数拆分后合并到上报参数中
        String base = buildBaseParams();
        if (!TextUtils.isEmpty(base)) {
            String[] split = base.split("&");
            for (int i = 0; i < split.length; i++) {
                String temp = split[i];
                if (!TextUtils.isEmpty(temp) && temp.contains("=")) {
                    // Only pairs that split into exactly two parts are copied. Example: `suc=`
                    // with an empty uid splits to `["suc"]` (Java drops trailing empty strings)
                    // and is skipped. A value that itself contains `=` gives more than two parts
                    // and is also skipped.
                    String[] split1 = temp.split("=");
                    if (split1.length == 2) {
                        params.put(split1[0], split1[1]);
                    }
                }
            }
        }

        // The body format comes from `AppContext.buildPostParams`, not the `&`-joined fragments
        // used by the other reports.
        HttpParameter parameter = new HttpParameter(ReportUrls.erlogUrl, AppContext.buildPostParams(params));
        parameter.request.connectTimeout = 5 * 1000;
        parameter.request.readTimeout = 5 * 1000;
        // The request method is set as the numeric code 1 on the request object, as `TaskManager`
        // expects.
        parameter.request.method = 1;
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onResult(HttpParameter parameter) {
                Logger.info(TAG, "crash onRequestResult = " + parameter.result.body);
            }
        };
        // The callback only logs the response body; a failed crash upload is not retried here.
        TaskManager.getInstance().runHttp(parameter, callback);
    }

}
