/*
 * Holds a list of year sections (AppraiseCarSectionBean) with a title and a count that the list
 * does not set.
 */
package com.ralvadex.interaction_evaluation.bean;

import java.util.List;

/**
 * 用车车系车型列表
 */
public class AppraiseModelSortBean {

    public String yearTitle;
    public List<AppraiseCarSectionBean> list;
    public int count;
}
