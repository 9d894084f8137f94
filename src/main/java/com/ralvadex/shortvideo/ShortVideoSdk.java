package com.ralvadex.shortvideo;

import android.app.Application;

import com.drarono.router.Router;

/**
 * The short-video module's state for the process: the application it was bound to, and its
 * routes and service joined to the router.
 */
public class ShortVideoSdk {
    private static final ShortVideoSdk INSTANCE = new ShortVideoSdk();

    private Application application;
    private boolean debug;

    public static ShortVideoSdk getInstance() {
        return INSTANCE;
    }

    public void init(Application application, boolean debug) {
        this.application = application;
        this.debug = debug;
        Router.addModules("shortvideo");
    }

    public Application getApplication() {
        return application;
    }

    public boolean isDebug() {
        return debug;
    }
}
