/*
 * Declares the cache screen's view and presenter pair: the presenter loads a cache key and the
 * view shows error, empty or cached results.
 */
package presenter2;

import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;

public interface CacheContract {
    interface CacheView extends ListCallbacks.Toggleable<CachePresenter> {

        void showCacheError(int loadMoreReason);

        void showCacheEmpty(int loadMoreReason);

        /**
         * Carries the data and two load-more codes unchanged, plus a ResultFrom that lets the view
         * tell where the result came from.
         */
        void showCachedResult(Object data, int loadMoreReason, int loadMoreStatus, ResultFrom from);
    }

    interface CachePresenter extends ListCallbacks.Step {

        void loadCache(String cacheKey, int loadMoreReason);
    }
}
