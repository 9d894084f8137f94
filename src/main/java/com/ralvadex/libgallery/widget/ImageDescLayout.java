/*
 * Shows a list of description lines as one white TextView inside this FrameLayout, with the lines
 * joined by newlines. A null or empty list hides the whole layout with GONE.
 */
package com.ralvadex.libgallery.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The description under a gallery's picture, one line per item; hidden when there is none.
 */
public class ImageDescLayout extends FrameLayout {
    private final TextView descView;

    public ImageDescLayout(Context context) {
        this(context, null);
    }

    public ImageDescLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        descView = new TextView(context);
        descView.setTextColor(Color.WHITE);
        addView(descView);
    }

    public void setImgDesc(List<String> descs) {
        if (descs == null || descs.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        // Visibility is set back to VISIBLE here because an earlier empty list may have left the
        // layout GONE.
        setVisibility(View.VISIBLE);
        // Example: the list ["a", "b"] becomes "a\nb", shown on two lines.
        descView.setText(TextUtils.join("\n", descs));
    }
}
