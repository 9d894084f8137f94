/*
 * Models one cell of a parameter row. Each subclass turns a list of detail items into its own
 * content through setParamData. DefaultCell builds CellItem entries and a newline-joined showText,
 * PriceCell adds a CarSummary to that, ColorCell keeps each item's des string, and getEmptyCell
 * makes a placeholder. Rows use equals to decide whether a parameter is the same across all cars,
 * and use getCellType to choose which cells to inspect.
 */
package com.ralvadex.carmodel.bean.carparam;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.libcommon.tools.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

@Keep
public abstract class Cell implements Cloneable {

    /**
     * Values returned by getCellType. PriceCell reports CELL_TYPE_BTN even though it extends
     * DefaultCell, so checks for CELL_TYPE_TXT leave price cells out.
     */
    public static final int CELL_TYPE_TXT = 0;
    public static final int CELL_TYPE_BTN = 1;
    public static final int CELL_TYPE_COLOR = 2;
    public static final int CELL_TYPE_EMPTY = 3;

    abstract public void setParamData(List<CarParamsNetBean.CarParamsNetDetailBean.CarParamValue.CarParamsDetail> mDetails);

    abstract public void setCarSummary(CarSummary carSummary);

    @Override
    abstract public boolean equals(Object o);

    abstract public boolean isEmpty();

    abstract public int getCellType();

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Cell clone() throws CloneNotSupportedException {
        // Shallow copy from Object.clone: list fields stay shared with the original.
        return (Cell) super.clone();
    }

    private static boolean isSameList(List list, List toTest) {
        // Both null match, and exactly one null does not. Sizes must agree, then containsAll tests
        // membership with the elements' equals. Order is ignored, so ["red","blue"] matches
        // ["blue","red"]. Duplicates are not counted, so [a, a] matches [a, b].
        if (toTest == null || list == null) {
            return toTest == null && list == null;
        }
        if (list.size() != toTest.size()) {
            return false;
        }

        return toTest.containsAll(list);
    }

    public static Cell getEmptyCell() {
        // Builds a new anonymous instance on each call. Its equals returns true for any argument,
        // null included, and its setters ignore their input.
        return new Cell() {
            @Override
            public void setParamData(List<CarParamsNetBean.CarParamsNetDetailBean.CarParamValue.CarParamsDetail> mDetails) {

            }

            @Override
            public void setCarSummary(CarSummary carSummary) {

            }

            @Override
            public boolean equals(Object o) {
                return true;
            }

            @Override
            public boolean isEmpty() {
                return true;
            }

            @Override
            public int hashCode() {
                return super.hashCode();
            }

            @Override
            public int getCellType() {
                return CELL_TYPE_EMPTY;
            }
        };
    }

    @Keep
    public static class DefaultCell extends Cell {
        public String showText;
        public List<CellItem> mCellItems;

        public DefaultCell() {
            // showText is set to "" only here; setParamData never clears it, so each call adds to
            // the earlier text.
            showText = "";
        }

        @Override
        public void setParamData(List<CarParamsNetBean.CarParamsNetDetailBean.CarParamValue.CarParamsDetail> details) {
            // mCellItems is replaced with a new list even for null or empty details, and in that
            // case isEmpty returns true.
            mCellItems = new ArrayList<>();
            if (CollectionUtils.isEmpty(details)) {
                return;
            }
            for (int i = 0, size = details.size(); i < size; i++) {
                CarParamsNetBean.CarParamsNetDetailBean.CarParamValue.CarParamsDetail detail = details.get(i);
                // Null entries are skipped, because CellItem.Create reads fields of its argument.
                if (detail == null) {
                    continue;
                }

                CellItem cellItem = CellItem.Create(detail);
                mCellItems.add(cellItem);
                processParamShow(cellItem);
            }
        }

        @Override
        public void setCarSummary(CarSummary carSummary) {

        }

        /**
         * Appends mFront and then mPrice, each on its own line. Example: items ("● Leather",
         * "Front row") and ("Heated", null) give "● Leather\nFront row\nHeated".
         */
        private void processParamShow(CellItem cellItem) {
            if (!TextUtils.isEmpty(cellItem.mFront)) {
                if (showText.length() != 0) {
                    showText += "\n";
                }
                showText += cellItem.mFront;
            }
            if (!TextUtils.isEmpty(cellItem.mPrice)) {
                if (showText.length() != 0) {
                    showText += "\n";
                }
                showText += cellItem.mPrice;
            }
        }

