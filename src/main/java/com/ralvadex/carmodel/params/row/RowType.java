/*
 * Lists the row kinds of the parameter table, each with a display label and an index 0 to 4 that
 * matches declaration order. The setters change the shared constant itself, so any change is seen
 * everywhere that constant is used; a null name is stored as "".
 */
package com.ralvadex.carmodel.params.row;

/**
 * 配置表 行类型
 */

public enum RowType {
    TOP("置顶车款", 0),
    TITLE("标题", 1),
    CONTENT("内容", 2),
    CONTENT_SAME("相同内容合并", 3),
    CONTENT_SAME_COLOR("相同颜色合并", 4);

    private String name;
    private int index;
    private RowType(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
