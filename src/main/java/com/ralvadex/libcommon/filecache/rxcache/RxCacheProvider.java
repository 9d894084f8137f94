package com.ralvadex.libcommon.filecache.rxcache;

import presenter2.CacheKey;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.libcommon.tools.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.io.File;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.concurrent.Callable;

/**
 * A disk cache of request results: each key's latest network result is kept as JSON in the app's
 * cache folder, and read back with the caller's Type.
 */
public class RxCacheProvider {
    /**
     * The policy when a request names none: the cached result (if any) first, then the network's.
     */
    private static final CacheKey CACHE_THEN_REMOTE = new CacheKey() {
        @Override
        public <T> Observable<CacheResult<T>> execute(RxCacheProvider cache, String key, Type type, Observable<T> source) {
            return Observable.concat(cache.<T>loadCache(key, type), cache.remote(key, source));
        }
    };

    private static volatile RxCacheProvider instance;

    private final File directory;
    private final Gson gson = new Gson();

    RxCacheProvider(File directory) {
        this.directory = directory;
    }

    public static RxCacheProvider getInstance() {
        if (instance == null) {
            synchronized (RxCacheProvider.class) {
                if (instance == null) {
                    instance = new RxCacheProvider(new File(AppContextHolder.getContext().getCacheDir(), "rxcache"));
                }
            }
        }
        return instance;
    }

    /**
     * Turns a request into its results under the policy (CACHE_THEN_REMOTE when null). Without a
     * key nothing is cached and only the network's results come.
     */
    public <T> ObservableTransformer<T, CacheResult<T>> transformer(final String key, final Type type, final CacheKey policy) {
        return new ObservableTransformer<T, CacheResult<T>>() {
            @Override
            public ObservableSource<CacheResult<T>> apply(Observable<T> upstream) {
                if (TextUtils.isEmpty(key)) {
                    return remote(null, upstream);
                }
                return (policy != null ? policy : CACHE_THEN_REMOTE).execute(RxCacheProvider.this, key, type, upstream);
            }
        };
    }

    /**
     * The cached result under key, marked Disk; nothing when there is none, when it can't be read
     * with type, or when type is null.
     */
    public <T> Observable<CacheResult<T>> loadCache(final String key, final Type type) {
        return Observable.defer(new Callable<ObservableSource<CacheResult<T>>>() {
            @Override
            public ObservableSource<CacheResult<T>> call() {
                String json = type == null ? "" : FileUtils.read(file(key));
                if (TextUtils.isEmpty(json)) {
                    return Observable.empty();
                }
                try {
                    T data = gson.fromJson(json, type);
                    return data == null ? Observable.<CacheResult<T>>empty() : Observable.just(result(ResultFrom.Disk, key, data));
                } catch (RuntimeException e) {
                    // An entry that no longer reads as type is dropped.
                    remove(key);
                    return Observable.empty();
                }
            }
        });
    }

    /**
     * The network's results, each saved under key (when there is one) and marked Remote.
     */
    public <T> Observable<CacheResult<T>> remote(final String key, Observable<T> source) {
        return source.map(new Function<T, CacheResult<T>>() {
            @Override
            public CacheResult<T> apply(T data) {
                if (key != null) {
                    FileUtils.write(file(key), gson.toJson(data));
                }
                return result(ResultFrom.Remote, key, data);
            }
        });
    }

    /**
     * Whether a result is stored under key.
     */
    public boolean isCached(String key) {
        return !TextUtils.isEmpty(key) && file(key).isFile();
    }

    public boolean remove(String key) {
        return file(key).delete();
    }

    /**
     * Saves data under key when subscribed; the answer is whether the file was written.
     */
    public <T> Observable<Boolean> save(final String key, final T data) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return FileUtils.write(file(key), gson.toJson(data));
            }
        });
    }

    public boolean hasCache(String key) {
        return file(key).exists();
    }

    /**
     * Removes every cached entry.
     */
    public void clear() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File each : files) {
                each.delete();
            }
        }
    }

    private static <T> CacheResult<T> result(ResultFrom from, String key, T data) {
        CacheResult<T> result = new CacheResult<>();
        result.setFrom(from);
        result.setKey(key);
        result.setData(data);
        return result;
    }

    private File file(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(Charset.forName("UTF-8")));
            return new File(directory, String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
