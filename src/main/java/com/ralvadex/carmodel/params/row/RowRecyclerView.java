/*
 * Horizontal list that follows scroll positions pushed through ScrollCallback; both callbacks jump
 * to the item index given as top, shifted by the pixel offset given as left, through
 * LinearLayoutManager.scrollToPositionWithOffset. The cached layoutManager is filled only in
 * onScrollSettled, so onScrollChanged does nothing until one settle call has happened.
 */
package com.ralvadex.carmodel.params.row;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 配置表 双向滚动 横向Recyclerview
 */

public class RowRecyclerView extends RecyclerView implements ScrollCallback {
    private LinearLayoutManager layoutManager;

    public RowRecyclerView(Context context) {
        super(context);
    }

    public RowRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RowRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollChanged(int left, int top) {
        if (layoutManager == null) {
            return;
        }
        LinearLayoutManager llm = (LinearLayoutManager)getLayoutManager();
        llm.scrollToPositionWithOffset(top, left);
    }

    /**
     * Caches the layout manager on first use, which also enables onScrollChanged from then on.
     */
    @Override
    public void onScrollSettled(int left, int top) {
        if (layoutManager == null) {
            layoutManager = (LinearLayoutManager)getLayoutManager();
        }
        layoutManager.scrollToPositionWithOffset(top, left);
    }
}
