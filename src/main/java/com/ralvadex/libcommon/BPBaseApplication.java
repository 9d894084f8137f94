/*
 * Application base that registers TaskCenter for activity lifecycle callbacks and subscribes
 * itself to EventBus. Each Task posted there is delivered on the main thread and handed to
 * TaskDispatcher together with the context that TaskCenter holds.
 */
package com.ralvadex.libcommon;

import android.app.Application;
import android.content.Context;

import com.ralvadex.libcommon.task.Task;
import com.ralvadex.libcommon.task.TaskDispatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BPBaseApplication extends Application{
    public static boolean isInitialized;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(TaskCenter.getInstance());

        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskEvent(Task event) {
        TaskDispatcher.dispatch(TaskCenter.getInstance().context,event);
    }
}
