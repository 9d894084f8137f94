package com.ralvadex.carmodel.widget.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The slot of an in-list advert (ads are not served: it stays empty).
 */
public class AdViewContainer extends LinearLayout {

    public AdViewContainer(Context context) {
        super(context);
    }

    public AdViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
