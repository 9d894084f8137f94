/*
 * Holds one popup option: a display name, a value, a drawable resource id and a selected flag, all
 * set by the constructor.
 */
package com.ralvadex.carmodel.bean;

import android.support.annotation.DrawableRes;

public class RankPopupBean {
    public String name;
    public String value;
    @DrawableRes
    public int iamge;
    public boolean isSelect;

    public RankPopupBean(String name,String value, int iamge, boolean isSelect) {
        this.name = name;
        this.value = value;
        this.iamge = iamge;
        this.isSelect = isSelect;
    }
}
