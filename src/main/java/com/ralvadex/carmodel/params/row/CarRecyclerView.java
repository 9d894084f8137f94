/*
 * A RecyclerView that reports its horizontal scroll state to a ParamScrollHandler on every scroll
 * step and keeps a running x offset. feedTouchEvent lets other code drive its scrolling with
 * forwarded touch events. Each intercept check re-enables scrolling on a ScrollLayoutManager.
 */
package com.ralvadex.carmodel.params.row;

import presenter2.ParamScrollHandler;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralvadex.carmodel.params.widget.ScrollLayoutManager;
import com.ralvadex.carmodel.widget.param.cellview.CellDividerView;

public class CarRecyclerView extends RecyclerView {

    private ParamScrollHandler scrollHandler;
    private int scrollX;

    public CarRecyclerView(Context context) {
        super(context);
    }

    public CarRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // scrollX is the sum of every dx since creation. The child at index 0 is the first
        // attached view and may be partly off screen. With 100px items and no offsets, after 250px
        // it is position 2 with left -50, and both handler methods receive those values.
        scrollX += dx;
        View firstCompleteView = getLayoutManager().getChildAt(0);
        if(firstCompleteView == null) return;
        int right = firstCompleteView.getLeft();
        int index = getLayoutManager().getPosition(firstCompleteView);

        if (scrollHandler != null) {
            scrollHandler.onScrollChanged(right, index);
            scrollHandler.onScrollSettled(right, index);
        }
        super.onScrolled(dx, dy);
    }

    public int getCurrentX() {
        return scrollX;
    }

    public void setScrollHandler(ParamScrollHandler scrollHandler) {
        this.scrollHandler = scrollHandler;
    }

    public void feedTouchEvent(MotionEvent ev) {
        onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof ScrollLayoutManager) {
            ((ScrollLayoutManager) manager).setScrollEnabled(true);
        }

        return super.onInterceptTouchEvent(event);
    }

    public int getMaxWidth(){
        // Requires an adapter to be set; for example, 5 items with an itemWidth of 200 give 1000.
        return getAdapter().getItemCount()* CellDividerView.itemWidth;
    }
}
