/*
 * Returns a copy of the bitmap, at the source's own size, with the chosen corners rounded.
 * transform paints the whole source through a clamped shader as one rounded rectangle, then paints
 * square patches back over each corner that the CornerType leaves unrounded. equals, hashCode and
 * updateDiskCacheKey all depend on radius and type alone, so Glide's caches treat two instances
 * with equal values as the same transformation.
 */
package com.drarono.root.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds the corners that a CornerType names with one radius (in pixels); the others stay square.
 */
public class CornerTransform extends BitmapTransformation {
    private final int radius;
    private final CornerType type;

    public CornerTransform(int radius, CornerType type) {
        this.radius = radius;
        // A null type becomes ALL, so transform can read the corner flags without a null check.
        this.type = type == null ? CornerType.ALL : type;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used, so the result keeps the source's size.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Each patch uses the same shader, so it redraws the source's own square pixels there. For
        // radius 20 on a 100-pixel-wide bitmap, the top-right patch covers x 80 to 100 and y 0 to
        // 20.
        if (!type.topLeft) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!type.topRight) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!type.bottomRight) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        if (!type.bottomLeft) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius && ((CornerTransform) o).type == type;
    }

    @Override
    public int hashCode() {
        return (CornerTransform.class.getName() + radius + type).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text is the class name, then the radius, then the type's name; radius 20 with
        // LEFT ends in "20LEFT". Changing either value gives a different cache entry.
        messageDigest.update((CornerTransform.class.getName() + radius + type).getBytes(Charset.forName("UTF-8")));
    }
}
