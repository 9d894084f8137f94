/*
 * Hosts the ranking screen: a non-swipeable pager of ranking child fragments (sales, popularity,
 * an optional appraise page, price reduction and safety) under a matching tab bar, plus the shared
 * filter state that the children read through the getters. initViews starts an asynchronous config
 * read, and only its answer or failure runs setupViews, so the tab count and every position-based
 * switch depend on hasDianping. Filter popups are filled from bundled asset JSON; each choice
 * stores its key and calls refreshCurrentFragment, which asks the visible child to reload. The
 * presenter loads the month list, whose arrival or failure triggers the first sales load, and the
 * share info used by the share item on the first tab.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.Consumer;
import presenter2.RankIndexPresenter;
import presenter2.ShareGalleryHelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.FragmentViewPagerAdapter;
import com.ralvadex.carmodel.adapter.RankPopupAdapter;
import com.ralvadex.carmodel.bean.RankListPopupBean;
import com.ralvadex.carmodel.bean.RankPopupBean;
import com.ralvadex.carmodel.bean.ResDraroNoCarBean;
import com.ralvadex.carmodel.bean.ZTShareBean;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.CityChooseNavigator;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.view.BaseWrapperFragment;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;
import com.ralvadex.carmodel.widget.popupwindow.CarRankPopupWindow;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.config.finals.ConfigReader;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.libcommon.widgets.navigation.BPNavigationView;
import com.ralvadex.libcommon.widgets.navigation.BPTabLayout;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.ralvadex.libshare.model.StaticsInfo;
import com.google.gson.Gson;
import com.sudi.route.annotation.IntentParam;

import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance is the change listener for all four filter checkboxes, the dismiss listener of the
 * shared filter popup and the tab listener, so each callback tells its cases apart by view id or
 * tab position.
 */
public class RankIndexFragment extends BaseWrapperFragment implements CompoundButton.OnCheckedChangeListener, PopupWindow.OnDismissListener, OnTabSelectedListener {
    /**
     * The same literal is the key the generated injector reads to fill priceRange.
     */
    public static final String PRICE_RANGE_KEY = "S_KEY_SELECT_PRICE_RANGE";
    private static final String PARAMS_KEY = "S_PARAMS_KEY";
    public static final String TAG_SHARE_INFO = "S_TAG_GET_SHARE_INFO";
    public static final String TAG_SALE_MONTH_LIST = "S_TAG_GET_CAR_SALE_MONTH_LIST";
    /**
     * Duration in milliseconds of the shade fade-in and fade-out animations.
     */
    private static final int SHADE_DURATION = 200;
    private static final String ALPHA_PROPERTY = "alpha";
    private static final int REQUEST_CODE_CITY = 10001;
    /**
     * Entry modes compared against both entryType and fromSource; resolveCurrentTab also uses some
     * of them directly as tab indexes.
     */
    public static final int MODE_ALL = 0;
    public static final int MODE_ENERGY = 1;
    public static final int MODE_LEVEL = 2;
    public static final int MODE_CITY = 3;
    public static final int MODE_DEALER = 4;
    /**
     * Passed to rankPopup with the sedan list (first) or the SUV list (second) and handed back in
     * its callbacks to tell the two groups apart.
     */
    public static final int ORIENT_FIRST = 1;
    public static final int ORIENT_SECOND = 2;


    /**
     * Builds a new RankIndexPresenter on every call instead of returning a stored one.
     */
    @Override
    public Object getPresenter() {
        return createDataPresenter();
    }

    @BindView(R.id.carmodel_tablayout)
    BPTabLayout mTabLayout;

    @BindView(R.id.carmodel_rank_parent_content)
    LinearLayout mRankParentContent;

    @BindView(R.id.carmodel_cb_month)
    CheckBox mCbMonth;

    @BindView(R.id.carmodel_month_container)
    FrameLayout mMonthContainer;

    @BindView(R.id.carmodel_cb_price)
    CheckBox mCbPrice;

    @BindView(R.id.carmodel_cb_dealer)
    CheckBox mCbManu;

    @BindView(R.id.carmodel_cb_city)
    CheckBox mCbCity;

    @BindView(R.id.carmodel_city_container)
    FrameLayout mCityContainer;

    @BindView(R.id.carmodel_viewpager)
    CarModelNotDragViewPager mVpContent;

    @BindView(R.id.carmodel_iv_level_all)
    ImageView mIvLevelAll;

    @BindView(R.id.carmodel_conditions)
    LinearLayout mLayoutConditions;

    @BindView(R.id.carmodel_viewshade)
    View mViewShade;

    @BindView(R.id.carmodel_rank_level_group)
    LinearLayout mLevelGroup;

