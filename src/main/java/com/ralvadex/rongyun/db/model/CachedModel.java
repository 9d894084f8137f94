package com.ralvadex.rongyun.db.model;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * A row of one of the chat module's tables (DbOpenHelper makes them from the @Table and @Column
 * annotations): each model reads itself from a cursor and gives its columns as ContentValues.
 */
public abstract class CachedModel {

    public CachedModel() {
    }

    public CachedModel(Cursor cursor) {
    }

    public abstract ContentValues getContentValues();

    protected static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index == -1 ? null : cursor.getString(index);
    }

    protected static int getInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index == -1 ? 0 : cursor.getInt(index);
    }
}
