/*
 * Presenter for the car model introduce screen. It loads the head data from the network, a
 * response cache or the local database, and builds the page tabs from the server's page labels,
 * falling back to factory tabs for the serial. It binds those tabs to the pager and indicator, and
 * reacts to tab selection, scrolling and activity results. It also drives pop-ups for coupons,
 * activities and red packets. The shared tabs list is filled once by renderTabs, which a
 * tabsLoaded flag guards, and every later tab method reads that list. Activity results that arrive
 * while the screen is not resumed are queued and only run when flushPending is called.
 */
package presenter2;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean;
import com.ralvadex.carmodel.bean.CarModelTrackBeen;
import com.ralvadex.carmodel.bean.ResDraroNoCarBean;
import com.ralvadex.carmodel.bean.YchCouponPreBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeRedPacketBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeHeadSerialInfoBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeIsShowCoupon;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.inc.TrackListCallback;
import com.ralvadex.carmodel.model.CarIntroduceModel;
import com.ralvadex.carmodel.model.RedPacketModel;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.CarModelDataLoader;
import com.ralvadex.carmodel.utils.CarModelStorage;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.DateUtils2;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.RequestSigner;
import com.ralvadex.carmodel.utils.ScrollUtils;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.view.fragment.CarModelIntroduceBaseFragment;
import com.ralvadex.carmodel.view.fragment.CarModelIntroduceEvaluationFragment;
import com.ralvadex.carmodel.widget.SuperViewPager;
import com.ralvadex.carmodel.widget.dialog.RedPacketDialog;
import com.ralvadex.carmodel.widget.introduce.IntroduceFragmentPagerAdapter;
import com.ralvadex.carmodel.widget.introduce.IntroduceTabFactory;
import com.ralvadex.carmodel.widget.introduce.IntroduceTabItem;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.config.finals.ConfigReader;
import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.drarono.router.Router;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Sits between the activity and the models. Network and config results are mostly delivered
 * straight to the view, which is passed as the request listener, and the returned disposables go
 * to the base class through addDisposable.
 */
public class CarModelIntroducePresenter extends BasePresenter<CarModelIntroduceActivity> {
    private final CarIntroduceModel introduceModel;
    private final RedPacketModel redPacketModel;
    /**
     * Set whenever a tab of type CarModel_Appraise holds a CarModelIntroduceEvaluationFragment. If
     * several such tabs exist, the last one built wins. It stays null when no such tab is built.
     */
    public CarModelIntroduceEvaluationFragment evaluationFragment;
    /**
     * Once true, renderTabs returns at once, so the tabs are built only once for this presenter.
     * Nothing shown here resets it.
     */
    private boolean tabsLoaded;
    private String headTitle;
    private boolean dataReady;
    private String forumId;
    private final int requestCode = 38725;
    /**
     * Type string of the tab last passed through selectTab, or "" before any selection.
     */
    private String currentTab;
    private boolean needsRefresh;
    private int pendingIndex;
    /**
     * Result codes held back while the activity is not resumed. queueOrDispatch keeps it free of
     * duplicates, and flushPending empties it.
     */
    private List<Integer> pendingActions;
    /**
     * The one list that the pager adapter, the indicator titles and all tab lookups share, so
     * positions in it match pager and indicator positions.
     */
    private List<IntroduceTabItem> tabs;
    IntroduceTabFactory tabFactory;
    /**
     * Pixel values converted from dp, so their actual size depends on screen density. They bound
     * the scroll progress and the upward lift in onScrolled.
     */
    int minOffset = ResourceUtils.dpToPx(44.0F);
    int maxOffset = ResourceUtils.dpToPx(280.0F);
    private String activeTab;

    /**
     * Both models come from getsInstance rather than being created here. The tab and action lists
     * start empty and the tab strings start as "", so getters never return null for them.
     */
    public CarModelIntroducePresenter(CarModelIntroduceActivity view) {
        super(view);
        this.currentTab = "";
        this.needsRefresh = false;
        this.pendingIndex = 0;
        this.pendingActions = new ArrayList<Integer>();
        this.tabFactory = new IntroduceTabFactory();
        this.tabs = new ArrayList<IntroduceTabItem>();
        this.activeTab = "";
        this.introduceModel = CarIntroduceModel.getsInstance();
        this.redPacketModel = RedPacketModel.getsInstance();
    }
    
    /**
     * Maps a missing title to "" so callers can use the result without a null check.
     */
    public String getHeadTitle() {
        return (this.headTitle == null) ? "" : this.headTitle;
    }
    
