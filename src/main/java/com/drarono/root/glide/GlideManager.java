package com.drarono.root.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * The app's entry to Glide: with(...) gives the request manager of a context or view, whose loads
 * come back as GlideRequestBuilder.
 */
public class GlideManager {

    private final RequestManager requestManager;

    private GlideManager(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }

    public static GlideManager with(Context context) {
        return new GlideManager(Glide.with(context));
    }

    /**
     * Requests are bound to the lifecycle of the view's fragment or activity.
     */
    public static GlideManager withView(View view) {
        return new GlideManager(Glide.with(view));
    }

    public GlideRequestBuilder<Drawable> asDrawable() {
        return new GlideRequestBuilder<>(Drawable.class, requestManager.asDrawable());
    }

    public GlideRequestBuilder<Bitmap> asBitmap() {
        return new GlideRequestBuilder<>(Bitmap.class, requestManager.asBitmap());
    }

    /**
     * Loads into the disk cache and hands on the cached file.
     */
    public GlideRequestBuilder<File> downloadOnly() {
        return new GlideRequestBuilder<>(File.class, requestManager.downloadOnly());
    }

    public GlideRequestBuilder<Drawable> load(Object model) {
        return asDrawable().load(model);
    }

    public void pauseRequests() {
        requestManager.pauseRequests();
    }

    public void resumeRequests() {
        requestManager.resumeRequests();
    }
}
