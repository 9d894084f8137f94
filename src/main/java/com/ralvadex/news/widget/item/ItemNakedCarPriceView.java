/*
 * Shows a horizontally scrolling row of car price cards built from the dataList of one News, and
 * reports an exposure event for each visible card whenever scrolling stops. bindData swaps both
 * the adapter's list and the newsList used for tracking. setNewsListPosition sets the position
 * string sent as page source and as the fallback ctpos. When it runs after bindData, the bound
 * news's own position wins over the list index; before any bind, the index is used.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.ItemNakedCarPriceAdapter;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ItemNakedCarPriceView extends LinearLayout implements NewsItemView<INewsData> {
    @BindView(R2.id.itemViewCarModelRv)
    RecyclerView mCardRecyclerView;
    private ItemNakedCarPriceAdapter adapter;
    @BindView(R2.id.line)
    View mLine;

    /**
     * Cards currently shown, read by index in trackVisibleItems; null after binding a News without
     * a dataList.
     */
    private List<News> newsList;
    /**
     * Position string for the adapter and for tracking; null until setNewsListPosition runs.
     */
    private String newsPosition;
    private News currentNews;

    public ItemNakedCarPriceView(Context context) {
        this(context, null);
    }

    public ItemNakedCarPriceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemNakedCarPriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.news_item_car_price, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        // 20dp of top padding on this layout; the horizontal inset is applied to the RecyclerView
        // instead, below.
        setPadding(0, ResourceUtils.dip2px(20.0F), 0, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Children are recycled when the layout manager is detached from the RecyclerView,
        // returning card views to the pool.
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        mCardRecyclerView.setLayoutManager(linearLayoutManager);

        // With clipToPadding off, cards scroll through the 20dp start and 8dp end padding instead
        // of being clipped at its edge, so the first card starts inset but can slide to the edge.
        mCardRecyclerView.setClipToPadding(false);
        mCardRecyclerView.setPadding(ResourceUtils.dp2px(20.0F), 0, ResourceUtils.dp2px(8.0F), 0);

        // A transparent drawable 12dp wide and 0 tall used as the horizontal divider leaves a 12dp
        // gap between adjacent cards without drawing anything.
        DividerItemDecoration ll = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(ResourceUtils.dp2px(12.0F), 0);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.TRANSPARENT);
        ll.setDrawable(drawable);

        adapter = new ItemNakedCarPriceAdapter(context);
        mCardRecyclerView.setAdapter(adapter);
        mCardRecyclerView.addItemDecoration(ll);
        mCardRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is reported only once the list settles, so a fling reports the cards
                // where it stops rather than every card it passes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackVisibleItems();
                }
            }
        });
        setTag("ItemNakedCarPriceView");

    }

    public void setNewsListPosition(int pos){
        // The list index is the default; a non-empty position on the bound news overrides it, e.g.
        // pos 4 with currentNews.position "7" sends "7".
        newsPosition = "" + pos;
        if (currentNews != null && !StringUtils.isEmpty(currentNews.position)) {
            newsPosition = currentNews.position;
        }
        if (adapter != null) {
            adapter.setPageSource(newsPosition);
        }
    }

    // 上报当前可见卡片的曝光
    public void trackVisibleItems() {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mCardRecyclerView.getLayoutManager();
            // Both ends are NO_POSITION (-1) when nothing is laid out; the loop then starts at -1
            // and breaks at once, sending nothing.
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            for (int i = first; i <= last; i++) {
                // The loop stops at the first index outside newsList, so no event is sent for
                // visible positions beyond its size.
                if (i < 0 || newsList == null || i >= newsList.size()) {
                    break;
                }
                News news = newsList.get(i);
                EventParamsBuilder eventParamsBuilder = EventParamsBuilder.create();
                if (news.rc_para != null) {
                    // rc_para is serialized to JSON with Gson only when present.
                    eventParamsBuilder.setRcPara(new Gson().toJson(news.rc_para));
                }
                // Each card is reported with its serialId, its own position if non-empty or else
                // newsPosition, dtype car_price and region xinxiliu.
                eventParamsBuilder.setCtid(news.serialId)
                        .setCtpos(news != null && !StringUtils.isEmpty(news.position) ? news.position : newsPosition)
                        .setDtype("car_price")
                        .setCtrgn("xinxiliu").sendContent();
            }
        } catch (Exception e) {
            // Any exception, such as a layout manager that is not a LinearLayoutManager, is
            // printed and swallowed so it does not propagate into the scroll callback.
            e.printStackTrace();
        }
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget listener) {
        if (data == null || !(data instanceof News)) {
            return;
        }

        currentNews = (News) data;
        List<News> list = currentNews.dataList;
        // newsList is replaced even when null or empty, so tracking follows the new data. The
        // adapter is cleared when the list is null or empty.
        newsList = list;
        // The page source is whatever newsPosition holds at bind time, which may still be null or
        // left from an earlier setNewsListPosition call.
        adapter.setPageSource(newsPosition);
        adapter.setNewsList(!CollectionUtils.isEmpty(list) ? list : new ArrayList<News>());
    }

    @Override
    public View getView() {
        return this;
    }
}
