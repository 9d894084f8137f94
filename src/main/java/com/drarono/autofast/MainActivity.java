/*
 * Hosts the four main tabs in a ViewPager, each tab pairing a TabView with its fragment in one
 * list that the pager adapter also reads. Selection flows through selectTab, whether it starts
 * from a tab click or from a fragment's tab callback. currentTab tracks the last selected pair so
 * the old one can be told it lost focus. On creation it also starts city locating and asks the
 * server for an app update, showing a forced or optional dialog; back must be pressed twice within
 * two seconds to leave.
 */
package com.drarono.autofast;

import presenter2.CityLocationListener;
import presenter2.Consumer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.AppInitializer;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.BPMainTabFragment;
import com.ralvadex.libcommon.IntCallback;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.StatusBarUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.microquation.linkedme.android.LinkedME;
import com.umeng.analytics.MobclickAgent;
import com.drarono.autofast.model.UpdataBean;
import com.drarono.autofast.update.UpdateManager;
import com.drarono.autofast.widget.AnimRes;
import com.drarono.autofast.widget.LottieTab;
import com.drarono.autofast.widget.PngTab;
import com.drarono.autofast.widget.TabView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class MainActivity extends BPBaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Index order is 0 new car, 1 rank, 2 new market and 3 user; initTabs fixes it, and
     * reportTab's indexes refer to it.
     */
    private ArrayList<Pair<TabView, BPMainTabFragment>> tabs;
    /**
     * Index into tabs of the selected tab; it starts at 0, which matches the page the pager shows
     * first.
     */
    private int currentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        // The status bar helper is skipped on API 21 (Lollipop) only; every other level calls it
        // with false.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.setStatusBarDarkMode(this, false);
        }
        initTabs();
        final ViewPager pager = findViewById(R.id.app_main_vp);
        // With four pages, a limit of 3 keeps every tab fragment alive, so switching tabs never
        // recreates one.
        pager.setOffscreenPageLimit(3);
        // Posted to run after onCreate returns, so tab 0's fragment gets onSelected a second time,
        // after initPager has already selected it.
        pager.post(new Runnable() {
            @Override
            public void run() {
                tabs.get(0).second.onSelected();
            }
        });
        // Must follow initTabs, since it reads the tabs list and sets listeners on each tab view.
        initPager(pager);
        new CityLocationListener(this).startLocating();
        checkUpdate();
    }


    private void initTabs() {
        // The adapter keeps this same list, so page i shows the fragment paired with tab i.
        tabs = new ArrayList<>(4);
        LottieTab newcar = findViewById(R.id.tab_news);
        newcar.setAnimRes(new AnimRes("选车", "newcar.json"));
        LottieTab user = findViewById(R.id.tab_user);
        user.setAnimRes(new AnimRes("我的", "user.json"));

        PngTab paihang = findViewById(R.id.tab_rank);
        paihang.setName("排行榜");
        paihang.setTabBackground(R.drawable.ic_paihang_tab);
        PngTab newmarket = findViewById(R.id.tab_market_car);
        newmarket.setName("上市新车");
        newmarket.setTabBackground(R.drawable.ic_new_tab);

        // Insertion order sets the tab indexes that selectTab and reportTab use.
        tabs.add(Pair.create(newcar, AppRouter.getHomeTabFragment()));
        tabs.add(Pair.create(paihang, AppRouter.getRankFragment()));
        tabs.add(Pair.create(newmarket, AppRouter.getMarketCarFragment()));
        tabs.add(Pair.create(user, AppRouter.getPersonalTabFragment()));

        ViewPager pager = findViewById(R.id.app_main_vp);
        pager.setAdapter(new MainFragmentAdapter(getSupportFragmentManager(), tabs));
    }

    private void initPager(final ViewPager pager) {
        // Selects the first tab without sending a click event; because currentTab is already 0,
        // tab 0 gets onReSelected rather than onUnselected.
        selectTab(pager, 0, true, false);
        // Lets a fragment switch tabs itself; the switch is reported as an event and animated.
        IntCallback callback = new IntCallback() {
            @Override
            public void onResult(int value) {
                pager.setCurrentItem(value, false);
                selectTab(pager, value, true, true);
            }
        };
        for (int i = 0; i < tabs.size(); i++) {
            View view = tabs.get(i).first.getView();
            tabs.get(i).second.setTabListener(callback);
            final int index = i;
            // A click selects the tab without animation and reports the click.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(pager, index, false, true);
                }
            });
        }
    }

    /**
     * Updates both views and fragments: it clears the old tab, notifies the old fragment, moves
     * the pager, selects the new tab and records the index. Example: from tab 1, clicking tab 2
     * calls onUnselected on 1 and onSelected on 2. Clicking tab 2 again calls onReSelected and
     * then onSelected on 2.
     */
    public void selectTab(ViewPager pager, int index, boolean anim, boolean needToSendEvent) {
        // Nothing to do before initTabs has filled the list.
        if (CollectionUtils.isEmpty(tabs)) {
            return;
        }
        if (needToSendEvent) {
            reportTab(index);
        }
        // Runs before currentTab is updated, so it clears the view of the tab being left.
        tabs.get(currentTab).first.clearSelection();
        if (currentTab == index) {
            tabs.get(index).second.onReSelected();
        } else {
            tabs.get(currentTab).second.onUnselected();
        }
        pager.setCurrentItem(index, false);

        tabs.get(index).second.onSelected();
        // Without animation the tab is reset and marked selected directly; with animation the
        // progress is set to 1 before playing.
        if (!anim) {
            tabs.get(index).first.resetAnim();
            tabs.get(index).first.setTabSelected(true);
        } else {
            tabs.get(index).first.setAnimProgress(1);
            tabs.get(index).first.playAnim();
        }
        // Stored last so the next call can find the tab being left.
        currentTab = index;
    }

    /**
     * Only indexes 0 and 3 add a ctitle. Other tabs still send a click event, but with an empty
     * map.
     */
    private void reportTab(int index) {
        HashMap<String, Object> map = new HashMap<>();
        if (index == 0) {
            map.put("ctitle", "xuanchetab");
        } else if (index == 3) {
            map.put("ctitle", "wodetab");
        }
        Eventor.sendEvent(Eventor.Type.CLICK, map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception from the deep link SDK is swallowed so it cannot break onResume.
        try {
            LinkedME.getInstance().setImmediate(true);
        } catch (Exception e) {
        }
    }

    /**
     * Queries the resource endpoint for this app's update entry, using platform 1 and the
     * installed version name, and handles the reply on the main scheduler. An empty url means no
     * update and shows nothing. isforce picks between a non-cancelable dialog whose single button
     * downloads, and a cancelable one with a cancel button and a download button.
     */
    private void checkUpdate() {
        HttpRequests.createService(ApiService.class)
                .getResourceGroups("draronoFast", 1, DeviceInfo.getInstance().getVersionName())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(new Consumer<HttpResult<UpdataBean>>() {
                    @Override
                    public void accept(HttpResult<UpdataBean> result) throws Exception {
                        // The update entry sits two levels deep under the group name requested
                        // above.
                        final UpdataBean.MjbUpdate update = result.data.draronoFast.draronoFast;
                        if (StringUtils.isEmpty(update.url)) {
                            return;
                        }
                        final boolean updataForce = update.isforce;
                        if (updataForce) {
                            DialogBuilder.builder().title(update.title)
                                    .content(update.content).cancelable(!updataForce)
                                    .buttons(new DialogButton() {
                                        @Override
                                        public String text() {
                                            return update.botton;
                                        }

                                        @Override
                                        public DialogClickListener clickListener() {
                                            return new DialogClickListener() {
                                                @Override
                                                public void onClick(Dialog dialog) {
                                                    dialog.dismiss();
                                                    UpdateManager.getInstance().downloadApk(MainActivity.this, update.url);
                                                }
                                            };
                                        }
                                    }).activity(MainActivity.this).show();
                        } else {
                            DialogBuilder.builder().title(update.title)
                                    .content(update.content).cancelable(!updataForce)
                                    .buttons(new DialogButton() {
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
                                            return "取消";
                                        }
                                    }, new DialogButton() {
                                        @Override
                                        public String text() {
                                            return update.botton;
                                        }

                                        @Override
                                        public DialogClickListener clickListener() {
                                            return new DialogClickListener() {
                                                @Override
                                                public void onClick(Dialog dialog) {
                                                    dialog.dismiss();
                                                    UpdateManager.getInstance().downloadApk(MainActivity.this, update.url);
                                                }
                                            };
                                        }
                                    }).activity(MainActivity.this).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Request errors are dropped, so a failed check shows no dialog.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });


    }

    interface ApiService {

        String RESOURCE_URL = "https://api.carapp.example/carapp/getresourcebygroups";

        @GET(value = RESOURCE_URL)
        Observable<HttpResult<UpdataBean>> getResourceGroups(@Query(value = "GroupNames") String GroupNames,
                                                          @Query(value = "PlatForm") int PlatForm,
                                                          @Query(value = "AppVer") String AppVer);
    }

    //  退出应用 双击返回
    private boolean backPressPending = false;
    private Handler exitHandler = new Handler();
    private Runnable exitResetTask = new Runnable() {
        @Override
        public void run() {
            backPressPending = false;
        }
    };

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * The first press opens a 2000 ms window and shows a hint. A second press inside it cancels
     * the reset, tells the analytics SDK the process is ending, tears down app initialisation and
     * finishes. Example: presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s only show
     * the hint twice.
     */
    private void handleBackPress() {
        if (!backPressPending) {
            backPressPending = true;
            Toast.makeText(this, "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
            exitHandler.postDelayed(exitResetTask, 2000);
        } else {
            // Removing the pending reset keeps it from running after the activity finishes.
            exitHandler.removeCallbacks(exitResetTask);
            MobclickAgent.onKillProcess(this);
            AppInitializer.destroy();
            finish();
        }
    }

}
