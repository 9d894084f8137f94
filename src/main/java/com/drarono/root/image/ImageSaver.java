/*
 * Wraps a url and, on save, sends it through ImageLoaderFacade.load(url).download. It turns
 * DownloadCallback's onSuccess and onFailed into ImageSaveCallback's onSuccess and onFailure,
 * passing the path unchanged.
 */
package com.drarono.root.image;

import android.content.Context;

/**
 * Saves the picture of a url into the phone's pictures folder.
 */
public class ImageSaver {
    private final String url;

    private ImageSaver(String url) {
        this.url = url;
    }

    public static ImageSaver with(String url) {
        return new ImageSaver(url);
    }

    public void save(Context context, final ImageSaveCallback callback) {
        // The callback must not be null, as either outcome calls it without a check.
        ImageLoaderFacade.load(url).download(context, new DownloadCallback() {
            @Override
            public void onSuccess(String path) {
                callback.onSuccess(path);
            }

            @Override
            public void onFailed() {
                callback.onFailure();
            }
        });
    }
}
