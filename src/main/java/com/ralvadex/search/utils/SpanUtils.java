/*
 * Builds styled Android text. Each spanX method checks the string and the [start, end) range, then
 * wraps the string in a new SpannableString carrying one span, or returns null if the check fails.
 * ellipsizeWithIcons cuts a string to a length and passes it to highlightKeywords.
 * highlightKeywords puts a row of icons in front of the text, drawn with CenteredImageSpan over
 * placeholder spaces, and colours every case-insensitive match of each keyword. All members are
 * static and share no state, so calls can happen in any order.
 */
package com.ralvadex.search.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import com.ralvadex.libcommon.tools.CollectionUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanUtils {

    private SpanUtils() {
    }

    public static SpannableString spanAbsoluteSize(String str, final int start, final int end,
                                                   final int textSize) {
        // Returns null for a null or empty string, a non-positive size or a bad range. A range is
        // valid when 0 <= start < end <= length. For example, "hello" with start 1 and end 3 sizes
        // "el", while end 6 gives null. The single-int AbsoluteSizeSpan constructor reads the size
        // in pixels.
        if (TextUtils.isEmpty(str) || textSize <= 0 || start >= end || start < 0 || end > str.length()) {
            return null;
        }
        final SpannableString spannableString = new SpannableString(str);
        final AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(textSize);
        // SPAN_EXCLUSIVE_EXCLUSIVE only matters if the text is edited later, for example after
        // copying it into a builder. Text inserted at either edge then stays outside the span.
        spannableString.setSpan(absoluteSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString spanForegroundColor(String str, final int start, final int end,
                                                      int color) {
        // Same rule as the other span methods with the checks in a different order.
        // TextUtils.isEmpty runs first, so a null string returns null before length() is ever
        // read. For example, "abc" with 0..3 is accepted and 0..4 is rejected.
        boolean notPermit = TextUtils.isEmpty(str) || start >= end || start < 0 || end > str.length();
        if (notPermit) {
            return null;
        }
        final SpannableString spannableString = new SpannableString(str);
        final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString spanSubscript(String str, final int start, final int end) {
        // This validation block repeats in every remaining span method. A null or empty string, a
        // negative start, an end past the length, or an empty or reversed range all return null
        // instead of throwing.
        boolean notPermit = TextUtils.isEmpty(str) || start < 0 || end > str.length() || start >= end;
        if (notPermit) {
            return null;
        }
        final SpannableString spannableString = new SpannableString(str);
        final SubscriptSpan subscriptSpan = new SubscriptSpan();
        spannableString.setSpan(subscriptSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString spanSuperscript(String str, final int start, final int end) {
        boolean notPermit = TextUtils.isEmpty(str) || start < 0 || end > str.length() || start >= end;
        if (notPermit) {
            return null;
        }
        final SpannableString spannableString = new SpannableString(str);
        final SuperscriptSpan superscriptSpan = new SuperscriptSpan();
        spannableString.setSpan(superscriptSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString spanStrikethrough(String str, final int start, final int end) {
        boolean notPermit = TextUtils.isEmpty(str) || start < 0 || end > str.length() || start >= end;
        if (notPermit) {
            return null;
        }
        final SpannableString spannableString = new SpannableString(str);
        final StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        spannableString.setSpan(strikethroughSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString spanUnderline(String str, final int start, final int end) {
        boolean notPermit = TextUtils.isEmpty(str) || start < 0 || end > str.length() || start >= end;
        if (notPermit) {
            return null;
        }
        final SpannableString spannableString = new SpannableString(str);
        final UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString spanBold(String str, final int start, final int end) {
        boolean notPermit = TextUtils.isEmpty(str) || start < 0 || end > str.length() || start >= end;
        if (notPermit) {
            return null;
        }
        final SpannableString spannableString = new SpannableString(str);
        final StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString spanItalic(String str, final int start, final int end) {
        boolean notPermit = TextUtils.isEmpty(str) || start < 0 || end > str.length() || start >= end;
        if (notPermit) {
            return null;
        }
        final SpannableString spannableString = new SpannableString(str);
        final StyleSpan styleSpan = new StyleSpan(Typeface.ITALIC);
        spannableString.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString spanBoldItalic(String str, final int start, final int end) {
        boolean notPermit = TextUtils.isEmpty(str) || start < 0 || end > str.length() || start >= end;
        if (notPermit) {
            return null;
        }
        final SpannableString spannableString = new SpannableString(str);
        final StyleSpan styleSpan = new StyleSpan(Typeface.BOLD_ITALIC);
        spannableString.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Accepts exactly the same inputs as spanForegroundColor; only the order of the checks
     * differs. Any range that passes here also passes there.
     */
    public static SpannableString spanForegroundColorStrict(String str, final int start,
                                                            final int end, int color) {
        boolean notPermit = TextUtils.isEmpty(str) || start < 0 || end > str.length() || start >= end;
        if (notPermit) {
            return null;
        }
        final SpannableString spannableString = new SpannableString(str);
        final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString spanBackgroundColor(String str, final int start, final int end,
                                                      int color) {
        boolean notPermit = TextUtils.isEmpty(str) || start < 0 || end > str.length() || start >= end;
        if (notPermit) {
            return null;
        }
        final SpannableString spannableString = new SpannableString(str);
        final BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(color);
        spannableString.setSpan(backgroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The url is handed to URLSpan as given, with no check of its own; only the string and the
     * range are validated.
     */
    public static SpannableString spanUrl(String str, final int start, final int end, String url) {
        boolean notPermit = TextUtils.isEmpty(str) || start < 0 || end > str.length() || start >= end;
        if (notPermit) {
            return null;
        }
        final SpannableString spannableString = new SpannableString(str);
        final URLSpan urlSpan = new URLSpan(url);
        spannableString.setSpan(urlSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * When drawn, ImageSpan draws the drawable in place of the characters start..end-1, so the
     * length of the range decides how many characters the image covers.
     */
    public static SpannableString spanImage(String str, final int start, final int end, Drawable drawable) {
        boolean notPermit = TextUtils.isEmpty(str) || start < 0 || end > str.length() || start >= end;
        if (notPermit) {
            return null;
        }
        final SpannableString spannableString = new SpannableString(str);
        final ImageSpan imageSpan = new ImageSpan(drawable);
        spannableString.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Reads str.length() with no emptiness check, so str must be non-null here, unlike in
     * highlightKeywords. Keywords are matched against the text after cutting, so a keyword split
     * by the cut is not coloured.
     */
    public static SpannableStringBuilder ellipsizeWithIcons(String str, String[] key
            , int maxLength, boolean isHighLight, Drawable... drawables) {

        // 缩略
        if (str.length() > maxLength) {
            // The "..." is added after maxLength characters, so the result can be up to three
            // characters longer than maxLength. For example, "abcdef" with maxLength 4 becomes
            // "abcd...", which is seven characters.
            str = str.substring(0, maxLength) + "...";
        }
        // 添加ImageSpan和高亮关键字
        return highlightKeywords(str, key, isHighLight, drawables);
    }


    public static SpannableStringBuilder highlightKeywords(String str
            , String[] key, boolean isHighLight, Drawable... drawables) {

        if (TextUtils.isEmpty(str)) {
            // An empty or null str returns an empty builder with no icons, even when drawables are
            // given.
            return new SpannableStringBuilder("");
        }
        // Starts with one space so the first icon has a character to cover.
        SpannableStringBuilder builder = new SpannableStringBuilder(" ");
        // 添加Drawable
        for (Drawable drawable : drawables) {
            // Each icon covers the builder's current last character. The two appended spaces then
            // give one plain gap and a fresh last character for the next icon. With two drawables
            // the first icon sits at 0, the builder grows to length 3, the second icon sits at 2,
            // and str begins at index 5. With no drawables the prefix is the single space.
            builder.setSpan(new CenteredImageSpan(drawable), builder.toString().length() - 1,
                    builder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append("  ");
        }
        // 添加字符串
        builder.append(str);
        // When CollectionUtils reports the key array empty, the icon-prefixed text is returned
        // with no colouring, whatever isHighLight says.
        if (CollectionUtils.isEmpty(key)) {
            return builder;
        }
        // 关键字变红
        if (isHighLight) {
            for (String keyword : key) {
                // The "(?i)" flag makes the match case-insensitive. The pattern runs over str, not
                // the builder, so match offsets are positions in str.
                Pattern pattern = Pattern.compile("(?i)" + CarBrandLogos.escapeRegex(keyword));
                Matcher matcher = pattern.matcher(str);
                while (matcher.find()) {
                    // Because str was appended last, builder.length() - str.length() is the length
                    // of the icon prefix. For example, with two icons the prefix is 5, so a match
                    // at 2..4 in str is coloured at 7..9 in the builder. Each match gets its own
                    // span, and matches from different keywords may overlap.
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4b3b")),
                            matcher.start() + builder.length() - str.length(),
                            matcher.end() + builder.length() - str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // The returned builder holds the icon spans and any colour spans in the order they were
        // added.
        return builder;
    }

}