    public void setHeadTitle(final String headTitle) {
        this.headTitle = headTitle;
    }
    
    public boolean isDataReady() {
        return this.dataReady;
    }
    
    public void setDataReady(final boolean dataReady) {
        this.dataReady = dataReady;
    }
    
    /**
     * When b is true, the cache path is taken. If no cached response exists under the signed head
     * URL and parameters, a one-serial database load is started as well, and its result goes to
     * the view rather than to requestListener. The cached request is issued in either case. When b
     * is false, only the plain network request runs. The app version is sent as "" when it is
     * unknown.
     */
    public void loadHeadInfo(final String key, final String cityId, final String serialId, final RequestListener requestListener, final boolean b) {
        final RequestParams2 params = new RequestParams2();
        params.put("cityId", cityId);
        params.put("serialId", serialId);
        params.put("app_ver", StringUtils.nullToEmpty(DeviceInfo.getInstance().getVersionName()));
        if (b) {
            // Load the head data from the database when no cached response exists yet
            if (!RxCacheProvider.getInstance().isCached(RequestSigner.sign(ApiUrls4.summaryHeadUrl, params.getValues()))) {
                this.fetchData("S_DB_ONLY_ONE_SERIAL_DATA", params, this.view);
            }
            this.addDisposable(this.introduceModel.getHeadInfoCache(key, params.getValues(), requestListener));
        }
        else {
            this.addDisposable(this.introduceModel.getHeadInfo(key, params.getValues(), requestListener));
        }
    }
    
    /**
     * Thin wrapper that hands a database request id and its parameters to CarModelDataLoader. The
     * listener receives the result.
     */
    private void fetchData(final String requestId, final RequestParams2 params, final RequestListener requestListener) {
        CarModelDataLoader.loadDatabaseData(requestId, params, requestListener);
    }
    
    /**
     * Clears the tab list, then builds tabs either from the head's page labels or, when there are
     * none, from the factory's summarize tabs. tabsLoaded is set even if both paths produce no
     * tabs, so a later call with better data does nothing.
     */
    public void renderTabs(final String tag, final CarModelIntroduceHeadBean.TableBean tableBean, final BpTabIndicator indicator, final SuperViewPager viewPager, final FragmentManager supportFragmentManager, final String serialId, final SummarizeHeadSerialInfoBean summarizeHeadSerialInfoBean, final boolean b) {
        if (this.tabsLoaded) {
            return;
        }
        this.getTabs().clear();
        if (tableBean == null || tableBean.getPageLabels() == null || tableBean.getPageLabels().size() <= 0) {
            this.buildTabsFromSerial(indicator, viewPager, supportFragmentManager, serialId, summarizeHeadSerialInfoBean);
        }
        else {
            this.buildTabsFromPageLabels(tableBean, indicator, viewPager, supportFragmentManager, serialId, summarizeHeadSerialInfoBean, b);
        }
        this.tabsLoaded = true;
    }
    
    /**
     * Null labels and labels the factory turns into null are skipped. Titles are added only for
     * kept tabs, so the titles list stays aligned index for index with tabs. The default tab name
     * goes through resolveTabName first, so a tab chosen by the activity overrides the server
     * default.
     */
    private void buildTabsFromPageLabels(final CarModelIntroduceHeadBean.TableBean tableBean, final BpTabIndicator indicator, final SuperViewPager viewPager, final FragmentManager supportFragmentManager, final String s, final SummarizeHeadSerialInfoBean summarizeHeadSerialInfoBean, final boolean b) {
        final List<CarModelIntroduceHeadBean.TableBean.PageLabelsBean> pageLabels = tableBean.getPageLabels();
        if (pageLabels == null || pageLabels.size() == 0) {
            return;
        }
        final ArrayList<String> list = new ArrayList<String>();
        final String resolveTabName = this.resolveTabName(tableBean.getDefaultSelected());
        for (int i = 0; i < pageLabels.size(); ++i) {
            final CarModelIntroduceHeadBean.TableBean.PageLabelsBean pageLabelsBean = pageLabels.get(i);
            if (pageLabelsBean != null) {
                final IntroduceTabItem tabFromLabel = this.tabFactory.createTabFromLabel(pageLabelsBean, s, summarizeHeadSerialInfoBean, resolveTabName, b);
                if (tabFromLabel != null) {
                    this.getTabs().add(tabFromLabel);
                    if (tabFromLabel.getType().equals("CarModel_Appraise")) {
                        final CarModelIntroduceBaseFragment fragment = tabFromLabel.getFragment();
                        if (fragment instanceof CarModelIntroduceEvaluationFragment) {
                            this.evaluationFragment = (CarModelIntroduceEvaluationFragment)fragment;
                        }
                    }
                    list.add(tabFromLabel.getTitle());
                }
            }
        }
        // If every label was skipped, bindTabsToPager falls back to the factory tabs for the
        // serial.
        this.bindTabsToPager(resolveTabName, indicator, viewPager, supportFragmentManager, s, list, summarizeHeadSerialInfoBean);
    }
    
