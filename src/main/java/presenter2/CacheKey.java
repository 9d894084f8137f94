package presenter2;

import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * A cache policy: how a request's cached answer under key and its network answer (source) are
 * combined into the results that the caller gets.
 */
public interface CacheKey extends CachePolicy2 {
    <T> Observable<CacheResult<T>> execute(RxCacheProvider cache, String key, Type type, Observable<T> source);
}
