/*
 * Drives a paged news feed for one pageId and type. refreshNews first shows the feed cached as
 * JSON under CACHE_KEY + pageId + type, then calls loadNews. loadNews fetches page 1 and, only for
 * type 100, an ad list at the same time, and merges the ads into the news. loadMoreNews fetches
 * the next page, and appendNews merges it into rawNews and rebuilds the list that carries the ads.
 * rawNews holds the plain news, newsWithAds holds the same items plus ad placeholders, and
 * newsList is what the view receives. Every subscription goes through addDisposable so the base
 * class can drop them together.
 */
package presenter2;


import android.annotation.SuppressLint;

import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ThreadHelper;
import com.ralvadex.news.model.CarModelNewsSubBean;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.net.AdListLoader;
import com.ralvadex.news.net.AdObservable;
import com.ralvadex.news.net.AdSDKManager;
import com.ralvadex.news.untils.NewsListMerger;
import com.ralvadex.news.untils.PageStateHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

public class CarModelNewsSubPresenter extends BasePresenter2 implements NewsFeedContract.NewsFeedPresenter {
    /**
     * Prefix of the cache key. pageId and type are appended so each feed has its own entry: pageId
     * "12" with type 100 gives "CarModelNewsSubPresenter_new12100".
     */
    private final static String CACHE_KEY = "CarModelNewsSubPresenter_new";
    private NewsFeedContract.NewsFeedView view;
    private AutoShowRepository repository;
    /**
     * Next page to request. loadNews resets it to 1, and only a load that yields news increments
     * it.
     */
    private int page = 1;
    /**
     * The list handed to the view. It holds the contents of newsWithAds and is cleared and
     * refilled on every load.
     */
    private List<INewsData> newsList = new ArrayList<>();
    private List<News> newsWithAds;
    private List<News> rawNews;
    /**
     * Ads from the latest loadNews. They are kept here so that appendNews can put them back in
     * when it rebuilds the list.
     */
    private List<AdBean> adBeans = new ArrayList<>();
    private int type;
    private String pageId;
    /**
     * Set only by loadNews when type is 100. While it is null, insertAds adds no ads.
     */
    private AdSDKManager.PositionModel[] positionModels;

    public CarModelNewsSubPresenter(NewsFeedContract.NewsFeedView view, String pageId, int type) {
        this.newsWithAds = new ArrayList<>();
        this.rawNews = new ArrayList<>();
        this.view = view;
        this.pageId = pageId;
        repository = new AutoShowRepository();
        this.type = type;
    }

