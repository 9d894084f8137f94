/*
 * Groups a list of AppraiseCarSortDetail entries under one int model year.
 */
package com.ralvadex.interaction_evaluation.bean;

import java.util.List;

public class AppraiseCarSectionBean {

    public int year;
    public List<AppraiseCarSortDetail> carList;
}
