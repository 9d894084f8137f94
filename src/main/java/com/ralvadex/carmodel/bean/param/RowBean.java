/*
 * Describes one table row: a type description, a RowType that starts as CONTENT, and the row's
 * CellBean list.
 */
package com.ralvadex.carmodel.bean.param;

import com.ralvadex.carmodel.params.row.RowType;

import java.util.ArrayList;
import java.util.List;

public class RowBean {
    private String typeDesc;
    private RowType rowType = RowType.CONTENT;
    private List<CellBean> mCellBeanList;

    public String getTypeDesc() {
        return typeDesc == null ? "" : typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc == null ? "" : typeDesc;
    }

    public List<CellBean> getCellBeanList() {
        // An unset list yields a new empty ArrayList on each call, so cells added to it are lost;
        // use setCellBeanList to store them.
        return mCellBeanList == null ? new ArrayList<CellBean>() : mCellBeanList;
    }

    public void setCellBeanList(List<CellBean> mCellBeanList) {
        this.mCellBeanList = mCellBeanList;
    }

    public RowType getRowType() {
        return rowType;
    }

    public void setRowType(RowType rowType) {
        this.rowType = rowType;
    }
}
