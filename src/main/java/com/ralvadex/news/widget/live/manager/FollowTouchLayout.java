/*
 * A FrameLayout that the user can drag, living either as its own overlay window through
 * WindowManager or inside an ordinary view group. show puts it into a system window and sets the
 * config's draggable flag, while attachToActivity puts it into the decor view and clears that
 * flag. The flag then decides whether moveBy, moveTo, updateLayoutParams and removeSelf act on
 * window params or on the parent's layout params. Touch handling shares lastRawX and lastRawY:
 * onInterceptTouchEvent takes a gesture once a move passes TOUCH_SLOP, onTouchEvent moves the view
 * by each event's delta, and on release snapToEdge animates it to the nearer side. windowManager
 * and layoutParams are only created by addToSystemWindow, so window moves need show to have run
 * first.
 */
package com.ralvadex.news.widget.live.manager;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.ralvadex.libcommon.tools.ResourceUtils;

/**
 * LayoutAdjuster supplies adjustLayoutParams, the hook both attach paths run their params through.
 */
public class FollowTouchLayout extends FrameLayout implements LayoutAdjuster {
    /**
     * Raw screen coordinates of the previous touch event; each drag step is measured from here.
     */
    private float lastRawX;
    private float rawY;
    private float rawX;

    /**
     * Window params, built once by addToSystemWindow and reused afterwards, so the last x and y
     * survive a dismiss followed by show.
     */
    protected WindowManager.LayoutParams layoutParams;
    protected WindowManager windowManager;

    private static final String TAG = "FollowTouchLayout";

    private Context context;
    /**
     * The config radius of 3 is what onTouchEvent checks to enable edge snapping; it is separate
     * from the radius field that clips drawing. getYOffset (30) is the horizontal gap snapToEdge
     * leaves from either side.
     */
    private FloatWindowConfig followConfig = new FloatWindowConfig()
            .setYOffset(30)
            .setInterpolator(new DecelerateInterpolator())
            .setRadius(3);

    public FollowTouchLayout(@NonNull Context context) {
        super(context);
        initContext(context);
    }

