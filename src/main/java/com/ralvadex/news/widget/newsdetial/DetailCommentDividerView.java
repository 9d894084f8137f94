/*
 * Provides a plain text view that fills a slot in the news detail list, between comment sections.
 * It meets the list item interface by returning itself from getView. Both setDataToView and
 * setViewTheme do nothing, so its look comes only from the attributes and style passed to its
 * constructor.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;

public class DetailCommentDividerView extends AppCompatTextView implements INewsDetailView {

    public DetailCommentDividerView(Context context) {
        this(context, null);
    }

    public DetailCommentDividerView(Context context, @Nullable AttributeSet attrs) {
        // Both shorter constructors chain to the three-argument one, passing null attributes and a
        // default style of -1.
        this(context, attrs, -1);
    }

    public DetailCommentDividerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
