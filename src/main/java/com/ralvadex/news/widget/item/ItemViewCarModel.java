/*
 * Renders a titled horizontal carousel of car-model cards inside a feed row. initView builds the
 * RecyclerView with its layout manager, spacing decoration, ItemCarModelAdapter, card click
 * listener and a scroll listener. bindData then passes the card list from the bound News to the
 * adapter and sets the title. Click and content events share listPosition, which
 * setNewsListPosition sets. refreshExposure keeps exposedAds, a per-position map, so each ad card
 * is reported once for each stretch of visibility.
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
import com.ralvadex.news.adapter.ItemCarModelAdapter;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.ShareUrlBuilder;
import com.ralvadex.news.untils.UrlConfig;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class ItemViewCarModel extends LinearLayout implements NewsItemView<INewsData> {
    /**
     * This is the text that replaceCityName looks for in the title.
     */
    public static final String CITY_PLACEHOLDER = "北京";

    @BindView(2131493259)
    RecyclerView mCardRecyclerView;
    @BindView(2131493871)
    TextView     mItemViewTitle;

    private ItemCarModelAdapter adapter;

    private NewsItemWidget listener;
    private News news;
    /**
     * Card list taken from the bound News and read by reportVisibleItems.
     */
    private List<News> newsList;
    /**
     * Position string sent with every click and content event. It stays null until
     * setNewsListPosition runs.
     */
    private String listPosition;

    /**
     * Maps an adapter position to whether its ad has been reported during the current stretch of
     * visibility. True means already sent, and false means it may be sent again.
     */
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Boolean> exposedAds = new HashMap<>();

    public ItemViewCarModel(Context context) {
        this(context, null);
    }

    public ItemViewCarModel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewCarModel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Because the root is not null, this two-argument inflate attaches the layout's views
        // directly to this LinearLayout, and ButterKnife.bind can then find them.
        LayoutInflater.from(getContext()).inflate(com.ralvadex.news.R.layout.news_itemivew_car_model, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(0, ResourceUtils.dpToPx(20), 0, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // With recycleChildrenOnDetach set, the card views go back to the recycled pool when the
        // RecyclerView is detached from its window.
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        mCardRecyclerView.setLayoutManager(linearLayoutManager);
        // With clipToPadding off, the 20dp start padding and 8dp end padding act as scroll insets.
        // Cards scroll under the padding instead of being clipped at it.
        mCardRecyclerView.setClipToPadding(false);
        mCardRecyclerView.setPadding(ResourceUtils.dpToPx(20), 0, ResourceUtils.dpToPx(8), 0);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        // Using a transparent 12dp-wide drawable as the divider leaves a fixed 12dp gap between
        // cards without drawing a line.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(ResourceUtils.dpToPx(12), 0);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.TRANSPARENT);
        decoration.setDrawable(drawable);
        adapter = new ItemCarModelAdapter();
        // The ask-price label is read once per view, at construction time.
        adapter.setAskPriceLabel(NewsNavigator.getAskPriceText());
        mCardRecyclerView.setAdapter(adapter);
        mCardRecyclerView.addItemDecoration(decoration);
        adapter.setOnCarModelClickListener(new ItemCarModelAdapter.OnCarModelClickListener() {
            @Override
            public void onAskPriceClick(News news) {
                // Ad cards open their URL through AdRouter and send ad click events, then return,
                // which skips the schema routing and the model event below. The cast needs the
                // view's context to be an Activity.
                if (news.adBean != null) {
                    AdRouter.open((Activity) getContext(), news.adBean.getUrl(), news.adBean);
                    adapter.getNews().indexOf(news);
                    EventParamsBuilder.create().setCid(news.adBean.getPid())
                            .setCtitle("ad_chexing")
                            .setCrgn("tuijianchexing")
                            .setDtype("ad_default")
                            .setCpos(listPosition)
                            .sendClick();
                    AdTracker.getInstance().reportImpression(news.adBean);
                    return;
                }
                String schema = news.schema;
                // A card without a schema still sends the click event below; only the routing is
                // skipped.
                if (!TextUtils.isEmpty(schema)) {
                    Router2.fromUri(new ShareUrlBuilder.Builder(schema)
                            .setCTitle("xundijia")
                            .setPTitle("shouye")
                            .setCRegion("chexingkapian")
                            .build().getUrl()).go(getContext());
                }
                EventParamsBuilder.create()
                        .setCtitle("xundijia")
                        .setRefid(news.serialId)
                        .setReftype("car_model")
                        .setCrgn("chexingkapian")
                        .setCpos(listPosition)
                        .sendClick();
            }

            @Override
            public void onItemClick(News news) {
                // Any exception from routing or event building is printed and swallowed, so a
                // faulty card does not crash the click.
                try {
                    if (news.adBean != null) {
                        AdRouter.open((Activity) getContext(), news.adBean.getUrl(), news.adBean);
                        adapter.getNews().indexOf(news);
                        EventParamsBuilder.create().setCid(news.adBean.getPid())
                                .setCtitle("ad_chexing")
                                .setCrgn("tuijianchexing")
                                .setDtype("ad_default")
                                .setCpos(listPosition)
                                .sendClick();
                        AdTracker.getInstance().reportImpression(news.adBean);
                        return;
                    }
                    adapter.getNews().indexOf(news);
                    // Concatenating with an empty string turns serialId into a String; a null
                    // serialId becomes "null".
                    NewsNavigator.openSerialSummarize(getContext(), news.serialId + "", news.serialName);
                    EventParamsBuilder params = EventParamsBuilder.create();
                    // rc_para is serialised to JSON with Gson only when it is present, so events
                    // for cards without it carry no rc_para.
                    if (null != news.rc_para) {
                        params.setRcPara(new Gson().toJson(news.rc_para));
                    }
                    params.setCid(news.serialId)
                            .setCpos(listPosition)
                            .setCrgn("chexingkapian")
                            .setDtype("car_model")
                            .sendClick();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mCardRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is checked only when scrolling comes to rest, not on every scroll
                // frame. It passes resetAdFlag false, so ads already reported stay suppressed.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshExposure(false);
                }
            }

        });
    }

    /**
     * 列表卡片序号绑定
     */
    public void setNewsListPosition(int position) {
        // Uses the given index as a string (4 becomes "4") unless the bound News carries a
        // non-empty position, which then wins. Since news is set in bindData, a call before
        // bindData always falls back to the index.
        listPosition = position + "";
        if (null != news && !TextUtils.isEmpty(news.position)) {
            listPosition = news.position;
        }
    }

    /**
     * Sends one content event for each card in newsList from the first to the last visible
     * position.
     */
    public void reportVisibleItems() {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mCardRecyclerView.getLayoutManager();
            int firstVisibilePos = layoutManager.findFirstVisibleItemPosition();
            int lastVisibilePos = layoutManager.findLastVisibleItemPosition();

            for (int i = firstVisibilePos; i <= lastVisibilePos; ++i) {
                // An out-of-range index ends the whole loop instead of skipping one card. This
                // includes -1, which the layout manager reports when nothing is laid out.
                if (i < 0 || newsList == null || i >= newsList.size()) {
                    return;
                }
                News news = newsList.get(i);
                EventParamsBuilder params = EventParamsBuilder.create();
                if (null != news.rc_para) {
                    params.setRcPara(new Gson().toJson(news.rc_para));
                }
                params.setCtid(news.serialId)
                        .setCtpos(listPosition)
                        .setDtype("car_model")
                        .setCtrgn("chexingkapian")
                        .sendContent();
            }
        } catch (Exception e) {
            // Errors such as a missing layout manager are printed and ignored.
            e.printStackTrace();
        }
    }

    /**
     * 检测曝光广告位，并上报给服务端
     *
     * @param resetAdFlag 为true时清除已曝光的广告列表。
     */
    public void refreshExposure(boolean resetAdFlag) {
        if (resetAdFlag) {
            exposedAds.clear();
        }
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mCardRecyclerView.getLayoutManager();
            int firstVisibilePos = layoutManager.findFirstVisibleItemPosition();
            int lastVisibilePos = layoutManager.findLastVisibleItemPosition();
            // Uses the list the adapter holds, which can differ from newsList when bindData does
            // not call setNews.
            List<News> newsList = adapter.getNews();
            for (int i = firstVisibilePos; i <= lastVisibilePos; ++i) {
                if (!CollectionUtils.isEmpty(newsList) && i >= 0 && i < newsList.size()) {
                    News news = newsList.get(i);
                    if (news.adBean != null) {
                        // An ad card is reported only when its position is absent or marked false.
                        // For example, an ad at position 2 seen in two idle states in a row is
                        // sent once. Non-ad cards in the else branch are sent on every call.
                        if (!exposedAds.containsKey(i) || !exposedAds.get(i)) {
                            AdTracker.getInstance().reportClose(news.adBean);
                            exposedAds.put(i, true);
                            EventParamsBuilder.create()
                                    .setCtid(news.adBean.getCreativeId()).setCttitle("ad_chexing")
                                    .setCtrgn("tuijianchexing").setDtype("ad_default")
                                    .setCtpos(listPosition)
                                    .sendContent();
                        }
                    } else {
                        EventParamsBuilder params = EventParamsBuilder.create();
                        if (null != news.rc_para) {
                            params.setRcPara(new Gson().toJson(news.rc_para));
                        }
                        params.setCtid(news.serialId)
                                .setCtpos(listPosition)
                                .setDtype("car_model")
                                .setCtrgn("chexingkapian")
                                .sendContent();
                    }
                }
            }
            // 若广告位处于不可见状态，则更新广告展示为false，准备下次上报新消息
            for (Integer pos : exposedAds.keySet()) {
                // Putting a value for an existing key while iterating keySet does not change the
                // map's structure, so it does not throw ConcurrentModificationException.
                if (!isPositionVisible(pos)) {
                    exposedAds.put(pos, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when position lies between the first and last visible positions. When the
     * manager reports -1 for both, only -1 matches.
     */
    private boolean isPositionVisible(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mCardRecyclerView.getLayoutManager();
        int firstVisibilePos = layoutManager.findFirstVisibleItemPosition();
        int lastVisibilePos = layoutManager.findLastVisibleItemPosition();
        for (int i = firstVisibilePos; i <= lastVisibilePos; ++i) {
            if (i == position) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget newsListener) {
        if (data instanceof News) {
            listener = newsListener;
            news = (News) data;
            // The list reference comes straight from the News. A null or empty list leaves the
            // adapter with its previous cards.
            newsList = news.dataList;
            if (!CollectionUtils.isEmpty(newsList)) {
                // setHideWhenNotOnSale receives true only when every card has saleState 1. A
                // single card with any other value makes it false.
                adapter.setHideWhenNotOnSale(isAllOnSale(newsList));
                if (!NewsTools.isDifferentNewsList(adapter.getNews(), newsList)) {
                    adapter.setNews(newsList);
                }
            }
            // An empty title leaves the previous title text in place.
            if (!TextUtils.isEmpty(news.title)) {
                mItemViewTitle.setText(replaceCityName(news.title));
            }
        }
    }

    private String replaceCityName(String title) {
        if (!TextUtils.isEmpty(title) && title.contains(CITY_PLACEHOLDER)) {
            // The replacement is the trimmed string from UrlConfig.getStaticBaseUrl(), and an
            // empty one returns the title unchanged. replaceAll treats CITY_PLACEHOLDER as a
            // regular expression, which here matches the literal text.
            String city = UrlConfig.getStaticBaseUrl().trim();
            if (!TextUtils.isEmpty(city)) {
                return title.replaceAll(CITY_PLACEHOLDER, city);
            }
        }
        return title;
    }

    /**
     * Returns true for an empty list because the loop never runs, though bindData calls it only
     * with a non-empty list.
     */
    private boolean isAllOnSale(List<News> newsModelList) {
        for (News carModel : newsModelList) {
            if (carModel.saleState != 1) {
                return false;
            }
        }
        return true;
    }

    @Override
    public View getView() {
        return this;
    }
}
