/*
 * Shows the detail screen for one car serial. It builds a head view, a top bar, a bottom bar and a
 * tab indicator bound to a view pager, then asks the presenter for head info, a VR schema, a forum
 * id, a minimum price and a clue popup. Each request carries a string tag, and its result comes
 * back through onRequestSuccess or onRequestFail, which branch on that tag and push the data into
 * the views. Head info that comes from disk is shown first and marked for refresh, and a later
 * remote result renders the page again. Fields such as serialId, masterId, currentTab and
 * transactionPrice link the callbacks, the tab handlers and the back-press exit dialog.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.CarModelIntroducePresenter;
import presenter2.MainSchedulerProvider;
import presenter2.ResultObserver;
import presenter2.SchedulerProvider;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.webkit.WebStorage;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.HistoryAdapter;
import com.ralvadex.carmodel.bean.BottomButtonTextBean;
import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean;
import com.ralvadex.carmodel.bean.CarModelTrackBeen;
import com.ralvadex.carmodel.bean.CarTag;
import com.ralvadex.carmodel.bean.MinPriceBean;
import com.ralvadex.carmodel.bean.VrDataBean;
import com.ralvadex.carmodel.bean.event.CarModelCityChangeEvent;
import com.ralvadex.carmodel.bean.event.CarModelLoginInEvent;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeRedPacketBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeHeadSerialInfoBean;
import com.ralvadex.carmodel.common.BaseCarModelAutoCollectActivity;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.utils.video.ListVideoPlayManager;
import com.ralvadex.carmodel.view.fragment.CarModelIntroduceBaseFragment;
import com.ralvadex.carmodel.view.fragment.CarModelPlatFormFragment;
import com.ralvadex.carmodel.widget.PkViewManager;
import com.ralvadex.carmodel.widget.SuperViewPager;
import com.ralvadex.carmodel.widget.customview.FrameLayoutContent;
import com.ralvadex.carmodel.widget.dialog.CarStyleExitDialog;
import com.ralvadex.carmodel.widget.introduce.CarModelIntroduceBottomContent;
import com.ralvadex.carmodel.widget.introduce.CarModelIntroduceHeadView;
import com.ralvadex.carmodel.widget.introduce.CarModelIntroduceTopContent;
import com.ralvadex.carmodel.widget.introduce.IntroduceTabFactory;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.commentsystem.util.PhotoPathUtil;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.DeviceUtils;
import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.google.gson.reflect.TypeToken;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.router.Router;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityRouter(path = "xuanche.zongshu", title = "车型详情页")
public class CarModelIntroduceActivity extends BaseCarModelAutoCollectActivity<CarModelIntroducePresenter> implements
        AppBarLayout.OnOffsetChangedListener,
        ViewPager.OnPageChangeListener, View.OnClickListener, Loading.OnReloadListener, OnTabSelectedListener {

    private static final String LOG_TAG = "CarModelIntroduceActivi";
    /**
     * Request tag for the minimum-price call; onRequestSuccess matches it exactly to bind the
     * price into the head view.
     */
    private static final String SERIAL_MIN_PRICE_TAG = "S_TAG_GET_SERIAL_MIN_PRICE";
    /**
     * Request tag for the clue popup call; a successful result with clue users starts the slide-in
     * sequence.
     */
    private static final String ASK_POUP_TAG = "S_TAG_GET_ASK_POUP";
    /**
     * Slide-in start offset, in milliseconds, for every clue user after the first: 5 * 1000 =
     * 5000.
     */
    private static final int ANIM_DELAY_LONG = 5 * 1000;
    /**
     * Start offset, in milliseconds, for the first clue slide and for each fade-out: 2 * 1000 =
     * 2000.
     */
    private static final int ANIM_DELAY_SHORT = 2 * 1000;
    /**
     * Length in milliseconds of both the slide-in and the fade-out animation.
     */
    private static final int ANIM_DURATION = 300;
    /**
     * Serial id used by every request, report and bottom-bar call. updateSerialInfo overwrites it
     * from the head response.
     */
    @IntentParam(name = "id")
    public String serialId = "";
    @IntentParam(name = "serialName")
    public String serialName = "";
    @IntentParam(name = "cityId")
    public String cityId = "";
    @IntentParam(name = "tab")
    public String tab;
    /**
     * Filled from either an Integer extra or a numeric String extra by the injector.
     */
    @IntentParam(name = "type")
    public int type;
    @IntentParam(name = "key_pfrom_rgn")
    public String pfromRgn;
    @IntentParam(name = "chooseTag")
    public String chooseTag = "CarModel_Summarize";
    /**
     * Created on first use by getPkViewManager; initViews calls that before any callback reads
     * this field directly.
     */
    public PkViewManager compareHelper;
    /**
     * Set from the VR photo result, whether it comes from disk or from remote.
     */
    public String vrSchema = "";
    @IntentParam(name = "localPriceRange")
    public String localPriceRange;              // 汽车报价区间
    @IntentParam(name = "carOwnerPrice")
    public String carOwnerPrice;              // 车主报价
    @IntentParam(name = "summaryModelTagsDynamic")
    public List<CarTag> summaryModelTags;             //标签
    @IntentParam(name = "dealerCount")
    public String dealerCount;
    @IntentParam(name = "subsidizedReferPrice")
    public String subsidizedReferPrice;           //补贴价格。
    @IntentParam(name = "tableBean")
    public CarModelIntroduceHeadBean.TableBean tableBean;
    private SuperViewPager viewPager;
    private BpTabIndicator tabIndicator;
    private CarModelIntroduceHeadView headView;
    private CarModelIntroduceTopContent topContent;
    private CarModelIntroduceBottomContent bottomContent;
    private LinearLayout loadingRoot;
    private RecyclerView historyRecycler;
    private HistoryAdapter historyAdapter;
    private Loading loading;
    /**
     * Called from onOffsetChanged only while currentTab is CarModel_Appraise; onDestroy clears it.
     */
    CarModelIntroduceActivity.OnRefreshListener2 refreshListener;
    private FrameLayout compareLayout;
    private ConstraintLayout publishLayout;
    private ImageView airBallIcon;
    LinearLayout animationLayout;
    private ImageView clueAvatar;
    private TextView clueText;
    private View postClickable;
    private View videoClickable;
    private AppBarLayout appBarLayout;
    /**
     * Set by onReducePriceChanged. When false, the CarModel_ReducePrice tab keeps the floating
     * ball inactive.
     */
    private boolean reducePriceEnabled = true;
    /**
     * True while the orientation is landscape; onKeyDown then sends the back key to the list video
     * player instead of the exit flow.
     */
    private boolean videoFullscreenFlag = false;
    private View overlayView;
    private TranslateAnimation slideAnimation;
    private Animation fadeOutAnimation;
    private Disposable animDisposable;
    private Dialog dialog;
    /**
     * Taken from the minimum-price result. A non-empty value makes handleBackPressed choose the
     * price-ask exit dialog over the dealer exit dialog.
     */
    private String transactionPrice;
    /**
     * Master id as a string. getBottomContent pushes it into the bottom bar on every call, so it
     * must be assigned before the setCarInfo calls that follow it.
     */
    private String masterId;
    private Disposable clueDisposable;
    /**
     * Subscription of the clue animation flow. The subscriber requests one index at start and one
     * after each fade-out. onStop, onDestroy and onTabSelected cancel it, which also runs the
     * doOnCancel step.
     */
    private Subscription animSubscription;
    /**
     * Makes the publish-area exposure event fire once for each period the layout stays visible; it
     * is reset as soon as the layout is hidden.
     */
    private boolean forumExposed;
    private FrameLayoutContent tabContent;
    private boolean pendingFlag;
    /**
     * Set when a tab other than CarModel_Summarize is selected; onNext checks it and ends the clue
     * sequence.
     */
    private boolean stopAnimation;
    private boolean resumed;
    /**
     * onTabSelected passes it as the animate flag while the tab content is not shown. The first
     * such selection passes false, and later ones pass true.
     */
    private boolean tabAnimated;
    private LinearLayout rankLayout;
    private View shadeView;
    private ImageView noDataImage;
    private TextView noDataText;
    /**
     * Tag of the visible tab. onTabChanged sets it, and the floating-ball click and
     * onOffsetChanged branch on it.
     */
    String currentTab = "CarModel_Summarize";

    @Override
    public CarModelIntroducePresenter createPresenter() {
        // Each call builds a new presenter bound to this activity.
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    /**
     * Delegates with an empty tab and an empty region, so chooseTag and key_pfrom_rgn are stored
     * as empty strings.
     */
    public static Intent createIntent(Context context, String id, String serialName) {
        return createIntentWithTab(context, id, serialName, "", "");
    }

    /**
     * Besides id and name, carries the price texts, tags, dealer count and subsidy price that the
     * S_DB_ONLY_ONE_SERIAL_DATA branch merges into locally read serial info.
     */
    public static Intent createIntentWithTags(final Context context, final String id, final String serialName,
                                              String localPriceRange, String carOwnerPrice, List<CarTag> summaryModelTags,
                                              String dealerCount, String subsidizedReferPrice) {
        Intent intent = new Intent(context, CarModelIntroduceActivity.class);
        intent.putExtra("id", StringUtils.nullToEmpty(id));
        intent.putExtra("serialName", StringUtils.nullToEmpty(serialName));
        intent.putExtra("localPriceRange", StringUtils.nullToEmpty(localPriceRange));
        intent.putExtra("carOwnerPrice", StringUtils.nullToEmpty(carOwnerPrice));
        // The Serializable cast throws ClassCastException if the list implementation is not
        // Serializable; a null list passes.
        intent.putExtra("summaryModelTagsDynamic", (Serializable) summaryModelTags);
        // Unlike the fields above, subsidizedReferPrice and dealerCount are stored without
        // nullToEmpty, so they may be null.
        intent.putExtra("subsidizedReferPrice", subsidizedReferPrice);
        intent.putExtra("dealerCount", dealerCount);
        intent.putExtra("chooseTag", StringUtils.nullToEmpty(""));
        intent.putExtra("key_pfrom_rgn", StringUtils.nullToEmpty(""));
        return intent;
    }

    /**
     * Same extras as createIntentWithTags plus tableBean. With a tableBean, the
     * S_DB_ONLY_ONE_SERIAL_DATA branch can render tabs without waiting for a remote head response.
     */
    public static Intent createIntentWithTable(final Context context, final String id, final String serialName,
                                               String localPriceRange, String carOwnerPrice, List<CarTag> summaryModelTags,
                                               String dealerCount, String subsidizedReferPrice,
                                               CarModelIntroduceHeadBean.TableBean tableBean) {
        Intent intent = new Intent(context, CarModelIntroduceActivity.class);
        intent.putExtra("id", StringUtils.nullToEmpty(id));
        intent.putExtra("serialName", StringUtils.nullToEmpty(serialName));
        intent.putExtra("localPriceRange", StringUtils.nullToEmpty(localPriceRange));
        intent.putExtra("carOwnerPrice", StringUtils.nullToEmpty(carOwnerPrice));
        intent.putExtra("summaryModelTagsDynamic", (Serializable) summaryModelTags);
        intent.putExtra("subsidizedReferPrice", subsidizedReferPrice);
        intent.putExtra("dealerCount", dealerCount);
        intent.putExtra("tableBean", tableBean);
        intent.putExtra("chooseTag", StringUtils.nullToEmpty(""));
        intent.putExtra("key_pfrom_rgn", StringUtils.nullToEmpty(""));
        return intent;
    }

    /**
     * 跳转到车型首页，并设置默认选中的Tab。
     *
     * @param context    Context
     * @param id         车型ID
     * @param serialName 车型名
     * @param tag        Tab
     * @return Intent
     */
    public static Intent createIntentWithTab(final Context context, final String id, final String serialName, final String tag, String pfromRgn) {
        // All four extras pass through nullToEmpty, so none of them is stored as null.
        Intent intent = new Intent(context, CarModelIntroduceActivity.class);
        intent.putExtra("id", StringUtils.nullToEmpty(id));
        intent.putExtra("serialName", StringUtils.nullToEmpty(serialName));
        intent.putExtra("chooseTag", StringUtils.nullToEmpty(tag));
        intent.putExtra("key_pfrom_rgn", StringUtils.nullToEmpty(pfromRgn));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_model_introduce);
        // This must run before loadData so that an empty cityId is replaced by the primary config
        // before loadHeadInfo sends it. initViews must also precede loadData because the result
        // callbacks use the views.
        checkParamsAndRegister();
        initViews();
        loadData();
        // Page parameters are cached with the serial id and the source region so that later
        // Eventor events on this page can carry them.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pid", serialId);
        params.put("dtype", "car_model");
        params.put("pfrom_rgn", pfromRgn);
        Eventor.cachePageParams(params);
    }

    @Override
    protected void onResume() {
        // Asks the presenter to flush what it holds pending, such as the codes passed by the
        // EventBus handlers. It also shows the head cards again, since onOffsetChanged hides them
        // on every scroll.
        super.onResume();
        if (presenter != null) {
            presenter.flushPending();
            setHeadEnabled(true);
        }
        resumed = true;
    }

    @Override
    protected void onStop() {
        // When the page stops, the rank list and its shade are hidden, and the clue sequence and
        // both of its animations are cancelled so that nothing keeps animating in the background.
        if (rankLayout != null) {
            rankLayout.setVisibility(View.GONE);
        }
        if (shadeView != null) {
            shadeView.setVisibility(View.GONE);
        }

        if (animSubscription != null && animationLayout != null) {
            animSubscription.cancel();
            animationLayout.setVisibility(View.INVISIBLE);
        }
        if (slideAnimation != null) {
            slideAnimation.cancel();
        }
        if (fadeOutAnimation != null) {
            fadeOutAnimation.cancel();
        }
        super.onStop();
        resumed = false;
    }

    /**
     * Detaches the offset listener, releases both bars, unregisters from EventBus and clears the
     * head view. It then dismisses the dialog field, hides the overlay, cancels the clue flow and
     * disposes the clue disposable.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(this);
        }
        getTopContent().release();
        getBottomContent().release();
        EventBus.getDefault().unregister(this);
        getHeadView().clear();
        refreshListener = null;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (overlayView != null) {
            overlayView.setVisibility(View.GONE);
        }
        if (animSubscription != null && animationLayout != null) {
            animSubscription.cancel();
            animationLayout.setVisibility(View.INVISIBLE);
        }
        if (clueDisposable != null && !clueDisposable.isDisposed()) {
            clueDisposable.dispose();
        }
    }

    /**
     * Lazily creates the compare view manager that other views use.
     */
    public PkViewManager getPkViewManager() {
        if (compareHelper == null) {
            compareHelper = new PkViewManager();
        }
        return compareHelper;
    }

    /**
     * Starts every initial request. The forum id is set on the presenter first, and the head view
     * learns the serial id before its data arrives. Each request tag is matched in
     * onRequestSuccess or onRequestFail. The head request uses S_TAG_INIT_DATA, which is the
     * branch that renders the tabs.
     */
    private void loadData() {
        presenter.setForumId(tab);
        getHeadView().setSerialId(serialId);
        // All HTML5 web storage held by the app's WebViews is cleared before the page loads.
        WebStorage.getInstance().deleteAllData();
        presenter.showAskPopup(ASK_POUP_TAG, serialId);
        presenter.loadHeadInfo("S_TAG_INIT_DATA", cityId, serialId,
                this, true);
        presenter.loadVrStorage("S_TAG_GET_VR_PHOTO", serialId);
        presenter.loadForumId("S_TAG_GET_FORUM_ID_BY_SERIAL_ID", serialId);
        presenter.loadSerialMinPrice(SERIAL_MIN_PRICE_TAG, serialId);
    }

    /**
     * Asks for the head info again under S_TAG_CITY_CHANGE_DATA. That branch updates the head, top
     * and bottom bars but leaves the tabs as they are.
     */
    private void reloadCityData() {
        // The top bar re-reads the chosen city; its collect state follows with the new head data.
        getTopContent().refresh();
        presenter.loadHeadInfo("S_TAG_CITY_CHANGE_DATA", cityId, serialId,
                this, false);
        getHeadView().setSerialId(serialId);
    }

    /**
     * Finds the views and wires them up. bindClickListeners needs airBallIcon, postClickable and
     * videoClickable, so it runs after they are found. The loading widget reports retries to
     * reload through this activity.
     */
    private void initViews() {
        initTopBar();
        compareLayout = (FrameLayout) findViewById(R.id.carmodel_home_brandtype_compare_layout);
        publishLayout = (ConstraintLayout) findViewById(R.id.carmodel_introduce_cl_publish_layout);
        airBallIcon = (ImageView) findViewById(R.id.carmodel_home_iv_air_ball);
        postClickable = findViewById(R.id.carmodel_clickable_tiezi);
        videoClickable = findViewById(R.id.carmodel_clickable_video);
        animationLayout = (LinearLayout) findViewById(R.id.carmodel_ll_animation);
        clueAvatar = (ImageView) findViewById(R.id.carmodel_iv_askpoup_avatr);
        clueText = (TextView) findViewById(R.id.carmodel_iv_askpoup_name);
        tabContent = (FrameLayoutContent) findViewById(R.id.carmodel_home_tab_layout_content);
        getPkViewManager().setPkView(compareLayout);
        bindClickListeners();
        loadingRoot = (LinearLayout) findViewById(R.id.carmodel_home_loading_root);
        View loadingBack = findViewById(R.id.carmodel_home_loading_back);
        loadingBack.setOnClickListener(this);
        loading = Loading.create(this, (ViewGroup) findViewById(R.id.carmodel_home_loading_content));
        loading.setOnReloadListener(this);

        appBarLayout = (AppBarLayout) findViewById(R.id.carmodel_home_appbar_layout);
        // Posted so that it runs after layout, when the CoordinatorLayout behavior exists. A drag
        // callback that always returns true lets the user drag the app bar in every state.
        appBarLayout.post(() -> {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
            if (behavior != null) {
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        });
        shadeView = findViewById(R.id.carmodel_home_introduce_shade_view);
        rankLayout = (LinearLayout) findViewById(R.id.carmodel_home_introduce_ll_rank);
        historyRecycler = (RecyclerView) findViewById(R.id.carmodel_home_introduce_history);
        noDataImage = (ImageView) findViewById(R.id.carmodel_home_iv_no_data);
        noDataText = (TextView) findViewById(R.id.carmodel_home_tv_no_data);
        // The history list scrolls horizontally.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        historyRecycler.setLayoutManager(layoutManager);
        historyAdapter = new HistoryAdapter(this);
        historyRecycler.setAdapter(historyAdapter);
        // Reports the click with a 1-based position, so the item at position 0 is reported as "1".
        // It then opens the detail page for the tapped serial and finishes this one, so only one
        // detail page stays in the stack.
        historyAdapter.setOnItemClickListener((acid, acname, position) -> {
            new EventReporter.Builder()
                    .setType(Eventor.Type.CLICK)
                    .setReftitle("car_model")
                    .setPfromId(acid)
                    .setCrgn("lishiliulan")
                    .setCpos("" + (position + 1))
                    .build()
                    .report();
            startActivity(createIntent(CarModelIntroduceActivity.this, "" + acid, acname));
            finish();
        });

        // The top-bar back icon goes through handleBackPressed, so the daily exit dialog applies
        // here as it does for the hardware back key.
        getTopContent().getBackIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackPressed();
            }
        });
    }

    private void initTopBar() {
        // Shows the name from the intent right away; updateSerialInfo replaces it once head data
        // arrives.
        getHeadView().updateCarInfo(serialName);
        getTopContent().refresh();
    }

    public CarModelIntroducePresenter newPresenter() {
        return new CarModelIntroducePresenter(this);
    }

    /**
     * Dispatches on the request tag. Some branches compare without regard to case and others
     * compare exactly. Whatever the tag, the method ends by re-adding the offset listener.
     */
    @Override
    public void onRequestSuccess(String tag, Object data) {

        if ("S_TAG_INIT_DATA".equalsIgnoreCase(tag)) {
            if (loading != null) {
                hideLoadingRoot();
                getTopContent().setVisibility(View.VISIBLE);
                loading.setStatus(Loading.Status.SUCCESS);
            }
            // A disk-cached head is shown first. setNeedsRefresh(true) makes onRequestFail ignore
            // a later failure of the remote request, so the cached page stays up instead of
            // switching to the error view.
            if (data instanceof CacheResult && ((CacheResult) data).getFrom() == ResultFrom.Disk) {
                HttpResult httpResult = (HttpResult) ((CacheResult) data).getData();
                if (httpResult != null && httpResult.data instanceof CarModelIntroduceHeadBean) {
                    presenter.setNeedsRefresh(true);
                    CarModelIntroduceHeadBean carModelIntroduceHeadBean = (CarModelIntroduceHeadBean) httpResult.data;

                    // Appending "" turns the numeric master id into a string; this must happen
                    // before getBottomContent pushes masterId into the bottom bar.
                    masterId = carModelIntroduceHeadBean.getSerialInfo().getMasterId() + "";

                    updateSerialInfo(carModelIntroduceHeadBean);
                    getHeadView().onResult(tag, carModelIntroduceHeadBean.setCache(true));
                    // getSaleStatus() must be a numeric string; Integer.valueOf throws otherwise.
                    // The top bar shows whether this serial is collected.
                    getTopContent().refreshCollectState(serialId);
                    getBottomContent().setCarInfo(serialId, carModelIntroduceHeadBean.getSerialInfo().getMasterId() + "", Integer.valueOf(
                            carModelIntroduceHeadBean.getSerialInfo().getSaleStatus()), carModelIntroduceHeadBean.getSerialInfo().getReferPrice());
                    getTopContent().onResult(tag, carModelIntroduceHeadBean.getSerialInfo());
                    if (appBarLayout != null) {
                        // Removing the listener before adding it keeps a repeated result from
                        // registering this activity twice.
                        appBarLayout.removeOnOffsetChangedListener(this);
                        appBarLayout.addOnOffsetChangedListener(this);
                    }
                    // From cache, tabs are rendered only when the cached head has a table, and the
                    // final argument is always true.
                    if (carModelIntroduceHeadBean.getTable() != null) {
                        presenter.renderTabs(tag, carModelIntroduceHeadBean.getTable(), getTabIndicator(),
                                getViewPager(), getSupportFragmentManager(), serialId, carModelIntroduceHeadBean.getSerialInfo(), true);
                        setHeadScrollFlags();
                    }
                }
            } else if (data instanceof CacheResult && ((CacheResult) data).getFrom() == ResultFrom.Remote) {
                HttpResult httpResult = (HttpResult) ((CacheResult) data).getData();
                if (httpResult != null && httpResult.data instanceof CarModelIntroduceHeadBean) {
                    CarModelIntroduceHeadBean carModelIntroduceHeadBean = (CarModelIntroduceHeadBean) httpResult.data;
                    masterId = carModelIntroduceHeadBean.getSerialInfo().getMasterId() + "";
                    updateSerialInfo(carModelIntroduceHeadBean);
                    getHeadView().onResult(tag, carModelIntroduceHeadBean.setCache(false));
                    presenter.renderTabs(tag, carModelIntroduceHeadBean.getTable(), getTabIndicator(),
                            getViewPager(), getSupportFragmentManager(), serialId, carModelIntroduceHeadBean.getSerialInfo(), presenter.hasOuterLink(carModelIntroduceHeadBean));
                    presenter.scheduleTip(carModelIntroduceHeadBean);
                    setHeadScrollFlags();
                    presenter.saveSerialFootprint(this, httpResult.data);
                    getTopContent().onResult(tag, carModelIntroduceHeadBean.getSerialInfo());
                    // The top bar shows whether this serial is collected.
                    getTopContent().refreshCollectState(serialId);
                    getBottomContent().setCarInfo(serialId, carModelIntroduceHeadBean.getSerialInfo().getMasterId() + "", Integer.valueOf
                            (carModelIntroduceHeadBean.getSerialInfo().getSaleStatus()), carModelIntroduceHeadBean.getSerialInfo().getReferPrice());
                    // The notify status is queried only when the sale status equals "1"; any other
                    // value skips the query.
                    if ("1".equalsIgnoreCase(carModelIntroduceHeadBean.getSerialInfo().getSaleStatus())) {
                        getBottomContent().queryNotifyStatus(serialId);
                    }
                    getBottomContent().setSerialName(carModelIntroduceHeadBean.getSerialInfo().getSerialName());
                    if (appBarLayout != null) {
                        appBarLayout.removeOnOffsetChangedListener(this);
                        appBarLayout.addOnOffsetChangedListener(this);
                    }
                } else if (loading != null) {
                    showLoadingRoot();
                    loading.setStatus(Loading.Status.EMPTY);
                }
            } else if (loading != null) {
                showLoadingRoot();
                loading.setStatus(Loading.Status.EMPTY);
            }
        } else if ("S_TAG_CITY_CHANGE_DATA".equalsIgnoreCase(tag)) {
            if (data instanceof CarModelIntroduceHeadBean) {
                CarModelIntroduceHeadBean carModelIntroduceHeadBean = (CarModelIntroduceHeadBean) data;
                if (carModelIntroduceHeadBean.getSerialInfo() != null) {
                    if (loading != null) {
                        hideLoadingRoot();
                        loading.setStatus(Loading.Status.SUCCESS);
                    }
                    getHeadView().onResult(tag, carModelIntroduceHeadBean);
                    getTopContent().onResult(tag, carModelIntroduceHeadBean.getSerialInfo());
                    getBottomContent().setCarInfo(serialId, carModelIntroduceHeadBean.getSerialInfo().getMasterId() + "", Integer.valueOf
                            (carModelIntroduceHeadBean.getSerialInfo().getSaleStatus()), carModelIntroduceHeadBean.getSerialInfo().getReferPrice());
                    if ("1".equalsIgnoreCase(carModelIntroduceHeadBean.getSerialInfo().getSaleStatus())) {
                        getBottomContent().queryNotifyStatus(serialId);
                    }
                    getBottomContent().setSerialName(carModelIntroduceHeadBean.getSerialInfo().getSerialName());
                }
            }

        } else if ("S_TAG_GET_VR_PHOTO".equals(tag)) {
            // Disk and remote results are handled alike: the schema of any VrDataBean replaces
            // vrSchema.
            if (data instanceof CacheResult && ((CacheResult) data).getFrom() == ResultFrom.Disk) {
                HttpResult httpResult = (HttpResult) ((CacheResult) data).getData();
                if (httpResult != null && httpResult.data instanceof VrDataBean) {
                    vrSchema = ((VrDataBean) httpResult.data).schema;
                }
            } else if (data instanceof CacheResult && ((CacheResult) data).getFrom() == ResultFrom.Remote) {
                HttpResult httpResult = (HttpResult) ((CacheResult) data).getData();
                if (httpResult != null && httpResult.data instanceof VrDataBean) {
                    vrSchema = ((VrDataBean) httpResult.data).schema;
                }
            }
        } else if ("S_TAG_GET_FORUM_ID_BY_SERIAL_ID".equals(tag)) {
            // A numeric id above zero, such as "123", sets the title to "123" and marks the data
            // ready. A non-numeric id, such as "abc", throws from Integer.valueOf and marks it not
            // ready. An empty id marks it not ready. "0" or a negative id changes neither the
            // title nor the ready flag.
            if (data instanceof String) {
                String forumId = (String) data;
                if (!com.ralvadex.libcommon.tools.StringUtils.isEmpty(forumId)) {
                    try {
                        int fid = Integer.valueOf(forumId);
                        if (fid > 0) {
                            presenter.setHeadTitle("" + fid);
                            presenter.setDataReady(true);
                        }
                    } catch (Exception e) {
                        presenter.setDataReady(false);
                    }

                } else {
                    presenter.setDataReady(false);
                }
            }
        } else if ("S_DB_ONLY_ONE_SERIAL_DATA".equalsIgnoreCase(tag)) {
            // Builds a head bean from serial info read locally plus the extras from the intent.
            // Exceptions while merging are swallowed, so fields set before the failure keep their
            // values.
            if (data instanceof SummarizeHeadSerialInfoBean) {
                if (loading != null) {
                    hideLoadingRoot();
                    loading.setStatus(Loading.Status.SUCCESS);
                }
                presenter.setNeedsRefresh(true);
                CarModelIntroduceHeadBean carModelIntroduceHeadBean = new CarModelIntroduceHeadBean();
                SummarizeHeadSerialInfoBean serialInfoBean = (SummarizeHeadSerialInfoBean) data;
                try {
                    serialInfoBean.setLocalPriceRange(localPriceRange);
                    serialInfoBean.setCarOwnerPrice(carOwnerPrice);
                    // Serializing the tag list to JSON and reading it back as
                    // com.ralvadex.cardao.bean.CarTag converts between the two CarTag types, field
                    // by field.
                    serialInfoBean.setModelTags((List) GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(summaryModelTags),
                            new TypeToken<List<com.ralvadex.cardao.bean.CarTag>>(){}.getType()));
                    serialInfoBean.setSubsidizedReferPrice(subsidizedReferPrice);
                    serialInfoBean.setDealerCount(dealerCount);
                } catch (Exception e) {
                }
                carModelIntroduceHeadBean.setSerialInfo(serialInfoBean);
                getHeadView().onResult(tag, carModelIntroduceHeadBean);
                masterId = serialInfoBean.getMasterId() + "";
                getBottomContent().setCarInfo(serialId, serialInfoBean.getMasterId() + "", Integer
                        .valueOf(serialInfoBean.getSaleStatus()), serialInfoBean.getReferPrice());
                getTopContent().bindSerialInfo(serialInfoBean);
                // Tabs are rendered here only when the intent supplied a tableBean through
                // createIntentWithTable.
                if (tableBean != null) {
                    presenter.renderTabs(tag, tableBean, getTabIndicator(),
                            getViewPager(), getSupportFragmentManager(), serialId, serialInfoBean, true);
                    setHeadScrollFlags();
                }

            }
        } else if (com.ralvadex.libcommon.tools.StringUtils.isEqual(ASK_POUP_TAG, tag)) {
            // The animation starts only when the popup result has at least one clue user.
            if (data instanceof BottomButtonTextBean && !CollectionUtils.isEmpty(((BottomButtonTextBean) data).clueUserList)) {
                try {
                    BottomButtonTextBean buttonTextBean = (BottomButtonTextBean) data;
                    startClueAnimation(buttonTextBean.clueUserList);
                } catch (Exception e) {
                }
            }
        } else if (com.ralvadex.libcommon.tools.StringUtils.isEqual(SERIAL_MIN_PRICE_TAG, tag)) {
            if (data instanceof MinPriceBean) {
                MinPriceBean priceBean = (MinPriceBean) data;
                // Stamps the current serial id on the price bean before the head binds it. Its
                // referTotalPrice becomes transactionPrice for the exit dialog.
                priceBean.serialId = serialId;
                transactionPrice = priceBean.referTotalPrice;
                getHeadView().bindPrice(SERIAL_MIN_PRICE_TAG, priceBean);
            }
        }
        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(this);
            appBarLayout.addOnOffsetChangedListener(this);
        }
    }

    /**
     * Replaces serialId and serialName with the values from the response. A response without
     * serialInfo leaves both unchanged.
     */
    private void updateSerialInfo(CarModelIntroduceHeadBean carModelIntroduceHeadBean) {
        if (carModelIntroduceHeadBean.getSerialInfo() == null) {
            return;
        }
        serialId = String.valueOf(carModelIntroduceHeadBean.getSerialInfo().getSerialId());
        serialName = carModelIntroduceHeadBean.getSerialInfo().getSerialName();
    }

    /**
     * Returns true as soon as a coupon has type 1 and false for an empty list. A null list throws
     * NullPointerException.
     */
    private boolean hasDiscountCoupon(List<MultiTypeRedPacketBean.CouponListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (1 == list.get(i).getCouponType()) {
                return true;
            }
        }
        return false;
    }

    private void startClueAnimation(final List<BottomButtonTextBean.ClueUserListBean> userListBeans) {

        //依次展示线索用户，最多5次，首次延时2s，之后每次延时5s
        final int animCount = userListBeans.size();
        // Slides the layout up from one parent height below its position to its own position.
        slideAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        //设置动画时间
        slideAnimation.setDuration(ANIM_DURATION);
        //设置动画结束后是否停留在结束的位置(true，表示停留在结束时的位置，false，表示返回到起始的位置)
        slideAnimation.setFillAfter(true);
        //设置动画的初始延时时间
        slideAnimation.setStartOffset(ANIM_DELAY_SHORT);
        //设置重复次数
        slideAnimation.setRepeatCount(0);
        Subscriber<Integer> subscriber = new Subscriber<Integer>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Requests exactly one index. Each further index is requested only after the
                // previous user's fade-out ends, so every slide and fade finishes before the next
                // user is shown.
                s.request(1);
                animSubscription = s;
                Log.e("animationError", "onSubscribe");
            }

            @Override
            public void onNext(Integer integer) {
                Log.e("animationError", "onNext");
                try {
                    slideAnimation.cancel();
                    Log.e("animationError", "mShouldStopAnimation=" + stopAnimation);

                    // An index past the list, or a switch away from the summary tab, cancels the
                    // subscription, which runs doOnCancel and clears the running animation.
                    if (integer >= animCount || stopAnimation) {
                        if(animSubscription != null)
                        {
                            animSubscription.cancel();
                        }
                        return;
                    }
                    // Here integer is already below animCount, so i equals integer.
                    final int i = integer % animCount;
                    // The first user slides in after 2000 ms and later users after 5000 ms. Each
                    // slide lasts 300 ms, then the fade-out waits 2000 ms and runs 300 ms.
                    if (integer == 0) {
                        slideAnimation.setStartOffset(ANIM_DELAY_SHORT);
                    } else {
                        slideAnimation.setStartOffset(ANIM_DELAY_LONG);
                    }

                    BottomButtonTextBean.ClueUserListBean bean = userListBeans.get(i);
                    // A null entry returns without requesting another index, so the sequence halts
                    // at that entry.
                    if (bean == null) {
                        return;
                    }
                    clueText.setText(bean.clueText);
                    ImageLoaderFacade.load(PhotoPathUtil.replaceAvatarPath(bean.avatarpath, "_30"))
                            .setCacheable(true)
                            .into(clueAvatar);
                    animationLayout.setVisibility(View.VISIBLE);
                    slideAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            Log.e("animationError", "onAnimationStart");
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The fade-out is built and started only when the slide-in ends.
                            try {
                                // 当前动画结束后开始执行淡出动画 在动画结束后发送下一次执行动画
                                fadeOutAnimation = AnimationUtils.loadAnimation(CarModelIntroduceActivity.this, android.R.anim.fade_out);
                                fadeOutAnimation.setDuration(ANIM_DURATION);
                                fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        try {
                                            // The layout is hidden after the fade, and only then
                                            // is the next index requested.
                                            animationLayout.setVisibility(View.INVISIBLE);
                                            if(animSubscription != null)
                                            {
                                                animSubscription.request(1);
                                            }
                                        } catch (Exception e) {
                                            Log.e("animationError", e.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                                fadeOutAnimation.setStartOffset(ANIM_DELAY_SHORT);
                                animationLayout.startAnimation(fadeOutAnimation);
                            } catch (Exception e) {
                                Log.e("animationError", e.getMessage());
                            }


                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    animationLayout.startAnimation(slideAnimation);
                } catch (Exception e) {
                    Log.e("animationError", e.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                Log.e("animationError", t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        // The loop emits an index only while the downstream has an outstanding request and checks
        // again whenever none is pending. It runs on the io scheduler, and onNext is delivered on
        // the main thread.
        Flowable.<Integer>create(emitter -> {
            int index = 0;
            // 仅在下游有请求时才发射下一项
            while (index < 5) {
                if(emitter.requested() == 0)
                {
                    continue;
                }
                emitter.onNext(index);
                index++;
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(SchedulerProvider.io())
                .doOnCancel(() -> {
                    try{
                        if(animationLayout != null)
                        {
                            if(animationLayout.getAnimation()!= null)
                            {
                                animationLayout.getAnimation().cancel();
                            }
                        }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                })
                .observeOn(MainSchedulerProvider.mainThread())
                .doOnError(e -> slideAnimation.cancel())
                .subscribe(subscriber);

    }

    /**
     * Failures of the head requests show the error view only when no cached head is on screen.
     * setActiveTab records which request failed so that reload can repeat the right one.
     */
    @Override
    public void onRequestFail(String tag, Throwable t) {

        if ("S_TAG_INIT_DATA".equalsIgnoreCase(tag)) {
            if (!presenter.isNeedsRefresh()) {
                presenter.setActiveTab(tag);
                if (loading != null) {
                    showLoadingRoot();
                    loading.setStatus(Loading.Status.ERROR);
                }
            }
        } else if ("S_TAG_CITY_CHANGE_DATA".equalsIgnoreCase(tag)) {
            if (!presenter.isNeedsRefresh()) {
                if (loading != null) {
                    showLoadingRoot();
                    loading.setStatus(Loading.Status.ERROR);
                }
                presenter.setActiveTab(tag);
            }
        } else if ("S_TAG_GET_ASK_POUP".equals(tag)) {
            Log.e("animationError", "failS_TAG_GET_ASK_POUP");
        } else if ("S_TAG_GET_FORUM_ID_BY_SERIAL_ID".equals(tag)) {
            // Clearing the title and the ready flag makes onTabChanged unbind the publish view for
            // the CarModel_Forum tab.
            presenter.setHeadTitle("");
            presenter.setDataReady(false);
        }
    }

    private void checkParamsAndRegister() {
        // An empty serial id only shows a toast and returns. In that case the city is not filled
        // in and the activity does not register with EventBus, although onCreate still goes on to
        // load data.
        if (com.ralvadex.libcommon.tools.StringUtils.isEmpty(serialId)) {
            ToastUtils.show("无车型Id");
            return;
        }
        if (com.ralvadex.libcommon.tools.StringUtils.isEmpty(getCityId())) {
            // An empty city id falls back to the primary config value from AppInfoUtils.
            setCityId(AppInfoUtils.getPrimaryConfig());
        }
        EventBus.getDefault().register(this);
    }

    /**
     * The EMPTY status always reloads everything. The ERROR status repeats whichever head request
     * onRequestFail recorded, either a full reload or only the city reload; any other recorded tag
     * does nothing.
     */
    @Override
    public void reload(Loading.Status status) {
        if (status == Loading.Status.EMPTY) {
            hideLoadingRoot();
            loadData();
        } else if (status == Loading.Status.ERROR) {
            if ("S_TAG_INIT_DATA".equalsIgnoreCase(presenter.getActiveTab())) {
                hideLoadingRoot();
                loadData();
            } else if ("S_TAG_CITY_CHANGE_DATA".equalsIgnoreCase(presenter.getActiveTab())) {
                hideLoadingRoot();
                reloadCityData();
            }
        }
    }

    /**
     * Looks up the head view once and caches it.
     */
    private CarModelIntroduceHeadView getHeadView() {
        if (headView == null) {
            headView = (CarModelIntroduceHeadView) findViewById(R.id.carmodel_home_head_content);
        }
        return headView;
    }

    /**
     * Gives the head the SCROLL flag so it scrolls off with the pager content. It runs after tabs
     * are rendered and does nothing when the layout params are not AppBarLayout params.
     */
    private void setHeadScrollFlags() {
        CarModelIntroduceHeadView headView = getHeadView();
        if (headView != null) {
            ViewGroup.LayoutParams params = headView.getLayoutParams();
            if (params != null && (params instanceof AppBarLayout.LayoutParams)) {
                ((AppBarLayout.LayoutParams) params).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
            }
        }
    }

    /**
     * The pager is looked up once; on that first lookup this activity is registered as its page
     * listener and the offscreen limit is applied.
     */
    private SuperViewPager getViewPager() {
        if (viewPager == null) {
            viewPager = (SuperViewPager) findViewById(R.id.carmodel_home_viewpager);
            viewPager.addOnPageChangeListener(this);
            viewPager.setOffscreenPageLimit(IntroduceTabFactory.defaultLimit);
        }
        return viewPager;
    }

    /**
     * The indicator is bound to the pager on first use. Tab taps reach onTabSelected, which moves
     * the pager, and page changes reach onPageSelected, which moves the indicator.
     */
    public BpTabIndicator getTabIndicator() {
        if (tabIndicator == null) {
            tabIndicator = (BpTabIndicator) findViewById(R.id.carmodel_home_tab_layout);
            tabIndicator.setColors(Color.parseColor("#ffff4b3b"));
            tabIndicator.setViewPager(getViewPager());
            tabIndicator.setOnTabSelectedListener(this);
        }
        return tabIndicator;
    }

    public CarModelIntroduceTopContent getTopContent() {
        if (topContent == null) {
            topContent = (CarModelIntroduceTopContent) findViewById(R.id.carmodel_home_top_bar);
        }
        return topContent;
    }

    /**
     * serialId is passed only when the bar is first looked up, while masterId is pushed on every
     * call, so callers always hand over the latest master id.
     */
    public CarModelIntroduceBottomContent getBottomContent() {
        if (bottomContent == null) {
            bottomContent = (CarModelIntroduceBottomContent) findViewById(R.id.carmodel_home_bottom_bar);
            bottomContent.setSerialId(serialId);
        }
        bottomContent.setMasterId(masterId);
        return bottomContent;
    }

    @Override
    public void onTabSelected(int position) {
        // Positions at or beyond the adapter count, or a missing adapter, are ignored.
        if (getViewPager().getAdapter() != null && getViewPager().getAdapter().getCount() > position) {
            getViewPager().setCurrentItem(position);
            // While the tab content is shown, selection always animates. Otherwise the first
            // selection passes false and later ones pass true.
            if (tabContent.isContentShown()) {
                presenter.selectTab(position, true);
            } else {
                presenter.selectTab(position, tabAnimated);
                tabAnimated = true;
            }
            // Leaving the summary tab cancels the clue flow, sets stopAnimation and hides the clue
            // layout.
            if (!"CarModel_Summarize".equals(presenter.getCurrentTab())) {
                if (animSubscription != null) {
                    animSubscription.cancel();
                }
                stopAnimation = true;
                animationLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps the indicator in step when the user swipes the pager.
     */
    @Override
    public void onPageSelected(int position) {
        getTabIndicator().setSelection(position);
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Passes code 1004 to queueOrDispatch and reloads the minimum price for the current serial;
     * the presenter is asked to flush pending work in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarModelCityChangeEvent event) {
        if (presenter != null) {
            presenter.queueOrDispatch(1004);
            presenter.loadSerialMinPrice(SERIAL_MIN_PRICE_TAG, serialId);
        }
    }

    /**
     * Passes code 1001 to queueOrDispatch on the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarModelLoginInEvent event) {
        if (presenter != null) {
            presenter.queueOrDispatch(1001);
        }
    }

    public void selectTabByName(String tab) {
        if (presenter != null) {
            presenter.selectTabByName(tab);
        }
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public int getHeadHeight() {
        return getHeadView().getHeight();
    }

    /**
     * Resets the city to the primary config value before asking for head data again.
     */
    public void refreshCity() {
        cityId = AppInfoUtils.getPrimaryConfig();
        reloadCityData();
    }

    /**
     * Asks the bottom bar and the top bar to re-check their state for the current serial id.
     */
    public void updateSerialIds() {
        getBottomContent().queryNotifyStatusIfIdle(serialId);
        getTopContent().refreshCollectState(serialId);
    }

    public interface OnRefreshListener2 {
        void onRefresh();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (refreshListener != null && "CarModel_Appraise".equalsIgnoreCase(currentTab)) {
            refreshListener.onRefresh();
        }
        if (presenter != null) {
            presenter.onScrolled(verticalOffset);
        }

        compareHelper.onScrolled(verticalOffset);
        setHeadEnabled(false);

        if (presenter.evaluationFragment != null) {
            BPBaseFragment fragment = presenter.evaluationFragment.getEvaluationFragment();
            if (null != fragment) {
                Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                        .setMethodValue("onAppBarScroll")
                        .addMethodParams("fragment", fragment)
                        .execute();
            }
        }
        // While the publish layout stays visible, only the first callback sends the exposure
        // event. Once the layout is hidden the flag resets, so the next time it appears the event
        // is sent again.
        if (publishLayout.getVisibility() == View.VISIBLE) {
            if (!forumExposed) {
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("cttitle", "duanshipintiefabu");
                    map.put("refid", serialId);
                    map.put("reftype", "car_model");
                    Eventor.sendEvent(Eventor.Type.CONTENT, map);
                } catch (Exception e) {
                    LogUtils.e(LOG_TAG, "===埋点失败===" + e);
                }
                forumExposed = true;
            }
        } else {
            forumExposed = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button on the loading screen is handled; it runs the same exit flow as the
        // back key.
        if (R.id.carmodel_home_loading_back == v.getId()) {
            handleBackPressed();
        }
    }

    private void showLoadingRoot() {
        if (loadingRoot != null) {
            loadingRoot.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoadingRoot() {
        if (loadingRoot != null) {
            loadingRoot.setVisibility(View.GONE);
        }
    }

    public void setHistoryList(ArrayList<CarModelTrackBeen> list) {
        // A list of fewer than three entries counts as empty. For example, two entries show the
        // no-data image and text, hide the list and leave the adapter untouched.
        if (CollectionUtils.isEmpty(list) || list.size() < 3) {
            noDataImage.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            historyRecycler.setVisibility(View.GONE);
            return;
        }
        historyAdapter.setData(list);
        historyAdapter.notifyDataSetChanged();
        noDataImage.setVisibility(View.GONE);
        noDataText.setVisibility(View.GONE);
        historyRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * The view is looked up again on every call.
     */
    public ImageView getCompareImage() {
        return (ImageView) findViewById(R.id.carmodel_home_brandtype_compare_img);
    }

    public ImageView getPinxuanIcon() {
        return (ImageView) findViewById(R.id.carmodel_home_pinxuan_icon);
    }

    private void hideCompareImage() {
        if (null != getCompareImage()) {
            getCompareImage().setVisibility(View.INVISIBLE);
        }
    }

    public RelativeLayout getContainerLayout() {
        return (RelativeLayout) findViewById(R.id.carmodel_introduce_container);
    }

    /**
     * Records the tab, then applies two separate checks. The first picks the compare view: the
     * publish layout for the CarModel_Forum tab once forum data is ready, and the compare layout
     * for other tabs. The second sets the compare helper's active state, the ball icon and the
     * pinxuan icon for each tag.
     */
    public void onTabChanged(String tag, boolean show, int icon) {
        currentTab = tag;
        if ("CarModel_Forum".equals(tag)) {
            if (presenter.isDataReady()) {
                getPkViewManager().setPkView(publishLayout);
                compareHelper.setActive(show);
            } else {
                compareHelper.setPkView(null);
                compareHelper.setActive(false);
            }
            getPinxuanIcon().setVisibility(View.INVISIBLE);
            airBallIcon.setVisibility(View.GONE);
        } else {
            compareHelper.setActive(false);
            getPkViewManager().setPkView(compareLayout);
            airBallIcon.setVisibility(View.VISIBLE);
        }

        // The ReducePrice tab honors reducePriceEnabled. The ball icon changes only when show is
        // true, and for the other tags it also changes only when show is true.
        if ("CarModel_ReducePrice".equals(tag)) {
            if (reducePriceEnabled) {
                compareHelper.setActive(show);
                if (show) {
                    airBallIcon.setImageResource(icon);
                }
            } else {
                compareHelper.setActive(false);
            }
            getPinxuanIcon().setVisibility(View.INVISIBLE);
        } else if ("CarModel_Appraise".equalsIgnoreCase(tag)) {
            compareHelper.setActive(show);
            if (show) {
                airBallIcon.setImageResource(icon);
            }
            getPinxuanIcon().setVisibility(View.VISIBLE);
        } else if ("CarModel_Question".equalsIgnoreCase(tag)) {
            compareHelper.setActive(show);
            if (show) {
                airBallIcon.setImageResource(icon);
            }
            getPinxuanIcon().setVisibility(View.VISIBLE);
        } else {
            compareHelper.setActive(show);
            if (show) {
                airBallIcon.setImageResource(icon);
            }
            getPinxuanIcon().setVisibility(View.INVISIBLE);
        }
        // The compare image stays only on the summary tab.
        if (!"CarModel_Summarize".equals(tag)) {
            hideCompareImage();
        }
    }

    /**
     * Every activity result is forwarded to each tab's fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null && !CollectionUtils.isEmpty(presenter.getTabs())) {
            for (int i = 0; i < presenter.getTabs().size(); i++) {
                presenter.getTabs().get(i).getFragment().onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void bindClickListeners() {
        // The floating ball acts on currentTab. Summary opens the compare screen with request code
        // 1011 and ReducePrice opens the car selector with code 100. Appraise, Question and Forum
        // require login; when logged out they show the login dialog and act only if the user is
        // logged in when it succeeds.
        airBallIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("CarModel_Summarize".equals(currentTab)) {
                    startActivityForResult(CarCompareActivity.newIntent(CarModelIntroduceActivity.this, 0, serialId), 1011);
                    EventReporter.trackRefClick("pkqiu", StringUtils.nullToEmpty(serialId));
                } else if ("CarModel_Appraise".equals(currentTab)) {//点击车主新增追评
                    EventReporter.trackRegionRefOnlyClick("xinzengzhuiping", "", serialId);
                    if (ModuleRouter.isLoggedIn()) {
                        if (presenter.evaluationFragment != null) {
                            BPBaseFragment fragment = presenter.evaluationFragment.getEvaluationFragment();
                            if (null != fragment) {
                                ModuleRouter.onPublishEvaluation(fragment);
                            }
                        }
                    } else {
                        Observable<Intent> maybe = ModuleRouter.showGoLoginDialogForResult(CarModelIntroduceActivity.this);
                        if (maybe != null) {
                            maybe.subscribe(new ResultObserver<Intent>() {
                                @Override
                                public void handleSuccess(Intent intent) {
                                    onLoginResult(intent);
                                }

                                public void onLoginResult(Intent intent) {
                                    if (ModuleRouter.isLoggedIn()) {
                                        if (presenter.evaluationFragment != null) {
                                            BPBaseFragment fragment = presenter.evaluationFragment.getEvaluationFragment();
                                            if (null != fragment) {
                                                ModuleRouter.onPublishEvaluation(fragment);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void handleError(Throwable e) {

                                }
                            });
                        }
                    }
                } else if ("CarModel_ReducePrice".equals(currentTab)) {
                    EventReporter.trackRefClick("chekuanfuqiu", serialId);
                    Intent intent = CarSelectorDetailActivity.createIntent(CarModelIntroduceActivity.this, serialId,
                            serialName, null, "", "SELECTED_CAR_REDUCE", 1, 1);
                    startActivityForResult(intent, 100);
                } else if ("CarModel_Question".equals(currentTab)) {
                    new EventReporter.Builder()
                            .setType(Eventor.Type.CLICK)
                            .setCrgn("chexingwenda")
                            .setRefid(serialId)
                            .setReftitle("anser")
                            .build()
                            .report();
                    if (ModuleRouter.isLoggedIn()) {
                        ModuleRouter.openSaveQuestionActivity(CarModelIntroduceActivity.this, serialId, serialName);
                    } else {
                        Observable<Intent> maybe = ModuleRouter.showGoLoginDialogForResult(CarModelIntroduceActivity.this);
                        if (maybe != null) {
                            maybe.subscribe(new ResultObserver<Intent>() {
                                @Override
                                public void handleSuccess(Intent intent) {
                                    onLoginResult(intent);
                                }

                                public void onLoginResult(Intent intent) {
                                    if (ModuleRouter.isLoggedIn()) {
                                        ModuleRouter.openSaveQuestionActivity(CarModelIntroduceActivity.this, serialId, serialName);
                                    }
                                }

                                @Override
                                public void handleError(Throwable e) {

                                }
                            });
                        }
                    }
                } else if ("CarModel_Forum".equalsIgnoreCase(currentTab)) {
                    if (ModuleRouter.isLoggedIn() && null != presenter) {
                        ModuleRouter.openPublicTopicWithForumId(presenter.getForumId(), CarModelIntroduceActivity.this);
                    } else {
                        Observable<Intent> maybe = ModuleRouter.showGoLoginDialogForResult(CarModelIntroduceActivity.this);
                        if (maybe != null) {
                            maybe.subscribe(new ResultObserver<Intent>() {
                                @Override
                                public void handleSuccess(Intent intent) {
                                    onLoginResult(intent);
                                }

                                public void onLoginResult(Intent intent) {
                                    if (ModuleRouter.isLoggedIn()) {
                                        ModuleRouter.openPublicTopicWithForumId(presenter.getForumId(), CarModelIntroduceActivity.this);
                                    }
                                }

                                @Override
                                public void handleError(Throwable e) {

                                }
                            });
                        }
                    }
                }
            }
        });

        // Opens topic publishing for the presenter's forum id, or asks for login first.
        postClickable.setOnClickListener(v -> {
            EventReporter.trackTitleRegionClick("luntanfatie", "luntan");
            if (ModuleRouter.isLoggedIn() && null != presenter) {
                ModuleRouter.openPublicTopicWithForumId(presenter.getForumId(), CarModelIntroduceActivity.this);
            } else {
                Observable<Intent> maybe = ModuleRouter.showGoLoginDialogForResult(CarModelIntroduceActivity.this);
                if (maybe != null) {
                    maybe.subscribe(new ResultObserver<Intent>() {
                        @Override
                        public void handleSuccess(Intent intent) {
                            onLoginResult(intent);
                        }

                        public void onLoginResult(Intent intent) {
                            if (ModuleRouter.isLoggedIn()) {
                                ModuleRouter.openPublicTopicWithForumId(presenter.getForumId(), CarModelIntroduceActivity.this);
                            }
                        }

                        @Override
                        public void handleError(Throwable e) {

                        }
                    });
                }
            }
        });
        videoClickable.setOnClickListener(v -> {
            EventReporter.trackTitleClick("duanshipintiefabu");
            final BPBaseFragment fragment;
            try {
                // Looks up the forum tab's fragment. An exception from the lookup only prints and
                // returns. A tab that is not a CarModelPlatFormFragment passes a null fragment to
                // the router.
                CarModelIntroduceBaseFragment introduceTabFragment = presenter.getTabs().get(presenter.indexOfTab("CarModel_Forum")).getFragment();
                if (introduceTabFragment instanceof CarModelPlatFormFragment) {
                    fragment = ((CarModelPlatFormFragment) introduceTabFragment).getContentFragment();
                } else {
                    fragment = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (ModuleRouter.isLoggedIn() && null != presenter) {
                ModuleRouter.onVideoGuideSummarySelected(fragment);
            } else {
                Observable<Intent> maybe = ModuleRouter.showGoLoginDialogForResult(CarModelIntroduceActivity.this);
                if (maybe != null) {
                    maybe.subscribe(new ResultObserver<Intent>() {
                        @Override
                        public void handleSuccess(Intent intent) {
                            onLoginResult(intent);
                        }

                        public void onLoginResult(Intent intent) {
                            if (ModuleRouter.isLoggedIn()) {
                                ModuleRouter.onVideoGuideSummarySelected(fragment);
                            }
                        }

                        @Override
                        public void handleError(Throwable e) {

                        }
                    });
                }
            }
        });
    }

    public void resetPkView() {
        // Hides the compare view through the compare helper.
        compareHelper.hide();
    }

    public void setOnRefreshListener(CarModelIntroduceActivity.OnRefreshListener2 listener) {
        refreshListener = listener;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing window focus while the NewsDetail tab is current notifies the router with that
        // tab's fragment.
        String currentTabTag = presenter.getCurrentTab();
        if ("CarModel_NewsDetail".equalsIgnoreCase(currentTabTag)
                && !hasFocus) {
            ModuleRouter.onNewsTabSelected(presenter.getTabs().get(presenter.indexOfTab(currentTabTag)).getFragment());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, the back key goes to the list video player; otherwise it starts the exit
        // flow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (videoFullscreenFlag) {
                ListVideoPlayManager.getInstance().dispatchKeyDown(keyCode, event);
            } else {
                handleBackPressed();
            }
        }
        return false;
    }

    // 每天首次返回时，按条件弹出询价挽留弹窗，否则直接关闭页面
    private void handleBackPressed() {
        // The timestamp key is specific to the device id. If the last dialog was not shown today,
        // a known transaction price picks the price-ask dialog, otherwise a dealer count picks the
        // exit dialog, otherwise the page closes. For example, with transactionPrice "12.5" the
        // first back of the day shows the dialog and stores the current time, and a second back on
        // the same day finishes at once.
        if (!DateUtils.isToday(BundleBuilder.getInstance().getLong("ASK_PRICE_SHOW_CONDITIONS_INTRODUCE_ACTIVITY" + DeviceUtils.getDeviceId(this), 0L))) {
            if (!com.ralvadex.libcommon.tools.StringUtils.isEmpty(transactionPrice)) {
                showPriceAskExitDialog();
                BundleBuilder.getInstance().putLong("ASK_PRICE_SHOW_CONDITIONS_INTRODUCE_ACTIVITY" + DeviceUtils.getDeviceId(this), System.currentTimeMillis());
            } else if (!com.ralvadex.libcommon.tools.StringUtils.isEmpty(dealerCount)) {
                showExitDialog();
                BundleBuilder.getInstance().putLong("ASK_PRICE_SHOW_CONDITIONS_INTRODUCE_ACTIVITY" + DeviceUtils.getDeviceId(this), System.currentTimeMillis());
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    private void showPriceAskExitDialog() {
        // Builds the dialog through the router clue service. Only a non-null dialog is shown, and
        // dismissing it finishes the activity.
        Dialog dialog = (Dialog) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("openPriceAskTransactionExitDialog")
                .addMethodParams("key_activity", this)
                .addMethodParams("key_serialId", StringUtils.nullToEmpty(serialId))
                .addMethodParams("key_serialName", StringUtils.nullToEmpty(serialName))
                .addMethodParams("key_carId", StringUtils.nullToEmpty(""))
                .addMethodParams("key_transactionPrice", StringUtils.nullToEmpty(transactionPrice))
                .addMethodParams("key_source", 200)
                .execute();
        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            ResourceUtils.showDialog(dialog);
        }
    }

    private void showExitDialog() {
        // The dialog is set up with the serial id, the dealer count and source 200, and dismissing
        // it finishes the activity.
        CarStyleExitDialog dialog = new CarStyleExitDialog(this);
        dialog.init(serialId, "", dealerCount, 200);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });

        ResourceUtils.showDialog(dialog);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // ORIENTATION_LANDSCAPE is treated as video fullscreen; any other orientation clears the
        // flag.
        videoFullscreenFlag = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void onReducePriceChanged(String id, boolean enabled, int icon) {
        // The flag is stored every time, but the tab is updated only while CarModel_ReducePrice is
        // current.
        reducePriceEnabled = enabled;
        if ("CarModel_ReducePrice".equals(presenter.getCurrentTab())) {
            onTabChanged(id, enabled, icon);
        }
    }

    /**
     * Drops every coupon of type 1 and keeps the others in order. For example, types [1, 2, 1, 3]
     * become [2, 3]. A null or empty list is left unchanged.
     */
    private void updateSerialInfoFromTags(MultiTypeRedPacketBean carModelIntroduceHeadBean) {
        List<MultiTypeRedPacketBean.CouponListBean> couponListBeans = carModelIntroduceHeadBean.getCouponList();
        if (couponListBeans == null || couponListBeans.isEmpty()) {
            return;
        }
        List<MultiTypeRedPacketBean.CouponListBean> couponListBeanList = new ArrayList<MultiTypeRedPacketBean.CouponListBean>();
        for (int i = 0; i < couponListBeans.size(); i++) {
            MultiTypeRedPacketBean.CouponListBean couponListBean = couponListBeans.get(i);
            if (1 == couponListBean.getCouponType()) {
                continue;
            }
            couponListBeanList.add(couponListBean);
        }
        carModelIntroduceHeadBean.setCouponList(couponListBeanList);
    }

    /**
     * Shows or hides the head cards. onResume passes true and every app-bar offset change passes
     * false.
     */
    public void setHeadEnabled(boolean enabled) {
        if (getHeadView() != null) {
            getHeadView().setCardsVisible(enabled);
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }
}
