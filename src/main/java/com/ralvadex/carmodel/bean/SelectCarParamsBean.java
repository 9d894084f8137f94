/*
 * Holds one filter choice as value, key and label strings, plus a selection flag that starts
 * false.
 */
package com.ralvadex.carmodel.bean;

/**
 * A choice of the guidance page: the filter key and value and its label.
 */
public class SelectCarParamsBean {
    private String value;
    private String key;
    private String desc;
    private boolean isSelected;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Arguments run value, key, desc, all Strings, so swapped arguments compile without error; as
     * the only constructor, it also removes Java's default no-argument one.
     */
    public SelectCarParamsBean(String value, String key, String desc) {
        this.value = value;
        this.key = key;
        this.desc = desc;
    }
}
