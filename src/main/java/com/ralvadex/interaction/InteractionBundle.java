/*
 * Hooks the interaction component into the bundle framework. On bind, and only in the main
 * process, it sets up the URL configs for debug or release, opens the local database and updates
 * the emoji model. An app event with code 1004 is reposted as a ChangeCityBean on the default
 * EventBus, and unbind only logs.
 */
package com.ralvadex.interaction;

import presenter2.QaUrlConfig;
import presenter2.ReviewUrls;

import android.app.Application;

import com.ralvadex.emoji.YcEmojiUtil;
import com.ralvadex.interaction_evaluation.bean.ChangeCityBean;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.bundleforbundle.IBundle;
import com.drarono.bundleforbundle.annotation.BundleInfo;
import com.drarono.bundleforbundle.event.AppEvent;
import com.drarono.library.ylog.LogUtils;

import org.greenrobot.eventbus.EventBus;

@BundleInfo(id = "1007", name = "interaction", version = "1.0", desc = "互动组件", apiVersion = "1.0")
public class InteractionBundle implements IBundle {

    @Override
    public void bind(Application application, boolean isDebug) {
        // Other processes skip every step, so InteractionDatabase there is never initialised and
        // its getters return null.
        boolean isMain = ResourceUtils.isMainProcess(application);
        if (isMain) {
            QaUrlConfig.init(isDebug);
            ReviewUrls.initUrls(isDebug);
            InteractionDatabase.getInstance().init(application);
            YcEmojiUtil.updateModel(application);
        }
    }

    /**
     * @param event 应用事件对象
     */
    @Override
    public void onAppEvent(AppEvent event) {
        event.getEventData();
        // 切换城市时通知订阅方
        if (event.getEventCode() == 1004) {
            EventBus.getDefault().post(new ChangeCityBean());

        }
    }

    @Override
    public void unbind() {
        LogUtils.log("InteractionBundle unbind");
    }
}
