/*
 * Groups a named list of search cars under a list type, which is NATURAL_SEARCH or RELATIVE_CAR.
 * The invalidate flag defaults to true.
 */
package com.ralvadex.search.bean;

import java.util.List;

public class SearchCarListBean {
    public static final int NATURAL_SEARCH = 1;
    public static final int RELATIVE_CAR = 2;

    public String groupName;
    public List<SearchCarBean> list;
    public boolean invalidate = true;

    /**
     * This field stays 0, which matches neither constant, until setType is called.
     */
    @CarListType
    private int carListType;

    public void setType(@CarListType int type) {
        carListType = type;
    }

    public int getType() {
        return carListType;
    }
}
