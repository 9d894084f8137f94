package com.ralvadex.libcommon.dao.model;

import android.content.ContentValues;

/**
 * Collects the column values of a row; get hands them over as ContentValues.
 */
public class CV {

    private final ContentValues values = new ContentValues();

    public CV put(String key, String value) {
        values.put(key, value);
        return this;
    }

    public CV put(String key, Integer value) {
        values.put(key, value);
        return this;
    }

    public ContentValues get() {
        return values;
    }
}
