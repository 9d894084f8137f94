/*
 * Builds a horizontally scrolling strip. During construction this LinearLayout creates one
 * RecyclerView and styles it with padding, a fixed height and dividers. It then attaches a
 * horizontal FixedLinearLayoutManager and a fresh TabHeaderItemViewAdapter, and adds the
 * RecyclerView as its only child. Because initView runs inside the constructor, subclasses can use
 * the protected recyclerView and adapter fields as soon as super(...) returns.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.TabHeaderItemViewAdapter;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;

/**
 * 头部横向列表ItemView
 */

public class TabHeaderItemView extends LinearLayout {

    protected RecyclerView recyclerView;
    protected TabHeaderItemViewAdapter adapter;

    /**
     * All constructors funnel into the three-argument one, so initView runs exactly once per
     * instance.
     */
    public TabHeaderItemView(Context context) {
        this(context, null);
    }

    public TabHeaderItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabHeaderItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        Context context = getContext();
        recyclerView = new RecyclerView(context);
        int topDiffPadding = ResourceUtils.dp2px(16.0F);
        setPadding(0,topDiffPadding,0,0);
        int itemViewHeight = ResourceUtils.dp2px(76.0F);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, itemViewHeight);
        // With clipToPadding off, the 20dp left and 10dp right insets act as scroll margins: the
        // first item starts 20dp in, and items can scroll through the padded area instead of being
        // clipped at its edge.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(ResourceUtils.dp2px(20.0F), 0, ResourceUtils.dp2px(10.0F), 0);
        recyclerView.setLayoutParams(lp);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        itemDecoration.setDrawable(DrawableUtils.getDrawable(R.drawable.news_bg_item_splite_10));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new FixedLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new TabHeaderItemViewAdapter();
        recyclerView.setAdapter(adapter);
        addView(recyclerView);
    }
}
