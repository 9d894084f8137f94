/*
 * Installs itself as the process-wide default handler for uncaught exceptions. When Engine allows
 * collection, each crash becomes a text report of stack trace, app version, device model and debug
 * flag. The report is stored through LiteSql as an ErrorLogItem and then passed to
 * BugReportService by Intent. The previously installed handler is saved and still called
 * afterwards, so normal crash handling continues.
 */
package com.selnotec.framework.starbucks.collection;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.selnotec.framework.starbucks.BugReportService;
import com.selnotec.framework.starbucks.Engine;
import com.selnotec.framework.starbucks.SLog;
import com.selnotec.framework.starbucks.easysqlite.LiteSql;
import com.selnotec.framework.starbucks.model.ErrorLogItem;
import com.selnotec.framework.starbucks.utils.CollectUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {


    private final boolean debug;
    private final Application app;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    private static volatile CrashHandler mInstance;

    /**
     * Double-checked locking on a volatile field makes one instance. Only the first call's app and
     * debug are used; arguments to later calls are ignored.
     */
    public static CrashHandler get(Application app, boolean debug) {
        if (mInstance == null) {
            synchronized (CrashHandler.class) {
                if (mInstance == null) {
                    mInstance = new CrashHandler(app, debug);
                }
            }
        }
        return mInstance;
    }

    private CrashHandler(Application app, boolean debug) {
        this.app = app;
        this.debug = debug;
        // The existing default handler is captured before being replaced, so it can be chained to
        // in uncaughtException.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Errors inside process are caught and logged, so they cannot stop the call to the saved
        // handler.
        if (Engine.enableCollected()) {
            try {
                process(t, e);
            } catch (Exception ex) {
                SLog.w("CrashHandler  : uncaughtException: process error" + ex.getMessage());
            }
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }

    private void process(Thread t, Throwable e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        String msg = sw.toString();

        // The header lines are labelled in Chinese: version, model, and whether debug is on. The
        // full stack trace follows them.
        String batteryInfo = CollectUtil.crashMsg2Json("\n版本：" + CollectUtil.getAppVersionName() + "\n" +
                "机型：" + Build.MODEL + "\n" +
                "是否DEBUG：" + debug + "\n" +
                msg + "\n");
        ErrorLogItem item = ErrorLogItem.create(batteryInfo);
        // The row id returned here is sent with the Intent as "id", next to the report text under
        // "throwable".
        long id = LiteSql.getInstance().insertOrIgnore(item);
        // 交给BugReportService在后台处理
        Intent intent = new Intent(app, BugReportService.class);
        intent.putExtra("throwable", batteryInfo);
        intent.putExtra("id", id);
        app.startService(intent);
    }

}
