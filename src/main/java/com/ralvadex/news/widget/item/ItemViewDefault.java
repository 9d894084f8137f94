/*
 * Placeholder row that only inflates a fixed layout into itself; bindData ignores its position,
 * data and listener, so every bound item looks the same, and the row sets no click handling.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvadex.news.R;
import com.ralvadex.news.model.INewsData;

/**
 * 默认样式
 */


public class ItemViewDefault extends LinearLayout implements NewsItemView{

    public ItemViewDefault(Context context) {
        super(context);
        init(context);
    }

    public ItemViewDefault(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemViewDefault(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot true adds the layout's views as children of this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.news_item_default, this, true);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget listener) {

    }

    @Override
    public View getView() {
        return this;
    }
}
