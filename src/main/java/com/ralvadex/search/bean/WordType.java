package com.ralvadex.search.bean;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SearchWordBean.HOT or SearchWordBean.HISTORY.
 */
@IntDef({SearchWordBean.HOT, SearchWordBean.HISTORY})
@Retention(RetentionPolicy.SOURCE)
public @interface WordType {
}
