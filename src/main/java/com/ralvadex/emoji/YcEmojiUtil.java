package com.ralvadex.emoji;

import android.content.Context;

import com.ralvadex.emoji.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the emoji set that the emoji panels show. updateModel loads it from the app's resources.
 */
public class YcEmojiUtil {
    private static volatile List<Emojicon> emojicons = Collections.emptyList();

    public static void updateModel(Context context) {
        String[] items = context.getResources().getStringArray(R.array.core_emoji_default);
        List<Emojicon> list = new ArrayList<>(items.length);
        for (String item : items) {
            list.add(new Emojicon(item));
        }
        emojicons = Collections.unmodifiableList(list);
    }

    public static List<Emojicon> getEmojicons() {
        return emojicons;
    }
}
