/*
 * Shows the list of an AutoShowExhibition as a horizontally scrolling RecyclerView inside a
 * vertical LinearLayout. Each constructor inflates the layout and runs the same setup. That setup
 * binds the RecyclerView, sets its spacing and attaches an ExhibitionColumAdapter. bindItem later
 * hands that adapter the exhibition's list and the item callback. Each time the list comes to rest
 * after a scroll, one analytics event is sent.
 */
package com.ralvadex.news.widget.autoshow;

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

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.ExhibitionColumAdapter;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.autoshow.AutoShowCommonFiled;
import com.ralvadex.news.model.autoshow.AutoShowExhibition;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.widget.item.AutoShowItemActions;

import java.util.List;

/**
 * 车展页
 */

public class ItemViewAutoShowRoom extends LinearLayout implements AutoShowItemView<IAutoShowData> {
    private Context context;
    @BindView(R.id.autoshow_exhibition)
    RecyclerView mRecyclerView;
    private List<AutoShowCommonFiled> commonFields;
    private ExhibitionColumAdapter exhibitionAdapter;
    private AutoShowExhibition exhibition;

    public ItemViewAutoShowRoom(Context context) {
        super(context);
        initView(context);
    }

    public ItemViewAutoShowRoom(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemViewAutoShowRoom(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_autoshow_item_exhibition, this);
        // ButterKnife.bind fills mRecyclerView from the children just inflated, so it must follow
        // the inflate call and come before every use of mRecyclerView below.
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        setPadding(0, ResourceUtils.dp2px(12.0F), 0, ResourceUtils.dpToPx(21.0F));


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Children are recycled into the view pool when this list is detached from the window.
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        // With clipToPadding off, the 20dp left and 8dp right padding set next act only as a
        // starting and ending inset, and items still draw into them while scrolling.
        mRecyclerView.setClipToPadding(false);
        mRecyclerView.setPadding(ResourceUtils.dp2px(20.0F), 0, ResourceUtils.dp2px(8.0F), 0);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        // A transparent rectangle 20dp wide and zero high, used as the divider, leaves an empty
        // 20dp gap beside each item instead of a visible line.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(ResourceUtils.dp2px(20.0F), 0);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.TRANSPARENT);
        dividerItemDecoration.setDrawable(drawable);

        exhibitionAdapter = new ExhibitionColumAdapter(context);
        mRecyclerView.setAdapter(exhibitionAdapter);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Fires each time the scroll state returns to idle, whether the motion came
                    // from a drag or a fling.
                    reportScrollStop();
                }
            }
        });
    }

    /**
     * 列表停止滑动时上报埋点
     */
    public void reportScrollStop() {
        // Any exception while building or sending the event is printed and dropped, so it does not
        // propagate out of the scroll callback.
        try {
            EventParamsBuilder.create()
                    .setCttitle("zhinengzhanting")
                    .sendContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindItem(int position, IAutoShowData item, final AutoShowItemActions callback) {
        // Null or any other item type is ignored, and the previous binding stays in place.
        if (item == null || !(item instanceof AutoShowExhibition)) {
            return;
        }
        exhibition = (AutoShowExhibition) item;
        // A list that CollectionUtils.isEmpty reports as empty returns before the adapter is
        // touched, so the adapter keeps the items and callback from any earlier bind.
        if (CollectionUtils.isEmpty(exhibition.list)) return;
        exhibitionAdapter.setItems(exhibition.list);
        exhibitionAdapter.setItemListener(callback);

    }

    @Override
    public View getView() {
        return this;
    }
}
