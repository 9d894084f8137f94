/*
 * Loads the home page data once, from locally stored cache strings, into memory that is shared by
 * all callers through a single instance. ensureLoaded loads on the calling thread. loadAsync loads
 * on a background thread and posts the outcome to the main thread. Both share one lock and a
 * volatile loaded flag, so doLoad runs once until reset is called. The results are the flattened
 * newsList and the named slices in cacheGroups, and a callback reads them after onSuccess.
 */
package com.ralvadex.news.untils;

import presenter2.HomePresenter;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ThreadHelper;
import com.ralvadex.news.model.HomeTabs;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.IndexHeaderBannersModel;
import com.ralvadex.news.model.NewTabHeadModel;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.NewsTangDouModel;
import com.ralvadex.news.model.RecommendNewsListModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class HomeDataLoader {

    /**
     * Serialises doLoad between ensureLoaded and loadAsync; each checks loaded before and again
     * after acquiring it.
     */
    private Lock lock = new ReentrantLock();
    /**
     * Volatile so the unlocked fast-path checks see the value written in finally. It becomes true
     * even when doLoad throws, so a failed load is not retried until reset.
     */
    private volatile boolean loaded = false;
    /**
     * Written together with error in the catch blocks; dispatchResult reads both to choose the
     * callback.
     */
    private boolean failed = false;

    /**
     * Filled in this order: header items (tab wrapper, banners), then sticky news, then regular
     * news.
     */
    public List<INewsData> newsList = new ArrayList<>();
    /**
     * Keys used: "cache_recommend" (header items), "cache_sticky", "cache_no_sticky" and
     * "cache_list" (the whole newsList).
     */
    public Map<String, List<? extends INewsData>> cacheGroups = new HashMap<>();
    public HomeTabs homeTabs;
    private List<INewsData> headerItems = new ArrayList<>();
    protected Exception error;

    private HomeDataLoader() {
    }

    public static final HomeDataLoader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder class is initialised on the first getInstance call, and the JVM makes that
     * initialisation thread-safe.
     */
    private static class InstanceHolder {
        private static final HomeDataLoader INSTANCE = new HomeDataLoader();
    }

    public final void ensureLoaded() {
        if (loaded) {
            return;
        }
        // tryLock does not wait: if another thread is loading, this returns at once and isLoaded
        // may still be false.
        if (lock.tryLock()) {
            try {
                // Re-checked under the lock because another thread may have finished loading
                // between the first check and acquiring it.
                if (loaded) {
                    return;
                }
                doLoad();
            } catch (Exception e) {
                failed = true;
                error = e;
            } finally {
                // Set in finally so the outcome, success or recorded failure, is final until
                // reset.
                loaded = true;
                lock.unlock();
            }
        }
    }

    /**
     * Runs the callback on whatever thread calls it; a recorded failure goes to onFailure with the
     * stored exception, otherwise onSuccess gets this loader.
     */
    void dispatchResult(LoadCallback callback) {
        final long endTime = SystemClock.uptimeMillis();
        final long speed = endTime - startTime;
        if (failed) {
            callback.dispatchError(error);
        } else {
            callback.dispatchSuccess(this);
        }
    }

    long startTime;

    void postResult(final LoadCallback callback) {
        // Main-looper Handler, so callbacks started from the background thread run on the UI
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                dispatchResult(callback);
            }
        });
    }

    public final void loadAsync(final LoadCallback callback) {
        // Overwritten by each call, so a later call changes the value seen by an earlier pending
        // dispatch.
        startTime = SystemClock.uptimeMillis();

        // Already loaded: the callback runs synchronously on the caller's thread rather than being
        // posted.
        if (loaded) {
            dispatchResult(callback);
            return;
        }

        ThreadHelper.runOnBackground(() ->{
            if (loaded) {
                postResult(callback);
                return;
            }
            // Blocking lock, unlike ensureLoaded: a concurrent load finishes first, after which
            // the re-check below sees loaded and only posts the result.
            lock.lock();
            boolean called = false;
            try {
                if (loaded) {
                    called = true;
                    postResult(callback);
                    return;
                }
                doLoad();
            } catch (Exception e) {
                failed = true;
                error = e;
            } finally {
                loaded = true;
                lock.unlock();
            }
            // Posting happens after the lock is released, so the main-thread callback never runs
            // while the lock is held.
            if (!called) {
                postResult(callback);
            }
        });
    }

    /**
     * The dispatch wrappers catch and print exceptions thrown by subclass callbacks, so a failing
     * callback does not escape into the posted Runnable.
     */
    public abstract static class LoadCallback {
        void dispatchSuccess(HomeDataLoader loader) {
            try {
                onSuccess(loader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        void dispatchError(Exception exception) {
            try {
                onFailure(exception);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public abstract void onSuccess(HomeDataLoader loader);

        public abstract void onFailure(Exception error);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isFailed() {
        return failed;
    }

    /**
     * Tabs are loaded before the recommend feed; an exception from either stops the rest and is
     * recorded by the caller's catch.
     */
    protected void doLoad() {
        loadTabs();
        loadRecommend();
    }

    /**
     * Fresh collections replace the old ones, so references taken earlier keep the old data.
     * homeTabs and error are left as they are; the next load call runs doLoad again.
     */
    public void reset() {
        this.newsList = new ArrayList<>();
        this.cacheGroups = new HashMap<>();
        this.headerItems = new ArrayList<>();
        this.failed = false;
        this.loaded = false;
    }

    public void loadRecommend() {
        //----------------------------------------------------------------tab
        NewTabHeadModel newsModel = fetchTabHead();
        addTabHead(newsModel);
        //----------------------------------------------------------------banner
        IndexHeaderBannersModel bannersModel = fetchBanners();
        if (bannersModel != null) {
            headerItems.add(bannersModel);
        }

        // Header items go in before any news, so they come first in newsList.
        if (!CollectionUtils.isEmpty(headerItems)) {
            cacheGroups.put("cache_recommend", headerItems);
            newsList.addAll(headerItems);
        }

        String cache;
        // isImageLoadEnabled chooses which stored key the feed cache is read from.
        if (NewsPageManager.getInstance().isImageLoadEnabled()) {
            cache = HashedKeyStore.getValue("https://extapi.ycapp.drarono.com/appnews/informationflow");
        } else {
            cache = HashedKeyStore.getValue("TabRecommendPresenter_cache_notrecommend");
        }
        List<News> newsWithoutStick = new ArrayList<>();
        Gson gson = new Gson();
        if (!StringUtils.isEmpty(cache)) {
            HttpResult<RecommendNewsListModel> result = gson.fromJson(cache,
                    new TypeToken<HttpResult<RecommendNewsListModel>>() {
                    }.getType());
            // On an invalid result this returns early: header items stay in newsList, but no news
            // and no "cache_list" entry are added.
            if (!PageStateHelper.isResultValid(result)) {
                return;
            }
            RecommendNewsListModel data = result.data;
            //-----------------------------------------------with stick
            if (!CollectionUtils.isEmpty(data.stickyList)) {
                // Each sticky item is flagged before being added so consumers can tell it apart.
                for (News news : data.stickyList) {
                    news.stick = true;
                }
                newsList.addAll(data.stickyList);
            }
            if (!CollectionUtils.isEmpty(data.stickyList)) {
                cacheGroups.put("cache_sticky", data.stickyList);
            }
            //---------------------------------------------without stick
            if (!CollectionUtils.isEmpty(data.list)) {
                newsWithoutStick.addAll(data.list);
                // The "cache_no_sticky" group is a separate copy of data.list, not the model's own
                // list.
                cacheGroups.put("cache_no_sticky", newsWithoutStick);
                newsList.addAll(data.list);
            }
            //---------------------------------------------all
            cacheGroups.put("cache_list", newsList);
        }
    }

    private void loadTabs() {
        // The presenter is built with null and used only to read the locally cached tabs.
        HomePresenter homePresenter = new HomePresenter(null);
        this.homeTabs = homePresenter.getLocalCacheTab();
    }

    private NewTabHeadModel fetchTabHead() {
        NewTabHeadModel newsModel = null;
        try {
            String tabCache = HashedKeyStore.getValue("https://mapi.drarono.com/app_config/api/v1/home/material/common_show");
            Gson gson = new Gson();
            // Any exception while reading or parsing is printed and yields null, which addTabHead
            // ignores.
            newsModel = gson.fromJson(tabCache, NewTabHeadModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newsModel;
    }

    private void addTabHead(NewTabHeadModel newsModel) {
        if (newsModel == null) {
            return;
        }
        NewsTangDouModel newsTangDouModel = new NewsTangDouModel();
        if (newsModel.backGroundPicture != null) {
            newsTangDouModel.setTangdouBg(newsModel.backGroundPicture.getImage());
            newsTangDouModel.setIsWhite(newsModel.backGroundPicture.getIsWhite());
        }
        // The wrapper is added only when the tab list is non-empty; a background picture alone
        // adds nothing.
        if (!CollectionUtils.isEmpty(newsModel.tabList)) {
            newsTangDouModel.setTangDouBean(newsModel.tabList);
            headerItems.add(newsTangDouModel);
        }
    }

    private IndexHeaderBannersModel fetchBanners() {
        IndexHeaderBannersModel bannersModel = null;
        try {
            String cache = HashedKeyStore.getValue("https://mapi.drarono.com/app_config/api/v1/home/material/common_showbanner");
            // As with the tab head, a read or parse failure leaves null, and loadRecommend then
            // skips banners.
            bannersModel = new Gson().fromJson(cache, IndexHeaderBannersModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bannersModel;
    }
}
