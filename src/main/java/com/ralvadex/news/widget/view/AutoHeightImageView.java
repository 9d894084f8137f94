/*
 * Image view that can fix its height from its width using the news_image_ratio attribute. When the
 * ratio is positive it takes the width from the measure spec and sets height to width divided by
 * ratio; otherwise it measures like a normal ImageView.
 */
package com.ralvadex.news.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralvadex.news.R;

@SuppressLint("AppCompatCustomView")
public class AutoHeightImageView extends ImageView {

    private float ratio;

    public AutoHeightImageView(Context context) {
        this(context, null);
    }

    public AutoHeightImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AutoHeightImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.news_RatioImageView, defStyleAttr, 0);
        // A missing attribute gives 0, which turns the ratio sizing off.
        ratio = array.getFloat(R.styleable.news_RatioImageView_news_image_ratio, 0.0f);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0.0f) {
            // The spec size is used whatever the spec mode is.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Height is width over ratio, truncated, e.g. width 300 and ratio 1.5 give 200.
            int height = (int) (width / ratio);
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public float getRatio() {
        return ratio;
    }

}
