/*
 * Decides whether the app may draw overlay windows, choosing the check by API level. From Android
 * M the answer comes from Settings.canDrawOverlays; below M, AppOpsManager.checkOp is called by
 * reflection. canShowOverlayCompat on Android O exactly probes instead, by adding and removing a
 * throwaway window. The reflective check and the probe both report false when they fail.
 */
package com.ralvadex.news.untils;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class OverlayPermissionUtils {

    public static final int STATUS_UNKNOWN = -1;
    public static final int STATUS_DENIED = 0;
    public static final int STATUS_GRANTED = 1;

    /**
     * 悬浮框权限判断
     *
     * @return 未授权：false，已授权true，未知结果：false。
     */
    public static boolean canShowOverlay(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return checkOpAllowed(context);
    }

    /**
     * 为兼容android 8.0权限获取
     */
    public static boolean canShowOverlayCompat(Context context) {
        // On API 26 exactly, the window probe replaces canDrawOverlays; other levels fall through
        // to the same checks as canShowOverlay.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return canAddWindowView(context);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return checkOpAllowed(context);
    }

    /**
     * 是否允许显示悬浮框
     */
    static boolean checkOpAllowed(Context context) {
        try {
            AppOpsManager appOsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method m = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
            // Op code 24 is checked for the calling uid and the app's package. Any reflection or
            // invocation failure counts as not allowed.
            return AppOpsManager.MODE_ALLOWED == (int) m.invoke(appOsMgr, 24, Binder.getCallingUid(), context.getApplicationContext().getPackageName());
        } catch (Exception ex) {
            return false;
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    private static boolean canAddWindowView(Context context) {

        try {
            WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (mWindowManager == null) {
                return false;
            }
            final View toastView = new View(context);
            // A zero-size, transparent view that takes no focus or touch, typed
            // TYPE_APPLICATION_OVERLAY on O and later, so the probe shows nothing.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    0, 0,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSPARENT);
            toastView.setLayoutParams(params);
            // The view is removed right after a successful add. If the system refuses the overlay,
            // addView throws and the method returns false.
            mWindowManager.addView(toastView, params);
            mWindowManager.removeView(toastView);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
