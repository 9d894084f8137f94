/*
 * Builds one TagView per adapter item in changeAdapter and wires each click to doSelect, which
 * updates mSelectedView, the TagView's checked state and the adapter's onSelected/unSelected in
 * the same step. The adapter reaches onChanged through notifyDataChanged, which drops the current
 * selection and rebuilds every tag, restoring only the adapter's pre-checked positions and those
 * its setSelected accepts. Spacing and tag height are set only by the setAdapter overloads and are
 * read only while tags are built. onMeasure reports overflow and onLayout reports completion, each
 * after the inherited pass.
 */
package com.ralvadex.carmodel.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout whose tags come from a TagAdapter3. Each tag view is wrapped in a TagView; a click
 * toggles its selection (up to the max select count, -1 for no limit), tells the adapter and the
 * OnSelectListener, and is reported to the OnTagClickListener. While open (folded) it shows
 * FOLD_LINES lines at most and tells the OnOverFlowListener whether more were needed.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter3.OnDataChangedListener {

    /**
     * The number of lines shown while folded, and the threshold above which onMeasure reports
     * overflow.
     */
    static final int FOLD_LINES = 2;

    private TagAdapter3 mTagAdapter;
    /**
     * Only a positive value blocks a new selection in doSelect, and a value of 1 makes a click
     * move the selection instead.
     */
    private int mSelectedMax = -1;
    private boolean cantInvert;
    private int horizontalMarginPx;
    private int verticalMarginPx;
    private int tagHeightPx;
    /**
     * Positions double as child indexes, because changeAdapter adds one TagView per position in
     * order; getChildAt(pos) relies on this.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;
    private OnOverFlowListener mOnOverFlowListener;
    private OnLayoutFinishListener mOnLayoutFinishListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnOverFlowListener {
        void onOverFlow(boolean isOverFlow);
    }

    public interface OnLayoutFinishListener {
        void onLayoutFinish();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setOverFlow(OnOverFlowListener onOverFlowListener) {
        mOnOverFlowListener = onOverFlowListener;
    }

    public void setOnLayoutFinishListener(OnLayoutFinishListener onLayoutFinishListener) {
        mOnLayoutFinishListener = onLayoutFinishListener;
    }

    public void setAdapter(TagAdapter3 adapter) {
        mTagAdapter = adapter;
        // The adapter keeps a single listener, so if two layouts share an adapter, only the last
        // one set gets its changes.
        mTagAdapter.setOnDataChangedListener(this);
        // Cleared first so positions selected under the old adapter don't carry over.
        mSelectedView.clear();
        changeAdapter();
    }

    /** Tags spaced by horizontalDp and verticalDp. */
    public void setAdapter(TagAdapter3 adapter, float horizontalDp, float verticalDp) {
        // Converted to pixels once; the default of 0 gives tags no margins.
        horizontalMarginPx = dp(horizontalDp);
        verticalMarginPx = dp(verticalDp);
        setAdapter(adapter);
    }

    /** Tags spaced by spacingDp, each heightDp high. */
    public void setAdapterWithSpacing(TagAdapter3 adapter, float spacingDp, float heightDp) {
        horizontalMarginPx = dp(spacingDp);
        verticalMarginPx = dp(spacingDp);
        tagHeightPx = dp(heightDp);
        setAdapter(adapter);
    }

    public TagAdapter3 getAdapter() {
        return mTagAdapter;
    }

    public void setMaxSelectCount(int count) {
        // Dropping the max below the current count unselects all tags, not just the surplus: with
        // 3 selected and count 2, all 3 are cleared. A negative count never clears, and the
        // OnSelectListener is not told.
        if (mSelectedView.size() > count && count >= 0) {
            for (Integer pos : mSelectedView) {
                setChildUnChecked(pos, (TagView) getChildAt(pos));
            }
            mSelectedView.clear();
        }
        mSelectedMax = count;
    }

    /** When set, a click on a selected tag keeps it selected. */
    public void setCantInvert(boolean cantInvert) {
        this.cantInvert = cantInvert;
    }

    /** Folds the tags to FOLD_LINES lines (true) or shows them all (false). */
    public void setOpen(boolean open) {
        // In FlowLayout, an mMaxLines of 0 means no line limit.
        mMaxLines = open ? FOLD_LINES : 0;
        requestLayout();
    }

    public Set<Integer> getSelectedList() {
        // A copy, so callers can't change the selection behind doSelect.
        return new HashSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter3 adapter = mTagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            TagView tagViewContainer = new TagView(getContext());
            // The tag takes its drawable state, such as pressed, from its container.
            tagView.setDuplicateParentStateEnabled(true);
            if (tagView.getLayoutParams() != null) {
                // Params the adapter's view already has are converted as they are, and the spacing
                // and tag height from setAdapter are then not used for that tag.
                tagViewContainer.setLayoutParams(generateLayoutParams(tagView.getLayoutParams()));
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT,
                        tagHeightPx > 0 ? tagHeightPx : LayoutParams.WRAP_CONTENT);
                // With spacing 8dp at density 2 (16px), each side gets 8px, so neighbouring tags
                // sit 16px apart and edge tags sit 8px from the padding.
                lp.setMargins(horizontalMarginPx / 2, verticalMarginPx / 2, horizontalMarginPx / 2, verticalMarginPx / 2);
                tagViewContainer.setLayoutParams(lp);
            }
            // With a fixed tag height the tag fills its container's height; otherwise both wrap
            // their content.
            tagViewContainer.addView(tagView, new LayoutParams(LayoutParams.WRAP_CONTENT,
                    tagHeightPx > 0 ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT));
            addView(tagViewContainer);

            // Pre-selection comes from setSelectedList or from the adapter's setSelected hook, and
            // the max select count is not checked here.
            if (preChecked.contains(i) || adapter.setSelected(i, adapter.getItem(i))) {
                setChildChecked(i, tagViewContainer);
                mSelectedView.add(i);
            }
            // Leaves the click to the container, whose listener does the selecting.
            tagView.setClickable(false);
            final int position = i;
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // doSelect runs first, so the tag click listener sees the updated selection;
                    // it is called even when the click was blocked, and its return value is
                    // ignored.
                    doSelect((TagView) v, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void setChildChecked(int position, TagView view) {
        view.setChecked(true);
        mTagAdapter.onSelected(position, view.getTagView());
    }

    private void setChildUnChecked(int position, TagView view) {
        view.setChecked(false);
        mTagAdapter.unSelected(position, view.getTagView());
    }

    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            // Single choice moves the selection: with max 1 and position 3 selected, a click on 5
            // unchecks 3 and checks 5.
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                Integer pre = mSelectedView.iterator().next();
                setChildUnChecked(pre, (TagView) getChildAt(pre));
                setChildChecked(position, child);
                mSelectedView.remove(pre);
                mSelectedView.add(position);
            } else {
                // At the limit the click is ignored and the OnSelectListener is not called.
                if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                    return;
                }
                setChildChecked(position, child);
                mSelectedView.add(position);
            }
        } else {
            // With cantInvert set, a click on a selected tag changes nothing and reports nothing.
            if (cantInvert) {
                return;
            }
            setChildUnChecked(position, child);
            mSelectedView.remove(position);
        }
        if (mOnSelectListener != null) {
            // The listener gets a copy of the selection after each change.
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mOnOverFlowListener != null) {
            // Reported on every measure, folded or not, and measure may run more than once per
            // layout.
            mOnOverFlowListener.onOverFlow(mNeededLines > FOLD_LINES);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mOnLayoutFinishListener != null) {
            mOnLayoutFinishListener.onLayoutFinish();
        }
    }

    @Override
    public void onChanged() {
        // Rebuilding starts from an empty selection; changeAdapter restores only the pre-checked
        // positions.
        mSelectedView.clear();
        changeAdapter();
    }

    private int dp(float value) {
        // applyDimension scales by screen density and the cast truncates: 5dp at density 2.75
        // gives 13.75, which becomes 13.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
