/*
 * Maps a group chat's introduction to one group_chat_intro row and back. Plain fields go column
 * for column through the CachedModel helpers. The nested Creator is turned into a JSON string with
 * Gson on write and parsed back on read. The column literals here must stay equal to the @Column
 * names.
 */
package com.ralvadex.rongyun.db.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;
import com.ralvadex.rongyun.db.annotation.Column;
import com.ralvadex.rongyun.db.annotation.Table;

import java.io.Serializable;

import presenter2.ContentValuesBuilder;

/**
 * A group chat's introduction (name, logo, short id, notice, member count and creator), as the
 * server gives it and as it is kept by group id.
 */
@Table(name = "group_chat_intro")
public class GroupChatIntroModel extends CachedModel {
    @Column(name = "group_id")
    public String groupId;
    @Column(name = "group_name")
    public String groupName;
    @Column(name = "group_logo")
    public String groupLogo;
    @Column(name = "short_id")
    public String shortId;
    @Column(name = "notice")
    public String notice;
    /**
     * Declared integer, so the column holds a number; a missing column reads back as 0, not null.
     */
    @Column(name = "user_count", type = "integer")
    public int userCount;
    /**
     * Kept as JSON in its column.
     */
    @Column(name = "creator")
    public Creator creator;

    /**
     * The group's owner; passed between screens as an extra.
     */
    public static class Creator implements Serializable {
        public String userId;
        public String rongId;
        public String showName;
        public String avatarPath;
    }

    public GroupChatIntroModel() {
    }

    public GroupChatIntroModel(Cursor cursor) {
        super(cursor);
        groupId = getString(cursor, "group_id");
        groupName = getString(cursor, "group_name");
        groupLogo = getString(cursor, "group_logo");
        shortId = getString(cursor, "short_id");
        notice = getString(cursor, "notice");
        userCount = getInt(cursor, "user_count");
        String json = getString(cursor, "creator");
        // A null or missing creator column leaves creator null. Text that is not valid JSON makes
        // Gson throw here.
        creator = json == null ? null : new Gson().fromJson(json, Creator.class);
    }

    @Override
    public ContentValues getContentValues() {
        ContentValuesBuilder builder = new ContentValuesBuilder();
        builder.put("group_id", groupId);
        builder.put("group_name", groupName);
        builder.put("group_logo", groupLogo);
        builder.put("short_id", shortId);
        builder.put("notice", notice);
        builder.put("user_count", userCount);
        // Writes a real null rather than Gson's text "null" when there is no creator, so the read
        // path above gets null again.
        builder.put("creator", creator == null ? null : new Gson().toJson(creator));
        return builder.getValues();
    }
}
