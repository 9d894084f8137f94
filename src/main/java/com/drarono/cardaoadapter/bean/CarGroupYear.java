/*
 * Collects CarGroup entries under one year; as in CarGroup, setters return this for chaining, and
 * fields read 0 and null until set.
 */
package com.drarono.cardaoadapter.bean;

import java.util.List;

/**
 * 按年份分组的车型组信息
 */
public class CarGroupYear<T extends CarGroup> {
    private int year;
    private List<T> yearList;

    public int getYear() {
        return year;
    }

    public CarGroupYear<T> setYear(int year) {
        this.year = year;
        return this;
    }

    public List<T> getYearList() {
        return yearList;
    }

    public CarGroupYear<T> setYearList(List<T> yearList) {
        this.yearList = yearList;
        return this;
    }
}
