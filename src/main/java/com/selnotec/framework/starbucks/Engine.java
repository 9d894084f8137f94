/*
 * Central switchboard for the collector. init opens the database, trims oversized tables, calls
 * CrashHandler.get, starts the save thread and registers NetStatusChange and BackFrontChange;
 * start then opens or closes uploading. sIsOpened has three states. It is null before start, when
 * collecting is allowed but uploading is not; true, when both are allowed; and false, when neither
 * is and caches and threads are torn down. Two AsyncServices threads, one for saving and one for
 * uploading, are created lazily under sServicesLock and shared by every poster.
 */
package com.selnotec.framework.starbucks;

import android.app.Application;
import android.content.Context;

import com.selnotec.framework.starbucks.collection.BackFrontChange;
import com.selnotec.framework.starbucks.collection.CrashHandler;
import com.selnotec.framework.starbucks.collection.NetStatusChange;
import com.selnotec.framework.starbucks.easysqlite.LiteSql;
import com.selnotec.framework.starbucks.jobs.CallerUoloadJob;
import com.selnotec.framework.starbucks.jobs.CrashUploadJob;
import com.selnotec.framework.starbucks.jobs.NetErrUoloadJob;
import com.selnotec.framework.starbucks.model.CallerItem;
import com.selnotec.framework.starbucks.model.ErrorLogItem;
import com.selnotec.framework.starbucks.model.LogItem;
import com.selnotec.framework.starbucks.model.Stick;
import com.selnotec.framework.starbucks.utils.AsyncServices;
import com.selnotec.framework.starbucks.utils.CollectUtil;

/**
 * 监控总入口，一定要提前init，start方法控制上传
 */
public class Engine {
    //数据库最多存储数据
    public static final int MAX_DB_LINES = 6000;
    //单批次上传行数阀值
    public static final int MAX_NET = 10;
    public static final int MAX_ERR = 10;
    public static final String TAG = "Starbucks";
    /**
     * Boxed so that null can mean start has not been called yet.
     */
    private static Boolean sIsOpened = null;
    public static Stick sStick = Stick.DEFAULT;
    private static AsyncServices sUploadServices;
    private static AsyncServices sSaveDataServices;
    private static final Object sServicesLock = new Object();
    private static boolean sDebug = true;
    private static Application sApplication;

    /**
     * 初始化
     */
    static synchronized void init(Application application, boolean debug, Stick stick) {
        sApplication = application;
        sDebug = debug;
        if (stick != null) {
            sStick = stick;
        }

        initDB(application, debug);
        // Example: 6000 or more CallerItem rows trigger deleteWhere with null arguments on that
        // table; 5999 rows leave it as is.
        if (LiteSql.getInstance().getCount(CallerItem.class, null) >= MAX_DB_LINES) {
            LiteSql.getInstance().deleteWhere(CallerItem.class, null, null);
        }
        if (LiteSql.getInstance().getCount(LogItem.class, null) >= MAX_DB_LINES) {
            LiteSql.getInstance().deleteWhere(LogItem.class, null, null);
        }
        CrashHandler.get(application, debug);
        // Only the save thread is created here; the upload thread needs start(true), because every
        // other path to it checks enadbleUpload first.
        saveDataServices();
        needBackFrontChangeUpload(application);
        needNetChangedUpload(application);
    }


    /**
     * 是否开启统计
     *
     * @param isOpen
     */
    synchronized static void start(boolean isOpen) {
        sIsOpened = new Boolean(isOpen);
        if (sIsOpened) {
            SLog.i("星巴克服务开关打开");
            uploadServices();
            trigerUploadNet();
        } else {
            SLog.i("星巴克服务开关关闭");
            // Closing stops both threads and empties Collector's caches, then deletes stored
            // CallerItem and LogItem rows; ErrorLogItem rows are not touched here.
            quit();
            LiteSql.getInstance().deleteWhere(CallerItem.class, null, null);
            LiteSql.getInstance().deleteWhere(LogItem.class, null, null);
        }
    }


    synchronized static void quit() {
        // Setting false first makes enableCollected and enadbleUpload refuse new work before the
        // threads are stopped.
        sIsOpened = false;
        synchronized (sServicesLock) {
            if (sUploadServices != null) {
                sUploadServices.stop();
                sUploadServices = null;
            }
            // The save thread is stopped too; after a later start(true), postSaveJob recreates it
            // through saveDataServices.
            if (sSaveDataServices != null) {
                sSaveDataServices.stop();
                sSaveDataServices = null;
            }
        }
        Collector.cleanCache();
    }


