/*
 * Wraps a public list of CarItemBean entries, which may be null.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarFavoriteGroupBean {
    public List<CarItemBean> list;
}