    /**
     * Index of the selected tab and pager page. It ranges over 0-4 when the appraise page exists
     * and 0-3 when it does not, so the same number can mean different children.
     */
    private int currentTab;
    private Unbinder unbinder;
    private RankSalesFragment salesFragment;
    private RankPopularityFragment popularityFragment;
    private RankAppraiseFragment appraiseFragment;
    private RankReducePriceFragment reducePriceFragment;
    private RankSafetyFragment safetyFragment;
    private BPNavigationView navView;
    private PopupWindow popupWindow;
    private RankPopupAdapter popupAdapter;
    private RecyclerView popupRecycler;
    /**
     * Stays null until the TAG_SHARE_INFO request succeeds; until then a tap on the share item
     * does nothing.
     */
    ZTShareBean shareInfo;
    private CarRankPopupWindow rankPopup;
    /**
     * The half-year entry added to the month list also has the empty key, so this initial value is
     * what the sales child sees if the month list never arrives.
     */
    private String monthKey = "";
    /**
     * Filter keys start as "-1"; clickAllLevel writes the same value back into levelKey and
     * levelValue.
     */
    private String priceKey = "-1";
    private String manuKey = "-1";
    private String levelKey = "-1";
    private String levelValue = "-1";
    /**
     * Starts from AppInfoUtils at construction and is replaced only when the city selector returns
     * a complete city.
     */
    private String cityId;
    /**
     * Asset names read by loadLocalRankData to build the price, manufacturer and level popup
     * lists.
     */
    private String priceJsonFile = "carmodel_rank_price.json";
    private String manuJsonFile = "carmodel_rank_manu.json";
    private String levelJsonFile = "carmodel_rank_level.json";
    /**
     * Sub-level entries for the sedan and SUV popups, built by initLevelData. Their isSelect flags
     * record which entry rankPopup should show as chosen.
     */
    private ArrayList<RankPopupBean> sedanLevels;
    private ArrayList<RankPopupBean> suvLevels;
    private RankListPopupBean levelList;
    private RankListPopupBean manuList;
    /**
     * Handle for the config read started in loadRankConfig; onDestroyView disposes it.
     */
    private Disposable subscription;
    /**
     * The injector fills these from the arguments. entryType picks the first tab and whether the
     * city filter shows; fromSource preselects a level or manufacturer.
     */
    @IntentParam(value = "type")
    int entryType;
    @IntentParam(value = "from")
    int fromSource;
    /**
     * Stays -1 when the argument is absent or unparsable, and is then applied as the price key in
     * setupViews.
     */
    @IntentParam(value = RankIndexFragment.PRICE_RANGE_KEY)
    int priceRange = -1;
    private RankListPopupBean priceList;
    private RankListPopupBean monthList;
    /**
     * Set from remote config before setupViews runs; it decides whether the appraise tab and page
     * exist.
     */
    private boolean hasDianping;
    private View statusView;

    /**
     * The child fragments are created here so they already exist when the pager, tab callbacks and
     * filter handlers call into them.
     */
    public RankIndexFragment() {
        salesFragment = new RankSalesFragment();
        popularityFragment = new RankPopularityFragment();
        safetyFragment = new RankSafetyFragment();
        reducePriceFragment = new RankReducePriceFragment();
        appraiseFragment = new RankAppraiseFragment();
        cityId = AppInfoUtils.getPrimaryConfig();
    }

    @Override
    public BasePresenter createPresenter() {
        return createDataPresenter();
    }

    public static RankIndexFragment newInstance() {
        return new RankIndexFragment();
    }

    public RankIndexPresenter createDataPresenter() {
        return new RankIndexPresenter(this);
    }

    /**
     * 获取选择的年月
     */
    public String getMonthKey() {
        return monthKey;
    }

    /**
     * 获取选择的价格区间
     */
    public String getPriceKey() {
        return priceKey;
    }

    /**
     * 获取选择的厂商
     */
    public String getManuKey() {
        return manuKey;
    }

    /**
     * 获取级别传给服务器的值
     */
    public String getLevelValue() {
        return levelValue;
    }

    /**
     * 获取级别的key
     */
    public String getLevelKey() {
        return levelKey;
    }

    public String getCityId() {
        return cityId;
    }


