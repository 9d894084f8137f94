/*
 * Defines two filter positions, LEFT with index 0 and TOP with index 1, each carrying a display
 * name.
 */
package com.ralvadex.carmodel.bean.param;

/**
 * responsibility：筛选类别
 */
public enum FiltrateType {
    LEFT("侧边栏", 0),
    TOP("头部", 1);

    private String name;
    private int index;

    FiltrateType(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * The setters change the shared enum constant itself, so a new name or index is seen by every
     * user of that constant.
     */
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