    /**
     * Only with at least one tab does it activate the chosen tab, install a new adapter on the
     * tabs list, and then set the titles before the selection, so the indicator has titles at the
     * index it selects. With an empty list it builds the fallback tabs. This cannot loop, because
     * buildTabsFromSerial only calls back here when the list is non-empty.
     */
    private void bindTabsToPager(final String tabName, final BpTabIndicator indicator, final SuperViewPager viewPager, final FragmentManager fragmentManager, final String serialId, final List<String> list, final SummarizeHeadSerialInfoBean bean) {
        if (this.getTabs().size() > 0) {
            final int tabIndex = this.findTabIndex(tabName);
            this.tabFactory.activateTab(tabIndex, this.getTabs());
            viewPager.setAdapter(new IntroduceFragmentPagerAdapter(fragmentManager, this.getTabs()));
            indicator.setTitles(list.toArray(new String[list.size()]));
            indicator.setSelection(tabIndex);
        }
        else {
            this.buildTabsFromSerial(indicator, viewPager, fragmentManager, serialId, bean);
        }
    }
    
    /**
     * Appends the factory tabs to the list. When it is reached from renderTabs or bindTabsToPager,
     * the list is empty at that point. It records the evaluation fragment the same way as the
     * label path. The tab name passed on is "", so only a tab chosen by the activity can pick a
     * position other than 0.
     */
    private void buildTabsFromSerial(final BpTabIndicator indicator, final SuperViewPager viewPager, final FragmentManager fragmentManager, final String s, final SummarizeHeadSerialInfoBean bean) {
        this.getTabs().addAll(this.tabFactory.buildSummarizeTabs(s, bean));
        if (!CollectionUtils.isEmpty((Collection)this.getTabs())) {
            for (int i = 0; i < this.getTabs().size(); ++i) {
                final IntroduceTabItem introduceTabItem = this.getTabs().get(i);
                if (introduceTabItem.getType().equals("CarModel_Appraise")) {
                    final CarModelIntroduceBaseFragment fragment = introduceTabItem.getFragment();
                    if (fragment instanceof CarModelIntroduceEvaluationFragment) {
                        this.evaluationFragment = (CarModelIntroduceEvaluationFragment)fragment;
                    }
                }
            }
        }
        if (!CollectionUtils.isEmpty((Collection)this.getTabs())) {
            this.bindTabsToPager("", indicator, viewPager, fragmentManager, s, this.extractTabNames(this.getTabs()), bean);
        }
    }
    
