/*
 * Groups the car entries that belong to one model year.
 */
package com.ralvadex.carmodel.model;

import java.util.List;

/**
 * 每一年列表车型
 */

public class AppraiseCarSectionBean {
    public int year;
    public List<AppraiseCarSortDetail> carList;
}
