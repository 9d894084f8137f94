package com.ralvadex.search.bean;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SearchWordBean.ADD, UPDATE or NO_UPDATE.
 */
@IntDef({SearchWordBean.ADD, SearchWordBean.UPDATE, SearchWordBean.NO_UPDATE})
@Retention(RetentionPolicy.SOURCE)
public @interface Status {
}
