/*
 * Maps a touch point to a character offset through the TextView's layout and passes the tap to the
 * first ClickableSpan at that offset. One shared instance, created on first use, serves every
 * TextView. The instance holds no per-view state.
 */
package com.ralvadex.libcommon.commentsystem.util;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Lets the ClickableSpans of a TextView take taps; a tap elsewhere in the text is left to the
 * view's own click listener.
 */
public class ClickableMovementMethod extends BaseMovementMethod {

    private static ClickableMovementMethod instance;

    public static ClickableMovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickableMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Turns view coordinates into layout coordinates by removing padding and adding
            // scroll: a tap at x=50 with 10 px left padding and no scroll lands at layout x=40.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout != null) {
                int line = layout.getLineForVertical(y);
                int offset = layout.getOffsetForHorizontal(line, x);
                ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
                // A DOWN on a span is claimed without clicking, and the click fires only on UP, so
                // each tap runs onClick once.
                if (spans.length > 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        spans[0].onClick(widget);
                    }
                    return true;
                }
            }
            // Touches away from any span clear the selection and return false, leaving the event
            // to the TextView's other handling.
            Selection.removeSelection(buffer);
        }
        return false;
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        // Any selection is dropped when this method is attached to a text.
        Selection.removeSelection(text);
    }
}
