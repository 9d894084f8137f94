/*
 * Static helpers that wrap text in a SpannableString carrying one span over the half-open range
 * [start, end). Every apply method checks the range first and returns null when it fails, so
 * callers must handle a null result. Each call builds a new SpannableString from its source; only
 * applyForegroundColor takes a CharSequence, so only it can keep spans already on a styled input.
 * insertImage is the one helper that writes the result straight into a TextView.
 */
package com.ralvadex.carmodel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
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
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;

public class SpanUtils {
    /**
     * Private, so the class only serves its static methods.
     */
    private SpanUtils() {

    }

    //绝对字号
    public static SpannableString applyAbsoluteSize(String source, int start, int end,
                                                    int absoluteTextSize) {
        // Besides the shared range checks, a size of 0 or less is rejected. The single-argument
        // AbsoluteSizeSpan treats the size as pixels.
        if (TextUtils.isEmpty(source) || absoluteTextSize <= 0 || start >= end || start < 0 ||
                end > source.length()) {
            return null;
        }

        SpannableString spannableString = new SpannableString(source);
        spannableString.setSpan(new AbsoluteSizeSpan(absoluteTextSize), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //下标
    public static SpannableString applySubscript(String source, int start, int end) {
        // Each guard returns null for empty text, a negative start, an end past the length, or an
        // empty or inverted range. For example, "abc" with 1..3 covers "bc", while 2..2 gives
        // null.
        if (TextUtils.isEmpty(source) || start < 0 || end > source.length() || start >= end) {
            return null;
        }

        SpannableString spannableString = new SpannableString(source);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the span.
        spannableString.setSpan(new SubscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //上标
    public static SpannableString applySuperscript(String source, int start, int end) {
        if (TextUtils.isEmpty(source) || start < 0 || end > source.length() || start >= end) {
            return null;
        }
        SpannableString spannableString = new SpannableString(source);
        spannableString.setSpan(new SuperscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //删除线（中划线）
    public static SpannableString applyStrikethrough(String source, int start, int end) {
        if (TextUtils.isEmpty(source) || start < 0 || end > source.length() || start >= end) {
            return null;
        }
        SpannableString spannableString = new SpannableString(source);
        spannableString.setSpan(new StrikethroughSpan(), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //下划线
    public static SpannableString applyUnderline(String source, int start, int end) {
        if (TextUtils.isEmpty(source) || start < 0 || end > source.length() || start >= end) {
            return null;
        }
        SpannableString spannableString = new SpannableString(source);
        spannableString.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //加粗
    public static SpannableString applyBold(String source, int start, int end) {
        if (TextUtils.isEmpty(source) || start < 0 || end > source.length() || start >= end) {
            return null;
        }
        SpannableString spannableString = new SpannableString(source);
        // StyleSpan adds to any style the TextView already applies rather than replacing it.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //斜体
    public static SpannableString applyItalic(String source, int start, int end) {
        if (TextUtils.isEmpty(source) || start < 0 || end > source.length() || start >= end) {
            return null;
        }
        SpannableString spannableString = new SpannableString(source);
        spannableString.setSpan(new StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //同时为粗体和斜体
    public static SpannableString applyBoldItalic(String source, int start, int end) {
        if (TextUtils.isEmpty(source) || start < 0 || end > source.length() || start >= end) {
            return null;
        }
        SpannableString spannableString = new SpannableString(source);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //字体颜色
    public static SpannableString applyForegroundColor(CharSequence source, int start, int end, int color) {
        if (TextUtils.isEmpty(source) || start < 0 || end > source.length() || start >= end) {
            return null;
        }

        SpannableString spannableString = new SpannableString(source);
        spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //背景颜色
    public static SpannableString applyBackgroundColor(String source, int start, int end, int color) {
        if (TextUtils.isEmpty(source) || start < 0 || end > source.length() || start >= end) {
            return null;
        }
        SpannableString spannableString = new SpannableString(source);
        spannableString.setSpan(new BackgroundColorSpan(color), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //链接（点击文本跳转到浏览器打开指定网址）
    public static SpannableString applyUrl(String source, int start, int end, String url){
        if (TextUtils.isEmpty(source) || start < 0 || end > source.length() || start >= end) {
            return null;
        }
        SpannableString spannableString = new SpannableString(source);
        // The span opens the URL only when clicked in a TextView that uses a movement method such
        // as LinkMovementMethod.
        spannableString.setSpan(new URLSpan(url), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //插入图片
    public static SpannableString applyImage(String source, int start, int end, Drawable drawable){
        if (TextUtils.isEmpty(source) || start < 0 || end > source.length() || start >= end) {
            return null;
        }
        SpannableString spannableString = new SpannableString(source);
        // ImageSpan draws the drawable over the covered characters, using the drawable's current
        // bounds, so those bounds decide the drawn size.
        spannableString.setSpan(new ImageSpan(drawable), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Rebuilds the view's text from toString(), so any spans already shown in the view are
     * dropped. Nothing checks the range here, so start and end must lie within the text, or
     * setSpan throws. The bitmap comes from ResourceUtils.getResources(), while the span uses the
     * view's own context.
     */
    public static void insertImage(Context context, TextView view, int imageId, int start, int end) {
        String source = view.getText().toString();
        Spannable spannable = new SpannableString(source);
        Bitmap bitmap = BitmapFactory.decodeResource(ResourceUtils.getResources(), imageId);
        // SPAN_INCLUSIVE_EXCLUSIVE lets text typed at start fall inside the image span, but not
        // text typed at end.
        spannable.setSpan(new ImageSpan(view.getContext(), bitmap), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
    }
}
