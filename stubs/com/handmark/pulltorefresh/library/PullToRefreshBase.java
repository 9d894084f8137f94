// Stand-in for the handmark PullToRefresh library (com.handmark.pulltorefresh, not served): a view
// that a finger pulls down from its top to refresh. The header shows under the pull; letting go
// past the header's height refreshes, until onRefreshComplete.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public enum AnimationStyle {
        ROTATE, FLIP
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private static final float FRICTION = 2.0F;

    private final T refreshableView;
    private final LoadingLayout headerLayout;
    private final int touchSlop;
    private final int headerHeight;
    private final Mode mode;
    private OnRefreshListener2<T> onRefreshListener;
    private boolean refreshing;
    private float downY;
    private boolean pulling;

    public PullToRefreshBase(Context context) {
        this(context, null, Mode.PULL_FROM_START);
    }

    /**
     * The ptrMode attribute is not read, so a view inflated from a layout is always
     * PULL_FROM_START; the handmark library takes the mode from its attributes.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        this(context, attrs, Mode.PULL_FROM_START);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context, null, mode);
    }

    /**
     * The animation style is dropped here; in the handmark library it picks the header's look.
     */
    public PullToRefreshBase(Context context, Mode mode, AnimationStyle style) {
        this(context, null, mode);
    }

    private PullToRefreshBase(Context context, AttributeSet attrs, Mode mode) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.mode = mode;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        headerLayout = new LoadingLayout(context);
        addView(headerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * Whether the refreshable view shows its first line at its top, so that a pull can start.
     */
    protected abstract boolean isReadyForPullStart();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public LoadingLayout getHeaderLayout() {
        return headerLayout;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener = listener;
    }

    public OnRefreshListener2<T> getOnRefreshListener() {
        return onRefreshListener;
    }

    /**
     * Shows the header as refreshing and asks the listener to refresh.
     */
    public void setRefreshing() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        setHeaderHeight(headerHeight);
        headerLayout.refreshing();
        if (onRefreshListener != null) {
            onRefreshListener.onPullDownToRefresh(this);
        }
    }

    /**
     * This resets even when no refresh is running; the handmark library's onRefreshComplete acts
     * only while refreshing.
     */
    public void onRefreshComplete() {
        refreshing = false;
        setHeaderHeight(0);
        headerLayout.pullToRefresh();
    }

    /**
     * Told each time a pull moves the header.
     */
    public void updatePositionByPullDown() {
    }

    /**
     * Told each time the refreshable view scrolls past its end.
     */
    public void updateoverScrollBy() {
    }

    /**
     * The header jumps straight to the new height; the handmark library scrolls it there smoothly.
     */
    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = headerLayout.getLayoutParams();
        params.height = height;
        headerLayout.setLayoutParams(params);
    }

    /**
     * Only pulls from the top are handled, so PULL_FROM_END and BOTH never bring
     * onPullUpToRefresh, unlike the handmark library.
     */
    private boolean canPull() {
        return !refreshing && (mode == Mode.PULL_FROM_START || mode == Mode.BOTH) && isReadyForPullStart();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulling = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !pulling && canPull()
                && event.getY() - downY > touchSlop) {
            pulling = true;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        int pulled = (int) Math.max(0, (event.getY() - downY) / FRICTION);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setHeaderHeight(pulled);
                if (pulled >= headerHeight) {
                    headerLayout.releaseToRefresh();
                } else {
                    headerLayout.pullToRefresh();
                }
                updatePositionByPullDown();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                if (pulled >= headerHeight) {
                    setRefreshing();
                } else {
                    setHeaderHeight(0);
                }
                updatePositionByPullDown();
                return true;
            default:
                return true;
        }
    }
}
