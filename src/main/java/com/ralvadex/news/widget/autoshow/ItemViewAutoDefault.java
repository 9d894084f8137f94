/*
 * A fallback row that inflates a fixed default layout into itself and ignores any data passed to
 * bindItem.
 */
package com.ralvadex.news.widget.autoshow;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvadex.news.R;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.widget.item.AutoShowItemActions;

public class ItemViewAutoDefault extends LinearLayout implements AutoShowItemView {
    public ItemViewAutoDefault(Context context) {
        super(context);
        inflateLayout(context);
    }

    public ItemViewAutoDefault(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public ItemViewAutoDefault(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // Passing true for attachToRoot adds the inflated views as children of this LinearLayout
        // instead of returning them unattached.
        LayoutInflater.from(context).inflate(R.layout.news_item_default, this, true);
    }

    /**
     * Binding changes nothing for any position, data or handler, so the row always shows only its
     * inflated layout.
     */
    @Override
    public void bindItem(int pos, IAutoShowData data, AutoShowItemActions handler) {

    }

    @Override
    public View getView() {
        return this;
    }
}
