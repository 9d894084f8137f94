/*
 * Builds a recommended news feed for a view, restoring the first page from the last stored
 * response and then reloading it together with three ad slots and a car-model block. loadFromCache
 * parses the stored JSON, shows any items, and in either outcome continues into refresh3 while the
 * view is active. refresh3 zips the news request with the ad fetch, refills newsList, inserts the
 * car-model entry and then the ads, and delivers displayItems through showData. loadMore merges
 * later pages into newsList and rebuilds the ad slots.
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
import com.ralvadex.news.model.NewsCarModel;
import com.ralvadex.news.model.NewsCarModelData;
import com.ralvadex.news.model.NewsSimpleListModel;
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
import java.util.Collections;
import java.util.List;

/**
 * 推荐资讯流 Presenter
 */
public class RecommendNewsPresenter extends BasePresenter2 implements GalleryListContract.GalleryListPresenter {

    private GalleryListContract.GalleryListView view;
    private final AutoShowRepository api;

    /**
     * The list handed to the view. refresh3 returns this same object as the result data, and
     * loadMore changes it in place before appending.
     */
    private List<INewsData> displayItems = new ArrayList<>();
    /**
     * Ads from the latest refresh3 call. loadMore reuses them rather than fetching new ones.
     */
    private List<AdBean> adBeans = new ArrayList<>();
    /**
     * newsList plus ad items, rebuilt wholly by insertAds. Its previous contents are removed from
     * displayItems before each rebuild in loadMore.
     */
    private List<INewsData> listWithAds = new ArrayList<>();
    /**
     * Typed as INewsData so it can hold the NewsCarModelData entry next to the news items. It
     * never holds ads.
     */
    private List<INewsData> newsList = new ArrayList<>();

    public RecommendNewsPresenter(GalleryListContract.GalleryListView view) {
        this.view = view;
        api = new AutoShowRepository();
    }

