/*
 * Holds one image request, pairing an LImage and its URL with a Rect and storing the Bitmap once
 * it arrives. The image cache reaches it through the AdImageCache.ImageCallback methods: getUrl
 * supplies the address and onBitmapLoaded delivers the result. onImageLoaded offers a second,
 * URL-checked way to store a bitmap. Whichever path stores a bitmap, isCancelled then reports
 * true.
 */
package com.ralvadex.news.newstruct;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

import com.ralvadex.news.comm.util.ImageSize;
import com.ralvadex.news.model.conetentmodel.LImage;
import com.ralvadex.news.untils.AdImageCache;

import java.io.File;

/**
 * 目标
 */

public class ImageTarget implements AdImageCache.ImageCallback {

    private static Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public LImage image;
    public String imageUrl;
    public Rect rect;
    public Bitmap bitmap;
    /**
     * Runs after onBitmapLoaded stores a bitmap; left null, no notification happens.
     */
    private Runnable callback;

    public ImageTarget(LImage image, Rect rect) {
        this.image = image;
        this.imageUrl = image.imageUrl;
        this.rect = rect;
    }

    public void onImageLoaded(String imageUrl, int imageWidth, int imageHeight, Bitmap bitmap) {
        if (imageUrl == null) {
            return;
        }
        // Only a result for the URL captured at construction is kept; other URLs are ignored, and
        // this path never runs the callback.
        if (imageUrl.equals(this.imageUrl)) {
            this.bitmap = bitmap;
        }
    }

    @Override
    public String getUrl() {
        // Reads the URL from the image object, not from the imageUrl field copied in the
        // constructor, so the two differ if either is changed later.
        return image.imageUrl;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, File file) {
        // Stores the bitmap without comparing URLs, then notifies.
        this.bitmap = bitmap;
        if (callback != null) {
            callback.run();
        }
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public boolean isCancelled() {
        // True as soon as any bitmap is held, whichever method stored it.
        return bitmap != null;
    }

    @Override
    public ImageSize getOwner() {
        return null;
    }
}
