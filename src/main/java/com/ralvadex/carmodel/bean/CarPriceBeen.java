/*
 * Groups one year string with its list of YearListBeen entries.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarPriceBeen
{
    public List<YearListBeen> yearList;
    public String year;
}
