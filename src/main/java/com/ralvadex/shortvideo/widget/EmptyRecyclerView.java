/*
 * A plain RecyclerView subclass that adds no behaviour; its constructors only pass their arguments
 * on, the second allowing inflation from layout XML.
 */
package com.ralvadex.shortvideo.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The video list of a little-video page.
 */
public class EmptyRecyclerView extends RecyclerView {

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
