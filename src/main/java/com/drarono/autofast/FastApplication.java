/*
 * Runs app-wide setup only in the main process. It stores the instance that getApp returns,
 * registers the start reporter for activity lifecycle callbacks and initialises the shared
 * helpers. It then checks for a first open and pre-initialises the Umeng SDK with its key and the
 * device channel.
 */
package com.drarono.autofast;

import presenter2.AppStartReporter;

import android.app.Application;
import android.support.multidex.MultiDexApplication;

import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.umeng.commonsdk.UMConfigure;

public class FastApplication extends MultiDexApplication {

    static FastApplication instance;
    public static boolean sdkReady;

    public static Application getApp() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (ResourceUtils.isMainProcess(this)) {
            // Set before the calls below because preInit receives this field; in other processes
            // it stays null.
            instance = this;
            registerActivityLifecycleCallbacks(AppStartReporter.getInstance());
            AppContextHolder.init(this);
            BundleBuilder.init();
            FirstOpenHelper.checkFirstOpen();
            UMConfigure.setLogEnabled(false);
            UMConfigure.preInit(instance, ResourceUtils.getString(R.string.component_umeng_key), DeviceInfo.getInstance().getChannel());
        }
    }

}
