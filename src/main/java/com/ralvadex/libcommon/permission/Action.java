package com.ralvadex.libcommon.permission;

/**
 * Called with the result of a permission request.
 */
public interface Action<T> {
    void onAction(T data);
}
