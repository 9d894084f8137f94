/*
 * Hooks the car model component into the host app's bundle lifecycle. bind stores the debug flag,
 * initializes CarModelManager and the DAO layer, and subscribes to a remote config read.
 * onAppEvent rebroadcasts two host event codes on the default EventBus, and unbind disposes the
 * config subscription.
 */
package com.ralvadex.carmodel;

import android.app.Application;

import com.ralvadex.carmodel.bean.ResDraroNoCarBean;
import com.ralvadex.carmodel.bean.event.CarModelCityChangeEvent;
import com.ralvadex.carmodel.bean.event.CarModelLoginInEvent;
import com.ralvadex.libcommon.config.finals.ConfigReader;
import com.drarono.bundleforbundle.IBundle;
import com.drarono.bundleforbundle.annotation.BundleInfo;
import com.drarono.bundleforbundle.event.AppEvent;
import com.drarono.cardaoadapter.DaoManager;
import com.drarono.library.ylog.LogUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

@BundleInfo(id = "1003", name = "carmodel", description = "车型组件", version = "1.0", apiVersion = "1.0")
public class CarModelBundle implements IBundle {
    public static boolean mIsDebug;
    private Disposable mResDraroNoCarDisposable;

    @Override
    public void bind(Application application, boolean isDebug) {
        mIsDebug = isDebug;
        LogUtils.i("CarModelBundle bind");
        CarModelManager.getInstance().init(application, isDebug);

        this.initChildModule(application, isDebug);
        this.initResControl();
    }

    private void initResControl() {
        // Only a non-null zhiZhao entry whose isshow equals 1 turns CarModelConfig on and copies
        // its url into the label. Any other value leaves both static fields as they were, and read
        // errors are swallowed.
        this.mResDraroNoCarDisposable = ConfigReader.read("draronoCar_jisu", ResDraroNoCarBean.class).subscribe((bean) -> {
            if (bean != null && bean.zhiZhao != null && bean.zhiZhao.getIsshow() == 1) {
                CarModelConfig.enabled = true;
                CarModelConfig.label = bean.zhiZhao.getUrl();
            }

        }, (throwable) -> {
        });
    }

    private void initChildModule(Application application, boolean isDebug) {
        // Runs init first, then clears the library cache and resets state on the same singleton.
        DaoManager.getInstance().init(application);
        DaoManager.getInstance().clearLibraryCache();
        DaoManager.getInstance().resetState();
    }

    @Override
    public void onAppEvent(AppEvent appEvent) {
        // Code 1004 becomes a CarModelCityChangeEvent and code 1001 a CarModelLoginInEvent; all
        // other codes are ignored.
        if (appEvent.getCode() == 1004) {
            EventBus.getDefault().post(new CarModelCityChangeEvent());
        } else if (appEvent.getCode() == 1001) {
            EventBus.getDefault().post(new CarModelLoginInEvent());
        }

    }

    @Override
    public void unbind() {
        LogUtils.i("CarModelBundle unbind");
        if (this.mResDraroNoCarDisposable != null) {
            this.mResDraroNoCarDisposable.dispose();
        }

    }
}
