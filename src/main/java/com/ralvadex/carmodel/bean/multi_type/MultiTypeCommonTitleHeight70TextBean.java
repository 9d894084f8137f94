/*
 * Holds one public title string, which is null until assigned.
 */
package com.ralvadex.carmodel.bean.multi_type;

/**
 * 公共类,高度为70,有一个text
 */
public class MultiTypeCommonTitleHeight70TextBean {
    public String title;
}
