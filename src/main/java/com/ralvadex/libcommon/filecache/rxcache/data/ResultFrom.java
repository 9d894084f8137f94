package com.ralvadex.libcommon.filecache.rxcache.data;

/**
 * Where a CacheResult's data came from: the network, or the disk cache.
 */
public enum ResultFrom {
    Remote, Disk
}
