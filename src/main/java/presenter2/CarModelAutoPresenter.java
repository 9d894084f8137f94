/*
 * Shows news for one car model, identified by modelId, fetched in pages of pageSize items and
 * cached per model as JSON. refreshNews reads the cached first page, hands it to appendMoreNews,
 * then calls loadNews. loadNews restarts at page 1 and replaces items, while loadMoreNews requests
 * the current page and appends. items is shared by both load paths and by onNewsClick, which
 * removes clicked entries. The cache subscription is registered with addDisposable, and showError
 * calls dispose().
 */
package presenter2;

import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.model.CarModelAutoBean;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.PageStateHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 车型 - 车型动态(车型动态新闻)
 */

public class CarModelAutoPresenter extends BasePresenter2 implements RelatedNewsContract.RelatedNewsPresenter {

    /**
     * Combined with modelId so that each model's cache lives under its own key.
     */
    private static final String CACHE_KEY_PREFIX = "CarModelAutoPresenter";
    private final CarModelRepository model;
    private RelatedNewsContract.RelatedNewsView view;
    private String modelId;
    /**
     * Replaced wholesale by a non-empty first page and extended by later pages; onNewsClick
     * removes from it.
     */
    private List<INewsData> items = new ArrayList<>();

    /**
     * pageSize is sent with each request, and page is the next page to ask for. Example: after a
     * first page with items, page becomes 2, so loadMoreNews asks for page 2.
     */
    private int page = 1, pageSize = 2;

    public CarModelAutoPresenter(RelatedNewsContract.RelatedNewsView view, String modelId) {
        this.view = view;
        this.modelId = modelId;
        model = new CarModelRepository();
    }

    @Override
    public void loadNews() {
        // Reset before the request is built, so the first page is requested whatever the earlier
        // paging state.
        page = 1;
        RxHttp.newRequest(model.loadCarModel(page, modelId, pageSize))
                .setCache(new ResponseCallback<HttpResult<CarModelAutoBean>>() {
                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }

                    @Override
                    public void onSuccess(String tag, HttpResult<CarModelAutoBean> result) {
                        handleCarModelNews(tag, result);
                    }

                    public void handleCarModelNews(String tag, HttpResult<CarModelAutoBean> result) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        if (PageStateHelper.isResultValid(result)) {
                            final List<News> news = result.data.getNews();
                            // An empty first page keeps the previous items, which are still passed
                            // to showNews below; only a non-empty page is cached and advances
                            // page.
                            if (!CollectionUtils.isEmpty(news)) {
                                // A new list, so later appends and removals do not change the
                                // response's own list.
                                items = new ArrayList<INewsData>(news);
                                saveCache(result.data);
                                page++;
                            }
                            view.showNews(items);
                        } else {
                            // Invalid results, like request errors, lead to showLoading.
                            view.showLoading();
                        }
                    }

                    @Override
                    public void onError(final String tag, Throwable throwable) {
                        if (view != null && view.isActive()) {
                            view.showLoading();
                        }
                    }
                })
                .execute();
    }

    @Override
    public void loadMoreNews() {
        // Uses the page left by the last success; failures do not advance it, so a retry asks for
        // the same page.
        RxHttp.newRequest(model.loadCarModel(page, modelId, pageSize))
                .setCache(new ResponseCallback<HttpResult<CarModelAutoBean>>() {
                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }

                    @Override
                    public void onSuccess(String tag, HttpResult<CarModelAutoBean> result) {
                        handleCarModelMore(tag, result);
                    }

                    public void handleCarModelMore(String tag, HttpResult<CarModelAutoBean> result) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        if (PageStateHelper.isResultValid(result)) {
                            final List<News> news = result.data.getNews();
                            // An empty page calls setRefreshing(false) and leaves page unchanged.
                            if (CollectionUtils.isEmpty(news)) {
                                view.setRefreshing(false);
                                return;
                            }
                            view.setRefreshing(true);
                            // items accumulates across pages, and only the new page is passed to
                            // appendNews.
                            items.addAll(news);
                            view.appendNews(new ArrayList<INewsData>(news));
                            page++;
                        } else {
                            view.showLoading();
                        }
                    }

                    @Override
                    public void onError(final String tag, Throwable throwable) {
                        if (view != null && view.isActive()) {
                            view.showLoading();
                        }
                    }
                })
                .execute();
    }

    @Override
    public void refreshNews() {
        // 刷新时先加载缓存
        Observable.create(new ObservableOnSubscribe<List<INewsData>>() {
            @Override
            public void subscribe(ObservableEmitter<List<INewsData>> observer) {
                // If the stored string is null or empty, Gson returns null, which leads to
                // onError; malformed JSON throws inside subscribe, and RxJava routes that to
                // onError too.
                String cache = CacheUtils.getString(LibCommonInit.getContext(), CACHE_KEY_PREFIX + modelId);
                CarModelAutoBean cacheBean = new Gson().fromJson(cache, new
                        TypeToken<CarModelAutoBean>() {
                        }.getType());
                if (cacheBean == null) {
                    observer.onError(new Throwable());
                    return;
                }
                // A cache with no news still emits an empty list, so the view receives it and
                // loadNews follows.
                List<INewsData> cacheList = new ArrayList<>();
                if (!CollectionUtils.isEmpty(cacheBean.getNews())) {
                    cacheList.addAll(cacheBean.getNews());
                }
                observer.onNext(cacheList);
                observer.onComplete();
            }
        }).observeOn(MainScheduler.get())
                .subscribe(new Observer<List<INewsData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that dispose() in showError reaches a pending cache read.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<INewsData> tabAutoCacheBean) {
                        showCachedNews(tabAutoCacheBean);
                    }

                    public void showCachedNews(List<INewsData> tabAutoCacheBean) {
                        if (view != null && view.isActive()) {
                            // Cached items go through appendMoreNews, and loadNews then fetches a
                            // fresh page 1.
                            view.appendMoreNews(tabAutoCacheBean);
                            loadNews();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null && view.isActive()) {
                            view.hideLoading();
                            // With no usable cache, the network load still runs.
                            loadNews();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void saveCache(CarModelAutoBean carModel) {
        // Null beans are skipped, and an empty JSON string is not written, so the last cache
        // stays.
        if (carModel == null) {
            return;
        }
        String cache = new Gson().toJson(carModel);
        if (!StringUtils.isEmpty(cache)) {
            CacheUtils.saveString(LibCommonInit.getContext(), CACHE_KEY_PREFIX + modelId, cache);
        }
    }

    @Override
    public void showError() {
        dispose();
    }

    @Override
    public void onNewsClick(News news) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        // Removal is by equals; a news item that is not in items leaves the list unchanged.
        items.remove(news);
    }

}
