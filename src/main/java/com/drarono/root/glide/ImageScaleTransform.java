/*
 * Resizes a bitmap through Glide's TransformationUtils, choosing centerCrop, centerInside or
 * fitCenter from the stored scale type. It sizes the result to the fixed scale pair, or else to
 * the size Glide asks for. The same three values, width, height and type, decide equality, the
 * hash and the disk cache key, which keeps the memory and disk caches in step.
 */
package com.drarono.root.glide;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Scales the bitmap the way the view's scale type would: CENTER_CROP crops to fill,
 * CENTER_INSIDE only shrinks, every other type fits inside. A positive scale width and height
 * replace the target size.
 */
public class ImageScaleTransform extends BitmapTransformation {

    /**
     * Starts both the hash text and the cache-key text, so keys from this class differ from those
     * of other transformations.
     */
    private static final String ID = "com.drarono.root.glide.ImageScaleTransform";

    private final int scaleWidth;
    private final int scaleHeight;
    private final ImageView.ScaleType scaleType;

    public ImageScaleTransform(int scaleWidth, int scaleHeight, ImageView.ScaleType scaleType) {
        this.scaleWidth = scaleWidth;
        this.scaleHeight = scaleHeight;
        // A null scale type falls back to FIT_CENTER, which transform handles like every type
        // other than the two centered ones.
        this.scaleType = scaleType == null ? ImageView.ScaleType.FIT_CENTER : scaleType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Both scale values must be positive for either to count. With 200 by 0, outWidth and
        // outHeight are used for both sides, and 200 is ignored.
        int width = scaleWidth > 0 && scaleHeight > 0 ? scaleWidth : outWidth;
        int height = scaleWidth > 0 && scaleHeight > 0 ? scaleHeight : outHeight;
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            return TransformationUtils.centerCrop(pool, toTransform, width, height);
        } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            return TransformationUtils.centerInside(pool, toTransform, width, height);
        }
        return TransformationUtils.fitCenter(pool, toTransform, width, height);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageScaleTransform)) {
            return false;
        }
        ImageScaleTransform other = (ImageScaleTransform) o;
        return scaleWidth == other.scaleWidth && scaleHeight == other.scaleHeight && scaleType == other.scaleType;
    }

    @Override
    public int hashCode() {
        return (ID + scaleWidth + "x" + scaleHeight + scaleType).hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key text joins the ID, the scale width, an "x", the scale height and the scale
        // type's string form, so 200 by 300 gives "200x300" after the ID.
        messageDigest.update((ID + scaleWidth + "x" + scaleHeight + scaleType).getBytes(Charset.forName("UTF-8")));
    }
}
