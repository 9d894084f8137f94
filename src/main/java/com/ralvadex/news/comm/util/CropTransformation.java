/*
 * Glide bitmap transformation that scales an image to cover a fixed width-by-height box and crops
 * the overflow. The scale is the larger of the two axis ratios, so the drawn image fills the box
 * in both directions. Horizontal placement is always centered; cropType picks the vertical anchor.
 * equals, hashCode and updateDiskCacheKey all derive from width, height and cropType, so Glide's
 * caches tell differently configured instances apart.
 */
package com.ralvadex.news.comm.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CropTransformation extends BitmapTransformation {

    public enum CropType {
        TOP, CENTER, BOTTOM
    }

    private static final String ID = "jp.wasabeef.glide.transformations.CropTransformation.1";
    private static final int VERSION = 1;

    private int width;
    private int height;
    private CropType cropType = CropType.BOTTOM;

    /**
     * The two-argument form crops around the vertical center.
     */
    public CropTransformation(int width, int height) {
        this(width, height, CropType.CENTER);
    }

    public CropTransformation(int width, int height, CropType cropType) {
        this.width = width;
        this.height = height;
        this.cropType = cropType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
                               int outHeight) {
        // A configured 0 falls back to the source's own size; the outWidth and outHeight that
        // Glide passes are not used.
        int width = (this.width == 0) ? toTransform.getWidth() : this.width;
        int height = (this.height == 0) ? toTransform.getHeight() : this.height;

        // A source without a config is drawn into an ARGB_8888 bitmap.
        Bitmap.Config config =
                toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = pool.get(width, height, config);

        bitmap.setHasAlpha(true);

        float scaleX = width / (float) toTransform.getWidth();
        float scaleY = height / (float) toTransform.getHeight();
        // Example: a 200x400 source into a 100x100 box gives scaleX 0.5 and scaleY 0.25, so the
        // scale is 0.5 and the drawing is 100x200; left is 0, and top is 0 for TOP, -50 for CENTER
        // and -100 for BOTTOM.
        float scale = Math.max(scaleX, scaleY);

        float scaledWidth = scale * toTransform.getWidth();
        float scaledHeight = scale * toTransform.getHeight();
        float left = (width - scaledWidth) / 2;
        float top = getCropOffset(scaledHeight, height);
        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(toTransform, null, targetRect, null);

        return bitmap;
    }

    private float getCropOffset(float scaledHeight, int height) {
        float top;
        switch (cropType) {
            case TOP:
                top = 0;
                break;
            case CENTER:
                top = (height - scaledHeight) / 2;
                break;
            case BOTTOM:
                top = height - scaledHeight;
                break;
            default:
                top = 0;
        }
        return top;
    }

    @Override
    public String toString() {
        return "CropTransformation(width=" + width + ", height=" + height + ", cropType=" + cropType
                + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o.getClass() == getClass()) {
            CropTransformation other = (CropTransformation) o;
            return other.width == width && other.height == height && other.cropType == cropType;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For width 100, height 50 and CENTER, this adds 10,000,000 + 50,000 + 10 to the ID's
        // hash.
        return ID.hashCode() + width * 100000 + height * 1000 + cropType.ordinal() * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(
                (ID + width + height + cropType).getBytes(CHARSET));
    }
}
