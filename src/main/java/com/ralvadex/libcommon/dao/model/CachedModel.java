package com.ralvadex.libcommon.dao.model;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Serializable;

/**
 * Base for cached rows: every row carries an _id and an updateTime column, both as strings.
 */
public abstract class CachedModel implements Updatable, Serializable {

    public static final String ID = "_id";
    public static final String UPDATETIME = "updateTime";
    private static final long serialVersionUID = 6899963959051309808L;
    protected String updateTime = String.valueOf(System.currentTimeMillis());
    private String id = "";

    public CachedModel() {
    }

    public CachedModel(Cursor cursor) {
        // updateTime is optional in the cursor; without it the creation time stays.
        int updateTimeIndex = cursor.getColumnIndex(UPDATETIME);
        if (updateTimeIndex != -1) {
            updateTime = cursor.getString(updateTimeIndex);
        }
        id = cursor.getString(cursor.getColumnIndex(ID));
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

    /**
     * Subclasses supply their own columns.
     */
    public ContentValues getContentValues() {
        return null;
    }
}
