/*
 * Abstract base for database-cached models, holding a string id and an update time, each tagged
 * with its Column name, and able to be rebuilt from a Cursor row. getUpdateTime satisfies
 * Updatable, and getContentValues returns null at this level.
 */
package com.ralvadex.shortvideo.database.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.shortvideo.database.annotation.Column;

import java.io.Serializable;

public abstract class CachedModel implements Updatable, Serializable {

    public static final String ID = "_id";
    public static final String UPDATETIME = "updateTime";
    private static final long serialVersionUID = 6899963959051309808L;
    /**
     * Initialised to the current time in milliseconds as a string, so an object built without a
     * cursor carries its creation moment.
     */
    @Column(name = UPDATETIME)
    protected String updateTime = String.valueOf(System.currentTimeMillis());
    @Column(name = ID)
    private String id = "";

    public CachedModel() {
    }

    public CachedModel(Cursor cursor) {
        int updateTimeIndex = cursor.getColumnIndex(UPDATETIME);
        // getColumnIndex gives -1 for a missing column, so a cursor without updateTime keeps the
        // creation-time default.
        if (updateTimeIndex != -1) {
            this.updateTime = cursor.getString(updateTimeIndex);
        }

        // Unlike updateTime, _id is read without an index check, so the cursor must include that
        // column.
        this.id = cursor.getString(cursor.getColumnIndex(ID));
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public ContentValues getContentValues() {
        return null;
    }
}
