/*
 * Receives activity lifecycle callbacks and turns them into page view, page stay and
 * foreground/background events sent through Eventor. A resumed activity sends a view event and
 * stamps resumeTime; its pause sends a stay event with the elapsed time and makes it lastPage, the
 * referrer for the next page. A count of started activities detects the app moving to background
 * and back, which sends app_to_bg or app_to_fg and adds the foreground span to the stored stay
 * total. Per-class enable flags and the IgnorePage annotation can suppress view or stay events.
 */
package com.ralvadex.data;

import presenter2.EventLogger;
import presenter2.Storage;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralvadex.data.filter.IgnorePage;
import com.ralvadex.data.filter.IgnorePloy;

import java.util.HashMap;

/**
 * 页面统计
 */
@TargetApi(14)
public class PageTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Start of the current foreground span; set when the tracker is created and on each return to
     * foreground, read by onBackground and Eventor.recordStayTime.
     */
    public static long appStartTime;
    private static PageTracker instance;
    public String lastPage = "";
    public String currentPage = "";
    private long resumeTime;
    private HashMap<String, String> pageTitles;
    private HashMap<String, Boolean> pageEnabled;
    /**
     * false at first, so the first activity start sends no foreground event.
     */
    private boolean inBackground;
    /**
     * Started minus stopped activities; reaching 0 means none is visible.
     */
    private int startedCount; // for activities
    private static String defaultTitle = "示例应用";

    private PageTracker() {
        appStartTime = System.currentTimeMillis();
        pageTitles = new HashMap<>();
        pageEnabled = new HashMap<>();
    }


    public void setPageEnabled(Activity activity, Boolean enabled) {
        // A stored false is kept: once a class is disabled a later call cannot re-enable it, e.g.
        // false then true leaves false, while a stored true can still become false.
        Boolean value = pageEnabled.get(activity.getClass().getName());
        if (value != null) {
            if (value) {
                pageEnabled.put(activity.getClass().getName(), enabled);
            }
        } else {
            pageEnabled.put(activity.getClass().getName(), enabled);
        }
    }

    public static PageTracker getInstance() {
        if (instance == null) {
            instance = new PageTracker();
        }
        return instance;
    }

    @TargetApi(14)
    protected static void register(Application app, String appTitle) {
        // appTitle, the appkey from init, becomes the default title. Unregistering first keeps a
        // repeated init from registering the same callback twice.
        defaultTitle = appTitle;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            app.unregisterActivityLifecycleCallbacks(getInstance());
            app.registerActivityLifecycleCallbacks(getInstance());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        try {
            // An empty title falls back to defaultTitle, and a title equal to defaultTitle becomes
            // the class name, so an activity titled with the app title is recorded by class name.
            String title = activity.getTitle().toString();
            title = TextUtils.isEmpty(title) ? defaultTitle : title;
            title = TextUtils.equals(defaultTitle, title) ? activity.getClass().getName() : title;
            pageTitles.put(activity.getClass().getName(), title);
        } catch (Exception e) {
            EventLogger.log(e.getMessage());
        }
        // Params cached afterwards through Eventor.cachePageParams are keyed by this activity's
        // toString, the same key the view, stay and destroy callbacks pass.
        Eventor.currentPage = activity.toString();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (inBackground) {
            onForeground();
        }
    }


    private String getPageTitle(Activity activity) {
        String title = pageTitles.get(activity.getClass().getName());
        return TextUtils.isEmpty(title) ? activity.getClass().getName() : title;
    }

    private boolean isPageEnabled(Activity activity) {
        Boolean value = pageEnabled.get(activity.getClass().getName());
        if (value != null) {
            return value;
        } else {
            return true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

        if (!isPageEnabled(activity)) return;

        resumeTime = System.currentTimeMillis();
        if (activity == null)
            return;
        // IGNORE_PTITLE or ALL on the class suppresses the view event; otherwise lastPage is
        // passed as the referrer.
        if (isIgnored(activity, IgnorePloy.IGNORE_PTITLE)) {
            return;
        }
        Eventor.getInstance().sendView(getPageTitle(activity), lastPage, getPageTitle(activity), activity.toString());
        currentPage = getPageTitle(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

        if (!isPageEnabled(activity)) return;

        // Elapsed time since the last resume, e.g. resumed at 1000 and paused at 4500 gives 3500
        // ms.
        long deltaTime = System.currentTimeMillis() - resumeTime;
        if (activity == null)
            return;
        if (isIgnored(activity, IgnorePloy.IGNORE_FROM)) {
            return;
        }
        Eventor.getInstance().sendPageStay(getPageTitle(activity), lastPage, getPageTitle(activity), deltaTime, activity.toString());
        // Set after the stay event so the next page's events name this one as their referrer.
        lastPage = getPageTitle(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            onBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == null) return;
        Eventor.getInstance().clearPageParams(activity.toString());
    }

    private void onForeground() {
        inBackground = false;
        appStartTime = System.currentTimeMillis();
        sendAppState(inBackground);
    }

    private void onBackground() {
        inBackground = true;
        sendAppState(inBackground);
        // Adds this foreground span to the stored total, e.g. stored 3000 and 2000 ms since
        // appStartTime gives 5000.
        long stay = (Long) Storage.get(Eventor.STAY_KEY, new Long(0)) + System.currentTimeMillis() - appStartTime;
        Storage.put(Eventor.STAY_KEY, new Long(stay));
    }

    private void sendAppState(boolean inBackground) {
        HashMap<String, Object> map = new HashMap<>();
        String title = inBackground ? "app_to_bg" : "app_to_fg";
        map.put("ctitle", title);
        // Sent as CLICK through sendEvent, so it goes straight to trackEvent with ctitle app_to_bg
        // or app_to_fg.
        Eventor.sendEvent(Eventor.Type.CLICK, map);
    }

    private boolean isIgnored(Activity activity, IgnorePloy ploy) {
        IgnorePage annotation = activity.getClass().getAnnotation(IgnorePage.class);
        if (annotation != null) {
            // ALL ignores both page events; any other value ignores only the matching ploy.
            return annotation.value() == IgnorePloy.ALL || annotation.value() == ploy;
        } else {
            return false;
        }
    }
}
