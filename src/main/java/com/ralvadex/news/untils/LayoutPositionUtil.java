/*
 * Reports the first and last visible adapter positions of a RecyclerView as a two-element array.
 * It picks the lookup by layout manager type and falls back to {-1, -2} when none applies.
 * Staggered grids report one position per span, so those arrays are reduced to the smallest first
 * and the largest last position.
 */
package com.ralvadex.news.untils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * 获取 RecyclerView 当前可见 item 的首尾 position。
 * <p>
 * 瀑布流的接口按列返回 position 数组，这里合并为首个最小值与末个最大值。
 */
public class LayoutPositionUtil {

    /**
     * @return [首个 position, 末个 position]，无效时为 -1 / -2
     */
    public static int[] findVisiblePositions(RecyclerView mRecycleView) {
        // A null RecyclerView passes a null manager on, which matches neither instanceof check and
        // so yields the default.
        RecyclerView.LayoutManager layoutManager = mRecycleView == null ? null : mRecycleView.getLayoutManager();
        return findVisiblePositions(layoutManager);
    }

    /**
     * @param layoutManager {@link LinearLayoutManager} 或 {@link StaggeredGridLayoutManager}
     * @return [首个 position, 末个 position]，无效时为 -1 / -2
     */
    public static int[] findVisiblePositions(RecyclerView.LayoutManager layoutManager) {
        int[] positions = { -1, -2 };
        // GridLayoutManager extends LinearLayoutManager, so grids also take this branch.
        if (layoutManager instanceof LinearLayoutManager) {
            positions = findLinearPositions((LinearLayoutManager) layoutManager);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            positions = findStaggeredPositions((StaggeredGridLayoutManager) layoutManager);
        }
        return positions;
    }

    private static int[] findLinearPositions(LinearLayoutManager mLinearLayoutManager) {
        int[] positions = { -1, -2 };
        // findFirstVisibleItemPosition returns -1 (NO_POSITION) when nothing is visible; in that
        // case the default stays.
        if (mLinearLayoutManager.findFirstVisibleItemPosition() > -1) {
            positions[0] = mLinearLayoutManager.findFirstVisibleItemPosition();
        }
        if (mLinearLayoutManager.findLastVisibleItemPosition() > -1) {
            positions[1] = mLinearLayoutManager.findLastVisibleItemPosition();
        }
        return positions;
    }

    private static int[] findStaggeredPositions(StaggeredGridLayoutManager layoutManager) {
        // Both arrays are sized to the span count, as the per-span find methods require.
        int[] beginLocArray = new int[layoutManager.getSpanCount()];
        int[] endLocArray = new int[layoutManager.getSpanCount()];
        layoutManager.findFirstVisibleItemPositions(beginLocArray);
        layoutManager.findLastVisibleItemPositions(endLocArray);

        return mergePositions(beginLocArray, endLocArray);
    }

    /**
     * Example: begin {4, -1, 2} gives first 2, and end {9, 7, -1} gives last 9; -1 entries (empty
     * spans) are ignored.
     */
    private static int[] mergePositions(int[] beginLocArray, int[] endLocArray) {
        int[] mergePositions = new int[2]; //[firstX, lastX] -> [0,1]
        int firstX = Integer.MAX_VALUE;
        for (int i = 0; i < beginLocArray.length; i++) {
            if (beginLocArray[i] > -1 && beginLocArray[i] < firstX) {
                firstX = beginLocArray[i];
            }
        }
        // If every span reported -1, firstX is still MAX_VALUE and becomes -1.
        mergePositions[0] = firstX >= Integer.MAX_VALUE ? -1 : firstX;

        // Starts at -2, so the result is -2 when no span has a valid last position, matching the
        // default.
        int lastX = -2;
        for (int i = 0; i < endLocArray.length; i++) {
            if (endLocArray[i] > -1 && lastX < endLocArray[i]) {
                lastX = endLocArray[i];
            }
        }
        mergePositions[1] = lastX;

        return mergePositions;
    }

}
