/*
 * Performs one-time application setup and keeps the results in static fields: the Application, the
 * debug flag, the display metrics and a channel id. init then sets up logging, the shared network
 * configuration with its interceptor chain and token-expiry handling, router modules, AppHolder
 * and the image loader. The getters only read those fields, so before init they return null, false
 * or the default channel "-1". killBackgroundProcesses ends two helper processes by name and then
 * the current process, and it needs the application to be set first.
 */
package com.ralvadex.libcommon;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;

import com.selnotec.framework.starbucks.Starbucks;
import com.selnotec.framework.starbucks.collection.MacchiattoInterceptor;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.task.TaskInterceptor;
import com.ralvadex.libcommon.tools.LogUtils;
import com.drarono.library.ylog.ErrorHandler;
import com.drarono.library.ylog.YLog;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.root.image.ImageOptions;
import com.drarono.router.Router;

import java.util.List;

import okhttp3.Interceptor;
import presenter2.CacheInterceptor;
import presenter2.ChannelHelper;
import presenter2.CommonHeaderInterceptor;
import presenter2.SignInterceptor;
import presenter2.UserAgentInterceptor;

/**
 * Application初始化, 公共的初始化方法
 */

public class LibCommonInit {
    private static boolean     initialized;
    private static Application appContext;
    private static boolean debuggable;
    private static DisplayMetrics displayMetrics;
    private static String channelId = "-1";

    /**
     * Stores the application without setting initialized, so a later init still runs the full
     * setup.
     */
    public static void setApplication(Application application) {
        appContext = application;
    }

    public synchronized static void init(Application app, boolean isDebug, String channel) {
        if (initialized) {
            return;
        }
        setApplication(app);
        // The flag is set before the remaining steps, so if one of them throws, later init calls
        // return early and do not retry.
        initialized = true;
        // Set before initLogger, which reads debuggable for the logger's debug mode.
        debuggable = isDebug;
        initLogger(app);
        displayMetrics = new DisplayMetrics();
        displayMetrics = appContext.getResources().getDisplayMetrics();
        // Replaces the "-1" default; the channel argument is not used here but goes to
        // UserAgentInterceptor and AppHolder.
        channelId = ChannelHelper.getChannelId(appContext, null, "c1015");
        // Crash reports and the network logs of MacchiattoInterceptor below are kept from here on.
        Starbucks.init(app, isDebug, null);

        LibCommonConfig.init(appContext, isDebug, new LibCommonConfig.OnTokenExpiredListener<HttpResult>() {
            @Override
            public void onTokenExpired(HttpResult result) {
                // Only results that report an expired login post event 1007 through the
                // dispatcher; other token-expiry results are ignored.
                if (result.loginExpired()) {
                            com.drarono.bundleforbundle.event.EventDispatcher.getInstance().post(1007, null);
                }
            }
        }, new Interceptor[]{new CommonHeaderInterceptor(), new UserAgentInterceptor(channel),

                new SignInterceptor(), new CacheInterceptor(), new TaskInterceptor(),
                new MacchiattoInterceptor()});
        Router.addModules("common");
        AppHolder.init(app, isDebug, channel);
        // Caching in the image options follows the debug flag, and the avatar holder drawable is
        // used as the placeholder.
        ImageLoaderFacade.init(appContext, new ImageOptions.ImageOptionsBuilder().setCacheable(isDebug).placeholder(R.drawable.ui_user_avator_holder).build());
        ImageLoaderFacade.setLogger(new com.drarono.root.Logger() {
            @Override
            public void log(String session) {
                // Image-loader log messages are reported as errors under tag "6".
                Starbucks.logError("6", session);
            }
        });


    }

    /**
     * 停止服务
     */
    public static void killBackgroundProcesses() {
        Eventor.recordStayTime();
        // getContext is null until init or setApplication has run, so calling this earlier fails
        // here.
        ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.processName.equals("io.rong.push")) {
                Process.killProcess(info.pid);
            }
        }
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.processName.equals("com.drarono.autoeasy:remote")) {
                Process.killProcess(info.pid);
            }
        }
        // The current process is killed last, after the named helper processes.
        Process.killProcess(Process.myPid());
        return;
    }

    private static void initLogger(Application app) {
        // Logs at ERROR level with thread info, stack info and two method frames; errors raised
        // inside the logger are swallowed by the empty handler.
        YLog.create("DraroNo").setDebug(debuggable) // 是否debug
                .setContext(app) // application
                .setThreadInfo(true).setStackInfo(true).setTagClass(
                LogUtils.class).setMethodCount(2).setLevel(Log.ERROR).setErrorHandler(new ErrorHandler() {
            @Override
            public void onError(int level, Throwable e) {
                // 忽略错误
            }
        });
    }

    public static Application getApplication() {
        return appContext;
    }

    public static DisplayMetrics getDisplayMetrics() {
        return displayMetrics;
    }


    public static boolean isDebuggable() {
        return debuggable;
    }

    public static Application getContext() {
        return appContext;
    }


    public static String getChannelId() {
        return channelId;
    }

}
