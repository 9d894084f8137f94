/*
 * Stores one log entry as a row of the easydb_logs table, with a long id marked as the primary
 * key, a level, a message and a timestamp. It also offers static helpers that write to the Android
 * log only while LiteSql.sDebug is set.
 */
package com.selnotec.framework.starbucks.easysqlite;

import android.util.Log;

import com.selnotec.framework.starbucks.easysqlite.annotation.PK;
import com.selnotec.framework.starbucks.easysqlite.annotation.Table;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * 日志持久层
 */
@Table("easydb_logs")
public class ELog {
    /**
     * The tag is LiteSql's simple name, so every helper logs under "LiteSql" and not under ELog.
     */
    private static final String TAG = LiteSql.class.getSimpleName();
    private static final int LEVEL_I = 1;
    private static final int LEVEL_W = 2;
    private static final int LEVEL_E = 3;
    @PK(true)
    long id;
    int level;
    String msg;
    long time;

    static LinkedBlockingDeque<ELog> logsCache = new LinkedBlockingDeque<>();
    public ELog() {

    }

    @Override
    public String toString() {
        return "ELog{" +
                "id=" + id +
                ", level=" + level +
                '}';
    }

    public ELog set(int level, String msg) {
        this.level = level;
        this.msg = msg;
        // The time is taken when set is called, not when the row is written. Returning this lets a
        // new entry be filled in one expression.
        this.time = System.currentTimeMillis();
        return this;
    }
    public static void w(String s) {
        if (LiteSql.sDebug) {
            Log.w(TAG, s);
        }
    }

    public static void i(String s) {
        if (LiteSql.sDebug) {
            Log.i(TAG, s);
        }
    }

    public static void loge(Throwable e) {
        if (LiteSql.sDebug) {
            e.printStackTrace();
        }
    }
    /**
     * Reports misuse. In debug mode it fails fast by throwing a RuntimeException; otherwise it
     * only logs a warning. Callers such as TableInfo.createNew must therefore also handle carrying
     * on past the call.
     */
    public static void t(String message) {
        if (LiteSql.sDebug) {
            throw new RuntimeException(message);
        } else {
            Log.w(TAG, message);
        }
    }

}
