/*
 * Draws uppercase first-letter group headings for a list whose entries sit one position behind the
 * layout: layout position 0 has no entry, and layout position p shows cities.get(p - 1).
 * getItemOffsets reserves a titleHeight band above the first entry and above each entry whose
 * uppercased first character differs from the previous one. onDraw paints those bands. onDrawOver
 * pins a band for the first visible entry's group and pushes it up as the next group's heading
 * arrives. Because only the first character is compared after uppercasing, "audi" and "Alfa" both
 * fall under "A".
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

import com.ralvadex.carmodel.bean.database.ThreeLevelMasterBrandBean;

import java.util.List;

public class MasterTitleItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "CityTitleItemDecoration";
    /**
     * These are static, so all instances share them, and each constructor call resets textSize.
     */
    private static int backgroundColor = Color.parseColor("#ffffff");
    private static int textSize;
    private static int textColor = Color.parseColor("#222222");
    private final int textPaddingLeft;
    private List<ThreeLevelMasterBrandBean> cities;
    private Paint paint;
    private Rect textBounds;
    private int titleHeight;

    public MasterTitleItemDecoration(Context context, List<ThreeLevelMasterBrandBean> cities) {
        this.cities = cities;
        paint = new Paint();
        textBounds = new Rect();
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
            // Subtracting 1 turns a layout position into a cities index. Layout position 0 becomes
            // -1 and gets no band.
            final int position = params.getViewLayoutPosition() - 1;
            if (position > -1) {
                if (position == 0) {
                    drawTitle(canvas, left, right, child, params, position);
                } else if (cities.get(position).getInitial().substring(0, 1).toUpperCase() != null && !cities.get(position).getInitial().substring(0, 1).toUpperCase().equals(cities.get((position - 1)).getInitial().substring(0, 1).toUpperCase())) {
                    drawTitle(canvas, left, right, child, params, position);
                }
            }
        }
    }

    /**
     * The band spans the list's inner width, but the letter's x is textPaddingLeft alone, with no
     * child or list padding added.
     */
    private void drawTitle(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        paint.setColor(backgroundColor);
        c.drawRect(left, child.getTop() - params.topMargin - titleHeight, right, child.getTop() - params.topMargin, paint);
        paint.setColor(textColor);
        paint.getTextBounds(cities.get(position).getInitial().substring(0, 1).toUpperCase(), 0, 1, textBounds);
        c.drawText(cities.get(position).getInitial().substring(0, 1).toUpperCase(), textPaddingLeft, child.getTop() - params.topMargin - (titleHeight / 2 - textBounds.height() / 2), paint);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition() ;
        if (position == -1) {
            return;
        }
        // When the entry-less row at layout position 0 is the first visible one, no pinned band is
        // drawn.
        if(position == 0) {
            return;
        }
        // Layout position p shows cities.get(p - 1), so the pinned letter comes from there. The
        // entry at cities.get(p) is the next one, and its letter decides whether the band must be
        // pushed up.
        String letter = cities.get(position - 1).getInitial().substring(0,1).toUpperCase();
        View child = parent.findViewHolderForLayoutPosition(position).itemView;
        boolean flag = false;
        if (position < (cities.size()) && letter != null && (!letter.equals(cities.get((position)).getInitial().substring(0,1).toUpperCase()))) {
            // If the first visible row's bottom is above titleHeight, the band shifts up by the
            // difference. For example, top -60, height 120 and titleHeight 144 give a bottom of 60
            // and a shift of -84.
            if ((child.getHeight() + child.getTop()) < titleHeight) {
                c.save();
                flag = true;
                c.translate(0, (child.getHeight() + child.getTop() - titleHeight));
            }
        }
        paint.setColor(backgroundColor);
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + titleHeight, paint);
        paint.setColor(textColor);
        if (letter != null) {
            paint.getTextBounds(letter, 0, letter.length(), textBounds);
        }
        c.drawText(letter, textPaddingLeft, parent.getPaddingTop() + titleHeight - (titleHeight / 2 - textBounds.height() / 2), paint);
        if (flag) {
            c.restore();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Applies the same -1 shift as onDraw so that the offsets line up with the drawn bands.
        final int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() - 1;
        if (position > -1) {
            if (position == 0) {
                outRect.set(0, titleHeight, 0, 0);
            } else {
                if (cities.get(position).getInitial().substring(0, 1).toUpperCase() != null && !cities.get(position).getInitial().substring(0, 1).toUpperCase().equals(cities.get((position - 1)).getInitial().substring(0, 1).toUpperCase())) {
                    outRect.set(0, titleHeight, 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        }
    }


}
