/*
 * Fallback column item that draws the news_item_default layout. Every constructor inflates that
 * layout into this LinearLayout, getView returns the layout itself, and bind changes nothing.
 */
package com.ralvadex.news.widget.colum;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.ColumItemData;

public class ItemColumViewDefault extends LinearLayout implements ColumItemView {
    public ItemColumViewDefault(Context context) {
        super(context);
        inflateLayout(context);
    }

    public ItemColumViewDefault(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public ItemColumViewDefault(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // attachToRoot is true, so the inflated views become children of this layout, and
        // returning this from getView shows them.
        LayoutInflater.from(context).inflate(R.layout.news_item_default, this, true);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void bind(int position, ColumItemData itemData, ColumItemListener listener) {

    }
}
