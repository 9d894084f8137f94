/*
 * Variant of the RecyclerView display manager that, each time scrolling goes idle, sends showAt
 * and then hideAt to every visible item, without the once-per-position bookkeeping of its parent.
 */
package com.ralvadex.news.untils.display.imple;

import presenter2.DisplayTarget;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvadex.news.untils.LayoutPositionUtil;

public class DisplayManagerRvImpleV2 extends DisplayManagerRvImple {
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyVisibleRange();
            notifyFirstVisibleRange();
        }
    }
    /**
     * 通知消失的列表
     */
    @Override
    protected void notifyFirstVisibleRange() {
        if (recyclerView == null) {
            return;
        }
        int[] range = LayoutPositionUtil.findVisiblePositions(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // Unlike the parent, positions are neither checked against nor added to visiblePositions,
        // so repeated calls reach the same items again.
        if (range[0] > -1 && range[1] > -1) {
            for (int index = range[0]; index <= range[1]; index++) {
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index);
                final View itemView = layoutManager.findViewByPosition(index);
                if (holder instanceof DisplayTarget) {
                    ((DisplayTarget) holder).hideAt(index);
                } else if (itemView instanceof DisplayTarget) {
                    ((DisplayTarget) itemView).hideAt(index);
                }
            }
        }
    }
    /**
     * Attaching a child sends nothing here; with both recording methods overridden,
     * visiblePositions stays empty, so the inherited refresh returns at once.
     */
    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {

    }
}
