/*
 * Static UI and device helpers. They show dialogs, scroll lists, normalise image URLs, cache the
 * live-activity status from remote config, read screen metrics and network type, throttle repeated
 * clicks, convert dp to px and look up installed packages. The only shared state is lastClickTime,
 * which isClickAllowed reads and overwrites on every call; checkLiveStatus writes its result
 * asynchronously to the "news_live_status" preference.
 */
package com.ralvadex.news.untils;

import io.reactivex.functions.Consumer;
import presenter2.NewsPrefs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvadex.libcommon.config.finals.ConfigReader;
import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.news.R;
import com.ralvadex.news.model.LiveActivity;

import java.util.List;

public class CommonUtils {

    /**
     * Last click time in elapsedRealtime milliseconds, shared by every caller of isClickAllowed
     * across the app.
     */
    private static long lastClickTime;
    private static final int minClickInterval = 500;

    /**
     * The dialog is built against an Activity, so other context types are ignored; any exception
     * thrown while building or showing it is caught and logged.
     */
    public static void showNoNetDialog(Context context) {
        if (context == null || !(context instanceof Activity)) {
            return;
        }
        try {
            // The single button only dismisses the dialog, and setCancelable(false) makes that
            // button the only way to close it.
            Dialog dialog = DialogBuilder.create()
                    .title("提示")
                    .content(context.getString(R.string.news_video_no_net_aleart))
                    .buttons(new DialogButton[]{
                            new DialogButton() {
                                @Override
                                public DialogClickListener clickListener() {
                                    return new DialogClickListener() {
                                        @Override
                                        public void onClick(Dialog dialog) {
                                            dialog.dismiss();
                                        }
                                    };
                                }

                                @Override
                                public String text() {
                                    return "我知道了";
                                }
                            }
                    })
                    .build((Activity) context);
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Offset 0 puts the target item at the top edge. Any layout manager that is not a
     * LinearLayoutManager makes the cast throw, and that exception is caught and logged.
     */
    public static void scrollToPosition(int position, RecyclerView recyclerView) {
        try {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The message is shown in a TextView with 25dp left padding; right padding is 25dp only when
     * there is no title. The negative button cancels the dialog. Returns null when the activity is
     * finishing, otherwise the dialog already shown.
     */
    public static Dialog createMessageDialog(Activity activity, String btnMsg, String title, String message, int gravity, DialogInterface.OnClickListener listener) {
        TextView textView = new TextView(activity);
        int dp25 = ResourceUtils.dpToPx(activity, 25);
        int paddingRight = TextUtils.isEmpty(title) ? dp25 : 0;
        textView.setPadding(dp25, ResourceUtils.dpToPx(activity, 20), paddingRight, 0);
        textView.setTextSize(16);
        textView.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_000000));
        textView.setText(message);
        textView.setGravity(gravity);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setView(textView);
        builder.setPositiveButton(btnMsg, listener);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                dialog.cancel();
            }
        });

