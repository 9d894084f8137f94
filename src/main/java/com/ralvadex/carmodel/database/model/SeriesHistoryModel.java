/*
 * Records a viewed series in the series_history table: one seriesid column, with the updateTime
 * column inherited from CachedModel.
 */
package com.ralvadex.carmodel.database.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.libcommon.dao.annotation.Column;
import com.ralvadex.libcommon.dao.annotation.Table;
import com.ralvadex.libcommon.dao.model.CV;
import com.ralvadex.libcommon.dao.model.CachedModel;

/**
 * A series the user looked at; updateTime orders them.
 */
@Table(name = "series_history")
public class SeriesHistoryModel extends CachedModel {
    public static final String SERIESID = "seriesid";

    @Column(name = SERIESID)
    public String seriesId;

    public SeriesHistoryModel() {
    }

    /**
     * Reads seriesid without a getColumnIndex check, so the cursor must select that column.
     */
    public SeriesHistoryModel(Cursor cursor) {
        super(cursor);
        seriesId = cursor.getString(cursor.getColumnIndex(SERIESID));
    }

    @Override
    public ContentValues getContentValues() {
        CV cv = new CV();
        cv.put(SERIESID, seriesId);
        // Written together with the series id, so the time used to order the history is stored
        // with each row.
        cv.put(UPDATETIME, updateTime);
        return cv.get();
    }
}
