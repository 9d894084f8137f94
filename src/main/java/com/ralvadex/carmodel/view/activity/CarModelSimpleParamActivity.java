/*
 * Shows a car series' parameter pages in a ViewPager that cannot be swiped, under a tabbed title
 * bar, and lets the user share the series once share data arrives. onCreate binds the views, reads
 * the series fields from the intent, builds the pages and asks the presenter for share data. That
 * result comes back through onRequestSuccess, which turns on the title bar's share button. The
 * selected page is saved in BundleBuilder under "simpleParam" when the activity is destroyed and
 * restored the next time the pages are set up. The chosen page also decides which screen
 * orientations are allowed, and each orientation change switches between the normal layout and a
 * fullscreen one with the title bar hidden.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.CarSimpleParamActivityPresenter;
import presenter2.ShareGalleryHelper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.FragmentViewPagerAdapter;
import com.ralvadex.carmodel.bean.ShareBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.params.CompleteParamsFragemnt;
import com.ralvadex.carmodel.view.fragment.CarModelSimpleParamFragment;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;
import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.widgets.navigation.TitleBar;
import com.ralvadex.libshare.ShareManager;
import com.ralvadex.libshare.model.StaticsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * "车型参配"Activity
 */
public class CarModelSimpleParamActivity extends BaseCarModelActivity {
    /**
     * Request tag passed with the share request and matched in onRequestSuccess to recognise its
     * result.
     */
    public static final String TAG_SHARE_CAR = "S_TAG_SHARE_CAR";
    //上个页面传入的key
    public static final String KEY_CAR_ID = "S_KEY_CARID";
    public static final String KEY_ACTION = "S_KEY_ACTION";
    public static final String KEY_SERIES_NAME = "S_KEY_SERIESNAME";
    public static final String KEY_SERIAL_ID = "S_KEY_SERIALID";
    public static final String KEY_SALE_STATE = "S_KEY_SALE_STATE";
    public static final String KEY_SERIAL_LEVEL = "S_KEY_SERIAL_LEVEL";
    public static final String KEY_IS_NEW_ENERGY = "S_KEY_IS_NEW_ENERGY";
    private static final String LOG_TAG = "CarModelSimpleParamActi";


    /**
     * Filled by CarModelSimpleParamActivity_ViewBinding, which assigns this field directly, so it
     * must not become private; it is null again after unbind in onDestroy.
     */
    @BindView(R.id.car_view_pager)
    CarModelNotDragViewPager mViewpager;
    /**
     * Index of the page the user last selected; onDestroy writes it to BundleBuilder so the next
     * launch reopens on it.
     */
    private int currentPage = 0;
    private Unbinder unbinder;
    private String serialId;
    private String saleState = "";
    private String serialLevel = "";
    private String seriesName;
    private ShareBean shareBean;
    /**
     * Layout params of the view group that holds carmodel_fl_viewgroup, captured in onCreate so
     * that a return to portrait can put them back after landscape replaced them.
     */
    private ViewGroup.LayoutParams originalLayoutParams;
    private ViewGroup contentParent;
    /**
     * True only when both tabs were built; it decides how updateOrientation treats page positions.
     */
    private boolean multiTab;

    private CarModelSimpleParamFragment paramFragment;
    private CompleteParamsFragemnt completeParamsFragment;
    private int newEnergy;

    /**
     * Each call builds a new CarSimpleParamActivityPresenter through onCancel, so two calls give
     * two distinct presenters.
     */
    @Override
    public Object getPresenter() {
        return onCancel();
    }

    @Override
    public BasePresenter createPresenter() {
        return onCancel();
    }

    /**
     * Keys match those read in readIntentExtras; sale state, level and the new-energy flag are not
     * put, so they read back as null, null and 0.
     */
    public static Intent createIntent(Context context, @Nullable String serialId, @Nullable String serialName) {
        Intent intent = new Intent(context, CarModelSimpleParamActivity.class);
        intent.putExtra(KEY_SERIAL_ID, serialId);
        intent.putExtra(KEY_SERIES_NAME, serialName);
        return intent;
    }


    public static Intent createIntent(Context context, @Nullable String serialId, @Nullable String serialName, String saleState) {
        Intent intent = new Intent(context, CarModelSimpleParamActivity.class);
        intent.putExtra(KEY_SERIAL_ID, serialId);
        intent.putExtra(KEY_SERIES_NAME, serialName);
        intent.putExtra(KEY_SALE_STATE, saleState);
        return intent;
    }

