/*
 * Shows a horizontally scrolling row of car model cards inside a news feed item and reports which
 * cards were seen. initView inflates the layout, binds the views and sets up the RecyclerView,
 * adapter, card spacing and scroll listener. bindData then hands each NewsRecommendCarModel's car
 * list to the adapter and keeps the same list in carList. reportVisibleExposure reads carList at
 * the layout manager's visible positions, so carList and the adapter must hold the same list in
 * the same order. It runs whenever scrolling settles and, being public, can also be called from
 * outside.
 */
package com.ralvadex.news.widget.item;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.ItemRecommCarAdapter;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.NewsCarModel;
import com.ralvadex.news.model.NewsRecommendCarModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型卡片控件
 */

public class ItemRecommCarView extends LinearLayout implements NewsItemView<INewsData> {

    private Context context;
    private ItemRecommCarAdapter adapter;
    private List<NewsCarModel> carList;

    @BindView(R2.id.itemViewCarModelRv)
    RecyclerView mCardRecyclerView;
    @BindView(R2.id.line)
    View mLine;

    public ItemRecommCarView(Context context) {
        // Chains to the three-argument constructor, so initView runs once whichever constructor is
        // used.
        this(context, null);
    }

    public ItemRecommCarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemRecommCarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_itemivew_car_model, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        setPadding(0, ResourceUtils.dip2px(20.0F), 0, 0);
        setBackgroundResource(R.color.news_comm_color_FFFFFF);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Lets the layout manager recycle its cards when the RecyclerView is detached, so a row
        // that leaves the window gives its card views back to the pool instead of holding them.
        manager.setRecycleChildrenOnDetach(true);
        mCardRecyclerView.setLayoutManager(manager);
        // With clipping off, cards scroll through the 20dp left and 8dp right padding instead of
        // being cut at its edge; at rest the first card starts 20dp in.
        mCardRecyclerView.setClipToPadding(false);
        mCardRecyclerView.setPadding(ResourceUtils.dp2px(20.0F), 0, ResourceUtils.dp2px(8.0F), 0);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);

        // The transparent 12dp-wide drawable sets the offset DividerItemDecoration adds after each
        // card, giving a 12dp gap; after the last card that 12dp plus the 8dp right padding gives
        // 20dp, matching the left inset.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(ResourceUtils.dp2px(12.0F), 0);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.TRANSPARENT);
        itemDecoration.setDrawable(drawable);

        adapter = new ItemRecommCarAdapter();
        mCardRecyclerView.setAdapter(adapter);

        mCardRecyclerView.addItemDecoration(itemDecoration);
        mCardRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state reports, so a fling reports once when it stops rather than
                // on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleExposure();
                }
            }
        });
        setTag("ItemRecommCarView");
    }

    // 上报当前可见车型卡片的曝光
    public void reportVisibleExposure() {
        try {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mCardRecyclerView.getLayoutManager();

            // Both positions are NO_POSITION (-1) when nothing is laid out; the loop then runs
            // once with i = -1, takes the else branch and stops, so nothing is sent.
            int firstPos = linearLayoutManager.findFirstVisibleItemPosition();
            int lastPos = linearLayoutManager.findLastVisibleItemPosition();

            for (int i = firstPos; i <= lastPos; i++) {
                // Any position outside carList ends the loop, which also covers a null carList or
                // an adapter showing more cards than carList holds.
                if (i >= 0 && carList != null && i < carList.size()) {
                    NewsCarModel carModel = carList.get(i);
                    EventParamsBuilder builder = EventParamsBuilder.create();
                    if (carModel.rc_para != null) {
                        // rc_para is sent as its Gson JSON text only when present; otherwise the
                        // builder gets no value for it.
                        builder.setRcPara(new Gson().toJson(carModel.rc_para));
                    }
                    // Positions are sent one-based: the card at adapter index 0 goes out with
                    // ctpos 1, index 3 with ctpos 4.
                    builder.setCtid(carModel.getSerialId())
                            .setCtpos(i + 1)
                            .setDtype("car_model")
                            .setCtrgn("chexingkapian")
                            .sendContent();
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure, including a layout manager that is not a LinearLayoutManager, is
            // printed and swallowed, so exposure reporting does not throw to its caller.
            e.printStackTrace();
        }
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget clickListener) {
        // Data of any other type is ignored, leaving the previous cards and carList in place.
        if (data != null && data instanceof NewsRecommendCarModel) {
            NewsRecommendCarModel recommendCarModel = (NewsRecommendCarModel) data;
            // carList holds the model's own list, possibly null, which reportVisibleExposure then
            // finds empty and reports nothing from.
            carList = recommendCarModel.carData;
            // The adapter is given the new list. A null or empty list clears the cards already
            // shown.
            if (!CollectionUtils.isEmpty(carList)) {
                adapter.setCarList(carList);
            } else {
                adapter.setCarList(new ArrayList<NewsCarModel>());
            }
        }
    }


    /**
     * Returns false as soon as one car has saleState "1" and true otherwise, so an empty list
     * yields true; a null list throws.
     */
    private boolean isAllOffSale(List<NewsCarModel> carModels) {
        for (NewsCarModel carModel : carModels) {
            if (TextUtils.equals(carModel.saleState, "1")) {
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
