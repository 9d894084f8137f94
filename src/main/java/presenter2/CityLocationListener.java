/*
 * Listens for one location result and keeps the user's chosen city in step with the device
 * location. startLocating registers with LocationHelper unless a result has already arrived. Each
 * callback sets located and does nothing more once stopLocating has run. Failures and errors
 * unregister and report. A success with no saved city stores the located city and returns without
 * reporting. A success in a different city may show a once-a-day switch dialog before
 * unregistering and reporting.
 */
package presenter2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.locate.model.PosType;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.drarono.bundleforbundle.event.AppEventBus;
import com.drarono.library.ylog.LogUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * @desc 定位监听器
 */
public class CityLocationListener extends BaseLocationListener {

    public static final String LOCATION_DIALOG_KEY = "showLocationDialogKey";
    public static final String AD_DIALOG_KEY = "showAdDialog";

    /**
     * Set by every result callback, even after stopLocating, so a later startLocating does not
     * register again.
     */
    private boolean located = false;  //是否定位过
    /**
     * Once true, callbacks return before unregistering or reporting; stopLocating has already
     * unregistered.
     */
    private boolean stopped = false;  //是否销毁

    /**
     * Weak, so a pending location request does not keep the activity alive; the dialog is skipped
     * once it is gone.
     */
    private WeakReference<Activity> activityRef;

    public CityLocationListener(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void startLocating() {
        if (!located) {
            LocationHelper.getInstance().addListener(this);
        }
    }

    @Override
    public void onLocationFailed(String errorType) {
        LogUtils.e("定位失败");
        located = true;
        if (stopped) {
            return;
        }
        LocationHelper.getInstance().removeListener(this);

        reportLocation(PosType.FAIL.getType());
    }

    @Override
    public void onLocationSuccess(PosType posType, float latitude, float longitude,
                                  String city,
                                  String cityName) {
        LogUtils.d("定位成功");
        located = true;
        if (stopped) {
            return;
        }
        // An empty city name ends here with the listener still registered and nothing reported, so
        // a later result can still be handled.
        if (TextUtils.isEmpty(cityName)) {
            return;
        }

        String pastCityName = LocationHelper.getSelectedCity();
        // With no saved city, the located city becomes the selection silently and event 1004 is
        // posted; this path also returns before unregistering or reporting.
        if (TextUtils.isEmpty(pastCityName)) {
            //将机器对应的位置信息，直接存入手选位置信息
            LocationHelper.saveSelectedCity(city, cityName);
            AppEventBus.getInstance().post(1004, "");
            LogUtils.d("没有手选位置信息 存储当前位置到手选位置");
            return;
        } else {
            // 比较城市名称
            if (!TextUtils.equals(pastCityName, cityName)) {
                LogUtils.d("城市不一样,需要切换");
                showSwitchCityDialog(city, cityName);
            }
        }

        LocationHelper.getInstance().removeListener(this);

        reportLocation(posType.getType());
    }

    @Override
    protected void onLocationError(PosType posError, String info) {
        LogUtils.e("定位失败");
        located = true;
        if (stopped) {
            return;
        }
        LocationHelper.getInstance().removeListener(this);
        reportLocation(posError.getType());
    }

    public void stopLocating() {
        stopped = true;
        LocationHelper.getInstance().removeListener(this);
    }

    /**
     * 定位数据上报
     */
    public static void reportLocation(String posType) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            // A failed location sends only the app city name and pos_type, without the address or
            // the user's city.
            if (!PosType.FAIL.getType().equals(posType)) {
                params.put("addr", LocationHelper.getAddress());
                params.put("cname_usr", LocationHelper.getUserCityName());
            }
            params.put("cname_app", LocationHelper.getAppCityName());
            params.put("pos_type", posType);
            // Failures while gathering or sending are ignored, so reporting never throws to the
            // callback.
            Eventor.sendEventNow(Eventor.Type.POS, params);
        } catch (Exception e) {
        }
    }

    private void showSwitchCityDialog(final String city, final String cityName) {
        // 定位切换城市弹框 如果今天已经展示过 则不再显示
        String lastTime = BundleBuilder.getInstance().getString(LOCATION_DIALOG_KEY);
        // The stored value is a yyyy-MM-dd string written on dismissal, so plain string equality
        // means the dialog already appeared today.
        if (TextUtils.equals(getTodayDate(), lastTime)) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The message fills %s with cityName, and the confirm button sets up the switch.
        Dialog dialog = DialogBuilder.create()
                .setMessage(String.format("是否要切换到%s", cityName))
                .setButtons(new DialogButton() {
                    @Override
                    public String text() {
                        return "取消";
                    }
                }, new DialogButton() {
                    @Override
                    public DialogClickListener clickListener() {
                        // Confirming saves the located city and posts 1004 before dismissing; the
                        // dismissal then records today's date.
                        return (dialog1) -> {
                            // This saves in the same order as the no-choice path in
                            // onLocationSuccess.
                            LocationHelper.saveSelectedCity(city, cityName);
                            AppEventBus.getInstance()
                                    .post(1004, "");
                            try {
                                dialog1.dismiss();
                            } catch (Exception e) {
                            }
                        };
                    }

                    @Override
                    public String text() {
                        return "确定";
                    }
                })
                .build(activityRef.get());
        // Any dismissal, including cancel, writes today's date, so the dialog appears at most once
        // per calendar day.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                BundleBuilder.getInstance().put(LOCATION_DIALOG_KEY, getTodayDate());
                BundleBuilder.getInstance().apply();
            }
        });
        // show can throw when the activity window is no longer valid, and that case is ignored.
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Builds a new formatter on each call, so it uses the default locale and time zone of the
     * moment.
     */
    public static String getTodayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }
}