        public boolean isEmpty() {
            return CollectionUtils.isEmpty(mCellItems);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }

            if (o == null) {
                return false;
            }

            // Requires an exact class match, so a DefaultCell never equals a PriceCell or the
            // placeholder. The item lists are then compared with isSameList.
            if (getClass() == o.getClass()) {
                DefaultCell toTest = (DefaultCell) o;
                return isSameList(mCellItems, toTest.mCellItems);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }

        @Override
        public int getCellType() {
            return Cell.CELL_TYPE_TXT;
        }
    }

    @Keep
    public static class PriceCell extends DefaultCell {
        public CarSummary mCarSummary;

        public PriceCell() {
        }

        @Override
        public void setCarSummary(CarSummary carSummary) {
            this.mCarSummary = carSummary;
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }

        @Override
        public int getCellType() {
            return Cell.CELL_TYPE_BTN;
        }

        @Override
        public boolean equals(Object o) {
            // Returns false for any argument, even itself, so a row with two or more price cells
            // is never reported as the same.
            return false;
        }
    }

    @Keep
    public static class ColorCell extends Cell {
        public List<String> colors;

        @Override
        public void setParamData(List<CarParamsNetBean.CarParamsNetDetailBean.CarParamValue.CarParamsDetail> details) {
            // Keeps each detail's des in order, null values included; title and icon are not used.
            colors = new ArrayList<>();
            if (CollectionUtils.isEmpty(details)) {
                return;
            }
            for (int i = 0, size = details.size(); i < size; i++) {
                colors.add(details.get(i).des);
            }
        }

        @Override
        public void setCarSummary(CarSummary carSummary) {

        }

        @Override
        public boolean isEmpty() {
            return CollectionUtils.isEmpty(colors);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }

            if (o == null) {
                return false;
            }

            if (getClass() == o.getClass()) {
                ColorCell toTest = (ColorCell) o;
                // The colour lists are compared with isSameList, so the same colours in another
                // order still match.
                return isSameList(colors, toTest.colors);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }

        @Override
        public int getCellType() {
            return Cell.CELL_TYPE_COLOR;
        }

    }

    @Keep
    public static class CellItem {
        public String mFront;
        public String mPrice;
        public String icon;
        public String title;

        private CellItem(String front, String price) {
            mFront = front;
            mPrice = price;
        }

        CellItem() {
        }

        public static CellItem Create(CarParamsNetBean.CarParamsNetDetailBean.CarParamValue.CarParamsDetail detail) {
            // Builds mFront from the icon, a space and the title, each added only when non-empty.
            // Example: icon "●" with title "ABS" gives "● ABS"; icon alone gives "● " with a
            // trailing space; title alone gives "ABS". icon, title and mPrice stay null when the
            // matching detail field is empty.
            CellItem cellItem = new CellItem();
            cellItem.mFront = "";
            if (!TextUtils.isEmpty(detail.icon)) {
                cellItem.icon = detail.icon;
                cellItem.mFront += detail.icon;
            }
            if (cellItem.mFront.length() > 0) {
                cellItem.mFront += " ";
            }
            if (!TextUtils.isEmpty(detail.title)) {
                cellItem.mFront += detail.title;
                cellItem.title = detail.title;
            }

            if (!TextUtils.isEmpty(detail.des)) {
                cellItem.mPrice = detail.des;
            }
            return cellItem;
        }

        public static CellItem Create(String front, String price) {
            // Sets only mFront and mPrice; icon and title stay null.
            return new CellItem(front, price);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }

            if (o == null) {
                return false;
            }

            if (getClass() == o.getClass()) {
                CellItem toTest = (CellItem) o;
                // Only mFront and mPrice are compared. An item built from a front string therefore
                // equals one built from a detail whose icon and title produce the same text.
                return !(!TextUtils.equals(toTest.mFront, mFront) || !TextUtils.equals(toTest.mPrice, mPrice));
            }
            return false;
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }
    }
}
