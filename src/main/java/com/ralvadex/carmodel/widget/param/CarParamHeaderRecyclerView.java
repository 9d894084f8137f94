package com.ralvadex.carmodel.widget.param;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralvadex.carmodel.widget.param.cellview.SizeDispatcher;

/**
 * The header row of the car columns. It scrolls sideways with the touches of the table under it,
 * and each scroll hands its first column and that column's offset to the scroll handler, which
 * moves every row of cells to the same place.
 */
public class CarParamHeaderRecyclerView extends RecyclerView {
    private SizeDispatcher scrollHandler;

    public CarParamHeaderRecyclerView(Context context) {
        super(context);
    }

    public CarParamHeaderRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarParamHeaderRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollHandler(SizeDispatcher scrollHandler) {
        this.scrollHandler = scrollHandler;
    }

    /**
     * A touch of the table: the header scrolls as if it were touched itself.
     */
    public void handleParentTouchEvent(MotionEvent ev) {
        onTouchEvent(ev);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (scrollHandler == null || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        int position = manager.findFirstVisibleItemPosition();
        View first = manager.findViewByPosition(position);
        if (position == NO_POSITION || first == null) {
            return;
        }
        int offset = first.getLeft() - manager.getLeftDecorationWidth(first);
        scrollHandler.setSize(offset, position);
        scrollHandler.notifySizeChanged(offset, position);
    }
}