    public FollowTouchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public FollowTouchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context);
    }

    private void initContext(Context context) {
        this.context = context;
    }

    private float downRawX, downRawY, lastRawY;

    /**
     * Raw pixels, not dp, compared per axis against the previous event.
     */
    public static final int TOUCH_SLOP = 15;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        rawX = ev.getRawX();
        rawY = ev.getRawY();
        switch (ev.getAction()) {
            // ACTION_DOWN is never intercepted, so children still receive taps; it only seeds the
            // last position.
            case MotionEvent.ACTION_DOWN:
                downRawX = rawX;
                downRawY = rawY;
                lastRawX = rawX;
                lastRawY = rawY;

                break;
            case MotionEvent.ACTION_MOVE:

                // The distance is measured from the last event, not from the down point. Example:
                // moves of 10 px each leave the gesture with the children, while one jump of 16 px
                // takes it.
                if (Math.abs(rawX - lastRawX) > TOUCH_SLOP || Math.abs(rawY - lastRawY) > TOUCH_SLOP) {
                    lastRawX = rawX;
                    lastRawY = rawY;
                    return true;
                }
                lastRawX = rawX;
                lastRawY = rawY;
                return false;
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        rawX = event.getRawX();
        rawY = event.getRawY();

        // Deltas are taken against the previous event, since lastRawX and lastRawY are updated at
        // the end of every call.
        float offsetX = rawX - lastRawX;
        float offsetY = rawY - lastRawY;

        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:

                // With isAutoHide the view moves freely; otherwise it is kept within the screen
                // width horizontally, while vertical movement is not limited.
                if (followConfig.isAutoHide()) {
                    moveBy((int) offsetX, (int) offsetY);
                } else {
                    int needMoveY = (int) offsetY;

                    // keep the view inside the screen horizontally
                    float left = rawX - event.getX(), right = left + getMeasuredWidth();
                    // Example with a 1080 px screen and a 200 px view: at left 5 moving -12, l
                    // becomes -5 so the edge stops at 0; at left 870 moving +20 the right edge
                    // would reach 1090, so r becomes 10 and it stops at 1080. Otherwise r equals
                    // l.
                    int l = left + offsetX < 0 ? (int) -left : (int) offsetX;
                    int r = (int) (right + offsetX > getScreenWidth() ? getScreenWidth() - right : l);

                    moveBy(r, needMoveY);
                }
                break;
            case MotionEvent.ACTION_UP:
                moveBy((int) offsetX, (int) offsetY);
                // Snapping happens only when the config radius is 3, which the field initializer
                // sets.
                if (followConfig.getRadius() == 3) {
                    snapToEdge();
                }
                break;
            default:

        }
        lastRawX = rawX;
        lastRawY = rawY;
        // Returning true for every action keeps the rest of the gesture coming here once it has
        // been taken.
        return true;
    }

    private void moveBy(int offsetX, int offsetY) {
        // In window mode the overlay position is shifted. Otherwise left and top margins grow by
        // the delta while right and bottom shrink by it, so a view held by opposite margins keeps
        // its size; params that are not margin params leave the view in place.
        if (followConfig.isDraggable()) {
            layoutParams.x += offsetX;
            layoutParams.y += offsetY;
            windowManager.updateViewLayout(this, layoutParams);
        } else if (getLayoutParams() instanceof MarginLayoutParams) {
            final MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();
            lp.leftMargin = lp.leftMargin + offsetX;
            lp.topMargin = lp.topMargin + offsetY;
            lp.rightMargin = lp.rightMargin - offsetX;
            lp.bottomMargin = lp.bottomMargin - offsetY;
            setLayoutParams(lp);
        }


    }

    private void snapToEdge() {
        if (followConfig.isDraggable()) {
            int width = getMeasuredWidth();
            int end;
            //右对齐
            if (layoutParams.x + width / 2 > getScreenWidth() / 2) {
                end = getScreenWidth() - width - followConfig.getYOffset();
            } else {
                end = followConfig.getYOffset();
            }
            // Only x is animated; each frame passes the current y through moveTo.
            final ValueAnimator animator = ObjectAnimator.ofInt(layoutParams.x, end);
            animator.setInterpolator(followConfig.getInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int x = (int) animation.getAnimatedValue();
                    moveTo(x, layoutParams.y);
                }
            });

            animator.start();
        }
    }

    private void moveTo(int x, int y) {
        if (followConfig.isDraggable()) {
            layoutParams.x = x;
            layoutParams.y = y;
            // Frames from an animation still running after dismiss skip updateViewLayout, which
            // throws for a view not in the window manager.
            if (isAttachedToWindow()) {
                windowManager.updateViewLayout(this, layoutParams);
            }
        }
    }

    /**
     * Corner radius in dp for clipping; 0 or less turns clipping off.
     */
    private int radius;

    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clipping comes before super.dispatchDraw so every child is drawn inside the rounded
        // rectangle; the draw filter adds anti-aliasing and bitmap filtering for the curved edge.
        if (radius > 0) {
            PaintFlagsDrawFilter setfil = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            Path path = new Path();
            RectF rect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
            path.addRoundRect(rect, dpToPx(radius), dpToPx(radius), Path.Direction.CW);
            canvas.setDrawFilter(setfil);
            canvas.clipPath(path, Region.Op.INTERSECT);
        }
        super.dispatchDraw(canvas);
    }

    /**
     * 描述：dp与px的转换.
     */
    public static float dpToPx(int dp) {
        // Uses the system display density and rounds to the nearest pixel before returning it as a
        // float. Example: dp 3 at density 2.75 gives 8.25 + 0.5 = 8.75, cut to 8.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * On API 19 and above, this returns true only if it added the view just now. Below 19 it
     * returns true even when the view already had a parent, and false if an exception is thrown or
     * the view could not be added.
     */
    public boolean show() {
        // Set before adding so that moves after showing go through window params.
        followConfig.setDraggable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!isAttachedToWindow()) {
                addToSystemWindow();
                return getParent() != null;
            }
            return false;

        } else {
            try {
                if (getParent() == null) {
                    addToSystemWindow();
                }
                return getParent() != null;
            } catch (Exception e) {
                return false;
            }
        }
    }

    public boolean dismiss() {
        // Returns false when the view was never put in a window, since windowManager is only set
        // by addToSystemWindow. Below API 19, true is returned even when nothing was removed.
        if (windowManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                if (isAttachedToWindow()) {
                    windowManager.removeViewImmediate(this);
                    return true;
                }
                return false;

            } else {
                try {
                    if (getParent() != null) {
                        windowManager.removeViewImmediate(this);
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        }
        return false;
    }

    public void attachToActivity() {
        // getContext must be an Activity because of the cast; the view joins the decor view in
        // margin mode.
        followConfig.setDraggable(false);
        attachToGroup(((ViewGroup) ((Activity) getContext()).getWindow().getDecorView()));
    }

    public void attachTo(ViewGroup group) {
        // Walks up the ancestors: the first FrameLayout receives the view, or, if a group's own
        // params are margin params, the view goes into that group's parent instead. A null parent
        // ends the loop without attaching, and the draggable flag is left as it was.
        while (group != null) {
            if (group instanceof FrameLayout) {
                attachToGroup(group);
                break;
            } else if (group.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                attachToGroup((ViewGroup) group.getParent());
                break;
            } else {
                group = (ViewGroup) group.getParent();
            }
        }
    }

    private void addToSystemWindow() {
        ViewGroup.LayoutParams orgLP = null;
        // Any current parent is left first, keeping its width and height so the window can take
        // the same size when its params are first built.
        if (getParent() != null) {
            orgLP = getLayoutParams();
            ((ViewGroup) getParent()).removeView(this);
        }

        windowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // Params are built only once; later calls reuse them, including the last position.
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            // From API 26 an app overlay must use TYPE_APPLICATION_OVERLAY; older versions use
            // TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            // Not focusable and not touch-modal, so key events and touches outside the view go to
            // the windows behind it.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            // Left/top gravity makes x and y offsets from the screen's top-left corner, which the
            // arithmetic in snapToEdge assumes.
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

            if (orgLP != null) {
                layoutParams.height = orgLP.height;
                layoutParams.width = orgLP.width;
            } else {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            adjustLayoutParams(layoutParams);
        }
        try {
            // A failed addView is logged and swallowed; show detects it because getParent stays
            // null.
            windowManager.addView(this, layoutParams);
        } catch (Exception e) {
            Log.e(TAG, "addToSystemWindow: ", e);
        }

    }

    /**
     * 添加到容器中
     */
    private void attachToGroup(ViewGroup group) {
        // A view can have only one parent, so it leaves any current one. It then joins the group
        // at full width and wrapped height, pinned to the bottom when the group is a FrameLayout.
        if (getParent() != null) {
            ViewGroup vg = ((ViewGroup) getParent());
            vg.removeView(this);
        }
        ViewGroup.LayoutParams lp = null;
        if (group instanceof FrameLayout) {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((FrameLayout.LayoutParams) lp).gravity = Gravity.BOTTOM;
        } else {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        group.addView(this, adjustLayoutParams(lp));
    }

    public void hideView() {
        setVisibility(GONE);
    }

    public void showView() {
        setVisibility(VISIBLE);
    }

    public void removeSelf() {
        // The draggable flag picks the path: in window mode removal goes through dismiss,
        // otherwise through the parent group.
        if (followConfig.isDraggable()) {
            dismiss();
        } else {
            ViewParent parent = getParent();
            if (parent != null) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(this);
            }
        }
    }

    //获取屏幕宽度
    private int getScreenWidth() {
        return ResourceUtils.getScreenWidth();
    }


    //获取屏幕高度
    private int getScreenHeigh() {
        return ResourceUtils.getScreenHeight();
    }

    @Override
    public ViewGroup.LayoutParams adjustLayoutParams(ViewGroup.LayoutParams lp) {
        // Returns the params unchanged; both attach paths pass their params through here, so an
        // override can change them before the view is added.
        return lp;
    }

    public void updateLayoutParams(ViewGroup.LayoutParams params) {
        if (followConfig.isDraggable()) {
            // In window mode the params must be WindowManager.LayoutParams, which updateViewLayout
            // requires.
            windowManager.updateViewLayout(this, params);
        } else {
            setLayoutParams(params);
        }
    }
}
