/*
 * Loads an auto-show news feed page by page through RxHttp and keeps the first page as JSON in a
 * local cache under one fixed key. refresh resets the page counter to 1 and calls loadNews. On
 * page 1 the response is split into a focus block, built from the first focusNum items, plus the
 * remaining news, which is cached and shown; later pages are appended. loadMoreNews reads that
 * cache first, shows it, then calls refresh so network data replaces it. The loadingFromCache flag
 * is shared by both paths so that a cache result arriving after fresh page-1 data is not shown.
 */
package presenter2;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.model.AutoShowFocusModel;
import com.ralvadex.news.model.AutoShowModel;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.TabAutoCacheBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 车展专题
 */

public class AutoShowPresenter implements NewsListContract.NewsListPresenter {

    private static final String CACHE_KEY = "AutoShowPresenter_new_";
    private NewsListContract.NewsListView view;
    private AutoShowRepository model;

    /**
     * Rebuilt on every page-1 response and serialized by saveCache; its list field is assigned the
     * response's news list itself, not a copy.
     */
    private TabAutoCacheBean cacheBean;
    /**
     * Holds every item shown from the network: cleared on page 1, then extended on each later
     * page, and the whole list is passed to the view each time.
     */
    private List<INewsData> dataList = new ArrayList<>();
    /**
     * Reused for every cache read: cleared, refilled, and the same instance handed to
     * view.showNews.
     */
    private List<INewsData> cacheList = new ArrayList<>();
    /**
     * Set true when loadMoreNews starts a cache read and false once page-1 network data is shown;
     * showCachedNews only displays cache while it is still true.
     */
    private boolean loadingFromCache;

    /**
     * Next page to request; it starts at 1 and advances only after a response that produced items.
     */
    private int page = 1;

