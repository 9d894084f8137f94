/*
 * A plain View used as a thin horizontal divider, given layout params in every constructor so it
 * fills its parent's width.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ItemNewsSubDivederView extends View {

    public ItemNewsSubDivederView(Context context) {
        super(context);
        init(context);
    }

    public ItemNewsSubDivederView(Context context,
                                  @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemNewsSubDivederView(Context context,
                                  @Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Height 1 is in pixels, not dp, so the line is one physical pixel tall at any screen
        // density; the params are LinearLayout ones, matching a LinearLayout parent.
        setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

}
