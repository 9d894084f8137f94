/*
 * Passes every cursor or selection change to at most one listener, after EditText has updated its
 * own state; a collapsed cursor arrives as selStart equal to selEnd.
 */
package com.drarono.autoeasy.module.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that tells a listener whenever its cursor or selection moves.
 */
public class SelectionEditText extends EditText {
    private OnSelectionChangeListener listener;

    public SelectionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        // Replaces any earlier listener, and null stops the callbacks.
        this.listener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Changes made before a listener is set are dropped.
        if (listener != null) {
            listener.onSelectionChanged(selStart, selEnd);
        }
    }

    public interface OnSelectionChangeListener {
        void onSelectionChanged(int selStart, int selEnd);
    }
}
