/*
 * Lists the three kinds of parameter cell (text, colour and guide price), each with a display
 * label and a number. getName and setName turn a null label into an empty string.
 */
package com.ralvadex.carmodel.params.cell;

/**
 * 参数配置单元格类型
 */

public enum CellType {

    TEXT("文本", 0),
    COLOR("颜色", 1),
    PRICE("指导价", 2);

    private String name;
    private int index;

    CellType(String name, int position){
        this.name = name;
        this.index = position;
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
