package com.drarono.root.image;

/**
 * Result of ImageLoader.downloadImage, delivered on the main thread.
 */
public interface DownloadCallback {

    void onSuccess(String path);

    void onFailed();
}
