/*
 * Backs a local-news tab: it first shows a list rebuilt from two cached JSON responses, then loads
 * fresh data by zipping a city-tab request, a news-list request and an ad fetch into one list for
 * the view. The fresh list is kept in displayList as a header part (banner, tools, car block,
 * topics) followed by newsSection, which is newsList with a car block and flow ads inserted.
 * refreshNews appends a page by removing the current newsSection from displayList, merging the new
 * news, rebuilding the section and adding it back, so newsSection must hold the same objects that
 * were added earlier. Every callback drops its result when the view is null or inactive.
 */
package presenter2;


import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.ItemModel;
import com.ralvadex.news.model.ItemTopicModel;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.NewsCarModel;
import com.ralvadex.news.model.NewsCarModelData;
import com.ralvadex.news.model.NewsCityTabShowModel;
import com.ralvadex.news.model.NewsSimpleListModel;
import com.ralvadex.news.model.TabCityBannerModel;
import com.ralvadex.news.model.TabCityToolModel;
import com.ralvadex.news.net.AdSDKManager;
import com.ralvadex.news.untils.AdPositionManager;
import com.ralvadex.news.untils.NewsListMerger;
import com.ralvadex.news.untils.NewsDbUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 本地频道
 */
public class TabCityPresenter extends BasePresenter2 implements ArticleListContract.ArticleListPresenter {
    /**
     * The TYPE_ constants are keys that group ad positions in adDataManager; getAds reads each
     * group back with the same key.
     */
    private static final String TAG = "TabCityPresenter";
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_FLOW = 2;
    public static final int TYPE_CAR = 3;
    private final AutoShowRepository repository;
    private ArticleListContract.ArticleListView view;
    /**
     * List handed to the view. loadNewsList clears and rebuilds it, and refreshNews swaps only its
     * trailing newsSection part.
     */
    private List<INewsData> displayList = new ArrayList<>();
    /**
     * Plain news items with no inserted car block or ads; refreshSection derives newsSection from
     * it.
     */
    private List<INewsData> newsList = new ArrayList<>();
    /**
     * The derived news part currently at the end of displayList. It is removed with removeAll
     * before being replaced, so it must not be rebuilt without first being taken out of
     * displayList.
     */
    private List<INewsData> newsSection = new ArrayList<>();
    /**
     * Counts the header blocks added; both buildCachedList and combineResults reset it to 0 before
     * counting.
     */
    private int itemCount = 0;
    /**
     * Car entries from the news-list response. insertCarModel places them in newsSection as a
     * single block.
     */
    public List<NewsCarModel> carModels;

    private AdPositionManager adDataManager;
    private AdSDKManager.Position[] bannerPositions;
    private AdSDKManager.Position[] flowPositions;
    private AdSDKManager.Position[] carPositions;
    /**
     * Passed to view.setHasMore after a full load: true when the news list came back non-empty,
     * false otherwise.
     */
    private boolean hasData;

    public TabCityPresenter(ArticleListContract.ArticleListView view) {
        this.view = view;
        repository = new AutoShowRepository();
        initAdPositions();
    }

    /**
     * Registers three groups of ad positions. loadNewsList flattens all groups into one fetch, and
     * getAds(type) later splits the returned ads back by group.
     */
    private void initAdPositions() {
        adDataManager = new AdPositionManager();
        bannerPositions = new AdSDKManager.Position[]{
                AdSDKManager.Position.TAB_CITYP_BANNER_1,
                AdSDKManager.Position.TAB_CITYP_BANNER_2,
                AdSDKManager.Position.TAB_CITYP_BANNER_3
        };
        flowPositions = new AdSDKManager.Position[]{
                AdSDKManager.Position.TAB_CITYP_FLOW_3,
                AdSDKManager.Position.TAB_CITYP_FLOW_6,
                AdSDKManager.Position.TAB_CITYP_FLOW_9
        };
        carPositions = new AdSDKManager.Position[]{
                AdSDKManager.Position.TAB_CITYP_RECOMMOND_CAR_1,
                AdSDKManager.Position.TAB_CITYP_RECOMMOND_CAR_2
        };
        adDataManager.addPositionsForKey(TYPE_BANNER, bannerPositions);
        adDataManager.addPositionsForKey(TYPE_FLOW, flowPositions);
        adDataManager.addPositionsForKey(TYPE_CAR, carPositions);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadTabCityData() {
        // Observable.create without subscribeOn runs subscribe on the calling thread, so the cache
        // is read there and only the results are moved to the main scheduler.
        Observable.create(new ObservableOnSubscribe<List<INewsData>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<INewsData>> e) throws Exception {
                List<INewsData> list = buildCachedList();
                // An empty cache is turned into an error so that onError handles the "no cache"
                // case; both paths still end in loadNewsList.
                if (CollectionUtils.isEmpty((Collection) list)) {
                    e.onError(new Throwable());
                    return;
                }
                e.onNext(list);
                e.onComplete();
            }
        }).observeOn(com.ralvadex.libcommon.tools.MainScheduler.get()).subscribe(new Observer<List<INewsData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the base presenter so that dispose() in onStart can
                // cancel it.
                TabCityPresenter.this.addDisposable(d);
            }

