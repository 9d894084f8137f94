/*
 * Installs itself as the process-wide default uncaught-exception handler, remembering the handler
 * that was the default before, and passes each uncaught exception on to that earlier handler; when
 * there was none, the exception goes no further.
 */
package com.ralvadex.libcommon;

import android.app.Application;

/**
 * 未捕获异常处理，转交给原有的默认处理器
 */
public class CrashHandler2 implements Thread.UncaughtExceptionHandler {
    private static CrashHandler2 sInstance;


    private Thread.UncaughtExceptionHandler mDefaultHandler;


    public static synchronized CrashHandler2 getInstance() {
        if (sInstance == null) {
            sInstance = new CrashHandler2();
        }
        return sInstance;
    }

    public void install(Application application, boolean debug) {
        // 获取默认的异常处理器
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 设置成异常处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }


    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        }
    }

}
