package com.ralvadex.carmodel.bean.param;

import java.util.List;

/**
 * The parameter table of a series: its rows of parameters, the extra rows, the row that holds the chosen cars, and the filter conditions above it.
 */
public class TableBean {
    private List<TableRowBean> paramList;
    private List<TableRowBean> extList;
    private TableRowBean selectList;
    private List<Condition> conditionList;
    public boolean handleSelect;

    public List<TableRowBean> getParamList() {
        return paramList;
    }

    public void setParamList(List<TableRowBean> paramList) {
        this.paramList = paramList;
    }

    public List<TableRowBean> getExtList() {
        return extList;
    }

    public void setExtList(List<TableRowBean> extList) {
        this.extList = extList;
    }

    public TableRowBean getSelectList() {
        return selectList;
    }

    public void setSelectList(TableRowBean selectList) {
        this.selectList = selectList;
    }

    public List<Condition> getConditionList() {
        return conditionList;
    }

    public void setConditionList(List<Condition> conditionList) {
        this.conditionList = conditionList;
    }

    /**
     * A group of filter conditions.
     */
    public static class Condition {
        private int id;
        private List<TableCellBean.FiltrateBean> list;

        public int getId() {
            return id;
        }

        public List<TableCellBean.FiltrateBean> getList() {
            return list;
        }

        public void setList(List<TableCellBean.FiltrateBean> list) {
            this.list = list;
        }
    }
}
