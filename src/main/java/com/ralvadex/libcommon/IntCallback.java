/*
 * Callback that hands a single int result back to its caller.
 */
package com.ralvadex.libcommon;

/**
 * 最通用的回调之一，回调一个int值
 */

public interface IntCallback {
    void onResult(int result);
}
