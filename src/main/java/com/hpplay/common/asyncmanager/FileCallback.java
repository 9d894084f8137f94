/*
 * Receives the finished FileRequest; onProgress stays empty unless overridden.
 */
package com.hpplay.common.asyncmanager;

public abstract class FileCallback {
    public abstract void onFinished(FileRequest fileRequest);

    public void onProgress(long totalBytes, long downloadedBytes) {
    }
}