    @Override
    public void loadFromCache() {
        Observable.create(new ObservableOnSubscribe<List<INewsData>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<INewsData>> emitter) {
                        List<INewsData> news = new ArrayList<>();
                        // The same key refresh3 writes the raw response under after a valid load.
                        String json = HashedKeyStore.getValue("https://mapi.drarono.com/app_news/api/v1/recommend/get_recommend_carmodel");
                        if (!StringUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<HttpResult<NewsSimpleListModel>>() {
                            }.getType();
                            // The stored text is the full response, so it is parsed with the same
                            // wrapper type the request returns.
                            HttpResult<NewsSimpleListModel> result = gson.fromJson(json, type);
                            if (PageStateHelper.isResultValid(result)) {
                                List<News> newsList = result.data.news;
                                if (!CollectionUtils.isEmpty(newsList)) {
                                    news.addAll(newsList);
                                }
                            }
                        }
                        if (!CollectionUtils.isEmpty(news)) {
                            emitter.onNext(news);
                            emitter.onComplete();
                        } else {
                            // An empty, missing or invalid cached result becomes an error, which
                            // the observer treats as a cache miss.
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
                        // Registers the subscription with the base presenter, so dispose() in
                        // onDestroyView can cancel it.
                        RecommendNewsPresenter.this.addDisposable(disposable);
                    }

                    public void showList(List<INewsData> newsData) {
                        if (view == null || !view.isActive()) return;
                        // Cached items appear without ads or the car-model block. The refresh that
                        // follows replaces them through showData.
                        view.showNextPage(newsData);
                        view.finishLoadMore(true);
                        view.showCountView();
                        // The refresh follows a cache hit and a miss alike. The cache only bridges
                        // the wait for the network.
                        refresh3();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null || !view.isActive()) return;
                        view.showLoading();
                        refresh3();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void refresh3() {
        // The three ad slots are fetched in parallel with the news. zip pairs the first emission
        // of each stream.
        Observable<List<AdBean>> adRx = AdSDKManager.fetchPositions(new AdSDKManager.Position[]{
                AdSDKManager.Position.TAB_NEW_CAR_NEWS_FLOW_4,
                AdSDKManager.Position.TAB_NEW_CAR_NEWS_FLOW_10,
                AdSDKManager.Position.TAB_NEW_CAR_NEWS_FLOW_16});

        // First page, with an empty id and 0. loadMore sends its id and the current newsList size.
        Observable<HttpResult<NewsSimpleListModel>> newsRx = api.getRecommendCarModels(1, "", 0);
        io.reactivex.functions.BiFunction<HttpResult<NewsSimpleListModel>, List<AdBean>, HttpResult<List<INewsData>>> zipFunction = new
                io.reactivex.functions.BiFunction<HttpResult<NewsSimpleListModel>, List<AdBean>, HttpResult<List<INewsData>>>() {

                    @Override
                    public HttpResult<List<INewsData>> apply(HttpResult<NewsSimpleListModel> result, List<AdBean> ads) throws
                            Exception {
                        // An inactive view gets an empty result and leaves all presenter lists
                        // untouched. onResult then returns early too.
                        if (!view.isActive()) {
                            HttpResult<List<INewsData>> httpResult = new HttpResult<>();
                            httpResult.data = Collections.emptyList();
                            httpResult.status = 1;
                            return httpResult;
                        }
                        displayItems.clear();
                        // rs starts empty, so an invalid response without data reaches the empty
                        // branch below.
                        List<News> rs = new ArrayList<>();
                        if (PageStateHelper.isResultValid(result)) {
                            rs = result.data.news;
                            // Only a valid response is stored for loadFromCache and saved to the
                            // database under this tab's key.
                            HashedKeyStore.putValue("https://mapi.drarono.com/app_news/api/v1/recommend/get_recommend_carmodel",
                                    result.originJsonString);
                            NewsDbUtils.saveNews(rs, "xinchetab");
                        } else if (NewsPrefs.getInt("activateDB", 1) == 0) {
                            return null;
                        } else {
                            if (result.data != null) {
                                rs = result.data.news;
                            }
                        }
                        if (!CollectionUtils.isEmpty(rs)) {
                            view.reportUiTime(true);
                            // Cleared and refilled in place, so a refresh drops earlier pages
                            // instead of appending to them.
                            newsList.clear();
                            newsList.addAll(rs);
                            adBeans = ads;
                            // The car-model entry goes in before the ads, so the ad indexes count
                            // it. With 20 news items, it lands at index 6, the first ad moves it
                            // to 7, and the result has 24 entries when every slot matches.
                            insertCarModels(result.data);
                            insertAds();
                            displayItems.addAll(listWithAds);
                        } else {
                            // The empty state is reported from inside the zip step. onResult
                            // reports it again, because displayItems stays empty.
                            view.reportUiTime(false);
                            view.onEmpty();
                        }
                        HttpResult<List<INewsData>> hr = new HttpResult<>();
                        hr.data = displayItems;
                        hr.status = 1;
                        return hr;
                    }
                };
        Observable<HttpResult<List<INewsData>>> merged = Observable.zip(newsRx, adRx, zipFunction);
        RxHttp.newRequest(merged)
                .setCache(new ResponseCallback<HttpResult<List<INewsData>>>() {
                    @Override
                    public void onSuccess(String key, HttpResult<List<INewsData>> result) {
                        onResult(key, result);
                    }

                    public void onResult(String key, HttpResult<List<INewsData>> result) {
                        if (!view.isActive()) return;
                        // A null result or null data both count as empty and lead to onEmpty.
                        List<INewsData> newsList = result != null ? result.data : null;
                        if (CollectionUtils.isEmpty(newsList)) {
                            view.onEmpty();
                        } else {
                            view.showData(newsList);
                            view.finishLoadMore(true);
                        }
                    }

                    @Override
                    public void onError(String key, Throwable error) {
                        if (view == null || !view.isActive()) return;
                        view.onEmpty();
                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                })
                .execute();
    }

    private void insertCarModels(NewsSimpleListModel result) {
        // Needs at least six entries because the block is added at index 6. A list of exactly six
        // gets it appended at the end.
        if (result == null) return;
        if (CollectionUtils.isEmpty(newsList)) return;
        if (newsList.size() < 6) return;
        try {
            List<NewsCarModel> NewsCarModelList = result.carModeList;
            if (!CollectionUtils.isEmpty(NewsCarModelList)) {
                NewsCarModelData models = new NewsCarModelData();
                models.carData = NewsCarModelList;
                newsList.add(6, models);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadMore(String lastId) {
        // newsList.size() includes the car-model entry when one was inserted, so it is one more
        // than the number of news items.
        RxHttp.newRequest(api.getRecommendCarModels(1, lastId, newsList.size()))
                .setCache(new ResponseCallback<HttpResult<NewsSimpleListModel>>() {
                    @Override
                    public void onSuccess(String key, HttpResult<NewsSimpleListModel> result) {
                        onResult(key, result);
                    }

                    public void onResult(String key, HttpResult<NewsSimpleListModel> result) {
                        if (!view.isActive()) return;
                        List<News> rs = null;
                        if (PageStateHelper.isResultValid(result)) {
                            rs = result.data.news;
                            // Later pages are saved to the database but not stored for
                            // loadFromCache.
                            NewsDbUtils.saveNews(rs, "xinchetab");
                        } else if (NewsPrefs.getInt("activateDB", 1) == 1) {
                            if (result.data != null) {
                                rs = result.data.news;
                            }
                        }
                        if (!CollectionUtils.isEmpty(rs)) {
                            // Removing the old ad-mixed items first keeps a single copy of the
                            // feed in displayItems after the rebuild.
                            displayItems.removeAll(listWithAds);
                            // The car-model entry stays at its place in newsList, so insertAds
                            // counts it when placing the ads after the merge.
                            newsList = NewsListMerger.appendNewData(newsList, rs);
                            insertAds();
                            displayItems.addAll(listWithAds);
                            // Passes the whole accumulated list, not only the new page.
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
        // Starts from a copy, so newsList stays free of ads across rebuilds. A null adBeans leaves
        // only news and the car-model entry.
        listWithAds = new ArrayList<>(newsList);
        if (adBeans == null) return;
        int size = adBeans.size();
        for (int i = 0; i < size; i++) {
            AdBean bean = adBeans.get(i);
            // Types 0, 1, 2, 3 and 50 qualify, paired with this slot's pid. The first match ends
            // the loop even if the list is too short to place it.
            if ((bean.getType() == 0 || bean.getType() == 1
                    || bean.getType() == 2
                    || bean.getType() == 3
                    || bean.getType() == 50)
                    && AdSDKManager.Position.TAB_NEW_CAR_NEWS_FLOW_4.getPid() == bean.getPid()) {
                // Sizes are checked on the growing list. Eight news items plus the car-model entry
                // make 9, and the first ad makes 10, which is not over 10, so the second slot is
                // skipped.
                if (listWithAds.size() > 3) {
                    News news = new News();
                    news.adBean = bean;
                    listWithAds.add(3, news);
                }
                break;
            }
        }
        for (int i = 0; i < size; i++) {
            AdBean bean = adBeans.get(i);
            if ((bean.getType() == 0 || bean.getType() == 1
                    || bean.getType() == 2
                    || bean.getType() == 3
                    || bean.getType() == 50)
                    && AdSDKManager.Position.TAB_NEW_CAR_NEWS_FLOW_10.getPid() == bean.getPid()) {
                if (listWithAds.size() > 10) {
                    News news = new News();
                    news.adBean = bean;
                    // Index 9 is counted after the first ad, so this ad is the tenth entry.
                    listWithAds.add(9, news);
                }
                break;
            }
        }
        for (int i = 0; i < size; i++) {
            AdBean bean = adBeans.get(i);
            if ((bean.getType() == 0 || bean.getType() == 1
                    || bean.getType() == 2
                    || bean.getType() == 3
                    || bean.getType() == 50)
                    && AdSDKManager.Position.TAB_NEW_CAR_NEWS_FLOW_16.getPid() == bean.getPid()) {
                if (listWithAds.size() > 16) {
                    News news = new News();
                    news.adBean = bean;
                    // Only the third slot sets adBeanIndex on its ad item.
                    news.adBeanIndex = 15;
                    listWithAds.add(15, news);
                }
                return;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the subscriptions registered through addDisposable, including the cache read
        // from loadFromCache.
        this.dispose();
    }

}
