/*
 * Cycles a single-line text view through a list of words, one every three seconds. setData fills
 * the list and starts the loop, and the next runnable shows the following word and then reposts
 * itself. Attaching to the window restarts the loop and detaching stops it. position always holds
 * the index on screen, and the tap listener reports that index.
 */
package com.ralvadex.libcommon.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One line that shows its words in turn, a few seconds each (the search box's hints). A tap tells
 * which word was shown.
 */
public class MarqueeView extends TextView {
    private static final long INTERVAL_MS = 3000;

    public interface OnMarqueeListener {
        void onClick(int position, String item);

        void onTextChanged(int position, String item);
    }

    private final List<String> items = new ArrayList<>();
    private OnMarqueeListener listener;
    private int position;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps through the modulo in show: with three words at position 2, show(3) gives 3 %
            // 3 = 0.
            show(position + 1);
            postDelayed(this, INTERVAL_MS);
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextColor(Color.GRAY);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !items.isEmpty()) {
                    listener.onClick(position, items.get(position));
                }
            }
        });
    }

    public void setData(List<String> data, OnMarqueeListener listener) {
        this.listener = listener;
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        // Drops any pending step before restarting, so repeated setData calls do not run two loops
        // at once.
        removeCallbacks(next);
        if (items.isEmpty()) {
            setText("");
            return;
        }
        show(0);
        // A single word stays on screen, so no loop is posted.
        if (items.size() > 1) {
            postDelayed(next, INTERVAL_MS);
        }
    }

    private void show(int index) {
        // setData and the loop call this only when the list has items, as the modulo needs.
        position = index % items.size();
        setText(items.get(position));
        if (listener != null) {
            listener.onTextChanged(position, items.get(position));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        if (items.size() > 1) {
            postDelayed(next, INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so it does not keep posting while the view is off screen.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
