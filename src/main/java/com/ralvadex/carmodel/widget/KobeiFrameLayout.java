/*
 * FrameLayout that records whether its window is visible, so callers can poll the flag through
 * getVisible.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KobeiFrameLayout extends FrameLayout {

    private boolean visible;

    public KobeiFrameLayout(Context context) {
        this(context, null);
    }

    public KobeiFrameLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KobeiFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only VISIBLE counts; INVISIBLE and GONE give false. The flag stays false until the first
        // callback arrives.
        visible = visibility == VISIBLE;
    }

    public boolean getVisible() {
        return visible;
    }
}
