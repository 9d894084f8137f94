/*
 * Renders a ranked hot word as one styled string: the rank number, two spaces, then the word, with
 * only the rank coloured.
 */
package com.ralvadex.search.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

/**
 * A hot word with its rank in front; the first three ranks are red, the others grey.
 */
public class FastHotWordView extends AppCompatTextView {

    public FastHotWordView(Context context) {
        super(context);
    }

    public FastHotWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(int rank, String word) {
        String rankText = String.valueOf(rank);
        SpannableString text = new SpannableString(rankText + "  " + (word == null ? "" : word));
        // The span covers just the rank digits. Rank 2 with word "suv" gives "2  suv" with "2"
        // red, and rank 10 gives "10" grey over characters 0 to 2. Every rank of 3 or below, zero
        // and negatives included, is red.
        text.setSpan(new ForegroundColorSpan(Color.parseColor(rank <= 3 ? "#FF4B3B" : "#999999")), 0, rankText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
