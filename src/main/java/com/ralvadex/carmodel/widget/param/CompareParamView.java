/*
 * Builds a car comparison table: a fixed header holding a title toggle and a horizontal list of
 * car columns, above a vertical list of parameter rows whose adapter shares one SizeDispatcher
 * with the header list. Touches on the parameter area pass through a DispatchFrameLayout, which
 * hands every event to the header list and lets this view decide when a drag is horizontal. Only
 * while such a drag is claimed may the header's layout manager scroll. Clicks on the header title
 * and on car columns go to one OnCompareActionListener, and the setters push row and car data into
 * the two adapters.
 */
package com.ralvadex.carmodel.widget.param;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CompareLinesAdapter;
import com.ralvadex.carmodel.adapter.CompareTitleAdapter;
import com.ralvadex.carmodel.bean.NetworkDiagnosticsResult;
import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.widget.param.cellview.CarCompareTitleItemView;
import com.ralvadex.carmodel.widget.param.cellview.SizeDispatcher;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.List;

public class CompareParamView extends LinearLayout implements View.OnClickListener {
    private boolean pendingFlag = false;
    private int pendingIndex;
    /**
     * Whether equal rows are currently hidden; toggleHideEqual flips it after swapping the title
     * icon and text, and setHideEqualTitle resets it to false.
     */
    private boolean hideEqual = false;
    private boolean headCollapsed = false;

    private LinearLayout headLayout;
    /**
     * Layout manager of the header column list; the intercept listener enables its scrolling only
     * while it claims a horizontal drag.
     */
    ScrollAbleLayoutManager scrollLayoutManager;
    private CarParamHeaderRecyclerView headerColumnsView;
    private TextView headerTitle;
    private CompareLinesAdapter linesAdapter;
    private CompareTitleAdapter titleAdapter;
    private DispatchFrameLayout parameterLayout;
    private RecyclerView linesRecyclerView;
    /**
     * One instance shared by the header column list and the row adapter; resetScroll clears its
     * listeners.
     */
    private SizeDispatcher scrollHandler;
    /**
     * Minimum sideways travel in pixels, taken from the platform's scaled touch slop, before a
     * move can count as a horizontal drag.
     */
    private int scaledTouchSlop;
    private float lastTouchY;
    private float lastTouchX;
    /**
     * X of the last ACTION_DOWN; the slop is measured from here, while lastTouchX and lastTouchY
     * track only the previous event.
     */
    private float downTouchX;
    private OnCompareActionListener titleClickListener;
    private int compareUserType = 0;

    public void setOnTitleClick(OnCompareActionListener listener) {
        this.titleClickListener = listener;
    }

    public int getCompareUserType() {
        return compareUserType;
    }

    public void setCompareUserType(int compareUserType) {
        this.compareUserType = compareUserType;
    }

    public CarParamHeaderRecyclerView getScrollView() {
        return headerColumnsView;
    }

    public CompareParamView(Context context) {
        super(context);
        initView();
    }

