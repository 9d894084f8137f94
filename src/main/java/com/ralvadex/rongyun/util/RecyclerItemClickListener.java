/*
 * Turns taps on RecyclerView rows into item clicks that carry the row's adapter position. The
 * listener sees each touch event offered for interception, feeds it to a GestureDetector and
 * remembers the row under the finger. The detector's single-tap callback then reports that row.
 */
package com.ralvadex.rongyun.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private View childView;
    private RecyclerView recyclerView;

    //自定义点击回调接口
    public interface OnItemClickListener {
        //正常点击
        void onItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, final OnItemClickListener onItemClickListener) {
        //gestureDetector的作用是辨别长按和点击操作
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                if (childView != null) {
                    if (onItemClickListener != null) {
                        // 长按不做处理
                    }
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1), for example
                // while the row's data is changing, and that value is passed on as is.
                if (childView != null && onItemClickListener != null) {
                    onItemClickListener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
                }
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        //将事件交给gestureDetector
        gestureDetector.onTouchEvent(e);
        //这个View是被点击的有效的 item 的 View
        childView = rv.findChildViewUnder(e.getX(), e.getY());
        recyclerView = rv;
        // Returning false leaves every event to the RecyclerView and its rows, so scrolling and
        // child clicks keep working.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
