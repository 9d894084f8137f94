/*
 * Base for one row of the car parameter table. The constructor fixes the row kind, titles and
 * group data. setCells stores the row's cells, then calls two subclass hooks and caches their
 * answers: whether all cells match, and whether the row shows its config mark.
 */
package com.ralvadex.carmodel.bean.carparam;

import java.util.List;

public abstract class CarParamRow<T extends Cell> implements Cloneable {

    /**
     * Row kinds for rowType. The params row passes LINE_TYPE_PARAMS and the choose-package row
     * passes LINE_TYPE_CHOOSE_PAC, while CarParamRowGroup takes its kind from the caller.
     */
    public static final int LINE_TYPE_PARAMS = 0;
    public static final int LINE_TYPE_CHOOSE_PAC = 1;
    public static final int LINE_TYPE_GROUP = 2;
    public static final int LINE_TYPE_BOTTOM = 3;

    public final int rowType;
    public final String mTitle;
    public final String groupName;
    public final int groupId;

    public boolean isConfig;
    public int paramType;
    public final String mFilterTitle;

    List<T> mCells;

    private boolean isSameData;

    public boolean isShowConfig;

    private Cell fixedCell;

    public String shortName;

    public Cell getFixedCell() {
        return fixedCell;
    }

    public void setFixedCell(Cell fixedCell) {
        this.fixedCell = fixedCell;
    }

    public CarParamRow(int rowType, String mTitle, int groupId, String groupName, boolean isConfig, int paramType, String shortName, String filterTitle) {
        this.rowType = rowType;
        this.mTitle = mTitle;
        this.groupId = groupId;
        this.groupName = groupName;
        this.isConfig = isConfig;
        this.paramType = paramType;
        this.shortName = shortName;
        this.mFilterTitle = filterTitle;
    }

    public List<T> getCells() {
        return mCells;
    }

    public void setCells(List<T> cells) {
        // mCells must be assigned before the hooks run, because both hooks read it.
        this.mCells = cells;
        isSameData = setSameData();
        isShowConfig = setShowConfig();
    }

    protected abstract boolean setSameData();

    protected abstract boolean setShowConfig();

    public boolean isSameData() {
        return isSameData;
    }

    /**
     * Appends to the current list without recomputing isSameData or isShowConfig. It does nothing
     * when setCells has not run or was given null.
     */
    public void addEmptyCell(T empty) {
        if (mCells != null) {
            mCells.add(empty);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public CarParamRow clone() throws CloneNotSupportedException {
        // Object.clone copies field by field, so the clone shares the same mCells list and
        // fixedCell with the original.
        return (CarParamRow) super.clone();
    }
}
