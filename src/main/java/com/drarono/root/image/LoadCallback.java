/*
 * Receives the outcome of one display request from ImageLoadListener.
 */
package com.drarono.root.image;

import android.graphics.drawable.Drawable;

public interface LoadCallback {
    /**
     * 资源加载成功
     */
    boolean onReady(Drawable resource);

    /**
     * 资源加载失败
     */
    void onFailed();
}
