package com.ralvadex.search.bean;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SearchCarListBean.NATURAL_SEARCH or RELATIVE_CAR.
 */
@IntDef({SearchCarListBean.NATURAL_SEARCH, SearchCarListBean.RELATIVE_CAR})
@Retention(RetentionPolicy.SOURCE)
public @interface CarListType {
}
