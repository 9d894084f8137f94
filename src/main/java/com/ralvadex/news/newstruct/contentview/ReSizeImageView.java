/*
 * An image view extending RoundedImageView whose height follows from its measured width and a
 * ratioWidth:ratioHeight proportion. Loading and extra drawing are handed to an ImageTarget2
 * decorator. An EmptyDetailSlot event on the main thread asks it to load into this view, onDraw
 * lets it paint after the image, and detaching asks it to cancel. Both public constructors set a
 * light placeholder color and FIT_XY scaling, and turn drawing on.
 */
package com.ralvadex.news.newstruct.contentview;

import presenter2.ImageTarget2;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.cardmodel.Cleanable;
import com.ralvadex.news.newstruct.EmptyDetailSlot;
import com.ralvadex.news.widget.roundimageview.RoundedImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReSizeImageView extends RoundedImageView implements Cleanable{

    private ImageTarget2 decorator;
    /**
     * The default 1:1 ratio makes the view square.
     */
    private int ratioWidth = 1;
    private int ratioHeight = 1;
    private int mode;

    public ReSizeImageView(Context context) {
        super(context);
        setScaleType(ImageView.ScaleType.FIT_XY);
        this.setImageDrawable(ResourceUtils.getDrawable(R.color.news_color_F8F8F8));
        enableDraw();
    }

    public ReSizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.FIT_XY);
        this.setImageDrawable(ResourceUtils.getDrawable(R.color.news_color_F8F8F8));
        enableDraw();
    }

    public ReSizeImageView(Context context, int width, int height, int mode) {
        this(context);
        // Zero is replaced by 1 here so the division in onMeasure has a nonzero divisor.
        this.ratioWidth = width == 0 ? 1 : width;
        this.ratioHeight = height == 0 ? 1 : height;
        this.mode = mode;
    }

    /**
     * Changes the proportion without requesting layout, so the new ratio applies from the next
     * measure pass.
     */
    public ReSizeImageView setRatio(int width, int height) {
        this.ratioWidth = width;
        this.ratioHeight = height;
        return this;
    }

    private void enableDraw() {
        // Clears the will-not-draw flag so onDraw, and with it the decorator, is called.
        setWillNotDraw(false);
    }

    public ReSizeImageView setDecorator(ImageTarget2 decorator) {
        this.decorator = decorator;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int largeSize = measureSize(widthMeasureSpec);
        // Height = width × ratioHeight / ratioWidth, truncated. With a 16:9 ratio and 360 px
        // offered, 360 / 16 × 9 = 202.5, so the view is 360×202.
        setMeasuredDimension(largeSize, (int) (largeSize / (float) ratioWidth * ratioHeight));
    }

    /**
     * EXACTLY and AT_MOST both take the offered size. UNSPECIFIED falls back to ratioWidth itself
     * as a pixel width, so a 16:9 ratio measures 16×9 px.
     */
    public int measureSize(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result;
        if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        } else if (specMode == MeasureSpec.UNSPECIFIED) {
            result = ratioWidth;
        } else {
            result = 0;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The decorator draws after super.onDraw, so it paints over the image. Without one, only
        // the image is drawn.
        if (decorator == null) {
            return;
        }

        decorator.draw(canvas, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The event calls the decorator directly, so one must be set before the view is posted to.
        if (decorator != null) {
            decorator.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyDetailSlot lazy) {
        decorator.load(this);
        this.clearColorFilter();
    }

    @Override
    public void clean() {
        setImageDrawable(null);
    }
}
