package com.ralvadex.libcommon.tools;

/**
 * Hears the progress of a module service's operation (such as logout).
 */
public interface ServiceOpListener {
    void onStart();

    void onSuccess();

    void onFailure();
}
