/*
 * Lazily builds one HttpProxyCacheServer with a 100 MiB cache limit and answers cache questions
 * through it.
 */
package presenter2;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.ProxyCacheUtils;

import java.io.File;

public class ProxyCacheHolder {
    private static HttpProxyCacheServer proxy;

    private ProxyCacheHolder() {}

    public static HttpProxyCacheServer getProxy(Context context) {
        return proxy == null ? (proxy = createProxy(context)) : proxy;
    }

    private static HttpProxyCacheServer createProxy(Context context) {
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(1024 * 1024 * 100)
                .build();
    }

    public static boolean isCacheAvailable(Context context) {
        // getProxy is called first so the proxy field is set before it is read.
        getProxy(context);
        return ProxyCacheUtils.exists(proxy.getCacheRoot());

    }

    public static boolean isCached(Context context, String url){
        getProxy(context);
        // Only the complete file counts here, unlike PreloadManager.isCached, which also accepts a
        // full-size temp file and deletes complete files under 1024 bytes.
        File completeFile = proxy.getCacheFile(url);
        // True when the complete file exists; a partial download is not cached yet.
        return ProxyCacheUtils.exists(completeFile.getAbsolutePath());
    }


}
