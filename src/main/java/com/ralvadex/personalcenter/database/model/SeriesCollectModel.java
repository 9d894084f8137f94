/*
 * Maps one series_collect row to a series id and back; a seriesid column missing from the cursor
 * leaves serialID null.
 */
package com.ralvadex.personalcenter.database.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.personalcenter.database.annotation.Column;
import com.ralvadex.personalcenter.database.annotation.Table;

/**
 * A car series that the user collected, by its id.
 */
@Table(name = "series_collect")
public class SeriesCollectModel extends CachedModel {
    @Column(name = "seriesid")
    private String serialID;

    public SeriesCollectModel(Cursor cursor) {
        super(cursor);
        serialID = getString(cursor, "seriesid");
    }

    public String getSerialID() {
        return serialID;
    }

    @Override
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("seriesid", serialID);
        // Each call stamps updateTime with the current milliseconds as text, next to the series
        // id, so the row's time follows the latest write.
        values.put("updateTime", String.valueOf(System.currentTimeMillis()));
        return values;
    }
}