            @Override
            public void onNext(List<INewsData> list) {
                handleList(list);
            }

            @Override
            public void onError(Throwable e) {
                if (view == null || !view.isActive()) {
                    return;
                }
                view.onCacheEmpty();
                // Fresh data is requested even when nothing was cached, using the same id as
                // handleList.
                TabCityPresenter.this.loadNewsList("3");
            }

            @Override
            public void onComplete() {
            }

            // Shows the cached list and reports it as shown before the network load starts, so the
            // fresh result from loadNewsList arrives after the cached one is on screen.
            public void handleList(List<INewsData> list) {
                if (view == null || !view.isActive()) {
                    return;
                }
                view.showCacheData(list);
                view.onCacheShown();
                TabCityPresenter.this.loadNewsList("3");
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadNewsList(String ysId) {
        // All groups are flattened into one ad request, so the zip waits for a single ad emission
        // that covers banner, flow and car slots.
        AdSDKManager.Position[] allPositions = adDataManager.flattenPositions();
        final Observable adObervable = AdSDKManager.fetchPositions(allPositions);

        // zip emits once it has one item from each of the three sources, and combineResults runs
        // on that triple; an error from any source ends the zip with that error.
        Observable<HttpResult<List<INewsData>>> combine = Observable.zip(repository.getCityTabShow(ysId),
                repository.getAreaChannelList(ysId, 0), adObervable, new io.reactivex.functions.Function3() {

                    @Override
                    public Object apply(Object cityHttpResult, Object simpleListHttpResult, Object ads) throws Exception {
                        // Function3 is used raw, so each argument is cast to the type its source
                        // emits.
                        return combineResults((HttpResult<NewsCityTabShowModel>) cityHttpResult, (HttpResult<NewsSimpleListModel>) simpleListHttpResult, (List<AdBean>) ads);
                    }

                    public HttpResult<List<INewsData>> combineResults(HttpResult<NewsCityTabShowModel> cityHttpResult,
                                                                      HttpResult<NewsSimpleListModel> simpleListHttpResult, List<AdBean> ads
                    ) throws Exception {
                        // The shared state is reset so that each full load rebuilds the header and
                        // the news part from scratch.
                        displayList.clear();
                        itemCount = 0;
                        hasData = true;
                        List<News> news = new ArrayList<>();
                        // The fetched ads must be stored before the getAds calls below, which
                        // split them by TYPE_ key.
                        adDataManager.setAds(ads);

                        // The header is built only from a valid city result. The raw JSON is
                        // stored under the same key that buildCachedList reads, so the next cache
                        // load shows this response.
                        if (com.ralvadex.news.untils.PageStateHelper.isResultValid(cityHttpResult)) {
                            com.ralvadex.news.untils.HashedKeyStore.putValue("newshttps://mapi.drarono.com/app_news/api/v1/news/home/area_tab_show",
                                    cityHttpResult.originJsonString);
                            List<ItemModel> bannerList = cityHttpResult.data.focusList;
                            List<AdBean> ad = adDataManager.getAds(TYPE_BANNER);
                            // mergeBannerAds puts the banner ads ahead of the server's banner
                            // items; the block is skipped when both lists are empty.
                            List<ItemModel> data = mergeBannerAds(ad, bannerList);
                            if (!CollectionUtils.isEmpty((Collection) data)) {
                                TabCityBannerModel tabCityBannerModel = new TabCityBannerModel();
                                tabCityBannerModel.list = data;
                                displayList.add(tabCityBannerModel);
                                itemCount++;
                            }

                            List<ItemModel> toolList = cityHttpResult.data.areaRecommendList;
                            if (!CollectionUtils.isEmpty((Collection) toolList)) {
                                TabCityToolModel tabCityToolModel = new TabCityToolModel();
                                tabCityToolModel.list = toolList;
                                displayList.add(tabCityToolModel);
                                itemCount++;
                            }
                            List<NewsCarModel> carData = cityHttpResult.data.carModeList;
                            List<AdBean> carAdBeans = adDataManager.getAds(TYPE_CAR);
                            // The car block merges car ads with the server's car list, with the
                            // ads placed first.
                            List<NewsCarModel> carAd = mergeCarAds(carAdBeans, carData);
                            if (!CollectionUtils.isEmpty((Collection) carAd)) {
                                NewsCarModelData carModel = new NewsCarModelData();
                                carModel.title = ResourceUtils.getString(R.string.news_recommcar_local);
                                carModel.carData = carAd;
                                // The block is flagged as an ad block whenever at least one car ad
                                // was returned, even if it also holds server cars.
                                carModel.isAd = !CollectionUtils.isEmpty((Collection) carAdBeans);
                                displayList.add(carModel);
                                itemCount++;
                            }
                            List<ItemModel> topicList = cityHttpResult.data.operateList;
                            if (!CollectionUtils.isEmpty((Collection) topicList)) {
                                ItemTopicModel itemTopicModel = new ItemTopicModel();
                                itemTopicModel.list = topicList;
                                displayList.add(itemTopicModel);
                                itemCount++;
                            }
                        }
                        // A valid news result is saved to the database and to the cache key read
                        // by buildCachedList. For an invalid result, when the activateDB
                        // preference is 1 (its default), any news the result still carries are
                        // used.
                        if (com.ralvadex.news.untils.PageStateHelper.isResultValid(simpleListHttpResult)) {
                            news = simpleListHttpResult.data.news;
                            NewsDbUtils.saveNews(news, "shouyediqutab");
                            com.ralvadex.news.untils.HashedKeyStore.putValue("newshttps://mapi.drarono.com/app_news/api/v2/area/get_area_channel",
                                    simpleListHttpResult.originJsonString);
                        } else {
                            if (NewsPrefs.getInt("activateDB", 1) == 0) {
                                return null;
                            } else {
                                if (simpleListHttpResult.data != null) {
                                    news = simpleListHttpResult.data.news;
                                }
                            }
                        }
                        // newsList is replaced only when news arrived. When no news arrived, the
                        // previous newsList stays but is not added to displayList, and hasData
                        // becomes false.
                        if (!CollectionUtils.isEmpty((Collection) news)) {
                            newsList.clear();
                            hasData = true;
                            newsList.addAll(news);
                            if (simpleListHttpResult.data != null) {
                                carModels = simpleListHttpResult.data.carModeList;
                            }
                            // refreshSection reads the newsList and carModels values set just
                            // above, so it must run after them.
                            refreshSection();
                            displayList.addAll(newsSection);
                        } else {
                            hasData = false;
                        }

                        // The combined list is wrapped as a result with status 1 so that it goes
                        // through the same callback type as a plain request.
                        HttpResult<List<INewsData>> httpResult = new HttpResult<>();
                        httpResult.status = 1;
                        httpResult.data = displayList;
                        return httpResult;
                    }
                });
        com.ralvadex.libcommon.net.RxHttp.newRequest(combine)
                .setCache(new ResponseCallback<HttpResult<List<INewsData>>>() {
                    @Override
                    public void onSuccess(String requestTag, HttpResult<List<INewsData>> response) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        // A null response or an empty list stops loading and reports that there is
                        // nothing more to load.
                        List<INewsData> list = response != null ? response.data : null;
                        if (CollectionUtils.isEmpty((Collection) list)) {
                            view.setHasMore(false);
                            view.stopLoading();
                        } else {
                            view.setHasMore(hasData);
                            view.showData(list);
                            view.finishRefresh(true);
                        }
                    }

                    @Override
                    public void onError(String requestTag, Throwable t) {
                        if (view != null && view.isActive()) {
                            view.stopLoading();
                            view.finishRefresh(false);
                        }
                    }
                }).execute();
    }