    /**
     * 上传功能是否可用
     */
    public static boolean enadbleUpload() {
        // Requires an explicit start(true) and LiteSql.isReady(); null and false both give false.
        return sIsOpened != null && sIsOpened && LiteSql.isReady();
    }

    /**
     * 采集功能开关
     */
    public static boolean enableCollected() {
        // Differs from enadbleUpload on null: before start, data is still collected and saved, and
        // only uploading waits.
        return sIsOpened == null || sIsOpened;
    }


    public static boolean isDebug() {
        return sDebug;
    }

    /**
     * 触发立即上传网络错误日志
     */
    public static void trigerUploadNet() {
        // Posts three fresh jobs with delay 0 to the upload thread on every call.
        if (!enadbleUpload()) {
            return;
        }
        AsyncServices services = uploadServices();
        // 立即上传，不做延迟
        services.post(new NetErrUoloadJob(), 0);
        services.post(new CallerUoloadJob(), 0);
        // 上传crash数据
        services.post(new CrashUploadJob(), 0);
    }

    private static AsyncServices uploadServices() {
        synchronized (sServicesLock) {
            // Creating the thread under the lock keeps a single instance even when callers race;
            // quit nulls the field, so the next call starts a new one.
            if (sUploadServices == null) {
                sUploadServices = new AsyncServices("thread_upload_log");
                sUploadServices.start();
            }
            return sUploadServices;
        }
    }

    private static AsyncServices saveDataServices() {
        synchronized (sServicesLock) {
            if (sSaveDataServices == null) {
                sSaveDataServices = new AsyncServices("thread_savedata");
                sSaveDataServices.start();
            }
            return sSaveDataServices;
        }
    }


    /**
     * Registers the ErrorLogItem, LogItem and CallerItem tables in one database file.
     */
    static void initDB(Context context, boolean debug) {
        LiteSql.inject(context, debug);
        LiteSql.init("starbucks.db", 4, ErrorLogItem.class, LogItem.class, CallerItem.class);

    }

    /**
     * Null jobs are ignored; saving requires only that collection is enabled, not upload.
     */
    public static void postSaveJob(Runnable job) {
        if (!enableCollected() || job == null) {
            return;
        }
        saveDataServices().post(job, 0);
    }

    /**
     * 提交上传任务
     *
     * @param job
     * @param delayTime 延迟上传时间
     */
    public static void postUploadJob(Runnable job, long delayTime) {
        if (!enadbleUpload() || job == null) {
            return;
        }
        uploadServices().post(job, delayTime);
    }

    /**
     * Does nothing when no upload thread exists.
     */
    public static void cleanUploadQueue() {
        if (sUploadServices != null) {
            sUploadServices.removeAllJob();
        }
    }

    public static Context getContext() {
        return sApplication;
    }


    /**
     * 自定义日志上报
     *
     * @param isLog true 时记为 LogItem，否则记为 CallerItem
     */
    private static void logCustom(boolean isLog, String delTag, String webCode, long consumed, String ip, int ltype) {
        // ltype is passed to CollectUtil.getLogJsonString unchanged; collection must be enabled.
        if (!enableCollected()) {
            return;
        }
        if (isLog) {
            Collector.addNetData(LogItem.create(CollectUtil.getLogJsonString(delTag, webCode, consumed, ip, ltype)));
        } else {
            Collector.addNetData(CallerItem.create(CollectUtil.getLogJsonString(delTag, webCode, consumed, ip, ltype)));
        }
    }


    /**
     * 自定义日志上报，ltype 为 3（LogItem）或 6（CallerItem）
     */
    static void logCustom(boolean isLog, String delTag, String webCode, long consumed, String ip) {
        // Example: isLog false gives ltype 6, the same type Collector assigns to caller records.
        int ltype = 0;
        if (isLog) {
            ltype = 3;
        } else {
            ltype = 6;
        }
        logCustom(isLog, delTag, webCode, consumed, ip, ltype);
    }

    /**
     * 网络状态变化时候触发上传错误日志
     *
     * @param context
     */
    static void needNetChangedUpload(Application context) {
        NetStatusChange.register(context);
    }

    /**
     * 前后台切换时候触发上传错误日志
     *
     * @param context
     */
    static void needBackFrontChangeUpload(Application context) {
        BackFrontChange.register(context);
    }

    /**
     * 注入上下文
     */
    public static void inject(Context context, boolean debug) {
        // A null context keeps the previous application, but debug is always overwritten.
        if (context != null) {
            sApplication = (Application) context.getApplicationContext();
        }
        sDebug = debug;
    }
}
