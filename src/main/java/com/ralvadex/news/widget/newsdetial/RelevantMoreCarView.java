/*
 * Builds a news-detail section with a title and a horizontally scrolling row of car cards. The
 * constructors run init, which inflates the layout, binds the title and list views through
 * ButterKnife, and sets up the RecyclerView with a horizontal layout manager, side padding,
 * spacing between cards and an ItemRelevantCarAdapter. Data arrives through setDataToView from the
 * INewsDetailView contract. It stores the car list in carModels and passes the same data to the
 * adapter. When a scroll comes to rest, loadVisibleCars walks the visible positions against that
 * stored list. setViewTheme leaves the view unchanged for every theme.
 */
package com.ralvadex.news.widget.newsdetial;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.ItemRelevantCarAdapter;
import com.ralvadex.news.model.RelevantCarModel;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.NewsDetialMoreCar;

import java.util.ArrayList;
import java.util.List;

public class RelevantMoreCarView extends LinearLayout implements INewsDetailView {
    @BindView(R2.id.itemViewCarModelRv)
    RecyclerView     mCardRecyclerView;
    @BindView(R2.id.item_title)
    TextView         mTitleView;
    private Context  context;
    private ItemRelevantCarAdapter adapter;
    /**
     * Set only by setDataToView and read by loadVisibleCars; it stays null until the first
     * NewsDetialMoreCar is bound.
     */
    private List<RelevantCarModel.CarModel> carModels;

    public RelevantMoreCarView(Context context) {
        this(context, null);
    }

    public RelevantMoreCarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RelevantMoreCarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_detial_more_car, this);
        // Binding must follow the inflate so that the ids exist; mCardRecyclerView is used right
        // after this line.
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        setPadding(0, ResourceUtils.dip2px(16.0F), 0, 16);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Detached children are recycled back into the pool instead of being kept by the layout
        // manager.
        layoutManager.setRecycleChildrenOnDetach(true);
        mCardRecyclerView.setLayoutManager(layoutManager);
        // With clipping off, cards scroll into the 20dp left and 8dp right padding set next,
        // instead of being cut at the padding edge.
        mCardRecyclerView.setClipToPadding(false);
        mCardRecyclerView.setPadding(ResourceUtils.dp2px(20.0F), 0, ResourceUtils.dp2px(8.0F), 0);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        // The divider is a transparent 12dp-wide rectangle, so the decoration only adds a 12dp gap
        // between cards and draws nothing visible.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(ResourceUtils.dp2px(12.0F), 0);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.TRANSPARENT);
        decoration.setDrawable(drawable);
        adapter = new ItemRelevantCarAdapter();
        mCardRecyclerView.setAdapter(adapter);
        mCardRecyclerView.addItemDecoration(decoration);

        mCardRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs only when scrolling fully stops, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadVisibleCars();
                }
            }
        });
    }

    public void loadVisibleCars() {

        try {
            LinearLayoutManager layout = (LinearLayoutManager) mCardRecyclerView.getLayoutManager();
            int firstVis = layout.findFirstVisibleItemPosition();
            int listVis = layout.findLastVisibleItemPosition();
            // Both positions come from the layout manager and can be -1 when nothing is laid out;
            // the guard below then ends the loop at once.
            for (int i = firstVis; i <= listVis; i++) {
                // The method returns at the first position that falls outside carModels, including
                // when carModels has not been set yet.
                if (i < 0 || carModels == null || i >= carModels.size()) {
                    return;
                }
                RelevantCarModel.CarModel carModel = carModels.get(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setDataToView(int postion, INewDetailData t, final NewsCommentHelper newsCommentHelper) {
        // Data of any other type is ignored, so the title, list and adapter keep their previous
        // contents.
        if (t != null && t instanceof NewsDetialMoreCar) {
            NewsDetialMoreCar detialMoreCar = (NewsDetialMoreCar) t;
            mTitleView.setText(detialMoreCar.percentTitle);
            // carModels is replaced even when empty. An empty or null list gives the adapter an
            // empty list, so the previous cards are cleared.
            carModels = detialMoreCar.list;
            adapter.setNewsDetail(detialMoreCar);
            if (!CollectionUtils.isEmpty(carModels)) {
                adapter.setCarList(carModels);
            } else {
                adapter.setCarList(new ArrayList<RelevantCarModel.CarModel>());
            }
        }
    }

    @Override
    public void setViewTheme(int theme) {

    }

    @Override
    public View getView() {
        return this;
    }
}