    /**
     * Wraps each ad in its own NewsCarModel and puts these ahead of the server cars. For example,
     * 2 ads and 3 cars give 5 entries with the ads at indices 0 and 1. If both inputs are empty
     * the result is an empty list, and the caller then skips the block.
     */
    private List<NewsCarModel> mergeCarAds(List<AdBean> ads, List<NewsCarModel> carData) {

        List<NewsCarModel> mergedTabModels = new ArrayList<>();
        if (!CollectionUtils.isEmpty((Collection) ads)) {
            for (AdBean adBean : ads) {
                NewsCarModel carModel = new NewsCarModel();
                carModel.mAdBean = adBean;
                mergedTabModels.add(carModel);
            }
        }
        if (!CollectionUtils.isEmpty((Collection) carData)) {
            mergedTabModels.addAll(carData);
        }
        return mergedTabModels;
    }

    /**
     * Same merge as mergeCarAds for banners: each ad becomes an ItemModel carrying only adBean,
     * placed before the server banner items.
     */
    private List<ItemModel> mergeBannerAds(List<AdBean> ads, List<ItemModel> tabData) {
        List<ItemModel> mergedTabs = new ArrayList<>();
        if (!CollectionUtils.isEmpty((Collection) ads)) {
            for (AdBean adBean : ads) {
                ItemModel itemTab = new ItemModel();
                itemTab.adBean = adBean;
                mergedTabs.add(itemTab);
            }
        }
        if (!CollectionUtils.isEmpty((Collection) tabData)) {
            mergedTabs.addAll(tabData);
        }
        return mergedTabs;
    }

