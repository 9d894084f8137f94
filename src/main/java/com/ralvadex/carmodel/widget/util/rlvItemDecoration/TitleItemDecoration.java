/*
 * Draws group headings for a list of BrandListBean entries keyed by their initial field, and
 * layout positions index the brands list directly. getItemOffsets reserves a 64 dp band above
 * position 0 and above each entry whose initial differs from the previous one. onDraw fills those
 * bands with a white background and the initial. onDrawOver pins a band for the first visible
 * entry's group to the top and slides it up as the next group's heading scrolls in. setBrands
 * swaps the list read by all three passes, so it has to match the adapter's data.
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

import com.ralvadex.carmodel.bean.BrandListBean;

import java.util.List;

public class TitleItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "TitleItemDecoration";
    private static int backgroundColor = Color.parseColor("#ffffff");
    private static int textSize;
    private static int textColor = Color.parseColor("#222222");
    private List<BrandListBean> brands;
    private Paint paint;
    private Rect textBounds;
    private int titleHeight;
    /**
     * This is a pixel count used as is, not converted from dp, so its size on screen changes with
     * display density.
     */
    private int textPaddingLeft = 60;

    public TitleItemDecoration(Context context, List<BrandListBean> brands) {
        this.brands = brands;
        paint = new Paint();
        textBounds = new Rect();
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, context.getResources().getDisplayMetrics());
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
    }

    /**
     * Only assigns the field. Offsets and bands change on the next layout or draw pass, which
     * nothing here requests.
     */
    public void setBrands(List<BrandListBean> brands) {
        this.brands = brands;
    }

    public void updateDensity(Context context, float size) {
        float density = context.getResources().getDisplayMetrics().density;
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

            if(position>-1) {
                // This comes before any null check on initial, so position 0 always gets a band.
                if (position == 0) {
                    // 第一个肯定需要draw的
                    drawTitle(canvas, left, right, child, params, position);
                } else if (brands.get(position).initial != null && !brands.get(position).initial.equals(brands.get(position - 1).initial)) {
                    // 分组的第一个view
                    drawTitle(canvas, left, right, child, params, position);
                }
            }
        }
    }

    /**
     * When the initial is null, which can only happen here at position 0, just the white band is
     * painted.
     */
    private void drawTitle(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        paint.setColor(backgroundColor); // 背面固定颜色
        c.drawRect(left, child.getTop() - params.topMargin - titleHeight, right, child.getTop() - params.topMargin, paint);
        paint.setColor(textColor); // 字体固定颜色
        if (brands.get(position).initial != null) {
            paint.getTextBounds(brands.get(position).initial, 0, brands.get(position).initial.length(), textBounds);
            c.drawText(brands.get(position).initial, child.getPaddingLeft() + textPaddingLeft, child.getTop() - params.topMargin - (titleHeight / 2 - textBounds.height() / 2), paint);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The cast requires a LinearLayoutManager. A result of -1 means no item is visible and
        // nothing is pinned.
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (position == -1) {
            return;
        }

        String letter = brands.get(position).initial;
        View child = parent.findViewHolderForLayoutPosition(position).itemView;
        boolean flag = false;
        // The position < size - 1 test keeps position + 1 a valid index. If the first visible item
        // ends its group and its bottom is above titleHeight, the band shifts up by the shortfall:
        // a bottom of 100 with titleHeight 192 gives -92.
        if (position < (brands.size() - 1) && letter != null && (!letter.equals(brands.get((position + 1)).initial))) {
            if ((child.getHeight() + child.getTop()) < titleHeight) {
                c.save();
                flag = true;
                c.translate(0, (child.getHeight() + child.getTop() - titleHeight));
            }
        }
        paint.setColor(backgroundColor); // 背面固定颜色
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + titleHeight, paint);
        paint.setColor(textColor); // 字体固定颜色
        // With a null initial the pinned band is still painted, but without text.
        if(letter != null) {
            paint.getTextBounds(letter, 0, letter.length(), textBounds);
            c.drawText(letter, child.getPaddingLeft() + textPaddingLeft, parent.getPaddingTop() + titleHeight - (titleHeight / 2 - textBounds.height() / 2), paint);
        }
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
                // A null list or a position past the list's end gets a zero offset instead of an
                // index error.
                if (brands !=null && position < brands.size() && brands.get(position).initial != null && !brands.get(position).initial.equals(brands.get((position - 1)).initial)) {
                    outRect.set(0, titleHeight, 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }

        }
    }


}
