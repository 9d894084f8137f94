package com.ralvadex.libcommon.tools;

import android.app.Application;
import android.content.Context;

/**
 * 持有Application, 供工具类取上下文
 */
public class AppContextHolder {
    private static Application sApplication;

    public static void init(Application app) {
        sApplication = app;
    }

    /**
     * isDebug is not kept here: LibCommonConfig keeps it.
     */
    public static void init(Application app, boolean isDebug) {
        sApplication = app;
    }

    /**
     * Null until init has run.
     */
    public static Application get() {
        return sApplication;
    }

    public static Context getContext() {
        return sApplication;
    }
}
