/*
 * Draws letter group headings over a vertically scrolling list of brands, using each entry's
 * initial from the list given at construction, whose indices must match the adapter's layout
 * positions. getItemOffsets reserves a band of titleHeight above position 0 and above each item
 * whose initial differs from the one before it. onDraw paints a white band with the initial into
 * that gap for each such visible child. onDrawOver then paints a band pinned to the top for the
 * first visible item's group and slides it up as the next group's heading arrives.
 */
package com.ralvadex.carmodel.widget.util.rlvItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.ralvadex.cardao.bean.MasterBrand;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.database.ThreeLevelMasterBrandBean;

import java.util.List;

public class CommonTitleItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "TitleItemDecoration";
    /**
     * The colors and text size are static, so every instance shares them, and each constructor
     * call rewrites textSize for all of them.
     */
    private static int backgroundColor = Color.parseColor("#ffffff");
    private static int textSize;
    private static int textColor = Color.parseColor("#222222");
    private final int textPaddingLeft;
    private List<ThreeLevelMasterBrandBean> brands;
    private Paint paint;
    private Rect textBounds;
    private int titleHeight;

    public CommonTitleItemDecoration(Context context, List<ThreeLevelMasterBrandBean> brands) {
        this.brands = brands;
        paint = new Paint();
        textBounds = new Rect();
        // Sizes are converted from dp or sp to pixels once. At density 3, titleHeight is 144 px
        // and the text inset is 60 px.
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        textPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
    }


    @Override
    public void onDraw(Canvas canvas, RecyclerView rlv, RecyclerView.State state) {
        super.onDraw(canvas, rlv, state);
        int left = rlv.getPaddingLeft();
        int right = rlv.getWidth() - rlv.getPaddingRight();
        final int childCount = rlv.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = rlv.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int position = params.getViewLayoutPosition();

            // A view with no layout position reports -1 and gets no band.
            if(position>-1) {
                if (position == 0) {
                    if (!CollectionUtils.isEmpty(brands) && brands.get(position).getInitial() != null) {
                        drawTitle(canvas, left, right, child, params, position);
                    }
                } else if (!CollectionUtils.isEmpty(brands) && brands.get(position).getInitial() != null && !brands.get(position).getInitial().equals(brands.get(position - 1).getInitial())) {
                    drawTitle(canvas, left, right, child, params, position);
                }
            }
        }
    }

    /**
     * Fills the gap that getItemOffsets leaves above the child's top margin. The text baseline
     * sits half the band height minus half the text height above the band's bottom: a 144 px band
     * and 34 px of text put it 55 px up, which centres the glyphs.
     */
    private void drawTitle(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        paint.setColor(backgroundColor);
        c.drawRect(left, child.getTop() - params.topMargin - titleHeight, right, child.getTop() - params.topMargin, paint);
        paint.setColor(textColor);
        paint.getTextBounds(brands.get(position).getInitial(), 0, brands.get(position).getInitial().length(), textBounds);
        c.drawText(brands.get(position).getInitial(), child.getPaddingLeft() + textPaddingLeft, child.getTop() - params.topMargin - (titleHeight / 2 - textBounds.height() / 2), paint);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The cast means the list must use a LinearLayoutManager. A result of -1 means no item is
        // visible.
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (position == -1) {
            return;
        }
        if (brands == null || brands.size() == 0) {
            return;
        }
        MasterBrand firstBrand = brands.get(position);
        if (firstBrand == null) { // 可能是空白
            return;
        }
        String letter = firstBrand.getInitial();
        View child = parent.findViewHolderForLayoutPosition(position).itemView;
        boolean flag = false;
        if ((position + 1) < brands.size()) {
            if ((position + 1) >= brands.size()) { // 不超过
                return;
            }
            if ((position + 1) < 0) {
                return;
            }
            MasterBrand secondBrand = brands.get((position + 1));
            if (secondBrand == null) {
                return;
            }
            // When the first visible item ends its group and its bottom edge (top + height) is
            // above titleHeight, the pinned band moves up by the shortfall so the next heading
            // pushes it away. For example, top -100, height 200 and titleHeight 144 give a shift
            // of -44.
            if (letter != null && !letter.equals(brands.get((position + 1)).getInitial())) {
                if ((child.getHeight() + child.getTop()) < titleHeight) {
                    c.save();
                    flag = true;
                    c.translate(0, (child.getHeight() + child.getTop() - titleHeight));
                }
            }
        }
        paint.setColor(backgroundColor);
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + titleHeight, paint);
        paint.setColor(textColor);
        if (letter != null) {
            paint.getTextBounds(letter, 0, letter.length(), textBounds);
            c.drawText(letter, child.getPaddingLeft() + textPaddingLeft, parent.getPaddingTop() + titleHeight - (titleHeight / 2 - textBounds.height() / 2), paint);
        }
        // Restores only when save ran, so save and restore calls on the shared canvas stay
        // balanced.
        if (flag) {
            c.restore();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (position > -1) {
            if (position == 0) {
                // position 为 0 时认为是新分组的开始
                outRect.set(0, titleHeight, 0, 0);
            } else {
                // Uses the same grouping test as onDraw, so the offsets match the drawn bands.
                // Items that continue a group get no gap.
                if (brands.get(position).getInitial() != null && !brands.get(position).getInitial().equals(brands.get((position - 1)).getInitial())) {
                    outRect.set(0, titleHeight, 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        }
    }


}
