/*
 * Shows the entries of an AutoShowShortVideoColumn as a horizontally scrolling RecyclerView backed
 * by a ShortVideoColumAdapter. bindItem stores the callback and the column's list; the adapter
 * displays that list, and reportVisibleItems uses it as its bounds. Exposure reporting is split by
 * callback.getMode(). In mode 1, each position visible when scrolling stops is sent as an event.
 * In any other mode, showAt forwards to a DisplayManagerRvImple attached to the list. Until
 * bindItem has run, callback is null and neither path reports anything.
 */
package com.ralvadex.news.widget.autoshow;

import presenter2.DisplayHelper;
import presenter2.DisplayTarget;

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
import com.ralvadex.news.adapter.ShortVideoColumAdapter;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.autoshow.AutoShowCommonFiled;
import com.ralvadex.news.model.autoshow.AutoShowShortVideoColumn;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.untils.display.imple.DisplayManagerRvImple;
import com.ralvadex.news.widget.item.AutoShowItemActions;

import java.util.List;

/**
 * 小视频列表
 */

public class ItemViewAutoSmallVideoColumn extends LinearLayout implements DisplayTarget, AutoShowItemView<IAutoShowData> {
    private Context context;
    @BindView(R.id.autoshow_shortvideo)
    RecyclerView mRecyclerView;
    private ShortVideoColumAdapter adapter;
    private AutoShowShortVideoColumn column;
    private List<AutoShowCommonFiled> commonFields;
    /**
     * Set on each bindItem call, including calls whose list turns out to be empty, and read by
     * both reporting paths.
     */
    private AutoShowItemActions callback;
    private DisplayManagerRvImple displayManager;

    public ItemViewAutoSmallVideoColumn(Context context) {
        super(context);
        initView(context);
    }

    public ItemViewAutoSmallVideoColumn(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemViewAutoSmallVideoColumn(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_autoshow_item_shortvideo, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setClipToPadding(false);
        // The 21dp bottom padding sits inside the list, and with clipToPadding off, items scroll
        // through the 20dp and 8dp side insets.
        mRecyclerView.setPadding(ResourceUtils.dp2px(20.0F), 0, ResourceUtils.dp2px(8.0F), ResourceUtils.dp2px(21.0F));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        // A transparent divider drawable 12dp wide and zero high leaves a 12dp gap beside each
        // item.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(ResourceUtils.dp2px(12.0F), 0);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.TRANSPARENT);
        dividerItemDecoration.setDrawable(drawable);

        adapter = new ShortVideoColumAdapter(context);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems();
                }
            }
        });
        setTag("ItemViewAutoSmallVideoColumn");
        // The display manager is attached to the list once here, and showAt forwards to it.
        displayManager = new DisplayManagerRvImple();
        displayManager.attach(mRecyclerView);
    }

    /**
     * 上报当前列表可见的item的信息
     */
    public void reportVisibleItems() {
        try {
            if (callback != null && callback.getMode() == 1) {
                // The cast holds because initView installs a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                for (int position = firstVisibleItemPosition; position <= lastVisibleItemPosition; position++) {
                    // The loop returns rather than skipping, so the first out-of-range position
                    // ends reporting. When no item is visible, both positions are -1
                    // (RecyclerView.NO_POSITION) and nothing is sent.
                    if (position < 0 || CollectionUtils.isEmpty(commonFields) || position >= commonFields.size()) {
                        return;
                    }
                    // Positions are reported 1-based without an item id: if items 0 to 2 are
                    // visible, ctpos 1, 2 and 3 are sent.
                    EventParamsBuilder.create()
                            .setCttitle("xiaoshipinhuati")
                            .setCtpos(position + 1)
                            .sendContent();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAt(int position) {
        // A null callback or mode 1 skips this, which leaves mode 1 to the scroll-idle reporting.
        if (callback != null && callback.getMode() != 1) {
            displayManager.showAt(position);
        }
    }

    @Override
    public void bindItem(int position, IAutoShowData item, AutoShowItemActions callback) {
        // Null or any other item type is ignored without touching the callback or the adapter.
        if (item == null || !(item instanceof AutoShowShortVideoColumn)) {
            return;
        }
        this.callback = callback;
        column = (AutoShowShortVideoColumn) item;
        // An empty list returns after callback is replaced but before commonFields and the adapter
        // are, so both keep the list from an earlier bind.
        if (CollectionUtils.isEmpty(column.list)) return;
        commonFields = column.list;
        adapter.setItems(column.list);
        adapter.setItemListener(callback);
    }

    @Override
    public boolean isShowing() {
        return DisplayHelper.isShowing(this);
    }

    @Override
    public void hideAt(int position) {
        DisplayHelper.showAt(this, position);
    }

    @Override
    public View getView() {
        return this;
    }
}
