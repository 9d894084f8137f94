/*
 * Renders no content of its own: getView returns the layout itself, while setDataToView and
 * setViewTheme ignore their arguments, so binding any data leaves the row empty.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;

public class ItemDetialViewDefault extends LinearLayout implements INewsDetailView {

    public ItemDetialViewDefault(Context context) {
        super(context);
    }

    public ItemDetialViewDefault(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemDetialViewDefault(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setDataToView(int position, INewDetailData data, NewsCommentHelper listener) {

    }

    @Override
    public void setViewTheme(int theme) {

    }
}
