/*
 * Holds one process-wide DBOP, built once by init as an EasyOpenHelper from the context that
 * inject stored, together with the debug flag that ELog reads. inject has to run before init,
 * because init passes sContext to the helper. Until init succeeds, getInstance returns DBOP.EMPTY
 * after reporting through ELog.t.
 */
package com.selnotec.framework.starbucks.easysqlite;

import android.content.Context;

import com.selnotec.framework.starbucks.easysqlite.annotation.DBOP;

/**
 * 请先调用init初始化
 */
public class LiteSql {
    /**
     * DBOP.EMPTY is used as the "not yet built" sentinel in place of null. volatile lets the
     * double-checked test in init see an instance published by another thread.
     */
    private static volatile DBOP sInstance = DBOP.EMPTY;
    /**
     *
     * @param dbName
     * @param version
     * @param classes  数据表bean类集合
     */
    public static void init(String dbName, int version, Class... classes) {
        if (sInstance == DBOP.EMPTY) {
            synchronized (LiteSql.class) {
                // The second check runs under the class lock, so two threads racing through the
                // first check cannot both build a helper.
                if (sInstance == DBOP.EMPTY) {
                    sInstance = new EasyOpenHelper(sContext, dbName, version, classes);
                }
            }
        } else {
            ELog.w("LiteSql  : init: 已经初始化过了，这里仅支持单数据库，多数据库请直接使用EasyOpenHelper");
        }
    }

    @Deprecated
    public static boolean isReady() {
        return sInstance != DBOP.EMPTY;
    }

    /**
     * 获取实例，如果在init方法之前调用了此方法，调试模式下抛出RuntimeException，否则仅打印警告
     *
     * @return
     */
    public static DBOP getInstance() {
        if (sInstance == DBOP.EMPTY) {
            ELog.t("请先调用初始化");
        }
        return sInstance;
    }

    static Context sContext;
    /**
     * Stays false until inject runs. While it is false, ELog.t only warns instead of throwing.
     */
    static boolean sDebug = false;

    /**
     * 初始化context
     *
     * @param context
     * @param debug
     */
    public static void inject(Context context, boolean debug) {
        if (context != null) {
            LiteSql.sContext = context.getApplicationContext();
        }
        LiteSql.sDebug = debug;
    }
}
