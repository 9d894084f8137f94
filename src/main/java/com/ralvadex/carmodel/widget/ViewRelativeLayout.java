package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that carries the id and list position of the item it shows.
 */
public class ViewRelativeLayout extends RelativeLayout {

    private long itemId;
    private int position;

    public ViewRelativeLayout(Context context) {
        super(context);
    }

    public ViewRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemInfo(long itemId, int position) {
        this.itemId = itemId;
        this.position = position;
    }

    public long getItemId() {
        return itemId;
    }

    public int getPosition() {
        return position;
    }
}
