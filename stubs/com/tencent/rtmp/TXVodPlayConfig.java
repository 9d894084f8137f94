// Stand-in for the Tencent live/VOD player SDK (com.tencent.rtmp, not served): the VOD options, kept as given.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    String cacheFolderPath;
    int maxCacheItems;
    int progressInterval;

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public void setMaxCacheItems(int count) {
        maxCacheItems = count;
    }

    public void setProgressInterval(int intervalMs) {
        progressInterval = intervalMs;
    }
}
