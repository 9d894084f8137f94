/*
 * Loads one news column in stages: cached items, then the network first page, then later pages on
 * demand. loadVideos reads stored JSON on an IO thread and appends any cached items on the main
 * thread. It then calls loadMoreVideos, which clears the lastPublishTime cursor and fetches the
 * first page from the area banner endpoint for city columns, or from the channel endpoint
 * otherwise. Each successful page moves the cursor to the publishTime of its last item, and
 * refreshVideos sends that cursor to get the next page. Non-empty first pages are written back to
 * the cache under a key built from a type-specific prefix and the column id.
 */
package presenter2;

import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.NewsColumnModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class NewsColumnPresenter implements VideoListContract2.ColumnPresenter {
    /**
     * A key is the prefix followed by the column id; for example, non-city column 12 is stored
     * under CACHE_KEY_PREFIX + 12.
     */
    private static final String CACHE_KEY_PREFIX = "NewsColumnPresnter_new_";
    private static final String CACHE_KEY_CITY_PREFIX = "NewsColumnPresnter_new_city";
    /**
     * Only this columnType value selects the area banner endpoint and the city cache key; every
     * other value uses the channel endpoint.
     */
    private static final int TYPE_CITY = 1;
    private VideoListContract2.ColumnView view;
    private NewsListRepository repository;
    private int columnId;
    private int columnType;
    /**
     * Paging cursor: empty for a first page, otherwise the publishTime of the last item received.
     */
    private String lastPublishTime;

    public NewsColumnPresenter(VideoListContract2.ColumnView view, NewsListRepository repository, int columnId, int columnType) {
        this.view = view;
        this.repository = repository;
        this.columnId = columnId;
        this.columnType = columnType;
    }

    @Override
    public void refresh() {
        loadVideos();
    }

    @Override
    public void loadVideos() {
        io.reactivex.Observable.create((io.reactivex.ObservableOnSubscribe<List<INewsData>>) emitter -> {
            NewsColumnModel model = loadCachedModel();
            List<INewsData> list = new ArrayList<>();
            if (model != null && !CollectionUtils.isEmpty(model.list)) {
                list.addAll(model.list);
            }
            // An empty list is still emitted, so the subscriber always goes on to the network
            // request.
            emitter.onNext(list);
        }).subscribeOn(SchedulerProvider.io())
                .observeOn(MainSchedulerProvider.mainThread())
                .subscribe(list -> {
                    if (!view.isActive()) return;
                    if (!CollectionUtils.isEmpty(list)) {
                        // Cached items are set with true; network items are set with false.
                        view.appendNews(list, true);
                    }
                    // The network request starts only after cached items are on screen. If the
                    // cache read throws, the error handler below starts it instead.
                    loadMoreVideos();
                }, throwable -> {
                    if (!view.isActive()) return;
                    loadMoreVideos();
                });
    }

    @Override
    public void loadMoreVideos() {
        // Clearing the cursor makes the request fetch a first page rather than continue after
        // earlier results.
        lastPublishTime = "";
        if (columnType == TYPE_CITY) {
            fetchCityFirstPage();
        } else {
            fetchColumnFirstPage();
        }
    }

    public void fetchColumnFirstPage() {
        repository.loadChannelNews(columnId, lastPublishTime,
                new ResponseCallback<HttpResult<NewsColumnModel>>() {
                    @Override
                    public void onSuccess(String url, HttpResult<NewsColumnModel> result) {
                        if (view == null || !view.isActive()) return;
                        // Refresh ends and content is shown even for an empty page, before
                        // choosing between items and the empty state.
                        finishLoading();
                        if (result != null && result.data != null && !CollectionUtils.isEmpty(result.data.list)) {
                            showNews(result.data.list);
                            // Only non-empty successful first pages overwrite the cache, so an
                            // empty or failed response keeps the last stored list.
                            saveCache(result.data);
                        } else {
                            showEmptyView();
                        }
                    }

                    @Override
                    public void onError(String url, Throwable e) {
                        handleLoadError();
                    }
                });
    }

    private void fetchCityFirstPage() {
        lastPublishTime = "";
        repository.loadAreaBanner(columnId, lastPublishTime, new ResponseCallback<HttpResult<List<News>>>() {
            @Override
            public void onSuccess(String url, HttpResult<List<News>> result) {
                if (view == null || !view.isActive()) return;
                finishLoading();
                if (result == null || CollectionUtils.isEmpty(result.data)) {
                    showEmptyView();
                } else {
                    showNews(result.data);
                    cacheCityNews(result.data);
                }
            }

            @Override
            public void onError(String url, Throwable e) {
                handleLoadError();
            }
        });
    }

    private void showNews(List<News> data) {
        if (CollectionUtils.isEmpty(data)) return;
        List<INewsData> list = new ArrayList<>();
        list.addAll(data);
        view.appendNews(list, false);
        updateLastPublishTime(data);
    }

    private void updateLastPublishTime(List<News> data) {
        if (CollectionUtils.isEmpty(data)) return;
        // The last item's publishTime becomes the cursor that the next-page request sends to the
        // repository.
        lastPublishTime = data.get(data.size() - 1).publishTime;
    }

    private void finishLoading() {
        view.finishRefresh();
        view.showContent();
    }

    private void showEmptyView() {
        // The empty state is shown only while the view holds no items.
        if (view.getItemCount() == 0) {
            view.showEmpty();
        }
    }

    private void handleLoadError() {
        if (view == null || !view.isActive()) {
            return;
        }
        // With no items shown the error state is shown; otherwise the content stays.
        if (view.getItemCount() <= 0) {
            view.showError();
        } else {
            view.showContent();
        }
        // finishRefresh runs in both branches, so the refresh indicator stops after a failure
        // whether or not items are shown.
        view.finishRefresh();
    }

    @Override
    public void refreshVideos() {
        if (columnType == TYPE_CITY) {
            fetchCityNextPage();
        } else {
            fetchColumnNextPage();
        }
    }

    private void fetchColumnNextPage() {
        repository.loadChannelNews(columnId, lastPublishTime, new ResponseCallback<HttpResult<NewsColumnModel>>() {
            @Override
            public void onSuccess(String url, HttpResult<NewsColumnModel> result) {
                if (view == null || !view.isActive()) return;
                view.finishLoadMore();
                if (result == null || result.data == null || CollectionUtils.isEmpty(result.data.list)) {
                    // An empty next page turns paging off by telling the view there is nothing
                    // more to load.
                    view.setHasMore(false);
                } else {
                    appendCityNews(result.data.list);
                }
            }

            @Override
            public void onError(String url, Throwable e) {
                handleLoadMoreError();
            }
        });
    }

    private void fetchCityNextPage() {
        repository.loadAreaBanner(columnId, lastPublishTime, new ResponseCallback<HttpResult<List<News>>>() {
            @Override
            public void onSuccess(String url, HttpResult<List<News>> result) {
                if (view == null || !view.isActive()) return;
                view.finishLoadMore();
                if (result == null || CollectionUtils.isEmpty(result.data)) {
                    view.setHasMore(false);
                } else {
                    appendCityNews(result.data);
                }
            }

            @Override
            public void onError(String url, Throwable e) {
                handleLoadMoreError();
            }
        });
    }

    private void handleLoadMoreError() {
        if (view == null || !view.isActive()) {
            return;
        }
        // A failed next page is handled like an empty one: paging is turned off and the cursor is
        // left as it was.
        view.setHasMore(false);
    }

    private void cacheCityNews(List<News> data) {
        if (CollectionUtils.isEmpty(data)) return;
        // City pages arrive as a bare list, so they are wrapped in a NewsColumnModel to share the
        // cache format used by channel columns.
        NewsColumnModel model = new NewsColumnModel();
        model.list = data;
        saveCache(model);
    }

    private void saveCache(NewsColumnModel model) {
        if (model == null) return;
        String json = new Gson().toJson(model);
        if (!StringUtils.isEmpty(json)) {
            // City and other columns use separate prefixes, so the same column id does not
            // overwrite the other type's cache.
            String cacheKey = columnType == TYPE_CITY ? CACHE_KEY_CITY_PREFIX + columnId
                    : CACHE_KEY_PREFIX + columnId;
            CacheUtils.saveString(LibCommonInit.getContext(), cacheKey, json);
        }
    }

    private NewsColumnModel loadCachedModel() {
        if (columnType == TYPE_CITY) {
            readCityCache(null);
            return null;
        }
        return readColumnCache(null);
    }

    private NewsColumnModel readCityCache(NewsColumnModel model) {
        List<News> newsList = new ArrayList<>();
        try {
            String json = CacheUtils.getString(LibCommonInit.getContext(), CACHE_KEY_CITY_PREFIX + columnId);
            if (!StringUtils.isEmpty(json)) {
                // A parse failure is swallowed below and leaves newsList empty, so the model
                // passed in is returned unchanged.
                NewsColumnModel cached = new Gson().fromJson(json, new TypeToken<NewsColumnModel>() {
                }.getType());
                if (cached != null && cached.list != null) {
                    newsList = cached.list;
                }
            }
        } catch (JsonSyntaxException e) {
            // ignore parse error
        }
        if (!CollectionUtils.isEmpty(newsList)) {
            model = new NewsColumnModel();
            model.list = newsList;
        }
        return model;
    }

    /**
     * Returns the parsed model, or the model passed in when nothing is stored or the JSON fails to
     * parse.
     */
    private NewsColumnModel readColumnCache(NewsColumnModel model) {
        try {
            String json = CacheUtils.getString(LibCommonInit.getContext(), CACHE_KEY_PREFIX + columnId);
            if (!StringUtils.isEmpty(json)) {
                model = new Gson().fromJson(json, new TypeToken<NewsColumnModel>() {
                }.getType());
            }
        } catch (JsonSyntaxException e) {
            // ignore parse error
        }
        return model;
    }

    private void appendCityNews(List<News> data) {
        if (CollectionUtils.isEmpty(data)) return;
        List<INewsData> list = new ArrayList<>();
        // Next pages go through view.showNews rather than appendNews. Each non-empty page turns
        // paging back on and moves the cursor forward.
        list.addAll(data);
        view.showNews(list);
        view.setHasMore(true);
        updateLastPublishTime(data);
    }
}
