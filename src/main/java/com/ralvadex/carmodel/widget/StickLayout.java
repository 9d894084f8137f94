/*
 * Vertical layout that lets a header scroll away above a content area. It measures itself taller
 * by the header's height. As a nested-scroll parent it consumes vertical scroll to slide the
 * header out before the child scrolls, or back in once the child is at its top. scrollTo clamps
 * the position between 0 and the header height. The header is looked up by id after inflation, so
 * the view must come from a layout holding that id.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;

public class StickLayout extends LinearLayout implements NestedScrollingParent {

    private static final String TAG = "StickLayout";

    private View headerBackView;
    private View contentView;

    /**
     * Header height from onSizeChanged; it serves both as the extra measured height and as the
     * largest allowed scrollY.
     */
    private int mTopHeight;
    private NestedScrollingParentHelper nestedHelper;

    public StickLayout(Context context) {
        this(context, null);
    }

    public StickLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public int getmTopHeight() {
        return mTopHeight;
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        nestedHelper = new NestedScrollingParentHelper(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The second pass forces an exact height of the normal height plus mTopHeight, so the
        // content still fills the view once the header has scrolled off. While mTopHeight is 0 the
        // height is unchanged.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight() + mTopHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Relies on headerBackView having been found in onFinishInflate.
        mTopHeight =       headerBackView.getMeasuredHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerBackView = findViewById(R.id.carmodel_cal_header_back_fl);
        contentView = findViewById(R.id.carmodel_cal_content);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts nested scrolls from any child on any axis.
        return true;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        nestedHelper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onStopNestedScroll(View target) {
        nestedHelper.onStopNestedScroll(target);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // consume the scroll while the header is being hidden or shown again
        boolean hiddenTop = dy > 0 && getScrollY() < mTopHeight;
        // Worked case: with mTopHeight 200, scrollY 0 and dy 50, hiddenTop holds, scrollBy moves
        // to 50 and 50 px are reported consumed. With dy -50 the header comes back only when the
        // child cannot scroll further up.
        boolean showTop = dy < 0 && getScrollY() >= 0 && !ViewCompat.canScrollVertically(target, -1);
        if (hiddenTop || showTop) {
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Flings are left to the child.
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }


    @Override
    public int getNestedScrollAxes() {
        return nestedHelper.getNestedScrollAxes();
    }


    @Override
    public void scrollTo(int x, int y) {
        // Example: with mTopHeight 200 and scrollY 180, scrollBy(0, 50) asks for 230, which is
        // clamped to 200. The equality check below then skips a scroll that would not move.
        if (y < 0) {
            y = 0;
        }
        if (y > mTopHeight) {
            y = mTopHeight;
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }

}
