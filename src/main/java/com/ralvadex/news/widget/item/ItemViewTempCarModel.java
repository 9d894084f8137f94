/*
 * Renders a titled card holding a horizontal row of car models, and reports clicks and views to
 * analytics. bindData stores the NewsCarModelData, picks the title and gives its car list to an
 * ItemTempCarModelAdapter. The click listener set in initView then sends each tap either to an ad
 * page through AdRouter or to a model page, and sends a click event. When the card title equals
 * the news_recommcar_local string, tracking sends the model's index plus one rather than
 * newsListPosition. Scrolling drives view reports: reportVisibleItems runs when scrolling stops,
 * and reportVisibleAds runs during scrolling, using adExposedMap to report each visible ad once
 * until it leaves view.
 */
package com.ralvadex.news.widget.item;

import presenter2.AdTracker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.AdRouter;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.ItemTempCarModelAdapter;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.NewsCarModel;
import com.ralvadex.news.model.NewsCarModelData;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.ShareUrlBuilder;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

/**
 * 推荐车型卡片
 */

public class ItemViewTempCarModel extends LinearLayout implements NewsItemView<INewsData> {

    /**
     * Filled by ButterKnife.bind in initView, and set to null again by the binding's unbind.
     */
    @BindView(R.id.itemViewCarModelRv)
    RecyclerView mCardRecyclerView;
    @BindView(R.id.tv_news_item_view_car_model_title)
    TextView mTitleView;
    /**
     * Created once in initView and reused by every bindData call; click positions and ad exposure
     * read its model list, while reportVisibleItems reads carModels instead.
     */
    private ItemTempCarModelAdapter adapter;
    private Context context;
    /**
     * Last bound data. While it is null, every tracking branch uses the non-local region with
     * newsListPosition.
     */
    private NewsCarModelData carModelData;
    /**
     * Set by the owner through setNewsListPosition and sent as the position in every non-local
     * tracking event; it stays 0 if never set.
     */
    private int newsListPosition;
    /**
     * Supplies the item type for the page title and decides whether scrolling reports ads; clicks
     * on non-ad models do nothing while it is null.
     */
    private NewsItemWidget callback;
    private List<NewsCarModel> carModels;
    /**
     * Keyed by adapter position. True means the ad there was reported and is still in view; false
     * means it left view and will be reported again when it returns. A missing key counts as
     * false.
     */
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Boolean> adExposedMap = new HashMap<>();

    public ItemViewTempCarModel(Context context) {
        this(context, null);
    }