        // Create the AlertDialog object and return it
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return builder.show();
    }

    /**
     * A protocol-relative URL starting with "//" gets "https:" in front, and every "{0}" size
     * placeholder becomes "120"; null or empty input is returned as is.
     */
    public static String fixImageUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("//")) {
                url = "https:" + url;
            }
            //将图片尺寸占位符替换为120
            if (url.contains("{0}")) {
                url = url.replace("{0}", "120");
            }
        }
        return url;
    }

    /**
     * Asynchronously reads the "live" config. It stores the activity's actType, or "0" when the
     * object, its activity or actType is missing, under "news_live_status". An error also stores
     * "0", so the key is written on both paths.
     */
    public static void checkLiveStatus() {
        ConfigReader.read("live", LiveActivity.class)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleLive((LiveActivity) o);
                    }

                    public void handleLive(LiveActivity object) throws Exception {
                        if (object == null || object.liveOpActivities == null) {
                            NewsPrefs.putString("news_live_status", "0");
                            NewsPrefs.clear();
                            return;
                        }
                        NewsPrefs.putString("news_live_status",
                                TextUtils.isEmpty(object.liveOpActivities.actType) ? "0" : object.liveOpActivities.actType);
                        NewsPrefs.clear();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        NewsPrefs.putString("news_live_status", "0");
                        NewsPrefs.clear();
                    }
                });
    }


    /**
     * True whenever the device reports no permanent hardware menu key.
     */
    public static boolean hasSoftKeys(Context context) {
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    /**
     * Height in physical pixels from the default display's metrics; getScreenWidth below works the
     * same way for width.
     */
    public static int getScreenHeight(Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int screenHeight;
        screenHeight = outMetrics.heightPixels;
        return screenHeight;
    }

    public static int getScreenWidth(Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int screenWidth;
        screenWidth = outMetrics.widthPixels;
        return screenWidth;
    }

    /**
     * 屏幕宽度 DP值
     */
    public static int getScreenWidthDp(Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        assert windowManager != null;
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int screenWidthDp;
        // Pixels divided by density, truncated; for example 1080 px at density 3.0 gives 360 dp.
        screenWidthDp = (int) (outMetrics.widthPixels / outMetrics.density);

        return screenWidthDp;
    }


    /**
     * 获取当前网络类型
     */
    public static String getNetworkType() {
        String type = "";
        // Maps DeviceInfo's codes 1 to 4 to labels. For code 4 the TelephonyManager is also asked,
        // so that an NR network reports "5g" and anything else reports "4g".
        switch (DeviceInfo.getNetworkType()) {
            case 1:
                type = "2g";
                break;
            case 2:
                type = "3g";
                break;
            case 3:
                type = "wifi";
                break;
            case 4:
                TelephonyManager manager = (TelephonyManager) AppContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                if (manager != null && manager.getNetworkType() == TelephonyManager.NETWORK_TYPE_NR) {
                    type = "5g";
                } else {
                    type = "4g";
                }
                break;
            default:
                type = "other";
                break;
        }
        return type;
    }

    /**
     * Uses isInteractive from API 20 (KITKAT_WATCH) on and isScreenOn below that; on any exception
     * it assumes the screen is on.
     */
    public static boolean isScreenOn(Context context) {
        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                return powerManager.isInteractive();
            } else {
                return powerManager.isScreenOn();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * lastClickTime is updated even when a click is rejected, so a steady stream of clicks less
     * than 500 ms apart keeps being rejected. For example, clicks at 1000 and 1300 ms give true
     * and then false, and a third at 1700 ms is also false, because it is measured from 1300.
     */
    public static boolean isClickAllowed() {
        long nowTime = SystemClock.elapsedRealtime();
        boolean result = nowTime - lastClickTime >= minClickInterval;
        lastClickTime = nowTime;
        return result;
    }

    /**
     * parentPadding is in dp and is rounded to px before it is subtracted from the display width.
     * For example, at density 3 a padding of 16 dp is 48 px, so (1080 - 48) / 2 columns gives 516.
     */
    public static int calcItemWidth(Context context, int parentPadding, int columns) {
        Resources resources = ResourceUtils.getResources();
        float density = resources.getDisplayMetrics().density;
        int padding = (int) (parentPadding * density + 0.5f);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth() - padding;
        width = (int) ((float) width / columns);
        return width;
    }

    public static int dp2px(Context context, int dp) {
        float scale = ResourceUtils.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel; 10 dp at density 2.75 gives 27.5
        // + 0.5, which becomes 28.
        return (int) (dp * scale + 0.5F);
    }

    /**
     * Linear scan over the installed package list with exact name matching; a null list counts as
     * not installed.
     */
    public static boolean isAppInstalled(Context context, String packagename) {
        PackageManager packageManager = context.getPackageManager();

        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (PackageInfo info : pinfo) {
                if (info.packageName.equals(packagename)) {
                    return true;
                }
            }
        }
        return false;

    }
}
