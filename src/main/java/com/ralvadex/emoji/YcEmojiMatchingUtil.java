package com.ralvadex.emoji;

import android.content.ContentResolver;
import android.content.Context;
import android.text.TextUtils;

import com.ralvadex.emoji.emojicon.emoji.Emojicon;

/**
 * Finds the picture of a comment that is a single emoji drawn as an image.
 */
public class YcEmojiMatchingUtil {

    /**
     * The picture's address when content is exactly one emoji that has a picture, else "" (the
     * content is then shown as text).
     */
    public static String getMatchPath(Context context, String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        for (Emojicon emojicon : YcEmojiUtil.getEmojicons()) {
            if (emojicon.getIcon() != 0 && content.equals(emojicon.getEmoji())) {
                return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + emojicon.getIcon();
            }
        }
        return "";
    }
}
