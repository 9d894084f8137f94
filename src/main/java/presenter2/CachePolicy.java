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

    /**
     * The network's answer, stored; the cached one only when the network fails.
     */
    private static final CacheKey REMOTE_THEN_CACHE = new CacheKey() {
        @Override
        public <T> Observable<CacheResult<T>> execute(RxCacheProvider cache, String key, Type type, Observable<T> source) {
            return cache.remote(key, source).onErrorResumeNext(cache.<T>loadCache(key, type));
        }
    };

    /**
     * The cached answer when there is one, else the network's, stored.
     */
    private static final CacheKey CACHE_ELSE_REMOTE = new CacheKey() {
        @Override
        public <T> Observable<CacheResult<T>> execute(RxCacheProvider cache, String key, Type type, Observable<T> source) {
            return cache.<T>loadCache(key, type).switchIfEmpty(cache.remote(key, source));
        }
    };

    /**
     * Only the network's answer, stored: it fills the cache for a later request.
     */
    private static final CacheKey REMOTE_STORED = new CacheKey() {
        @Override
        public <T> Observable<CacheResult<T>> execute(RxCacheProvider cache, String key, Type type, Observable<T> source) {
            return cache.remote(key, source);
        }
    };

    public static CacheKey getDefaultPolicy() {
        return CACHE_THEN_REMOTE;
    }

    public static CacheKey getDefault() {
        return CACHE_THEN_REMOTE;
    }

    public static CacheKey cacheThenNetwork() {
        return CACHE_THEN_REMOTE;
    }

    public static CacheKey networkOnly() {
        return REMOTE_ONLY;
    }

    public static CacheKey networkFirst() {
        return REMOTE_THEN_CACHE;
    }

    public static CacheKey cacheFirst() {
        return CACHE_ELSE_REMOTE;
    }

    public static CacheKey getPreload() {
        return REMOTE_STORED;
    }
}
