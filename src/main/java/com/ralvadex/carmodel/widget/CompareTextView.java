/*
 * Splits both names into words and colours each word of the shown name that is missing from the
 * other, keeping the original spacing.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Shows a car's name against the name it is compared with: the words of the name that the other
 * name lacks are drawn in the highlight colour.
 */
public class CompareTextView extends TextView {

    private int highlightColor = Color.parseColor("#FF4B3B");

    public CompareTextView(Context context) {
        super(context);
    }

    public CompareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHighlightColor(int color) {
        this.highlightColor = color;
    }

    public void setCompareText(String compareWith, String text) {
        if (text == null) {
            setText("");
            return;
        }
        // With nothing to compare against, or the very same name, the text is shown plain.
        if (compareWith == null || compareWith.equals(text)) {
            setText(text);
            return;
        }
        // Whitespace runs separate the other name's words; for example, against "A B C" the text
        // "A B D" colours only D.
        Set<String> other = new HashSet<>(Arrays.asList(compareWith.split("\\s+")));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Splitting after each whitespace character keeps the spaces on the end of each piece, so
        // appending the pieces rebuilds the text exactly.
        String[] words = text.split("(?<=\\s)");
        for (String word : words) {
            int start = builder.length();
            builder.append(word);
            if (!other.contains(word.trim())) {
                // The span starts where the piece starts and covers only its trimmed length, so
                // the trailing space stays uncoloured.
                builder.setSpan(new ForegroundColorSpan(highlightColor), start, start + word.trim().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(builder);
    }
}
