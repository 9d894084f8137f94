package com.ralvadex.libcommon.commentsystem.mostlinelimit;

import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import com.ralvadex.emoji.attention.AttentionShowBean;

/**
 * Puts comment text into a TextView with its mentions clickable.
 */
public class TextMostLineUtil {

    /**
     * text is the shown form of the comment (bean.showText); the bean's mentions become
     * NoLineClickSpans over it.
     */
    public static void setNormalText(String text, TextView textView, AttentionShowBean bean) {
        if (text == null) {
            text = "";
        }
        SpannableString spannable = new SpannableString(text);
        if (bean != null && bean.pointAndIds != null) {
            for (AttentionShowBean.PointAndId point : bean.pointAndIds) {
                if (point.start >= 0 && point.end <= text.length() && point.start < point.end) {
                    spannable.setSpan(new NoLineClickSpan("1", point.uId), point.start, point.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        textView.setText(spannable);
    }
}
