package presenter2;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.O000OOOo;

import java.io.File;

/**
 * Lazily creates one proxy cache server shared across the process.
 */
public class ProxyCacheHolder {
    private static HttpProxyCacheServer proxy;

    private ProxyCacheHolder() {}

    public static HttpProxyCacheServer getProxy(Context context) {
        return proxy == null ? (proxy = createProxy(context)) : proxy;
    }

    private static HttpProxyCacheServer createProxy(Context context) {
        // Cache limit is 1024 * 1024 * 100 = 104,857,600 bytes (100 MiB).
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(1024 * 1024 * 100)
                .build();
    }

    public static boolean isCacheAvailable(Context context) {
        // Ensures the static proxy exists before it is read below.
        getProxy(context);
        return O000OOOo.O000000o(proxy.O00000Oo());

    }

    public static boolean isCached(Context context, String url){
        getProxy(context);
        File pendingFile = proxy.O00000o(url);
        File completeFile = proxy.O00000o0(url);
        // True only when O000OOOo.O000000o holds for both file paths.
        return O000OOOo.O000000o(pendingFile.getAbsolutePath()) && O000OOOo.O000000o(completeFile.getAbsolutePath());
    }


}
