/*
 * Response body for the yearly car list: count, title and per-year sections.
 */
package com.ralvadex.carmodel.model;

import java.util.List;

public class AppraiseModelSortBean {
    public int count;
    public String yearTitle;
    public List<AppraiseCarSectionBean> list;
}