    public CompareParamView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CompareParamView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.carmodel_view_compare_param_view, this);
        setOrientation(VERTICAL);
        scaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        // Created before the header list and the row adapter so that both receive the same
        // dispatcher.
        scrollHandler = new SizeDispatcher();
        parameterLayout = (DispatchFrameLayout) findViewById(R.id.parameter_layout);
        headLayout = findViewById(R.id.ll_param_head);
        linesRecyclerView = (RecyclerView) findViewById(R.id.rv_videos);
        headerTitle = findViewById(R.id.view_header_title);
        headerTitle.setOnClickListener(this);
        headerColumnsView = findViewById(R.id.view_header_colunms);
        headerColumnsView.setScrollHandler(scrollHandler);
        //set recycleview
        linesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), VERTICAL, false));
        // linesAdapter has no field initializer, so this branch always runs during construction.
        if (null == linesAdapter) {
            linesAdapter = new CompareLinesAdapter(getContext(), scrollHandler);

        }
        linesRecyclerView.setAdapter(linesAdapter);
        // Draws a divider under each row and reserves its height; see ItemDecoration.
        linesRecyclerView.addItemDecoration(new ItemDecoration(ItemDecoration.VERTICAL));

        scrollLayoutManager = new ScrollAbleLayoutManager(getContext(), HORIZONTAL, false);
        headerColumnsView.setLayoutManager(scrollLayoutManager);
        if (null == titleAdapter) {
            // titleItemListener is assigned by a field initializer, which Java runs before the
            // constructor body calls initView, so a non-null listener reaches the adapter.
            titleAdapter = new CompareTitleAdapter(titleItemListener);

        }
        headerColumnsView.setAdapter(titleAdapter);
        initTouchListeners();
    }

    private void initTouchListeners() {
        // The same view as parameterLayout, looked up again.
        DispatchFrameLayout dispatchView = (DispatchFrameLayout) findViewById(R.id.parameter_layout);
        dispatchView.setOnInterceptTouchEventListener(new DispatchFrameLayout.OnInterceptTouchEventListener() {

            // Decides for each event whether the parameter area takes the gesture away from its
            // children; the result also becomes the header's scroll-enabled flag.
            @Override
            public boolean onInterceptTouch(MotionEvent ev) {
                float x = ev.getX();
                float y = ev.getY();
                boolean requestDisallowInterceptTouchEvent = false;
                // With no header list or no car columns, every event is intercepted and ancestors
                // are again allowed to intercept; the last-touch fields are not updated in that
                // case.
                if (headerColumnsView == null || headerColumnsView.getAdapter().getItemCount() == 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = x;
                        lastTouchY = y;
                        downTouchX = x;
                        // The header list receives the down event directly, which gives it the
                        // gesture's starting point before any move is judged.
                        headerColumnsView.onTouchEvent(ev);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Deltas are per event, since the last-touch fields are updated after
                        // every event. A move counts as horizontal and is intercepted only once the
                        // finger is more than the touch slop sideways from the down point and the
                        // move's sideways delta exceeds its vertical delta.
                        float offsetX = x - lastTouchX;
                        float offsetY = y - lastTouchY;
                        // Example with a slop of 8: down at x=100, then a move from (104,101) to
                        // (110,102) gives |110-100|=10>8 and |6|>|1|, so it is intercepted; a move
                        // from (100,100) to (105,120) is not, being only 5 from the down point and
                        // mostly vertical.
                        requestDisallowInterceptTouchEvent = Math.abs(x - downTouchX) > scaledTouchSlop
                                && Math.abs(offsetX) > Math.abs(offsetY);

                        break;
                    // An up event leaves the result false, which also switches header scrolling
                    // off again.
                    case MotionEvent.ACTION_UP:
                        break;
                    default:
                        // Other actions, such as cancel or extra pointers, fall back to the
                        // default intercept decision of this view's superclass.
                        requestDisallowInterceptTouchEvent = CompareParamView.super.onInterceptTouchEvent(ev);
                }
                // Stored after every action handled here, so the next move's deltas are measured
                // from this event.
                lastTouchY = y;
                lastTouchX = x;
                // The header scrolls only while a horizontal drag is being intercepted; at all
                // other times its layout manager reports that it cannot scroll.
                scrollLayoutManager.setScrollEnabled(requestDisallowInterceptTouchEvent);
                // Returning true makes the parameter layout take the rest of the gesture and
                // cancels it for the row list beneath.
                return requestDisallowInterceptTouchEvent;
            }
        });
        // Every event that reaches the parameter area, intercepted or not, is also handed to the
        // header list before normal dispatch.
        dispatchView.setDispatchTouchEventListener(new DispatchFrameLayout.OnDispatchTouchEventListener() {
            @Override
            public void onDispatchTouch(MotionEvent ev) {
                headerColumnsView.handleParentTouchEvent(ev);
            }
        });
    }

    public void setData(List<CarParamRow> datas) {
        linesAdapter.setRows(datas);
    }

    public void setContentScrollListener(RecyclerView.OnScrollListener listener) {
        if (null != linesRecyclerView) {
            // Adds rather than replaces, so repeated calls stack listeners on the row list.
            linesRecyclerView.addOnScrollListener(listener);
        }
    }

    /**
     * Turns header cell actions into OnCompareActionListener calls; each branch does nothing while
     * no listener is set.
     */
    private CarCompareTitleItemView.CompareActionListener titleItemListener = new CarCompareTitleItemView.CompareActionListener() {
        @Override
        public void onAddClick(int position) {
            if (titleClickListener != null)
                titleClickListener.onCarRemove(position);
        }

        @Override
        public void onDeleteClick(int position, CarSummary summary) {
            if (titleClickListener != null) {
                // Unselect is reported before the change, and both calls get the same position.
                titleClickListener.onCarUnselect(position);
                titleClickListener.onCarChanged(position, summary);
            }
        }

        @Override
        public void onViewClick(int position, CarSummary summary) {
            if (titleClickListener != null) {

                // Compared by identity, so only the shared FAKE_ADD_CAR_SUMMARY instance is
                // treated as the add-car slot, even if another summary has equal content.
                if (summary == CarSummary.FAKE_ADD_CAR_SUMMARY) {
                    titleClickListener.onAddCarClick();
                } else {
                    titleClickListener.onCarClick(position, summary);
                }
            }
        }
    };

    public void setCompareTitleData(List<CarSummary> datas) {
        titleAdapter.setSummaries(datas);
    }

    public void resetScroll() {
        scrollHandler.clearListeners();
    }

    public void refresh() {
        if (null != titleAdapter) {
            titleAdapter.notifyDataSetChanged();
        }
        if (null != linesAdapter) {
            linesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (titleClickListener != null) {
            // Reports the current hideEqual value without flipping it; toggleHideEqual is what
            // flips it.
            titleClickListener.onHideEqualToggle(hideEqual);
        }
    }

    public SparseArray<String> getSections() {
        if (null != linesAdapter) {
            return linesAdapter.getGroupTitles();
        }
        return null;
    }

    public void scrollToPosition(int position) {
        // An offset of 0 puts the target row flush with the top of the list; the cast relies on
        // the LinearLayoutManager set in initView.
        if (null != linesRecyclerView) {
            ((LinearLayoutManager) linesRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    public int getSectionPosition(int key) {
        if (null != linesAdapter) {
            return linesAdapter.getGroupTitleKeyAt(key);
        }

        return -1;

    }

    public void setHeadCollapsed(boolean collapsed) {
        if (null != headLayout) {
            // The collapsed height is 102dp and the expanded height 143dp. The current height is
            // checked first, so no new layout params or layout pass are issued when the head
            // already has the target size. Example: collapsing a 143dp head sets 102dp, and a
            // second collapse call leaves the layout alone.
            if (collapsed && headLayout.getHeight() != ResourceUtils.dpToPx(102)) {
                LinearLayout.LayoutParams params = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        ResourceUtils.dpToPx(102));
                headLayout.setLayoutParams(params);
                headLayout.requestLayout();
            } else if (!collapsed && headLayout.getHeight() != ResourceUtils.dpToPx(143)) {
                LinearLayout.LayoutParams params = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        ResourceUtils.dpToPx(143));
                headLayout.setLayoutParams(params);
                headLayout.requestLayout();
            }
        }
        if (titleAdapter != null) {
            // The title adapter's diff mode follows the collapsed flag even when the height was
            // already right.
            titleAdapter.setDiffEnabled(collapsed);
        }
    }

    public void showFullHead() {
        LinearLayout.LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                ResourceUtils.dpToPx(143));
        if (null != params) {
            headLayout.setLayoutParams(params);
            headLayout.requestLayout();
        }
        headCollapsed = true;
        if (null != linesAdapter) {
            // Difference highlighting on the rows is switched on, using the headCollapsed value
            // just set.
            linesAdapter.setDiffHighlight(headCollapsed);
        }

    }

    public void setHideEqualTitle() {
        // Restores the hide-equal look and state without notifying the listener; if loading or
        // applying the drawable fails, the error is only printed and the state stays reset.
        hideEqual = false;
        try {
            final Drawable hideEqualDrawable = DrawableUtils
                    .getDrawable(R.drawable.carmodel_param_dispaly);
            hideEqualDrawable.setBounds(0, 0, hideEqualDrawable.getMinimumWidth(),
                    hideEqualDrawable.getMinimumHeight());
            headerTitle.setCompoundDrawables(null, hideEqualDrawable, null, null);
            headerTitle.setText(ResourceUtils.getString(R.string.carmodel_s_hide_equal));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toggleHideEqual() {
        boolean drawableIsNull = true;
        try {
            // While equal rows are hidden the title goes back to the hide-equal icon and text,
            // otherwise it shows cancel-hide, so the label names what the next tap would do.
            if (hideEqual) {
                final Drawable hideEqualDrawable = DrawableUtils
                        .getDrawable(R.drawable.carmodel_param_dispaly);
                drawableIsNull = hideEqualDrawable == null;
                hideEqualDrawable.setBounds(0, 0, hideEqualDrawable.getMinimumWidth(),
                        hideEqualDrawable.getMinimumHeight());
                headerTitle.setCompoundDrawables(null, hideEqualDrawable, null, null);
                headerTitle.setText(ResourceUtils.getString(R.string.carmodel_s_hide_equal));
            } else {
                final Drawable cancelHideEqualDrawable = DrawableUtils
                        .getDrawable(R.drawable.carmodel_param_hide);
                drawableIsNull = cancelHideEqualDrawable == null;
                cancelHideEqualDrawable.setBounds(0, 0, cancelHideEqualDrawable.getMinimumWidth(),
                        cancelHideEqualDrawable.getMinimumHeight());
                headerTitle.setCompoundDrawables(null, cancelHideEqualDrawable, null, null);
                headerTitle.setText(ResourceUtils.getString(R.string.carmodel_s_cancel_hide));
            }
        } catch (Exception e) {
            String model = "mHeaderTitle is null [" + (headerTitle == null) + "],hideEqualDrawable is null[" + drawableIsNull + "]";
            NetworkDiagnosticsResult networkDiagnosticsResult = new NetworkDiagnosticsResult();
            networkDiagnosticsResult.model = model;

        }
        // Flipped after the try block, so it changes even when updating the title failed.
        hideEqual = !hideEqual;
    }

    /**
     * Callbacks from the comparison header: car column actions, the add-car slot and the
     * hide-equal title.
     */
    public interface OnCompareActionListener {
        void onCarRemove(int carIndex);

        void onCarChanged(int carIndex, CarSummary oldCar);

        void onAddCarClick();

        void onHideEqualToggle(boolean hideEquals);

        void onCarUnselect(int carIndex);

        void onCarClick(int carIndex, CarSummary summary);
    }

    /**
     * Negative left and right offsets pull each item 5dp into its neighbours, so two adjacent
     * items overlap by 10dp.
     */
    public static class HeaderDecoration extends RecyclerView.ItemDecoration {
        static final int SIDE_OFFSET = ResourceUtils.dpToPx(-5);
        static final int HEADER_OFFSET = ResourceUtils.dpToPx(-8);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = SIDE_OFFSET;
            outRect.right = SIDE_OFFSET;
        }
    }

    /**
     * Draws a divider of dividerSize pixels (1 by default) after each visible child, below it for
     * VERTICAL or to its right for HORIZONTAL, and reserves that space through the item offsets;
     * any other orientation value draws and reserves nothing.
     */
    public static class ItemDecoration extends RecyclerView.ItemDecoration {
        public final static int VERTICAL = 0;
        public final static int HORIZONTAL = 1;
        int dividerSize = 1;
        private Drawable divider;
        private int orientation = VERTICAL;//default

        public ItemDecoration(int orientation) {
            this.orientation = orientation;
            divider = ResourceUtils.getDrawable(R.drawable.carmodel_drawable_params_div);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            if (orientation == VERTICAL) {
                this.drawVertical(c, parent);
            } else if (orientation == HORIZONTAL) {
                this.drawHorizontal(c, parent);
            }
        }

        private void drawHorizontal(Canvas c, RecyclerView parent) {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            int childCount = parent.getChildCount();

            for (int i = 0; i < childCount; ++i) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Starts just past the child's right margin, inside the gap that getItemOffsets
                // reserved.
                int left = child.getRight() + lp.rightMargin;
                int right = left + this.dividerSize;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

        }

        private void drawVertical(Canvas c, RecyclerView parent) {
            // The divider spans the list's width inside its padding.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();

            for (int i = 0; i < childCount; ++i) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Example: a child with bottom 200 and bottom margin 0 gets a divider from y=200
                // to y=201.
                int top = child.getBottom() + lp.bottomMargin;
                int bottom = top + this.dividerSize;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // super zeroes outRect first, so each orientation branch only sets the trailing edge.
            super.getItemOffsets(outRect, view, parent, state);
            if (orientation == VERTICAL) {
                outRect.set(0, 0, 0, this.dividerSize);
            } else if (orientation == HORIZONTAL) {
                outRect.set(0, 0, this.dividerSize, 0);
            }
        }
    }
}
