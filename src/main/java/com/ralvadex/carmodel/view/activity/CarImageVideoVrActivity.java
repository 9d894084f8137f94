/*
 * Runs a car model's picture screen: eight tabbed pages of image, video and VR content, a style
 * and color filter header, and a bottom price bar. In onCreate the activity reads its intent
 * fields, sends two price requests through its presenter, wires the header, then builds the tabs
 * and pages. The presenter turns each tab type and position into a type name and a start index.
 * Picker screens return a filter map in onActivityResult; the activity stores it, passes it to
 * every page and refreshes or switches pages. The price results and the pages' scroll callbacks
 * decide whether the price bar shows.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.CarImageVideoVrPresenter;
import presenter2.RequestParams2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.ImageVideoVrPagerAdapter;
import com.ralvadex.carmodel.bean.BottomPriceBean;
import com.ralvadex.carmodel.bean.MinPriceBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.carmodel.view.fragment.CarImageDetailFragment;
import com.ralvadex.carmodel.view.fragment.CarImageFragment;
import com.ralvadex.carmodel.view.fragment.CarModelNewsImgBookFragment;
import com.ralvadex.carmodel.view.fragment.CarVRDetailFragment;
import com.ralvadex.carmodel.view.fragment.CarVideoDetailFragment;
import com.ralvadex.carmodel.widget.SuperViewPager;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.DrawableUtils;

import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@ActivityRouter(path = "xuanche.caralbum", name = "车型图库")
public class CarImageVideoVrActivity extends BaseCarModelActivity implements View.OnClickListener,
        CarImageDetailFragment.FilterListener, CarImageFragment.CarImageCallback, CarVRDetailFragment.ScrollListener,
        CarVideoDetailFragment.ScrollListener, OnTabSelectedListener {

    /**
     * Starts as the default title set in the constructor; the route injector or a style pick can
     * replace it.
     */
    @IntentParam("carName")
    public String carName;
    /**
     * Defaults to empty but can become null from the intent or a picker map, so it is reset to ""
     * in several places before use.
     */
    @IntentParam("styleId")
    public String styleId;
    private Unbinder unbinder;

    /**
     * Tag sent with the lowest-price request and matched in onRequestSuccess to route that
     * response.
     */
    private static final String minPriceTag = "S_TAG_GET_SERIAL_MIN_PRICE";
    @BindView(R2.id.vp_content)
    SuperViewPager mVpContent;
    @BindView(R2.id.tv_ask_price)
    TextView mTvAskPrice;//询底价
    @BindView(R2.id.ll_xun_di_jia)
    LinearLayout mLlXunDiJia;
    @BindView(R2.id.tv_bottom_price)
    TextView mTvBottomPrice;
    @BindView(R2.id.tv_bottom_desc)
    TextView mTvBottomDesc;
    /**
     * Filled from MinPriceBean; when not empty, the ask-price button opens the transaction dialog
     * with this price instead of the plain ask-price page.
     */
    private String referTotalPrice;
    /**
     * Read from the "ModelId" extra, with a capital M, matching the key the intent builders below
     * write.
     */
    @IntentParam("ModelId")
    String modelId;
    @IntentParam("groupId")
    String groupId;
    @IntentParam("tabType")
    String tabType;
    /**
     * True only after a price response with a nonzero priceType; onTabSelected and
     * onScrollDirectionChanged show the price bar only while it holds.
     */
    boolean hasBottomPrice;
    /**
     * Set to "BOTTOM_PRICE" in the constructor; onRequestSuccess compares the tag against that
     * same literal ignoring case, so the two must stay equal.
     */
    private final String bottomPriceTag;
    private ImageView backButton;
    private TextView carTitleView, colorFilterView;
    /**
     * Built in initArguments and extended in initTabs with "onSelectedTag", so initArguments must
     * run first.
     */
    private Bundle fragmentArgs;
    private BpTabIndicator tabIndicator;
    private List<BaseCarModelFragment> fragments;

    /**
     * Current picker selections, sent to both picker screens; a linked map keeps keys in insertion
     * order. It is seeded with styleId, replaced by each OK result and cleared when the image type
     * or tag changes.
     */
    private Map<String, String> selectedFilters = new LinkedHashMap<>();
    /**
     * The two request codes tell applyFilterResult which picker answered; only the style code
     * reads "styleName".
     */
    private int colorRequestCode = 11;
    private int styleRequestCode = 22;

    /**
     * Set from the picker map's colorIdCamel2 and innerColorIdCamel keys; which of the two is
     * non-empty decides the page applyFilterResult shows.
     */
    private String rearFilter = "";
    private String frontFilter = "";

    /**
     * Opens on the "TYPE_IMAGE" tab inside the given group.
     */
    public static Intent createImageIntent(Context context, String modelId, String groupId) {
        return createIntentWithTab(context, modelId, "TYPE_IMAGE", groupId);
    }

    /**
     * Empty tab type and group leave the starting tab to the presenter's selectType.
     */
    public static Intent createIntent(Context context, String modelId) {
        return createIntentWithTab(context, modelId, "", "");
    }

    /**
     * The extra keys here must match the ones the param injector reads.
     */
    public static Intent createIntentWithTab(Context context, String modelId, String tabType, String groupId) {
        Intent intent = new Intent(context, CarImageVideoVrActivity.class);
        intent.putExtra("ModelId", modelId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("tabType", tabType);
        return intent;
    }

    /**
     * The style name goes into "carName", so the header opens showing that style instead of the
     * default title.
     */
    public static Intent createStyleIntent(Context context, String modelId, String groupId, String targetStyleId,
                                           String targetStyleName) {
        Intent intent = new Intent(context, CarImageVideoVrActivity.class);
        intent.putExtra("ModelId", modelId);
        intent.putExtra("tabType", "TYPE_IMAGE");
        intent.putExtra("groupId", groupId);
        intent.putExtra("styleId", targetStyleId);
        intent.putExtra("carName", targetStyleName);
        return intent;
    }

    /**
     * Sets no "groupId" extra, so groupId is read as null.
     */
    public static Intent createStyleIntentWithTab(Context context, String modelId, String tabType, String styleId,
                                                  String styleName) {
        Intent intent = new Intent(context, CarImageVideoVrActivity.class);
        intent.putExtra("ModelId", modelId);
        intent.putExtra("tabType", tabType);
        intent.putExtra("styleId", styleId);
        intent.putExtra("carName", styleName);
        return intent;
    }

    /**
     * bottomPriceTag is final and is assigned here; the other defaults can be overwritten by the
     * intent fields.
     */
    public CarImageVideoVrActivity() {
        bottomPriceTag = "BOTTOM_PRICE";
        carName = "全部车款";
        styleId = "";
    }

    /**
     * Builds a new presenter bound to this activity through onCancel on every call.
     */
    @Override
    public BasePresenter createPresenter() {
        return onCancel();
    }

    /**
     * Order matters: ButterKnife binds mVpContent before initTabs uses it, and initArguments
     * creates fragmentArgs before initTabs adds to it. The page params are cached with the model
     * id as "refid" before any of that.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.carmodel_activity_image_vedio_vr_layout);
        this.unbinder = ButterKnife.bind(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("refid", modelId);
        Eventor.cachePageParams(params);
        this.initArguments();
        this.initViews();
        this.initTabs();
        this.mTvAskPrice.setText(PriceAskIntents.getBottomPriceLabel());
        // The choice is made at click time: once the lowest-price response brings a non-empty
        // referTotalPrice, the dialog path is used; before that, or when it is empty, the plain
        // ask-price page opens.
        mTvAskPrice.setOnClickListener(view -> {
            if (!com.ralvadex.libcommon.tools.StringUtils.isEmpty(referTotalPrice)) {
                startActivity(PriceAskIntents.createPriceAskTransactionDialogIntent(CarImageVideoVrActivity.this, StringUtils.nullToEmpty("" + modelId), StringUtils.nullToEmpty(""),
                        "xundijia", Eventor.getCurrentPage(), "difuchachengjiao", StringUtils.nullToEmpty(referTotalPrice)));
                EventReporter.trackRegionRefClick("xundijia", modelId, "car_model", "difuchachengjiao");
            } else {
                EventReporter.trackRegionRefOnlyClick("xundijia", "difu", modelId);
                startActivity(PriceAskIntents.createPriceAskIntent(this, modelId, "", "xundijia", "tupianye", "difu"));
            }
        });
    }

    /**
     * Also builds a new presenter through onCancel on every call.
     */
    @Override
    public Object getPresenter() {
        return this.onCancel();
    }

    /**
     * An empty model id calls finish and shows a toast, but finish only schedules the close, so
     * the bundle and both price requests below still run with that id. initTabs then skips page
     * setup because isFinishing is true.
     */
    private void initArguments() {
        if (TextUtils.isEmpty(this.modelId)) {
            this.finish();
            ToastUtils.show("车系Id为空");
        }
        this.fragmentArgs = new Bundle();
        this.fragmentArgs.putString("ModelId", this.modelId);
        if (this.styleId == null) {
            this.styleId = "";
        }

        this.fragmentArgs.putString("styleId", this.styleId);
        ((CarImageVideoVrPresenter) this.presenter).loadSerialPrices(bottomPriceTag, this.modelId);
        ((CarImageVideoVrPresenter) this.presenter).loadSerialMinPrice(minPriceTag, this.modelId);
    }

    /**
     * The header binds three views by id. Title taps open the style picker and color-label taps
     * open the color picker, both with the current selectedFilters and their own request codes.
     */
    private void initViews() {
        this.backButton = (ImageView) this.findViewById(R.id.carmodel_iv_back);
        this.carTitleView = (TextView) this.findViewById(R.id.carmodel_tv_clickable_title);
        this.colorFilterView = (TextView) this.findViewById(R.id.carmodel_tv_color);
        if (TextUtils.isEmpty(this.carName)) {
            this.carTitleView.setText("全部车款");
        } else {
            this.carTitleView.setText(this.carName);
        }

        if (this.styleId == null) {
            this.styleId = "";
        }

        // Seeding the map with the current style lets the pickers open with that style already
        // chosen.
        this.selectedFilters.put(RequestParams2.styleIdCamel2, this.styleId);
        this.carTitleView.setOnClickListener(view -> {
            EventReporter.trackRegionRefOnlyClick("chekuanshaixuan", "", modelId);
            startActivityForResult(CarImageCarStylePickActivity.createIntent(CarImageVideoVrActivity.this, modelId, selectedFilters), styleRequestCode);
        });
        this.colorFilterView.setOnClickListener(view -> {
            EventReporter.trackRegionRefOnlyClick("yanseshaixuan", "", modelId);
            EventReporter.trackRegionRefOnlyClick("shaixuan", "", modelId);
            startActivityForResult(CarImageColorPickActivity.createIntent(CarImageVideoVrActivity.this, modelId, selectedFilters), colorRequestCode);
        });
        this.backButton.setOnClickListener(view -> finish());
    }

    @Override
    public void onRequestStart(String tag) {
    }

    /**
     * Routes each response by its tag. Bottom price: priceType 0 clears hasBottomPrice and returns
     * without touching the bar; 1 shows the discount label with a colored price and a leading down
     * icon; any other value shows the guide-price label in another color with no icon. Lowest
     * price: stores referTotalPrice.
     */
    @Override
    public void onRequestSuccess(String tag, Object data) {
        if ("BOTTOM_PRICE".equalsIgnoreCase(tag)) {
            if (data instanceof BottomPriceBean) {
                BottomPriceBean bottomPriceBean = (BottomPriceBean) data;
                if (bottomPriceBean.priceType == 0) {
                    hasBottomPrice = false;
                    return;
                }
                if (bottomPriceBean.priceType == 1) {
                    mLlXunDiJia.setVisibility(View.VISIBLE);
                    mTvBottomDesc.setText("本地最高优惠");
                    mTvBottomPrice.setText(bottomPriceBean.price);
                    mTvBottomPrice.setTextColor(DrawableUtils.getColor(R.color.carmodel_c_18BE6A));
                    Drawable rightDrawable = ResourceUtils.getDrawable(R.drawable.carmodel_xuanche_ico_down);
                    mTvBottomPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(rightDrawable, null, null, null);
                    hasBottomPrice = true;
                } else {
                    mLlXunDiJia.setVisibility(View.VISIBLE);
                    mTvBottomDesc.setText("指导价");
                    mTvBottomPrice.setText(bottomPriceBean.price);
                    mTvBottomPrice.setTextColor(DrawableUtils.getColor(R.color.carmodel_c_FE4B3A));
                    mTvBottomPrice.setCompoundDrawables(null, null, null, null);
                    hasBottomPrice = true;
                }
            }
        } else if (com.ralvadex.libcommon.tools.StringUtils.isEqual(minPriceTag, tag)) {
            if (data instanceof MinPriceBean) {
                MinPriceBean bean = (MinPriceBean) data;
                referTotalPrice = bean.referTotalPrice;
                // Only the label changes here; the click handler reads referTotalPrice when it
                // fires.
                if (!TextUtils.isEmpty(referTotalPrice)) {
                    mTvAskPrice.setText("查成交价");
                }
            }
        }
    }

    /**
     * Ignores the tag, so a failed lowest-price request also hides the price bar and clears
     * hasBottomPrice.
     */
    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        mLlXunDiJia.setVisibility(View.GONE);
        hasBottomPrice = false;
    }

    public CarImageVideoVrPresenter onCancel() {
        return new CarImageVideoVrPresenter(this);
    }

    /**
     * Unbinds the ButterKnife views after the base class has finished its own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unbinder.unbind();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * selectType fixes the starting tab, which getCurrentTypeId reads back. The type name from
     * getCurrentType is stored as "onSelectedTag" and handed to each image page.
     */
    private void initTabs() {
        ((CarImageVideoVrPresenter) this.presenter).selectType(this.tabType, this.groupId);
        this.fragmentArgs.putString("onSelectedTag", ((CarImageVideoVrPresenter) this.presenter).getCurrentType());
        // Skips all page setup when the activity is already closing, for example after
        // initArguments found no model id.
        if (!this.isDestroyed() && !this.isFinishing()) {
            // The indicator is found and wired only on the first call, so repeat calls reuse it.
            if (this.tabIndicator == null) {
                this.tabIndicator = (BpTabIndicator) this.findViewById(R.id.carmodel_tab_layout);
                this.tabIndicator.setColors(Color.parseColor("#ffff4b3b"));
                this.tabIndicator.setViewPager(mVpContent);
                this.tabIndicator.setOnTabSelectedListener(this);
                // Eight titles, one per page, in the same order initViewPager builds them: three
                // image pages, video, auto show, graphic, official, VR.
                this.tabIndicator.setTitles("外观", "前排", "后排", "视频说明书",
                        "车展", "图解", "官方", "超清VR");

            }

            this.initViewPager();
            if (this.tabIndicator != null) {
                // Selection is set after initViewPager so it points at a page that exists.
                this.tabIndicator.setSelection(((CarImageVideoVrPresenter) this.presenter).getCurrentTypeId());
            }
        }
    }

    /**
     * Five loop passes build eight pages. Passes 0 to 2 add image pages [0,1,2]. Pass 3 adds video
     * and graphic, giving [0,1,2,video,graphic]. Pass 4 inserts the auto show page at index 4,
     * giving [...,video,autoshow,graphic], then appends official and VR.
     */
    private void initViewPager() {
        if (mVpContent != null) {
            this.fragments = new ArrayList<>();

            for (int index = 0; index < 5; ++index) {
                if (index < 3) {
                    if (this.styleId == null) {
                        this.styleId = "";
                    }
                    // Only the first three pages take the presenter's type name for their index
                    // and the current style; the later image pages use fixed type strings and no
                    // style.
                    CarImageDetailFragment image = CarImageDetailFragment.newInstanceWithStyle(((CarImageVideoVrPresenter) this.presenter).getTypeName(index),
                            this.modelId, this.fragmentArgs.getString("onSelectedTag", ""), this.styleId);
                    image.setFilterListener(this);
                    this.fragments.add(image);
                }
                if (index == 3) {
                    CarModelNewsImgBookFragment video = CarModelNewsImgBookFragment.newInstance(this.modelId, 1);
                    this.fragments.add(video);
                    CarImageDetailFragment chezhan2 = CarImageDetailFragment.newInstance("IMAGE_GRAPHIC", this.modelId, this.fragmentArgs.getString("onSelectedTag", ""));
                    chezhan2.setFilterListener(this);
                    this.fragments.add(chezhan2);
                } else if (index == 4) {
                    CarImageDetailFragment chezhan = CarImageDetailFragment.newInstance("IMAGE_CHE_ZHAN", this.modelId, this.fragmentArgs.getString("onSelectedTag", ""));
                    chezhan.setFilterListener(this);
                    // the auto show page goes before the graphic page
                    this.fragments.add(4, chezhan);
                    CarImageDetailFragment chezhan3 = CarImageDetailFragment.newInstance("IMAGE_OFFICIAL", this.modelId, this.fragmentArgs.getString("onSelectedTag", ""));
                    chezhan3.setFilterListener(this);
                    this.fragments.add(chezhan3);
                    CarVRDetailFragment vr = new CarVRDetailFragment();
                    vr.setScrollListener(this);
                    // The VR page gets the shared argument bundle with the model id, style id and
                    // selected tag.
                    vr.setArguments(this.fragmentArgs);
                    this.fragments.add(vr);
                }
            }

            ImageVideoVrPagerAdapter pagerAdapter = new ImageVideoVrPagerAdapter(this.getSupportFragmentManager(), this.fragments);
            mVpContent.setAdapter(pagerAdapter);
            // A limit equal to the page count, eight, keeps every page held by the pager while
            // others are shown.
            mVpContent.setOffscreenPageLimit(this.fragments.size());
            // Starts on the presenter's chosen page, the same index the indicator selects.
            mVpContent.setCurrentItem(((CarImageVideoVrPresenter) this.presenter).getCurrentTypeId());
            mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    trackPageSelected(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Maps a page index to a click event. Positions 0 to 6 each send one event; any other position
     * sends nothing.
     */
    private void trackPageSelected(int position) {
        if (position == 0) {
            EventReporter.trackRefTypeClick("waiguanfenlei", modelId, "car_model");
        } else if (position == 1) {
            EventReporter.trackRefTypeClick("qianpaifenlei", modelId, "car_model");
        } else if (position == 2) {
            EventReporter.trackRefTypeClick("houpaifenlei", modelId, "car_model");
        } else if (position == 3) {
            EventReporter.trackRefTypeClick("shipinfenlei", modelId, "car_model");
        } else if (position == 4) {
            EventReporter.trackRefTypeClick("tujiefenlei", modelId, "car_model");
        } else if (position == 5) {
            EventReporter.trackRefTypeClick("guanfangfenlei", modelId, "car_model");
        } else if (position == 6) {
            EventReporter.trackRefTypeClick("chaoqingvr", modelId, "car_model");
        }
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Moves the pager, tells every page whether it is current, and updates the header. Then the
     * selected page is refreshed by its kind, using the presenter's type name for that position.
     */
    @Override
    public void onTabSelected(int position) {
        this.mVpContent.setCurrentItem(position);
        this.updateFragmentVisibility(position);
        this.onImageTabSelected(position);

        if (this.fragments.get(position) instanceof CarVRDetailFragment) {
            ((CarVRDetailFragment) this.fragments.get(position)).onResult(((CarImageVideoVrPresenter) this.presenter).getTypeName(position));
        } else if (this.fragments.get(position) instanceof CarModelNewsImgBookFragment) {
            ((CarModelNewsImgBookFragment) this.fragments.get(position)).setCurrentTitle(((CarImageVideoVrPresenter) this.presenter).getTypeName(position));
        } else if (this.fragments.get(position) instanceof CarImageDetailFragment) {
            ((CarImageDetailFragment) this.fragments.get(position)).refreshIfTagMatches(((CarImageVideoVrPresenter) this.presenter).getTypeName(position));
        }
        // Restores the price bar from hasBottomPrice, since a scroll on another page may have
        // hidden it.
        if (hasBottomPrice) {
            mLlXunDiJia.setVisibility(View.VISIBLE);
        } else {
            mLlXunDiJia.setVisibility(View.GONE);
        }
    }

    /**
     * Calls onHiddenChanged(false) on the page at index and onHiddenChanged(true) on every other
     * page.
     */
    private void updateFragmentVisibility(int index) {
        for (int index2 = 0; index2 < this.fragments.size(); ++index2) {
            if (index == index2) {
                this.fragments.get(index2).onHiddenChanged(false);
            } else {
                this.fragments.get(index2).onHiddenChanged(true);
            }
        }

    }

    /**
     * Only an OK result is used. It reads the picker's map from "extra_data", after clearing the
     * old selections so the returned map replaces them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            this.selectedFilters.clear();
            Map<String, String> filterResult = (Map) data.getSerializableExtra("extra_data");
            this.applyFilterResult(requestCode, resultCode, data, filterResult);
        }
    }

    /**
     * A null map leaves the three filter fields unchanged; a map without a key sets that field to
     * null. A non-empty map updates the title, stores the map, forwards the result to every page,
     * then picks a page. Example: the color picker returns only a colorIdCamel2 value while page 2
     * is shown, so frontFilter is set, rearFilter is null, and the pager moves to page 0.
     */
    private void applyFilterResult(int requestCode, int resultCode, Intent data, Map<String, String> filterResult) {
        if (filterResult != null) {
            this.frontFilter = filterResult.get(RequestParams2.colorIdCamel2);
            this.rearFilter = filterResult.get(RequestParams2.innerColorIdCamel);
            this.styleId = filterResult.get(RequestParams2.styleIdCamel2);
        }
        if (filterResult != null && filterResult.size() > 0) {
            // Only the style picker changes the title text; a color result keeps the current name,
            // falling back to the default when it is empty.
            if (requestCode == this.styleRequestCode) {
                String record = filterResult.get("styleName");
                if (TextUtils.isEmpty(record)) {
                    this.carName = "全部车款";
                } else {
                    this.carName = record;
                }
            } else if (TextUtils.isEmpty(this.carName)) {
                this.carName = "全部车款";
            }
            this.carTitleView.setText(this.carName);
            selectedFilters.putAll(filterResult);
            if (this.fragments != null && this.fragments.size() > 0) {
                for (int index = 0; index < this.fragments.size(); ++index) {
                    // Every page gets the raw result so each can read the new filters itself.
                    this.fragments.get(index).onActivityResult(requestCode, resultCode, data);
                }
                if (this.styleId == null) {
                    this.styleId = "";
                }
                // Both colors set: refresh whatever image page is current.
                if (!TextUtils.isEmpty(frontFilter) && !TextUtils.isEmpty(rearFilter)) {
                    if (this.fragments.get(mVpContent.getCurrentItem()) instanceof CarImageDetailFragment) {
                        ((CarImageDetailFragment) this.fragments.get(mVpContent.getCurrentItem())).onResult(((CarImageVideoVrPresenter) this.presenter).getTypeName(mVpContent.getCurrentItem()));
                    }
                } else if (!TextUtils.isEmpty(frontFilter) && TextUtils.isEmpty(rearFilter)) {
                    if (mVpContent.getCurrentItem() == 0) {
                        if (this.fragments.get(mVpContent.getCurrentItem()) instanceof CarImageDetailFragment) {
                            ((CarImageDetailFragment) this.fragments.get(mVpContent.getCurrentItem())).onResult(((CarImageVideoVrPresenter) this.presenter).getTypeName(mVpContent.getCurrentItem()));
                        }
                    } else {
                        mVpContent.setCurrentItem(0);
                    }
                } else if (TextUtils.isEmpty(frontFilter) && !TextUtils.isEmpty(rearFilter)) {
                    if (mVpContent.getCurrentItem() == 1) {
                        if (this.fragments.get(mVpContent.getCurrentItem()) instanceof CarImageDetailFragment) {
                            ((CarImageDetailFragment) this.fragments.get(mVpContent.getCurrentItem())).onResult(((CarImageVideoVrPresenter) this.presenter).getTypeName(mVpContent.getCurrentItem()));
                        }
                    } else {
                        mVpContent.setCurrentItem(1);
                    }
                } else {
                    if (this.fragments.get(mVpContent.getCurrentItem()) instanceof CarImageDetailFragment) {
                        ((CarImageDetailFragment) this.fragments.get(mVpContent.getCurrentItem())).onResult(((CarImageVideoVrPresenter) this.presenter).getTypeName(mVpContent.getCurrentItem()));
                    }
                    // No color chosen: refresh the current image page, and go back to page 0 when
                    // no style is left.
                    if (TextUtils.isEmpty(this.styleId)) {
                        mVpContent.setCurrentItem(0);
                    }
                }
            }
        } else if (this.fragments != null && this.fragments.size() > 0) {
            for (int index = 0; index < this.fragments.size(); ++index) {
                this.fragments.get(index).onActivityResult(requestCode, resultCode, data);
            }
            if (this.fragments.get(mVpContent.getCurrentItem()) instanceof CarImageDetailFragment) {
                ((CarImageDetailFragment) this.fragments.get(mVpContent.getCurrentItem())).onResult(((CarImageVideoVrPresenter) this.presenter).getTypeName(mVpContent.getCurrentItem()));
                mVpContent.setCurrentItem(0);
            }
        }

    }

    /**
     * Positions below 3 are the three image pages that support style and color filtering. Other
     * pages hide the color label (INVISIBLE keeps its space), show the default title and disable
     * the title tap; carName itself is kept, so returning to an image page shows it again.
     */
    @Override
    public void onImageTabSelected(int pos) {
        if (pos < 3) {
            this.colorFilterView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(this.carName)) {
                this.carTitleView.setText("全部车款");
            } else {
                this.carTitleView.setText(this.carName);
            }

            this.carTitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(R.drawable.carmodel_img_down_icon), null);
            this.carTitleView.setEnabled(true);
        } else {
            this.colorFilterView.setVisibility(View.INVISIBLE);
            this.carTitleView.setText("全部车款");
            this.carTitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            this.carTitleView.setEnabled(false);
        }

    }

    /**
     * Drops every selection, resets the title to the default and clears the filter on each image
     * page.
     */
    @Override
    public void onImageTypeSelected(int pos) {
        this.selectedFilters.clear();
        this.carName = "全部车款";
        this.carTitleView.setText("全部车款");
        if (this.fragments != null && !this.fragments.isEmpty()) {
            for (int index = 0; index < this.fragments.size(); ++index) {
                if (this.fragments.get(index) instanceof CarImageDetailFragment) {
                    ((CarImageDetailFragment) this.fragments.get(index)).clearFilter();
                }
            }
        }

    }

    /**
     * Does the same reset as onImageTypeSelected.
     */
    @Override
    public void onTagChanged(String tag) {
        this.selectedFilters.clear();
        this.carName = "全部车款";
        this.carTitleView.setText("全部车款");

        if (this.fragments != null && !this.fragments.isEmpty()) {
            for (int index = 0; index < this.fragments.size(); ++index) {
                if (this.fragments.get(index) instanceof CarImageDetailFragment) {
                    ((CarImageDetailFragment) this.fragments.get(index)).clearFilter();
                }
            }
        }

    }

    /**
     * Acts only when a bottom price exists. Scrolling up slides the bar in if it is hidden;
     * scrolling down slides it out if it is visible. The visibility checks keep each animation
     * from replaying on repeated callbacks.
     */
    @Override
    public void onScrollDirectionChanged(boolean scrollDown) {
        if (hasBottomPrice) {
            if (!scrollDown) {
                if (mLlXunDiJia.getVisibility() == View.GONE) {
                    Animation animation = AnimationUtils.loadAnimation(mLlXunDiJia.getContext(), R.anim.carmodel_anim_pk_in);
                    mLlXunDiJia.startAnimation(animation);
                    mLlXunDiJia.setVisibility(View.VISIBLE);
                    mLlXunDiJia.setEnabled(true);
                }
            } else if (mLlXunDiJia.getVisibility() == View.VISIBLE) {
                Animation animation = AnimationUtils.loadAnimation(mLlXunDiJia.getContext(), R.anim.carmodel_anim_pk_out);
                mLlXunDiJia.startAnimation(animation);
                mLlXunDiJia.setVisibility(View.GONE);
                mLlXunDiJia.setEnabled(false);
            }
        }
    }

    /**
     * Returns the value from the last picker result; it can be null when that map had no inner
     * color key.
     */
    public String getRearFilter() {
        return this.rearFilter;
    }

    /**
     * Returns the value from the last picker result; it can be null when that map had no exterior
     * color key.
     */
    public String getFrontFilter() {
        return this.frontFilter;
    }

    /**
     * Can return null after a picker map without a style key, until a later step resets it to "".
     */
    public String getStyleId() {
        return this.styleId;
    }

    /**
     * The presenter is notified before the base class stops.
     */
    @Override
    protected void onStop() {
        ((CarImageVideoVrPresenter) this.presenter).onViewStop();
        super.onStop();
    }

}
