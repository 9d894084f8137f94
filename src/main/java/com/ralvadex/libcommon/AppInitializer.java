/*
 * Performs one-time start-up of the app's shared modules and keeps a stack of live activities so
 * they can all be finished at shutdown. init must be called first. On every call it records the
 * debug flag and forwards to LibCommonInit. Only on its first call does it register router
 * modules, services, SDKs and an activity lifecycle callback. That callback pushes each created
 * activity onto activityStack and removes it when the activity is destroyed, and
 * finishAllActivities and destroy then consume that stack.
 */
package com.ralvadex.libcommon;

import presenter2.LocationHelper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.baidu.mapapi.SDKInitializer;
import com.ralvadex.libcommon.address.AddressRepository;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.tools.ThreadHelper;
import com.drarono.router.Router;

import java.util.Stack;

public class AppInitializer {
    private static boolean sInitialized;
    private static boolean sDebug;
    public static Stack<Activity> activityStack = new Stack<>();

    public static void init(final Application application, final String appMarket, boolean debug) {

        sDebug = debug;

        LibCommonInit.init(application, debug, appMarket);
        // Everything below runs once per process; later calls still update sDebug and re-run
        // LibCommonInit.init because both come before this guard.
        if (sInitialized) return;
        sInitialized = true;
        Router.addModules("component");
        initServices(application);
        initSdks(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                activityStack.add(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                activityStack.remove(activity);
            }
        });
    }

    /**
     * Pops from the top, so the most recently created activity finishes first; the stack ends
     * empty, so later onActivityDestroyed removals find nothing.
     */
    public static void finishAllActivities() {
        while (!activityStack.isEmpty())
            activityStack.pop().finish();
    }

    /**
     * Order matters: location updates stop first, then every tracked activity finishes, and only
     * then are background processes killed.
     */
    public static void destroy() {
        stopBackgroundServices();
        finishAllActivities();
        LibCommonInit.killBackgroundProcesses();

    }

    private static void initSdks(final Application application) {
        SDKInitializer.initialize(application);
        LocationHelper.getInstance().init();
        // The map SDK and location helper are set up synchronously, while address data loads on a
        // background thread so init does not wait for it.
        ThreadHelper.runOnBackground(new Runnable() {
            @Override
            public void run() {
                initAddressData(application);
            }
        });
    }

    private static void stopBackgroundServices() {
        LocationHelper.getInstance().stop();

    }

    private static void initAddressData(Application application) {
        AddressRepository.getInstance().load(0);
        AddressRepository.getInstance().reload();
    }

    public static boolean isDebug() {
        return sDebug;
    }

    private static void initServices(Application application) {
        ServiceLocator.init(application);
    }
}
