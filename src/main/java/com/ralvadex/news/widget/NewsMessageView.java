/*
 * Shows a centred text notice and hides it again two seconds later, restarting the countdown on
 * each new message.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A one-line notice over the top of a detail page (a network error, a deleted article ...), shown
 * for two seconds.
 */
public class NewsMessageView extends AppCompatTextView {
    private static final long SHOW_MS = 2000;

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public NewsMessageView(Context context) {
        this(context, null);
    }

    public NewsMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    public void showMessage(CharSequence message) {
        // Dropping the pending hide first gives a new message its full two seconds, instead of
        // vanishing when the earlier message's timer fires.
        removeCallbacks(hide);
        setText(message);
        setVisibility(VISIBLE);
        postDelayed(hide, SHOW_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending hide so it does not run after the view has left the window.
        removeCallbacks(hide);
        super.onDetachedFromWindow();
    }
}
