package com.ralvadex.libcommon;

import android.app.Application;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.AppContextHolder;

import okhttp3.Interceptor;

public class LibCommonConfig {
    private static Application application;
    private static boolean initialized;
    private static boolean debug;

    /**
     * @param app      应用程序
     * @param isDebug  是否调试模式
     * @param callback 回调
     */
    public static synchronized void init(Application app, boolean isDebug, RxHttp.ResultCallback callback,Interceptor... interceptors) {
        // Only the first call takes effect. Later arguments, including interceptors, are silently
        // ignored.
        if (initialized) {
            return;
        }
        debug = isDebug;
        application = app;
        initialized = true;
        // The context holder is set before RxHttp is initialized.
        AppContextHolder.init(app, isDebug);

        RxHttp.init(app, isDebug, callback,interceptors);
    }

    public static boolean isDebug() {
        return debug;
    }

    /**
     * Null until init has run.
     */
    public static Application getApplication() {
        return application;
    }

    /**
     * The result callback that LibCommonInit hands to RxHttp: each result it is given goes to
     * onTokenExpired, which checks whether the login has expired.
     */
    public static abstract class OnTokenExpiredListener<T extends HttpResult> implements RxHttp.ResultCallback {
        @Override
        @SuppressWarnings("unchecked")
        public void onResult(HttpResult httpResult) {
            onTokenExpired((T) httpResult);
        }

        public abstract void onTokenExpired(T result);
    }
}
