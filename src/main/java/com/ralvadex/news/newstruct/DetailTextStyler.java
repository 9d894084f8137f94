/*
 * Converts a text card's content and its list of CardStyle ranges into a SpannableString. For each
 * range, in list order, it layers color, rounded background, bold, italic, underline and click
 * spans. The two buildStyledText overloads differ only in the slpAd value passed to the click
 * span; the shorter one passes 0. Custom colors are used only when the caller asks for them and
 * the style's color strings start with '#'.
 */
package com.ralvadex.news.newstruct;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.ralvadex.news.model.RoundedBackgroundSpan;
import com.ralvadex.news.model.cardmodel.CardBaseTextItem;
import com.ralvadex.news.model.cardmodel.CardStyle;
import com.ralvadex.news.model.cardmodel.NewsClickSpan;
import com.ralvadex.news.model.cardmodel.TextColorSpan;

import java.util.List;

/**
 * 详情页面Span转换类：Text
 */
public class DetailTextStyler {

    /**
     * useTrueColor为true时使用样式中给出的颜色
     */
    public static SpannableString buildStyledText(CardBaseTextItem card, boolean useTrueColor, String newsId, int newsType) {
        // Returns null for a null card; a card with no styles yields its plain content.
        if (card == null) {
            return null;
        }
        SpannableString spannableString = new SpannableString(card.content);
        List<CardStyle> styles = card.style;
        if (styles != null && !styles.isEmpty()) {
            for (int j = 0, size = styles.size(); j < size; j++) {
                CardStyle style = styles.get(j);
                applyStyle(style, spannableString, useTrueColor, newsId, newsType);
            }
        }
        return spannableString;
    }

    /**
     * Same as above, but forwards slpAd to every NewsClickSpan created.
     */
    public static SpannableString buildStyledText(CardBaseTextItem card, boolean useTrueColor, String newsId, int newsType, int slpAd) {
        if (card == null) {
            return null;
        }
        SpannableString spannableString = new SpannableString(card.content);
        List<CardStyle> styles = card.style;
        if (styles != null && !styles.isEmpty()) {
            for (int j = 0, size = styles.size(); j < size; j++) {
                CardStyle style = styles.get(j);
                applyStyle(style, spannableString, useTrueColor, newsId, newsType, slpAd);
            }
        }
        return spannableString;
    }

    private static CharSequence applyStyle(CardStyle style, SpannableString spannableString, boolean useTrueResources, String newsId, int newsType) {
        return applyStyle(style, spannableString, useTrueResources, newsId, newsType, 0);
    }
    /**
     * posEnd is inclusive: every span covers posStart to posEnd + 1, so posStart 2 and posEnd 4
     * style characters 2, 3 and 4. setSpan throws when posEnd + 1 exceeds the text length, and
     * Color.parseColor throws on a '#' string it can't parse. Neither is caught here, so the
     * exception ends the whole build.
     */
    private static CharSequence applyStyle(CardStyle style, SpannableString spannableString, boolean useTrueResources, String newsId, int newsType, int slpAd) {
        int start = style.posStart;
        int end = style.posEnd;
        RoundedBackgroundSpan bgSpan = null;
        // With useTrueResources false, both color flags are false, so no color or background span
        // is set and the link span gets color 0.
        boolean hasCustomColor = useTrueResources && style.color != null
                && style.color.startsWith("#");
        boolean hasCustomBgColor = useTrueResources
                && style.background != null
                && style.background.startsWith("#");
        boolean isLinkChanged = !TextUtils.isEmpty(style.link);
        if (hasCustomColor) {
            spannableString.setSpan(
                    new TextColorSpan(Color.parseColor(style.color)), start,
                    end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (hasCustomBgColor && hasCustomColor) {
            // Also parses style.color, so the background is applied only when a usable text
            // color is given too.
            bgSpan = new RoundedBackgroundSpan(Color.parseColor(style.background), Color.parseColor(style.color));
            spannableString.setSpan(bgSpan, start, end + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Each code in fontStyle adds its own span, so several codes on one range stack; for
        // example, {1, 3} gives bold underlined text.
        int[] details = style.fontStyle;
        if (details != null && details.length > 0) {
            for (int k = 0, len = style.fontStyle.length; k < len; k++) {
                applyFontStyle(start, end + 1, details[k], spannableString);
            }
        }
        String link = style.link;
        if (isLinkChanged) {
            // The click span gets the parsed custom color, or 0 when no custom color applies.
            NewsClickSpan linkSpan = new NewsClickSpan(link, hasCustomColor ? Color.parseColor(style.color) : 0, newsId, newsType, slpAd);
            spannableString.setSpan(linkSpan, start, end + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Code 1 adds bold, 2 adds italic and 3 adds underline; any other code adds nothing.
     */
    private static void applyFontStyle(int start, int end, int fontStyle, SpannableString spannableString) {
        StyleSpan span = null;
        UnderlineSpan underSpan = null;
        switch (fontStyle) {
            case 1:
                span = new StyleSpan(Typeface.BOLD);// 加粗
                spannableString.setSpan(span, start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                span = new StyleSpan(Typeface.ITALIC);// 斜体
                spannableString.setSpan(span, start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 3:
                underSpan = new UnderlineSpan();// 下划线
                spannableString.setSpan(underSpan, start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
        }

    }
}
