/*
 * Singleton lifecycle callback that sends start-up events and restarts the app when it is entered
 * through an unexpected screen. Each public report method passes a start type to reportStart. That
 * method marks FastApplication.sdkReady and sends a start event through Eventor. The callback
 * reads sdkReady when an activity is created. So until some report method has run, creating any
 * activity that is not on the entry whitelist relaunches the launcher intent.
 */
package presenter2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.ralvadex.data.Eventor;
import com.ralvadex.lib.permission.bridge.BridgeActivity;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.autoeasy.wxapi.WXEntryActivity;
import com.drarono.autofast.FastApplication;
import com.drarono.autofast.MainActivity;
import com.drarono.autofast.RouterTransmitActivity;
import com.drarono.autofast.SplashActivity;
import com.drarono.autofast.linkedme.MiddleActivity;
import com.drarono.autofast.push.PushClickReceiverActivity;

import java.util.HashMap;

/**
 * @desc 统计开始情况
 */
public class AppStartReporter implements Application.ActivityLifecycleCallbacks {

    private AppStartReporter() {
    }

    public static final AppStartReporter getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is created the first time getInstance loads this class, and JVM class
     * initialisation makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final AppStartReporter INSTANCE = new AppStartReporter();
    }

    /**
     * 统计正常启动
     */
    public void reportNormalStart() {
        reportStart("normal");
    }

    /**
     * 统计通过schema启动
     */
    public void reportSchemaStart() {
        reportStart("schema");
    }

    /**
     * 统计通过登录授权启动
     */
    public void reportLoginStart() {
        reportStart("login");
    }

    /**
     * 统计新一天启动
     */
    public void reportDayStart() {
        reportStart("day");
    }

    /**
     * 统计push启动
     */
    public void reportPushStart() {
        reportStart("push");
    }

    private void reportStart(String startType) {
        //发送开机事件
        FastApplication.sdkReady = true;
        // sdkReady is set before this check, so a skipped report still counts as ready for the
        // relaunch check in onActivityCreated.
        if (ResourceUtils.shouldSkip(MainActivity.class.getName())) {
            return;
        }

        try {
            HashMap<String, Object> param = new HashMap<>();
            param.put("start_type", startType);
            // start_push is always the string "2", whatever the start type.
            param.put("start_push", "2");

            // A new-day start reports -1 for last_dur; every other type reports
            // Eventor.getAppStayTime().
            if ("day".equals(startType)) {
                param.put("last_dur", -1);
            } else {
                param.put("last_dur", Eventor.getAppStayTime());
            }
            Eventor.startEvent(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The splash screen, deep-link middle page, router, WeChat entry, permission bridge and
        // push-click activities may open before the SDK is ready.
        boolean checkMainActivity =
                activity instanceof SplashActivity ||
                        activity instanceof MiddleActivity ||
                        activity instanceof RouterTransmitActivity ||
                        activity instanceof WXEntryActivity ||
                        activity instanceof BridgeActivity ||
                        activity instanceof PushClickReceiverActivity;

        if (!checkMainActivity) {
            // For example, if MainActivity is created before any report method has run, the
            // launcher intent is started with NEW_TASK|CLEAR_TASK, which replaces the whole task.
            if (!FastApplication.sdkReady) {
                Intent intent = activity.getPackageManager()
                        .getLaunchIntentForPackage(activity.getPackageName());
                // getLaunchIntentForPackage returns null when the package has no launcher
                // activity, and then nothing is started.
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
