/*
 * Movement method that fires ClickableSpans on a tap and passes taps outside any span to the
 * parent ViewGroup as a click. One shared instance records the time of the last ACTION_DOWN in
 * lastTouchTime. An ACTION_UP counts as a click only within 500 ms of that down. Every TextView
 * that uses getInstance shares the instance and its timer.
 */
package com.ralvadex.libinteraction_qa.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class TouchClickMovementMethod extends BaseMovementMethod {

    private static final long CLICK_INTERVAL_MS = 500;

    private static TouchClickMovementMethod instance;

    private long lastTouchTime;

    /**
     * Created on the first call and reused after that.
     */
    public static TouchClickMovementMethod getInstance() {
        if (instance == null) {
            instance = new TouchClickMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // handled records whether the base class consumed the event. Below, it decides whether a
        // tap outside spans goes to the parent.
        boolean handled = super.onTouchEvent(widget, buffer, event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int)event.getY();

            // Converts the touch point from view coordinates to layout coordinates: padding is
            // removed and scroll is added. The character offset under the point is then looked up.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Finds the spans covering exactly that offset; when several overlap, the first one
            // returned is used.
            ClickableSpan[] linkSpans = buffer.getSpans(off, off, ClickableSpan.class);
            if (linkSpans.length > 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // An up more than 500 ms after the down, as in a long press, does not fire the
                    // span.
                    if (System.currentTimeMillis() - lastTouchTime < CLICK_INTERVAL_MS) {
                        linkSpans[0].onClick(widget);
                    }
                } else {
                    // Highlights the span's text while it is pressed and starts the click timer.
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(linkSpans[0]),
                            buffer.getSpanEnd(linkSpans[0]));
                    lastTouchTime = System.currentTimeMillis();
                }
                // Both the down and the up on a span are reported as consumed.
                return true;
            } else {
                if (System.currentTimeMillis() - lastTouchTime < CLICK_INTERVAL_MS) {
                    // A quick tap outside any span that the base class did not consume becomes
                    // performClick on a ViewGroup parent.
                    if (!handled && event.getAction() == MotionEvent.ACTION_UP) {
                        ViewParent viewParent = widget.getParent();
                        if (viewParent instanceof ViewGroup) {
                            return ((ViewGroup) viewParent).performClick();
                        }
                    }
                }

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastTouchTime = System.currentTimeMillis();
                }
                // Clears any highlight left from an earlier press on a span.
                Selection.removeSelection(buffer);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        // Starts with no selection, so no span looks pressed when the method is attached.
        Selection.removeSelection(text);
    }
}
