/*
 * Holds a name with its list of CarInfo entries, which is null until assigned.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class YearListBeen {
    public String name;
    public List<CarInfo> carList;
}
