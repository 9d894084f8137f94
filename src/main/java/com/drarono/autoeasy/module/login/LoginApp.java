/*
 * Holds the Application and debug flag for the login module; init stores them once and runs
 * AppInitializer, and later code reads them through the static getters.
 */
package com.drarono.autoeasy.module.login;

import presenter2.AppInitializer;

import android.app.Application;
import android.net.Uri;
import android.util.DisplayMetrics;

public class LoginApp {
    public static Application application;

    public static boolean debugMode;

    private static boolean initialized;

    /**
     * Synchronized and guarded by initialized, so only the first call stores its arguments and
     * runs AppInitializer; repeat calls are ignored, even with different values.
     */
    public static synchronized void init(Application application,boolean debugMode) {
        if (initialized) {
            return;
        }
        initialized = true;
        LoginApp.application = application;
        LoginApp.debugMode = debugMode;
        AppInitializer.init(application);
    }

    public static Application getApplication() {
        return application;
    }

    public static DisplayMetrics getDisplayMetrics() {
        return getApplication().getResources().getDisplayMetrics();
    }

    public static class UriHandler {

        public static void handle(Uri uri) {
        }
    }
}