    public AutoShowPresenter(NewsListContract.NewsListView view, AutoShowRepository model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void refresh() {
        page = 1;
        loadNews();
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadNews() {
        RxHttp.newRequest(model.loadAutoShows(page))
                .setCache(new ResponseCallback<HttpResult<AutoShowModel>>() {
                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }

                    @Override
                    public void onSuccess(String tag, HttpResult<AutoShowModel> result) {
                        handleAutoShows(tag, result);
                    }

                    public void handleAutoShows(String tag, HttpResult<AutoShowModel> result) {
                        // Responses that arrive after the view is inactive, or that carry no data,
                        // are dropped without touching page or the lists.
                        if (!view.isActive()) return;
                        if (result == null || result.data == null) return;
                        AutoShowModel model = result.data;
                        List<News> newsList = model.list;
                        if (page == 1) {
                            dataList.clear();
                            cacheBean = new TabAutoCacheBean();
                            // 车展推荐
                            int focusNum = model.focusNum;
                            // focusNum must lie between 0 and newsList.size(), or subList throws;
                            // e.g. 10 items with focusNum 3 give 3 focus items. The copy is needed
                            // because removeAll on the backing list would otherwise invalidate a
                            // sublist view.
                            ArrayList<News> focusList = new ArrayList<>(newsList.subList(0, focusNum));
                            // Removal is by equals, so any later item equal to a focus item is
                            // dropped too; in the example 7 items remain.
                            newsList.removeAll(focusList);
                            // 车展推荐
                            AutoShowFocusModel focusModel = new AutoShowFocusModel();
                            focusModel.focusList = focusList;
                            // The focus block enters the list and the cache only when it has
                            // items, so focusNum 0 yields a plain news list.
                            if (!CollectionUtils.isEmpty(focusList)) {
                                cacheBean.autoShowFocusModel = focusModel;
                                dataList.add(focusModel);
                            }
                            // Only page 1 is cached, so the cache holds the most recent first
                            // page.
                            cacheBean.list = newsList;
                            // 缓存第一页数据
                            saveCache(cacheBean);
                            // 加载 newsList
                            dataList.addAll(newsList);
                            // Clearing loadingFromCache here stops a slower cache read in
                            // loadMoreNews from overwriting this network data.
                            if (!CollectionUtils.isEmpty(dataList)) {
                                loadingFromCache = false;
                                view.showNews(dataList);
                                // Incremented only when something was shown, so an empty page 1 is
                                // requested again on the next load.
                                page++;
                                view.setRefreshing(true);
                            } else {
                                view.showRefreshDone();
                            }
                            view.showError();
                        } else {
                            view.showEmpty();
                            // Later pages add to dataList and pass the whole accumulated list to
                            // appendNews, not just the new page.
                            if (!CollectionUtils.isEmpty(newsList)) {
                                dataList.addAll(newsList);
                                view.appendNews(dataList);
                                page++;
                            } else {
                                // An empty later page leaves page unchanged.
                                view.setLoadingMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(String tag, Throwable throwable) {
                        // Errors leave page and the lists untouched, so the next call asks for the
                        // same page.
                        if (view.isActive()) {
                            view.showLoadMoreDone();
                            view.setRefreshing(false);
                        }
                    }
                })
                .execute();
    }

    @Override
    public void loadMoreNews() {
        // 加载缓存数据
        loadingFromCache = true;
        // Without subscribeOn, the cache read and JSON parsing run on the calling thread; only
        // delivery moves to MainScheduler.
        Observable.create(new ObservableOnSubscribe<List<INewsData>>() {
            @Override
            public void subscribe(ObservableEmitter<List<INewsData>> observer) throws Exception {
                TabAutoCacheBean cacheBean = readCache();
                // A missing or unparsable cache, or a cache with neither focus items nor news,
                // ends in onError, which still starts a network refresh.
                if (cacheBean == null) {
                    observer.onError(new Throwable());
                    return;
                }
                cacheList.clear();
                // Mirrors handleAutoShows: the focus block goes first, and only when it has items.
                if (cacheBean.autoShowFocusModel != null && !CollectionUtils.isEmpty(cacheBean.autoShowFocusModel.focusList)) {
                    cacheList.add(cacheBean.autoShowFocusModel);
                }
                if (!CollectionUtils.isEmpty(cacheBean.list)) {
                    cacheList.addAll(cacheBean.list);
                }
                if (CollectionUtils.isEmpty(cacheList)) {
                    observer.onError(new Throwable());
                    return;
                }
                observer.onNext(cacheList);
                observer.onComplete();
            }
        }).observeOn(MainScheduler.get())
                .subscribe(new Observer<List<INewsData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<INewsData> tabAutoCacheBean) {
                        showCachedNews(tabAutoCacheBean);
                    }

                    public void showCachedNews(List<INewsData> tabAutoCacheBean) {
                        // loadingFromCache is false if network page 1 already arrived; in that
                        // case the stale cache is skipped and no second refresh is started.
                        if (view != null && view.isActive() && loadingFromCache) {
                            view.showNews(tabAutoCacheBean);
                            view.setRefreshing(true);
                            view.showFooter();
                            // Once the cache is on screen, refresh fetches page 1 from the network
                            // to replace it.
                            refresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null && view.isActive()) {
                            view.hideLoading();
                            // Even with no usable cache, the network load still runs.
                            refresh();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void refreshNews() {

    }

    /**
     * Returns null when the stored string is empty or is not valid JSON for TabAutoCacheBean;
     * loadMoreNews treats both as no cache.
     */
    private TabAutoCacheBean readCache() {
        try {
            String cache = CacheUtils.getString(LibCommonInit.getContext(), CACHE_KEY);
            if (StringUtils.isEmpty(cache)) {
                return null;
            }
            return new Gson().fromJson(cache, new TypeToken<TabAutoCacheBean>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void saveCache(@NonNull TabAutoCacheBean cacheBean) {
        // The focus model and the list are serialized together; an empty result string is not
        // written, leaving the previous cache in place.
        String cache = new Gson().toJson(cacheBean);
        if (!StringUtils.isEmpty(cache))
            CacheUtils.saveString(LibCommonInit.getContext(), CACHE_KEY, cache);
    }

}
