/*
 * Shows a possibly animated image whose width comes from its parent and whose height is scaled to
 * keep the size given through the constructor or setSize. refresh loads the url lazily. It runs on
 * attach, from setUrl, and on an EmptyDetailSlot event delivered on the main thread. The drawn
 * flag lets only one of those calls start a load until detach clears the image and resets the
 * flag. width and height are shared between setSize and measurement, and each measure rewrites
 * them.
 */
package com.ralvadex.news.newstruct.contentview;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.cardmodel.Cleanable;
import com.ralvadex.news.newstruct.EmptyDetailSlot;
import com.ralvadex.news.newstruct.Updatable2;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fixed-size image whose height is rescaled to the width it is actually given. The image is loaded
 * at most once per attachment to a window.
 */
public class ReSizeGifView extends ImageView implements Cleanable, Updatable2 {

    private int width;
    private int height;
    /**
     * compareAndSet in refresh checks and sets this flag in one step, so two triggers cannot both
     * start a load.
     */
    private AtomicBoolean drawn = new AtomicBoolean(false);
    private String url = null;

    public ReSizeGifView(Context context, int width, int height) {
        this(context);
        this.width = width;
        this.height = height;
    }

    /**
     * Only this form, and the sized form built on it, sets FIT_XY and a light placeholder color;
     * the AttributeSet form does neither.
     */
    public ReSizeGifView(Context context) {
        super(context);
        setScaleType(ImageView.ScaleType.FIT_XY);
        this.setImageDrawable(ResourceUtils.getDrawable(R.color.news_color_F8F8F8));
    }

    public ReSizeGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReSizeGifView setSize(int width, int height) {
        this.width = width;
        this.height = height;
        requestLayout();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first and its size is then replaced. The height used is the field
        // after measureSize has rescaled it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int largeSize = measureSize(widthMeasureSpec);
        setMeasuredDimension(largeSize, height);
    }

    /**
     * Returns the width to use. When it differs from the stored width, it scales height by the
     * same factor and stores the new width. Example: a 300×200 view given exactly 600 px becomes
     * 600×400. Both fields are overwritten, so later passes scale from the last result rather than
     * the first size.
     */
    public int measureSize(int measureSpec) {
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        int result;
        if (specMode == View.MeasureSpec.EXACTLY || specMode == View.MeasureSpec.AT_MOST) {
            result = specSize;
        } else {
            if (specMode == View.MeasureSpec.UNSPECIFIED) {
                result = width;
            } else {
                result = 0;
            }
        }
        if (result != width) {
            height = (int) (result / (float) width * height);
            width = result;
        }
        return result;
    }

    /**
     * Recycles the bitmap data behind a GIF or plain bitmap drawable; null and other drawable
     * types are left alone. The drawable stays set on the view.
     */
    public void recycleDrawable() {
        Drawable drawable = this.getDrawable();
        if (drawable == null) return;
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) this.getDrawable()).recycle();
        } else if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the image and resetting drawn here lets the next attach, through refresh, load
        // the url again.
        this.setImageDrawable(null);
        drawn.set(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyDetailSlot lazy) {
        refresh();
    }

    @Override
    public void refresh() {
        // Only the first call with a url loads. Detach resets drawn; clean does not, so after clean
        // a later event or setUrl loads nothing.
        if (url != null && drawn.compareAndSet(false, true)) {
            ImageLoader.loadLightBig(url, 0, this);
            // Any color filter on the view is removed only when a load has been started.
            this.clearColorFilter();
        }
    }

    /**
     * Stores the url and tries to load at once. A null url makes refresh do nothing.
     */
    public ReSizeGifView setUrl(String url, boolean showAnim) {
        this.url = url;
        refresh();
        return this;
    }

    @Override
    public void clean() {
        // Clears the image without recycling its bitmap; that is left to recycleDrawable.
        setImageDrawable(null);
    }
}
