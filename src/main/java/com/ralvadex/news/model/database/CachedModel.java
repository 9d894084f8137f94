/*
 * Base for rows cached in the local database: it holds the _id and updateTime columns shared by
 * its subclasses and can fill them from a Cursor. Each subclass supplies its own ContentValues.
 * Subclasses call super(cursor) first and then read their own columns.
 */
package com.ralvadex.news.model.database;

import presenter2.Updatable2;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.news.database.annotation.Column;

import java.io.Serializable;

public abstract class CachedModel implements Updatable2, Serializable {

    public static final String ID = "_id";
    public static final String UPDATETIME = "updateTime";
    private static final long serialVersionUID = 6899963959051309808L;
    @Column(value = UPDATETIME)
    protected String updateTime = String.valueOf(System.currentTimeMillis());
    @Column(value = ID)
    private String id = "";

    public CachedModel() {
    }

    public CachedModel(Cursor cursor) {
        int updateTimeIndex = cursor.getColumnIndex(UPDATETIME);
        // getColumnIndex returns -1 when the cursor lacks the column, so a query without
        // updateTime keeps the construction-time default.
        if (updateTimeIndex != -1) {
            updateTime = cursor.getString(updateTimeIndex);
        }
        // No presence check here, so the cursor must include the _id column.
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
     * The base returns null, and each subclass shown overrides this with values for its own
     * columns only.
     */
    public ContentValues getContentValues() {
        return null;
    }

}
