/*
 * Colours each non-overlapping, case-insensitive occurrence of every keyword by adding foreground
 * colour spans to the given SpannableString. It returns ss untouched when the text, the keyword
 * list or ss itself is empty or null.
 */
package com.ralvadex.rongyun.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.rongyun.R;

import java.util.List;

public class KeywordHighlighter {

    /**
     * @param details 关键字们
     * @param ss
     * @param params  被检测字符串
     */
    public static SpannableString highlightKeywords(List<String> details, SpannableString ss, String params) {
        if (ResourceUtils.isEmpty(params) || CollectionUtils.isEmpty(details) || ss == null) {
            return ss;
        }
        params = params.toLowerCase();
        for (String paramInner : details) {
            paramInner = paramInner.toLowerCase();
            // 空关键字会使查找停在原地
            if (paramInner.isEmpty() || !params.contains(paramInner)) {
                continue;
            }
            int charLen = paramInner.length();
            // Offsets are found in the lower-cased params but applied to ss, so ss must hold the
            // same text. The search resumes after each match: "aa" in "aaaa" colours 0..2 and
            // 2..4, and in "aaa" only 0..2.
            int start = params.indexOf(paramInner, 0);
            int end = charLen + start;
            while (start != -1) {
                ForegroundColorSpan span = new ForegroundColorSpan(ResourceUtils.getColor(R.color.rong_color_tx_8));
                ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = params.indexOf(paramInner, start + charLen);
                end = start + charLen;
            }
        }
        return ss;
    }
}
