/*
 * Builds one horizontal row of text chips for each non-empty value list of a CarParamFilterBean,
 * and keeps at most one chosen value per row in selected, keyed by the row's index. A chip tap
 * toggles that row's choice, recolors the row, reports a new choice through EventReporter and
 * passes the joined choices to the listener. setData and resetFilter clear all choices without
 * telling the listener.
 */
package com.ralvadex.carmodel.widget.param;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.bean.carparam.CarParamFilterBean;
import com.ralvadex.carmodel.utils.EventReporter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The quick filters over a car list: a row of chips per field (fuel, displacement, gearbox,
 * drive, seats, year), one choice per field. Each change hands the chosen values, joined by
 * commas, to the listener.
 */
public class CarParamFilterView extends LinearLayout {
    /**
     * A LinkedHashMap keeps choices in the order rows were first chosen. Re-choosing in a row
     * keeps its place, while clearing a row and choosing again moves it to the end.
     */
    private final Map<Integer, String> selected = new LinkedHashMap<>();
    /**
     * Indexed like selected: chips.get(group) holds the chips of row group.
     */
    private final List<List<TextView>> chips = new ArrayList<>();
    private OnFilterChangedListener listener;
    private String source = "";

    public CarParamFilterView(Context context) {
        this(context, null);
    }

    public CarParamFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnFilterChangedListener(OnFilterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Where the filter is used, reported with each choice.
     */
    public void setSource(String source) {
        this.source = source == null ? "" : source;
    }

    public void setData(CarParamFilterBean filter) {
        removeAllViews();
        chips.clear();
        selected.clear();
        if (filter == null) {
            return;
        }
        List<List<String>> groups = new ArrayList<>();
        groups.add(filter.oilFuelType);
        groups.add(filter.engineExhaust);
        groups.add(filter.transmissionType);
        groups.add(filter.perfDriveType);
        groups.add(filter.perfSeatNum);
        groups.add(filter.yearType);
        for (List<String> values : groups) {
            if (values != null && !values.isEmpty()) {
                // The group index is chips.size() before the row is added, so skipped empty lists
                // leave no gaps: with no displacement values, the gearbox row is group 1, not 2.
                addGroup(chips.size(), values);
            }
        }
    }

    private void addGroup(final int group, List<String> values) {
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        scroll.setHorizontalScrollBarEnabled(false);
        LinearLayout row = new LinearLayout(getContext());
        // 6dp is converted to pixels and truncated, for example 12px at density 2. Chips get twice
        // this value at their sides, and the row gets half of it above and below.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        row.setPadding(padding, padding / 2, padding, padding / 2);
        List<TextView> groupChips = new ArrayList<>();
        for (final String value : values) {
            TextView chip = new TextView(getContext());
            chip.setText(value);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            chip.setPadding(padding * 2, padding, padding * 2, padding);
            chip.setOnClickListener(v -> onChipClick(group, value));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = padding;
            row.addView(chip, params);
            groupChips.add(chip);
        }
        chips.add(groupChips);
        scroll.addView(row);
        addView(scroll);
        // Nothing is selected yet, so this gives every chip of the new row its unselected look.
        refreshGroup(group);
    }

    private void onChipClick(int group, String value) {
        // Tapping the chosen chip again clears the row, while tapping another chip replaces the
        // row's value.
        if (value.equals(selected.get(group))) {
            selected.remove(group);
        } else {
            selected.put(group, value);
            // Only new choices are reported; clearing a row is not.
            EventReporter.trackRefClick("shaixuan", source);
        }
        refreshGroup(group);
        if (listener != null) {
            // For example, choosing a fuel value and then a gearbox value gives the two values
            // joined by a comma, and clearing everything gives the empty string.
            listener.onFilterChanged(TextUtils.join(",", selected.values()));
        }
    }

    private void refreshGroup(int group) {
        for (TextView chip : chips.get(group)) {
            // A chip is on when its text equals the row's chosen value, so the choice is matched
            // by text, not by chip.
            boolean on = chip.getText().toString().equals(selected.get(group));
            chip.setSelected(on);
            chip.setTextColor(Color.parseColor(on ? "#3377FF" : "#222222"));
            chip.setBackgroundColor(Color.parseColor(on ? "#EBF1FF" : "#F5F5F5"));
        }
    }

    /**
     * No choice is left; the listener is not told.
     */
    public void resetFilter() {
        selected.clear();
        for (int group = 0; group < chips.size(); group++) {
            refreshGroup(group);
        }
    }

    /**
     * The list may hide the filter while no choice is made.
     */
    public boolean canAutoHide() {
        return selected.isEmpty();
    }

    public interface OnFilterChangedListener {
        void onFilterChanged(String params);
    }
}
