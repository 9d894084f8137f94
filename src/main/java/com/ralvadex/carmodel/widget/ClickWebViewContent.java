/*
 * Feeds every touch that reaches this frame to a GestureDetector before passing it on to the
 * children as usual, and calls the listener on each single tap the detector recognises.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Frame around a web page that reports a tap anywhere on it (the page still gets the touch).
 */
public class ClickWebViewContent extends FrameLayout {

    public interface OnClickWebViewContentListener {
        void onClick();
    }

    private OnClickWebViewContentListener listener;
    private final GestureDetector detector;

    public ClickWebViewContent(Context context) {
        this(context, null);
    }

    public ClickWebViewContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Without a listener a tap is seen and dropped.
                if (listener != null) {
                    listener.onClick();
                }
                // Returning false claims nothing, and the detector's answer is not used in
                // dispatchTouchEvent anyway.
                return false;
            }
        });
    }

    public void setOnClickWebViewContentListener(OnClickWebViewContentListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector only watches: the event goes on to super whatever it decides, so the web
        // page keeps its scrolling and taps.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
