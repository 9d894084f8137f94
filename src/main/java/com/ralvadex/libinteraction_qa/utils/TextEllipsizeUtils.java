/*
 * Shortens TextView text so that a fixed trailing label, and optionally an icon, still fits. One
 * path reserves width for TextUtils.ellipsize; the other measures the laid-out text and splices in
 * "..." plus a coloured label. availableTextWidth feeds ellipsizeText, and isEllipsized compares
 * that result with the original. The width methods read getWidth, so they give a meaningful value
 * only after layout; setEllipsizedText waits for layout through post. A network availability check
 * also lives here.
 */
package com.ralvadex.libinteraction_qa.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * desc：TextView省略处理 uils
 * <p>
 * 使用系统的ellipsize功能时，对于文字后面需要跟随一些固定展示的字符时，比较困难。
 * 本类就是为了解决这个问题。
 * <p>
 * 例如：显示文字 "..全文"，“全文”的颜色和“...”不一样，系统的ellipsize不能满足需求，这时可以使用本类。
 */
public class TextEllipsizeUtils {


    /**
     * 判断文本是否已经被省略
     *
     * @param textView       文本视图
     * @param text           原始文本
     * @param maxLine        最大行数
     * @param endIcon        末尾的图标，比如”全文“前的一个箭头，没有设置为null
     * @param ended          以什么结尾。比如，设置为“全文”，显示文字就会类似于“我不会那种隔壁说的退，。。。全文”
     * @param ellipsizeStyle 文字省略样式，比如TextUtils.TruncateAt.END
     * @return
     */
    public static boolean isEllipsized(TextView textView, CharSequence text, int maxLine, @Nullable Drawable endIcon, @NonNull String ended, TextUtils.TruncateAt ellipsizeStyle) {
        CharSequence newText = ellipsizeText(text, textView, maxLine, endIcon, ended, ellipsizeStyle);
        // Counts as ellipsized only when the result has fewer characters than the input.
        return newText.length() < text.length();
    }

    /**
     * 对原始文本进行省略处理，使显示效果可以根据设置自定义
     *
     * @param text           原始文本
     * @param textView       文本视图
     * @param maxLine        最大行数
     * @param endIcon        末尾的图标，比如”全文“前的一个箭头，没有设置为null
     * @param ended          以什么结尾。比如，设置为“全文”，显示文字就会类似于“我不会那种隔壁说的退，。。。全文”
     * @param ellipsizeStyle 文字省略样式，比如TextUtils.TruncateAt.END
     * @return
     */
    @NonNull
    public static CharSequence ellipsizeText(CharSequence text, TextView textView, int maxLine, @Nullable Drawable endIcon, @NonNull String ended, TextUtils.TruncateAt ellipsizeStyle) {
        // The text is fitted into one width equal to the sum of maxLine lines, so where lines
        // actually wrap is not taken into account.
        return TextUtils.ellipsize(text, textView.getPaint(), availableTextWidth(textView, maxLine, endIcon, ended), ellipsizeStyle);
    }

    /**
     * 对原始文本进行省略处理，使显示效果可以根据设置自定义
     *
     * @param textView 文本视图
     * @param maxLine  最大行数
     * @param endIcon  末尾的图标，比如”全文“前的一个箭头，没有设置为null
     * @param ended    以什么结尾。比如，设置为“全文”，显示文字就会类似于“我不会那种隔壁说的退，。。。全文”
     * @return
     */
    public static float availableTextWidth(TextView textView, int maxLine, @Nullable Drawable endIcon, @NonNull String ended) {
        int paddingStart = textView.getPaddingLeft();
        int paddingEnd = textView.getPaddingRight();
        float singleCharLength = textView.getTextSize();

        int textViewWidth = textView.getWidth() - paddingStart - paddingEnd;
        float iconWidth = endIcon == null ? 0 : endIcon.getIntrinsicWidth();
        // Reserves space for the label plus two extra characters, each estimated at textSize
        // pixels. E.g. width 500, padding 20 + 20, maxLine 2, ended "全文", textSize 30, no icon:
        // 460 * 2 - 4 * 30 = 800.
        return textViewWidth * maxLine - (ended.length() + 2) * singleCharLength - iconWidth;
    }

    /**
     * Width of two lines minus three characters and the icon.
     *
     * @param textView
     * @param endIcon
     */
    private static float availableWidthFixed(TextView textView, @Nullable Drawable endIcon) {
        int paddingStart = textView.getPaddingLeft();
        int paddingEnd = textView.getPaddingRight();
        float singleCharLength = textView.getTextSize();

        int textViewWidth = textView.getWidth() - paddingStart - paddingEnd;
        float iconWidth = endIcon == null ? 0 : endIcon.getIntrinsicWidth();
        return textViewWidth * 2 - singleCharLength * 3 - iconWidth;
    }

    /**
     * Sets content, and if it wraps past maxLines, cuts the last allowed line back so that "..."
     * plus ellipseText fits, with that tail drawn in color.
     */
    public static void setEllipsizedText(final String ellipseText, final int maxLines, final String content, final TextView textView, final int color) {
        if (textView == null) {
            return;
        }
        // Posting defers the work until after the new text has been laid out, so getLineCount and
        // getLayout reflect it.
        textView.post(new Runnable() {
            @Override
            public void run() {
                textView.setText(content);
                if (textView.getLineCount() <= maxLines) {
                    return;
                }
                Layout layout = textView.getLayout();
                if (layout == null) {
                    return;
                }
                // maxLines counts from 1, so maxLines - 1 is the index of the last line kept.
                int lastCharIndex = layout.getLineEnd(maxLines - 1);
                if (lastCharIndex < 1) {
                    return;
                }
                String remove = "..." + ellipseText;
                TextPaint paint = textView.getPaint();
                float ellipseTextWidth = paint.measureText(remove);
                int removeCount = 1;
                // removeCount grows until the removed tail is wider than the label. E.g. with a 40
                // px label and 15 px characters, 1 char (15) and 2 chars (30) fit, 3 chars (45) do
                // not, and 3 characters are removed.
                while (lastCharIndex - removeCount >= 0 && lastCharIndex <= content.length() && paint.measureText(content.substring(lastCharIndex - removeCount, lastCharIndex)) <= ellipseTextWidth) {
                    removeCount++;
                }
                // Leaves the full text in place if cutting would leave nothing or if the offset
                // lies outside content.
                if (lastCharIndex - removeCount < 1 || lastCharIndex - removeCount > content.length()) {
                    return;
                }
                String message = content.substring(0, lastCharIndex - removeCount) + remove;
                SpannableString builder = new SpannableString(message);
                // Only the appended "..." and label are coloured.
                builder.setSpan(new ForegroundColorSpan(color), builder.length() - remove.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(builder);
            }
        });
    }

    /**
     * Checks only the active network; a null context or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }
}
