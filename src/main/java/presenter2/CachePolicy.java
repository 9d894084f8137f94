package presenter2;

import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * The cache policies that requests name: how the answer cached under a key and the network's
 * answer are combined.
 */
public class CachePolicy {
    /**
     * The cached answer (if any) first, then the network's, which replaces the cached one.
     */
    private static final CacheKey CACHE_THEN_REMOTE = new CacheKey() {
        @Override
        public <T> Observable<CacheResult<T>> execute(RxCacheProvider cache, String key, Type type, Observable<T> source) {
            return Observable.concat(cache.<T>loadCache(key, type), cache.remote(key, source));
        }
    };

    /**
     * Only the network's answer, which is not stored: a later page must not replace the first
     * page that a list keeps under its key.
     */
    private static final CacheKey REMOTE_ONLY = new CacheKey() {
        @Override
        public <T> Observable<CacheResult<T>> execute(RxCacheProvider cache, String key, Type type, Observable<T> source) {
            return cache.remote(null, source);
        }
    };

    public static CacheKey defaultPolicy() {
        return CACHE_THEN_REMOTE;
    }

    /**
     * A list's first page: the cached one shows at once and the network's follows.
     */
    public static CacheKey firstLoad() {
        return CACHE_THEN_REMOTE;
    }

    public static CacheKey loadMore() {
        return REMOTE_ONLY;
    }
}
