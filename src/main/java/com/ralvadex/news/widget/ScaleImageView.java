/*
 * An ImageView that sizes one side from the other using a scale factor read from the news_scale
 * attribute, which defaults to 1.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.news.R;

/**
 * 此View尺寸根据另外一个尺寸确定
 * 基本上根据高度固定确定
 */
public class ScaleImageView extends android.support.v7.widget.AppCompatImageView{
    /**
     * Width-to-height or height-to-width ratio depending on which side onMeasure derives; the
     * one-argument constructor never reads attributes, so it stays 1.
     */
    private float scale = 1;//比例

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context,attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs);
    }
    /**
     * 自定义属性
     *
     * @param attrs
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.news_scaleImageView);
        scale = a.getFloat(R.styleable.news_scaleImageView_news_scale, 1.0f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        // When width is AT_MOST, height is taken as given and width = hSize * scale, e.g. hSize
        // 300 and scale 1.5 give 450x300; this branch wins if both sides are AT_MOST.
        if(wMode == MeasureSpec.AT_MOST){
            setMeasuredDimension((int)(hSize*scale),hSize);
        }else if(hMode == MeasureSpec.AT_MOST){
            // Otherwise, when only height is AT_MOST, width is taken as given and height = wSize *
            // scale, e.g. wSize 400 and scale 0.75 give 400x300.
            setMeasuredDimension(wSize,(int)(wSize*scale));
        }else{
            // With neither side AT_MOST, the normal ImageView measurement applies and scale is
            // ignored.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
