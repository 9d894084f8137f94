/*
 * Holds the Application and debug flag for the clues component in one lazily created instance;
 * getApplication returns null until init runs, as CluesBundle.bind does.
 */
package com.ralvadex.clues;

import android.app.Application;

public class CluesManager {
    private boolean isDebug;
    private Application application;

    private CluesManager() {
    }

    public static CluesManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void init(Application application, boolean isDebug) {
        this.application = application;
        this.isDebug = isDebug;
    }

    public Application getApplication() {
        return application;
    }

    private static class SingletonHolder {
        private static final CluesManager INSTANCE = new CluesManager();
    }
}