    /**
     * The fullest variant: newEnergy is stored as an int and read back with a default of 0.
     */
    public static Intent createIntent(Context context, @Nullable String serialId, @Nullable String serialName, String saleState, String serialLevel, int newEnergy) {
        Intent intent = new Intent(context, CarModelSimpleParamActivity.class);
        intent.putExtra(KEY_SERIAL_ID, serialId);
        intent.putExtra(KEY_SERIES_NAME, serialName);
        intent.putExtra(KEY_SALE_STATE, saleState);
        intent.putExtra(KEY_SERIAL_LEVEL, serialLevel);
        intent.putExtra(KEY_IS_NEW_ENERGY, newEnergy);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before setupViewPager, which uses mViewpager, and the extras must be
        // read before it too, because the fragments are built from serialId, seriesName and
        // saleState.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_simple_param_layout);
        unbinder = ButterKnife.bind(this);
        readIntentExtras();
        setupViewPager();
        requestShare();
        try {
            // If the parent or its params cannot be read, the failure is logged and portrait
            // orientation is requested.
            originalLayoutParams = ((ViewGroup) findViewById(R.id.carmodel_fl_viewgroup).getParent()).getLayoutParams();
        } catch (Exception e) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.e(LOG_TAG, "横屏操作失败");
            e.printStackTrace();
        }
    }

    /**
     * Factory behind both presenter accessors; each call returns a new presenter that holds this
     * activity.
     */
    public CarSimpleParamActivityPresenter onCancel() {
        return new CarSimpleParamActivityPresenter(this);
    }

    @SuppressWarnings("ConstantConditions")
    private void readIntentExtras() {
        Intent intent = getIntent();
        serialId = intent.getStringExtra(KEY_SERIAL_ID);
        seriesName = intent.getStringExtra(KEY_SERIES_NAME);
        // getStringExtra returns null for a missing key, so an intent from a shorter createIntent
        // makes these overwrite the "" defaults with null.
        saleState = intent.getStringExtra(KEY_SALE_STATE);
        serialLevel = intent.getStringExtra(KEY_SERIAL_LEVEL);
        newEnergy = intent.getIntExtra(KEY_IS_NEW_ENERGY, 0);
    }


    private TitleBar tabStyle;
    private TitleBar shareTitleStyle;

    /**
     * Builds the tab title bar and the page list, links pager and tabs so each follows the other,
     * then reopens the page saved by the previous onDestroy.
     */
    private void setupViewPager() {
        tabStyle = tabTitleStyle().build();
        List<BaseCarModelFragment> list = new ArrayList<>();
        // hasSeriesTabs returns false, so the else branch runs: one "完整参配" tab holding only the
        // complete-params fragment, with multiTab false.
        if (hasSeriesTabs()) {
            // The TitleBar returned by setTabs is kept as shareTitleStyle, and onRequestSuccess
            // adds the share button to it.
            shareTitleStyle = tabStyle.setTabs(new String[]{"概述", "完整参配"});
            paramFragment = CarModelSimpleParamFragment.newInstance(serialId, seriesName);
            list.add(paramFragment);
            completeParamsFragment = CompleteParamsFragemnt.newInstance(serialId, seriesName, saleState);
            list.add(completeParamsFragment);
            multiTab = true;
        } else {
            shareTitleStyle = tabStyle.setTabs(new String[]{"完整参配"});
            shareTitleStyle.selectTab(0);
            completeParamsFragment = CompleteParamsFragemnt.newInstance(serialId, seriesName, saleState);
            list.add(completeParamsFragment);
            multiTab = false;
        }

        // With swiping off, pages change only through tab taps; an offscreen limit of 3 keeps
        // every page built here alive.
        mViewpager.setNoScroll(true);//禁止左右滑动
        mViewpager.setOffscreenPageLimit(3);
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), list);
        mViewpager.setAdapter(adapter);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Also runs for tab-driven changes: records the page for onDestroy, applies its
                // orientation rule, highlights its tab and closes any popup the complete-params
                // fragment has open.
                currentPage = position;
                updateOrientation(currentPage);
                tabStyle.selectTab(position);
                if (completeParamsFragment != null) {
                    completeParamsFragment.hidePupopWindow();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // Tab taps move the pager, and the pager's listener then selects the same tab again.
        tabStyle.setOnTabSelectedListener(position -> mViewpager.setCurrentItem(position, true));
        // Restores the page saved under "simpleParam", or 0 when none is saved. Example: a session
        // that ended on page 1 stores 1, so the next setup selects tab 1 and page 1 and applies
        // the page-1 orientation rule.
        int recycleItem = BundleBuilder.getInstance().getInt("simpleParam", 0);
        tabStyle.selectTab(recycleItem);
        mViewpager.setCurrentItem(recycleItem, true);
        updateOrientation(recycleItem);
    }

    /**
     * With two tabs, page 0 is locked to portrait and page 1 may follow the user's rotation after
     * a 500 ms wait on a new thread; with one tab, rotation is allowed at once.
     */
    private void updateOrientation(final int position) {
        if (multiTab) {
            if (position == 0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        SystemClock.sleep(500);
                        // position is the value captured when the thread started; currentPage is
                        // not read again after the wait.
                        if (1 == position) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                        }
                    }
                }).start();
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
    }

    /**
     * Casts the presenter held by the base class, so that presenter must be a
     * CarSimpleParamActivityPresenter; the result comes back through onRequestSuccess tagged
     * TAG_SHARE_CAR.
     */
    private void requestShare() {
        ((CarSimpleParamActivityPresenter) presenter).loadPropertyShare(TAG_SHARE_CAR, this, serialId);
    }

    @Override
    public void onRequestSuccess(String method, Object result) {
        switch (method) {
            case TAG_SHARE_CAR:
                // Results of any other type are ignored, and the share button stays unset.
                if (result instanceof ShareBean) {
                    // Reports the share request's success for statistics under the serial id and
                    // the "car_params" type.
                    startStatisticUiTime(ApiStatus.API_SUCCESS, serialId, "car_params");
                    shareBean = (ShareBean) result;
                    // shareTitleStyle is assigned in setupViewPager, which runs before
                    // requestShare in onCreate.
                    if (shareTitleStyle != null) {
                        shareTitleStyle.setRightStyle(0).setRightIcon(R.drawable.carmodel_common_share_icon).setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Builds the share dialog from the stored bean, including the
                                // applet id and path, with statistics tagged by the serial id.
                                if (shareBean != null) {
                                    ShareGalleryHelper.createDialogShare()
                                            .title(shareBean.getTitle())
                                            .content(shareBean.getContent())
                                            .link(shareBean.getH5Url())
                                            .imgUrl(shareBean.getWhiteCoverImg())
                                            .appletId(shareBean.getAppletId())
                                            .setLitePath(shareBean.getAppletUrl())
                                            .staticsInfo(new StaticsInfo(serialId, "car_params"))
                                            .setLiteApp(true)
                                            .excute(CarModelSimpleParamActivity.this);

                                }
                                // Any open popup of the complete-params fragment is closed on
                                // every tap, even when no bean is stored.
                                if (completeParamsFragment != null) {
                                    completeParamsFragment.hidePupopWindow();
                                }
                            }
                        });
                    }
                }
                break;
            default:
        }
    }

    @Override
    public void onRequestStart(String method) {

    }

    @Override
    public void onRequestFail(String method, Throwable e) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears mViewpager through the generated binding; a second unbind would throw.
        unbinder.unbind();
        // Saves the current page under "simpleParam" so that setupViewPager can restore it on the
        // next launch.
        BundleBuilder.getInstance().putInt("simpleParam", currentPage);
        BundleBuilder.getInstance().commit();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            // Portrait: leave fullscreen, show the tab bar and put back the params captured in
            // onCreate.
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                tabStyle.setVisible(true);
                ((ViewGroup) findViewById(R.id.carmodel_fl_viewgroup).getParent()).setLayoutParams(originalLayoutParams);
            } else {
                // Landscape: close the ShareManager instance, go fullscreen, hide the tab bar and
                // give the container's parent CoordinatorLayout params that match its parent in
                // both directions.
                ShareManager.getInstance().destroy();
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                tabStyle.setVisible(false);
                ((ViewGroup) findViewById(R.id.carmodel_fl_viewgroup).getParent()).setLayoutParams(
                        new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } catch (Exception e) {
            // Any failure, such as the view lookup returning null, falls back to requesting
            // portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            e.printStackTrace();
        }
    }

    /**
     * Returns false in every case, so setupViewPager builds the single-tab layout and
     * updateOrientation allows free rotation.
     */
    private boolean hasSeriesTabs() {
        return false;
    }
}
