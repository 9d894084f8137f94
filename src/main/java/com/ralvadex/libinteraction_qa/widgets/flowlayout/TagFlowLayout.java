/*
 * Wraps each adapter view in a TagView, whose checked state mirrors the set of selected positions.
 * setAdapter rebuilds every child and applies the adapter's pre-checked positions, and each tap
 * goes to doSelect, which applies the selection limit and cantInvert, updates the TagView and the
 * set through setChecked, and tells the adapter and listener. Child index always equals adapter
 * position, because setAdapter adds one TagView per item in order.
 */
package com.ralvadex.libinteraction_qa.widgets.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of selectable tags from a TagAdapter. A tap selects a tag (up to the most that may
 * be selected; with one, the new tag replaces the old) or, unless that is forbidden, unselects it,
 * and tells the OnSelectListener the position selected.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    /**
     * -1 or 0 means no limit, 1 makes a new tap replace the old tag, and n above 1 ignores taps
     * once n are selected.
     */
    private int maxSelectCount = -1;
    private boolean cantInvert;
    /**
     * Handed out only as a copy by getSelectedList, so callers cannot change it.
     */
    private final Set<Integer> selected = new HashSet<>();
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnSelectListener {
        void onSelected(int index);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    /**
     * true: a tap on a selected tag keeps it selected.
     */
    public void setCantInvert(boolean cantInvert) {
        this.cantInvert = cantInvert;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    /**
     * The selected tag's position (the first one when several are), 0 while none is.
     */
    public int getCurrentIndex() {
        // For a selection of {4, 2} the result is 2; an empty selection also gives 0, the same as
        // position 0 selected.
        int current = Integer.MAX_VALUE;
        for (int position : selected) {
            current = Math.min(current, position);
        }
        return selected.isEmpty() ? 0 : current;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // Old views and selections are dropped, and the pre-selection is read from the adapter
        // again.
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagView = new TagView(getContext());
            // The wrapped view takes its drawable state, checked included, from the TagView.
            tag.setDuplicateParentStateEnabled(true);
            tagView.addView(tag);
            addView(tagView, createTagLayoutParams());
            // Pre-selected positions bypass maxSelectCount and do not reach the listener.
            if (adapter.getPreCheckedList().contains(i)) {
                tagView.setChecked(true);
                adapter.onSelected(i, tag);
                selected.add(i);
            }
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(tagView, position);
                }
            });
        }
    }

    protected MarginLayoutParams createTagLayoutParams() {
        return (MarginLayoutParams) generateDefaultLayoutParams();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void doSelect(TagView tagView, int position) {
        if (!tagView.isChecked()) {
            // Single select swaps: with 2 selected, a tap on 5 unchecks 2, checks 5 and reports 5.
            if (maxSelectCount == 1 && selected.size() == 1) {
                int previous = selected.iterator().next();
                setChecked(previous, false);
            } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
                return;
            }
            setChecked(position, true);
        } else {
            // With cantInvert, a tap on a selected tag changes nothing and reports nothing.
            if (cantInvert) {
                return;
            }
            setChecked(position, false);
        }
        // Runs after a select or an unselect alike, reporting the tapped position either way.
        onSelectionChanged(position, getSelectedList());
    }

    /**
     * Tells the listeners; subclasses may report the whole selection too.
     */
    protected void onSelectionChanged(int position, Set<Integer> selection) {
        if (onSelectListener != null) {
            onSelectListener.onSelected(position);
        }
    }

    private void setChecked(int position, boolean checked) {
        // Works because child index equals adapter position.
        TagView tagView = (TagView) getChildAt(position);
        tagView.setChecked(checked);
        if (checked) {
            selected.add(position);
            adapter.onSelected(position, tagView.getTagView());
        } else {
            // Set.remove takes an Object, so the int is boxed and the position's value is removed,
            // not an index.
            selected.remove(position);
            adapter.unSelected(position, tagView.getTagView());
        }
    }
}
