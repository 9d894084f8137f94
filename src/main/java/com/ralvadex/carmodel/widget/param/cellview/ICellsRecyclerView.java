/*
 * RecyclerView that answers SizeListener calls by scrolling its layout manager, which must be a
 * LinearLayoutManager or the cast throws. applySize caches the manager on first use and scrolls to
 * position w with offset h. onSizeChanged does nothing until applySize has run, and then scrolls
 * with its arguments in (h, w) order.
 */
package com.ralvadex.carmodel.widget.param.cellview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ICellsRecyclerView extends RecyclerView implements SizeListener {
    private LinearLayoutManager layoutManager;

    public ICellsRecyclerView(Context context) {
        super(context);
    }

    public ICellsRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ICellsRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onSizeChanged(int w, int h) {
        // This is the two-argument SizeListener method, not View's four-argument onSizeChanged.
        if(layoutManager == null){
            return;
        }
        ((LinearLayoutManager)getLayoutManager()).scrollToPositionWithOffset(h, w);
    }

    @Override
    public void applySize(int w, int h) {
       if(layoutManager == null){
           layoutManager = (LinearLayoutManager) getLayoutManager();
       }
        layoutManager.scrollToPositionWithOffset(w, h);
    }

}
