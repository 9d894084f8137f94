package com.ralvadex.personalcenter;

import android.app.Application;

import com.drarono.bundleforbundle.IBundle;
import com.drarono.bundleforbundle.annotation.BundleInfo;
import com.drarono.bundleforbundle.event.AppEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The personal centre module: binding joins its routes and service (Personcenter*Table) and
 * readies PersonalCenterManager.
 */
@BundleInfo(id = "1013", name = "personcenter", version = "1.0", description = "个人中心组件")
public class PersonalCenterBundle implements IBundle {

    /**
     * Posted on the default EventBus when another module changed the user's data (refreshComplete),
     * so that the 'me' tab reloads it.
     */
    public static class DataChangedEvent {
    }

    /**
     * Posted on the default EventBus when the app logs in (1001) or out (1002); result is the
     * payload's result flag.
     */
    public static class LoginStateEvent {
        public final int eventType;
        public final boolean result;

        public LoginStateEvent(int eventType, boolean result) {
            this.eventType = eventType;
            this.result = result;
        }
    }

    @Override
    public void bind(Application application, boolean isDebug) {
        PersonalCenterManager.getInstance().init(application, isDebug);
    }

    @Override
    public void onAppEvent(AppEvent event) {
        if (event == null || (event.getEventId() != 1001 && event.getEventId() != 1002)) {
            return;
        }
        boolean result = false;
        try {
            result = event.getData() != null && new JSONObject(event.getData()).optBoolean("result");
        } catch (JSONException ignored) {
            // A payload that is not JSON counts as a failed result.
        }
        EventBus.getDefault().post(new LoginStateEvent(event.getEventId(), result));
    }

    @Override
    public void unbind() {
        PersonalCenterManager.getInstance().finishAllActivities();
    }
}
