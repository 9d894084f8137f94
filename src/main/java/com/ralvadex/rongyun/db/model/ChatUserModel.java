/*
 * Stores one chat counterpart in the chat_user table by its target id alone. The cursor
 * constructor reads that column back, and yields null if the cursor lacks it. getContentValues
 * writes it under the same name.
 */
package com.ralvadex.rongyun.db.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.rongyun.db.annotation.Column;
import com.ralvadex.rongyun.db.annotation.Table;

import presenter2.ContentValuesBuilder;

/**
 * A chat's other side, kept by its target id.
 */
@Table(name = "chat_user")
public class ChatUserModel extends CachedModel {
    @Column(name = "target_id")
    public String targetId;

    public ChatUserModel() {
    }

    public ChatUserModel(Cursor cursor) {
        super(cursor);
        targetId = getString(cursor, "target_id");
    }

    @Override
    public ContentValues getContentValues() {
        ContentValuesBuilder builder = new ContentValuesBuilder();
        builder.put("target_id", targetId);
        return builder.getValues();
    }
}
