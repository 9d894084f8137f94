/*
 * Collects analytics events into a JSON payload and hands each one to a Reporter, acting as a
 * process-wide singleton whose static methods are the public entry point. One of the init
 * overloads must run first: it stores the request listener, initialises Storage, registers
 * PageTracker for activity callbacks and builds the Reporter. PageTracker calls back into
 * sendView, sendPageStay and clearPageParams, and parameters cached for the current activity, plus
 * pending parameters, are merged into those page events. Every send builds eventJson under the
 * shared lock and ends in flush, which reports it and resets the builder for the next event.
 */
package com.ralvadex.data;

import presenter2.EventJsonFacade;
import presenter2.EventLogger;
import presenter2.Reporter;
import presenter2.Storage;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class Eventor {

    public static final String TAG = "Eventor";
    /**
     * Storage key holding the accumulated foreground time in milliseconds; recordStayTime and
     * PageTracker.onBackground add to it and startEvent removes it.
     */
    protected static final String STAY_KEY = "appstay";
    static public boolean debug = false;
    private static Eventor instance;
    private static boolean initialized;
    /**
     * Guards eventJson, builder, pageParams and pendingParams, which every event build reads and
     * replaces.
     */
    private final Object lock = new Object();
    public boolean manualMode = false;
    /**
     * Set by PageTracker.onActivityCreated to the newest activity's toString and used by
     * cachePageParams as the pageParams key; it is separate from PageTracker's own currentPage,
     * which holds a title.
     */
    public static String currentPage;
    /**
     * Both the builder and eventJson are rebuilt by each send and replaced with fresh instances in
     * flush, so nothing carries into the next event.
     */
    private EventJsonFacade builder = new EventJsonFacade();
    private JSONObject eventJson = new JSONObject();
    private Reporter reporter;
    private HashMap<String, Object> commonParams;
    /**
     * Extra parameters merged into later page view and page stay events whose key has cached page
     * params; only sendPageStay empties it.
     */
    private HashMap<String, Object> pendingParams;
    /**
     * Maps an activity's toString to the parameters cached for that page; the entry is removed
     * when the activity is destroyed.
     */
    private HashMap<String, HashMap<String, Object>> pageParams = new HashMap<>();

    private Eventor() {
    }

    public static Eventor getInstance() {
        return InstanceHolder.instance;
    }

    public static String getLastPage() {
        return PageTracker.getInstance().lastPage;
    }

    public static String getCurrentPage() {
        return PageTracker.getInstance().currentPage;
    }

    /**
     * 初始化SDK
     *
     * @param app
     * @param appkey
     * @param enc
     * @param debugMode
     */
    public static void init(Application app, String appkey, String enc, int projectId, boolean debugMode) {
        // Same as the full overload with no RequestListener, so LogSender falls back to its own
        // HTTP GET.
        init(app, appkey, enc, projectId, debugMode, null);
    }

    /**
     * 初始化SDK
     *
     * @param app
     * @param appkey
     * @param enc
     * @param debugMode
     * @param rl        请求发送接口
     */
    public static void init(Application app, String appkey, String enc, int projectId, boolean debugMode, RequestListener rl) {
        // The enc argument, not appkey, reaches setup as its appkey and so the Reporter; appkey
        // goes to PageTracker as the fallback page title. debug is assigned only after setup has
        // run.
        LogSender.setListener(rl);
        Storage.init(app.getApplicationContext());
        PageTracker.register(app, appkey);
        getInstance().setup(app, enc, projectId);
        debug = debugMode;
        initialized = true;
    }

    /**
     * Like the six-argument init but also sets manualMode, and assigns debug before setup rather
     * than after.
     */
    public static void init(Application application, String appKey, String enc, int projectId, boolean flag, boolean debugMode, RequestListener listener) {
        debug = debugMode;
        getInstance().manualMode = flag;
        LogSender.setListener(listener);
        Storage.init(application.getApplicationContext());
        PageTracker.register(application, appKey);
        getInstance().setup(application, enc, projectId);
        initialized = true;
    }

    public static void recordStayTime() {
        // Does nothing before init. Adds the time since PageTracker.appStartTime to the stored
        // total, e.g. a stored 3000 with the app foregrounded 2000 ms ago stores 5000.
        if (initialized) {
            long stay = (Long) Storage.get(STAY_KEY, new Long(0))
                    + System.currentTimeMillis() - PageTracker.appStartTime;
            Storage.put(STAY_KEY, new Long(stay));
        }
    }



    /**
     * 统计启动事件
     *
     * @param params
     */
    public static void startEvent(HashMap<String, Object> params) {
        // Removing STAY_KEY after the start event restarts the accumulated stay time, so
        // getAppStayTime reads 0 until time is added again.
        getInstance().sendStart(params);
        // 清空
        Storage.remove(STAY_KEY);
    }

    /**
     * 缓存页面的参数
     *
     * @param params
     */
    public static void cachePageParams(HashMap<String, Object> params) {
        // Skipped when no activity has been created yet or params is null; a later call for the
        // same page replaces the earlier map instead of merging, and the map is stored by
        // reference.
        if (!TextUtils.isEmpty(currentPage) && params != null) {
            synchronized (getInstance().lock) {
                getInstance().pageParams.put(currentPage, params);
            }
        }
    }

    /**
     * Merges into earlier pending values, later keys overwriting; they reach only page events
     * whose key already has cached page params.
     */
    public static void addPendingParams(HashMap<String, Object> pageParams) {
        synchronized (getInstance().lock) {
            if (getInstance().pendingParams == null) {
                getInstance().pendingParams = new HashMap<>();
            }
            getInstance().pendingParams.putAll(pageParams);
        }
    }

    private static void cacheParams(HashMap<String, Object> pageParams) {
        cachePageParams(pageParams);
    }

    /**
     * 添加公共参数
     *
     * @param cps
     */
    public static void addCommonParams(HashMap<String, Object> cps) {
        // Merged with later keys winning, and passed alongside every report from flush.
        if (getInstance().commonParams == null) {
            getInstance().commonParams = new HashMap<>();
        }
        getInstance().commonParams.putAll(cps);
    }

    /**
     * 统计
     *
     * @param type
     * @param params
     * @param c
     */
    public static void sendEvent(Type type, HashMap<String, Object> params, String c) {
        // A TLSC event is not sent here: its params are cached for the current page and merged
        // into that page's next view and stay events.
        if (type.equals(Type.TLSC)) {
            cachePageParams(params);
        } else {
            getInstance().trackEvent(type, params, c);
        }
    }

    /**
     * Skips the TLSC caching and sends at once, whatever the type.
     */
    public static void sendEventNow(Type type, HashMap<String, Object> params, String c) {
        getInstance().trackEvent(type, params, c);
    }

    public static void sendEvent(Type type, HashMap<String, Object> params) {
        // Goes through buildTaggedEvent with a null c, whereas the two-argument sendEventNow uses
        // buildEvent.
        sendEvent(type, params, null);
    }

    public static void sendEventNow(Type type, HashMap<String, Object> params) {
        getInstance().trackEvent(type, params);
    }

    public static long getAppStayTime() {
        try {
            // A stored value that is not a Long makes the cast throw, and 0 is returned instead.
            long t = (Long) Storage.get(STAY_KEY, new Long(0));
            return t;
        } catch (Exception e) {
            return 0;
        }
    }

    public void setup(Application app, String appkey, int projectId) {
        // A null key or a projectId of -1 leaves reporter null, so flush drops every later event.
        if (appkey == null || projectId == -1) {
            EventLogger.log("Please init with appkey and enc!");
            return;
        }
        //只有主进程才统计
        boolean main = isMainProcess(app);
        // Other processes of the app get no Reporter, so their events are built but never
        // reported.
        if (main) {
            reporter = new Reporter(app, appkey, projectId);
        }
    }

    /**
     * 判断当前进程是否为应用主进程
     *
     * @param application
     * @return
     */
    private boolean isMainProcess(Application application) {
        try {
            int pid = android.os.Process.myPid();
            String process = "";
            ActivityManager mActivityManager = (ActivityManager) application.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            // process stays empty if no entry matches this pid, making the package-name comparison
            // false; any exception also gives false.
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    process = appProcess.processName;
                }
            }
            return application.getPackageName().equals(process);
        } catch (Exception e) {
            return false;
        }
    }

    public void sendStart(HashMap<String, Object> ptag) {
        synchronized (lock) {
            // Start events use toJson on the raw params rather than a tagged build.
            eventJson = builder.toJson(ptag);
            flush(Type.START);
        }

    }

    protected void sendView(String plink, String referlink, String ref_ptitle, String key) {
        synchronized (lock) {
            eventJson = builder.buildPageEvent(plink, referlink, ref_ptitle);
            // Cached page params are copied first, then pending params overwrite same-named keys;
            // both happen only when the key has an entry. A failing put is skipped so other values
            // still go in, and pending params are kept for the later stay event.
            if (!TextUtils.isEmpty(key) && pageParams != null && pageParams.containsKey(key)) {
                HashMap<String, Object> params = pageParams.get(key);
                if (params != null) {
                    Iterator<String> iterator = params.keySet().iterator();
                    while (iterator.hasNext()) {
                        String name = iterator.next();
                        try {
                            eventJson.put(name, params.get(name));
                        } catch (Exception e) {
                        }
                    }
                }
                if (pendingParams != null) {
                    Iterator<String> iterator1 = pendingParams.keySet().iterator();
                    while (iterator1.hasNext()) {
                        String name = iterator1.next();
                        try {
                            eventJson.put(name, pendingParams.get(name));
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            flush(Type.VIEW);
        }
    }

    protected void sendPageStay(String plink, String referlink, String ref_ptitle,
                                long TST, String key) {
        synchronized (lock) {
            // Same merge as sendView with the TST duration in the payload, but pending params are
            // cleared afterwards, so each pending batch goes out with exactly one stay event.
            eventJson = builder.buildTimedPageEvent(plink, referlink, ref_ptitle, TST);
            if (!TextUtils.isEmpty(key) && pageParams != null && pageParams.containsKey(key)) {
                HashMap<String, Object> params = pageParams.get(key);
                if (params != null) {
                    Iterator<String> iterator = params.keySet().iterator();
                    while (iterator.hasNext()) {
                        String name = iterator.next();
                        try {
                            eventJson.put(name, params.get(name));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (pendingParams != null) {
                    Iterator<String> iterator = pendingParams.keySet().iterator();
                    while (iterator.hasNext()) {
                        String name = iterator.next();
                        try {
                            eventJson.put(name, pendingParams.get(name));
                        } catch (Exception ignored) {
                        }
                    }
                    pendingParams.clear();
                }
            }
            flush(Type.TLSC);
        }
    }

    protected void clearPageParams(String key) {
        synchronized (lock) {
            // Called on activity destroy so the page's cached params no longer sit under its
            // toString key.
            if (!TextUtils.isEmpty(key) && pageParams != null && pageParams.containsKey(key)) {
                pageParams.remove(key);
            }
        }
    }


    public void trackEvent(Type type, HashMap<String, Object> params, String c) {
        // Logging runs before the lock and calls params.toString(), so params must be non-null.
        EventLogger.log("_event " + type.typeName + "==" + params.toString());
        synchronized (lock) {
            eventJson = builder.buildTaggedEvent(params, c);
            flush(type);
        }
    }

    public void trackEvent(Type type, HashMap<String, Object> params) {
        EventLogger.log("_event " + type.typeName + "==" + params.toString());
        synchronized (lock) {
            eventJson = builder.buildEvent(params);
            flush(type);
        }
    }

    /**
     * Runs under lock, as every caller does: reports the built JSON with commonParams when a
     * Reporter exists, then replaces eventJson and builder with new instances so the next event
     * starts empty.
     */
    private void flush(Type type) {
        if (reporter != null) {
            // 直接发送
            reporter.report(type, eventJson, commonParams);
        }
        eventJson = null;
        eventJson = new JSONObject();
        builder = null;
        builder = new EventJsonFacade();
    }


    public enum Type {
        /**
         * Each constant carries the typeName string that trackEvent writes to the log.
         */
        START("start"), SCHEMASTART("schemastart"), VIEW("view"), CLICK("click"), TLSC(
                "tlsc"), POS("position"), SMID("sm_did"), PLAY("play"), CONTENT(
                "content"), SR("search_request"), COSTTIME("etime"), SC(
                "search_click"), SCT("search_content"), APPINFO("appinfo");

        public String typeName;

        private Type(String type) {
            typeName = type;
        }
    }

    /**
     * The JVM creates the singleton on the first getInstance call, and class initialisation makes
     * that happen once even across threads.
     */
    private static class InstanceHolder {
        private static Eventor instance = new Eventor();
    }

}
