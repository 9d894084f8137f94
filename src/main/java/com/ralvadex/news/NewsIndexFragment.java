/*
 * Runs the home news screen: a tab strip over a pager of per-channel child fragments, a search bar
 * showing hot words or an ad title, and a pull-to-refresh header that can turn into a full-screen
 * second-floor ad. It also shows a floating ball ad, a countdown label and the login and publish
 * entry views. setup() creates the HomePresenter and asks it for tabs, config and ads, and the
 * presenter answers through the HomeContract.HomeView callbacks such as showTabs, showHomeTabs,
 * showConfig, showAd and showAdBall. The fields tabs and tabWrappers are read by the same position
 * as the pager page; showTabs builds them first, and later tab changes go through applyTabs and
 * applyTabsToView, which keep existing child fragments where a TabBean matches and save the result
 * through TabConfig. EventBus events and the host's onSelected and onUnselected calls change the
 * same shared fields, and most handlers first check hasMore(), which is true only while the parent
 * activity is alive and this fragment is added.
 */
package com.ralvadex.news;

import presenter2.AdTracker;
import presenter2.PlayerManager;
import presenter2.Consumer;
import presenter2.NewsPrefs;
import presenter2.HomeContract;
import presenter2.HomePresenter;
import presenter2.IoScheduler;
import presenter2.LocationHelper;
import presenter2.MainSchedulers;
import presenter2.EventId;
import presenter2.EventTracker2;

import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.interaction_evaluation.utils.video.ListVideoPlayManager;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.BPBaseDataFragment;
import com.ralvadex.libcommon.BPMainTabFragment;
import com.ralvadex.libcommon.config.finals.ConfigCache;
import com.ralvadex.libcommon.tools.HomeTabIndex;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.AdRouter;
import com.ralvadex.libcommon.widgets.BadgeHelper;
import com.ralvadex.libcommon.widgets.MarqueeView;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabPreSelectedListener;
import com.ralvadex.libcommon.widgets.ptr.YcNewsClassicsHeader;
import com.ralvadex.news.activity.NewTabSortActivity;
import com.ralvadex.news.adapter.HomeTabFragmentPagerAdapter;
import com.ralvadex.news.analytics.AnalyticsEventKeys;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.analytics.NewsEventTracker;
import com.ralvadex.news.analytics.NewsFragmentEvent;
import com.ralvadex.news.analytics.NewsTracker;
import com.ralvadex.news.base.BaseTabFragment;
import com.ralvadex.news.fragment.AutoShowFragment;
import com.ralvadex.news.fragment.NewsWebViewFragment;
import com.ralvadex.news.fragment.TabBusinessFragment;
import com.ralvadex.news.fragment.TabCityFragment;
import com.ralvadex.news.fragment.TabColumnFragment;
import com.ralvadex.news.fragment.TabCommonFragment;
import com.ralvadex.news.fragment.TabFocusFragment;
import com.ralvadex.news.fragment.TabLiveFragment;
import com.ralvadex.news.fragment.TabNewAutoShowListFragment;
import com.ralvadex.news.fragment.TabNewCarFragment;
import com.ralvadex.news.fragment.TabNewEnergyFragment;
import com.ralvadex.news.fragment.TabNewListAutoShowFragment;
import com.ralvadex.news.fragment.TabOriginalFragment;
import com.ralvadex.news.fragment.TabQualityArticleFragment;
import com.ralvadex.news.fragment.TabRecommendFragment;
import com.ralvadex.news.fragment.TabVideoFragment;
import com.ralvadex.news.fragment.TabDraroNoFragment;
import com.ralvadex.news.model.HomeTabWrapper;
import com.ralvadex.news.model.HomeTabs;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.NewsHomeAdBallBean;
import com.ralvadex.news.model.PublishBtnBean;
import com.ralvadex.news.model.RedPaymentTimeModel;
import com.ralvadex.news.model.TabBean;
import com.ralvadex.news.model.TabConfig;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.event.AppLoginEvent;
import com.ralvadex.news.model.event.CityChangeEvent;
import com.ralvadex.news.model.event.NetChangeEvent;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.model.event.TabRefreshEvent;
import com.ralvadex.news.untils.ActivityTransitions;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.DateTimeUtils;
import com.ralvadex.news.untils.NetChangeReceiver;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.NewsPageManager;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.UserSession;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.widget.TwoLevelHeader;
import com.ralvadex.news.widget.comm.NewsViewPager;
import com.ralvadex.news.widget.view.LoginEntrySpokesmanView;
import com.ralvadex.news.widget.view.PublishBtView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sudi.route.annotation.ActivityRouter;
import com.drarono.root.glide.GlideManager;
import com.drarono.ssp.ad.bean.AdBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityRouter(path = "", name = "NewsIndexFragment")
public class NewsIndexFragment extends BPMainTabFragment implements HomeContract.HomeView, OnTabPreSelectedListener {
    /**
     * Tag passed to presenter.loadHomeTabs when the tab with id 0 is pulled to refresh;
     * showHomeTabs compares against it to pick its refresh branch.
     */
    public static final String TAG_RECOMMEND = "S_TAG_RECOMMEND";
    /**
     * Second tag showHomeTabs recognizes; on its merge path the tab to select is selectedTab when
     * one was requested through selectTab.
     */
    public static final String TAG_INIT = "S_TAG_INIT";

    /**
     * Last list received from showPublishButtons, handed straight to mPublishBtView.
     */
    private ArrayList<PublishBtnBean> publishButtons;

    /**
     * True while this fragment is the shown bottom tab; newInstanceSelected, onSelected and
     * onUnselected write it, and onResume and setTransparentStatus read it.
     */
    private boolean selected;
    /**
     * Becomes true at the end of setup(); selectTab and onReSelected wait for it before driving
     * the pager.
     */
    private boolean initialized;

    /**
     * Tab entries paired with their child fragments, read at the same position as tabs and the
     * pager page; null until showTabs or applyTabs creates it.
     */
    private ArrayList<HomeTabWrapper> tabWrappers;

    /**
     * Pager position of the visible tab, updated by onPageSelected, selectTab, selectCurrentTab
     * and the sort screen result; a -1 from resolveTabIndex is turned into 0 before use.
     */
    private int currentTabIndex;

    /**
     * Tab requested from outside through selectTab and built by saveTabIndex; resolveTabIndex
     * matches it against tabs once they exist.
     */
    private TabBean selectedTab;
    /**
     * Single countdown for the red payment label; showRedPaymentTime replaces it, and closing the
     * ball or onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Ad shown in the search marquee, or null; a search bar click passes it as JSON to the search
     * screen.
     */
    private AdBean marqueeAd;
    @BindView(R.id.adDesktopIv)
    ImageView mAdDesktopIv;
    @BindView(R.id.lay_news_title)
    RelativeLayout mSearchView;
    @BindView(R.id.lay_title)
    LinearLayout mSearchLayout;
    @BindView(R.id.sortButtonLayout)
    LinearLayout mSortLayout;
    @BindView(R.id.indicator)
    BpTabIndicator mTabLayout;
    @BindView(R.id.lay_index_ball)
    LinearLayout mIndexBallLayout;
    /**
     * Written by the app bar listener only while the plain header is active.
     */
    private int scrollOffset;
    /**
     * Page opened when the ball image is clicked; an empty value makes that click do nothing.
     */
    private String ballUrl;
    /**
     * Set one second after a successful login event; onSelected clears it.
     */
    private boolean loginSuccess;
    /**
     * Value handed to the current tab by notifyTabRefresh; onRefresh sets it to "1" right before
     * that call.
     */
    private String refreshSource;
    /**
     * True until the first onTabPreSelected, so the selection made while tabs are first laid out
     * is not tracked as a user tab event.
     */
    private boolean tabAutoSelected;
    /**
     * Last result from showRefreshState, applied again to the live-tab badge each time
     * applyTabsToView rebuilds the strip.
     */
    private boolean loginFlag;
    /**
     * Latest sticky message-count event, kept so onResume can apply it once badgeHelper exists.
     */
    private NewsEvent.MessageCountUpdate messageCount;
    /**
     * Created at the end of setup(); showMessageBadge does nothing while it is null.
     */
    private BadgeHelper badgeHelper;
    /**
     * Last item built by onDynamic, together with the dynamicInfo it came from.
     */
    private News dynamicNews;
    private NewsEvent.DynamicInfo dynamicInfo;
    @BindView(R.id.appbar)
    AppBarLayout mAppbarLayout;

