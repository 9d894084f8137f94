/*
 * A FrameLayout subclass whose three constructors each call the matching FrameLayout constructor
 * and store the context in a final field. It adds no layout, drawing or behaviour of its own
 * beyond what FrameLayout provides.
 */
package com.ralvadex.carmodel.widget.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FiltrateCarItemAdView extends FrameLayout{

    private final Context context;

    public FiltrateCarItemAdView(@NonNull Context context) {
        super(context);

        this.context = context;
    }

    public FiltrateCarItemAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }

    public FiltrateCarItemAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
    }

}
