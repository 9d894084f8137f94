/*
 * Shows a fixed bar that opens the city picker when tapped. The constructors inflate the layout,
 * size the bar to the parent's full width and bind the click handler. bindData only stores the
 * widget and ignores the position and data, so every bound row looks the same.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.news.R;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.untils.NewsNavigator;

public class ItemViewCityBar extends LinearLayout implements NewsItemView {
    private Context context;
    private NewsItemWidget listener;

    public ItemViewCityBar(Context context) {
        super(context);
        init(context);
    }

    public ItemViewCityBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemViewCityBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Kept for the click handler, which casts it to Activity, so this view has to be created
        // with an Activity context.
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_item_city_bar, this, true);
        LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        ButterKnife.bind(this);
    }

    @Override
    public void bindData(int position, INewsData obj, NewsItemWidget widget) {
        this.listener = widget;
    }

    /**
     * The handler is attached to the ll_root view inside the inflated layout, not to this
     * LinearLayout itself.
     */
    @OnClick(R.id.ll_root)
    public void onViewClicked() {
        NewsNavigator.openCitySelect((Activity) context);
    }

    @Override
    public View getView() {
        return this;
    }
}
