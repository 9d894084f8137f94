/*
 * Registers the clues component with the bundle framework. bind keeps the debug flag, initialises
 * the CluesManager singleton and adds the "clues" router module. It also starts a config read
 * whose result sets static PriceAskNavigator flags. App events are reposted on the default
 * EventBus, and unbind disposes the pending config subscription.
 */
package com.ralvadex.clues;

import android.app.Application;

import com.ralvadex.clues.bean.res.ResDraroNoCarBean;
import com.ralvadex.clues.common.PriceAskNavigator;
import com.ralvadex.libcommon.config.finals.ConfigReader;
import com.drarono.bundleforbundle.IBundle;
import com.drarono.bundleforbundle.annotation.BundleInfo;
import com.drarono.bundleforbundle.event.AppEvent;
import com.drarono.library.ylog.LogUtils;
import com.drarono.router.Router;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

@BundleInfo(
        id = "2002",
        name = "clues",
        version = "1.0",
        description = "线索组件",
        apiVersion = "1.0"
)
public class CluesBundle implements IBundle {
    /**
     * Static so other code can read it; overwritten on each bind.
     */
    public static boolean mIsDebug;
    private Disposable mResDisposable;

    @Override
    public void bind(Application application, boolean isDebug) {
        mIsDebug = isDebug;
        LogUtils.log("CluesBundle bind");
        CluesManager.getInstance().init(application, isDebug);

        Router.addModules("clues");

        getAutoShowControl();
    }

    @Override
    public void onAppEvent(AppEvent event) {
        // Subscribers receive the event code boxed as an Integer, not the AppEvent itself.
        EventBus.getDefault().post(Integer.valueOf(event.getCode()));
    }

    @Override
    public void unbind() {
        LogUtils.log("CluesBundle unbind");
        // Disposing drops the config callback if the read has not delivered yet.
        if (mResDisposable != null && !mResDisposable.isDisposed()) {
            mResDisposable.dispose();
        }
    }

    private void getAutoShowControl() {
        // Read errors are ignored and a null bean is skipped, so the navigator flags keep their
        // prior values.
        mResDisposable =
        ConfigReader.read("draronoCar_jisu", ResDraroNoCarBean.class)
                .subscribe(bean -> {
                    if (bean == null) {
                        return;
                    }
                    initRes(bean);
                }, throwable -> {
                    /*ignore*/
                });
    }

    private void initRes(ResDraroNoCarBean bean) {
        ResDraroNoCarBean.XunJia xunJia = bean.xunJia;
        // Each section is optional; a missing one leaves its flag unchanged.
        if (xunJia != null) {
            PriceAskNavigator.useDialogMode = xunJia.shown;
        }
        ResDraroNoCarBean.JiangJia jiangJia = bean.jiangJia;
        if (jiangJia != null) {
            PriceAskNavigator.askType = jiangJia.shown;
        }
    }
}
