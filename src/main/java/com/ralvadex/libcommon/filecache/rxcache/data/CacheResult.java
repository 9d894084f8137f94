package com.ralvadex.libcommon.filecache.rxcache.data;

/**
 * One result of a cached request: the data, the cache key, and whether it came from the disk or
 * the network.
 */
public class CacheResult<T> {
    private ResultFrom from;
    private String key;
    private T data;

    public ResultFrom getFrom() {
        return from;
    }

    public void setFrom(ResultFrom from) {
        this.from = from;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
