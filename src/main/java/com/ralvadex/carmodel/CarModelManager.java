/*
 * A singleton, created through a holder class on the first getInstance call, that keeps the
 * Application and debug flag passed to init. getApplication returns null until CarModelBundle's
 * bind has called init.
 */
package com.ralvadex.carmodel;

import android.app.Application;

public class CarModelManager {
    private Application application;
    private boolean debug;

    private CarModelManager() {
    }

    public static CarModelManager getInstance() {
        return CarModelManager.SingletonHolder.INSTANCE;
    }

    public void init(Application application, boolean debug) {
        this.application = application;
        this.debug = debug;
    }

    public Application getApplication() {
        return this.application;
    }

    private static class SingletonHolder {
        private static final CarModelManager INSTANCE = new CarModelManager();
    }
}
