/*
 * Renders one column per car trim in a horizontal list: each item shows the trim name (from the
 * cell of type 1), its guide price (from the cell of type 2), a price difference against a
 * reference price while compare mode is on, and delete, compare and add buttons that report to a
 * CarInfoListener. The item position indexes every cell's paramValues list in parallel, and the
 * item count comes from the first cell's list. enableCompare and clearCompare switch the mode and
 * reorder each cell's values through ParamTableUtils without redrawing, so refreshCompareText is
 * expected afterwards to recompute the reference name from index 0 and notify the list.
 */
package com.ralvadex.carmodel.params.row;

import presenter2.ParamTableUtils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.param.TableCellBean;
import com.ralvadex.carmodel.widget.CompareTextView;

import java.math.BigDecimal;
import java.util.List;

public class RowCarInfoAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<TableCellBean> cells;

    private List<Integer> compareIds;

    /**
     * Reference name shown against every non-first item in compare mode; it is the value at index
     * 0 of the name cell, or "" when there is no name cell.
     */
    private String compareText = "";

    /**
     * 1 selects the cell-width dimension when binding; any other value selects the landscape item
     * width.
     */
    private int viewMode = 1;

    private CarInfoListener listener;

    /** 是否是对比模式 */
    private boolean compareMode;

    /** 对比的参照车款指导价 */
    private String compareValue;

    /**
     * The cells list must be non-null here, because buildCompareText iterates it directly.
     */
    public RowCarInfoAdapter(Context context, List<TableCellBean> cells, List<Integer> compareIds) {
        this.context = context;
        this.cells = cells;
        this.compareIds = compareIds;
        compareText = buildCompareText(cells);
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public boolean getCompareMode() {
        return compareMode;
    }

    public void setCompareMode(boolean compareMode) {
        this.compareMode = compareMode;
    }

    /**
     * Call after enableCompare or clearCompare, once the values have been reordered, so
     * compareText picks up the new entry at index 0 and every item is rebound.
     */
    public void refreshCompareText() {
        compareText = buildCompareText(cells);
        super.notifyDataSetChanged();
    }

    /**
     * Neither notifies the list nor rebuilds compareText; the caller has to trigger a refresh
     * itself.
     */
    public void setData(List<TableCellBean> cells, List<Integer> compareIds) {
        this.cells = cells;
        this.compareIds = compareIds;
    }

    /**
     * If several cells have type 1, the last one wins, matching the lookup in bindViewHolder.
     */
    private String buildCompareText(List<TableCellBean> cells) {
        TableCellBean nameCell = null;
        for (TableCellBean c : cells) {
            if (c == null) {
                continue;
            }
            if (c.getType() == 1)
                nameCell = c;
        }
        return getCellValue(nameCell, 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public CarInfoViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new CarInfoViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.carmodel_item_car_info_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CarInfoViewHolder)holder, position);
    }

    /**
     * The name and price cells are looked up again on every bind, with the last cell of each type
     * winning, so a setData with reordered cells takes effect on the next bind.
     */
    public void bindViewHolder(CarInfoViewHolder holder, int position) {
        if (cells == null) {
            return;
        }

        // 车款名称 车款指导价 可能是来自不同的cell
        TableCellBean nameCell = null;
        TableCellBean idCell = null;
        for (TableCellBean c : cells) {
            if (c == null) {
                continue;
            }
            if (c.getType() == 1) {
                nameCell = c;
            }
            if (c.getType() == 2) {
                idCell = c;
            }
        }

        // 车款名称
        String currentName = getCellValue(nameCell, position);
        // The first item shows its name plainly; later items hand CompareTextView either the
        // previous item's name (normal mode) or the reference name (compare mode) together with
        // their own name.
        if (position == 0) {
            holder.carName.setText(currentName);
        } else {
            if (!compareMode) {
                holder.carName.setCompareText(getCellValue(nameCell, position - 1),
                        currentName);
            } else {
                holder.carName.setCompareText(compareText,
                        currentName);
            }
        }

        // 车款指导价
        setCellText(idCell, position, holder.price);

        // 差价
        String currentPriceValue = getCellValue(idCell, position);
        // INVISIBLE rather than GONE keeps the price row's layout the same whether or not a
        // difference is shown.
        if (compareMode && compareValue != null) {
            holder.diffPrice.setVisibility(View.VISIBLE);
            holder.diffPrice.setText(computeDiff(currentPriceValue, compareValue));
        } else {
            holder.diffPrice.setVisibility(View.INVISIBLE);
        }

        // 删除按钮
        TableCellBean finalNameCell = nameCell;
        // The id sent to the listener is that of the name cell's value at this position; taps are
        // ignored until a listener is set.
        holder.deleteButton.setOnClickListener(v -> {
            if (listener == null || finalNameCell == null) {
                return;
            }
            TableCellBean.ParamValuesBean nameValuesBean = getValuesBean(finalNameCell, position);
            if (nameValuesBean != null) {
                listener.onDeleteClick(nameValuesBean.getId());
            }
        });

        // 对比
        TableCellBean finalIdCell = idCell;
        holder.fixedText.setOnClickListener(v -> {
            if (listener == null || finalNameCell == null) {
                return;
            }
            TableCellBean.ParamValuesBean nameValuesBean = getValuesBean(finalNameCell, position);
            if (nameValuesBean != null) {
                // Passes the trim id, its name and its guide price string, all read at the bound
                // position.
                listener.onCompareClick(nameValuesBean.getId(), getCellValue(finalNameCell, position), getCellValue(finalIdCell, position));
            }
        });

        // 对比列表
        if (ParamTableUtils.containsId(compareIds, getCellId(nameCell, position))) {
            // 被加入过对比列表 直接取消点击
            holder.addButton.setClickable(false);
            holder.addButton.setText("已加");
            holder.addButton.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_CCCCCC));
            holder.addButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_yijia, 0, 0, 0);
        } else {
            // 未被加入 绑定事件
            holder.addButton.setClickable(true);
            holder.addButton.setText("对比");
            holder.addButton.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_3377FF));
            holder.addButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_icon_param_add, 0, 0, 0);
            // The button switches to the added look immediately, before the listener is told, so a
            // second tap cannot fire onAddClick again for this bind.
            holder.addButton.setOnClickListener(v -> {
                if (listener == null || finalNameCell == null) {
                    return;
                }
                TableCellBean.ParamValuesBean nameValuesBean = getValuesBean(finalNameCell, position);
                if (nameValuesBean != null) {
                    holder.addButton.setClickable(false);
                    holder.addButton.setText("已加");
                    holder.addButton.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_CCCCCC));
                    holder.addButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_yijia, 0, 0, 0);
                    listener.onAddClick(v, nameValuesBean.getId());
                }
            });
        }

        // The width is written on every bind because a recycled holder may have been laid out
        // under the other view mode.
        if (viewMode == 1) {
            holder.itemView.getLayoutParams().width = (int) context
                    .getResources().getDimension(
                            R.dimen.carmodel_params_item_cell_width);
            holder.itemView.invalidate();
        } else {
            holder.itemView.getLayoutParams().width = (int) context
                    .getResources().getDimension(
                            R.dimen.carmodel_params_view_item_width_lan);
            holder.itemView.invalidate();
        }
    }

    /**
     * Strips the "万" unit, parses both strings as floats and subtracts; for example "15.98万"
     * against "12.5万" gives about 3.48, rounded half-up to two places, so the result is "贵3.48万".
     * A negative difference gives the "少" form, zero gives "", and a null or unparsable input also
     * gives "" through the catch.
     */
    private String computeDiff(String price, String compare) {
        try {
            if (price != null && compare != null) {
                if (price.contains("万")) {
                    price = price.replace("万", "");
                }
                if (compare.contains("万")) {
                    compare = compare.replace("万", "");
                }

                float result = Float.valueOf(price) - Float.valueOf(compare);
                String absStr = BigDecimal.valueOf(Math.abs(result)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                if (result > 0) {
                    return "贵" + absStr + "万";
                } else if (result < 0) {
                    return "少" + absStr + "万";
                } else {
                    return "";
                }
            } else {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    private void setCellText(TableCellBean cell, int position, TextView textView) {
        textView.setText(getCellValue(cell, position));
    }

    /**
     * Returns "" for a null cell, a null values list, a position outside the list or a null entry,
     * so callers can bind without checks.
     */
    private String getCellValue(TableCellBean cell, int position) {
        if (cell != null && cell.getParamValues() != null) {
            if (position >= 0 && position <= cell.getParamValues().size() - 1) {
                TableCellBean.ParamValuesBean paramValuesBean = cell.getParamValues().get(position);
                return paramValuesBean == null ? "" : paramValuesBean.getValue();
            }
            return "";
        }
        return "";
    }

    /**
     * Same bounds rules as getCellValue, with 0 as the fallback id.
     */
    private int getCellId(TableCellBean cell, int position) {
        if (cell != null && cell.getParamValues() != null) {
            if (position >= 0 && position <= cell.getParamValues().size() - 1) {
                TableCellBean.ParamValuesBean paramValuesBean = cell.getParamValues().get(position);
                return paramValuesBean == null ? 0 : paramValuesBean.getId();
            }
            return 0;
        }
        return 0;
    }

    /**
     * Same bounds rules again, with null as the fallback so click handlers can skip missing
     * entries.
     */
    private TableCellBean.ParamValuesBean getValuesBean(TableCellBean cell, int position) {
        if (cell != null && cell.getParamValues() != null
                && position >= 0 && position < cell.getParamValues().size()) {
            return cell.getParamValues().get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Assumes all cells hold parallel lists as long as the first one; shorter lists in other
        // cells just produce "" or 0 through the helpers.
        return cells == null || cells.size() == 0 || cells.get(0) == null ? 0 : (cells.get(0).getParamValues() == null ? 0 : cells.get(0).getParamValues().size());
    }

    public CarInfoListener getListener() {
        return listener;
    }

    public void setListener(CarInfoListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the item's child views so binding avoids repeated findViewById calls.
     */
    class CarInfoViewHolder extends RecyclerView.ViewHolder {
        private CompareTextView carName;

        private ImageView deleteButton;

        private TextView price;

        private TextView diffPrice;

        private TextView fixedText;

        private TextView addButton;

        CarInfoViewHolder(View itemView) {
            super(itemView);

            carName = itemView.findViewById(R.id.carmodel_car_name);
            price = itemView.findViewById(R.id.carmodel_tv_car_price);
            deleteButton = itemView.findViewById(R.id.carmodel_iv_delete_car);
            diffPrice = itemView.findViewById(R.id.carmodel_tv_diff_price);
            fixedText = itemView.findViewById(R.id.carmodel_tv_fixed);
            addButton = itemView.findViewById(R.id.carmodel_add_compare);
        }
    }

    /**
     * Leaves compare mode and drops the reference price, so diffPrice is hidden on the next bind;
     * cells are reordered by id but nothing is redrawn here.
     */
    public void clearCompare(int id) {
        if (cells == null) {
            return;
        }

        compareMode = false;
        compareValue = null;
        for (TableCellBean c : cells) {
            ParamTableUtils.reorderValue(c, id);
        }
    }

    /**
     * The entry with this id is moved to the front of every cell, keeping name and price lists
     * aligned by position; value becomes the reference for computeDiff.
     */
    public void enableCompare(int id, String value) {
        if (cells == null) {
            return;
        }

        compareMode = true;
        compareValue = value;
        for (TableCellBean c : cells) {
            // 置顶
            ParamTableUtils.moveToFront(c, id);
        }
    }

    private String findValueById(List<TableCellBean> cells, int id) {
        // 找NAME
        TableCellBean nameCell = null;
        for (TableCellBean cell : cells) {
            if (cell == null) {
                continue;
            }
            if (cell.getType() == 1) {
                nameCell = cell;
            }
        }
        if (nameCell == null) {
            return "";
        }
        // 找ID
        List<TableCellBean.ParamValuesBean> values = nameCell.getParamValues();
        if (values == null || values.size() == 0) {
            return "";
        }
        for (TableCellBean.ParamValuesBean v : values) {
            if (v != null && v.getId() == id) {
                return v.getValue();
            }
        }
        return "";
    }

    /**
     * Callbacks fired by the item buttons, each carrying the trim id taken from the name cell.
     */
    public interface CarInfoListener {
        /**
         * 删除按钮
         */
        void onDeleteClick(int carId);

        /**
         * 对比按钮
         */
        void onCompareClick(int carId, String carName, String compareWith);

        /**
         * 添加对比车款
         */
        void onAddClick(View v, int carId);
    }
}