    /**
     * Collects the titles in list order, so index i in the result labels tab i.
     */
    private List<String> extractTabNames(final List<IntroduceTabItem> list) {
        final ArrayList<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.size(); ++i) {
            titles.add(list.get(i).getTitle());
        }
        return titles;
    }
    
    /**
     * Returns the position of the first tab whose type matches the resolved name, ignoring case.
     * An empty name or no match gives 0. For example, a chosen tag of "carmodel_dealer" with tabs
     * [CarModel_Summarize, CarModel_Dealer] gives 1.
     */
    private int findTabIndex(final String s) {
        final String resolveTabName = this.resolveTabName(s);
        if (TextUtils.isEmpty((CharSequence)resolveTabName)) {
            return 0;
        }
        for (int i = 0; i < this.getTabs().size(); ++i) {
            if (this.getTabs().get(i).getType().equalsIgnoreCase(resolveTabName)) {
                return i;
            }
        }
        return 0;
    }
    
    // A tab chosen by the activity takes precedence over the given default
    private String resolveTabName(final String s) {
        return (this.view == null || TextUtils.isEmpty((CharSequence)this.view.chooseTag)) ? s : this.view.chooseTag;
    }
    
    public List<IntroduceTabItem> getTabs() {
        return this.tabs;
    }
    
    /**
     * Acts only when n is below the tab count. It resets the chosen fragment, records its type,
     * and tells the view which bottom action to show. The middle argument of onTabChanged is true
     * only for Summarize, ReducePrice and Forum. When b is true it also reports a tab-click event
     * with the serial id. An unrecognised type only calls resetPkView and reports nothing.
     */
    public void selectTab(final int n, final boolean b) {
        if (this.getTabs().size() > n) {
            final IntroduceTabItem introduceTabItem = this.getTabs().get(n);
            final String type = introduceTabItem.getType();
            introduceTabItem.getFragment().onReset();
            this.currentTab = type;
            // The Summarize click is reported through trackRefClick, without the "car_model" page
            // id that the other tabs pass.
            if ("CarModel_Summarize".equalsIgnoreCase(type)) {
                this.view.onTabChanged(type, true, R.drawable.carmodel_ic_car_compare_ball);
                if (b) {
                    EventReporter.trackRefClick("zongshutab", StringUtils.nullToEmpty(this.view.serialId));
                }
            }
            else if ("CarModel_NewsDetail".equalsIgnoreCase(type)) {
                this.view.onTabChanged(type, false, R.drawable.carmodel_ic_car_compare_ball);
                if (b) {
                    EventReporter.trackRefTypeClick("zixuntab", StringUtils.nullToEmpty(this.view.serialId), "car_model");
                }
            }
            else if ("CarModel_Appraise".equalsIgnoreCase(type)) {
                this.view.onTabChanged(type, false, R.drawable.carmodel_add_car_appraise);
                if (b) {
                    EventReporter.trackRefTypeClick("dianpingtab", StringUtils.nullToEmpty(this.view.serialId), "car_model");
                }
            }
            else if ("CarModel_Dealer".equalsIgnoreCase(type)) {
                this.view.onTabChanged(type, false, R.drawable.carmodel_add_car_appraise);
                if (b) {
                    EventReporter.trackRefTypeClick("jingxiaoshangtab", StringUtils.nullToEmpty(this.view.serialId), "car_model");
                }
            }
            else if ("CarModel_ReducePrice".equalsIgnoreCase(type)) {
                this.view.onTabChanged(type, true, R.drawable.carmodel_icon_reduec_car);
                if (b) {
                    EventReporter.trackRefTypeClick("jiangjiatab", StringUtils.nullToEmpty(this.view.serialId), "car_model");
                }
            }
            else if ("CarModel_Video".equalsIgnoreCase(type)) {
                this.view.onTabChanged(type, false, R.drawable.carmodel_icon_reduec_car);
                if (b) {
                    EventReporter.trackRefTypeClick("chexingshipintab", StringUtils.nullToEmpty(this.view.serialId), "car_model");
                }
            }
            else if ("CarModel_Question".equals(type)) {
                if (b) {
                    String serialId;
                    if (this.view != null) {
                        serialId = StringUtils.nullToEmpty(this.view.serialId);
                    }
                    else {
                        serialId = "";
                    }
                    EventReporter.trackRefTypeClick("chexingwendatab", serialId, "car_model");
                }
                this.view.onTabChanged(type, false, R.drawable.carmodel_ic_qa_d_ask);
            }
            else if ("Video_Instruction".equals(type)) {
                if (b) {
                    String serialId;
                    if (this.view != null) {
                        serialId = StringUtils.nullToEmpty(this.view.serialId);
                    }
                    else {
                        serialId = "";
                    }
                    EventReporter.trackRefTypeClick("shipinshuomingshutab", serialId, "car_model");
                }
                this.view.onTabChanged(type, false, R.drawable.carmodel_shequ_ico_fb);
            }
            else if ("CarModel_Sales".equalsIgnoreCase(type)) {
                if (b) {
                    String serialId;
                    if (this.view != null) {
                        serialId = StringUtils.nullToEmpty(this.view.serialId);
                    }
                    else {
                        serialId = "";
                    }
                    EventReporter.trackRefTypeClick("xiaoshoutab", serialId, "car_model");
                }
                this.view.onTabChanged(type, false, R.drawable.carmodel_shequ_ico_fb);
            }
            else if ("CarModel_Forum".equalsIgnoreCase(type)) {
                if (b) {
                    String serialId;
                    if (this.view != null) {
                        serialId = StringUtils.nullToEmpty(this.view.serialId);
                    }
                    else {
                        serialId = "";
                    }
                    EventReporter.trackRefTypeClick("chexingluntantab", serialId, "car_model");
                }
                this.view.onTabChanged(type, true, R.drawable.carmodel_forum_post_icon);
            }
            else {
                this.view.resetPkView();
            }
            // Every tab, including the selected one, gets setCurrentTitle followed by
            // setDefaultTitle with the new type.
            for (int i = 0; i < this.getTabs().size(); ++i) {
                final IntroduceTabItem tabItem = this.getTabs().get(i);
                tabItem.getFragment().setCurrentTitle(type);
                tabItem.getFragment().setDefaultTitle(type);
            }
        }
    }
    
    public String getCurrentTab() {
        return this.currentTab;
    }
    
    public List<Integer> getPendingActions() {
        return this.pendingActions;
    }
    
    // Dispatches right away while resumed, otherwise keeps the action until flushPending
    public void queueOrDispatch(final int n) {
        // For example, if 1001 arrives twice while the activity is paused, the list holds [1001]
        // once. If it arrives while resumed, it is dispatched each time and nothing is stored.
        if (this.isResumed()) {
            this.dispatchActivityResult(n);
        }
        else if (!this.getPendingActions().contains(n)) {
            this.getPendingActions().add(n);
        }
    }
    
    private boolean isResumed() {
        return this.view != null && this.view.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }
    
    /**
     * Forwards only codes 1004 and 1001, and any other code is dropped. 1004 goes on only when the
     * view's cityId differs, ignoring case, from AppInfoUtils.getPrimaryConfig(). 1001 goes on
     * only while the user is logged in. Both checks run at dispatch time, including for queued
     * codes.
     */
    private void dispatchActivityResult(final int n) {
        if (n == 1004) {
            if (this.view != null && !AppInfoUtils.getPrimaryConfig().equalsIgnoreCase(this.view.cityId)) {
                this.notifyTabsResult(n);
            }
        }
        else if (n == 1001 && ModuleRouter.isLoggedIn()) {
            this.notifyTabsResult(n);
        }
    }
    
    /**
     * The activity is updated first, then every tab fragment receives onPageRemoved with the same
     * code, in tab order.
     */
    private void notifyTabsResult(final int n) {
        this.notifyActivityResult(n);
        if (this.getTabs().size() > 0) {
            for (int i = 0; i < this.getTabs().size(); ++i) {
                this.getTabs().get(i).getFragment().onPageRemoved(n);
            }
        }
    }
    
    /**
     * 1004 makes the view call refreshCity, and 1001 makes it call updateSerialIds. Other codes
     * are ignored here.
     */
    private void notifyActivityResult(final int n) {
        if (1004 == n) {
            if (this.view != null) {
                this.view.refreshCity();
            }
        }
        else if (1001 == n && this.view != null) {
            this.view.updateSerialIds();
        }
    }
    
    /**
     * Replays the queued codes in arrival order and then clears them. It does not check the
     * lifecycle itself, so callers are expected to call it once the activity is resumed. Codes
     * whose conditions no longer hold are dropped by dispatchActivityResult and are still cleared.
     */
    public void flushPending() {
        if (this.getPendingActions().size() > 0) {
            for (int i = 0; i < this.getPendingActions().size(); ++i) {
                this.dispatchActivityResult(this.getPendingActions().get(i));
            }
            this.getPendingActions().clear();
        }
    }
    
    /**
     * Does nothing unless it gets a context and a CarModelIntroduceHeadBean with serial info. The
     * serial is always stored in the local track history. The remote footprint is added only for a
     * logged-in user, with "" as its first argument and no listener.
     */
    public void saveSerialFootprint(final Context context, final Object o) {
        if (context == null || !(o instanceof CarModelIntroduceHeadBean)) {
            return;
        }
        final CarModelIntroduceHeadBean carModelIntroduceHeadBean = (CarModelIntroduceHeadBean)o;
        if (carModelIntroduceHeadBean.getSerialInfo() == null) {
            return;
        }
        CarModelStorage.addTrackSerial(context, carModelIntroduceHeadBean.getSerialInfo());
        if (ModuleRouter.isLoggedIn() && carModelIntroduceHeadBean.getSerialInfo() != null && !TextUtils.isEmpty((CharSequence)("" + carModelIntroduceHeadBean.getSerialInfo().getSerialId()))) {
            CarIntroduceModel.getsInstance().addFootPrint("", "" + carModelIntroduceHeadBean.getSerialInfo().getSerialId(), null);
        }
    }
    
    // Updates the top content's scroll progress and shifts it up as the page scrolls
    public void onScrolled(final int n) {
        // A zero or unmeasured head height skips all work, including the margin update.
        if (this.view == null || this.view.getHeadHeight() <= 0) {
            return;
        }
        final int headHeight = this.view.getHeadHeight();
        // When n is below -maxOffset, offsetFromMax is negative and the scroll progress is left at
        // its last value. The margin below is still updated.
        final int offsetFromMax = n + this.maxOffset;
        if (offsetFromMax >= 0) {
            // maxOffset and minOffset are converted from 280 dp and 44 dp, so the pixel numbers
            // depend on density. At a density of 1.0, n = -200 gives offsetFromMax = 80 and progress
            // 80 / 236 ≈ 0.34. n = -280 gives 0, and n = -44 gives 1. Nothing clamps the result, so n
            // above -minOffset yields values over 1.
            final float progress = offsetFromMax / (this.maxOffset - (float)this.minOffset);
            this.view.getTopContent().onScroll(progress);
            final int scrollRange = ScrollUtils.getScrollRange(this.view);
            if (scrollRange != 0) {
                // The compare helper gets the offset as a fraction of the scroll range together
                // with the raw offset. It is skipped when the range is 0, so no division by zero
                // occurs.
                this.view.compareHelper.onOffsetChanged(n / (double)scrollRange, n);
            }
        }
        // lift always ends in the range 0..minOffset, so the top content is lifted by at most
        // minOffset. With headHeight 300 at density 1.0: n = -280 leaves 20 px of head, so lift =
        // 24. n = -200 leaves 100 px, above 44, so lift = 0. n = -400 gives 144, which is cut to 44.
        int lift = this.minOffset - (headHeight + n);
        if (lift >= this.minOffset) {
            lift = this.minOffset;
        }
        if (headHeight + n > this.minOffset) {
            lift = 0;
        }
        // A negative top margin of lift pixels pulls the top content up past the top edge of its
        // parent.
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.view.getTopContent().getLayoutParams();
        layoutParams.setMargins(0, -lift, 0, 0);
        this.view.getTopContent().setLayoutParams(layoutParams);
    }
    
    /**
     * Returns -1 when there are no tabs or no match. Types are compared ignoring case, and tabs
     * with an empty type are never matched.
     */
    public int indexOfTab(final String s) {
        final List<IntroduceTabItem> tabs = this.getTabs();
        if (tabs != null && tabs.size() > 0) {
            for (int i = 0; i < tabs.size(); ++i) {
                final String type = tabs.get(i).getType();
                if (!TextUtils.isEmpty((CharSequence)type) && type.equalsIgnoreCase(s)) {
                    return i;
                }
            }
        }
        return -1;
    }
    
    /**
     * Only moves the indicator, and an unknown name leaves the selection as it is. Whatever the
     * indicator does on a new selection is up to its own listener.
     */
    public void selectTabByName(final String s) {
        final int indexOfTab = this.indexOfTab(s);
        if (indexOfTab != -1 && this.view != null && this.view.getTabIndicator() != null) {
            this.view.getTabIndicator().setSelection(indexOfTab);
        }
    }
    
    public String getActiveTab() {
        return this.activeTab;
    }
    
    public void setActiveTab(final String activeTab) {
        this.activeTab = activeTab;
    }
    
    public boolean isNeedsRefresh() {
        return this.needsRefresh;
    }
    
    public void setNeedsRefresh(final boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }
    
    public void loadVrStorage(final String tag, final String modelId) {
        this.addDisposable(this.introduceModel.getVrStorage(tag, modelId, this.view));
    }
    
    /**
     * Skipped for a missing coupon or a finishing activity. The single button dismisses the
     * dialog, reports a click and opens the coupon URL with "?id=" and the serial id ("" when
     * null) appended. An impression event is reported right after the dialog is shown, and the
     * dialog can be cancelled.
     */
    public void showActivityDialog(final Activity activity, final SummarizeIsShowCoupon summarizeIsShowCoupon, final String s) {
        if (summarizeIsShowCoupon == null || activity == null || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = DialogBuilder.newBuilder().setImage(summarizeIsShowCoupon.getImageUrl()).setButtons(new DialogButton() {
            @Override
            public String text() {
                return summarizeIsShowCoupon.getBtText();
            }
            
            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(final Dialog dialog) {
                        dialog.dismiss();
                        EventReporter.trackRefContent(s, "huodongtanchuangdianji", "car_model");
                        Router2.build(summarizeIsShowCoupon.getUrl().concat("?id=").concat(StringUtils.nullToEmpty(s))).go(activity);
                    }
                };
            }
        }).build(activity);
        dialog.setCancelable(true);
        dialog.show();
        EventReporter.trackRefContent(s, "huodongtanchuang", "car_model");
    }
    
    /**
     * onTrackStart first clears the view's history with null. When loading finishes, every entry
     * whose arg_serial_id equals s is removed before the list is handed to the view. A load error
     * leaves the history cleared.
     */
    public void removeTrackHistory(final String s) {
        CarModelStorage.loadTrackHistory(this.view, new TrackListCallback() {
            @Override
            public void onTrackLoaded(final ArrayList<CarModelTrackBeen> list) {
                final Iterator<CarModelTrackBeen> iterator = list.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().arg_serial_id.equals(s)) {
                        iterator.remove();
                    }
                }
                CarModelIntroducePresenter.this.view.setHistoryList(list);
            }
            
            @Override
            public void onTrackError() {
            }
            
            @Override
            public void onTrackStart() {
                CarModelIntroducePresenter.this.view.setHistoryList((ArrayList)null);
            }
        });
    }
    
    public void loadSerialMinPrice(final String tag, final String serialId) {
        this.addDisposable(this.introduceModel.getSerialMinPrice(tag, serialId, this.view));
    }
    
    public String getForumId() {
        return this.forumId;
    }
    
    public void setForumId(final String forumId) {
        this.forumId = forumId;
    }
    
    public void loadForumId(final String tag, final String serialId) {
        this.addDisposable(this.introduceModel.getForumIdBySerialId(tag, serialId, this.view));
    }
    
    // Refreshes the tabs, after a delay when the head has an outer view
    public void scheduleTip(final CarModelIntroduceHeadBean carModelIntroduceHeadBean) {
        if (this.hasOuterLink(carModelIntroduceHeadBean)) {
            io.reactivex.Observable.timer(5000L, TimeUnit.MILLISECONDS).observeOn(MainScheduler.getScheduler()).subscribe(new ResultObserver() {
                @Override
                public void handleSuccess(final Object o) {
                    this.onDelayFinished((Long)o);
                }
                
                public void onDelayFinished(final Long n) {
                    CarModelIntroducePresenter.this.refreshTabs();
                }
                
                @Override
                public void handleError(final Throwable t) {
                }
            });
        }
        else {
            this.refreshTabs();
        }
    }
    
    /**
     * True only when the head, its serial info and its view info are all present and the outer
     * value is non-empty.
     */
    public boolean hasOuterLink(final CarModelIntroduceHeadBean carModelIntroduceHeadBean) {
        return carModelIntroduceHeadBean != null && carModelIntroduceHeadBean.getSerialInfo() != null && carModelIntroduceHeadBean.getViewInfo() != null && !TextUtils.isEmpty((CharSequence)carModelIntroduceHeadBean.getViewInfo().getOuter());
    }
    
    /**
     * Only on the main thread and while the view can still receive updates. It calls onReset on
     * each tab fragment and skips null items and null fragments.
     */
    private void refreshTabs() {
        if (CommonUtils.isMainThread() && this.view != null && this.view.canReceive()) {
            final List<IntroduceTabItem> tabs = this.getTabs();
            if (tabs == null || tabs.size() <= 0) {
                return;
            }
            for (int i = 0; i < tabs.size(); ++i) {
                final IntroduceTabItem introduceTabItem = tabs.get(i);
                if (introduceTabItem != null && introduceTabItem.getFragment() != null) {
                    introduceTabItem.getFragment().onReset();
                }
            }
        }
    }
    
    /**
     * Requires a logged-in user with a mobile number. The YCHPackageSwitch config is read and
     * observed on IO threads. The coupon dialog data is requested only while the switch's endTime
     * is still in the future. A missing config or switch and any read error stop silently.
     */
    public void showYchCoupon(final String tag, final String serialId) {
        if (!ModuleRouter.isLoggedIn() || TextUtils.isEmpty((CharSequence)ModuleRouter.getMobileNum())) {
            return;
        }
        this.addDisposable(ConfigReader.read("YCHPackageSwitch", YchCouponPreBean.class).subscribeOn(IoScheduler.io()).observeOn(IoScheduler.io()).subscribe(new Consumer<YchCouponPreBean>() {
            @Override
            public void accept(final YchCouponPreBean ychCouponPreBean) throws Exception {
                if (ychCouponPreBean == null || ychCouponPreBean.YCHPackageSwitch == null) {
                    return;
                }
                if (DateUtils2.isFutureDateTime(ychCouponPreBean.YCHPackageSwitch.endTime)) {
                    CarModelIntroducePresenter.this.addDisposable(CarModelIntroducePresenter.this.introduceModel.getYchCouponDialog(tag, serialId, (RequestListener)CarModelIntroducePresenter.this.view));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(final Throwable t) throws Exception {
            }
        }));
    }
    
    public void showAskPopup(final String tag, final String serialId) {
        this.addDisposable(this.introduceModel.getAskPoup(tag, serialId, this.view));
    }
    
    /**
     * activeType and couponType are always sent as 1 and 0. The result goes to the view through
     * the red packet model.
     */
    public void loadRedPacketData(final String tag, final String serialId, final String cityId) {
        final RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("cityId", cityId);
        params.put(ParamKeys.activeType, 1);
        params.put(ParamKeys.couponType, 0);
        this.addDisposable(this.redPacketModel.getRedPacketData(tag, params.getValues(), this.view));
    }
    
    /**
     * Passes the parsed draronoCar_jisu config straight to the caller's consumer. A read error is
     * only logged.
     */
    public void loadDraronoCar(final Consumer<ResDraroNoCarBean> consumer) {
        this.addDisposable(ConfigReader.read("draronoCar_jisu", ResDraroNoCarBean.class).subscribe(consumer, new Consumer<Throwable>() {
            @Override
            public void accept(final Throwable t) throws Exception {
                Log.e("", "");
            }
        }));
    }
    
    /**
     * After a 6 second delay on the main scheduler, the dialog is shown only if the view can still
     * receive updates. Tapping the claim button starts the commit activity through the router with
     * the serial and packet ids, reports the click and dismisses the dialog.
     */
    public void showRedPacket(final Context context, final String s, final MultiTypeRedPacketBean multiTypeRedPacketBean) {
        io.reactivex.Observable.timer(6000L, TimeUnit.MILLISECONDS).observeOn(MainScheduler.getScheduler()).subscribe(new ResultObserver() {
            @Override
            public void handleSuccess(final Object o) {
                this.onDelayFinished((Long)o);
            }
            
            public void onDelayFinished(final Long n) {
                if (CarModelIntroducePresenter.this.view.canReceive()) {
                    final RedPacketDialog redPacketDialog = new RedPacketDialog(context, s, multiTypeRedPacketBean);
                    redPacketDialog.setGotListener(() -> {
                        context.startActivity((Intent)Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core").setMethodValue("openCommitRedPacketActivity").addMethodParams("key_activity", context).addMethodParams("key_serialId", StringUtils.nullToEmpty(s)).addMethodParams("key_activeId", StringUtils.nullToEmpty(multiTypeRedPacketBean.getId())).addMethodParams("key_activeType", "1").addMethodParams("key_pId", "").execute());
                        new EventReporter.Builder().setType(Eventor.Type.CLICK).setCtitle("lingqu").setCrgn("hongbaotanchuang").setRefid(s).setPid("car_model").build().report();
                        redPacketDialog.dismiss();
                    });
                    redPacketDialog.show();
                    new EventReporter.Builder().setType(Eventor.Type.CONTENT).setCttitle("hongbaotanchuang").setRefid(s).setPid("car_model").build().report();
                    // Remember the day the red packet was shown
                    final String format = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis()));
                    BundleBuilder.getBundle(CarModelBundle.class).put("SP_SHOW_RED_PACKET_TIME", format);
                    BundleBuilder.getBundle(CarModelBundle.class).commit();
                }
            }
            
            @Override
            public void handleError(final Throwable t) {
            }
        });
    }
    
    /**
     * Compares the stored show date with today's date in the same year-month-day pattern. A
     * different stored date gives true, the same date gives false, and any exception while reading
     * or comparing gives false instead of the default true.
     */
    public boolean shouldShowRedPacketToday() {
        boolean string = true;
        try {
            final String format = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis()));
            string = BundleBuilder.getBundle(CarModelBundle.class).getString("SP_SHOW_RED_PACKET_TIME").equals(format);
        }
        catch (Exception ex) {
            return false;
        }
        return !string;
    }
    
    /**
     * Reads the value stored under the key suffixed with s and splits it on "&&". It is true only
     * when the second part parses to exactly 2. For example, "x&&2" gives true and "x&&1" gives
     * false. An empty value gives false, and a value with no second part or a non-number part
     * throws and also gives false.
     */
    public boolean hasRedPacketShownTwice(final String s) {
        try {
            final String string = BundleBuilder.getBundle(CarModelBundle.class).getString("SP_SHOW_RED_PACKET_HAS_MANY_TIME" + s);
            return !TextUtils.isEmpty((CharSequence)string) && Integer.parseInt(string.split("&&")[1]) == 2;
        }
        catch (Exception ex) {
            return false;
        }
    }
    
    public void noop(final String p0, final String p1) {
    }
}
