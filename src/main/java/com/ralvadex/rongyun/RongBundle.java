package com.ralvadex.rongyun;

import android.app.Application;

import com.drarono.bundleforbundle.IBundle;
import com.drarono.bundleforbundle.annotation.BundleInfo;
import com.drarono.bundleforbundle.event.AppEvent;
import com.google.gson.Gson;
import com.ralvadex.rongyun.model.event.AppLoginEvent;
import com.ralvadex.rongyun.util.ApiUrls;
import com.ralvadex.rongyun.util.RongImHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * The chat module: binding joins its routes (Rong*Table) and readies the IM kit. The app's login
 * (event 1001) and logout (event 1002) are posted on the default EventBus as an AppLoginEvent,
 * and the IM login follows them.
 */
@BundleInfo(id = "1012", name = "rong", version = "1.0", description = "融云聊天组件")
public class RongBundle implements IBundle {

    @Override
    public void bind(Application application, boolean isDebug) {
        // The group and user addresses are built once, before any page asks for them.
        ApiUrls.initUrls();
        RongImHelper.init(application);
        RongImHelper.connect();
    }

    @Override
    public void onAppEvent(AppEvent event) {
        if (event.getEventId() != 1001 && event.getEventId() != 1002) {
            return;
        }
        AppLoginEvent loginEvent = event.getData() == null ? null : new Gson().fromJson(event.getData(), AppLoginEvent.class);
        if (loginEvent == null || !loginEvent.result) {
            return;
        }
        loginEvent.eventType = event.getEventId();
        if (loginEvent.eventType == 1001) {
            RongImHelper.connect();
        } else {
            RongImHelper.logout();
        }
        EventBus.getDefault().post(loginEvent);
    }

    @Override
    public void unbind() {
        RongImHelper.logout();
    }
}
