/*
 * Wraps a list of TagBean in the field result, which is null until assigned.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class TagListBean {
    public List<TagBean> result;
}
