/*
 * Cycles a TextSwitcher through a list of strings on a timer while it is attached to a window,
 * telling the listener each new index; setData resets to the first string and restarts the timer.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of text links that turns to the next line every interval while it is shown; the
 * listener hears each new index.
 */
public class NoticeView extends TextSwitcher {
    private final List<String> items = new ArrayList<>();
    private int index;
    private long interval = 3000;
    private ScrollChangeListener scrollChangeListener;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With one item or none, nothing changes, but the runnable still reposts itself, so
            // the timer keeps ticking until the view is detached.
            if (items.size() > 1) {
                // Wraps around: with 3 items, index 2 becomes 0.
                index = (index + 1) % items.size();
                setText(items.get(index));
                if (scrollChangeListener != null) {
                    scrollChangeListener.onScrollChange(index);
                }
            }
            postDelayed(this, interval);
        }
    };

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory builds the TextViews the switcher alternates between, so each gets the same
        // single-line style.
        setFactory(() -> {
            TextView text = new TextView(getContext());
            text.setSingleLine();
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setTextColor(0xFF333333);
            return text;
        });
    }

    public void setInterval(long interval) {
        // A new interval takes effect at the next post, not for the one already pending.
        this.interval = interval;
    }

    public void setScrollChangeListener(ScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    public int getIndex() {
        return index;
    }

    public void setData(List<String> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        index = 0;
        // setCurrentText swaps the text without the switch animation; an empty list shows an empty
        // line.
        setCurrentText(items.isEmpty() ? "" : items.get(0));
        restart();
    }

    private void restart() {
        removeCallbacks(next);
        // A view not yet attached posts nothing here; onAttachedToWindow calls restart again, so
        // the timer starts once the view is shown.
        if (isAttachedToWindow()) {
            postDelayed(next, interval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    public interface ScrollChangeListener {
        void onScrollChange(int index);
    }
}
