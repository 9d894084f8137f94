package com.ralvadex.libcommon.tools;

/**
 * Hears how an account operation (such as logout) ended, or that it was given up.
 */
public interface AccountCallback {
    void onSuccess();

    void onFailure();

    void onCancel();
}