    @BindView(R.id.news_view_pager)
    NewsViewPager mNewsViewPager;
    @BindView(R.id.iv_search_icon)
    ImageView mSearchIcon;
    @BindView(R.id.indexScanIv)
    ImageView mScanIv;
    @BindView(R.id.iv_sort)
    ImageView mSortIcon;
    @BindView(R.id.iv_sort_bg)
    ImageView mSortBg;
    @BindView(R.id.pt_header)
    YcNewsClassicsHeader mRefreshHeader;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.red_payment_time)
    TextView mRedPaymentTime;
    @BindView(R.id.marquee_view)
    MarqueeView mMarqueeView;
    @BindView(R.id.home_login_spokesman_view)
    LoginEntrySpokesmanView mLoginSpokesmanView;
    @BindView(R.id.home_publish_bt_ViewStub)
    PublishBtView mPublishBtView;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.two_level_header)
    TwoLevelHeader mTwoLevelHeader;
    /**
     * Second-floor ad from the config; a non-null value makes refreshFloorHeader choose FLOOR
     * mode. showConfig replaces or clears it.
     */
    private AdBean floorAd;
    private Unbinder unbinder;
    /**
     * Set by createTabFragment for id 0 so setRefreshCallback can reach the existing recommend
     * fragment.
     */
    private TabRecommendFragment recommendFragment;
    /**
     * Set by createTabFragment for id 11; onDynamic hands new items to it.
     */
    private TabFocusFragment focusFragment;
    private boolean wasSelected = false;
    ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    /**
     * Last status bar mode applied: -1 not yet set, 0 opaque, 1 transparent. setTransparentStatus
     * calls the activity only when the wanted mode differs from this value.
     */
    private int transparentState = -1;

    /**
     * Latest city fragment made by createTabFragment or updateCityTabs, told to refresh when the
     * located city changes.
     */
    private TabCityFragment cityFragment;
    private View extraView;
    private NetChangeReceiver netChangeReceiver;
    @BindView(R.id.linear_layout)
    LinearLayout mRootLayout;

    /**
     * Created in setupViewPager; applyTabsToView calls it, so tab lists can be applied only after
     * showTabs has run.
     */
    private HomeTabFragmentPagerAdapter pagerAdapter;
    /**
     * Callback from the host, given to the recommend tab fragment and invoked by
     * notifyRefreshCallback.
     */
    private Consumer<Boolean> refreshCallback;
    /**
     * Created in setup(); the refresh listener, onResume and the ball loader check it for null
     * before calling.
     */
    private HomePresenter presenter;
    /**
     * HEADER for the plain pull-to-refresh header, FLOOR while a second-floor ad is installed;
     * refreshFloorHeader picks it from floorAd.
     */
    private YcNewsClassicsHeader.RefreshType headerType = YcNewsClassicsHeader.RefreshType.HEADER;
    /**
     * Height of the search bar: 80dp until updateSearchHeight replaces it with the measured
     * height. It shifts both refresh headers below the bar.
     */
    private int searchLayoutHeight = ResourceUtils.dp(80);
    /**
     * How much higher the FLOOR header sits than the plain one; see getHeaderOffset.
     */
    private int floorMargin = ResourceUtils.dp(30);
    /**
     * Marquee text currently on screen, passed as the hint when the search bar is clicked.
     */
    private String searchHint;
    /**
     * Visible tabs in display order; otherTabs holds the remaining tabs, which are passed to the
     * sort screen and saved with the tab cache.
     */
    private List<TabBean> tabs = new ArrayList<>();
    private List<TabBean> otherTabs = new ArrayList<>();

    public static NewsIndexFragment newInstance() {
        return new NewsIndexFragment();
    }

    /**
     * Reads the "selected" flag, false when the bundle lacks it, so a fragment created as the
     * active bottom tab lets onResume call the presenter before any onSelected.
     */
    public static NewsIndexFragment newInstanceSelected(Bundle bundle) {
        NewsIndexFragment newsIndexFragment = new NewsIndexFragment();
        newsIndexFragment.selected = bundle.getBoolean("selected");
        return newsIndexFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the view exists, so sticky login and message events can arrive now;
        // their handlers return early on unbound views and a null badgeHelper. onDestroy
        // unregisters it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        CommonUtils.checkLiveStatus();
        // The receiver is unregistered from the parent activity in onDestroy.
        registerNetReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_index_fragment, container, false);
        // Every @BindView field is null until this call; the Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All view wiring and the first presenter requests happen here, once the views are bound.
        setup();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Order matters: the presenter must exist before the refresh listeners that call it are bound,
     * and the indicator is tied to the pager before loadTabs is asked for tabs. refreshFloorHeader
     * runs while floorAd is still null, so the plain HEADER mode is applied first. badgeHelper is
     * created last, which is why onResume shows a message count that arrived earlier.
     */
    @SuppressLint("CheckResult")
    private void setup() {
        initialized = false;
        // Marks the coming first tab selection as automatic; see onTabPreSelected.
        tabAutoSelected = true;
        // Initial value before any pull; onRefresh overwrites it.
        refreshSource = "3";
        setSearchBackground();
        presenter = new HomePresenter(this);
        bindRefreshListeners();
        bindAppBarOffset();
        recordLaunchTime();
        mTabLayout.setViewPager(mNewsViewPager);
        mTabLayout.setPadingWidth(ResourceUtils.dp(6));
        mTabLayout.setPadingLeft(ResourceUtils.dp(14));
        presenter.loadTabs();
        presenter.getLocalCacheTab();
        presenter.onRefresh();
        presenter.loadJoinedGroupChats();
        initialized = true;
        refreshFloorHeader();
        loadFloatingBall();
        bindSearchClick();
        badgeHelper = new BadgeHelper(getContext()).setShowWhenEmpty(true).create();
    }

    /**
     * A click opens search with the marquee ad as JSON, or an empty string without one, plus the
     * hint now shown, and reports an ad click only when an ad is set.
     */
    private void bindSearchClick() {
        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    NewsNavigator.openSearchWithCarousel(getParentActivity(),
                            marqueeAd != null ? new Gson().toJson(marqueeAd) : "", searchHint);
                    if (marqueeAd != null) {
                        AdTracker.getInstance().reportClick(marqueeAd);
                    }
                    NewsEventTracker.trackHomeSearchBox();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter resumes here only while this is the active bottom tab; onSelected covers
        // the other case.
        if (selected && presenter != null) {
            presenter.onResume();
        }
        // Applies the stored count, which may have arrived before badgeHelper existed; a null
        // count does nothing.
        showMessageBadge(messageCount);
    }

    private void setSearchBackground() {
        if (mSearchView != null) {
            // applyTabColors casts this background to GradientDrawable to recolor it; if it is
            // another drawable type the cast throws inside that method's catch.
            mSearchView.setBackgroundResource(R.drawable.news_rectangle_cornners_f8f8f8_f8f8f8_8);
        }
    }

    /**
     * Shows the dislike control only on the first launch of a day: a stored time from today turns
     * it off, and the default 0 turns it on. The current time is then stored.
     */
    private void recordLaunchTime() {
        long start_time = NewsPrefs.getLong("NEWS_START_TIME", 0);
        NewsPageManager.getInstance().setShowDislike(!DateUtils.isToday(start_time));
        NewsPrefs.putLong("NEWS_START_TIME", System.currentTimeMillis());
        NewsPrefs.clear();
    }

    /**
     * Records the app bar offset only while the fragment is live and the plain header is active.
     */
    private void bindAppBarOffset() {
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (!hasMore()) {
                    return;
                }

                if (headerType == YcNewsClassicsHeader.RefreshType.HEADER) {
                    scrollOffset = verticalOffset;
                }
            }
        });
    }

    /**
     * Selects the indicator tab for the requested or default tab. resolveTabIndex gives -1 when
     * selectedTab is not in tabs, and that falls back to position 0.
     */
    private void selectCurrentTab() {
        if (!CollectionUtils.isEmpty(tabs)) {
            currentTabIndex = resolveTabIndex();
        }
        if (currentTabIndex == -1) {
            currentTabIndex = 0;
        }
        mTabLayout.setSelection(currentTabIndex);
    }

    /**
     * Builds the adapter from tabWrappers and reacts to page changes: recolors the bar, refreshes
     * the recommend feed for any page other than 0, toggles the login and publish views and hides
     * the ball on the tab with id 8.
     */
    private void setupViewPager() {
        pagerAdapter = new HomeTabFragmentPagerAdapter(getChildFragmentManager(), tabWrappers);
        mNewsViewPager.setAdapter(pagerAdapter);
        mNewsViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Kept current so the refresh, re-select and city logic act on the visible tab.
                currentTabIndex = position;
                applyTabColors(position);
                if (position != 0) {
                    refreshRecommendTab();
                }
                if (CollectionUtils.isEmpty(tabs)) {
                    return;
                }
                TabBean tab = tabs.get(position);
                if (tab == null) {
                    return;
                }

                // Ids 0, 2 and 16 are the tabs that show the login and publish entries. The
                // negation is passed because a true argument hides them: swiping to a tab with id
                // 4 passes true and both views hide, while a tab with id 2 passes false and shows
                // them.
                boolean shouldHideHeader = tab.getId() == 0 || tab.getId() == 2 || tab.getId() == 16;
                updateLoginAndPublish(!shouldHideHeader, true);

                if (tab.getId() == 8) {
                    // The ball's tag is left alone, so restoreBallVisibility can show it again on
                    // another tab.
                    mIndexBallLayout.setVisibility(View.GONE);
                } else {
                    restoreBallVisibility();
                }
            }
        });
    }

    /**
     * The tab with id 13 gets the dark scheme: dark bar, white icons and labels, translucent
     * search box and no sort shadow. Every other tab gets the light one. A position outside tabs
     * returns before anything changes; any exception stops the recoloring at that point.
     */
    private void applyTabColors(int position) {
        try {
            if (tabs == null || tabs.size() <= position) {
                return;
            }
            TabBean tab = tabs.get(position);
            int color = ContextCompat.getColor(getParentActivity(), R.color.news_color_ffffff);
            int textColor = ContextCompat.getColor(getParentActivity(), R.color.news_color_FF222222);
            int bgColor = ContextCompat.getColor(getParentActivity(), R.color.news_color_F8F8F8);
            // Only this id swaps the three colors and gives the sort button a solid background.
            if (tab.getId() == 13) {
                color = ContextCompat.getColor(getParentActivity(), R.color.news_color_3b3b3b);
                textColor = ContextCompat.getColor(getParentActivity(), R.color.news_color_ffffff);
                bgColor = ContextCompat.getColor(getParentActivity(), R.color.news_color_19f8f8f8);

                mSortBg.setVisibility(View.GONE);
                mSortLayout.setBackgroundColor(color);
            } else {
                mSortBg.setVisibility(View.VISIBLE);
                mSortLayout.setBackgroundColor(ContextCompat.getColor(getParentActivity(), R.color.news_color_00000000));
            }
            mSearchLayout.setBackgroundColor(color);

            mTabLayout.setBackgroundColor(color);
            mScanIv.setColorFilter(textColor);
            mSearchIcon.setColorFilter(textColor);
            mSortIcon.setColorFilter(textColor);
            GradientDrawable drawable = (GradientDrawable) mSearchView.getBackground();
            drawable.setColor(bgColor);

            // Every tab label gets the same text color, so the whole strip follows the selected
            // tab's scheme.
            for (int i = 0; i < tabWrappers.size(); i++) {
                mTabLayout.getTabView(i).setTextColor(textColor);
            }

        } catch (Exception ignored) {

        }
    }

    private TabBean getTabAt(int pos) {
        return tabs.get(pos);
    }

    /**
     * Only ids 17, 2 and 1 have a dedicated tracking event; other ids send nothing here.
     */
    private void reportTabEvent(int id) {
        if (id == 17) {
            EventTracker2.getInstance().track(EventId.LIVE_TAB);
        } else if (id == 2) {
            EventTracker2.getInstance().track(EventId.SMALL_VIDEO_TAB);
        } else if (id == 1) {
            EventTracker2.getInstance().track(EventId.VIDEO_TAB);
        }
    }


    /**
     * The key is first looked up by the child fragment's simple class name; only when that gives
     * an empty key does the tab id choose a fallback, some of which embed tab.value. Example: id 9
     * with value "auto" gives "shouyelanmu_auto_tab". A position past tabWrappers, or an id
     * without a fallback, yields an empty string.
     */
    private String getTabAnalyticsKey(int position, TabBean tab) {
        String analyticsKey = "";
        if (position < tabWrappers.size()) {
            HomeTabWrapper wrapper = tabWrappers.get(position);
            Fragment fragment = wrapper.getFragment();
            String tabName = fragment.getClass().getSimpleName();

            analyticsKey = NewsFragmentEvent.getTabValueByKey(tabName);
            if (StringUtils.isEmpty(analyticsKey)) {
                if (tab.getId() == 2) {
                    analyticsKey = "xiaoshipintab";
                } else if (tab.getId() == 9) {
                    analyticsKey = String.format("shouyelanmu_%s_tab", tab.value);
                } else if (tab.getId() == 14) {
                    analyticsKey = String.format("shouyexinchezhan_%s_tab", tab.value);
                } else if (tab.getId() == 15) {
                    analyticsKey = String.format("shouyeH5_%s_tab", tab.value);
                } else if (tab.getId() == 8) {
                    analyticsKey = "shouyechezhanyetab";
                } else if (tab.getId() == 16) {
                    analyticsKey = "wendashouyetab";
                }
            }
        }
        return analyticsKey;
    }

    /**
     * Vertical base of the refresh header, added to the pull offset. Example with an 80dp bar at
     * density 3: HEADER gives 240px, FLOOR gives 240 - 90 = 150px.
     */
    private int getHeaderOffset() {
        if (headerType == YcNewsClassicsHeader.RefreshType.FLOOR) {
            return searchLayoutHeight - floorMargin;
        }
        return searchLayoutHeight;
    }

    /**
     * Wires pull-to-refresh: a refresh hands the pull to the current tab and asks for fresh data,
     * while the pulling and releasing callbacks move the second-floor image and the header with
     * the finger and fade the search bar.
     */
    private void bindRefreshListeners() {
        // 禁止越界弹回的动画
        mRefreshLayout.setEnableOverScrollBounce(false);
        // SmartRefreshLayout starts a refresh once the pull reaches 0.4 times the header height.
        mRefreshLayout.setHeaderTriggerRate(0.4f);
        mTwoLevelHeader.setTwoLevelRate(1.3f);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!hasMore()) {
                    return;
                }

                try {
                    // Set before the tab is told about the pull, so the tab receives "1".
                    refreshSource = "1";
                    notifyTabRefresh(refreshSource);
                    // A pull while the floor ad is installed is reported as a close of that ad.
                    if (headerType == YcNewsClassicsHeader.RefreshType.FLOOR) {
                        AdTracker.getInstance().reportClose(floorAd);
                        EventParamsBuilder.create()
                                .setCtitle(AnalyticsEventKeys.adHomeMovingCar)
                                .setDtype("ad_default")
                                .setCtpos(1)
                                .sendContent();
                    }

                    if (presenter != null) {
                        presenter.onResume();
                        // Only the tab with id 0 asks for a fresh tab list; the answer comes back
                        // through showHomeTabs with TAG_RECOMMEND. The size check keeps a stale
                        // currentTabIndex from throwing.
                        if (tabs != null && tabs.size() > currentTabIndex && tabs.get(currentTabIndex).getId() == 0) {
                            presenter.loadHomeTabs(TAG_RECOMMEND);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int bottomHeaderHeight, int extendHeaderHeight) {
                if (hasMore()) {
                    ImageView headerTwoLevel = mTwoLevelHeader.getHeaderTwoLevel();
                    if (headerTwoLevel != null) {
                        final int height = headerTwoLevel.getHeight();
                        int twoTvHeight = height;
                        // Keeps the image from sliding past the bottom: its top is at most the
                        // layout height minus its own height.
                        final int maxY = mRefreshLayout.getLayout().getHeight() - twoTvHeight;

                        // Worked example: image 600px, layout 1800px, so maxY is 1200; a pull
                        // offset of 200 gives min(-400, 1200) = -400, plus a 240px bar gives -160,
                        // so the image is still mostly above the view.
                        headerTwoLevel.setTranslationY(Math.min(offset - twoTvHeight, maxY) + searchLayoutHeight);

                        if (mRefreshHeader != null) {
                            mRefreshHeader.setTranslationY(getHeaderOffset() + offset);
                        }
                        // The search bar fades fast: alpha is 1 with no pull, 0.6 at percent 0.1
                        // and 0 at percent 0.25.
                        float st = 1 - percent * 4;
                        mSearchLayout.setAlpha(st);
                    }
                }
                super.onHeaderPulling(header, percent, offset, bottomHeaderHeight, extendHeaderHeight);
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int bottomHeaderHeight, int extendHeaderHeight) {
                if (hasMore()) {
                    ImageView headerTwoLevel = mTwoLevelHeader.getHeaderTwoLevel();
                    if (headerTwoLevel != null) {
                        final int height = headerTwoLevel.getHeight();
                        int twoTvHeight = height;
                        final int maxY = mRefreshLayout.getLayout().getHeight() - twoTvHeight;

                        // Same placement rule as while pulling, kept in a variable because the
                        // decor layer below needs it without the bar shift.
                        final int top = Math.min(offset - twoTvHeight, maxY);
                        headerTwoLevel.setTranslationY(top + searchLayoutHeight);

                        if (mRefreshHeader != null) {
                            mRefreshHeader.setTranslationY(getHeaderOffset() + offset);
                        }
                        float st = 1 - percent * 4;

                        // Only after the two-level release does the decor layer follow the image
                        // top.
                        if (mRefreshLayout.getState() == RefreshState.TwoLevelReleased) {
                            mTwoLevelHeader.getDecorTwoLevel().setTranslationY(top);
                        }

                        mSearchLayout.setAlpha(st);
                    }
                }
                super.onHeaderReleasing(header, percent, offset, bottomHeaderHeight, extendHeaderHeight);
            }
        });
        // Every pull into the second floor is allowed; handleFloorAdClick runs first and returns
        // at once when there is no floor ad.
        mTwoLevelHeader.setTwoLevelListener(new TwoLevelHeader.TwoLevelStartCheck() {
            @Override
            public boolean canStartTwoLevel(RefreshLayout refreshLayout) {
                handleFloorAdClick();
                return true;
            }
        });
    }

    /**
     * Runs when the second floor opens: reports the ad, hides the entry views and the ball, then,
     * if the ad has a URL, opens it after 2000ms and closes the floor 50ms later, so the floor
     * stays up while the page opens. Without a URL the floor closes at once. Both delayed tasks
     * check hasMore again, since the screen may be gone by then.
     */
    private void handleFloorAdClick() {
        try {
            if (floorAd == null) {
                return;
            }
            EventParamsBuilder.create().setCtid(floorAd.getPid())
                    .setCttitle(AnalyticsEventKeys.adSecondFloorPicSpecial)
                    .setDtype("ad_default")
                    .setCtpos(1)
                    .sendContent();
            // True hides both entry views; see updateLoginAndPublish.
            updateLoginPublish(true);
            mIndexBallLayout.setVisibility(View.GONE);
            AdTracker.getInstance().reportClose(floorAd);
            if (!TextUtils.isEmpty(floorAd.getUrl())) {
                NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (hasMore() && floorAd != null) {
                            AdRouter.open(getParentActivity(), floorAd.getUrl(), floorAd);
                            ActivityTransitions.fadeInSlow(getParentActivity());
                        }
                    }
                }, 2000);
                NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (hasMore()) {
                            finishTwoLevelAndRestoreBall();
                        }
                    }
                }, 2050);
            } else {
                finishTwoLevelAndRestoreBall();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the second floor, shows the entry views again on eligible tabs and brings the ball
     * back only if its tag says it was loaded and not closed.
     */
    private void finishTwoLevelAndRestoreBall() {
        mTwoLevelHeader.finishTwoLevel();
        updateLoginPublish(false);
        // The tag is true after applyBallAd showed an image, false after the user closed the ball,
        // and null before either; only true restores it.
        Object ballStatus = mIndexBallLayout.getTag(R.id.news_index_ball_state);
        if (ballStatus != null && (boolean) ballStatus) {
            mIndexBallLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same tag rule as finishTwoLevelAndRestoreBall, without closing the floor.
     */
    private void restoreBallVisibility() {
        Object ballStatus = mIndexBallLayout.getTag(R.id.news_index_ball_state);
        if (ballStatus != null && (boolean) ballStatus) {
            mIndexBallLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reconfigures the bar and both headers for the chosen mode. FLOOR reads the title, pack data
     * and first picture from floorAd, so it must only be chosen while floorAd is non-null with at
     * least one picture; a failure is caught and printed.
     */
    private void switchHeaderType(YcNewsClassicsHeader.RefreshType type) {
        try {
            if (!hasMore()) {
                return;
            }

            headerType = type;
            // Both branches remove extraView, reset the bar padding and measure the bar again;
            // they differ in header style, progress indicator and whether two-level pulling is
            // enabled.
            if (headerType == YcNewsClassicsHeader.RefreshType.FLOOR) {
                removeExtraView();
                applySearchPadding(ResourceUtils.getStatusBarHeight());
                updateSearchHeight();
                mRefreshHeader.setRefreshType(headerType);
                mRefreshHeader.setRefreshFloorText(floorAd.getTitle());
                mRefreshHeader.setPackUrl(floorAd.getPackUrl());
                mRefreshHeader.setPackContent(floorAd.getContent());
                mRefreshHeader.setProgressVisible(false);

                mTwoLevelHeader.setEnableTwoLevel(true);
                // The two-level image is the ad's first picture; the HEADER branch clears it with
                // an empty string.
                mTwoLevelHeader.setImageDrawable(floorAd.getPicUrls()[0]);
                mTwoLevelHeader.setTranslationY(0);
                mScanIv.setImageResource(R.drawable.news_icon_bar_message_black);
                // Both modes keep the status bar opaque; setTransparentStatus acts only while this
                // tab is selected.
                setTransparentStatus(false);
            } else if (headerType == YcNewsClassicsHeader.RefreshType.HEADER) {
                removeExtraView();
                applySearchPadding(ResourceUtils.getStatusBarHeight());
                updateSearchHeight();
                mRefreshHeader.setRefreshType(headerType);
                mRefreshHeader.setProgressVisible(true);
                mTwoLevelHeader.setTranslationY(0);

                mTwoLevelHeader.setEnableTwoLevel(false);
                mTwoLevelHeader.setImageDrawable("");
                setTransparentStatus(false);
                mScanIv.setImageResource(R.drawable.news_icon_bar_message_black);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the coordinator start right under the search bar, using the bar's measured height.
     */
    private void updateSearchHeight() {
        if (mSearchLayout == null || mCoordinatorLayout == null) {
            return;
        }

        int height = mSearchLayout.getMeasuredHeight();
        // Zero means no layout pass yet; measure(0, 0) passes UNSPECIFIED specs so the bar reports
        // its natural size.
        if (height == 0) {
            //.如果没有测量
            mSearchLayout.measure(0, 0);
            height = mSearchLayout.getMeasuredHeight();
        }

        // The stored height also feeds getHeaderOffset and the pulling math.
        searchLayoutHeight = height;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mCoordinatorLayout.getLayoutParams();
        params.topMargin = searchLayoutHeight;
        mCoordinatorLayout.setLayoutParams(params);
    }

    /**
     * Fetches hot words on the IO scheduler and shows them in the marquee on the main thread;
     * errors are dropped and the marquee keeps its old content.
     */
    private void loadMarqueeData() {
        try {
            Observable<List<String>> observable = NewsNavigator.getHotWordCarousel();
            if (observable != null) {
                observable.subscribeOn(IoScheduler.get())
                        .observeOn(MainScheduler.get())
                        .subscribe(new Consumer<List<String>>() {
                            @Override
                            public void accept(List<String> strings) throws Exception {
                                mMarqueeView.setData(strings, new MarqueeView.OnMarqueeListener() {
                                    @Override
                                    public void onClick(int position, String item) {
                                        try {
                                            // A hot word click opens search with no ad and the
                                            // clicked word as the hint.
                                            NewsNavigator.openSearchWithCarousel(getParentActivity(), "", item);
                                            NewsEventTracker.trackHomeSearchBox();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onTextChanged(int position, String item) {
                                        // Keeps the word now on screen, so a search bar click
                                        // passes it as the hint.
                                        searchHint = item;
                                    }

                                });
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs after each showAd; with an ad set it reports that ad's close and sends the marquee ad
     * event, otherwise it does nothing.
     */
    private void clearMarqueeAd() {
        if (marqueeAd == null) {
            return;
        }
        AdTracker.getInstance().reportClose(marqueeAd);
        EventParamsBuilder.create()
                .setCtitle("ad_sousuokuangwenzilian")
                .sendContent();
    }

    private void removeExtraView() {
        if (extraView != null && mRootLayout != null) {
            mRootLayout.removeView(extraView);
        }
    }

    /**
     * Resets the bar's layout params and pads its top by the status bar height plus 2dp. Example
     * at density 3 with a 72px status bar: top padding 78px, side padding 60px.
     */
    private void applySearchPadding(int statusBarHeight) {
        if (hasMore()) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            mSearchLayout.setLayoutParams(params);
            mSearchLayout.setPadding(ResourceUtils.dp(20), statusBarHeight + ResourceUtils.dp(2), ResourceUtils.dp(20), 0);
        }
    }

    /**
     * Shortcut without the out animation: true hides, false shows when the current tab allows it.
     */
    public void updateLoginPublish(boolean hide) {
        updateLoginAndPublish(hide, false);
    }

    /**
     * A true visible hides both entry views. With false they are shown only when the pager's
     * current tab has id 0, 2 or 16; on other tabs nothing changes. outAnim only reaches the
     * spokesman view. Returns early before the views are bound or tabs exist.
     */
    public void updateLoginAndPublish(boolean visible, boolean outAnim) {
        if (!hasMore() || mLoginSpokesmanView == null || mPublishBtView == null)
            return;

        // Reads the pager rather than currentTabIndex, so it matches the page really on screen.
        int index = mNewsViewPager.getCurrentItem();
        if (CollectionUtils.isEmpty(tabs)) {
            return;
        }
        TabBean tab = tabs.get(index);
        boolean isSelected = tab.getId() == 0 || tab.getId() == 2 || tab.getId() == 16;

        if (visible) {
            mLoginSpokesmanView.hide();
            mPublishBtView.hide();
        } else if (isSelected) {
            mLoginSpokesmanView.show(outAnim);
            mPublishBtView.show();
        }
    }

    /**
     * Called when this bottom tab becomes active. selected is set before the liveness check so
     * later resumes see it. Children learn their parent is selected, the presenter resumes only if
     * this fragment is resumed, and the current tab restarts exposure tracking, refreshes if it is
     * the recommend tab and reports the bottom tab change if it has id 2.
     */
    @Override
    public void onSelected() {
        try {
            selected = true;
            if (!hasMore()) {
                return;
            }

            boolean alreadySelected = wasSelected;
            onParentSelected();
            if (presenter != null && isResumed()) {
                presenter.onResume();
            }

            if (loginSuccess) {
                loginSuccess = false;
            }

            // Any exception from an empty wrapper list or stale position ends the method in the
            // catch below.
            final int pos = mNewsViewPager.getCurrentItem();
            Fragment fragment = tabWrappers.get(pos).getFragment();
            if (fragment instanceof TabCommonFragment) {
                TabCommonFragment f = (TabCommonFragment) fragment;
                f.onTabIdle();
                f.restartExpose();
            }

            if (fragment instanceof TabRecommendFragment) {
                ((TabRecommendFragment) fragment).presenter.refresh();
            }
            if (tabs.get(pos).getId() == 2) {
                NewsNavigator.onBottomTabChanged(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverse of onSelected: the status bar state drops to 0, the second floor closes, the
     * recommend feed refreshes, and list and shared players are stopped and released before the
     * current tab is told. super runs even when the fragment is not live.
     */
    @Override
    public void onUnselected() {
        if (hasMore()) {
            this.transparentState = 0;
            this.selected = false;
            finishTwoLevelAndRestoreBall();
            onParentUnSelected();
            refreshRecommendTab();

            // Videos stop before the tab is notified, so no player keeps playing on a hidden
            // screen.
            ListVideoPlayManager.getInstance().stop();
            PlayerManager.getInstance().release();

            if (mNewsViewPager != null) {
                try {
                    int index = mNewsViewPager.getCurrentItem();
                    Fragment fragment = tabWrappers.get(index).getFragment();
                    if (fragment instanceof TabCommonFragment) {
                        ((TabCommonFragment) fragment).onPageVisible();
                    }
                    if (tabs.get(index).getId() == 2) {
                        NewsNavigator.onBottomTabChanged(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        super.onUnselected();
    }

    /**
     * Only the first recommend fragment in tabWrappers is refreshed; nothing happens before tabs
     * exist.
     */
    private void refreshRecommendTab() {
        if (CollectionUtils.isEmpty(tabWrappers)) {
            return;
        }
        for (HomeTabWrapper wrapper : tabWrappers) {
            if (wrapper.getFragment() instanceof TabRecommendFragment) {
                TabRecommendFragment fragment = (TabRecommendFragment) wrapper.getFragment();
                fragment.refreshFeed();
                return;
            }
        }
    }

    /**
     * Forwards the selection to every child that is a BPBaseDataFragment; other child types are
     * skipped.
     */
    @Override
    public void onParentSelected() {
        if (CollectionUtils.isEmpty(tabWrappers)) {
            return;
        }
        int count = tabWrappers.size();
        for (int i = 0; i < count; i++) {
            HomeTabWrapper wrapper = tabWrappers.get(i);
            Fragment fragment = wrapper.getFragment();
            if (fragment instanceof BPBaseDataFragment) {
                BPBaseDataFragment f = (BPBaseDataFragment) fragment;
                f.onParentSelected();
            }
        }
    }

    /**
     * Same forwarding for the unselection.
     */
    @Override
    public void onParentUnSelected() {
        if (CollectionUtils.isEmpty(tabWrappers)) {
            return;
        }
        int count = tabWrappers.size();
        for (int i = 0; i < count; i++) {
            HomeTabWrapper wrapper = tabWrappers.get(i);
            Fragment fragment = wrapper.getFragment();
            if (fragment instanceof BPBaseDataFragment) {
                BPBaseDataFragment f = (BPBaseDataFragment) fragment;
                f.onParentUnSelected();
            }
        }
    }

    /**
     * Acts only while selected, so a hidden bottom tab never changes the activity's status bar.
     * The activity is called only on a change, and the initial -1 makes the first call always
     * apply. Example: state -1 and false gives a call and state 0; a second false is skipped.
     */
    private void setTransparentStatus(boolean transparent) {
        if (selected) {
            BPBaseActivity activity = (BPBaseActivity) getParentActivity();
            if (activity != null) {

                if (transparentState != (transparent ? 1 : 0)) {
                    activity.setTransparent(transparent);
                }
            }

            transparentState = transparent ? 1 : 0;
        }
    }

    /**
     * Tapping the active bottom tab again scrolls to the top, expands the app bar and refreshes:
     * BaseTabFragment tabs reload and the header auto-refreshes with zero delay and duration;
     * otherwise, while a short video is publishing, only the recommended videos refresh; any other
     * tab just auto-refreshes.
     */
    @Override
    public void onReSelected() {
        super.onReSelected();
        // Before setup finishes there is no pager state to act on.
        if (!hasMore() || !initialized) {
            return;
        }

        try {
            mRefreshLayout.scrollTo(0, 0);
            mAppbarLayout.setExpanded(true);
            Fragment fragment = tabWrappers.get(currentTabIndex).getFragment();
            if (fragment instanceof BaseTabFragment) {
                BaseTabFragment baseTabFragment = (BaseTabFragment) fragment;
                baseTabFragment.loadData();
                refreshSource = "4";
                mRefreshLayout.autoRefresh(0, 0, 0);
            } else if (NewsNavigator.isShortVideoPublishing()) {
                NewsNavigator.refreshRecommendVideos();
            } else {
                mRefreshLayout.autoRefresh(0, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示倒计时
     *
     * @param redPaymentTimeModel model
     */
    @Override
    public void showRedPaymentTime(RedPaymentTimeModel redPaymentTimeModel) {
        // The model's time is in seconds; the timer works in milliseconds and ticks each second.
        // Example: 90 gives a 90000ms timer whose label counts down until onFinish sets the
        // in-progress text.
        long restTime = redPaymentTimeModel.time;
        mRedPaymentTime.setVisibility(View.VISIBLE);
        // The previous countdown is cancelled first, so only one timer writes to the label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Zero or a negative time shows the in-progress text at once, without a timer.
        if (restTime <= 0) {
            mRedPaymentTime.setText("红包雨进行中");
            return;
        }
        countDownTimer = new CountDownTimer(restTime * 1000L, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long time) {
                String timeString = DateTimeUtils.formatDuration(time);
                if (!StringUtils.isEmpty(timeString) && mRedPaymentTime != null) {
                    mRedPaymentTime.setText("距开始还有" + timeString);
                }
            }

            @Override
            public void onFinish() {
                if (mRedPaymentTime != null) {
                    mRedPaymentTime.setText("红包雨进行中");
                }
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Decides whether the floor header must change, then loads the ad image before committing.
     * showFloor is true when a floor ad with a new pid arrives or when a known floor ad goes away;
     * the same pid again changes nothing visible. The result sets floorAd to the new ad only if
     * its image loaded, else to null, and refreshFloorHeader runs only when showFloor is set.
     * Example: old pid 5, new pid 7, image fails: floorAd ends null and the header returns to
     * HEADER.
     */
    @SuppressLint("CheckResult")
    @Override
    public void showConfig(Map<String, Object> map) {
        Object floor = map.get("floor");
        final boolean showFloor;
        if (floor != null) {
            AdBean newFloorAd = (AdBean) floor;
            if (floorAd == null || floorAd.getPid() != newFloorAd.getPid()) {
                floorAd = newFloorAd;
                showFloor = true;
            } else {
                showFloor = false;
            }
        } else if (floorAd != null) {
            showFloor = true;
            floorAd = null;
        } else {
            showFloor = false;
        }

        // Loads the first picture of the new floor ad through Glide with a full disk cache, and
        // observes the outcome on the main scheduler.
        Observable.create(new ObservableOnSubscribe<Drawable>() {
            @Override
            public void subscribe(ObservableEmitter<Drawable> emitter) throws Exception {
                if (floor != null) {
                    final String headerImg = ((AdBean) floor).getPicUrls()[0];
                    emitter.onNext(GlideManager.with(getParentActivity())
                            .asDrawable()
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .load(headerImg)
                            .submit()
                            .get());
                } else {
                    emitter.onNext(null);
                }

            }
        })
                .observeOn(MainScheduler.get())
                .subscribe(new Consumer<Drawable>() {
                    @Override
                    public void accept(Drawable drawable) {
                        // The new ad is committed only once its image is available.
                        NewsIndexFragment.this.floorAd = drawable != null ? (AdBean) floor : null;

                        if (showFloor) {
                            refreshFloorHeader();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed load drops the floor ad, so the plain header comes back.
                        floorAd = null;

                        if (showFloor) {
                            refreshFloorHeader();
                        }
                    }
                });
    }

    /**
     * floorAd alone decides the mode: non-null gives FLOOR, null gives HEADER.
     */
    private void refreshFloorHeader() {
        YcNewsClassicsHeader.RefreshType type = floorAd == null ? YcNewsClassicsHeader.RefreshType.HEADER : null;
        type = floorAd != null ? YcNewsClassicsHeader.RefreshType.FLOOR : type;
        switchHeaderType(type);
    }


    /**
     * 刷新发布按钮
     */
    @Override
    public void showPublishButtons(ArrayList<PublishBtnBean> buttons) {
        this.publishButtons = buttons;
        mPublishBtView.setPublishButtons(publishButtons);
    }


    /**
     * The presenter's refresh result also drives the live-tab badge; loginFlag keeps it for later
     * tab rebuilds.
     */
    @Override
    public void showRefreshState(boolean success) {
        loginFlag = success;
        setLoginTabState(loginFlag);
    }

    /**
     * The badge on the live tab (TabLiveFragment) is shown while the live state says a live show is
     * on, and hidden otherwise. It is looked up by fragment type, so it follows reordering.
     */
    private void setLoginTabState(boolean loginSuccess) {
        // Nothing to mark before the indicator and wrappers exist.
        if (mTabLayout == null || CollectionUtils.isEmpty(tabWrappers)) {
            return;
        }
        //是否是直播tab
        int index = -1;
        for (int i = 0; i < tabWrappers.size(); i++) {
            HomeTabWrapper wrapper = tabWrappers.get(i);
            if (!(wrapper.getFragment() instanceof TabLiveFragment)) {
                continue;
            }
            index = i;
            break;
        }
        // Only the first TabLiveFragment found gets the badge; -1 means no live tab is present.
        if (index != -1) {
            if (loginSuccess) {
                mTabLayout.showTabBadge(index);
            } else {
                mTabLayout.hideTabBadge(index);
            }
        }
    }

    /**
     * Posted so it runs after the configuration change completes; on return to portrait the status
     * bar goes back to the last mode this fragment applied.
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        NewsBundle.mMsgHandler.post(new Runnable() {
            @Override
            public void run() {
                if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    BPBaseActivity activity = (BPBaseActivity) getParentActivity();
                    if (activity != null) {
                        activity.setTransparent(transparentState == 1);
                    }
                }
            }
        });
    }

    /**
     * Without an ad, or with an empty title, the marquee shows hot words; otherwise it shows only
     * the ad title, and a click opens search with the ad as JSON and reports the click.
     * clearMarqueeAd then reports the ad close whenever an ad is set.
     */
    @Override
    public void showAd(final AdBean ad) {
        this.marqueeAd = ad;
        if (ad == null || StringUtils.isEmpty(ad.getTitle())) {
            //如果没有广告 则加载热词
            loadMarqueeData();
        } else {
            String adTitle = ad.getTitle();
            if (mMarqueeView != null) {
                List<String> adData = new ArrayList<>();
                adData.add(adTitle);
                mMarqueeView.setData(adData, new MarqueeView.OnMarqueeListener() {
                    @Override
                    public void onClick(int position, String item) {
                        try {
                            NewsNavigator.openSearchWithCarousel(getParentActivity(), new Gson().toJson(ad), "");
                            if (marqueeAd != null) {
                                AdTracker.getInstance().reportClick(marqueeAd);
                            }
                            NewsEventTracker.trackHomeSearchBox();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onTextChanged(int position, String item) {
                        searchHint = item;
                    }
                });
            }
        }

        clearMarqueeAd();
    }

    /**
     * 刷新数据加载状态
     */
    public void notifyRefresh(boolean success) {
        // Stops the refresh animation; on success it also notifies the presenter, asks it to
        // reload data 50ms later and applies the entry view rule of onPageSelected to the current
        // tab.
        if (!hasMore()) {
            return;
        }

        // Zero ends the header animation with no delay, whatever the outcome.
        mRefreshLayout.finishRefresh(0);
        if (success) {
            presenter.onPublishClick();
            NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (presenter != null)
                        presenter.loadData(getParentActivity());
                }
            }, 50);
            int index = mNewsViewPager.getCurrentItem();
            if (CollectionUtils.isEmpty(tabs)) {
                return;
            }
            TabBean tab = tabs.get(index);
            boolean shouldHideHeader = tab.getId() == 0 || tab.getId() == 2 || tab.getId() == 16;
            updateLoginPublish(!shouldHideHeader);
        }
    }

    /**
     * The presenter's liveness check is the same as hasMore.
     */
    @Override
    public boolean isActive() {
        return hasMore();
    }

    /**
     * A tab stops or allows the swipe to the next tab.
     */
    public void setPagerScrollEnabled(boolean enabled) {
        if (mNewsViewPager != null) {
            mNewsViewPager.setScrollEnabled(enabled);
        }
    }

    /**
     * True only with a parent activity that is not finishing and this fragment added; most
     * callbacks return early when false.
     */
    @Override
    public boolean hasMore() {
        Activity activity = getParentActivity();
        return activity != null && !activity.isFinishing() && isAdded();
    }

    /**
     * BaseTabFragment tabs receive the layout and source so they can end the refresh themselves;
     * tabs with ids 2 and 16 are refreshed through NewsNavigator, and any other tab gets nothing.
     */
    private void notifyTabRefresh(String source) {
        Fragment fragment = tabWrappers.get(currentTabIndex).getFragment();
        if (fragment instanceof BaseTabFragment) {
            ((BaseTabFragment) fragment).onPullRefresh(mRefreshLayout, source);
        } else if (!CollectionUtils.isEmpty(tabs)) {
            TabBean tab = tabs.get(currentTabIndex);
            if (tab.getId() == 2) {
                NewsNavigator.refreshRecommendVideos();
            } else if (tab.getId() == 16) {
                NewsNavigator.refreshQAHome(fragment);
            }
        }
    }


    /**
     * Listens for connectivity and Wi-Fi state broadcasts until onDestroy unregisters the
     * receiver; exceptions are printed.
     */
    private void registerNetReceiver() {
        try {
            netChangeReceiver = new NetChangeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            getParentActivity().registerReceiver(netChangeReceiver, filter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Skips loading once the user has closed the ball (tag false). Otherwise it reads the cached
     * "homeFloatingBall" config, applies its first entry and then, on success or error, asks the
     * presenter for the home ball too.
     */
    @SuppressLint("CheckResult")
    public void loadFloatingBall() {
        Object ballStatus = mIndexBallLayout.getTag(R.id.news_index_ball_state);
        if (ballStatus != null && !(Boolean) ballStatus) {
            return;
        }
        ConfigCache.<List<NewsHomeAdBallBean>>get("homeFloatingBall", new TypeToken<List<NewsHomeAdBallBean>>() {
        }.getType()).subscribe(new Consumer<List<NewsHomeAdBallBean>>() {
            @Override
            public void accept(List<NewsHomeAdBallBean> ballBeans) throws Exception {
                if (!hasMore()) {
                    return;
                }

                if (!CollectionUtils.isEmpty(ballBeans)) {
                    // 取第一个悬浮球配置
                    final NewsHomeAdBallBean ballBean = ballBeans.get(0);
                    applyBallAd(ballBean);
                }

                // Runs even when the cached list is empty, so the presenter is always asked.
                finishBallLoad();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (!hasMore()) {
                    return;
                }

                finishBallLoad();
            }
        });
    }

    private void finishBallLoad() {
        if (presenter != null) {
            presenter.loadHomeFloatingBall();
        }
    }

    /**
     * A non-null bean stores its URL; the ball is shown and its tag set true only when the bean
     * has an image, posted to the main handler. A bean with an image and type "2" also calls
     * presenter.onRefresh(). A null bean hides the ball and leaves the tag as it was.
     */
    private void applyBallAd(NewsHomeAdBallBean ballBean) {
        if (ballBean != null) {
            ballUrl = ballBean.url;
            final String image = ballBean.image;
            if (!StringUtils.isEmpty(image)) {
                NewsBundle.mMsgHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mIndexBallLayout.setVisibility(View.VISIBLE);
                            mIndexBallLayout.setTag(R.id.news_index_ball_state, true);
                            ImageLoader.loadLightNormal(image, 0, mAdDesktopIv);
                            NewsTracker.trackSupportRequest();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                if (StringUtils.isEqual(ballBean.type, "2")) {
                    presenter.onRefresh();
                }
            }
        } else {
            mIndexBallLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 监听是否发生了登录的操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventLogin(final AppLoginEvent event) {
        if (event == null) {
            return;
        }

        // Event types 1001 and 1002 show the entry views again on eligible tabs, with the out
        // animation.
        if (event.eventType == 1001 || event.eventType == 1002) {
            updateLoginAndPublish(false, true);
        }

        // loginSuccess is set one second later, only if the event reports success and the screen
        // is still live; onSelected clears it.
        NewsBundle.mMsgHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (event.result && hasMore()) {
                    loginSuccess = true;
                }
            }
        }, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(TabRefreshEvent event) {
        if (event == null) {
            return;
        }

        // Only refresh requests from the small-video and question-answer sources end the header
        // refresh here.
        if ("smallVideo".equals(event.getFrom())
                || "questionanswer".equals(event.getFrom())) {
            if (hasMore()) {
                notifyRefresh(true);
            }
        }
    }

    /**
     * Any city change event re-syncs the city tab, whatever it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCity(CityChangeEvent event) {
        updateCityTabs();
    }

    /**
     * Keeps the city tab, id 10, in line with the located city. If the city id is in TabConfig's
     * cached list, an existing city tab is renamed, or one is inserted at the page index
     * NewsPageManager reports; otherwise the city tab is removed from whichever list holds it. The
     * tab shown before the change is passed on so the selection follows it. Any exception is
     * swallowed.
     */
    private void updateCityTabs() {
        try {
            if (!hasMore()) {
                return;
            }
            // 定位城市变化时同步城市TAB
            TabBean currentTab = tabs.get(currentTabIndex);

            // The cached city ids decide whether the located city deserves a tab at all.
            String currentCityId = LocationHelper.getCityId();
            if (TabConfig.getCacheCityIds().contains(currentCityId)) {
                int tabIndex = indexOfCityTab(tabs);
                int otherTabIndex = indexOfCityTab(otherTabs);

                //如果数据里有定位城市的TAB
                if (tabIndex > -1) {
                    // Rename in place, refresh the fragment and re-apply, so the label shows the
                    // new city.
                    updateCityTabName();
                    if (cityFragment != null) {
                        cityFragment.refreshCity();
                    }
                    applyTabsToView(tabWrappers, tabs, otherTabs, currentTab);
                } else if (otherTabIndex > -1) {
                    //更新otherTabs的位置名称
                    if (otherTabs != null && otherTabs.size() > otherTabIndex) {
                        TabBean cityTab = otherTabs.get(otherTabIndex);
                        if (cityTab.getId() == 10) {
                            cityTab.name = LocationHelper.getCityName();
                        }
                    }
                } else {
                    // Example: page index 3 with 6 tabs inserts the city tab at position 3; with 2
                    // tabs it is appended. A negative index inserts nothing.
                    int index = NewsPageManager.getInstance().getPageIndex();
                    if (index > -1) {
                        //第一次定位到某个城市需要往数据插入定位城市的TAB
                        TabBean cityTab = new TabBean();
                        cityTab.id = "10";
                        cityTab.name = LocationHelper.getCityName();
                        // When NewsPageManager.hasMore() is true the tab goes into the visible
                        // tabs with a new TabCityFragment; otherwise it only goes into otherTabs.
                        if (NewsPageManager.getInstance().hasMore()) {
                            if (tabs.size() > index) {
                                tabs.add(index, cityTab);
                            } else {
                                tabs.add(cityTab);
                            }

                            // Wrappers use the same insert-or-append rule as tabs.
                            if (tabWrappers.size() > index) {
                                cityFragment = TabCityFragment.newInstance();
                                tabWrappers.add(index, new HomeTabWrapper(cityTab, cityFragment));
                            } else {
                                cityFragment = TabCityFragment.newInstance();
                                tabWrappers.add(new HomeTabWrapper(cityTab, cityFragment));
                            }

                            applyTabsToView(tabWrappers, tabs, otherTabs, currentTab);
                        } else {
                            if (otherTabs != null) {
                                if (otherTabs.size() > index) {
                                    otherTabs.add(index, cityTab);
                                } else {
                                    otherTabs.add(cityTab);
                                }
                            }
                        }
                    }
                }
            } else {
                // The located city is not cached: the first city tab is removed from both tabs and
                // tabWrappers, or else every city tab is removed from otherTabs.
                int tabIndex = indexOfCityTab(tabs);
                int otherTabIndex = indexOfCityTab(otherTabs);

                if (tabIndex > -1) {
                    Iterator<TabBean> tabIterator = tabs.iterator();
                    while (tabIterator.hasNext()) {
                        TabBean tab = tabIterator.next();
                        if (tab != null && tab.getId() == 10) {
                            tabIterator.remove();
                            break;
                        }
                    }

                    Iterator<HomeTabWrapper> wrapperIterator = tabWrappers.iterator();
                    while (wrapperIterator.hasNext()) {
                        HomeTabWrapper wrapper = wrapperIterator.next();
                        if (wrapper != null && wrapper.getTabBean().getId() == 10) {
                            wrapperIterator.remove();
                            break;
                        }
                    }

                    // If the removed tab was the one on screen, indexOrZero falls back to position
                    // 0.
                    applyTabsToView(tabWrappers, tabs, otherTabs, currentTab);
                } else if (otherTabIndex > -1) {
                    Iterator<TabBean> otherTabIterator = otherTabs.iterator();
                    while (otherTabIterator.hasNext()) {
                        TabBean otherTab = otherTabIterator.next();
                        if (otherTab != null && otherTab.getId() == 10) {
                            otherTabIterator.remove();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Renames only the first tab with id 10.
     */
    private void updateCityTabName() {
        for (TabBean tab : tabs) {
            if (tab.getId() == 10) {
                tab.name = LocationHelper.getCityName();
                return;
            }
        }
    }

    /**
     * Position of the first non-null tab with id 10, or -1 for a null or empty list.
     */
    private int indexOfCityTab(List<TabBean> tabs) {
        if (tabs == null || tabs.size() <= 0) {
            return -1;
        }

        for (int i = 0; i < tabs.size(); i++) {
            TabBean tab = tabs.get(i);
            if (tab != null && tab.getId() == 10) {
                return i;
            }
        }
        return -1;
    }

    //================MESSAGE===================

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMsgCountUpdate(NewsEvent.MessageCountUpdate countUpdate) {
        // Sticky subscription: the latest count also arrives on registration, and it is stored
        // even while badgeHelper does not exist.
        if (countUpdate != null) {
            this.messageCount = countUpdate;
            showMessageBadge(messageCount);
        }
    }

    /**
     * Unread user messages give a numbered badge of type 1; with none, a fixed 8dp badge of type 0
     * is fed the system message count. Example: userMsgCount 3 shows 3; userMsgCount 0 with
     * sysMsgCount 2 gives the small badge. The badge sits on the message icon mScanIv.
     */
    private void showMessageBadge(NewsEvent.MessageCountUpdate countUpdate) {
        if (countUpdate != null && badgeHelper != null) {
            if (countUpdate.userMsgCount > 0) {
                badgeHelper.setBadgeType(1);
                badgeHelper.setBadgeMargins(ResourceUtils.dp2px(12), 0, 0, ResourceUtils.dp2px(12));
                badgeHelper.setBadgeNumber(countUpdate.userMsgCount);
            } else {
                badgeHelper.setBadgeType(0);
                badgeHelper.setBadgeMargins(ResourceUtils.dp2px(14), 0, 0, ResourceUtils.dp2px(8));
                badgeHelper.setBadgeSize(ResourceUtils.dp2px(8), ResourceUtils.dp2px(8));
                badgeHelper.setBadgeNumber(countUpdate.sysMsgCount);
            }

            badgeHelper.bindToTargetView(mScanIv);
        }
    }

    //=============TAB========================

    @Override
    public void selectTab(HomeTabIndex index) {
        // Before setup finishes the request is only stored; resolveTabIndex applies it when tabs
        // arrive.
        super.selectTab(index);

        if (index == null) {
            return;
        }
        if (mNewsViewPager == null || CollectionUtils.isEmpty(tabWrappers)) {
            if (!initialized) {
                saveTabIndex(index);
                return;
            }
        }

        // Only requests with level1 0 move the pager, and only after setup: the stored tab
        // resolves to a position, -1 falls back to 0, and the pager moves only when that position
        // exists.
        if (index.level1() == 0 && initialized) {
            saveTabIndex(index);
            if (!CollectionUtils.isEmpty(tabs)) {
                currentTabIndex = resolveTabIndex();
            }
            if (currentTabIndex == -1) {
                currentTabIndex = 0;
            }
            if (tabWrappers != null && tabWrappers.size() > currentTabIndex) {
                mNewsViewPager.setCurrentItem(currentTabIndex);
            }
        }
    }

    /**
     * Without a request the default tab, id 0, is used. A request for id 8 is matched by id alone;
     * any other must equal an entry by TabBean.equals, else -1. With no tabs the default is used,
     * which yields 0.
     */
    private int resolveTabIndex() {
        if (selectedTab == null) {
            TabBean tab = getDefaultTab();
            int index = indexOrZero(tab);
            return index;
        }

        if (!CollectionUtils.isEmpty(tabs)) {
            if (selectedTab.getId() != 8) {
                return tabs.indexOf(selectedTab);
            }
            for (int i = 0; i < tabs.size(); i++) {
                TabBean tabBean = tabs.get(i);
                if (tabBean.getId() == 8) {
                    return i;
                }
            }
        }
        return indexOrZero(getDefaultTab());
    }

    /**
     * Builds a bare TabBean holding only the request's tab id and value.
     */
    private void saveTabIndex(@NonNull HomeTabIndex index) {
        try {
            String tabId = index.tab();
            selectedTab = new TabBean();
            selectedTab.id = tabId;
            selectedTab.value = index.getValue();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the ball close and open buttons, the message icon and the sort button. Closing the
     * ball writes false to its tag, which stops loadFloatingBall and the restore paths from
     * showing it again, and also cancels the countdown timer.
     */
    @OnClick({R.id.adDesktopCloseIv, R.id.adDesktopIv, R.id.indexScanIv, R.id.sortButtonLayout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.adDesktopCloseIv) {
            if (mIndexBallLayout != null) {
                mIndexBallLayout.setVisibility(View.GONE);
                mIndexBallLayout.setTag(R.id.news_index_ball_state, false);
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } else if (id == R.id.adDesktopIv) {
            if (!StringUtils.isEmpty(ballUrl)) {
                NewsNavigator.openWebView(getParentActivity(), ballUrl);
                NewsEventTracker.trackFloatBall();
            }
        } else if (id == R.id.indexScanIv) {
            openScan();
            EventParamsBuilder.create()
                    .setCtitle("xiaoxiicon")
                    .sendClick();
        } else if (id == R.id.sortButtonLayout) {
            // Rapid repeated taps are ignored through CommonUtils.isClickAllowed.
            if (!CommonUtils.isClickAllowed()) {
                return;
            }
            openSortTabs();

            EventParamsBuilder.create()
                    .setCtitle(AnalyticsEventKeys.allColumns)
                    .sendClick();
        }
    }

    /**
     * Opens the sort screen with the current lists and position. A returned HomeTabs replaces both
     * lists and re-applies them, selecting the returned tab; a result holding only a selected tab
     * moves the selection to it when found. Errors are ignored.
     */
    private void openSortTabs() {
        Intent intent = NewTabSortActivity.createIntent(getParentActivity(), tabs, otherTabs, currentTabIndex);
        Observable<Intent> observable = ActivityResultHelper.startForResult(getParentActivity(), intent);
        if (observable != null) {
            observable.subscribe(new Consumer<Intent>() {
                @Override
                public void accept(Intent response) throws Exception {
                    Serializable response1 = response.getSerializableExtra("result");
                    Serializable selectedPos = response.getSerializableExtra("selectPosition");
                    if (response1 != null && response1 instanceof HomeTabs) {
                        HomeTabs tabs1 = ((HomeTabs) response1);
                        tabs = NewsTools.checkEmpty(tabs1.tabs);
                        otherTabs = NewsTools.checkEmpty(tabs1.otherTabs);
                        TabBean sel = selectedPos != null && selectedPos instanceof TabBean ? ((TabBean) selectedPos) : null;
                        applyTabs(tabs, otherTabs, sel);
                    } else if (selectedPos != null && selectedPos instanceof TabBean) {
                        TabBean sel = (TabBean) selectedPos;
                        int index = indexOfTab(sel);
                        if (index >= 0) {
                            currentTabIndex = index;
                            if (mTabLayout != null) {
                                mTabLayout.setSelection(currentTabIndex);
                            }
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });
        }
    }

    private int indexOfTab(TabBean selectedTab) {
        if (selectedTab == null || tabs == null) {
            return -1;
        }
        return tabs.indexOf(selectedTab);
    }

    /**
     * Maps -1, a null tab and 0 alike to position 0; only positive positions pass through.
     */
    private int indexOrZero(TabBean selectedTab) {
        int index = indexOfTab(selectedTab);
        if (index > 0) {
            return index;
        }
        return 0;
    }

    /**
     * Uses the session's login state to pick between opening the message list and requesting login
     * first.
     */
    private void openScan() {
        try {
            // Logged-in users go straight to the message list. Others log in first and reach the
            // list only when the login screen returns a result.
            boolean isLoginUser = UserSession.getInstance().isLogin();
            if (isLoginUser) {
                NewsNavigator.openMsgList(getParentActivity());
            } else {
                Observable<Intent> observable = NewsNavigator.requestLoginResult(getParentActivity());
                if (observable == null) {
                    return;
                }
                observable.subscribe(new Consumer<Intent>() {
                    @Override
                    public void accept(Intent intent) throws Exception {
                        NewsNavigator.openMsgList(getParentActivity());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //============HomeTabWrapper=============

    @Override
    public void showTabs(List<TabBean> tabs, List<TabBean> otherTabs) {
        // First tab load: builds a wrapper per tab and removes from the given list any tab whose
        // id createTabFragment does not know. The lists are then stored and the indicator and
        // pager are built.
        this.tabWrappers = new ArrayList<>();
        for (Iterator<TabBean> iterator = tabs.iterator(); iterator.hasNext(); ) {
            TabBean tab = iterator.next();
            try {
                final Fragment fragment = createTabFragment(tab);
                if (fragment != null) {
                    tabWrappers.add(new HomeTabWrapper(tab, fragment));
                } else {
                    iterator.remove();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.tabs = tabs;
        this.otherTabs = otherTabs;
        mTabLayout.setColors(getTabColors());
        mTabLayout.setTitles(tabs.toArray(new TabBean[]{}));
        mTabLayout.setOnTabPreSelectedListener(this);
        // initTabs reads tabs and tabWrappers, which are set above.
        initTabs();
    }

    @Override
    public void showAdBall(NewsHomeAdBallBean ball) {
        applyBallAd(ball);
    }

    /**
     * Merges a tab list from the presenter. With cover "1" the given lists replace the current
     * ones; otherwise TabConfig.filterData merges them with the current lists. Each path skips all
     * work when TabConfig finds the lists equal, then processes city tabs, removes duplicates,
     * sorts by weight and applies. TAG_INIT also replaces on the first run of the current app
     * version, and its merge path selects selectedTab when one was requested.
     */
    @Override
    public void showHomeTabs(String tag, HomeTabs homeTabs) {
        if (TAG_RECOMMEND.equals(tag)) {
            // 获取tab的频道
            if (homeTabs != null) {
                if (homeTabs.cover.equalsIgnoreCase("1")) {
                    // 更改城市位置的缓存
                    TabConfig.saveCityPos(homeTabs.tabs, homeTabs.otherTabs);
                    // An unchanged order means nothing to rebuild, so the pager keeps its
                    // fragments.
                    if (TabConfig.isTabOrderEqualsWithProcessCity(this.tabs, otherTabs, homeTabs)) {
                        return;
                    }
                    // 覆盖过滤当前城市
                    List<TabBean> tbs = NewsTools.checkEmpty(homeTabs.tabs);
                    List<TabBean> otherTbs = NewsTools.checkEmpty(homeTabs.otherTabs);
                    List<String> ids = NewsTools.checkEmpty(homeTabs.cityIds);

                    // Both lists are filtered with the same city ids before duplicates between
                    // them are removed and each is sorted.
                    TabConfig.processCity(tbs, ids);
                    TabConfig.processCity(otherTbs, ids);
                    TabConfig.removeDuplicates(tbs, otherTbs);
                    TabConfig.sortWithWeight(tbs);
                    TabConfig.sortWithWeight(otherTbs);
                    applyTabs(tbs, otherTbs, getDefaultTab());
                } else {
                    // 进行之后的数据合并
                    if (TabConfig.isTabEqualsWithProcessCity(this.tabs, otherTabs, homeTabs)) {
                        return;
                    }
                    HomeTabs homeTabs1 = TabConfig.filterData(this.tabs, otherTabs, homeTabs);
                    List<TabBean> tbs = NewsTools.checkEmpty(homeTabs1.tabs);
                    List<TabBean> otherTbs = NewsTools.checkEmpty(homeTabs1.otherTabs);
                    List<String> ids = NewsTools.checkEmpty(homeTabs1.cityIds);
                    TabConfig.processCity(tbs, ids);
                    TabConfig.processCity(otherTbs, ids);
                    TabConfig.removeDuplicates(tbs, otherTbs);
                    TabConfig.sortWithWeight(tbs);
                    TabConfig.sortWithWeight(otherTbs);
                    applyTabs(tbs, otherTbs, getDefaultTab());
                }
            }
        } else if (TAG_INIT.equals(tag)) {
            if (homeTabs != null) {
                TabConfig.saveCityPos(homeTabs.tabs, homeTabs.otherTabs);
                if (!"1".equalsIgnoreCase(homeTabs.cover) && !TabConfig.isCurrentVersionFirst(getParentActivity())) {
                    // 进行之后的数据合并。
                    if (TabConfig.isTabEqualsWithProcessCity(this.tabs, otherTabs, homeTabs)) {
                        return;
                    }
                    HomeTabs homeTabs1 = TabConfig.filterData(this.tabs, otherTabs, homeTabs);
                    List<TabBean> tbs = NewsTools.checkEmpty(homeTabs1.tabs);
                    List<TabBean> otherTbs = NewsTools.checkEmpty(homeTabs1.otherTabs);
                    List<String> ids = NewsTools.checkEmpty(homeTabs1.cityIds);
                    TabConfig.processCity(tbs, ids);
                    TabConfig.processCity(otherTbs, ids);
                    TabConfig.removeDuplicates(tbs, otherTbs);
                    TabConfig.sortWithWeight(tbs);
                    TabConfig.sortWithWeight(otherTbs);
                    applyTabs(tbs, otherTbs, selectedTab == null ? getDefaultTab() : selectedTab);
                } else {
                    // Marks the current version, so later TAG_INIT results take the merge path.
                    TabConfig.setCurrentVersionFirst(getParentActivity());
                    if (TabConfig.isTabOrderEqualsWithProcessCity(this.tabs, otherTabs, homeTabs)) {
                        return;
                    }
                    // 覆盖过滤当前城市
                    List<TabBean> tbs = NewsTools.checkEmpty(homeTabs.tabs);
                    List<TabBean> otherTbs = NewsTools.checkEmpty(homeTabs.otherTabs);
                    List<String> ids = NewsTools.checkEmpty(homeTabs.cityIds);
                    TabConfig.processCity(tbs, ids);
                    TabConfig.processCity(otherTbs, ids);
                    TabConfig.removeDuplicates(tbs, otherTbs);
                    TabConfig.sortWithWeight(tbs);
                    TabConfig.sortWithWeight(otherTbs);
                    applyTabs(tbs, otherTbs, getDefaultTab());
                }
            }
        }
    }

    /**
     * First tab with id 0, or null when there is none; indexOrZero turns null into position 0.
     */
    private TabBean getDefaultTab() {
        if (tabs != null) {
            for (int i = 0; i < tabs.size(); i++) {
                TabBean tab = tabs.get(i);
                if (tab.getId() == 0)
                    return tab;
            }
        }
        return null;
    }

    /**
     * Rebuilds tabWrappers for a new tab list, reusing the wrapper and fragment of each tab equal
     * to an existing entry and creating fragments only for new ones. Unknown ids are removed from
     * the given list. When no wrapper results, the current state is kept. The wrapper list is
     * cleared and refilled in place rather than replaced.
     */
    private void applyTabs(List<TabBean> tabs, List<TabBean> otherTabs, TabBean defaultTab) {
        try {
            if (tabWrappers == null) {
                tabWrappers = new ArrayList<>();
            }
            if (tabs == null || tabs.size() <= 0)
                return;
            List<HomeTabWrapper> newWrappers = new ArrayList<>();
            for (Iterator<TabBean> iterator = tabs.iterator(); iterator.hasNext(); ) {
                TabBean item = iterator.next();
                int index = findWrapperIndex(item);
                if (index >= 0 && index < tabWrappers.size()) {
                    HomeTabWrapper wrapper = tabWrappers.get(index);
                    wrapper.setTabBean(item);
                    newWrappers.add(wrapper);
                } else {
                    Fragment fragment = createTabFragment(item);
                    if (fragment != null) {
                        newWrappers.add(new HomeTabWrapper(item, fragment));
                    } else {
                        // Removing here keeps the list in step with newWrappers.
                        iterator.remove();
                    }
                }

            }
            if (newWrappers.size() <= 0)
                return;
            this.tabs = tabs;
            this.otherTabs = otherTabs;
            tabWrappers.clear();
            tabWrappers.addAll(newWrappers);
            applyTabsToView(tabWrappers, tabs, otherTabs, defaultTab);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Pushes the lists to the indicator and adapter, selects defaultTab, or position 0 when it is
     * absent, applies the live badge again and saves the lists to TabConfig with cover "0".
     */
    public void applyTabsToView(ArrayList<HomeTabWrapper> wrappers, List<TabBean> tabs, List<TabBean> otherTabs, TabBean defaultTab) {
        mTabLayout.setIndicatorColor(getTabColors());
        mTabLayout.setTitles(tabs.toArray(new TabBean[]{}));
        pagerAdapter.setTabs(wrappers);
        mTabLayout.setSelection(indexOrZero(defaultTab));
        setLoginTabState(loginFlag);
        TabConfig.saveCityPos(tabs, otherTabs);
        TabConfig.setLocalCacheTab(new HomeTabs(tabs, otherTabs, null, "0"));

    }

    /**
     * One indicator color per tab, in tab order; id 13 gets its own color.
     */
    private int[] getTabColors() {
        int[] results = new int[tabs.size()];
        for (int i = 0; i < tabs.size(); i++) {
            TabBean tab = tabs.get(i);

            int colorId = tab.getId() == 13 ? R.color.news_color_f4d099 : R.color.news_color_FF4B3B;
            results[i] = ContextCompat.getColor(getParentActivity(), colorId);
        }
        return results;
    }

    /**
     * First wrapper whose TabBean equals the given one, skipping wrappers with a missing tab or
     * fragment; -1 when none matches.
     */
    private int findWrapperIndex(TabBean tabBean) {
        if (tabWrappers == null || tabWrappers.size() <= 0) {
            return -1;
        }

        for (int i = 0; i < tabWrappers.size(); i++) {
            HomeTabWrapper wrapper = tabWrappers.get(i);
            if (wrapper == null || wrapper.getTabBean() == null || wrapper.getFragment() == null) {
                continue;
            }

            if (wrapper.getTabBean().equals(tabBean)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Order matters: the index is resolved before the adapter exists, the pager then moves to it,
     * and the entry views start hidden until a later call shows them.
     */
    private void initTabs() {
        selectCurrentTab();
        setupViewPager();
        setInitialTab();
        updateLoginAndPublish(true, true);
        onParentSelected();
    }

    /**
     * If position 0 was chosen and the first tab is the focus tab, start on position 1 instead.
     */
    private void setInitialTab() {
        if (currentTabIndex == 0 && !CollectionUtils.isEmpty(tabWrappers) &&
                tabWrappers.get(0).getFragment() instanceof TabFocusFragment) {
            currentTabIndex++;
        }
        mNewsViewPager.setCurrentItem(currentTabIndex);
    }

    /**
     * Maps a tab id from 0 to 18 to a new child fragment; any other id returns null, which callers
     * treat as a tab to drop. Ids 0, 10 and 11 also store the fragment in a field, and ids 0 and 1
     * register their tab name with NewsPageManager.
     */
    private Fragment createTabFragment(TabBean tab) {
        switch (tab.getId()) {
            case 0:
                recommendFragment = TabRecommendFragment.newInstance();
                // A callback set later reaches this fragment through setRefreshCallback.
                recommendFragment.setRefreshCallback(refreshCallback);
                NewsPageManager.getInstance().setTitle(1001, tab.name);
                return recommendFragment;
            case 1:
                Fragment videoFragment = TabVideoFragment.newInstance();
                NewsPageManager.getInstance().setTitle(1006, tab.name);
                return videoFragment;
            case 2:
                return NewsNavigator.getShortVideoEntry();
            case 3:
                return TabNewCarFragment.newInstance();
            case 4:
                return TabOriginalFragment.newInstance();
            case 5:
                return TabDraroNoFragment.newInstance();
            case 6:
                return TabNewEnergyFragment.newInstance();
            case 7:
                return AutoShowFragment.newInstance();
            case 8:
                return NewsWebViewFragment.newInstance("shouyechezhanye", tab.value);
            case 9:
                return TabColumnFragment.newInstance(tab.value, tab.abListTest);
            case 10:
                cityFragment = TabCityFragment.newInstance();
                return cityFragment;
            case 11:
                focusFragment = TabFocusFragment.newInstance();
                return focusFragment;
            case 12:
                return TabBusinessFragment.newInstance();
            case 13:
                return TabQualityArticleFragment.newInstance();
            case 14:
                return TabNewAutoShowListFragment.newInstance(tab.value);
            case 15:
                return NewsWebViewFragment.newInstance("shouyeH5_" + tab.value, tab.url);
            case 16:
                return NewsNavigator.getQAHomeFragment();
            case 17:
                return TabLiveFragment.newInstance();
            case 18:
                return TabNewListAutoShowFragment.newInstance();
        }
        return null;
    }

    /**
     * Undoes what onCreate and onCreateView set up: the EventBus registration, view bindings, the
     * countdown and the network receiver.
     */
    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (netChangeReceiver != null) {
            getParentActivity().unregisterReceiver(netChangeReceiver);
        }
        super.onDestroy();
    }

    /**
     * Called before a tab is selected. The name-based event is skipped for the first, automatic
     * selection, while the per-id event from reportTabEvent is always sent.
     */
    @Override
    public void onTabPreSelected(int position) {
        if (CollectionUtils.isEmpty(tabs)) {
            return;
        }
        TabBean tab = tabs.get(position);
        if (tab == null) {
            return;
        }

        String name = getTabAnalyticsKey(position, tab);
        if (!tabAutoSelected) {
            NewsEventTracker.trackEventByName(name);
        }
        tabAutoSelected = false;
        reportTabEvent(tab.getId());
    }

    /**
     * Stores the callback for fragments made later and hands it to a recommend fragment that
     * already exists.
     */
    public void setRefreshCallback(Consumer<Boolean> refreshCallback) {
        this.refreshCallback = refreshCallback;
        if (recommendFragment != null) {
            recommendFragment.setRefreshCallback(refreshCallback);
        }
    }

    /**
     * Only a true flag acts, doing the same as tapping the bottom tab again.
     */
    public void onRefreshRequested(Boolean deeplink) {
        if (deeplink) {
            onReSelected();
        }
    }

    /**
     * Observable.just delivers the value to the callback at once, on the calling thread.
     */
    public void notifyRefreshCallback(boolean refresh) {
        if (refreshCallback != null) {
            Observable.just(refresh).subscribe(refreshCallback);
        }
    }

    /**
     * True if any child fragment is a TabFocusFragment.
     */
    public boolean hasFocusTab() {

        if (CollectionUtils.isEmpty(tabWrappers)) {
            return false;
        }
        for (HomeTabWrapper wrapper : tabWrappers) {
            if (wrapper.getFragment() instanceof TabFocusFragment) {
                return true;
            }
        }

        return false;
    }

    /**
     * For a logged-in user only: turns the dynamic info into a News item by the current user,
     * stamped with the current time, and hands it to the focus tab if that tab was created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamic(NewsEvent.DynamicInfo dynamicInfo) {
        if (!hasMore()) {
            return;
        }

        if (dynamicInfo != null && UserSession.getInstance().isLogin()) {
            this.dynamicInfo = dynamicInfo;
            this.dynamicNews = new News();
            this.dynamicNews.id = dynamicInfo.id;
            this.dynamicNews.content = dynamicInfo.title;
            this.dynamicNews.coverImgs = dynamicInfo.list;
            this.dynamicNews.isMyDynamic = true;
            this.dynamicNews.type = 62;
            this.dynamicNews.publishTime = DateTimeUtils.formatDateTimeLocale(System.currentTimeMillis());
            UserInfo userInfo = new UserInfo();
            userInfo.uid = UserSession.getInstance().getUserId();
            userInfo.showname = UserSession.getInstance().getNickname();
            userInfo.avatarpath = UserSession.getInstance().getAvatar();
            this.dynamicNews.user = userInfo;
            if (focusFragment != null) {
                focusFragment.trackDynamic(this.dynamicNews);
            }
        }
    }

    /**
     * Any network other than Wi-Fi releases the shared player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetChangeEvent(NetChangeEvent event) {
        if (event.netType != ConnectivityManager.TYPE_WIFI) {
            PlayerManager.getInstance().release();
        }
    }
}
