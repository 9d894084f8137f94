package com.ralvadex.msgcenter;

import android.app.Application;

import com.drarono.bundleforbundle.IBundle;
import com.drarono.bundleforbundle.annotation.BundleInfo;
import com.drarono.bundleforbundle.event.AppEvent;
import com.drarono.library.ylog.LogUtils;
import com.drarono.router.Router;

/**
 * The message centre module: binding joins its routes (Msg*Table) to the router. Its settings are
 * stored under this class (BundleBuilder.of(MsgCenterBundle.class)).
 */
@BundleInfo(id = "1011", name = "msgcenter", version = "1.0", description = "消息中心组件")
public class MsgCenterBundle implements IBundle {

    @Override
    public void bind(Application app, boolean debug) {
        Router.addModules("msg");
    }

    @Override
    public void onAppEvent(AppEvent event) {
    }

    @Override
    public void unbind() {
        LogUtils.d("MsgCenterBundle unbind");
    }
}
