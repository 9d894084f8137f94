// Stand-in for AndroidVideoCache's caching proxy (com.danikula:videocache, not served). It runs no
// proxy: a video is played from its own address, or from its cache file once one is complete.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class HttpProxyCacheServer {
    private final File cacheRoot;

    private HttpProxyCacheServer(File cacheRoot) {
        this.cacheRoot = cacheRoot;
    }

    public String getProxyUrl(String url) {
        File cacheFile = getCacheFile(url);
        return cacheFile.exists() ? Uri.fromFile(cacheFile).toString() : url;
    }

    /** The folder of the cache files. */
    public String getCacheRoot() {
        return cacheRoot.getAbsolutePath();
    }

    /** The file that holds a video while it is being cached. */
    public File getTempCacheFile(String url) {
        return new File(cacheRoot, ProxyCacheUtils.computeMD5(url) + ".download");
    }

    /** The file that holds a completely cached video. */
    public File getCacheFile(String url) {
        return new File(cacheRoot, ProxyCacheUtils.computeMD5(url));
    }

    public static final class Builder {
        private final File cacheRoot;

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        /** The stand-in caches nothing itself, so the limit is not needed. */
        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            cacheRoot.mkdirs();
            return new HttpProxyCacheServer(cacheRoot);
        }
    }
}
