package com.ralvadex.interaction_evaluation.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.ralvadex.libinteraction_qa.widgets.flowlayout.TagAdapter;

import java.util.Set;

/**
 * The review pages' tag layout: tags spaced by given margins, folded to FOLD_LINES lines while
 * expanded is set, telling whether the tags need more lines than that, and reporting the whole
 * selection.
 */
public class TagFlowLayout extends com.ralvadex.libinteraction_qa.widgets.flowlayout.TagFlowLayout {
    static final int FOLD_LINES = 2;
    private int horizontalMargin;
    private int verticalMargin;
    private OnSelectListener onSelectListener;
    private OnOverFlowListener onOverFlowListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnSelectListener {
        void onSelect(Set<Integer> selectPosSet);
    }

    public interface OnOverFlowListener {
        void onOverFlow(boolean isOverFlow);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOverFlow(OnOverFlowListener onOverFlowListener) {
        this.onOverFlowListener = onOverFlowListener;
    }

    /**
     * true folds the tags to FOLD_LINES lines, false shows them all.
     */
    public void setExpanded(boolean expanded) {
        setMaxLines(expanded ? FOLD_LINES : Integer.MAX_VALUE);
    }

    /**
     * The tags, with horizontalDp between two tags of a line and verticalDp between lines.
     */
    public void setAdapter(TagAdapter adapter, float horizontalDp, float verticalDp) {
        horizontalMargin = dp(horizontalDp) / 2;
        verticalMargin = dp(verticalDp) / 2;
        setAdapter(adapter);
    }

    @Override
    protected MarginLayoutParams createTagLayoutParams() {
        MarginLayoutParams params = super.createTagLayoutParams();
        params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        return params;
    }

    @Override
    protected void onSelectionChanged(int position, Set<Integer> selection) {
        super.onSelectionChanged(position, selection);
        if (onSelectListener != null) {
            onSelectListener.onSelect(selection);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (onOverFlowListener != null) {
            onOverFlowListener.onOverFlow(neededLines > FOLD_LINES);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
