/*
 * Stores an emoji the user picked as a row in emoji_history_model, holding its icon int and emoji
 * string. Rows are built from a Cursor or from an Emojicon and written back as ContentValues with
 * just those two columns. toEmojicon turns a list of rows back into Emojicon objects.
 */
package com.ralvadex.news.model.database;

import presenter2.ContentValuesBuilder2;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.emoji.emojicon.emoji.Emojicon;
import com.ralvadex.news.database.annotation.Column;
import com.ralvadex.news.database.annotation.Table;

import java.util.ArrayList;
import java.util.List;

@Table(value = "emoji_history_model")
public class EmojiHistoryModel extends CachedModel {
    public static final String TABLE_NAME = "emoji_history_model";
    public static final String ICON = "icon";
    public static final String EMOJI = "emoji";

    @Column(value = ICON)
    private int icon;
    @Column(value = EMOJI)
    private String emoji;

    public EmojiHistoryModel(Cursor cursor) {
        super(cursor);
        icon = cursor.getInt(cursor.getColumnIndex(ICON));
        emoji = cursor.getString(cursor.getColumnIndex(EMOJI));
    }

    /**
     * id keeps its empty default and updateTime keeps the construction time, since only the two
     * emoji fields are copied.
     */
    public EmojiHistoryModel(Emojicon emojicon) {
        icon = emojicon.getIcon();
        emoji = emojicon.getEmoji();
    }

    @Override
    public ContentValues getContentValues() {
        ContentValuesBuilder2 cvb = new ContentValuesBuilder2();
        cvb.putInteger(ICON, icon);
        cvb.putString(EMOJI, emoji);
        return cvb.getValues();
    }

    public Emojicon getEmojicon() {
        // Only the emoji string is passed, so the icon field plays no part in the rebuilt
        // Emojicon.
        return new Emojicon(emoji);
    }

    public static List<Emojicon> toEmojicon(List<EmojiHistoryModel> models) {
        // Returns a new list in the same order as the input, and an empty input gives an empty
        // list.
        List<Emojicon> emojiconList = new ArrayList<>();
        for (EmojiHistoryModel historyModel : models) {
            emojiconList.add(historyModel.getEmojicon());
        }
        return emojiconList;
    }


    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }


    public String getEmoji() {
        return emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }
}
