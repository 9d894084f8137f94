/*
 * Builds one parameter row from a RowNetData: the title gets its unit appended, and one cell is
 * made per car value. The key picks the cell kind: the average-price key makes price cells, the
 * body-colour key makes colour cells, and any other key makes text cells. When the final car
 * summary is the fake add-car entry, the last column becomes an empty placeholder. Each real cell
 * is bound to a shared view instance, and minHeight ends at the tallest measured height or
 * CELL_MIN_HEIGHT, whichever is larger. setCells then caches whether all cells match and whether a
 * text cell carries a config mark.
 */
package com.ralvadex.carmodel.bean.carparam;

import android.text.TextUtils;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.model.CarModelParamDataProcessor;
import com.ralvadex.carmodel.widget.param.cellview.ColorCellView;
import com.ralvadex.carmodel.widget.param.cellview.DefaultCellView;
import com.ralvadex.carmodel.widget.param.cellview.PriceCellView;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class CarParamRowParams extends CarParamRow {

    public static final String KEY_SPECIAL_BODYCOLORRGB = "Car_OutStat_BodyColorRGB";//颜色
    public static final String KEY_SPECIAL_AVERAGEPRICE = "AveragePrice";//价格

    public int minHeight;

    public static final int CELL_MIN_HEIGHT = ResourceUtils.dp2px(24f);//最小高度

    /**
     * The width spec is exactly the item-width dimension, so each cell is measured at the column
     * width.
     */
    static final int CELL_WIDTH_MEASURE_SPEC = View.MeasureSpec.makeMeasureSpec(ResourceUtils.getDimensionPixelSize(R.dimen.carmodel_params_view_item_width), View.MeasureSpec.EXACTLY);
    /**
     * AT_MOST with (1 << 30) - 1, the largest size a MeasureSpec can hold, so a cell may be as
     * tall as its content needs.
     */
    static final int CELL_HEIGHT_MEASURE_SPEC = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
    /**
     * Set in the constructor before createCells runs; every cell builder reads it to replace the
     * last value with a placeholder.
     */
    boolean hasEmptyColunm = false;


    public CarParamRowParams(CarModelParamDataProcessor.RowNetData data) {
        // getTitle must be static because it runs before super returns. data.key must not be null.
        super(LINE_TYPE_PARAMS, getTitle(data), data.groupId, data.groupName, data.isConfig, data.paramType, data.shortName, data.key.title);
        minHeight = CELL_MIN_HEIGHT;
        if (!CollectionUtils.isEmpty(data.carSummaries)) {
            // Identity comparison with the FAKE_ADD_CAR_SUMMARY instance. A null or empty
            // carSummaries leaves the flag false.
            hasEmptyColunm = data.carSummaries.get(data.carSummaries.size() - 1) == CarSummary.FAKE_ADD_CAR_SUMMARY;
        }
        createCells(data);
    }

    private void createCells(CarModelParamDataProcessor.RowNetData rowNetData) {
        String key = rowNetData.key.key;
        // A null key would throw NullPointerException from the string switch.
        switch (key) {
            case KEY_SPECIAL_AVERAGEPRICE:
                setCells(priceCells(rowNetData));
                break;
            case KEY_SPECIAL_BODYCOLORRGB:
                setCells(colorCells(rowNetData));
                break;
            default:
                setCells(txtCells(rowNetData));
                break;
        }
    }

    private List txtCells(CarModelParamDataProcessor.RowNetData rowNetData) {
        List cells = new ArrayList<>();
        int size = rowNetData.values.size();
        for (int i = 0; i < size; i++) {
            // With hasEmptyColunm set, the value at the last index is never read and a placeholder
            // takes its place. Example: 3 values with the flag on give two text cells and one
            // placeholder.
            if (i == size - 1 && hasEmptyColunm) {
                cells.add(emptyCell());
            } else {
                CarParamsNetBean.CarParamsNetDetailBean.CarParamValue value = rowNetData.values.get(i);
                Cell.DefaultCell cell = new Cell.DefaultCell();
                cell.setParamData(value.itemList);
                // The one shared view is rebound for every cell, so its height has to be read
                // before the next bind.
                DefaultCellView.INSTANCE.bind(cell);
                int height = DefaultCellView.INSTANCE.getMeasuredHeight();
                // Example: if minHeight is 72 and the cells measure 60, 90 and 80, minHeight ends
                // at 90.
                if (height > minHeight) {
                    minHeight = height;
                }
                cells.add(cell);
            }
        }
        return cells;
    }

    private List<Cell> colorCells(CarModelParamDataProcessor.RowNetData rowNetData) {
        List<Cell> cells = new ArrayList<>(rowNetData.values.size());
        for (int i = 0, size = rowNetData.values.size(); i < size; i++) {
            if (i == size - 1 && hasEmptyColunm) {
                cells.add(emptyCell());
            } else {
                CarParamsNetBean.CarParamsNetDetailBean.CarParamValue value = rowNetData.values.get(i);
                Cell.ColorCell cell = new Cell.ColorCell();
                cell.setParamData(value.itemList);
                ColorCellView.INSTANCE.bind(cell);
                // Measured at the fixed column width, so the height reflects the colours laid out
                // in that width.
                ColorCellView.INSTANCE.measure(CELL_WIDTH_MEASURE_SPEC, CELL_HEIGHT_MEASURE_SPEC);
                int height = ColorCellView.INSTANCE.getMeasuredHeight();
                if (height > minHeight) {
                    minHeight = height;
                }
                cells.add(cell);
            }
        }
        return cells;
    }

    /**
     * Returns a fresh placeholder each call. Its equals accepts anything, so a trailing
     * placeholder never breaks isSameData.
     */
    Cell emptyCell() {
        return Cell.getEmptyCell();
    }

    private List<Cell> priceCells(CarModelParamDataProcessor.RowNetData rowNetData) {
        List<Cell> cells = new ArrayList<>(rowNetData.values.size());
        for (int i = 0, size = rowNetData.values.size(); i < size; i++) {
            if (i == size - 1 && hasEmptyColunm) {
                cells.add(emptyCell());
            } else {
                CarParamsNetBean.CarParamsNetDetailBean.CarParamValue value = rowNetData.values.get(i);
                Cell.PriceCell cell = new Cell.PriceCell();
                cell.setParamData(value.itemList);
                // carSummaries must have at least as many entries as values, because index i is
                // read for every non-placeholder column.
                cell.setCarSummary(rowNetData.carSummaries.get(i));
                PriceCellView.INSTANCE.bind(cell);
                PriceCellView.INSTANCE.measure(CELL_WIDTH_MEASURE_SPEC, CELL_HEIGHT_MEASURE_SPEC);
                int height = PriceCellView.INSTANCE.getMeasuredHeight();
                if (height > minHeight) {
                    minHeight = height;
                }
                cells.add(cell);
            }
        }
        return cells;
    }


    /**
     * Example: title "Displacement" with unit "L" gives "Displacement[L]". An empty or null unit
     * leaves the title unchanged.
     */
    private static String getTitle(CarModelParamDataProcessor.RowNetData rowNetData) {
        String title = rowNetData.key.title;
        if (!TextUtils.isEmpty(rowNetData.key.unit)) {
            title += "[" + rowNetData.key.unit + "]";
        }
        return title;
    }

    @Override
    protected boolean setSameData() {
        // A null or empty list counts as the same. Each later cell's equals is called with the
        // first cell, so a trailing placeholder always matches and a PriceCell never does. A
        // single cell leaves the result false.
        if (CollectionUtils.isEmpty(mCells)) {
            return true;
        }

        Cell nodeCell = (Cell) mCells.get(0);
        boolean same = false;
        for (int i = 1, size = mCells.size(); i < size; i++) {
            same = mCells.get(i).equals(nodeCell);
            if (!same) {
                break;
            }
        }
        return same;
    }

    /*是否有确定了的标准配置*/
    @Override
    protected boolean setShowConfig() {
        if (CollectionUtils.isEmpty(mCells)) {
            return false;
        }
        // The casts are needed because the raw superclass type makes mCells a list of Object. Only
        // text-type cells are checked: price cells report CELL_TYPE_BTN and colour and placeholder
        // cells report their own types, so all three are skipped.
        for (Object item : mCells) {
            Cell cell = (Cell) item;
            if (cell.getCellType() != Cell.CELL_TYPE_TXT) {
                continue;
            }
            Cell.DefaultCell defaultCell = (Cell.DefaultCell) cell;
            List<Cell.CellItem> cellItems = defaultCell.mCellItems;
            if (CollectionUtils.isEmpty(cellItems)) {
                continue;
            }
            for (Cell.CellItem cellItem : cellItems) {
                // An item marks the row when it has a title with no icon or with the "●" icon, or
                // when it has no title but the "●" icon. Example: title "ABS" with no icon returns
                // true, while an item with only the icon "○" does not.
                if (!TextUtils.isEmpty(cellItem.title)) {
                    if (TextUtils.isEmpty(cellItem.icon) || TextUtils.equals("●", cellItem.icon)) {
                        return true;
                    }
                } else if (TextUtils.equals("●", cellItem.icon)) {
                    return true;
                }
            }
        }
        return false;
    }

}
