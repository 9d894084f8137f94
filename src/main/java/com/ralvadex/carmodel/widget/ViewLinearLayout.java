/*
 * Holds a topic id that callers store with setTopicId and read back with getTopicId; the layout's
 * own code never reads it.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that carries the id of the review topic it shows.
 */
public class ViewLinearLayout extends LinearLayout {

    /**
     * Null until setTopicId is called.
     */
    private String topicId;

    public ViewLinearLayout(Context context) {
        super(context);
    }

    public ViewLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicId() {
        return topicId;
    }
}
