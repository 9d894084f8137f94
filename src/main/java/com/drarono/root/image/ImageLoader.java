/*
 * Declares the image engine's work: showing a request in a view, downloading it for a callback,
 * pausing, resuming and trimming per context, clearing memory, giving a placeholder drawable and
 * loading a url as an Observable bitmap.
 */
package com.drarono.root.image;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import io.reactivex.Observable;

/**
 * The loading engine behind ImageLoaderFacade.
 */
public interface ImageLoader {

    void display(ImageRequest request, ImageView view);

    void downloadImage(Context context, ImageRequest request, DownloadCallback callback);

    void pauseRequests(Context context);

    void resumeRequests(Context context);

    void clearMemory(Application application);

    void trimMemory(Context context);

    Drawable getPlaceholder(ImageRequest request);

    Observable<Bitmap> loadBitmap(Context context, String url);
}
