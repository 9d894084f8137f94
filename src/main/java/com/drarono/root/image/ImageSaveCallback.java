package com.drarono.root.image;

/**
 * The outcome of saving a picture: the saved file's path, or a failure.
 */
public interface ImageSaveCallback {
    void onSuccess(String filePath);

    void onFailure();
}