    public ItemViewTempCarModel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Every constructor ends here, so each instance inflates and wires its layout exactly once.
     */
    public ItemViewTempCarModel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Must run before bindData, since it creates the adapter and binds the views that bindData
     * writes to.
     */
    private void initView(Context context) {
        this.context = context;
        // Inflates into this view itself, so ButterKnife.bind(this) on the next line finds both
        // bound children.
        LayoutInflater.from(context).inflate(R.layout.news_itemivew_car_model, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        setPadding(0, ResourceUtils.dp(12), 0, 0);
        setBackgroundResource(R.color.news_comm_color_FFFFFF);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Makes the layout manager recycle the card's child views when the RecyclerView is
        // detached from the window.
        manager.setRecycleChildrenOnDetach(true);
        mCardRecyclerView.setLayoutManager(manager);
        // With clipping off, the 20dp start and 8dp end padding act as scroll margins: the first
        // card starts 20dp in, yet content scrolls through the padding.
        mCardRecyclerView.setClipToPadding(false);
        mCardRecyclerView.setPadding(ResourceUtils.dp(20), 0, ResourceUtils.dp(8), 0);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration
            .HORIZONTAL);
        // A transparent 12dp-wide rectangle turns the divider decoration into a plain 12dp gap
        // between cards.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(ResourceUtils.dp(12), 0);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.TRANSPARENT);
        decoration.setDrawable(drawable);
        adapter = new ItemTempCarModelAdapter();
        adapter.setEmptyPriceText(NewsNavigator.getAskPriceText());
        mCardRecyclerView.setAdapter(adapter);
        mCardRecyclerView.addItemDecoration(decoration);
        adapter.setClickListener(new ItemTempCarModelAdapter.CarModelClickListener() {
            @Override
            public void onAskPriceClick(NewsCarModel model) {
                // Ad entries open through AdRouter and are tracked by their ad pid; the cast
                // requires that this view was created with an Activity context.
                if (model.mAdBean != null) {
                    AdRouter.open((Activity)context, model.mAdBean.getUrl(), model.mAdBean);
                    // indexOf returns the first equal model, or -1 if the model is absent, so a
                    // local card then sends position 0.
                    int modelPos = adapter.getModels().indexOf(model);
                    EventParamsBuilder paramsBuilder = EventParamsBuilder.create();
                    // Local cards report the model's 1-based place in the row, so the third card
                    // sends 3; any other card, or a card with no data yet, sends the feed
                    // position.
                    if (carModelData == null || !TextUtils.equals(carModelData.title, ResourceUtils
                        .getString(R.string.news_recommcar_local))) {
                        paramsBuilder.setCrgn("tuijianchexing").setCpos(newsListPosition);
                    } else {
                        paramsBuilder.setCrgn("bendirendouzaikan").setCpos(modelPos + 1);
                    }
                    paramsBuilder.setCid(model.mAdBean.getPid())
                            .setCtitle("ad_chexing")
                            .setDtype("ad_default")
                            .sendClick();
                    AdTracker.getInstance().reportImpression(model.mAdBean);
                } else {
                    // Without a callback there is no page title, so neither navigation nor
                    // tracking happens.
                    if (callback == null) {
                        return;
                    }
                    String pTitle = "";
                    int itemType = callback.getItemType();
                    // Maps the owning page's item type to a page-title tag for the link; any other
                    // type leaves the tag empty.
                    if (itemType == 1001) {
                        pTitle = "shouye";
                    } else if (itemType == 1009) {
                        pTitle = "xincheye";
                    } else if (itemType == 1103) {
                        pTitle = "shouyediquye";
                    } else if (itemType == 1105) {
                        pTitle = "shouyedingxiangzhanshiye";
                    }
                    //抓取询底价schema
                    String schema = model.schema;
                    // Navigation only happens when the model has a schema, but the click is
                    // tracked either way.
                    if (!TextUtils.isEmpty(schema)) {
                        String url = new ShareUrlBuilder.Builder(schema)
                            .setCTitle("xundijia")
                            .setPTitle(pTitle)
                            .setCRegion("chexingkapian").build().getUrl();
                        Router2.fromUri(url).go(context);
                    }
                    int modelPos = adapter.getModels().indexOf(model);
                    EventParamsBuilder paramsBuilder = EventParamsBuilder.create();
                    if (carModelData == null || !TextUtils.equals(carModelData.title, ResourceUtils
                        .getString(R.string.news_recommcar_local))) {
                        paramsBuilder.setCrgn("chexingkapian").setCpos(newsListPosition);
                    } else {
                        paramsBuilder.setCrgn("bendirendouzaikan").setCpos(modelPos + 1);
                    }
                    paramsBuilder.setCtitle("xundijia")
                            .setRefid(model.getSerialId())
                            .setReftype("car_model")
                            .sendClick();
                }
            }

            @Override
            public void onCardClick(NewsCarModel model) {
                // An exception thrown while routing or tracking is caught and printed rather than
                // passed to the adapter.
                try {
                    if (model.mAdBean != null) {
                        AdRouter.open((Activity)context, model.mAdBean.getUrl(), model.mAdBean);
                        int modelPos = adapter.getModels().indexOf(model);
                        EventParamsBuilder paramsBuilder = EventParamsBuilder.create();
                        paramsBuilder.setCid(model.mAdBean.getPid());
                        if (carModelData == null || !TextUtils.equals(carModelData.title, ResourceUtils
                            .getString(R.string.news_recommcar_local))) {
                            paramsBuilder.setCrgn("tuijianchexing").setCpos(newsListPosition);
                            paramsBuilder.setCtitle("ad_chexing");
                        } else {
                            // For local cards the ad click keeps the same region, moves the local
                            // tag into the title field and sends the 1-based position.
                            paramsBuilder.setCrgn("tuijianchexing").setCpos(modelPos + 1);
                            paramsBuilder.setCtitle("bendirendouzaikan");
                        }
                        paramsBuilder.setDtype("ad_default")
                                .sendClick();
                        AdTracker.getInstance().reportImpression(model.mAdBean);
                    } else {
                        // Non-ad models open the model's summary page by serial id and serial
                        // name.
                        NewsNavigator.openSerialSummarize(getContext(), model.getSerialId() + "", model
                        .getSerialName());
                        int modelPos = adapter.getModels().indexOf(model);
                        EventParamsBuilder paramsBuilder = EventParamsBuilder.create();
                        // Recommendation parameters are sent as JSON only when present.
                        if (model.rc_para != null) {
                            paramsBuilder.setRcPara(new Gson().toJson(model.rc_para));
                        }
                        if (carModelData == null || !TextUtils.equals(carModelData.title, ResourceUtils
                            .getString(R.string.news_recommcar_local))) {
                            paramsBuilder.setCrgn("chexingkapian").setCpos(newsListPosition);
                        } else {
                            paramsBuilder.setCrgn("bendirendouzaikan").setCpos(modelPos + 1);
                        }
                        paramsBuilder.setCid(model.getSerialId())
                                .setDtype("car_model")
                                .sendClick();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mCardRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Model views are reported only when scrolling settles, so each fling sends one
                // batch for the final visible range rather than one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    reportVisibleItems();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Ad exposure is checked on every scroll frame, but only while the callback's
                // shouldIntercept returns true.
                if (callback == null || !callback.shouldIntercept()) {
                    return;
                }
                reportVisibleAds(false);
            }
        });
    }

    public void setNewsListPosition(int newsListPosition) {
        this.newsListPosition = newsListPosition;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Sends a view event for each non-ad model between the first and last visible positions. It
     * keeps no record, so each call reports the whole visible range again. It reads carModels, the
     * list from the last bindData.
     */
    public void reportVisibleItems(){
        try {
            LinearLayoutManager manager = (LinearLayoutManager) mCardRecyclerView.getLayoutManager();
            int first = manager.findFirstVisibleItemPosition();
            int last = manager.findLastVisibleItemPosition();
            for (int index = first; index <= last; index++) {
                // Stops at the first index out of range; with no visible item both ends are -1, so
                // the loop ends at once.
                if (index < 0 || carModels == null || index >= carModels.size()) {
                    break;
                }
                NewsCarModel model = carModels.get(index);
                if (model.mAdBean == null) {
                    EventParamsBuilder params = EventParamsBuilder.create();
                    if (model.rc_para != null) {
                        params.setRcPara(new Gson().toJson(model.rc_para));
                    }
                    if (carModelData != null && TextUtils.equals(carModelData.title,
                            ResourceUtils.getString(R.string.news_recommcar_local))) {
                        // Local cards send the 1-based slot, so index 0 sends 1; other cards send
                        // the feed position.
                        params.setCtrgn("bendirendouzaikan").setCtpos(index + 1);
                    } else {
                        params.setCtrgn("chexingkapian").setCtpos(newsListPosition);
                    }
                    params.setCtid(model.getSerialId())
                            .setDtype("car_model")
                            .sendContent();
                }
            }
        } catch (Exception e) {
            // An exception is printed and the rest of the visible range is skipped.
            e.printStackTrace();
        }
    }

    /**
     * 上报可见区域内的广告曝光，isReport 为 true 时先清空曝光记录
     */
    public void reportVisibleAds(boolean isReport) {
        // Passing true forgets all earlier exposures, so every ad now in view is reported again.
        if (isReport) {
            adExposedMap.clear();
        }
        try {
            LinearLayoutManager manager = (LinearLayoutManager) mCardRecyclerView.getLayoutManager();
            int first = manager.findFirstVisibleItemPosition();
            int last = manager.findLastVisibleItemPosition();
            List<NewsCarModel> data = adapter.getModels();
            // 曝光可见区域广告
            for (int index = first; index <= last; index++) {
                // Unlike reportVisibleItems, out-of-range indexes are skipped one at a time
                // instead of ending the loop.
                if (CollectionUtils.isEmpty(data) || index < 0 || index >= data.size()) {
                    continue;
                }
                NewsCarModel model = data.get(index);
                if (model.mAdBean == null) {
                    continue;
                }
                // An ad is reported on its first appearance or after it was marked hidden. An ad
                // at index 2 that scrolls out and back sends two events; staying in view across
                // many frames sends one.
                if (!adExposedMap.containsKey(index) || !adExposedMap.get(index)) {
                    // Each newly shown ad goes to AdTracker and is marked true before its content
                    // event is built.
                    AdTracker.getInstance().reportClose(model.mAdBean);
                    adExposedMap.put(index, true);
                    EventParamsBuilder paramsBuilder = EventParamsBuilder.create()
                            .setCtid(model.mAdBean.getCreativeId())
                            .setCtrgn("tuijianchexing")
                            .setDtype("ad_default");
                    if (isLocalRecommend()) {
                        paramsBuilder.setCttitle("bendirendouzaikan").setCtpos(index + 1);
                    } else {
                        paramsBuilder.setCttitle("ad_chexing").setCtpos(newsListPosition);
                    }
                    paramsBuilder.sendContent();
                }
            }
            // 更新隐藏区域曝光状态
            for (Integer position:adExposedMap.keySet()) {
                if (!isPositionVisible(position)) {
                    adExposedMap.put(position, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the position lies in the first-to-last visible range, which is read again on each
     * call.
     */
    private boolean isPositionVisible(int position) {
        LinearLayoutManager manager = (LinearLayoutManager)
                mCardRecyclerView.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        for (int index = first; index <= last; index++) {
            if (index == position) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores data that isn't NewsCarModelData and keeps the earlier state. Otherwise it stores
     * the data and callback, sets the title (a default string when the title is empty) and passes
     * the car list to the adapter.
     */
    @Override
    public void bindData(int position, INewsData data, NewsItemWidget callback) {
        if (data == null || !(data instanceof NewsCarModelData)) {
            return;
        }
        carModelData = (NewsCarModelData)data;
        this.callback = callback;
        if (TextUtils.isEmpty(carModelData.title)) {
            mTitleView.setText(ResourceUtils.getString(R.string.news_recommend_car_model));
        } else {
            mTitleView.setText(carModelData.title);
        }
        carModels = carModelData.carData;
        // An empty or null list changes neither the adapter's models nor its ask-price setting, so
        // the previous cards stay shown.
        if (!CollectionUtils.isEmpty(carModels)) {
            // Ask-price buttons are hidden when no model is on sale.
            adapter.setHideAskPrice(isNoneOnSale(carModels));
            // Models are replaced only when NewsTools.isDifferentCarModel returns false for the
            // current list and the new one.
            if (!NewsTools.isDifferentCarModel(adapter.getModels(), carModels)) {
                adapter.setModels(carModels);
            }
        }
    }

    /**
     * True when no model has saleState "1"; an empty list also gives true.
     */
    private boolean isNoneOnSale(List<NewsCarModel> carModels) {
        for (NewsCarModel model : carModels) {
            if (TextUtils.equals(model.saleState, "1")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shared test for the local-recommendation variant; the click handlers and reportVisibleItems
     * repeat the same comparison inline.
     */
    private boolean isLocalRecommend() {
        return carModelData != null && TextUtils.equals(carModelData.title, ResourceUtils
            .getString(R.string.news_recommcar_local));
    }

    /**
     * True only when no ad position is recorded; an ad that has left view still counts as an
     * entry.
     */
    public boolean isExposureEmpty() {
        return adExposedMap.isEmpty();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (adExposedMap != null) {
            adExposedMap.clear();
        }
    }

    /**
     * Resets exposure without reporting anything, unlike reportVisibleAds(true).
     */
    public void clearExposureRecords() {
        if (adExposedMap != null) {
            adExposedMap.clear();
        }
    }
}
