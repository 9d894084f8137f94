/*
 * Serves as an empty item for the continuous-play list. It adds no children and returns itself
 * from getView, and bind ignores its position, data and presenter, so it renders as a bare
 * LinearLayout.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvadex.news.model.IContinuousPlayData;

/**
 * <p>Title:ItemCPVideoDefaultView</p>
 * <p>Description:空item</p>
 */

public class ItemCPVideoDefaultView extends LinearLayout implements ContinuousPlayItemView {

    public ItemCPVideoDefaultView(Context context) {
        this(context, null);
    }

    public ItemCPVideoDefaultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public View getView() {
        return ItemCPVideoDefaultView.this;
    }

    /**
     * Nothing is bound, so any data routed to this item is not displayed.
     */
    @Override
    public void bind(int position, IContinuousPlayData data, ContinuousPlayPresenter presenter) {

    }
}
