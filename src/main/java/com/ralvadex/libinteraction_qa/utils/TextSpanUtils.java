/*
 * Applies one kind of span (size, colour, bold or image) over the start–end range of the text a
 * TextView already shows. Each method rebuilds a fresh SpannableString from the plain text, so
 * spans set earlier, including by another method here, are dropped. To get size together with
 * colour or bold, use the combined methods. start and end must lie within the text, or setSpan
 * throws.
 */
package com.ralvadex.libinteraction_qa.utils;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;

/**
 * TextView Span
 * start 0
 * length n;
 * start~end 内的有效
 */
public class TextSpanUtils {

    /**
     * 对已显示在TextView上的文本的某部分设置字体的大小、颜色
     *
     * @param textView
     * @param textSize 字体大小（sp）
     * @param color    字体颜色
     * @param start    开始位置
     * @param end      结束位置
     */
    public static void setSizeAndColorSpan(TextView textView, int textSize, String color, int start, int end) {
        // toString keeps only the characters; spans already on the TextView do not carry over.
        String text = textView.getText().toString();
        StringBuffer textStringBuffer = new StringBuffer(text);
        Spannable textSpannableString = new SpannableString(textStringBuffer);
        // With dip=true, AbsoluteSizeSpan reads textSize as dp.
        textSpannableString.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!android.text.TextUtils.isEmpty(color)) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. A
            // null or empty color applies only the size span.
            textSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(textSpannableString);
    }


    /**
     * 对已显示在TextView上的文本的某部分设置字体为粗体
     *
     * @param textView
     * @param start    开始位置
     * @param end      结束位置
     */
    public static void setBoldSpan(TextView textView, int start, int end) {
        String text = textView.getText().toString();
        StringBuffer textStringBuffer = new StringBuffer(text);
        Spannable textSpannableString = new SpannableString(textStringBuffer);
        // EXCLUSIVE_EXCLUSIVE means text later inserted at either edge of the range does not take
        // the style.
        textSpannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(textSpannableString);
    }

    /**
     * 对已显示在TextView上的文本的某部分设置字体大小，并设置为粗体
     *
     * @param textView
     * @param textSize 字体大小（sp）
     * @param start    开始位置
     * @param end      结束位置
     */
    public static void setSizeAndBoldSpan(TextView textView, int textSize, int start, int end) {
        String text = textView.getText().toString();
        StringBuffer textStringBuffer = new StringBuffer(text);
        Spannable textSpannableString = new SpannableString(textStringBuffer);
        textSpannableString.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSpannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(textSpannableString);
    }

    /**
     * 对已显示在TextView上的文本的某部分设置字体颜色
     *
     * @param textView
     * @param color    字体颜色
     * @param start    开始位置
     * @param end      结束位置
     */
    public static void setColorSpan(TextView textView, int color, int start, int end) {
        String text = textView.getText().toString();
        StringBuffer textStringBuffer = new StringBuffer(text);
        Spannable textSpannableString = new SpannableString(textStringBuffer);
        // Here color is a packed ARGB int, unlike the string parsed in setSizeAndColorSpan.
        textSpannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(textSpannableString);
    }

    /**
     * The characters from start to end are drawn as a bitmap decoded from the resource id on every
     * call. With INCLUSIVE_EXCLUSIVE, text inserted at start joins the image span.
     */
    public static void setImageSpan(TextView textView, int drawableRes, int start, int end) {
        String text = textView.getText().toString();
        Spannable spannableString = new SpannableString(text);
        spannableString.setSpan(new ImageSpan(textView.getContext(), BitmapFactory.decodeResource(ResourceUtils.getResources(), drawableRes)),
                start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
