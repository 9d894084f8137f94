/*
 * Hosts the full-parameters page for one car series, reached through the "xuanche.fullparam" route
 * or the createIntent helpers. onCreate lets Router fill the annotated fields from the intent
 * extras, builds a title bar with a share icon and checks that serialId is numeric. It then places
 * a CompleteParamsFragemnt in rl_root_container and asks CarShareModel for share data. That
 * request answers through onRequestSuccess, which stores the ShareBean and installs a share click
 * handler that uses it. Orientation changes switch between the normal layout and a fullscreen one
 * with the title bar hidden.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.CarModelView;
import presenter2.ShareGalleryHelper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ShareBean;
import com.ralvadex.carmodel.model.CarShareModel;
import com.ralvadex.carmodel.params.CompleteParamsFragemnt;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.navigation.TitleBar;
import com.ralvadex.libshare.model.StaticsInfo;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.router.Router;

import java.util.HashMap;

@ActivityRouter(value = "xuanche.fullparam", desc = "完整参配页")
public class CarParamActivity extends BPBaseActivity implements CarModelView {

    /**
     * These keys must match the extra names the createIntent helpers put and the keys
     * CarParamActivity$$ActivityRouter$$ParamInjector reads; the fields stay package-visible
     * because that injector assigns them directly.
     */
    @IntentParam(key = "serialId")
    String serialId;

    @IntentParam(key = "carId")
    String carId;
    @IntentParam(key = "serialName")
    String serialName;

    /**
     * Stays 0 when the extra is absent, as with the saleState-only createIntent or
     * createIntentWithCarId.
     */
    @IntentParam(key = "action")
    int action;

    @IntentParam(key = "saleState")
    String saleState;

    /**
     * Tag of the share request, matched in onRequestSuccess.
     */
    public static final String TAG_SHARE_CAR = "S_TAG_SHARE_CAR";

    private TitleBar titleStyle;
    private ShareBean shareBean;
    private CarShareModel shareModel;
    private static final String LOG_TAG = "CarParamActivity";

    public static Intent createIntent(Context context, @Nullable String serialId, @Nullable String serialName, String saleState) {
        Intent intent = new Intent(context, CarParamActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        intent.putExtra("saleState", saleState);
        return intent;
    }


    /**
     * No saleState is put here, so loadParamFragment applies its empty-sale-state default.
     */
    public static Intent createIntentWithCarId(Context context, @Nullable String serialId, @Nullable String serialName, @Nullable String carId) {
        Intent intent = new Intent(context, CarParamActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        intent.putExtra("carId", carId);
        return intent;
    }

    public static Intent createIntent(Context context, @Nullable String serialId, @Nullable String serialName, @Nullable String carId, int action) {
        Intent intent = new Intent(context, CarParamActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        intent.putExtra("carId", carId);
        // action goes in as an int, and the injector reads it back as an Integer.
        intent.putExtra("action", action);
        return intent;
    }

    public static Intent createIntent(Context context, @Nullable String serialId, @Nullable String serialName, @Nullable String carId, String saleState, int action) {
        Intent intent = new Intent(context, CarParamActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        intent.putExtra("carId", carId);
        intent.putExtra("action", action);
        intent.putExtra("saleState", saleState);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_param);
        Router.injectParams(this);
        // The title bar shows the share icon at once, but a tap does nothing until
        // onRequestSuccess stores a ShareBean and replaces this listener.
        titleStyle = titleStyle()
                .build().setTitle("完整参配")
                .setRightStyle(0)
                .setRightIcon(R.drawable.carmodel_common_share_icon)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (shareBean != null) {
                            ShareGalleryHelper.createDialogShare()
                                    .title(shareBean.getTitle())
                                    .content(shareBean.getContent())
                                    .link(shareBean.getH5Url())
                                    .imgUrl(shareBean.getWhiteCoverImg())
                                    .appletId(shareBean.getAppletId())
                                    .setLitePath(shareBean.getAppletUrl())
                                    .setLiteApp(true)
                                    .excute(CarParamActivity.this);
                        }
                    }
                });
        // Without serialId, setup stops here: no fragment, share request, layout capture or page
        // parameters, and the activity stays open.
        if (serialId == null) {//进入该页面必须有serialId
            return;
        }
        try {
            // A serialId that is not numeric or is outside int range, such as "abc" or
            // "99999999999", throws here and closes the activity.
            Integer.parseInt(serialId);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        loadParamFragment(serialId, serialName, carId, action);
        shareModel = new CarShareModel();
        // Passes this activity as the callback view; the result arrives in onRequestSuccess tagged
        // TAG_SHARE_CAR.
        shareModel.getPropertyShare(TAG_SHARE_CAR, this, serialId);
        try {
            // Keeps the parent's layout params so that a return to portrait can restore them; if
            // the lookup fails, portrait is requested.
            originalLayoutParams = ((ViewGroup) findViewById(R.id.rl_root_container).getParent()).getLayoutParams();
        } catch (Exception e) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            e.printStackTrace();
        }
        //进入页面，记录参数
        HashMap<String, Object> params = new HashMap<>();
        // Page parameters cached for event reporting: the series id as pid, plus fixed title and
        // type values.
        params.put("pid", serialId);
        params.put("ptitle", "canshupeizhiye");
        params.put("dtype", "car_params");
        Eventor.cachePageParams(params);
    }

    /**
     * Changes the saleState field, not an argument, before building the fragment: an empty value
     * becomes "7", "1" becomes "5", and any other value passes through, so "3" stays "3". The
     * other arguments shadow fields of the same names.
     */
    private void loadParamFragment(String serialId, String serialName, String carId, int action) {
        if (StringUtils.isEmpty(saleState)) {
            saleState = "7";
        }
        if ("1".equals(saleState)) {
            saleState = "5";
        }
        CompleteParamsFragemnt paramsFragment = CompleteParamsFragemnt.newInstance(serialId, serialName, carId, saleState, action);
        replaceFragment(R.id.rl_root_container, paramsFragment);
    }

    @Override
    public boolean canReceive() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void replaceFragment(int resId, Fragment fragment) {
        // Skips the transaction once the activity is finishing, so no fragment is attached to a
        // page that is closing.
        if (isFinishing()) {
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(resId, fragment).commit();
    }

    @Override
    public void onRequestStart(String method) {

    }

    @Override
    public void onRequestSuccess(String method, Object result) {
        switch (method) {
            case TAG_SHARE_CAR:
                // Other result types are ignored, which leaves the onCreate listener in place; it
                // shares nothing while shareBean is null.
                if (result instanceof ShareBean) {
                    shareBean = (ShareBean) result;
                    // Replaces the onCreate listener with one that also reports a "fenxiang" click
                    // and attaches statistics tagged by the serial id and "car_params".
                    titleStyle.setRightStyle(0).setRightIcon(R.drawable.carmodel_common_share_icon)
                            .setRightClickListener(view -> {
                                if (shareBean != null) {
                                    EventReporter.trackClick("fenxiang");
                                    ShareGalleryHelper.createDialogShare()
                                            .title(shareBean.getTitle())
                                            .content(shareBean.getContent())
                                            .link(shareBean.getH5Url())
                                            .imgUrl(shareBean.getWhiteCoverImg())
                                            .appletId(shareBean.getAppletId())
                                            .setLitePath(shareBean.getAppletUrl())
                                            .staticsInfo(new StaticsInfo(serialId, "car_params"))
                                            .setLiteApp(true)
                                            .excute(CarParamActivity.this);
                                }
                            });
                }
                break;
            default:
        }
    }

    @Override
    public void onRequestFail(String method, Throwable e) {

    }

    /**
     * Null unless onCreate got past the serialId checks and the parent lookup.
     */
    private ViewGroup.LayoutParams originalLayoutParams;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            // Portrait: leave fullscreen, show the title bar and put back the params saved in
            // onCreate.
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                titleStyle.setVisible(true);
                ((ViewGroup) getRootView().findViewById(R.id.rl_root_container).getParent()).setLayoutParams(originalLayoutParams);
            } else {
                // Landscape: go fullscreen, hide the title bar and give the container's parent
                // CoordinatorLayout params that match its parent in both directions.
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                titleStyle.setVisible(false);
                ((ViewGroup) getRootView().findViewById(R.id.rl_root_container).getParent()).setLayoutParams(
                        new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } catch (Exception e) {
            // Any failure during the switch falls back to requesting portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            e.printStackTrace();
        }
    }
}