    /**
     * Results from the presenter, routed by tag; unknown tags are ignored.
     */
    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case TAG_SHARE_INFO:
                shareInfo = (ZTShareBean) data;
                break;
            case TAG_SALE_MONTH_LIST:
                //获取年月列表
                List<String> rawData = (List<String>) data;
                // Each server month key becomes an entry with a short label. A final entry with an
                // empty key and the half-year label is always appended, so the list is never
                // empty; index 0 is the newest server month, or the half-year entry if the server
                // sent none.
                monthList = new RankListPopupBean();
                List<RankListPopupBean.PopupBean> list = new ArrayList<>();
                if (rawData != null && rawData.size() != 0) {
                    for (String key : rawData) {
                        RankListPopupBean.PopupBean bean = new RankListPopupBean.PopupBean(key, toMonthLabel(key));
                        list.add(bean);
                    }
                }
                list.add(new RankListPopupBean.PopupBean("", getString(R.string.carmodel_s_ranklist_nearly_half_a_year)));
                monthList.setList(list);
                monthList.setSelect(0);
                // The first entry becomes the active month and its label is shown on the month
                // checkbox.
                monthKey = monthList.getList().get(0).getKey();
                mCbMonth.setText(monthList.getList().get(0).getValue());
                mCbMonth.setText(monthList.getList().get(0).getValue());
                //获取年月列表之后，开始加载第一页的数据
                salesFragment.refreshByParent();
                break;
        }
    }

    /**
     * Keys are split on '-'; only a key with three or more parts is parsed. Characters 2-3 of the
     * first part give the short year and the second part gives the month. With fewer parts, year
     * and month stay 0. Any parse or substring failure returns the key unchanged, and a null key
     * also returns null.
     */
    public String toMonthLabel(String month) {
        try {
            String[] split = month.split("-");
            int length = split.length;
            int year = 0;
            int month1 = 0;
            if (length > 2) {
                year = Integer.parseInt(split[0].substring(2, 4));
                month1 = Integer.parseInt(split[1]);
            }
            return formatYearMonth(year, month1);
        } catch (Exception e) {

        }
        return month;
    }

    /**
     * Only the month is zero-padded: year 7 and month 3 give "7年03月", and month 11 gives "7年11月".
     */
    public String formatYearMonth(int year, int month) {
        if (month > 9) {
            return year + "年" + month + "月";
        } else {
            return year + "年0" + month + "月";
        }
    }

    /**
     * If the month list fails, the sales child still loads once, using the empty initial month
     * key.
     */
    @Override
    public void onRequestFail(String tag, Throwable e) {
        switch (tag) {
            case TAG_SALE_MONTH_LIST:
                if (salesFragment != null) {
                    salesFragment.refreshByParent();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_rank_index;
    }

    @Override
    protected void initViews() {
        loadRankConfig();
    }

    /**
     * Every outcome ends in setupViews exactly once: a null bean or an error sets hasDianping to
     * false, and a bean without a dianpingbang section leaves hasDianping at its prior value.
     */
    public void loadRankConfig() {
        subscription = ConfigReader.read("draronoCar_jisu", ResDraroNoCarBean.class).subscribe(new Consumer<ResDraroNoCarBean>() {
            @Override
            public void accept(ResDraroNoCarBean bean) {
                if (bean == null) {
                    hasDianping = false;
                    setupViews();
                    return;
                }
                if (bean.dianpingbang != null) {
                    hasDianping = bean.dianpingbang.isshow;
                }
                setupViews();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                hasDianping = false;
                setupViews();
            }
        });
    }

    /**
     * Disposing the pending config read stops its callback from running setupViews against views
     * that are being torn down.
     */
    @Override
    public void onDestroyView() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Order matters here. The asset lists must be loaded before the fromSource and price steps use
     * them, tabs must exist before setCurrentTab, and resolveCurrentTab must set currentTab before
     * the pager is built and moved to it.
     */
    private void setupViews() {
        try {
            // The listener consumes the system window insets for this container. The host
            // activity's status view is then inserted as its first child so it sits above the
            // tabs; any exception in this block is swallowed and setup continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ViewCompat.setOnApplyWindowInsetsListener(mRankParentContent, (v, insets) -> insets.consumeSystemWindowInsets());
            }
            statusView = ((BPBaseActivity) getParentActivity()).getStatusView();
            if (getParentActivity() instanceof BPBaseActivity && mRankParentContent != null && statusView != null) {
                mRankParentContent.addView(statusView, 0);
            }
        } catch (Exception e) {
        }

        loadLocalRankData();
        initTabs();
        initData();
        setClickListeners();
        initLevelData();
        mTabLayout.setCurrentTab(resolveCurrentTab());
        mCbCity.setText(AppInfoUtils.getTertiaryConfig());

        // MODE_ENERGY puts level entry 3 and the new-energy icon in the selected state with
        // levelKey "6". MODE_LEVEL preselects manufacturer entry 4 when the list has more than
        // four entries. Other values leave the defaults.
        switch (fromSource) {
            case MODE_ALL:
                levelValue = "-1";
                levelKey = "-1";
                break;
            case MODE_ENERGY:
                levelValue = "-1";
                levelKey = "6"; //新能源key值为6
                levelList.setSelect(3);
                ((ImageView) ((LinearLayout) (mLevelGroup.getChildAt(3))).getChildAt(0)).setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_new_energy_selected));
                mIvLevelAll.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_all));
                break;
            case MODE_LEVEL:
                levelValue = "-1";
                levelKey = "-1";
                manuList.setSelect(4);
                if (manuList.getList().size() > 4) {
                    manuList.getList().get(4).setSelected(true);
                    manuKey = manuList.getList().get(4).getKey();
                    mCbManu.setText(manuList.getList().get(4).getValue());
                }
                break;
        }

        // Only MODE_CITY shows the city filter at entry; values not listed leave the layout's
        // visibility as is.
        switch (entryType) {
            case MODE_ALL:
                mCityContainer.setVisibility(View.GONE);
                break;
            case MODE_CITY:
                mCityContainer.setVisibility(View.VISIBLE);
                break;
            case MODE_ENERGY:
                mCityContainer.setVisibility(View.GONE);
                break;
            case MODE_LEVEL:
                mCityContainer.setVisibility(View.GONE);
                break;
            case MODE_DEALER:
                mCityContainer.setVisibility(View.GONE);
                break;
        }

        // The injected priceRange becomes the active price key, and the price checkbox label comes
        // from the presenter's lookup of that key in priceList.
        priceKey = String.valueOf(priceRange);
        ((RankIndexPresenter) presenter).selectPopupItem(priceList, String.valueOf(priceRange));
        mCbPrice.setText(((RankIndexPresenter) presenter).getPopupValue(String.valueOf(priceRange), priceList));

        // The pager is built only now, after hasDianping and currentTab are known, so its page
        // order matches the tab titles.
        initVps();
        mVpContent.setCurrentItem(currentTab);

        ((RankIndexPresenter) presenter).loadMonthSales(TAG_SALE_MONTH_LIST, 6);
        ((RankIndexPresenter) presenter).loadShareInfo(TAG_SHARE_INFO);
    }

    /**
     * Page order must match the titles in initTabs: the appraise page is inserted at index 2 only
     * when hasDianping is set, which moves price reduction and safety up by one.
     */
    private void initVps() {
        List<BaseCarModelFragment> fragments = new ArrayList<>();
        fragments.add(salesFragment);
        fragments.add(popularityFragment);
        if (hasDianping) {
            fragments.add(appraiseFragment);
        }
        fragments.add(reducePriceFragment);
        fragments.add(safetyFragment);
        if (mVpContent == null) {
            return;
        }
        mVpContent.setNoScroll(true);
        // Setting the offscreen limit to the page count keeps every child alive, so switching tabs
        // never recreates one.
        mVpContent.setOffscreenPageLimit(fragments.size());
        FragmentViewPagerAdapter mFragmentAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragments);
        mVpContent.setAdapter(mFragmentAdapter);
    }

    /**
     * Builds the single filter popup that the month, price and manufacturer checkboxes all share;
     * showPopupList swaps its list. Because this fragment is its dismiss listener, every dismissal
     * unchecks those checkboxes.
     */
    private void initData() {
        View popupView;
        LayoutInflater inflater;
        inflater = LayoutInflater.from(getParentActivity());
        popupView = inflater.inflate(R.layout.carmodel_layout_rank_list_popupwndow, null);
        popupWindow = new PopupWindow(getParentActivity());
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.carmodel_ranklist_popmenu_animation);
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.carmodel_c_00_000000));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
        popupRecycler = (RecyclerView) popupWindow.getContentView().findViewById(R.id.carmodel_rank_list_popup_recycler);
        // The filter entries are laid out two per row.
        GridLayoutManager manager = new GridLayoutManager(getParentActivity(), 2);
        popupRecycler.setLayoutManager(manager);

        // Separate popup for sedan and SUV sub-levels; closing it hides the shade at once, without
        // the fade used by the filter popup.
        rankPopup = new CarRankPopupWindow(getParentActivity());
        rankPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mViewShade.setVisibility(View.GONE);
            }
        });
        rankPopup.setListener(new CarRankPopupWindow.OnRankSelectListener() {
            @Override
            public void onRankSelected(int orient, int position) {
                //选择具体级别
                if (orient == ORIENT_FIRST) {
                    LinearLayout childAt = (LinearLayout) (mLevelGroup.getChildAt(1));
                    ImageView icon = (ImageView) childAt.getChildAt(0);
                    TextView text = (TextView) childAt.getChildAt(1);
                    levelValue = sedanLevels.get(position).value;
                    for (int i = 0; i < sedanLevels.size(); i++) {
                        sedanLevels.get(i).isSelect = i == position;
                    }
                    switch (position) {
                        case 0:
                            icon.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_icon_smallcar_small_sel));
                            text.setText("小型");
                            break;
                        case 1:
                            icon.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_icon_smallcar_jincou_sel));
                            text.setText("紧凑型");
                            break;
                        case 2:
                            icon.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_icon_smallcar_zhong_sel));
                            text.setText("中型");
                            break;
                        case 3:
                            icon.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_icon_smallcar_zhongda_sel));
                            text.setText("中大型");
                            break;
                        case 4:
                            icon.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_luxury_selected));
                            text.setText("豪华型");
                            break;
                    }
                    // Resets the other level buttons to their unselected icons and labels, leaving
                    // the one just set.
                    updateLevelIcons(1);
                } else {
                    LinearLayout childAt = (LinearLayout) (mLevelGroup.getChildAt(2));
                    ImageView icon = (ImageView) childAt.getChildAt(0);
                    TextView text = (TextView) childAt.getChildAt(1);
                    levelValue = suvLevels.get(position).value;
                    for (int i = 0; i < suvLevels.size(); i++) {
                        suvLevels.get(i).isSelect = i == position;
                    }
                    switch (position) {
                        case 0:
                            icon.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_icon_suv_small_sel));
                            text.setText("小型");
                            break;
                        case 1:
                            icon.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_icon_suv_jincou_sel));
                            text.setText("紧凑型");
                            break;
                        case 2:
                            icon.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_icon_suv_zhong_sel));
                            text.setText("中型");
                            break;
                        case 3:
                            icon.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_icon_suv_zhongda_sel));
                            text.setText("中大型");
                            break;
                        case 4:
                            icon.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_all_suv_selected));
                            text.setText("全尺寸");
                            break;

                    }
                    updateLevelIcons(2);
                }
                // Reports the chosen sub-level value, then reloads the visible child with it.
                new EventReporter.Builder().setType(Eventor.Type.CLICK).setCtitle("jibie").setReftype(levelValue).build().report();
                refreshCurrentFragment();
            }

            @Override
            public void onAllClicked(int orient) {
                if (orient == ORIENT_FIRST) {
                    //点击了全部轿车一栏
                    LinearLayout childAt = (LinearLayout) (mLevelGroup.getChildAt(1));
                    ImageView icon = (ImageView) childAt.getChildAt(0);
                    TextView text = (TextView) childAt.getChildAt(1);
                    levelValue = "63";
                    icon.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_sedan_selected));
                    text.setText("全部轿车");
                    updateLevelIcons(1);
                    for (int i = 0; i < sedanLevels.size(); i++) {
                        sedanLevels.get(i).isSelect = false;
                    }
                } else {
                    //点击了全部SUV一栏
                    LinearLayout childAt = (LinearLayout) (mLevelGroup.getChildAt(2));
                    ImageView icon = (ImageView) childAt.getChildAt(0);
                    TextView text = (TextView) childAt.getChildAt(1);
                    levelValue = "8";
                    icon.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_suv_selected));
                    text.setText("全部SUV");
                    updateLevelIcons(2);
                    for (int i = 0; i < suvLevels.size(); i++) {
                        suvLevels.get(i).isSelect = false;
                    }
                }
                refreshCurrentFragment();
            }
        });
    }

    /**
     * If any of the four bindings is missing, none of them gets a listener.
     */
    private void setClickListeners() {
        if (mCbMonth == null || mCbPrice == null || mCbManu == null || mCbCity == null) {
            return;
        }
        mCbMonth.setOnCheckedChangeListener(this);
        mCbPrice.setOnCheckedChangeListener(this);
        mCbManu.setOnCheckedChangeListener(this);
        mCbCity.setOnCheckedChangeListener(this);
    }


    /**
     * A failed asset read yields an empty string, which is handed to Gson as is.
     */
    private void loadLocalRankData() {
        String priceString = readAssetFile(priceJsonFile);
        String manuString = readAssetFile(manuJsonFile);
        String levelString = readAssetFile(levelJsonFile);
        Gson gson = new Gson();
        priceList = gson.fromJson(priceString, RankListPopupBean.class);
        manuList = gson.fromJson(manuString, RankListPopupBean.class);
        levelList = gson.fromJson(levelString, RankListPopupBean.class);
    }


    /**
     * Lines are joined without separators, which is enough for JSON. On an IOException the text
     * read so far is returned, and the finally block closes the reader on every path.
     */
    public String readAssetFile(String fileName) {
        StringBuilder text = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(getParentActivity().getAssets().open(fileName)));
            String line;
            //分行读取
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return text.toString();
    }

    /**
     * Adds a hidden toolbar item that onTabSelected turns into the share button on tab 0; if the
     * navigation view is missing, the exception is ignored and navView stays null. Five titles are
     * used with the appraise tab and four without, matching initVps.
     */
    private void initTabs() {
        try {
            navView = mTabLayout.getNavigationView().getMenu().addItem("");
            navView.setVisibility(View.GONE);
        } catch (Exception e) {

        }
        if (hasDianping) {
            if (mTabLayout != null) {
                mTabLayout.setTitles("销量榜", "指数榜", "点评榜", "降价榜", "安全榜").setOnTabSelectedListener(this);
            }
        } else if (mTabLayout != null) {
            mTabLayout.setTitles("销量榜", "指数榜", "降价榜", "安全榜").setOnTabSelectedListener(this);
        }
    }

    /**
     * Every toggle, on or off, is reported first. Checking the month, price or manufacturer box
     * fills the shared popup and drops it below the condition bar with the shade; checking city
     * opens the selector. Any uncheck dismisses the popup. That fires onDismiss, which unchecks
     * the boxes again, and a box that is already unchecked does not call back here.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        reportSortClick(id);
        if (isChecked) {
            if (id == R.id.carmodel_cb_month) {
                if (getParentActivity().isFinishing()) {
                    return;
                }
                showPopupList(monthList);
                popupWindow.showAsDropDown(mLayoutConditions);
                showShadowIn();
            } else if (id == R.id.carmodel_cb_price) {
                if (getParentActivity().isFinishing()) {
                    return;
                }
                showPopupList(priceList);
                popupWindow.showAsDropDown(mLayoutConditions);
                showShadowIn();
            } else if (id == R.id.carmodel_cb_dealer) {
                if (getParentActivity().isFinishing()) {
                    return;
                }
                showPopupList(manuList);
                popupWindow.showAsDropDown(mLayoutConditions);
                showShadowIn();
            } else if (id == R.id.carmodel_cb_city) {
                if (getParentActivity().isFinishing()) {
                    return;
                }
                openCitySelector();
            }
        } else {
            if (getParentActivity().isFinishing()) {
                return;
            }
            popupWindow.dismiss();
        }
    }

    /**
     * 选择城市
     */
    private void onCitySelected(CommonCityBean city) {
        mCbCity.setText(city.getShortName());
        cityId = city.getCityId();
        reducePriceFragment.requestCarList();
    }

    // 关闭城市选择按钮
    private void clearCitySelection() {
        mCbCity.setChecked(false);
    }

    /**
     * The selector's result arrives as an Intent carrying the chosen city as JSON under
     * PARAMS_KEY. An empty result only resets the checkbox, a city whose info is incomplete is
     * ignored, and errors are dropped.
     */
    public void openCitySelector() {
        Intent citySelect = CityChooseNavigator.createCityChooseIntent(getParentActivity(), getClass().getSimpleName(), PARAMS_KEY, 0);

        ActivityResultHelper.startForResult(getParentActivity(), citySelect)
                .subscribe(new Consumer<Intent>() {
                    @Override
                    public void accept(Intent data) {
                        //先取消选择城市选项
                        clearCitySelection();
                        String cityJson = data.getStringExtra(PARAMS_KEY);
                        if (!TextUtils.isEmpty(cityJson)) {
                            CommonCityBean cityBean = GsonUtils.getGson().fromJson(cityJson, CommonCityBean.class);
                            if (cityBean.isInfoComplete()) {
                                //去选择省市后的 操作
                                onCitySelected(cityBean);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * The adapter and its select listener are created on the first call only; later calls just
     * swap in the new list. The listener tells which filter was chosen by which checkbox is
     * currently checked, tested in the order month, manufacturer, price.
     */
    private void showPopupList(RankListPopupBean popupList) {
        if (popupAdapter == null) {
            popupAdapter = new RankPopupAdapter(getParentActivity(), popupList);
            popupAdapter.setSelectListener(new RankPopupAdapter.OnPopupSelectListener() {
                @Override
                public void onPopupItemSelected(RankListPopupBean.PopupBean selectedItem, int itemPosition) {
                    //变更checkbox的选择状态
                    for (int i = 0; i < popupRecycler.getChildCount(); i++) {
                        View view = popupRecycler.getChildAt(i);
                        CheckBox popupText = (CheckBox) view.findViewById(R.id.carmodel_rank_list_popup_text);
                        if (itemPosition == i) {
                            popupText.setChecked(true);
                        } else {
                            popupText.setChecked(false);
                        }
                    }
                    if (mCbMonth.isChecked()) {
                        //选择了日期，-2 为近半年，-1 为月份
                        if (itemPosition == monthList.getList().size() - 1) {
                            reportSortClick(-2);
                        } else {
                            reportSortClick(-1);
                        }
                        monthList.setSelect(itemPosition);
                        mCbMonth.setText(selectedItem.getValue());
                        monthKey = selectedItem.getKey();
                    } else if (mCbManu.isChecked()) {
                        //选择了厂商
                        manuList.setSelect(itemPosition);
                        // Entry 0 shows the generic manufacturer caption instead of its own label.
                        if (itemPosition == 0) {
                            mCbManu.setText("厂商");
                        } else {
                            mCbManu.setText(selectedItem.getValue());
                        }
                        manuKey = selectedItem.getKey();
                    } else if (mCbPrice.isChecked()) {
                        //选择了价格
                        priceList.setSelect(itemPosition);
                        mCbPrice.setText(selectedItem.getValue());
                        if (itemPosition == 0) {
                            mCbPrice.setText("价格");
                        } else {
                            mCbPrice.setText(selectedItem.getValue());
                        }
                        priceKey = selectedItem.getKey();
                    }
                    // Reloads the visible child with the new key. The following dismiss triggers
                    // onDismiss, which unchecks the checkbox and fades out the shade.
                    refreshCurrentFragment();
                    popupWindow.dismiss();
                }
            });
            popupRecycler.setAdapter(popupAdapter);
        } else {
            popupAdapter.setPopupData(popupList);
            popupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The shade is made visible when the animation starts, so it fades from fully transparent to
     * opaque.
     */
    private void showShadowIn() {
        ObjectAnimator shadeAnim = ObjectAnimator.ofFloat(mViewShade, ALPHA_PROPERTY, 0, 1).setDuration(SHADE_DURATION);
        shadeAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mViewShade.setVisibility(View.VISIBLE);
            }
        });
        shadeAnim.start();
    }

    /**
     * Unchecks the three popup checkboxes; the city box is left alone because it never opens this
     * popup.
     */
    @Override
    public void onDismiss() {
        if (mCbMonth != null) {
            mCbMonth.setChecked(false);
        }
        if (mCbPrice != null) {
            mCbPrice.setChecked(false);
        }
        if (mCbManu != null) {
            mCbManu.setChecked(false);
        }
        hideShadowOut();
    }

    /**
     * The shade becomes GONE only after the fade ends; the null check covers views that were
     * unbound in the meantime.
     */
    private void hideShadowOut() {
        ObjectAnimator shadeAnim = ObjectAnimator.ofFloat(mViewShade, ALPHA_PROPERTY, 1, 0).setDuration(SHADE_DURATION);
        shadeAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationStart(animation);
                if (mViewShade != null) {
                    mViewShade.setVisibility(View.GONE);
                }
            }
        });
        shadeAnim.start();
    }

    /**
     * The manufacturer list holds an import entry with key "2" at index 3 only on the middle tabs,
     * not the first (sales) or the last (safety). Inserting it moves a selection at 3 or beyond up
     * by one, so the same item stays chosen. Removing it resets a selection sitting on it to entry
     * 0 with its key and caption, and moves a later selection down by one. Example: with
     * hasDianping set, tab 2 inserts the entry and tab 4 removes it.
     */
    @Override
    public void onTabSelected(int position) {
        mVpContent.setCurrentItem(position);
        if (!(position == 0 || position == (hasDianping ? 4 : 3))) {
            if (!manuList.getList().get(3).getValue().equals(getString(R.string.carmodel_s_ranklist_import))) {
                manuList.getList().add(3, new RankListPopupBean.PopupBean("2", getString(R.string.carmodel_s_ranklist_import)));
                if (manuList.getSelect() >= 3) {
                    manuList.setSelect(manuList.getSelect() + 1);
                }
            }
        } else {
            if (manuList.getList().get(3).getValue().equals(getString(R.string.carmodel_s_ranklist_import))) {
                manuList.getList().remove(3);
                if (manuList.getSelect() == 3) {
                    manuList.setSelect(0);
                    manuKey = manuList.getList().get(0).getKey();
                    mCbManu.setText("厂商");
                } else {
                    if (manuList.getSelect() > 3) {
                        manuList.setSelect(manuList.getSelect() - 1);
                    }
                }
            }
        }
        // currentTab is updated only here, after the list adjustment, so the reporting and refresh
        // paths use the new tab from now on.
        currentTab = position;
        // The share item is shown only on the sales tab; a tap does nothing until shareInfo has
        // loaded.
        if (navView != null) {
            if (position == 0) {
                navView.setItemVisibility(View.VISIBLE)
                        .setIcon(R.drawable.carmodel_common_share_icon)
                        .setOnItemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (shareInfo != null) {
                                    ShareGalleryHelper.createDialogShare()
                                            .title(shareInfo.title)
                                            .imgUrl(shareInfo.imageUrl)
                                            .content(" ")
                                            .link(shareInfo.url)
                                            .staticsInfo(new StaticsInfo("", "xiaoshoubang"))
                                            .excute(getParentActivity());
                                }
                            }
                        });
            } else {
                navView.setItemVisibility(View.GONE);
            }
        }
        // The month filter shows only on the sales tab and the city filter only on the
        // price-reduction tab. A child is asked to reload only if it has already loaded once, so
        // it picks up filters changed on other tabs.
        if (hasDianping) {
            switch (position) {
                case 0:
                    mMonthContainer.setVisibility(View.VISIBLE);
                    mCityContainer.setVisibility(View.GONE);
                    if (salesFragment.isDataLoaded) {
                        salesFragment.refreshByParent();
                    }
                    EventReporter.trackTitleRegionClick("tuichu", "click");
                    break;
                case 1:
                    mMonthContainer.setVisibility(View.GONE);
                    mCityContainer.setVisibility(View.GONE);
                    if (popularityFragment.hasLoaded) {
                        popularityFragment.loadPopularData();
                    }
                    break;
                case 2:
                    mMonthContainer.setVisibility(View.GONE);
                    mCityContainer.setVisibility(View.GONE);
                    if (appraiseFragment.initialized2) {
                        appraiseFragment.requestRankList();
                    }
                    break;
                case 3:
                    mMonthContainer.setVisibility(View.GONE);
                    mCityContainer.setVisibility(View.VISIBLE);
                    if (reducePriceFragment.hasLoaded) {
                        reducePriceFragment.requestCarList();
                    }
                    break;
                case 4:
                    mMonthContainer.setVisibility(View.GONE);
                    mCityContainer.setVisibility(View.GONE);
                    if (safetyFragment.hasLoaded) {
                        safetyFragment.requestData();
                    }
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    mMonthContainer.setVisibility(View.VISIBLE);
                    mCityContainer.setVisibility(View.GONE);
                    if (salesFragment.isDataLoaded) {
                        salesFragment.refreshByParent();
                    }
                    EventReporter.trackTitleRegionClick("tuichu", "click");
                    break;
                case 1:
                    mMonthContainer.setVisibility(View.GONE);
                    mCityContainer.setVisibility(View.GONE);
                    if (popularityFragment.hasLoaded) {
                        popularityFragment.loadPopularData();
                    }
                    break;
                case 2:
                    mMonthContainer.setVisibility(View.GONE);
                    mCityContainer.setVisibility(View.VISIBLE);
                    if (reducePriceFragment.hasLoaded) {
                        reducePriceFragment.requestCarList();
                    }
                    break;
                case 3:
                    mMonthContainer.setVisibility(View.GONE);
                    mCityContainer.setVisibility(View.GONE);
                    if (safetyFragment.hasLoaded) {
                        safetyFragment.requestData();
                    }
                    break;
            }
        }
    }

    /**
     * Assumes five children in the order all, sedan, SUV, new energy, MPV, each holding an icon
     * and then a label. Every child except the given one is reset to its unselected icon and
     * default label; callers set the selected one themselves.
     */
    private void updateLevelIcons(int position) {
        for (int i = 0; i < mLevelGroup.getChildCount(); i++) {
            LinearLayout childAt = (LinearLayout) (mLevelGroup.getChildAt(i));
            ImageView icon = (ImageView) childAt.getChildAt(0);
            TextView text = (TextView) childAt.getChildAt(1);
            if (i != position) {
                switch (i) {
                    case 0:
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_all));
                        text.setText("全部");
                        break;
                    case 1:
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_sedan));
                        text.setText("轿车");
                        break;
                    case 2:
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_suv));
                        text.setText("SUV");
                        break;
                    case 3:
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_icon_new_energy_nor));
                        text.setText("新能源");
                        break;
                    case 4:
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_mpv));
                        text.setText("MPV");
                        break;
                }
            }
        }
    }

    /**
     * Each entry holds a display label, the value sent as levelValue, a selector drawable and the
     * selected flag. List order must match the position cases in onRankSelected.
     */
    private void initLevelData() {
        sedanLevels = new ArrayList<>();
        sedanLevels.add(new RankPopupBean("小型", "2", R.drawable.carmodel_selector_ic_smallcar_small, false));
        sedanLevels.add(new RankPopupBean("紧凑型", "3", R.drawable.carmodel_selector_ic_smallcar_jincou, false));
        sedanLevels.add(new RankPopupBean("中型", "5", R.drawable.carmodel_selector_ic_smallcar_zhong, false));
        sedanLevels.add(new RankPopupBean("中大型", "4", R.drawable.carmodel_selector_ic_smallcar_zhongda, false));
        sedanLevels.add(new RankPopupBean("豪华型", "6", R.drawable.carmodel_selector_ic_smallcar_luxury, false));
        suvLevels = new ArrayList<>();
        suvLevels.add(new RankPopupBean("小型", "13", R.drawable.carmodel_selector_ic_suv_small, false));
        suvLevels.add(new RankPopupBean("紧凑型", "14", R.drawable.carmodel_selector_ic_suv_jincou, false));
        suvLevels.add(new RankPopupBean("中型", "15", R.drawable.carmodel_selector_ic_suv_zhong, false));
        suvLevels.add(new RankPopupBean("中大型", "16", R.drawable.carmodel_selector_ic_suv_zhongda, false));
        suvLevels.add(new RankPopupBean("全尺寸", "17", R.drawable.carmodel_selector_ic_suv_all, false));
    }

    /**
     * Maps entryType to a tab index. With the appraise tab, MODE_DEALER maps to 2, MODE_LEVEL to
     * 4, and 0, 1 and 3 map to themselves. Without it, MODE_CITY maps to 2, MODE_LEVEL to 3, and 0
     * and 1 map to themselves. Values outside those ranges leave currentTab as it was, 0 on first
     * use. Example: MODE_LEVEL with the appraise tab selects tab 4, the safety page.
     */
    private int resolveCurrentTab() {
        if (hasDianping) {
            if (entryType < 5) {
                if (entryType == MODE_DEALER) {
                    currentTab = 2;
                } else if (entryType == MODE_LEVEL) {
                    currentTab = 4;
                } else {
                    currentTab = entryType;
                }
            }
        } else {
            if (entryType < MODE_DEALER) {
                if (entryType == MODE_CITY) {
                    currentTab = 2;
                } else if (entryType == MODE_LEVEL) {
                    currentTab = 3;
                } else {
                    currentTab = entryType;
                }
            }
        }
        return currentTab;
    }

    /**
     * Maps currentTab to the child at that page in initVps order and asks it to reload with the
     * current filter keys.
     */
    private void refreshCurrentFragment() {
        if (hasDianping) {
            switch (currentTab) {
                case 0:
                    salesFragment.refreshByParent();
                    break;
                case 1:
                    popularityFragment.loadPopularData();
                    break;
                case 2:
                    appraiseFragment.requestRankList();
                    break;
                case 3:
                    reducePriceFragment.requestCarList();
                    break;
                case 4:
                    safetyFragment.requestData();
                    break;
            }
        } else {
            switch (currentTab) {
                case 0:
                    salesFragment.refreshByParent();
                    break;
                case 1:
                    popularityFragment.loadPopularData();
                    break;
                case 2:
                    reducePriceFragment.requestCarList();
                    break;
                case 3:
                    safetyFragment.requestData();
                    break;
            }
        }
    }

    /**
     * Chooses the page name from currentTab using the same two tab layouts. id is either a view id
     * or -1 or -2 for month entries picked in the popup.
     */
    private void reportSortClick(int id) {
        if (hasDianping) {//有点评榜
            if (currentTab == 0) {
                reportFilterClick(id, "xiaoliangbang");
            } else if (currentTab == 1) {
                reportFilterClick(id, "renqibang");
            } else if (currentTab == 2) {
                reportFilterClick(id, "dianpingbang");
            } else if (currentTab == 3) {
                reportFilterClick(id, "jiangjiabang");
            } else if (currentTab == 4) {
                reportFilterClick(id, "anquanbang");
            }
        } else {//无点评榜
            if (currentTab == 0) {
                reportFilterClick(id, "xiaoliangbang");
            } else if (currentTab == 1) {
                reportFilterClick(id, "renqibang");
            } else if (currentTab == 2) {
                reportFilterClick(id, "jiangjiabang");
            } else if (currentTab == 3) {
                reportFilterClick(id, "anquanbang");
            }
        }
    }

    /**
     * Price and manufacturer clicks send two events each; an id not listed sends nothing.
     */
    private void reportFilterClick(int id, String page) {
        if (id == R.id.carmodel_cb_month) {//时间
            EventReporter.trackTitleRegionClick("shijian", page);
        } else if (id == R.id.carmodel_cb_price) {//价格
            EventReporter.trackTitleRegionClick("jiage", page);
            EventReporter.trackClick("jiagedianji");
        } else if (id == R.id.carmodel_cb_dealer) {//厂商
            EventReporter.trackTitleRegionClick("changshang", page);
            EventReporter.trackClick("chanshangdianji");
        } else if (id == R.id.carmodel_cb_city) {//城市
            EventReporter.trackTitleRegionClick("chengshi", page);
        } else if (id == R.id.carmodel_rank_radiobutton_all
                || id == R.id.carmodel_rank_radiobutton_smallcar
                || id == R.id.carmodel_rank_radiobutton_suv
                || id == R.id.carmodel_rank_radiobutton_newengry
                || id == R.id.carmodel_rank_radiobutton_mpv
                || id == R.id.carmodel_rank_level_all) {
            EventReporter.trackClick("jibiedianji");
        } else if (id == -1) {//月份
            EventReporter.trackTitleRegionClick("yuefen", page);
        } else if (id == -2) {//近半年
            EventReporter.trackTitleRegionClick("jinbannian", page);
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }


    /**
     * Resets both level fields to "-1", highlights button 0, reloads, clears every sub-level flag
     * and reports "-1".
     */
    @OnClick(R.id.carmodel_rank_radiobutton_all)
    public void clickAllLevel(View view) {
        levelValue = "-1";
        levelKey = "-1";
        ((ImageView) (((LinearLayout) (mLevelGroup.getChildAt(0))).getChildAt(0))).setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_all_selected));
        refreshCurrentFragment();
        updateLevelIcons(0);
        clearAllLevelSelection();
        new EventReporter.Builder().setType(Eventor.Type.CLICK).setCtitle("jibie").setReftype(levelValue).build().report();
    }

    /**
     * Nothing is reloaded here; the reload happens when a choice is made in the popup. The current
     * levelValue is passed so the popup can mark it, and the shade is hidden by rankPopup's
     * dismiss listener.
     */
    @OnClick(R.id.carmodel_rank_radiobutton_smallcar)
    public void clickSmallLevel(View view) {
        clearSuvSelected();
        levelKey = "-1";
        rankPopup.setRankData(sedanLevels, levelValue, ORIENT_FIRST);
        rankPopup.showAsDropDown(mLayoutConditions);
        mViewShade.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.carmodel_rank_radiobutton_suv)
    public void clickSuvLevel(View view) {
        clearSedanSelected();
        levelKey = "-1";
        rankPopup.setRankData(suvLevels, levelValue, ORIENT_SECOND);
        rankPopup.showAsDropDown(mLayoutConditions);
        mViewShade.setVisibility(View.VISIBLE);
    }

    /**
     * New energy is chosen through levelKey "6" with levelValue reset, and it reports "-2" as the
     * reftype instead of levelValue.
     */
    @OnClick(R.id.carmodel_rank_radiobutton_newengry)
    public void clickNewEngryLevel(View view) {
        levelValue = "-1";
        levelKey = "6";
        ((ImageView) (((LinearLayout) (mLevelGroup.getChildAt(3))).getChildAt(0))).setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_new_energy_selected));
        refreshCurrentFragment();
        updateLevelIcons(3);
        clearAllLevelSelection();
        new EventReporter.Builder().setType(Eventor.Type.CLICK).setCtitle("jibie").setReftype("-2").build().report();
    }

    /**
     * MPV is chosen through levelValue "7" with levelKey reset to "-1".
     */
    @OnClick(R.id.carmodel_rank_radiobutton_mpv)
    public void clickMpvLevel(View view) {
        levelValue = "7";
        levelKey = "-1";
        ((ImageView) (((LinearLayout) (mLevelGroup.getChildAt(4))).getChildAt(0))).setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_mpv_selected));
        refreshCurrentFragment();
        updateLevelIcons(4);
        clearAllLevelSelection();
        new EventReporter.Builder().setType(Eventor.Type.CLICK).setCtitle("jibie").setReftype(levelValue).build().report();
    }

    private void clearAllLevelSelection() {
        clearSuvSelected();
        clearSedanSelected();
    }

    public void clearSedanSelected() {
        for (RankPopupBean bean : sedanLevels) {
            bean.isSelect = false;
        }
    }

    public void clearSuvSelected() {
        for (RankPopupBean bean : suvLevels) {
            bean.isSelect = false;
        }
    }
}
