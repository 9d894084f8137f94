/*
 * Decides by class name where the live float window may appear. Activities outside the app's
 * package prefixes are ignored, and so are the listed dialogs and helper screens. Listed screens,
 * including the live room and the permission screen, hide the window, and any other activity
 * inside the prefixes asks for it to be shown.
 */
package com.ralvadex.news.widget.live.manager;

import android.app.Activity;

public class LiveActivityFilter extends LifecycleFloatWindow.ActivityFilter {

    public LiveActivityFilter() {
        addIgnoredActivity("com.ralvadex.libcommon.rxresult.HolderActivity");
        addIgnoredActivity("com.drarono.autoeasy.module.login.activity.LoginDialog");
        addIgnoredActivity("com.ralvadex.libcommon.webview.BPWebViewActivity");
        addIgnoredActivity("com.ralvadex.clues.view.activity.PriceAskDialogActivity");
        addIgnoredActivity("com.ralvadex.clues.view.activity.DealerSelectActivity");
        addIgnoredActivity("com.ralvadex.carmodel.view.activity.CarSelectorDetailActivity");
        addIgnoredActivity("com.ralvadex.libcommon.address.view.CarCityChooseActivity");
        addIgnoredActivity("com.ralvadex.libcommon.address.view.CarCitySearchActivity");
        addIgnoredActivity("com.ralvadex.lib.permission.bridge.BridgeActivity");
        addHideActivity("com.drarono.autoeasy.MainActivity3");
        addHideActivity("com.ralvadex.news.activity.WatchLiveActivity");
        addHideActivity("cn.yc.app.NewHomeActivity");
        addHideActivity("com.ralvadex.news.activity");
        addHideActivity("com.drarono.autoeasy.module.login.activity.LoginActivity");
        addHideActivity("com.drarono.autoeasy.module.login.activity.ForgetPwdActivity");
        addHideActivity("com.ralvadex.news.activity.FloatWindowPermissionActivity");
        addHideActivity("com.drarono.autoeasy.module.login.activity.LoginGuideActivity");
    }

    @Override
    public boolean isShowByDefault(Activity activity) {
        String name = activity.getClass().getName();
        return name.startsWith("com.ralvadex") || name.startsWith("com.yc") || name.startsWith("com.drarono");
    }

    @Override
    public boolean isHideByDefault(Activity activity) {
        return super.isHideByDefault(activity);
    }

    @Override
    public boolean isIgnoredByDefault(Activity activity) {
        String name = activity.getClass().getName();
        return !name.startsWith("com.ralvadex")
                && !name.startsWith("com.yc")
                && !name.startsWith("com.drarono")
                && !name.startsWith("github.eekidu.android.app");
    }
}
