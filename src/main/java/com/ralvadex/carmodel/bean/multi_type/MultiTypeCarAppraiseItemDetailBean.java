/*
 * Holds only a public position string, which is null until assigned.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeCarAppraiseItemDetailBean {
    public String position;
}
