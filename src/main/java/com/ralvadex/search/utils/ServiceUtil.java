package com.ralvadex.search.utils;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names of the parameters that the used-car filter page takes.
 */
public class ServiceUtil {

    @StringDef({AppRouter.KEY_BRAND_ID, AppRouter.KEY_MBID})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CarStyleKey {
    }
}
