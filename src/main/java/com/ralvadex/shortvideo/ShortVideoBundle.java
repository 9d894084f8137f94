/*
 * Plugs the short-video component into the bundle framework. bind initializes ShortVideoSdk with
 * the application and debug flag, and unbind only logs. onAppEvent handles only code 1006: it
 * parses the JSON payload into a user bean and posts a GloalBean carrying the user id and follow
 * status on EventBus.
 */
package com.ralvadex.shortvideo;

import android.app.Application;

import com.ralvadex.shortvideo.model.GloalBean;
import com.ralvadex.shortvideo.model.GloalBeanOne;
import com.ralvadex.shortvideo.model.InternationResultUserBean;
import com.ralvadex.shortvideo.widget.JsonHelper;
import com.drarono.bundleforbundle.IBundle;
import com.drarono.bundleforbundle.annotation.BundleInfo;
import com.drarono.bundleforbundle.event.AppEvent;
import com.drarono.library.ylog.LogUtils;

import org.greenrobot.eventbus.EventBus;

@BundleInfo(id = "1010", name = "shortvideo", version = "1.0", description = "小视频组件", minVersion = "1.0")
public class ShortVideoBundle implements IBundle {

    @Override
    public void bind(Application app, boolean debug) {
        ShortVideoSdk.getInstance().init(app, debug);
    }

    @Override
    public void onAppEvent(AppEvent event) {
        String result = event.getData();
        if (event.getCode() == 1006) {
            try {
                InternationResultUserBean bean = JsonHelper.getParser().fromJson(result, InternationResultUserBean
                        .class);
                // A bean with isFlag 3 ends handling here, so no event is posted.
                if (bean.isFlag == 3) {
                    return;
                }
                GloalBean gloalBean = new GloalBean();
                gloalBean.eventCode = 1;
                gloalBean.data = new GloalBeanOne();
                // The uid is turned into a String by concatenating it with an empty string.
                gloalBean.data.id = bean.getUid() + "";
                // followType 1 sets status to true and 0 sets it to false; any other value leaves
                // status unset.
                if (bean.followType == 1) {
                    gloalBean.data.status = true;
                } else if (bean.followType == 0) {
                    gloalBean.data.status = false;
                }
                EventBus.getDefault().post(gloalBean);
            } catch (Exception e) {
                LogUtils.d("ShortVideoBundle onAppEvent parse failed: " + e);
            }
        }

    }

    @Override
    public void unbind() {
        LogUtils.d("InteractionBundle unbind");
    }
}
