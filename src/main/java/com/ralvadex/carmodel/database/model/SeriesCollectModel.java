/*
 * Stores a collected series in the series_collect table as two text columns, the series id and the
 * sync flag, plus the updateTime column of CachedModel.
 */
package com.ralvadex.carmodel.database.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.libcommon.dao.annotation.Column;
import com.ralvadex.libcommon.dao.annotation.Table;
import com.ralvadex.libcommon.dao.model.CV;
import com.ralvadex.libcommon.dao.model.CachedModel;

/**
 * A series the user collected, and whether the collection has reached the server (issync "1").
 */
@Table(name = "series_collect")
public class SeriesCollectModel extends CachedModel {
    public static final String SERIESID = "seriesid";
    public static final String ISSYNC = "issync";

    @Column(name = SERIESID)
    public String seriesId;
    @Column(name = ISSYNC)
    public String isSync;

    public SeriesCollectModel() {
    }

    /**
     * Unlike Serial, reads both columns without checking getColumnIndex, so the cursor must select
     * seriesid and issync.
     */
    public SeriesCollectModel(Cursor cursor) {
        super(cursor);
        seriesId = cursor.getString(cursor.getColumnIndex(SERIESID));
        isSync = cursor.getString(cursor.getColumnIndex(ISSYNC));
    }

    /**
     * Returns seriesId; the name follows Serial's setSerialID rather than this field's name.
     */
    public String getSerialID() {
        return seriesId;
    }

    @Override
    public ContentValues getContentValues() {
        CV cv = new CV();
        cv.put(SERIESID, seriesId);
        cv.put(ISSYNC, isSync);
        cv.put(UPDATETIME, updateTime);
        return cv.get();
    }
}
