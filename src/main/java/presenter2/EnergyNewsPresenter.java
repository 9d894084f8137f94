/*
 * Loads a news column feed for a view, first from the raw response stored by the last successful
 * load and then from the network, and mixes up to three ads into the list. loadFromCache parses
 * the stored JSON, shows it if it has items, and in either outcome continues into loadFirstPage
 * while the view is active. loadFirstPage zips the news request with an ad fetch, rebuilds
 * newsList, stores the response for the next cache read and hands displayItems to the view.
 * loadMore merges later pages into newsList and rebuilds the ad slots. The four list fields carry
 * state between these calls.
 */
package presenter2;

import android.annotation.SuppressLint;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.NewsColumnModel;
import com.ralvadex.news.net.AdSDKManager;
import com.ralvadex.news.untils.HashedKeyStore;
import com.ralvadex.news.untils.NewsDbUtils;
import com.ralvadex.news.untils.NewsListMerger;
import com.ralvadex.news.untils.PageStateHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarono.ssp.ad.bean.AdBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 资讯流列表 Presenter
 */
public class EnergyNewsPresenter extends BasePresenter2 implements ForumListContract.ForumListPresenter {

    private ForumListContract.ForumListView view;
    private final AutoShowRepository api;

    /**
     * The list the view receives. loadFirstPage passes this same object as the result data, not a
     * copy, so later loadMore calls change it in place.
     */
    private List<INewsData> displayItems = new ArrayList<>();
    /**
     * Ads from the latest first-page load. loadMore reuses them, so ads are fetched again only by
     * loadFirstPage.
     */
    private List<AdBean> adBeans = new ArrayList<>();
    /**
     * newsList with ads inserted. Each insertAds call builds it from scratch, and loadMore removes
     * the previous copy from displayItems before adding the new one.
     */
    private List<News> listWithAds = new ArrayList<>();
    /**
     * Every news item loaded so far, without ads. Its size is sent with each loadMore request.
     */
    private List<News> newsList = new ArrayList<>();

    public EnergyNewsPresenter(ForumListContract.ForumListView view) {
        this.view = view;
        api = new AutoShowRepository();
    }

