/*
 * Arranges child views left to right and wraps them into a new row when the next child would pass
 * the available width, so a list of tags flows like text. onMeasure and onLayout walk the children
 * in the same order, using each child's measured size plus its MarginLayoutParams margins, so
 * every child must carry margin params. generateLayoutParams supplies them for children declared
 * in XML, and setData assigns them to the TextViews it creates. setData replaces all children with
 * one styled TextView per tag, which leads to a new measure and layout pass.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.itemmodel.RelevantCar;

import java.util.List;

public class TagLayout extends ViewGroup {
    public TagLayout(Context context) {
        super(context);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);

        // 子View的数量
        int childCount = getChildCount();
        int realWidth = 0;
        int realHeight = 0;

        // 用于计算的宽度、高度
        int cWidth = 0;
        int cHeight = 0;

        // Rows are filled greedily. cWidth and cHeight hold the current row's width and tallest
        // child, while realWidth and realHeight hold the widest finished row and the summed height
        // of finished rows. Example with a 300px limit and children 120, 120 and 100 wide: the
        // first two make a 240px row, the third would reach 340 so it starts a new row, and
        // realWidth ends at 240.
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);

            measureChild(childView, widthMeasureSpec, heightMeasureSpec);

            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();

            childWidth += lp.leftMargin + lp.rightMargin;
            childHeight += lp.topMargin + lp.bottomMargin;

            // A child wider than the whole limit still goes on a row by itself, and realWidth
            // takes its width, which can then exceed widthSpecSize.
            if (cWidth + childWidth > widthSpecSize) {
                realWidth = Math.max(realWidth, Math.max(cWidth, childWidth));// 取最大的
                cWidth = childWidth;

                realHeight += cHeight;
                cHeight = childHeight;
            } else {
                cWidth += childWidth;
                cHeight = Math.max(cHeight, childHeight);
            }

            // The last row is only closed here, so its width and height are counted once the final
            // child has been placed.
            if (i == childCount - 1) {
                realWidth = Math.max(cWidth, realWidth);
                realHeight += cHeight;
            }

            // Runs on every iteration, and only the final call, made after the last row is closed,
            // holds the full size. With no children the size from super.onMeasure stays.
            setMeasuredDimension((wMode == MeasureSpec.EXACTLY) ? widthSpecSize : realWidth,
                    (hMode == MeasureSpec.EXACTLY) ? heightSpecSize : realHeight);
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getWidth();
        int cWidth = 0;
        int cHeight = 0;
        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View childView = getChildAt(i);
            // GONE children take no space in a row here, while onMeasure still counts them.
            if (childView.getVisibility() == GONE) continue;

            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();

            // On a wrap the vertical offset grows by this child's own height and margins, not by
            // the tallest child of the previous row.
            if (cWidth + lp.leftMargin + childWidth + lp.rightMargin > width) {
                cHeight += lp.topMargin + childHeight + lp.bottomMargin;
                // 重置起点
                cWidth = 0;
            }

            childView.layout(
                    cWidth + lp.leftMargin,
                    cHeight + lp.topMargin,
                    cWidth + lp.leftMargin + childWidth,
                    cHeight + lp.topMargin + childHeight
            );

            // The right margin is added after placing, so it spaces this child from the next one
            // in the row.
            cWidth += lp.leftMargin + childWidth + lp.rightMargin;
        }
    }

    public void setData(List<RelevantCar.ModelTag> carTags) {
        // Clears the previous tags first so repeated calls don't stack them; an empty list leaves
        // the layout empty.
        removeAllViews();

        for (RelevantCar.ModelTag t : carTags) {
            TextView tv = new TextView(getContext());
            MarginLayoutParams params =
                    new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Only right and bottom margins are set, giving 4dp gaps between tags in a row and
            // between rows.
            params.setMargins(0, 0, dpToPx(4), dpToPx(4));
            tv.setLayoutParams(params);
            tv.setPadding(dpToPx(8), dpToPx(2), dpToPx(8), dpToPx(2));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

            // id 为 9 的标签使用蓝色样式，其余使用红色样式
            if (t.id == 9) {
                tv.setBackgroundResource(R.drawable.news_rectangle_corners_143377ff_143377ff_4);
                tv.setTextColor(ResourceUtils.getColor(R.color.news_color_3377FF));
            } else {
                tv.setBackgroundResource(R.drawable.news_rectangle_corners_14ff4b3b_14ff4b3b_4);
                tv.setTextColor(ResourceUtils.getColor(R.color.news_color_FF4B3B));
            }
            tv.setText(t.value);

            addView(tv);
        }
    }

    private int dpToPx(int dp) {
        // The cast truncates: at a display density of 2.75, 4dp gives exactly 11px, while 3dp
        // gives 8.25 and becomes 8px.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        );
    }
}
