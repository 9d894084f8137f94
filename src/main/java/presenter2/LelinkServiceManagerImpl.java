/*
 * Implements LelinkServiceManager as a front over device discovery (BrowserManager),
 * authentication (AuthManager), a relation handler on its own HandlerThread, pin-code lookups and
 * network-change handling. The constructor keeps the application context, creates the browser
 * manager unless FeatureUtil rules it out, and registers a receiver for Wi-Fi and connectivity
 * broadcasts. setSetting should run before browsing: it stores the app key, secret, session id and
 * tUid in the SessionManager singleton and starts authentication, whose callbacks set authSuccess
 * and enable cloud features on the browser manager. The receiver holds this manager weakly and,
 * after a failed auth, retries auth and the relation handler when a network comes up. setOption
 * and handleOption dispatch integer codes to small setters, most of which return 1 when a value is
 * accepted and 0 when it is not.
 */
package presenter2;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.hpplay.common.utils.DeviceUtil;
import com.hpplay.common.utils.HpplayLog;
import com.hpplay.common.utils.NetworkUtil;
import com.hpplay.common.utils.NetworkUtil.NetworkType;
import com.hpplay.common.utils.PathUtil;
import com.hpplay.common.utils.ThreadUtil;
import com.hpplay.sdk.source.api.CodeCallback;
import com.hpplay.sdk.source.browse.api.BrowseAuthListener;
import com.hpplay.sdk.source.browse.api.BrowseFilter;
import com.hpplay.sdk.source.browse.api.BrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.api.LelinkServiceManager;
import com.hpplay.sdk.source.browse.api.LelinkSetting;
import com.hpplay.sdk.source.browse.api.PlayCallback;
import com.hpplay.sdk.source.browse.model.LelinkOption;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LelinkServiceManagerImpl implements LelinkServiceManager {
    private static final String TAG = "LelinkServiceManagerImpl";
    private static final String HAPPYCAST_PACKAGE = "com.hpplay.happycast";
    private Context appContext;
    private NetworkAndTimeChangeReceiver networkReceiver;
    /**
     * Set to 0 in the constructor and only read for log output.
     */
    private int buildOption;
    private BrowseAuthListener authListener;
    /**
     * Written only by the auth callbacks; read by startBrowse to decide on an auth retry, by
     * addPinCodeServiceInfo as its gate, and by the receiver to decide on re-auth.
     */
    private boolean authSuccess;
    /**
     * Stays null until initRelationHandler runs, which needs a known IMEI in applySetting or a
     * network coming up after a failed auth; every use is null-checked.
     */
    private RelationHandler relationHandler;
    private BrowserManager browserManager;
    /**
     * Stays true until the first auth callback of either kind, so network broadcasts that arrive
     * before any auth result do not start a second auth.
     */
    private boolean firstBoot = true;
    private boolean browsing = false;
    /**
     * Holds -100 until onAuthFailed stores its count there; a value of 402 stops the auth retry in
     * startBrowse, makes the receiver ignore every broadcast and ends onAuthFailed early.
     */
    private int authErrorCode = -100;
    private PinCodeParser pinCodeManager;
    /**
     * At most one online-check thread is started at a time; setInteractListener replaces it only
     * once it reports finished.
     */
    private OnlineCheckThread interactThread;

    public LelinkServiceManagerImpl(Context context) {
        // Keeping the application context rather than the passed one keeps a shorter-lived
        // context, such as an Activity, from being retained by this long-lived manager and its
        // receiver.
        if (context instanceof Application) {
            this.appContext = context;
        } else {
            this.appContext = context.getApplicationContext();
        }
        this.buildOption = 0;
        initBrowserManager();
        // Registration uses appContext, so it has to follow the assignment above.
        registerNetworkReceiver();
        if (FeatureUtil.isOppo()) {
            SessionManager.init(appContext);
        }
    }

    @Override
    public void setLogEnabled(boolean enable) {
        if (enable) {
            HpplayLog.disableAll();
        } else {
            HpplayLog.setLogEnabled(true);
        }
    }

    @Override
    public void setSetting(LelinkSetting settings) {
        // The FeatureUtil device branches run before validation, so they take effect even when
        // validateSetting then throws; one branch replaces the MAC address with the md5 of the
        // Android id and the device id with its own md5 when it is non-empty, and another sets a
        // fixed all-zero MAC.
        if (FeatureUtil.isVivo()) {
            String tsetting = DeviceUtil.getAndroidId(appContext);
            HpplayLog.debug("LelinkSetting", tsetting + "    md5Digest  " + AppContext.md5(tsetting));
            DeviceUtil.setMacAddress(AppContext.md5(tsetting));
            if (!TextUtils.isEmpty(DeviceUtil.getDeviceId(appContext))) {
                DeviceUtil.setDeviceId(AppContext.md5(DeviceUtil.getDeviceId(appContext)));
            }
        } else if (FeatureUtil.isMui() || FeatureUtil.isOppo()) {
            SessionManager.getInstance().deviceMac = "00:00:00:00:00:00";
        }
        validateSetting(settings);
        applySetting(settings);
    }

    private void validateSetting(LelinkSetting setting) {
        // Checks run in order, so a null setting is reported before an empty key, and an empty key
        // before an empty secret.
        if (setting == null) {
            throw new IllegalArgumentException("LelinkSetting can't be null");
        }
        if (TextUtils.isEmpty(setting.getAppKey())) {
            throw new IllegalArgumentException("Appkey can't be empty");
        }
        if (TextUtils.isEmpty(setting.getAppSecret())) {
            throw new IllegalArgumentException("AppSecret can't be empty");
        }
    }

    /**
     * PreferenceStore and DeviceInfo are initialised before their fields are written, and
     * DataReporter2 before auth starts.
     */
    private void applySetting(LelinkSetting setting) {
        Logger.info(TAG, "SourceSDK appkey:" + setting.getAppKey() +
                " version:3.18.55-2020-02-28-15-59 commitId:d1e8a81 buildOption:" + buildOption);
        Logger.info(TAG, "DeviceInfo: model:" + Build.MODEL + " androidVersion:" + Build.VERSION.RELEASE);
        PreferenceStore.init(appContext);
        SessionManager.init(appContext);
        // The key, secret and session id stored here are read back by startBrowse and reInitAuth
        // to rerun auth, so later retries depend on these assignments.
        SessionManager.getInstance().alias = setting.getAppKey();
        SessionManager.getInstance().deviceUuid = setting.getAppSecret();
        SessionManager.getInstance().sessionId = setting.getSessionId();
        // An empty tUid leaves any sessionKey already in SessionManager unchanged.
        if (TextUtils.isEmpty(setting.getTUid())) {
            Logger.debug(TAG, "tUid is empty");
        } else {
            SessionManager.getInstance().sessionKey = setting.getTUid();
        }
        DataReporter2.init(appContext);
        // isFirst is true only on this path, so only a result of this first auth can start the
        // relation handler.
        initAuth(setting.getAppKey(), setting.getAppSecret(), setting.getSessionId(), true);
        // Without an IMEI no relation handler is made here; the receiver may create one later,
        // after a network comes up following a failed auth.
        if (!TextUtils.isEmpty(SessionManager.getInstance().getImei())) {
            Logger.info(TAG, "initDatas has imei");
            initRelationHandler();
        }
    }

    private void initBrowserManager() {
        // When FeatureUtil reports no support, browserManager stays null, and every method that
        // uses it checks for null and does nothing.
        if (FeatureUtil.isNotSupported()) {
            Logger.warn(TAG, "initBrowserManager failed buildOption:" + buildOption);
            return;
        }
        browserManager = new BrowserManager(appContext);
    }

    /**
     * Builds a new AuthManager on each call: once from applySetting with isFirst true, and again
     * as a retry from startBrowse or the receiver's reInitAuth with isFirst false.
     */
    private void initAuth(String appkey, String appsecret, String sessionId, final boolean isFirst) {
        AuthManager authManager = new AuthManager(appContext);
        authManager.setListener(authListener);
        authManager.setAppInfo(appkey, appsecret, sessionId);
        // On success, cloud features are enabled and, on the first auth only, the relation handler
        // starts; on failure, 402 stops at once, and otherwise stored serverPort and clientVersion
        // (logged as tid and token) must both be non-empty before cloud is enabled anyway.
        authManager.setListener(new BrowseAuthListener() {
            @Override
            public void onAuthSuccess(String tuid, String tid) {
                Logger.debug(TAG, "initAuth onAuthSuccess");
                firstBoot = false;
                authSuccess = true;
                if (browserManager != null) {
                    browserManager.enableCloud();
                }
                if (relationHandler != null && isFirst) {
                    relationHandler.start();
                }
            }

            @Override
            public void onAuthFailed(int totalCount) {
                Logger.debug(TAG, "initAuth onAuthFailed");
                firstBoot = false;
                authSuccess = false;
                authErrorCode = totalCount;
                if (authErrorCode == 402) {
                    return;
                }
                String tid = SessionManager.getInstance().serverPort;
                String token = SessionManager.getInstance().clientVersion;
                Logger.debug(TAG, "onAuthFailed tid:" + tid + " hasToken:" + !TextUtils.isEmpty(token));
                if (TextUtils.isEmpty(tid) || TextUtils.isEmpty(token)) {
                    return;
                }
                if (browserManager != null) {
                    browserManager.enableCloud();
                }
                // Example: a retry (isFirst false) that fails while tid and token are stored still
                // enables cloud, then releases the relation handler instead of starting it.
                if (relationHandler != null && isFirst) {
                    relationHandler.start();
                } else {
                    releaseRelationHandler();
                }
            }
        });
    }

    private void initRelationHandler() {
        if (FeatureUtil.isNotSupported()) {
            Logger.warn(TAG, "initLelinkRelationHandler mirror mode,ignore");
            return;
        }
        Logger.debug(TAG, "initLelinkRelationHandler");
        // Repeated calls keep the existing handler, so receiver-driven retries never create a
        // second thread.
        if (relationHandler != null) {
            Logger.debug(TAG, "lelinkRelationHandler is initiate");
            return;
        }
        HandlerThread hanlderThread = new HandlerThread("LelinkRelationHandler");
        // The HandlerThread has to be started before getLooper, which returns null for a thread
        // that is not yet alive.
        hanlderThread.start();
        relationHandler = new RelationHandler(appContext, hanlderThread.getLooper());
    }

    private void registerNetworkReceiver() {
        // The null check keeps the receiver from being registered twice; release clears the field
        // after unregistering.
        if (networkReceiver == null) {
            networkReceiver = new NetworkAndTimeChangeReceiver(this);
            IntentFilter iFilter = new IntentFilter();
            iFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            iFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            appContext.registerReceiver(networkReceiver, iFilter);
        }
    }

    @Override
    public void setBrowseListener(BrowseListener browseListener) {
        if (browserManager != null) {
            browserManager.setBrowseListener(browseListener);
        }
    }

    @Override
    public void startBrowse(int filter) {
        if (FeatureUtil.isNotSupported()) {
            Logger.warn(TAG, "browse mirror mode,ignore");
            return;
        }
        // If any of the three conditions holds (host package match, FeatureUtil not in normal
        // mode, marker file present), the caller's filter is passed on unchanged.
        if (HAPPYCAST_PACKAGE.equalsIgnoreCase(appContext.getPackageName()) || !isNormalMode() ||
                new File(PathUtil.concatPath(SessionManager.getInstance().deviceInfo.getPath("sdcard_hpplay"),
                        "lebo_debug")).exists()) {
        } else {
            // without the debug marker file the requested filter is reset to 0
            filter = 0;
        }
        browsing = true;
        Logger.info(TAG, "browse isAuthSuccess:" + authSuccess);
        // A 402 failure is never retried here; any other failed or pending auth reruns initAuth
        // with the stored credentials and isFirst false, so that result cannot start the relation
        // handler.
        if (!authSuccess && authErrorCode != 402) {
            Logger.info(TAG, "retry initAuth");
            initAuth(SessionManager.getInstance().alias, SessionManager.getInstance().deviceUuid, SessionManager.getInstance().sessionId, false);
        }
        if (relationHandler != null) {
            // The relation handler is stopped and then given this manager to schedule its report,
            // so each browse restarts its reporting.
            relationHandler.stop();
            relationHandler.scheduleReport(this);
        }
        if (browserManager != null) {
            browserManager.startBrowse(filter);
        } else {
            Logger.warn(TAG, "browse BrowserManager is null");
        }
    }

    private boolean isNormalMode() {
        // True only when none of the FeatureUtil device checks match.
        return !FeatureUtil.isMui()
                && !FeatureUtil.isKangka()
                && !FeatureUtil.isOppo()
                && !FeatureUtil.isVivo()
                && !FeatureUtil.isSmartis()
                && !FeatureUtil.isNubia()
                && !FeatureUtil.isVmos()
                && !FeatureUtil.isHwPad();
    }

    @Override
    public void deleteServiceInfo(LelinkServiceInfo serviceInfo) {
    }

    @Override
    public void stop() {
        // Only discovery stops here; auth state, the network receiver and the relation handler
        // remain.
        browsing = false;
        if (browserManager != null) {
            browserManager.stop();
        }
    }

    @Override
    public void reportState() {
        if (browserManager != null) {
            browserManager.reportState();
        }
    }

    @Override
    public void reportKeyValue() {
        // A newly generated token is reported with the session id stored by applySetting.
        DataReporter2.getInstance().reportKeyValue(UniqueIdUtil.generateToken(), SessionManager.getInstance().sessionId);
    }

    @Override
    public void addQrDevice(String uri, PlayCallback listener) {
        if (browserManager != null) {
            browserManager.addQrDevice(uri, listener);
        }
    }

    @Override
    public void addPinCodeServiceInfo(String pinCode, PlayCallback callback) {
        // FeatureUtil decides from authSuccess whether the lookup may run; if not, a non-null
        // callback gets onResult(3, null) at once.
        if (FeatureUtil.isConfigured(authSuccess)) {
            // The parser is created on first use and then reused, so a listener set earlier
            // through setOption stays in place.
            pinCodeManager = getPinCodeManager();
            pinCodeManager.setServiceListener(callback);
            pinCodeManager.setConfig(new PageQuery(pinCode));
        } else {
            if (callback != null) {
                callback.onResult(3, null);
            }
            Logger.info(TAG, "addPinCodeServiceInfo auth failed");
        }

    }

    private PinCodeParser getPinCodeManager() {
        if (pinCodeManager == null) {
            pinCodeManager = new PinCodeParser(appContext);
        }
        return pinCodeManager;
    }

    @Override
    public void syncToCloud(LelinkServiceInfo... infos) {
        if (browserManager != null) {
            browserManager.syncToCloud(infos);
        }
    }

    @Override
    public List<LelinkServiceInfo> getReportedDevices() {
        // Returns null both before a browser manager exists and after release, so callers have to
        // handle null.
        if (browserManager == null) {
            return null;
        }
        return browserManager.getReportedDevices();
    }

    @Override
    public Object getOption(int option, Object... values) {
        // Only logs the option name; the result is always null.
        Logger.info(TAG, "getOption option: " + LelinkOption.getName(option));
        return null;
    }

    @Override
    public Object setOption(int option, Object... value) {
        Logger.info(TAG, "setOption option: " + LelinkOption.getName(option));
        // This check runs before dispatch, so every setter below can read values[0] without a
        // length check.
        if (value == null || value.length <= 0) {
            Logger.warn(TAG, "setOption invalid values");
            return 0;
        }
        switch (option) {
            // Codes not listed here, and the release case, fall through to return null.
            case 65540: {
                return setAuthListener(value);
            }
            case 65541: {
                return setFilterTv501Ver(value);
            }
            case 1048593: {
                return setConferenceServerUrl(value);
            }
            case 1048594: {
                return setStaffInfo(value);
            }
            case 65539: {
                return setInteractListener(value);
            }
            // Releases like release() except that no SDK auth report is sent; the null checks let
            // it run after release() without unregistering twice.
            case 65543: {// release
                if (browserManager != null) {
                    browserManager.release();
                    browserManager = null;
                }
                if (interactThread != null) {
                    interactThread.cancel();
                }
                if (networkReceiver != null) {
                    appContext.unregisterReceiver(networkReceiver);
                    networkReceiver = null;
                }
                break;
            }
            case 1048611: {
                return setDeviceListener(value);
            }
            case 1048612: {
                return addPinCodeFromOption(value);
            }
            case 1048615: {
                return setSourceListener(value);
            }
        }
        return null;
    }

    @Override
    public Object handleOption(int option, Object... values) {
        // Only one code is handled; every other code returns null.
        switch (option){
            case 393217:
                return deleteLocalServiceInfo(values);
        }
        return null;
    }
    private int deleteLocalServiceInfo(Object[] values) {
        Logger.debug(TAG, "deleteLocalServiceInfo");
        // Returns 0 unless the first value is a LelinkServiceInfo, and 1 when it is.
        if (values == null || values.length < 1 || values[0] == null || !(values[0] instanceof LelinkServiceInfo)) {
            Logger.warn(TAG, "deleteLocalServiceInfo invalid values");
            return 0;
        }
        LelinkServiceInfo info = (LelinkServiceInfo) values[0];
        return 1;
    }

    private int setInteractListener(Object[] values) {
        // The casts and the read of values[1] sit inside the try, so a wrong type or a one-element
        // array is caught and ends in the 0 result below.
        try {
            BrowseFilter filter = (BrowseFilter) values[0];
            List<LelinkServiceInfo> infos = (List<LelinkServiceInfo>) values[1];
            // A call made while an earlier thread is still running also returns 0.
            if (filter != null && infos != null && (interactThread == null || interactThread.isFinished())) {
                interactThread = new OnlineCheckThread(filter, infos);
                interactThread.start();
                return 1;
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        Logger.warn(TAG, "setInteractListener values is Invalid");
        return 0;
    }

    private int setAuthListener(Object[] values) {
        Logger.info(TAG, "setAuthListener: " + values[0]);
        Object authListener = values[0];
        // A null value is accepted and returns 1 without clearing a listener that was stored
        // before.
        if (authListener == null) {
            return 1;
        }
        if (authListener instanceof BrowseAuthListener) {
            this.authListener = (BrowseAuthListener) authListener;
            return 1;
        }
        Logger.warn(TAG, "setAuthListener values is Invalid");
        return 0;
    }

    private int setFilterTv501Ver(Object[] values) {
        Logger.info(TAG, "setFilterTv501Ver: " + values[0]);
        Object filter = values[0];
        // A null value returns 1 and leaves the SessionManager flag unchanged; a Boolean is copied
        // into SessionManager.enabled.
        if (filter == null) {
            return 1;
        }
        if (filter instanceof Boolean) {
            SessionManager.getInstance().enabled = (Boolean) filter;
            return 1;
        }
        Logger.warn(TAG, "setFilterTv501Ver values is Invalid");
        return 0;
    }

    private int setConferenceServerUrl(Object[] values) {
        Logger.info(TAG, "setConferenceServerUrl: " + values[0]);
        if (values.length < 1) {
            Logger.info(TAG, "setConferenceServerUrl need more parameter");
            return 0;
        }
        Object url = values[0];
        if (url instanceof String) {
            String testUrl = url.toString();
            if (testUrl.startsWith("http")) {
                if (testUrl.endsWith("/")) {
                    ReportUrls.testHost = testUrl.substring(0, testUrl.lastIndexOf("/"));
                } else {
                    ReportUrls.testHost = testUrl;
                }
                ReportUrls.refreshUrls();
                return 1;
            }
        }
        Logger.warn(TAG, "setConferenceServerUrl values is Invalid");
        return 0;
    }

    private int setStaffInfo(Object[] values) {
        // Needs two String values; the name and version are stored only when both are Strings, and
        // the result is 0 whether or not they were stored.
        if (values.length < 2) {
            Logger.info(TAG, "setStaffInfo need more parameter");
            return 0;
        }
        Object appName = values[0];
        Object appVersion = values[1];
        Logger.info(TAG, "setStaffInfo value0:" + appName + " value1:" + appVersion);
        if (appName instanceof String && appVersion instanceof String) {
            SessionManager.getInstance().appName = (String) appName;
            SessionManager.getInstance().appVersion = (String) appVersion;
        }
        return 0;
    }

    private int setDeviceListener(Object[] values) {
        Logger.info(TAG, "LEBO_OPTION_23 value: " + values[0]);
        Object listener = values[0];
        // The parser is created even when the value has the wrong type; null clears its browse
        // listener and returns 1.
        pinCodeManager = getPinCodeManager();
        if (listener == null) {
            pinCodeManager.setBrowseListener((PlayCallback) null);
            return 1;
        } else if (listener instanceof PlayCallback) {
            pinCodeManager.setBrowseListener((PlayCallback) listener);
            return 1;
        }
        return 0;
    }

    private int addPinCodeFromOption(Object[] values) {
        Logger.info(TAG, "LEBO_OPTION_24 value: " + values[0]);
        Object pinCode = values[0];
        Object first = null;
        Object second = null;
        // The two extra values are read only when at least three are given, and both have to be
        // Integers to reach the three-argument PageQuery; ("1234", 1, 20) uses them, while
        // ("1234", 1) falls back to the pin-only query.
        if (values.length >= 3) {
            first = values[1];
            second = values[2];
        }
        if (pinCode == null) {
        } else if (pinCode instanceof String) {
            pinCodeManager = getPinCodeManager();
            PageQuery config;
            if (first instanceof Integer && second instanceof Integer) {
                config = new PageQuery((String) pinCode, (Integer) first, (Integer) second);
            } else {
                config = new PageQuery((String) pinCode);
            }
            // Every query built here is marked refresh before it is handed to the parser.
            config.refresh = true;
            pinCodeManager.setConfig(config);
            return 1;
        }
        return 0;
    }

    private Object setSourceListener(Object[] values) {
        Logger.info(TAG, "LEBO_OPTION_27 value: " + values[0]);
        Object callback = values[0];
        // A null or non-CodeCallback value returns 0 and leaves the SessionManager listener
        // unchanged.
        if (callback == null) {

        } else if (callback instanceof CodeCallback) {
            SessionManager.getInstance().setListener((CodeCallback) callback);
            return 1;
        }
        return 0;
    }

    /**
     * Static with a weak reference, so this receiver, registered on the application context, does
     * not keep the manager alive; once the manager is collected, broadcasts are dropped.
     */
    private static class NetworkAndTimeChangeReceiver extends BroadcastReceiver {
        /**
         * Set on a Wi-Fi connect that has a BSSID, so a disconnect is handled only after a connect
         * was seen.
         */
        private boolean wifiConnected;
        /**
         * The first matching connect or disconnect event returns early; Android delivers the
         * current state of these sticky broadcasts right at registration. The re-auth in the
         * connected branches still runs before that early return.
         */
        private boolean firstChange = true;
        private WeakReference<LelinkServiceManagerImpl> impls;
        private int changeCount = 0;

        public NetworkAndTimeChangeReceiver(LelinkServiceManagerImpl impl) {
            this.impls = new WeakReference<>(impl);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (impls == null) {
                Logger.debug(TAG, "NetworkAndTimeChangeReceiver LelinkServiceManagerImpl reference is null");
                return;
            }
            if (impls.get() == null) {
                Logger.debug(TAG, "NetworkAndTimeChangeReceiver LelinkServiceManagerImpl is null");
                return;
            }
            LelinkServiceManagerImpl impl = this.impls.get();
            // After a 402 auth failure every network broadcast is ignored.
            if (impl.authErrorCode == 402) {
                return;
            }
            String action = intent.getAction();
            try {
                if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equalsIgnoreCase(action)) {
                    NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    String bssid = intent.getStringExtra(WifiManager.EXTRA_BSSID);
                    if (info != null) {
                        boolean connected = info.isConnected();
                        State state = info.getState();
                        if (state == State.CONNECTED) {
                            // A connect event counts only with a non-empty BSSID and an info that
                            // reports connected.
                            if (TextUtils.isEmpty(bssid) || !connected) {
                                return;
                            }
                            wifiConnected = true;
                            Logger.debug(TAG, "isFirstBoot:" + impl.firstBoot);
                            // Re-auth runs only after the first auth has failed, not while the
                            // first result is pending and not after success.
                            if (!impl.firstBoot && !impl.authSuccess) {
                                reInitAuth(impl);
                                impl.initRelationHandler();
                            }
                            if (this.firstChange) {
                                Logger.debug(TAG, "firstNetworkChange in NetworkAndTimeChangeReceiver");
                                this.firstChange = false;
                                return;
                            }
                            Logger.debug(TAG, "wifi connected");

                            if (impl.browserManager != null) {
                                impl.browserManager.onWifiEnabled();
                            }
                            if (impl.appContext != null && !TextUtils.isEmpty(ReportUrls.emptyHost)) {
                                // Stores the current time in milliseconds, an "@" and
                                // ReportUrls.emptyHost under "ImServer", and only when that host
                                // is non-empty.
                                PreferenceStore.getInstance().putString("ImServer", System.currentTimeMillis() + "@" + ReportUrls.emptyHost);
                            }
                        } else if (state == State.DISCONNECTED && wifiConnected && TextUtils.isEmpty(bssid) && !connected) {
                            wifiConnected = false;
                            if (this.firstChange) {
                                Logger.debug(TAG, "firstNetworkChange in NetworkAndTimeChangeReceiver");
                                this.firstChange = false;
                                return;
                            }
                            Logger.info(TAG, "wifi disconnected");

                            if (impl.browserManager != null) {
                                impl.browserManager.onWifiDisabled();
                            }
                            impl.releaseRelationHandler();
                        }
                    }
                } else if (ConnectivityManager.CONNECTIVITY_ACTION.equalsIgnoreCase(action)) {
                    NetworkType networkType = NetworkUtil.getNetworkType(context);
                    Logger.info(TAG, "networkType:" + networkType);
                    NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                    // Type 0 is ConnectivityManager.TYPE_MOBILE, so only mobile-data changes are
                    // handled here.
                    if (networkInfo != null && networkInfo.getType() == 0) {
                        if (State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable()) {
                            if (!impl.firstBoot && !impl.authSuccess) {
                                reInitAuth(impl);
                                impl.initRelationHandler();
                            }
                            if (this.firstChange) {
                                Logger.debug(TAG, "firstNetworkChange in NetworkAndTimeChangeReceiver");
                                this.firstChange = false;
                                return;
                            }
                            Logger.info(TAG, "mobile is open");

                            if (impl.browserManager != null) {
                                impl.browserManager.onMobileEnabled();
                            }
                            if (impl.appContext != null && !TextUtils.isEmpty(ReportUrls.emptyHost)) {
                                PreferenceStore.getInstance().putString("ImServer", System.currentTimeMillis() + "@" + ReportUrls.emptyHost);
                            }
                        } else if (!NetworkType.NETWORK_WIFI.equals(networkType)) {
                            if (this.firstChange) {
                                Logger.debug(TAG, "firstNetworkChange in NetworkAndTimeChangeReceiver");
                                this.firstChange = false;
                                return;
                            }
                            Logger.info(TAG, "mobile is close");

                            if (impl.browserManager != null) {
                                impl.browserManager.onMobileDisabled();
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }


        private void reInitAuth(final LelinkServiceManagerImpl impl) {
            // The state is checked again here, and the retry runs one second later in the
            // background, reading the credentials that applySetting stored in SessionManager and
            // passing isFirst false.
            if (!impl.authSuccess) {
                Logger.debug(TAG, "reInitAuth run");
                ThreadUtil.schedule(new ThreadUtil.Task<Void>() {
                    @Override
                    public Void doInBackground() {
                        Logger.debug(TAG, "reInitAuth run");
                        String appkey = SessionManager.getInstance().alias;
                        String appsecret = SessionManager.getInstance().deviceUuid;
                        String sessionId = SessionManager.getInstance().sessionId;
                        impl.initAuth(appkey, appsecret, sessionId, false);
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void o) {
                    }
                }, 1L, TimeUnit.SECONDS);
            }
        }
    }

    private void releaseRelationHandler() {
        Logger.debug(TAG, "releaseLelinkRelationHandler");
        if (relationHandler != null) {
            // The field is cleared after release so that initRelationHandler can build a new
            // handler on the next network recovery.
            relationHandler.release();
            relationHandler = null;
        }
    }

    @Override
    public void release() {
        Logger.debug(TAG, "release");
        // After this the browser methods do nothing and getReportedDevices returns null; the
        // interact thread is cancelled but its field is kept.
        if (browserManager != null) {
            browserManager.release();
            browserManager = null;
        }
        if (interactThread != null) {
            interactThread.cancel();
        }
        if (networkReceiver != null) {
            appContext.unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        // The SDK auth report is sent after teardown, unlike the release option in setOption.
        DataReporter2.getInstance().reportSdkAuth();
    }
}