    /**
     * Shows the cached first page, then runs loadFirstPage while the view is active, even when
     * nothing was cached.
     */
    @Override
    public void loadFromCache() {
        // No subscribeOn is set, so the cache read and the JSON parse run on the thread that calls
        // loadFromCache. Only the observer callbacks move to the MainScheduler scheduler.
        Observable.create(new ObservableOnSubscribe<List<INewsData>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<INewsData>> emitter) {
                        List<INewsData> news = new ArrayList<>();
                        // Same key that loadFirstPage writes the raw first-page response under.
                        String json = HashedKeyStore.getValue("https://newsapi.drarono.com/appnews/news/list/channel_energy");
                        if (!StringUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<HttpResult<NewsColumnModel>>() {
                            }.getType();
                            // The stored string is the whole HTTP response, so it is parsed back
                            // into the same wrapper type the network call returns.
                            HttpResult<NewsColumnModel> result = gson.fromJson(json, type);
                            if (PageStateHelper.isResultValid(result)) {
                                List<News> newsList = result.data.list;
                                if (!CollectionUtils.isEmpty(newsList)) {
                                    news.addAll(newsList);
                                }
                            }
                        }
                        if (!CollectionUtils.isEmpty(news)) {
                            emitter.onNext(news);
                            emitter.onComplete();
                        } else {
                            // A missing, invalid or empty cached result is signalled as an error,
                            // so the observer shows a loading state instead of an empty list.
                            emitter.onError(new Throwable());
                        }
                    }
                })
                .observeOn(MainScheduler.get())
                .subscribe(new Observer<List<INewsData>>() {
                    @Override
                    public void onNext(List<INewsData> iNewsData) {
                        showList(iNewsData);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Hands the subscription to the base presenter, so the dispose() call in
                        // onDestroyView can cancel it.
                        EnergyNewsPresenter.this.addDisposable(disposable);
                    }

                    public void showList(List<INewsData> newsData) {
                        if (view == null || !view.isActive()) return;
                        // Cached items are shown without ads. The network load that follows
                        // replaces them through showData.
                        view.showNextPage(newsData);
                        view.finishLoadMore(true);
                        view.showCountView();
                        // A fresh load follows a cache hit as well as a miss, so cached items fill
                        // the screen only until the network answers.
                        loadFirstPage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null || !view.isActive()) return;
                        view.showLoading();
                        loadFirstPage();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadFirstPage() {
        // The ads for the three feed slots are requested alongside the news. zip waits for one
        // emission from each before it builds the list.
        Observable<List<AdBean>> adRx = AdSDKManager.fetchPositions(new AdSDKManager.Position[]{
                AdSDKManager.Position.TAB_NEW_ENERGY_NEWS_FLOW_4,
                AdSDKManager.Position.TAB_NEW_ENERGY_NEWS_FLOW_10,
                AdSDKManager.Position.TAB_NEW_ENERGY_NEWS_FLOW_16});

        // First page, with an empty id and 0. loadMore makes the same call with an id and the
        // number of news items already loaded.
        Observable<HttpResult<NewsColumnModel>> rx1 = api.getNewsColumnList(6, "", 0);
        io.reactivex.functions.BiFunction<HttpResult<NewsColumnModel>, List<AdBean>, HttpResult<List<INewsData>>> zipFunction =
                new io.reactivex.functions.BiFunction<HttpResult<NewsColumnModel>, List<AdBean>, HttpResult<List<INewsData>>>() {

                    @Override
                    public HttpResult<List<INewsData>> apply(HttpResult<NewsColumnModel> result, List<AdBean> ads) throws
                            Exception {
                        // When the view is inactive, an empty result is returned and no presenter
                        // state is touched. onResult then returns early as well.
                        if (!view.isActive()) {
                            HttpResult<List<INewsData>> httpResult = new HttpResult<>();
                            httpResult.data = new ArrayList<>();
                            httpResult.status = 1;
                            return httpResult;
                        }
                        displayItems.clear();
                        if (PageStateHelper.isResultValid(result)) {
                            // A valid response replaces newsList, saves the items under this tab's
                            // database key and stores the raw JSON under the key that
                            // loadFromCache reads.
                            newsList = result.data.list;
                            NewsDbUtils.saveNews(newsList, "xinnengyuantab");
                            HashedKeyStore.putValue("https://newsapi.drarono.com/appnews/news/list/channel_energy",
                                    result.originJsonString);
                        } else if (NewsPrefs.getInt("activateDB", 1) == 0) {
                            return null;
                        } else {
                            if (result.data != null) {
                                newsList = result.data.list;
                            }
                        }
                        if (!CollectionUtils.isEmpty(newsList)) {
                            view.reportUiTime(true);
                            adBeans = ads;
                            // Example: 20 news items give 23 entries, with ads at indexes 3, 9 and
                            // 15, when all three slots have a matching ad.
                            insertAds();
                            displayItems.addAll(listWithAds);
                        }
                        HttpResult<List<INewsData>> hr = new HttpResult<>();
                        // hr.data is displayItems itself, so the view and the presenter share one
                        // list.
                        hr.data = displayItems;
                        hr.status = 1;
                        return hr;
                    }
                };
        Observable<HttpResult<List<INewsData>>> merged = Observable.zip(rx1, adRx, zipFunction);
        RxHttp.newRequest(merged)
                .setCache(new ResponseCallback<HttpResult<List<INewsData>>>() {

                    @Override
                    public void onSuccess(String key, HttpResult<List<INewsData>> result) {
                        onResult(key, result);
                    }

                    public void onResult(String key, HttpResult<List<INewsData>> result) {
                        if (!view.isActive()) return;
                        // An empty list here means no news item was available, so the view shows
                        // its empty state instead of data.
                        if (result == null || CollectionUtils.isEmpty(result.data)) {
                            view.onEmpty();
                        } else {
                            view.showData(result.data);
                            view.finishLoadMore(true);
                        }
                    }

                    @Override
                    public void onError(String key, Throwable error) {
                        if (!view.isActive()) return;
                        view.onEmpty();
                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                })
                .execute();
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadMore(String id) {
        // The count sent here is newsList.size(), which counts news items only and never ads.
        RxHttp.newRequest(api.getNewsColumnList(6, id, newsList.size()))
                .setCache(new ResponseCallback<HttpResult<NewsColumnModel>>() {

                    @Override
                    public void onSuccess(String key, HttpResult<NewsColumnModel> result) {
                        onResult(key, result);
                    }

                    public void onResult(String key, HttpResult<NewsColumnModel> result) {
                        if (view == null || !view.isActive()) return;
                        List<News> rs = null;
                        // Unlike loadFirstPage, a valid page is saved to the database but not to
                        // the stored JSON, so loadFromCache only ever restores the first page.
                        if (PageStateHelper.isResultValid(result)) {
                            rs = result.data.list;
                            NewsDbUtils.saveNews(rs, "xinnengyuantab");
                        } else if (NewsPrefs.getInt("activateDB", 1) == 1) {
                            if (result.data != null) {
                                rs = result.data.list;
                            }
                        }
                        if (!CollectionUtils.isEmpty(rs)) {
                            // The old ad-mixed list is taken out before insertAds replaces it, so
                            // the view gets one copy of the merged list rather than old and new
                            // pages side by side.
                            displayItems.removeAll(listWithAds);
                            newsList = NewsListMerger.appendNewsList(newsList, rs);
                            insertAds();
                            displayItems.addAll(listWithAds);
                            // The whole accumulated list is passed, not only the new page.
                            view.appendData(displayItems);
                        } else {
                            view.reportUiTime(false);
                            view.onEmpty();
                        }
                    }

                    @Override
                    public void onError(String key, Throwable error) {
                        if (view == null || !view.isActive()) return;
                        view.onEmpty();
                        view.finishLoadMore(false);
                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                }).execute();
    }

    // 在第 4、10、16 条位置插入首个匹配类型与广告位的广告
    private void insertAds() {
        // Works on a copy, so newsList never holds ads and can be reused on the next rebuild. A
        // null adBeans leaves the copy as plain news.
        listWithAds = new ArrayList<>(newsList);
        if (adBeans == null) return;
        int size = adBeans.size();
        for (int i = 0; i < size; i++) {
            AdBean bean = adBeans.get(i);
            // Only ad types 0, 1, 2, 3 and 50 qualify, and only the first qualifying ad with this
            // slot's pid is considered. The loop stops on it even when the list is too short to
            // take it.
            if ((bean.getType() == 0 || bean.getType() == 1
                    || bean.getType() == 2
                    || bean.getType() == 3
                    || bean.getType() == 50)
                    && AdSDKManager.Position.TAB_NEW_ENERGY_NEWS_FLOW_4.getPid() == bean.getPid()) {
                // The size checks use the list as it grows. With 10 news items, the first ad makes
                // the list 11 long, so the second ad still goes in at index 9.
                if (listWithAds.size() > 3) {
                    News news = new News();
                    news.adBean = bean;
                    listWithAds.add(3, news);
                }
                break;
            }
        }
        for (int i = 0; i < size; i++) {
            AdBean bean1 = adBeans.get(i);
            if ((bean1.getType() == 0 || bean1.getType() == 1
                    || bean1.getType() == 2
                    || bean1.getType() == 3
                    || bean1.getType() == 50)
                    && AdSDKManager.Position.TAB_NEW_ENERGY_NEWS_FLOW_10.getPid() == bean1.getPid()) {
                if (listWithAds.size() > 10) {
                    News news = new News();
                    news.adBean = bean1;
                    // Index 9 already counts the ad inserted at index 3, so this ad becomes the
                    // tenth entry.
                    listWithAds.add(9, news);
                }
                break;
            }
        }
        for (int i = 0; i < size; i++) {
            AdBean bean2 = adBeans.get(i);
            if ((bean2.getType() == 0 || bean2.getType() == 1
                    || bean2.getType() == 2
                    || bean2.getType() == 3
                    || bean2.getType() == 50)
                    && AdSDKManager.Position.TAB_NEW_ENERGY_NEWS_FLOW_16.getPid() == bean2.getPid()) {
                if (listWithAds.size() > 16) {
                    News news = new News();
                    news.adBean = bean2;
                    // Only this slot records its index on the ad item.
                    news.adBeanIndex = 15;
                    listWithAds.add(15, news);
                }
                return;
            }
        }
    }


    @Override
    public void onDestroyView() {
        // Releases the subscriptions added through addDisposable, including the one from
        // loadFromCache.
        this.dispose();
    }


}
