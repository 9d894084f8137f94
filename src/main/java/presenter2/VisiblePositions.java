/*
 * Works out the first and last visible adapter positions of a RecyclerView as a two-element array.
 * Linear layout managers answer directly. Staggered grids give one first and one last per span,
 * which mergePositions folds into the smallest valid first and the largest valid last. A null
 * layout manager or any other kind yields [-1, -2].
 */
package presenter2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class VisiblePositions {
    /**
     * 根据RecyclerView计算出正在展示的Item位置
     * @return 返回长度为2的数组[first, last]，无有效位置时分别为-1和-2
     */
    public static int[] getVisiblePositions(RecyclerView recyclerView){
        // A null RecyclerView passes a null manager, which matches neither instanceof check and
        // gives [-1, -2].
        return getVisiblePositions(recyclerView == null ? null : recyclerView.getLayoutManager());
    }

    public static int[] getVisiblePositions(RecyclerView.LayoutManager layoutManager){
        int[] visiblePositions = new int[]{-1, -2};
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch.
        if (layoutManager instanceof LinearLayoutManager) {
            // 处理linearLayoutManager
            visiblePositions = getLinearPositions((LinearLayoutManager) layoutManager);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            visiblePositions = getStaggeredPositions((StaggeredGridLayoutManager) layoutManager);
        }
        return visiblePositions;
    }

    private static int[] getLinearPositions(LinearLayoutManager linearLayoutManager){
        int[] visiblePositions = new int[]{-1, -2};
        // A result of -1 means no visible item, so that slot keeps its default.
        if (linearLayoutManager.findFirstVisibleItemPosition() > -1) {
            visiblePositions[0] = linearLayoutManager.findFirstVisibleItemPosition();
        }
        if (linearLayoutManager.findLastVisibleItemPosition() > -1) {
            visiblePositions[1] = linearLayoutManager.findLastVisibleItemPosition();
        }
        return visiblePositions;
    }

    private static int[] getStaggeredPositions(StaggeredGridLayoutManager staggeredGridLayoutManager){
        // Both arrays are sized by getSpanCount() and filled by the two calls below before merging.
        int [] firsts = new int[staggeredGridLayoutManager.getSpanCount()];
        int [] lasts = new int[staggeredGridLayoutManager.getSpanCount()];
        staggeredGridLayoutManager.findFirstVisibleItemPositions(firsts);
        staggeredGridLayoutManager.findLastVisibleItemPositions(lasts);
        return mergePositions(firsts, lasts);
    }

    /**
     * 计算瀑布流中first和last值。因为瀑布流的each column的first和last值可以不同，这里找出最小的first和最大的last值。
     * @return first值为最小的大于-1的值（没有则为-1），last值为最大的大于-1的值（没有则为-2）
     */
    private static int[] mergePositions(int[] firsts, int[] lasts){
        // first starts at Integer.MAX_VALUE, so firsts [-1, 4, 2] give 2. If every entry is -1,
        // nothing replaces it and first becomes -1.
        int first = Integer.MAX_VALUE;
        for (int i = 0; i < firsts.length; ++i) {
            if (firsts[i] > -1 && firsts[i] < first){
                first = firsts[i];
            }
        }
        if (first >= Integer.MAX_VALUE){
            first = -1;
        }

        // lasts [7, -1, 9] give 9; if every entry is -1, last stays -2.
        int last = -2;
        for (int i = 0; i < lasts.length; ++i) {
            if (lasts[i] > -1 && last < lasts[i]){
                last = lasts[i];
            }
        }
        return new int[]{first, last};
    }
}
