/*
 * Bottom popup that filters car models by one parameter row. setData loads a row and switches on
 * paramType. Type 1 shows a single toggle that counts the cell items marked with SELECTED_MARK.
 * Types 2 and 3 show a grid of distinct option titles, each with its own count. A toggle or grid
 * tap calls FilterListener.onFilterSelected with the row's current choice and then the new item,
 * or null to clear it. The popup then dismisses, which fires onDismiss. toggle fires onShow when
 * it opens the popup. setData resets the selection state, so it is called for each row before the
 * popup is shown.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.ConfigFilterAdapter;
import com.ralvadex.carmodel.bean.ConfigItemBean;
import com.ralvadex.carmodel.bean.carparam.CarParamRowParams;
import com.ralvadex.carmodel.bean.carparam.Cell;
import com.ralvadex.carmodel.widget.NoScrollGridView;
import com.ralvadex.libcommon.tools.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class ConfigFilterPopup extends PopupWindow {
    /**
     * A cell item counts toward a model only when its icon equals this mark exactly.
     */
    public static final String SELECTED_MARK = "●";

    @BindView(R2.id.tv_config_title)
    TextView mTvConfigTitle;
    @BindView(R2.id.gv_config_filter)
    NoScrollGridView mGvConfigFilter;
    @BindView(R2.id.tv_config_only)
    TextView mTvConfigOnly;
    @BindView(R2.id.tv_config_close)
    TextView mTvConfigClose;

    private CarParamRowParams rowParams;
    /**
     * The caller's own set, stored by reference. It is only read here to find this row's current
     * choice.
     */
    private LinkedHashSet<ConfigItemBean> selectedItems;
    private FilterListener filterListener;
    private String filterTitle;
    private String shortName;
    private Context context;
    /**
     * This row's entry found in selectedItems, or null. It is passed as the first argument of
     * onFilterSelected so the caller knows which choice is being replaced.
     */
    private ConfigItemBean selectedItem;
    /**
     * The last title that loadMultiSelectCells read. onViewClicked uses it as the title of the
     * item it reports.
     */
    private String selectedTitle;
    /**
     * Maps a filter name (filterTitle plus the option title) to a display name.
     */
    private HashMap<String, String> nameMap;

    public ConfigFilterPopup(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        View layout = LayoutInflater.from(context)
                .inflate(R.layout.carmodel_view_param_config_filter, null);
        setContentView(layout);
        ButterKnife.bind(this, layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        // With focus, outside touches and a background drawable all set, a touch outside the popup
        // dismisses it.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.carmodel_param_showPopupAnimation);
        // Runs on every dismissal, including the one after a choice, so onDismiss follows
        // onFilterSelected.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (filterListener != null) {
                    filterListener.onDismiss();
                }
            }
        });

        mGvConfigFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Whether the tapped option is already chosen is read from the selected state of
                // the row's tv_config_filter view, not from selectedItems.
                ConfigItemBean item = (ConfigItemBean) adapterView.getItemAtPosition(i);
                View tvFilterItem = view.findViewById(R.id.tv_config_filter);
                notifySelection(item, tvFilterItem.isSelected());
            }
        });
    }

    /**
     * If the option is already chosen, the tap reports null as the new item, which clears it. Any
     * other option replaces selectedItem. dismiss runs even when no listener is set.
     */
    private void notifySelection(ConfigItemBean item, boolean alreadySelected) {
        if (filterListener != null) {
            if (alreadySelected) {
                filterListener.onFilterSelected(selectedItem, null);
            }else {
                filterListener.onFilterSelected(selectedItem, item);
            }
        }
        dismiss();
    }

    public void setData(CarParamRowParams rowParams, LinkedHashSet<ConfigItemBean> selectedItems,
                        HashMap<String, String> nameMap ) {
        this.rowParams = rowParams;
        this.selectedItems = selectedItems;
        filterTitle = rowParams.mFilterTitle;
        this.nameMap = nameMap;
        // filterTitle and shortName become "" so that joining strings such as filterTitle + title
        // never yields "null…". The title view still receives the raw mFilterTitle.
        if (filterTitle == null) {
            filterTitle = "";
        }
        shortName = rowParams.shortName;
        if (shortName == null) {
            shortName = "";
        }
        mTvConfigTitle.setText(rowParams.mFilterTitle);
        // Cleared before the rebuild so that a previous row's choice does not carry over into this
        // row.
        selectedText = "";
        selectedItem = null;
        updateByParamType(this.rowParams);
    }

    public ConfigFilterPopup setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
        return this;
    }

    private void updateByParamType(CarParamRowParams rowParams) {
        // Any other paramType loads nothing and leaves both views' visibility unchanged.
        switch (rowParams.paramType) {
            case 1:
                mTvConfigOnly.setVisibility(View.VISIBLE);
                mGvConfigFilter.setVisibility(View.GONE);
                updateOnlyOption(rowParams);
                break;
            case 2:
            case 3:
                mTvConfigOnly.setVisibility(View.GONE);
                mGvConfigFilter.setVisibility(View.VISIBLE);
                loadMultiSelectCells(rowParams);
                break;
            default:
                break;
        }
    }

    private String selectedText = "";

    private void loadMultiSelectCells(CarParamRowParams rowParams) {
        List<Cell> rowCells = rowParams.getCells();
        if (CollectionUtils.isEmpty(rowCells)) {
            return;
        }

        ArrayList<ConfigItemBean> beans = new ArrayList<>();
        // The LinkedHashMap keeps options in first-seen order, so the grid follows cell order.
        // Items that form equal keys share one count.
        LinkedHashMap<ConfigItemBean, Integer> optionCountMap = new LinkedHashMap<>();

        for (Cell rowCell : rowCells) {
            // Only cells of type 0 are read, and the cast assumes those are DefaultCell.
            if (rowCell.getCellType() == 0) {
                Cell.DefaultCell defaultCell = (Cell.DefaultCell) rowCell;
                List<Cell.CellItem> cellItems = defaultCell.mCellItems;
                if (CollectionUtils.isEmpty(cellItems)) {
                    continue;
                }

                for (Cell.CellItem cellItem : cellItems) {
                    // A null title becomes "", so it hits the empty-title skip below instead of
                    // becoming the text "null".
                    if (cellItem.title == null) {
                        cellItem.title = "";
                    }
                    selectedTitle =  cellItem.title;
                    ConfigItemBean item = new ConfigItemBean().setFilterName(filterTitle + cellItem.title)
                            .setShowName(getMappedName(filterTitle + cellItem.title)).setPopName(cellItem.title)
                            .setTitleName(cellItem.title);

                    // The first time a key is seen it starts at 1 if marked and 0 if not, and each
                    // later marked item adds 1. Example: for one title across three cells with
                    // icons blank, ●, ●, the count goes 0, 1, 2.
                    if (optionCountMap.containsKey(item)) {
                        if (TextUtils.equals(SELECTED_MARK, cellItem.icon)) {
                            optionCountMap.put(item, optionCountMap.get(item) + 1);
                        }
                    } else {
                        // An item with an empty title is never added as a new key.
                        if (TextUtils.isEmpty(cellItem.title)) {
                            continue;
                        }
                        if (TextUtils.equals(SELECTED_MARK, cellItem.icon)) {
                            optionCountMap.put(item, 1);
                        } else {
                            optionCountMap.put(item, 0);
                        }
                    }
                }
            }
        }

        // When selectedItems is non-null, every key's popName gets its count appended, so
        // "Sunroof" with a count of 2 becomes "Sunroof(2款)". A key found in the set becomes
        // selectedItem. Options with a count of 0 stay out of the grid. When selectedItems is
        // null, names keep no suffix and nothing is chosen.
        for (Map.Entry<ConfigItemBean, Integer> entry : optionCountMap.entrySet()) {
            if (selectedItems != null) {
                if (selectedItems.contains(entry.getKey())) {
                    selectedItem = entry.getKey();
                    // Built before the key's popName is suffixed below, so the count appears only
                    // once, as in "Sunroof(2款)".
                    selectedText = String.format("%s(%d款)", entry.getKey().popName, entry.getValue());
                }
                entry.getKey().setPopName(String.format("%s(%d款)", entry.getKey().popName, entry.getValue()));
            }
            if (entry.getValue() != 0) {
                beans.add(entry.getKey());
            }
        }
        showItems(beans, selectedText);
    }

    private void showItems(ArrayList<ConfigItemBean> beans, String selectedText) {
        // A new adapter is made on each load, so no options from an earlier row remain in the
        // grid.
        ConfigFilterAdapter adapter = new ConfigFilterAdapter(context);
        adapter.update(beans, selectedText);
        mGvConfigFilter.setAdapter(adapter);
    }

    /***
     * 获取配置项映射名
     */
    private String getMappedName(String filterName) {
        // With no map, or no non-empty mapping, the filter name itself is shown.
        if (nameMap == null) {
            return filterName;
        }
        String showName = nameMap.get(filterName);
        if (TextUtils.isEmpty(showName)) {
            return filterName;
        }
        return showName;
    }

    private void updateOnlyOption(CarParamRowParams rowParams) {
        List<Cell> rowCells = rowParams.getCells();
        if (CollectionUtils.isEmpty(rowCells)) {
            return;
        }

        // Every marked item in a type-0 cell counts, with no merging by title. Two cells that each
        // hold one marked item give "(2款)".
        int count = 0;
        for (Cell rowCell : rowCells) {
            if (rowCell.getCellType() == 0) {
                Cell.DefaultCell defaultCell = (Cell.DefaultCell) rowCell;
                List<Cell.CellItem> cellItems = defaultCell.mCellItems;
                if (CollectionUtils.isEmpty(cellItems)) {
                    continue;
                }
                for (Cell.CellItem cellItem : cellItems) {
                    if (TextUtils.equals(SELECTED_MARK, cellItem.icon)) {
                        count++;
                    }
                }
            }
        }
        // With an empty selection set, the toggle is shown as not selected.
        mTvConfigOnly.setSelected(false);
        if (!CollectionUtils.isEmpty(selectedItems)) {
            // The toggle is on when the set contains an item built with filterTitle as both of its
            // names and as its title. Otherwise selectedItem is cleared.
            ConfigItemBean item = new ConfigItemBean(filterTitle, filterTitle);
            item.setTitleName(filterTitle);
            if (selectedItems.contains(item)) {
                selectedItem = item;
                mTvConfigOnly.setSelected(true);
            }else {
                selectedItem = null;
                mTvConfigOnly.setSelected(false);
            }
        }
        mTvConfigOnly.setText(String.format("只看有此配置项的车款(%d款)", count));
    }

    @OnClick(R2.id.tv_config_only)
    public void onViewClicked() {
        if (filterListener != null) {
            // An active toggle reports null, which clears the choice. Otherwise it reports a new
            // item named with filterTitle and titled with selectedTitle.
            if (mTvConfigOnly.isSelected()) {
                filterListener.onFilterSelected(selectedItem, null);
            }else {
                ConfigItemBean item = new ConfigItemBean(filterTitle, filterTitle);
                filterListener.onFilterSelected(selectedItem, item.setTitleName(selectedTitle));
            }
        }
        dismiss();
    }

    @OnClick(R2.id.tv_config_close)
    public void onCloseClicked() {
        dismiss();
    }

    /**
     * The first call shows the popup at the bottom centre of the anchor's window and fires onShow.
     * A call while it is showing dismisses it, which fires onDismiss through the listener set in
     * initView.
     */
    public void toggle(View anchorView) {
        if (!isShowing()) {
            showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            if (filterListener != null) {
                filterListener.onShow();
            }
        } else {
            dismiss();
        }
    }

    public interface FilterListener {
        void onShow();

        void onDismiss();

        /**
         * The first item is the row's current choice or null. The second is the new choice, or
         * null to clear the first.
         */
        void onFilterSelected(ConfigItemBean selectedItem, ConfigItemBean selectedItem2);
    }
}
