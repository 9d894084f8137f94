package com.ralvadex.news.widget.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * The bar that tells how many new items a refresh brought: centred text on the bar's colour.
 */
public class ToastSpokesManView extends AppCompatTextView {

    public ToastSpokesManView(Context context) {
        this(context, null);
    }

    public ToastSpokesManView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
