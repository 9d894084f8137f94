package com.ralvadex.libcommon;

import android.app.Application;

/**
 * 保存Application实例
 */
public class AppHolder {

    private static Application application;


    /**
     * initialize.
     *
     * @param app   application instance.
     * @param debug use as debugging mode.
     * @param env   reserved.
     */
    public static synchronized void init(Application app, boolean debug, String env) {

        // Each call overwrites the stored instance, and getApplication returns null before the
        // first call. The debug and env values are not kept.
        application = app;
    }


    /**
     * get the application.
     */
    public static Application getApplication() {
        return application;
    }


}
