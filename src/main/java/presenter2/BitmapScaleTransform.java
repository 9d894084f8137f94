/*
 * Glide transformation that shrinks a decoded bitmap to a fixed 720 px width while keeping its
 * aspect ratio; narrower bitmaps keep their size.
 */
package presenter2;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BitmapScaleTransform extends BitmapTransformation {
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return scaleBitmap(pool, toTransform, 720, outHeight);
    }

    private Bitmap scaleBitmap(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        int realWidth = bitmap.getWidth();
        int realHeight = bitmap.getHeight();
        float scale = 1.0f;
        // This only ever downscales: a 1440x900 source gives scale 0.5 and a 720x450 result, while
        // a 500 px wide source keeps scale 1.0.
        if (realWidth >= outWidth) {
            scale = outWidth * 1.0f / realWidth;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate(0, 0);
        // Filtering is turned on so the scaled pixels are smoothed.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
