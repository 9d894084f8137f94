/*
 * Groups TableCellBean items under a row name. The name never reads as null, and an unset item
 * list reads as a new empty list on each call.
 */
package com.ralvadex.carmodel.bean.param;

import java.util.ArrayList;
import java.util.List;

public class TableRowBean {

    private String name;
    private List<TableCellBean> items;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public List<TableCellBean> getItems() {
        return items == null ? new ArrayList<TableCellBean>() : items;
    }

    public void setItems(List<TableCellBean> items) {
        this.items = items;
    }

}
