package com.ralvadex.libcommon.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import presenter2.LocationHelper;

import java.io.Closeable;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资源, 尺寸与进程相关的工具, 使用AppContextHolder持有的Application
 */
public class ResourceUtils {
    /** shouldSkip: a second call with the same key within this time is skipped. */
    private static final long SKIP_INTERVAL_MS = 1000L;
    private static final Map<String, Long> lastCallTimes = new HashMap<>();

    public static Resources getResources() {
        return AppContextHolder.get().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    @SuppressWarnings("deprecation")
    public static int getColor(int resId) {
        return getResources().getColor(resId);
    }

    @SuppressWarnings("deprecation")
    public static Drawable getDrawable(int resId) {
        return getResources().getDrawable(resId);
    }

    public static int getDimen(int resId) {
        return (int) getResources().getDimension(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int dpToPx(float dp) {
        return dpToPx(AppContextHolder.get(), dp);
    }

    public static int dpToPxValue(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    public static int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    public static int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Whether a page may be closed by a rightward swipe; no setting of the app turns it off.
     */
    public static boolean isSwipeBackEnabled() {
        return true;
    }

    public static boolean isPortrait() {
        return getResources().getConfiguration().orientation != android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * A count as lists show it: as it is below 10,000, else in units of 10,000 with one decimal,
     * e.g. 12,345 gives "1.2万".
     */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return new DecimalFormat("0.#").format(count / 10000d) + "万";
    }

    /**
     * The number in the text, formatted with the DecimalFormat pattern; the text itself when it is
     * no number.
     */
    public static String formatNumber(String number, String pattern) {
        try {
            return new DecimalFormat(pattern).format(Double.parseDouble(number));
        } catch (Exception e) {
            return number;
        }
    }

    /**
     * formatCount of the number in the text; the text itself when it is no number.
     */
    public static String formatCount(String count) {
        try {
            return formatCount(Integer.parseInt(count.trim()));
        } catch (Exception e) {
            return count;
        }
    }

    public static String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public static View inflate(Context context, int layoutRes, ViewGroup root) {
        return inflate(context, layoutRes, root, root != null);
    }

    public static View inflate(Context context, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(context).inflate(layoutRes, root, attachToRoot);
    }

    /**
     * The id of the city the user chose, "" when none.
     */
    public static String getCityCode(Context context) {
        return LocationHelper.getCityId();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the dialog unless it is already showing or its activity is finishing.
     */
    public static void showDialog(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Context context = dialog.getContext();
        if (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * Shows the dialog over this activity, unless the activity is finishing.
     */
    public static void showDialog(Activity activity, Dialog dialog) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        showDialog(dialog);
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * True when this process is the app's main one (its name is the package name). When the
     * process name can't be found, it counts as the main process.
     */
    public static boolean isMainProcess(Context context) {
        String processName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    processName = info.processName;
                    break;
                }
            }
        }
        if (processName == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        }
        return processName == null || processName.equals(context.getPackageName());
    }

    /**
     * True when the same key was let through less than a second ago, so that repeated calls in
     * a row run once.
     */
    public static synchronized boolean shouldSkip(String key) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastCallTimes.get(key);
        if (last != null && now - last < SKIP_INTERVAL_MS) {
            return true;
        }
        lastCallTimes.put(key, now);
        return false;
    }

    public static int sp2px(float sp) {
        return (int) (sp * getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * A corner radius of dp in pixels, at least 1.
     */
    public static int dp2pxRadius(float dp) {
        return Math.max(1, dp2px(dp));
    }

    /**
     * The reference itself; a null one throws with the name of what was missing.
     */
    public static <T> T checkNotNull(T reference, String name) {
        if (reference == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return reference;
    }
}