    @Override
    public void refreshNews() {
        // The cache is read on the thread that subscribes. Only the view callbacks are moved to
        // MainScheduler.
        Observable.create(new ObservableOnSubscribe<List<INewsData>>() {
            @Override
            public void subscribe(ObservableEmitter<List<INewsData>> subscriber) throws Exception {
                String newsStr = CacheUtils.getString(LibCommonInit.getContext(), CACHE_KEY + pageId+type);
                Gson gson = new Gson();
                CarModelNewsSubBean cacheBean = gson.fromJson(newsStr, new TypeToken<CarModelNewsSubBean>() {
                }.getType());
                // When the cache yields no bean, an error is emitted. onError then still calls
                // loadNews, so a first launch with no cache goes straight to the network.
                if (cacheBean == null) {
                    subscriber.onError(new Throwable());
                    return;
                }
                // A cached bean with no news still emits an empty list, so the view gets an empty
                // append before the network load.
                List<INewsData> data = new ArrayList<>();
                if (!CollectionUtils.isEmpty(cacheBean.getNews())) {
                    data.addAll(cacheBean.getNews());
                }
                subscriber.onNext(data);
                subscriber.onComplete();
            }
        }).observeOn(MainScheduler.get())
                .subscribe(new Observer<List<INewsData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<INewsData> data) {
                        showCachedNews(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        // Without a cache, the loading state is hidden and the network load
                        // starts.
                        view.hideLoading();
                        loadNews();
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Cached items are appended first. The loadNews that follows replaces them
                    // through view.showNews once the fresh page arrives.
                    public void showCachedNews(List<INewsData> data){
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        view.appendMoreNews(data);
                        view.setRefreshing(true);
                        loadNews();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadNews() {
        // Always restarts at page 1, so both the cache path and the fallback path rebuild the feed
        // from the beginning.
        page = 1;
        Observable<List<AdBean>> bannerSource;
        // Only type 100 requests ads. Other types zip with an empty ad list, so zip still emits as
        // soon as the news arrives.
        if (type == 100) {
            Map<String,String> params = new HashMap<>();
            params.put("dtype", "car_model");
            params.put("pageId",pageId);
            // The single position model is given pageId parsed as an int. A pageId that is not
            // numeric throws NumberFormatException here, before any request is made.
            positionModels = new AdSDKManager.PositionModel[]{
                    AdSDKManager.PositionModel.CAR_MODEL_NEWS_10.setPara(Integer.parseInt(pageId))//车型新闻FEED流
            };
            AdListLoader adListLoader = new AdListLoader(AdSDKManager.buildModelRequests(
                    positionModels
                    , params
            ));
            bannerSource = new AdObservable<>(adListLoader);
        } else {
            bannerSource = Observable.just(new ArrayList<AdBean>());
        }
        // zip waits for one news result and one ad list and combines them in apply. An error from
        // either source goes to the error consumer below.
        Observable zipO = Observable.zip(
                repository.getCarModelNews(page, pageId, type),
                bannerSource, new BiFunction<HttpResult<CarModelNewsSubBean>, List<AdBean>, List<INewsData>>() {
                    @Override
                    public List<INewsData> apply(HttpResult<CarModelNewsSubBean> newsResult, List<AdBean> adBeans) {
                        // Cleared before every merge so a reload never keeps earlier items. A
                        // valid result with no usable news returns this list empty.
                        newsList.clear();
                        if (PageStateHelper.isResultValid(newsResult)) {
                            rawNews = newsResult.data.getNews();
                            if (!CollectionUtils.isEmpty(rawNews)) {
                                //过滤新新列表中的答题
                                Iterator<News> iterator = rawNews.iterator();
                                while (iterator.hasNext()) {
                                    News data = iterator.next();
                                    // Items of type 35 are removed in place from the list in the
                                    // response. If only such items remain, nothing is merged,
                                    // cached or counted as a page.
                                    if (data.type == 35) {
                                        iterator.remove();
                                    }
                                }

                                if (!CollectionUtils.isEmpty(rawNews)) {
                                    // The ads are stored on the presenter, not just kept as the
                                    // lambda parameter, because appendNews later calls insertAds
                                    // without fetching new ads.
                                    CarModelNewsSubPresenter.this.adBeans = adBeans;
                                    insertAds();
                                    newsList.addAll(newsWithAds);
                                    // Only a first page that has news is cached and moves page on
                                    // to 2.
                                    saveToCache(newsResult.data);
                                    page++;
                                }
                            }
                        } else {
                            return null;
                        }
                        return newsList;
                    }
                });
        addDisposable(zipO.subscribe(new Consumer<List<INewsData>>() {
                    @Override
                    public void accept(List<INewsData> iOtherNewsData) throws Exception {
                        showNewsList(iOtherNewsData);
                    }

                    public void showNewsList(List<INewsData> data) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        if (newsList != null) {
                            // Passes the merged list, which replaces whatever the view showed,
                            // including cached items appended earlier.
                            view.showNews(data);
                            view.setRefreshing(true);
                        } else {
                            //loading 状态
                            view.showLoading();
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showLoadError(throwable);
                    }

                    public void showLoadError(Throwable e) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        // On failure the view shows its loading state and stops refreshing.
                        view.showLoading();
                        view.setRefreshing(false);
                    }
                }));
    }

    @Override
    public void loadMoreNews() {
        // Uses the current page without resetting it. Because page only advances inside
        // appendNews, an empty or failed response lets the next call ask for the same page again.
        repository.getCarModelNews(page, pageId, type)
                .subscribe(new ResultObserver<HttpResult<CarModelNewsSubBean>>() {
                    @Override
                    public void handleSuccess(HttpResult<CarModelNewsSubBean> newsResult) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        if (PageStateHelper.isResultValid(newsResult)) {
                            List<News> data = newsResult.data.getNews();
                            //过滤新新列表中的答题
                            Iterator<News> iterator = data.iterator();
                            // Filtering runs before the empty check, so a page that holds only
                            // type 35 items is treated as the end of the list.
                            while (iterator.hasNext()) {
                                News news = iterator.next();
                                if (news.type == 35) {
                                    iterator.remove();
                                }
                            }
                            // Nothing left after filtering turns loading-more off and leaves page
                            // unchanged.
                            if (CollectionUtils.isEmpty(data)) {
                                view.setLoadingMore(false);
                                return;
                            }
                            appendNews(data);
                        } else {
                            // An invalid result shows the loading state, and page stays the same.
                            view.showLoading();
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // super.onSubscribe is kept for ResultObserver's own handling, and the
                        // subscription is also tracked for disposal.
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public void appendNews(List<News> data) {
        // The previous merged list is removed and the whole rebuilt list is added back.
        // view.showNews replaces the shown list with the full feed.
        newsList.removeAll(newsWithAds);
        // rawNews becomes the result of NewsListMerger.appendDataList over the kept news and the
        // new page. insertAds then rebuilds newsWithAds from it with the stored ads.
        rawNews = NewsListMerger.appendDataList(rawNews, data);
        insertAds();
        newsList.addAll(newsWithAds);
        view.showNews(newsList);
        // Loading-more stays enabled after a page that had news, and page then points at the
        // following page.
        view.setLoadingMore(true);
        page++;
    }

    /**
     * Rebuilds newsWithAds as a copy of rawNews. It then inserts a placeholder News that carries
     * each ad whose pid matches a position model's pid, at that model's index. Only ad types 0, 1,
     * 2, 3 and 50 are placed; other types are skipped.
     */
    private void insertAds() {
        newsWithAds = new ArrayList<>(rawNews);
        if (CollectionUtils.isEmpty(adBeans) || positionModels == null) {
            return;
        }
        for (AdBean bean : adBeans) {
            switch (bean.getType()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 50:{
                    for (AdSDKManager.PositionModel targetModel : positionModels) {
                        if (targetModel.getPid() == bean.getPid()) {
                            int position = targetModel.getIndex();
                            // An ad goes in only when the list is longer than its index. For
                            // example, index 5 needs at least 6 items, so a short page gets no ad.
                            if (newsWithAds.size() > position) {
                                News news = new News();
                                news.adBean = bean;
                                // Each insertion shifts the later items by one, so any later ad's
                                // index counts the ads already inserted.
                                newsWithAds.add(position, news);
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void showError() {
        // Disposes every tracked subscription, which stops pending loads from reaching the view.
        dispose();
    }

    /**
     * Exposes the next page number that loadMoreNews will request.
     */
    public int getPage() {
        return page;
    }

    /**
     * Serializes the bean on a background thread. The try only catches failures while scheduling
     * the task; an exception inside run happens on the other thread.
     */
    private void saveToCache(final CarModelNewsSubBean news) {
        if (news == null) {
            return;
        }
        try {
            ThreadHelper.runOnBackground(new Runnable() {
                @Override
                public void run() {
                    Gson gson = new Gson();
                    String json = gson.toJson(news);
                    // An empty JSON string is not written, so any existing cache entry is kept.
                    if (!StringUtils.isEmpty(json)) {
                        // Uses the same key that refreshNews reads, so the next refresh shows this
                        // first page.
                        CacheUtils.saveString(LibCommonInit.getContext(), CACHE_KEY + pageId+type, json);
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