    /**
     * Builds newsSection as a new list copied from newsList, so the inserts never touch newsList.
     * The car block goes in before the flow ads, so ad insertion works on a list that already
     * contains it.
     */
    private void refreshSection() {
        newsSection = new ArrayList<>(newsList);
        insertCarModel(carModels, newsSection);

        // Flow ads are inserted into newsSection using the flow positions; getAds(TYPE_FLOW)
        // returns the ads stored by the last setAds call.
        if (adDataManager != null) {
            AdPositionManager.insertAds(adDataManager.getAds(TYPE_FLOW),
                    newsSection, News.class, flowPositions);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void refreshNews() {
        // Requests the next page using the view's current page index; the id differs from the one
        // used by the full load.
        com.ralvadex.libcommon.net.RxHttp.newRequest(repository.getAreaChannelList("2", view.getPageIndex()))
                .setCache(new ResponseCallback<HttpResult<NewsSimpleListModel>>() {
                    @Override
                    public void onSuccess(String requestTag, HttpResult<NewsSimpleListModel> response) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        List<News> rtnNews = null;
                        // Same rule as the full load: a valid result is saved under the same
                        // database tag, and an invalid one is used only when activateDB is 1 and
                        // it still carries data.
                        if (com.ralvadex.news.untils.PageStateHelper.isResultValid(response)) {
                            rtnNews = response.data.news;
                            NewsDbUtils.saveNews(rtnNews, "shouyediqutab");
                        } else {
                            if (NewsPrefs.getInt("activateDB", 1) == 1 && response != null && response.data != null) {
                                rtnNews = response.data.news;
                            }
                        }
                        if (!CollectionUtils.isEmpty((Collection) rtnNews)) {
                            // The old section has to come out before the rebuild, because
                            // refreshSection replaces newsSection with a new list; removeAll
                            // matches elements by equals.
                            displayList.removeAll(newsSection);
                            // The merged list returned by NewsListMerger becomes the new newsList,
                            // and the section is derived from it again.
                            newsList = NewsListMerger.appendNewData(newsList, rtnNews);
                            refreshSection();
                            displayList.addAll(newsSection);
                            view.updateData(displayList);
                            view.setHasMore(true);
                        } else {
                            view.setHasMore(false);
                            view.stopLoading();
                        }
                    }

                    @Override
                    public void onError(String requestTag, Throwable t) {
                        if (view != null && view.isActive()) {
                            view.stopLoading();
                        }
                    }
                }).execute();
    }

    @NonNull
    private List<INewsData> buildCachedList() {
        // Rebuilds the same header layout as combineResults, but without ads and without the isAd
        // flag. Cached news are read only when the city cache exists, so a missing city cache
        // yields an empty list and the error path in loadTabCityData.
        List<INewsData> list = new ArrayList<>();
        itemCount = 0;
        String cityCacheStr = com.ralvadex.news.untils.HashedKeyStore
                .getValue("newshttps://mapi.drarono.com/app_news/api/v1/news/home/area_tab_show");
        if (!StringUtils.isEmpty(cityCacheStr)) {
            Gson gson = new Gson();
            // A TypeToken keeps the generic HttpResult type, so Gson fills data with a
            // NewsCityTabShowModel.
            HttpResult<NewsCityTabShowModel> cityHttpResult = gson.fromJson(cityCacheStr, new TypeToken<HttpResult<NewsCityTabShowModel>>() {
            }.getType());
            List<ItemModel> bannerList = cityHttpResult.data.focusList;
            if (!CollectionUtils.isEmpty((Collection) bannerList)) {
                TabCityBannerModel tabCityBannerModel = new TabCityBannerModel();
                tabCityBannerModel.list = bannerList;
                list.add(tabCityBannerModel);
                itemCount++;
            }

            List<ItemModel> toolList = cityHttpResult.data.areaRecommendList;
            if (!CollectionUtils.isEmpty((Collection) toolList)) {
                TabCityToolModel tabCityToolModel = new TabCityToolModel();
                tabCityToolModel.list = toolList;
                list.add(tabCityToolModel);
                itemCount++;
            }
            List<NewsCarModel> carData = cityHttpResult.data.carModeList;
            if (!CollectionUtils.isEmpty((Collection) carData)) {
                NewsCarModelData carModel = new NewsCarModelData();
                carModel.title = ResourceUtils.getString(R.string.news_recommcar_local);
                carModel.carData = carData;
                list.add(carModel);
                itemCount++;
            }
            List<ItemModel> topicList = cityHttpResult.data.operateList;
            if (!CollectionUtils.isEmpty((Collection) topicList)) {
                ItemTopicModel itemTopicModel = new ItemTopicModel();
                itemTopicModel.list = topicList;
                list.add(itemTopicModel);
                itemCount++;
            }

            String newsCacheStr = com.ralvadex.news.untils.HashedKeyStore
                    .getValue("newshttps://mapi.drarono.com/app_news/api/v2/area/get_area_channel");
            if (!StringUtils.isEmpty(newsCacheStr)) {
                HttpResult<NewsSimpleListModel> newsSimpleListModelHttpResult =
                        gson.fromJson(newsCacheStr, new TypeToken<HttpResult<NewsSimpleListModel>>() {
                        }.getType());
                // Cached news are added directly after the header, with no car block or flow ads
                // inserted.
                if (com.ralvadex.news.untils.PageStateHelper.isResultValid(newsSimpleListModelHttpResult)) {
                    List<News> news = newsSimpleListModelHttpResult.data.news;
                    if (!CollectionUtils.isEmpty((Collection) news)) {
                        list.addAll(news);
                    }
                }
            }

            return list;
        }
        return list;
    }

    /**
     * 插汽车
     */
    private void insertCarModel(List<NewsCarModel> carData, List<INewsData> cachedList) {
        if (CollectionUtils.isEmpty((Collection) carData)) return;
        if (CollectionUtils.isEmpty((Collection) cachedList)) return;
        if (cachedList.size() < 6) return;

        try {
            NewsCarModelData carModel = new NewsCarModelData();
            carModel.carData = carData;
            cachedList.add(6, carModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disposing on start cancels any cache subscription still pending from earlier.
     */
    @Override
    public void onStart() {
        dispose();
    }
}
