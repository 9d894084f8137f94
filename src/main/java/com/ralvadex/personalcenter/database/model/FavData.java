/*
 * Maps one row of the fav_id table to a favourite series and back: the cursor constructor fills
 * the three annotated fields by column name, and getContentValues writes them out again with a
 * fresh updateTime. A column absent from the cursor leaves serialID null and a flag 0, through
 * CachedModel's helpers. The two flags are kept as ints, matching their integer column type.
 */
package com.ralvadex.personalcenter.database.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.personalcenter.database.annotation.Column;
import com.ralvadex.personalcenter.database.annotation.Table;

/**
 * A car series that the user marked as a favourite: whether the server knows of it yet, and
 * whether it was removed since.
 */
@Table(name = "fav_id")
public class FavData extends CachedModel {
    @Column(name = "seriesid")
    private String serialID;
    @Column(name = "is_sync", type = "integer")
    private int isSync;
    @Column(name = "is_delete", type = "integer")
    private int isDelete;

    /**
     * Starts a new favourite with both flags at 0.
     */
    public FavData(String serialID) {
        this.serialID = serialID;
    }

    public FavData(Cursor cursor) {
        super(cursor);
        serialID = getString(cursor, "seriesid");
        isSync = getInt(cursor, "is_sync");
        isDelete = getInt(cursor, "is_delete");
    }

    public String getSerialID() {
        return serialID;
    }

    public int getIsSync() {
        return isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    @Override
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("seriesid", serialID);
        values.put("is_sync", isSync);
        values.put("is_delete", isDelete);
        // updateTime has no field of its own; it is stamped with the current milliseconds, as
        // text, on each call, so two calls give different values.
        values.put("updateTime", String.valueOf(System.currentTimeMillis()));
        return values;
    }
}
