/*
 * Text helpers for news items: one collapses runs of newlines and trims, and the other picks one
 * of eight tag colours from a hash of the tag name, so equal names always get the same colour.
 */
package com.ralvadex.news.untils;

import android.text.TextUtils;

import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.news.R;

import java.util.regex.Pattern;

public class NewsTextUtils {

    /**
     * 合并连续换行并去除首尾空白
     */
    public static String trimBlankLines(String text) {
        // Empty or null input gives an empty string. For example "a\n\n\nb\n" becomes "a\nb". Only
        // runs of "\n" are merged, so a "\r" between two newlines breaks the run.
        String pattenText = "";
        if (TextUtils.isEmpty(text)) {
            return pattenText;
        }
        Pattern pattern = Pattern.compile("\\n+");
        pattenText = pattern.matcher(text).replaceAll("\n").trim();
        return pattenText;
    }

    /**
     * Hashes the name by XOR-ing the bytes of its default-charset encoding and uses the low three
     * bits to pick a colour. For example "ab" gives 0x61 ^ 0x62 = 0x03, which is case 3. An empty
     * name XORs to 0 and picks case 0, while null returns 0 rather than a colour.
     */
    public static int getTagColor(String typeName) {
        if (typeName == null) {
            return 0;
        }
        int resultColor = 0;
        byte[] bytes = typeName.getBytes();
        byte result = 0;
        for (int i = 0; i < bytes.length; i++) {
            result ^= bytes[i];
        }
        switch (result & 7) {
            case 0:
                resultColor = DrawableUtils.getColor(R.color.news_color_9966CC);
                break;
            case 1:
                resultColor = DrawableUtils.getColor(R.color.news_color_F12B5B);
                break;
            case 2:
                resultColor = DrawableUtils.getColor(R.color.news_color_2B7DE2);
                break;
            case 3:
                resultColor = DrawableUtils.getColor(R.color.news_color_006599);
                break;
            case 4:
                resultColor = DrawableUtils.getColor(R.color.news_color_FF7906);
                break;
            case 5:
                resultColor = DrawableUtils.getColor(R.color.news_color_1FBCB6);
                break;
            case 6:
                resultColor = DrawableUtils.getColor(R.color.news_color_FFAE1F);
                break;
            case 7:
                resultColor = DrawableUtils.getColor(R.color.news_color_FF437D);
                break;
        }
        return resultColor;
    }

}
