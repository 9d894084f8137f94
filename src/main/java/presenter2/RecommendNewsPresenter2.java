/*
 * Builds the recommended news feed for a paging view by merging header entries, sticky news,
 * ordinary news and ad entries into one list. loadFeed zips four sources (tab head, news list,
 * flow ads, banner ads) and rebuilds every list inside the zip function. loadNextPage fetches only
 * news and rebuilds from the accumulated noStickyNews, reusing the headers and ads already held.
 * reloadNews and loadFromCache first show stored data and then start loadFeed. The list fields are
 * shared and mutated by all these paths, and refresh-bar placement depends on anchorNews, which
 * loadFeed captures before it sends its request.
 */
package presenter2;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.AdRouter;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.AppContext;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.IndexHeaderBannerBean;
import com.ralvadex.news.model.IndexHeaderBannersModel;
import com.ralvadex.news.model.NewTabHeadModel;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.NewsTangDouModel;
import com.ralvadex.news.model.RecommendNewsListModel;
import com.ralvadex.news.model.RefreshBarBean;
import com.ralvadex.news.net.AdListLoader;
import com.ralvadex.news.net.AdObservable;
import com.ralvadex.news.net.AdSDKManager;
import com.ralvadex.news.untils.AdPositionManager;
import com.ralvadex.news.untils.HashedKeyStore;
import com.ralvadex.news.untils.HomeDataLoader;
import com.ralvadex.news.untils.NewsDbUtils;
import com.ralvadex.news.untils.NewsListMerger;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.NewsPageManager;
import com.ralvadex.news.untils.PageStateHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarono.ssp.ad.bean.AdBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 新资讯Tab推荐列表Presenter
 */
public class RecommendNewsPresenter2 implements NewsPagingContract.NewsPagingPresenter {
    /**
     * CACHE_KEY_RECOMMEND, CACHE_KEY_STICKY, CACHE_KEY_LIST and CACHE_KEY_NO_STICKY key the groups
     * read from HomeDataLoader.cacheGroups in loadFromCache. CACHE_KEY_NOT_RECOMMEND is the
     * HashedKeyStore key used while image loading is disabled.
     */
    public static final String CACHE_KEY_RECOMMEND = "cache_recommend";
    public static final String CACHE_KEY_STICKY = "cache_sticky";
    public static final String CACHE_KEY_LIST = "cache_list";
    public static final String CACHE_KEY_NO_STICKY = "cache_no_sticky";
    public static final String CACHE_KEY_NOT_RECOMMEND = "TabRecommendPresenter_cache_notrecommend";

    private Context context;
    private NewsPagingContract.NewsPagingView view;
    private NewsFeedApi model;

    /**
     * Final list handed to the view: headerItems first, then flowItems. loadFeed's combine step
     * and loadNextPage both rebuild it.
     */
    private List<INewsData> displayItems = new ArrayList();
    /**
     * List assembled from cache by reloadNews and loadFromCache, in the order headers, sticky
     * news, ordinary news.
     */
    private List<INewsData> allItems = new ArrayList();

    /**
     * Replaced on every valid response. Its items are flagged stick = true before they are put at
     * the top of flowItems.
     */
    private List<News> stickyNews = new ArrayList();

    /**
     * Accumulated ordinary news. First-page items are prepended and next-page items are merged
     * through NewsListMerger. It also holds the type 51 cards whose inner lists insertAdsInCards
     * edits in place.
     */
    private List<INewsData> noStickyNews = new ArrayList();
    /**
     * Sticky news, then ordinary news, plus flow ads and possibly the refresh bar. Its size is
     * sent as the offset argument of fetchRecommendNewsWithFallback.
     */
    private List<INewsData> flowItems = new ArrayList();
    /**
     * Flow ads from the latest loadFeed. loadNextPage reuses them unchanged for car-card and flow
     * ad placement.
     */
    private List<AdBean> adBeans = new ArrayList();
    private List<INewsData> headerItems = new ArrayList();
    /**
     * Set from the response only while image loading is disabled. It is used as lastTime by
     * retryLoad and showNews and is pushed to view.setLastTime.
     */
    private long lastRefreshTime;
    /**
     * Size of the news list from the last loadFeed response, or 0 when it was empty. It is
     * reported through view.showCount.
     */
    private int newsCount = 0;
    /**
     * publishTimestamp of the last item in the newest list, recorded only while image loading is
     * disabled. It is the paging cursor in loadNextPage, sent as an empty string while it is 0.
     */
    private long lastPublishTime;
    /**
     * Incremented before each request and sent as a string with it.
     */
    private long requestSeq;
    /**
     * A single instance for the presenter's lifetime. It is removed before being reinserted, so
     * moveRefreshBar never leaves two copies in flowItems.
     */
    private RefreshBarBean refreshBar;
    /**
     * Index of the refresh bar in flowItems, or 0 when the bar is not placed.
     */
    private int refreshBarIndex = 0;
    /**
     * First ordinary item before the latest loadFeed request. After newer items are prepended, the
     * refresh bar goes in front of it, dividing new content from old.
     */
    private INewsData anchorNews;
    /**
     * Running counter for negative positions. It starts at -1 and is reset to 0 by a first-page
     * load.
     */
    private int negativePosition = -1;
    /**
     * Count of header entries (tab bar and banners) added since handleTabHead last reset it.
     */
    private int headerCount;

    /**
     * Removes the item from noStickyNews only. flowItems and displayItems keep it until their next
     * rebuild.
     */
    public void removeNews(News news) {
        if (CollectionUtils.isEmpty(noStickyNews)) return;
        noStickyNews.remove(news);
    }

    /**
     * Flow ad slots. placeFlowAds matches each slot's getPid against an AdBean pid and inserts the
     * ad at the slot's getIndex. The car card slot feeds buildCarCardAd. The first slot receives
     * its parameter from AdRouter when the presenter is constructed.
     */
    private AdSDKManager.PositionModel[] flowPositions = {
            AdSDKManager.PositionModel.TAB_RECOMMEND_NEWS_FLOW_4.setPara(AdRouter.getAdParam(AppContext.getApplication())),
            AdSDKManager.PositionModel.TAB_RECOMMEND_NEWS_FLOW_10,
            AdSDKManager.PositionModel.TAB_RECOMMEND_NEWS_FLOW_16,
            AdSDKManager.PositionModel.TAB_RECOMMEND_NEWS_FLOW_26,
            AdSDKManager.PositionModel.TAB_RECOMMEND_NEWS_FLOW_36,
            AdSDKManager.PositionModel.TAB_RECOMMEND_CAR_CARD
    };

    /**
     * Banner ad slots. They are used both to build the banner ad request and by
     * AdPositionManager.insertAds to place the returned ads.
     */
    private AdSDKManager.Position[] bannerPositions = {
            AdSDKManager.Position.INDEX_HEADER_BANNER_6,
            AdSDKManager.Position.INDEX_HEADER_BANNER_7,
            AdSDKManager.Position.INDEX_HEADER_BANNER_8,
            AdSDKManager.Position.INDEX_HEADER_BANNER_9,
            AdSDKManager.Position.INDEX_HEADER_BANNER_10
    };

    public RecommendNewsPresenter2(NewsPagingContract.NewsPagingView view, NewsFeedApi model, Context context) {
        this.context = context;
        this.view = view;
        this.model = model;
        this.refreshBar = new RefreshBarBean();
        // Must run before any load, because the image-load flag it sets chooses cache keys and
        // persistence branches throughout.
        initCache();
    }


    /**
     * Copies the personalize setting into NewsPageManager's image-load flag. Any exception is
     * printed and the flag keeps its previous value.
     */
    private void initCache() {
        try {
            NewsPageManager.getInstance().setImageLoadEnabled(NewsNavigator.isPersonalizeOpen());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void refresh() {
        // Passes the dislike setting as isImg, does not reset positions, and sends an empty
        // lastTime because 0 is not greater than 0.
        loadFeed(NewsPageManager.getInstance().getShowDislike(), false, "3", 0L);
    }

    /**
     * 重新加载列表数据
     */
    @SuppressLint("CheckResult")
    public void reloadNews(boolean first) {

        // Without first, cached items are appended onto whatever the lists already hold.
        if (first) {
            clearLists();
        }

        // No subscribeOn is set, so the cache reads run on the caller's thread. Only the two
        // consumers are moved to the main thread.
        Observable.create(new ObservableOnSubscribe<List<INewsData>>() {

            @Override
            public void subscribe(ObservableEmitter<List<INewsData>> emitter) {

                Gson gson = new Gson();

                // A parsed tab head becomes the tab-bar entry in headerItems. A missing or
                // unparsable cache yields null, and addTangDouBar then adds nothing.
                NewTabHeadModel headModel = readTabHeadCache();
                addTangDouBar(headModel);
                IndexHeaderBannersModel cacheBanner = readBannersCache();
                if (cacheBanner != null) {
                    headerItems.add(cacheBanner);
                }

                String cache;
                // Chooses the same key that loadFeed writes to for the current image-load mode.
                if (NewsPageManager.getInstance().isImageLoadEnabled()) {
                    cache = HashedKeyStore.getValue("https://extapi.ycapp.drarono.com/appnews/informationflow");
                } else {
                    cache = HashedKeyStore.getValue(CACHE_KEY_NOT_RECOMMEND);
                }

                if (!StringUtils.isEmpty(cache)) {
                    // A TypeToken is needed so Gson keeps the generic RecommendNewsListModel
                    // payload type.
                    Type type = new TypeToken<HttpResult<RecommendNewsListModel>>() {}.getType();
                    HttpResult<RecommendNewsListModel> result = gson.fromJson(cache, type);

                    if (PageStateHelper.isResultValid(result)) {
                        RecommendNewsListModel listModel = result.data;
                        // Cached sticky items are flagged before being added, matching how
                        // loadFeed marks fresh ones.
                        stickyNews = listModel.stickyList != null ? listModel.stickyList : new ArrayList<>();
                        if (!CollectionUtils.isEmpty((Collection) stickyNews)) {
                            Iterator<News> iterator = stickyNews.iterator();
                            while (iterator.hasNext()) {
                                iterator.next().stick = true;
                            }
                            allItems.addAll(stickyNews);
                        }
                        List<News> newsList = listModel.list;
                        if (!CollectionUtils.isEmpty((Collection) newsList)) {
                            // Cached ordinary news goes to noStickyNews as well, so a later
                            // loadFeed can take its first item as the refresh-bar anchor.
                            noStickyNews.addAll(newsList);
                            allItems.addAll(newsList);
                        }
                    }
                }

                if (!CollectionUtils.isEmpty(headerItems)) {
                    // Inserting at index 0 keeps headers ahead of the sticky items already added.
                    allItems.addAll(0, headerItems);
                }

                // Emits once, even when allItems is empty.
                emitter.onNext(allItems);
            }
        }).observeOn(MainScheduler.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                showNewsList((List) o);
            }

            public void showNewsList(List<INewsData> datas) {
                // The cached list is shown only while a view is attached and reports hasMore.
                if (view == null || !view.hasMore()) {
                    return;
                }
                showNews(datas);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Any failure while reading or parsing the cache falls back to retryLoad, which
                // still starts a network load.
                handleLoadError((Throwable) o);
            }

            public void handleLoadError(Throwable throwable) {
                if (view == null || !view.hasMore()) return;
                retryLoad();
            }
        });
    }

    /**
     * Page 0 shows the empty state; a later page marks the view finished only while connected.
     * Either way a network loadFeed follows, using lastRefreshTime.
     */
    private void retryLoad() {
        if (view.getPage() == 0) {
            view.showEmpty();
        } else {
            if (NetworkUtils.isConnected()) {
                view.setFinished(true);
            }
        }
        loadFeed(NewsPageManager.getInstance().getShowDislike(), false, "3", lastRefreshTime);
    }

    /**
     * Shows the given items, then always starts a network loadFeed whose result is appended after
     * them.
     */
    private void showNews(List<INewsData> datas) {
        if (!CollectionUtils.isEmpty((Collection) datas)) {
            view.showMoreList(datas);
            view.setHasMore(true);
        }

        if (view.getPage() == 0) {
            view.showEmpty();
        } else {
            if (NetworkUtils.isConnected()) {
                view.setFinished(true);
            }
        }
        loadFeed(NewsPageManager.getInstance().getShowDislike(), false, "3", lastRefreshTime);
    }

    /**
     * adBeans, counters and cursors are left untouched. Only the lists and refreshBarIndex are
     * reset.
     */
    private void clearLists() {
        displayItems.clear();
        headerItems.clear();
        stickyNews.clear();
        allItems.clear();
        noStickyNews.clear();
        flowItems.clear();
        refreshBarIndex = 0;
    }

    /**
     * Requests nothing while image loading is disabled.
     */
    public void refreshIfActive() {
        if (NewsPageManager.getInstance().isImageLoadEnabled()) {
            requestFirstPage();
        }
    }

    private void requestFirstPage() {
        // isFirst true clears noStickyNews and resets negativePosition in the combine step.
        loadFeed(false, true, "3", 0);
    }

    //加载新资讯和广告数据
    @SuppressLint("CheckResult")
    public void loadFeed(boolean isImg, boolean isFirst, String type, final long lastTime) {

        // Captured before the request. If noStickyNews is empty, the anchor from an earlier load
        // stays.
        if (!CollectionUtils.isEmpty((Collection) noStickyNews)) {
            anchorNews = noStickyNews.get(0);
        }

        incrementRequestSeq();
        Observable headSource = model.fetchNewTabHead();

        AdListLoader headLoader = new AdListLoader(AdSDKManager.buildPositionRequests(bannerPositions));
        // Banner ads are observed on MainScheduler.get(), as are the flow ads in the zip below.
        Observable headAdSource = new AdObservable<>(headLoader).observeOn(MainScheduler.get());

        // zip emits once all four sources have emitted; an error from any source ends the whole
        // request in onError. flowItems.size() is the offset, and a lastTime of 0 is sent as an
        // empty string.
        RxHttp.newRequest(
                Observable.zip(
                        headSource,
                        model.fetchRecommendNewsWithFallback(isImg, type, flowItems.size(), requestSeq + "", lastTime > 0 ? lastTime + "" : ""),
                        AdObservable.fetch(new AdListLoader(AdSDKManager.buildModelRequests(flowPositions)))
                                .observeOn(MainScheduler.get()),
                        headAdSource, new io.reactivex.functions.Function4() {
                            @Override
                            public Object apply(Object headResponse, Object newsResponse, Object flowAds, Object headAds) throws Exception {
                                HttpResult<NewTabHeadModel> headResult = (HttpResult<NewTabHeadModel>) headResponse;
                                HttpResult<RecommendNewsListModel> result = (HttpResult<RecommendNewsListModel>) newsResponse;
                                // flowAds comes from the third source, the flow ad request, and
                                // headAds from the fourth, the banner request.
                                List<AdBean> flowAdBeans = (List<AdBean>) flowAds;
                                List<AdBean> headAdBeans = (List<AdBean>) headAds;

                                return combineResults(headResult, result, flowAdBeans, headAdBeans);
                            }

                            public HttpResult<List<INewsData>> combineResults(HttpResult<NewTabHeadModel> headResult, HttpResult<RecommendNewsListModel> result, List<AdBean> flowAdBeans, List<AdBean> headAdBeans) {
                                // With no view interest, an empty status-1 result is returned
                                // without touching any list.
                                if (!view.hasMore()) {
                                    HttpResult<List<INewsData>> emptyResult = new HttpResult();
                                    emptyResult.data = new ArrayList<>();
                                    emptyResult.status = 1;
                                    return emptyResult;
                                }

                                // noStickyNews is not cleared here, so older items can survive for
                                // the prepend below.
                                flowItems.clear();
                                displayItems.clear();

                                // Ads replace the previous set even when the news result is
                                // invalid.
                                adBeans = flowAdBeans;

                                // headerItems is rebuilt only when the head result is valid;
                                // otherwise the previous headers stay.
                                handleTabHead(headResult, headAdBeans);

                                List<News> newsList = null;
                                if (PageStateHelper.isResultValid(result)) {
                                    // Every caller shown passes "3", so a valid response replaces
                                    // the ordinary news instead of prepending to it.
                                    if (type.equals("3")) {
                                        noStickyNews.clear();
                                    }
                                    newsList = result.data.list;
                                    // With image loading on, news is saved to the database and the
                                    // raw JSON is cached under the key reloadNews reads. Otherwise
                                    // the JSON goes under CACHE_KEY_NOT_RECOMMEND and
                                    // lastRefreshTime is advanced.
                                    if (NewsPageManager.getInstance().isImageLoadEnabled()) {
                                        NewsDbUtils.saveNews(newsList, "");
                                        HashedKeyStore.putValue("https://extapi.ycapp.drarono.com/appnews/informationflow", result.originJsonString);
                                    } else {
                                        HashedKeyStore.putValue(CACHE_KEY_NOT_RECOMMEND, result.originJsonString);
                                        lastRefreshTime = result.data.lastRefreshTime;
                                    }

                                    stickyNews = result.data.stickyList != null ? result.data.stickyList : new ArrayList<>();
                                } else {
                                    // activateDB defaults to 1. With image loading off, or the
                                    // database disabled, and no headers, null is returned; RxJava
                                    // 2 rejects a null from a zipper, so the request ends in
                                    // onError.
                                    int activateDB = NewsPrefs.getInt("activateDB", 1);
                                    if (!NewsPageManager.getInstance().isImageLoadEnabled() || activateDB == 0) {
                                        if (CollectionUtils.isEmpty(headerItems)) {
                                            return null;
                                        }
                                        if (result.data == null) {
                                            RecommendNewsListModel newsListModel = new RecommendNewsListModel();
                                            newsListModel.list = new ArrayList<>();
                                            result.data = newsListModel;
                                        }
                                    }

                                    // For other types, whatever list an invalid result still
                                    // carries is used. Type "3" applies the same header check and
                                    // empty-data substitute as above.
                                    if (!type.equals("3")) {
                                        if (result.data != null) {
                                            newsList = result.data.list;
                                        }
                                    } else {
                                        if (CollectionUtils.isEmpty(headerItems)) {
                                            return null;
                                        }
                                        if (result.data == null) {
                                            RecommendNewsListModel newsListModel = new RecommendNewsListModel();
                                            newsListModel.list = new ArrayList<>();
                                            result.data = newsListModel;
                                        }
                                    }
                                }

                                // Skipping this block leaves displayItems holding only the
                                // headers.
                                if (result.data != null) {
                                    // A first-page load drops older items and restarts negative
                                    // numbering from 0.
                                    if (isFirst) {
                                        noStickyNews.clear();
                                        negativePosition = 0;
                                    }

                                    if (!CollectionUtils.isEmpty((Collection) stickyNews)) {
                                        Iterator<News> iterator = stickyNews.iterator();
                                        while (iterator.hasNext()) {
                                            iterator.next().stick = true;
                                        }
                                        flowItems.addAll(stickyNews);
                                    }

                                    // New items go in front of older ones. For example, with A and
                                    // B kept and N1, N2 received, the list becomes N1, N2, A, B.
                                    if (newsList != null && newsList.size() > 0) {
                                        if (!NewsPageManager.getInstance().isImageLoadEnabled()) {
                                            lastPublishTime = newsList.get(newsList.size() - 1).publishTimestamp;
                                        }
                                        newsCount = newsList.size();
                                        noStickyNews.addAll(0, newsList);
                                    } else {
                                        newsCount = 0;
                                    }

                                    // Order matters. Car-card ads are set inside cards first, then
                                    // sticky items are followed by ordinary news, and only then
                                    // are flow ads inserted at absolute indices that count the
                                    // sticky items.
                                    insertAdsInCards();
                                    flowItems.addAll(noStickyNews);
                                    placeFlowAds();

                                    // The refresh bar moves only on a successful response that
                                    // brought new news.
                                    if (result.isSuccess()) {
                                        if (newsList != null && newsList.size() > 0) {
                                            moveRefreshBar();
                                        }
                                    }

                                    // Numbers the items above the refresh bar and updates the
                                    // view's page.
                                    updateNewsPositions();
                                    displayItems.addAll(flowItems);
                                }

                                if (!CollectionUtils.isEmpty((Collection) headerItems)) {
                                    displayItems.addAll(0, headerItems);
                                }

                                // displayItems itself is returned, not a copy, so later rebuilds
                                // change the list the view received.
                                HttpResult<List<INewsData>> httpResult = new HttpResult<>();
                                httpResult.data = displayItems;
                                httpResult.status = 1;
                                return httpResult;
                            }
                        }))
                .setCache(new ResponseCallback<HttpResult<List<INewsData>>>() {

                    @Override
                    public void onSuccess(String s, HttpResult<List<INewsData>> result) {
                        if (view == null || !view.hasMore()) {
                            return;
                        }
                        // lastRefreshTime only moves while image loading is disabled, so the view
                        // is updated only then.
                        if (!NewsPageManager.getInstance().isImageLoadEnabled()) {
                            view.setLastTime(lastRefreshTime);
                        }

                        List<INewsData> allNesws = result.data;
                        if (allNesws != null) {
                            // An empty list shows a count of 0 and a load-more error. A non-empty
                            // list reports newsCount, not the list size, because headers, sticky
                            // items and ads are also in the list.
                            if (allNesws.size() == 0) {
                                view.showCount(0);
                                view.showLoadMoreError();
                            } else {
                                view.showCount(newsCount);
                                view.appendList(allNesws);
                                view.setHasMore(true);
                            }
                        } else {
                            view.hideEmpty();
                        }
                    }

                    @Override
                    public void onError(String s, Throwable throwable) {
                        if (view == null || !view.hasMore()) {
                            return;
                        }
                        // Stops further paging and hides the empty state.
                        view.setHasMore(false);
                        view.hideEmpty();
                    }

                    @Override
                    public boolean isActive() {
                        // Delivery of results depends on CallbackDefaults.canReceive.
                        return CallbackDefaults.canReceive(this);
                    }
                }).execute();
    }


    /**
     * An invalid head result keeps the old headers. A valid result with null data clears them and
     * adds none.
     */
    private void handleTabHead(HttpResult<NewTabHeadModel> headResult, List<AdBean> headAdBeans) {
        if (!PageStateHelper.isResultValid(headResult)) return;

        headerItems.clear();
        headerCount = 0;

        NewTabHeadModel head = headResult.data;
        if (head == null) return;

        // Stored before the header entries are built, so readTabHeadCache sees the latest head.
        cacheTabHead(head);

        // The tab bar is added before the banners, which fixes their order in headerItems.
        addTangDouBar(head);
        addHeaderBanners(head, headAdBeans);
    }

    /**
     * Serialized with Gson so readTabHeadCache can restore it for reloadNews.
     */
    private void cacheTabHead(NewTabHeadModel head) {
        HashedKeyStore.putValue("https://mapi.drarono.com/app_config/api/v1/home/material/common_show", new Gson().toJson(head));
    }

    /**
     * Parse errors are printed and yield null, which addTangDouBar accepts.
     */
    private NewTabHeadModel readTabHeadCache() {
        try {
            String cache = HashedKeyStore.getValue("https://mapi.drarono.com/app_config/api/v1/home/material/common_show");
            NewTabHeadModel head = new Gson().fromJson(cache, NewTabHeadModel.class);
            return head;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Starts from focusList. When banner ads exist, the list is cut to its first five items and
     * AdPositionManager.insertAds places the ads by bannerPositions. For example, 7 focus items
     * plus ads keep items 1 to 5 before the ads go in.
     */
    private void addHeaderBanners(NewTabHeadModel head, List<AdBean> headAdBeans) {
        IndexHeaderBannersModel bannersModel = new IndexHeaderBannersModel();

        List<IndexHeaderBannerBean> banners = new ArrayList<>();
        List<IndexHeaderBannerBean> headerBanners = head.focusList;
        if (!CollectionUtils.isEmpty((Collection) headerBanners)) {
            banners = headerBanners;
        }

        if (!CollectionUtils.isEmpty((Collection) headAdBeans)) {
            if (banners.size() > 5) {
                banners = banners.subList(0, 5);
            }
            AdPositionManager.insertAds(headAdBeans, banners, IndexHeaderBannerBean.class, bannerPositions);
        }

        // A banner entry, and its cache, exist only when at least one focus item or ad remains.
        if (!CollectionUtils.isEmpty((Collection) banners)) {
            headerCount++;
            bannersModel.list = banners;
            headerItems.add(bannersModel);
            cacheBanners(bannersModel);
        }
    }

    /**
     * Serialized with Gson so readBannersCache can restore it for reloadNews.
     */
    private void cacheBanners(IndexHeaderBannersModel bannersModel) {
        HashedKeyStore.putValue("https://mapi.drarono.com/app_config/api/v1/home/material/common_showbanner", new Gson().toJson(bannersModel));
    }

    /**
     * Parse errors are printed and yield null, and reloadNews then skips the banner entry.
     */
    private IndexHeaderBannersModel readBannersCache() {
        try {
            String bannersString = HashedKeyStore.getValue("https://mapi.drarono.com/app_config/api/v1/home/material/common_showbanner");
            return new Gson().fromJson(bannersString, IndexHeaderBannersModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The background picture is optional, but the tab-bar entry is added only when tabList has
     * items.
     */
    private void addTangDouBar(NewTabHeadModel headModel) {
        if (headModel == null) return;

        NewsTangDouModel tangDouModel = new NewsTangDouModel();
        if (headModel.backGroundPicture != null) {
            tangDouModel.setTangdouBg(headModel.backGroundPicture.getImage());
            tangDouModel.setIsWhite(headModel.backGroundPicture.getIsWhite());
        }
        if (!CollectionUtils.isEmpty((Collection) headModel.tabList)) {
            headerCount++;
            tangDouModel.setTangDouBean(headModel.tabList);
            headerItems.add(tangDouModel);
        }
    }

    /**
     * 替换车型卡片列表中的车卡广告
     */
    private void insertAdsInCards() {
        // Only News items of type 51 with a non-empty dataList are changed.
        if (!CollectionUtils.isEmpty((Collection) noStickyNews)) {
            Iterator<INewsData> newsIterator = noStickyNews.iterator();
            while (newsIterator.hasNext()) {
                INewsData news = newsIterator.next();
                if (!(news instanceof News)) continue;
                News card = (News) news;
                if (card.type != 51) continue;

                List<News> revertSerialList = card.dataList;
                if (!CollectionUtils.isEmpty((Collection) revertSerialList)) {
                    Iterator<News> serialIterator = revertSerialList.iterator();
                    // A new ad item is built per card, before old ads are stripped.
                    News adCarCard = buildCarCardAd();

                    // Removing earlier ad entries keeps repeated rebuilds from stacking car-card
                    // ads.
                    while (serialIterator.hasNext()) {
                        News item = serialIterator.next();
                        if (item.adBean != null) {
                            serialIterator.remove();
                        }
                    }

                    if (adCarCard != null) {
                        // With 3 or more items the ad becomes the third entry. For example, 4
                        // items leave the ad at index 2. With 2 items it is appended at the end.
                        if (revertSerialList.size() >= 3) {
                            revertSerialList.add(2, adCarCard);
                        } else {
                            revertSerialList.add(adCarCard);
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes the first ad whose pid equals the car card slot's pid and maps it to a News item.
     * Returns null when there is no such ad.
     */
    private News buildCarCardAd() {
        AdBean matchedBean = null;
        if (!CollectionUtils.isEmpty((Collection) adBeans)) {

            for (AdBean ad : adBeans) {
                if (ad.getPid() == AdSDKManager.PositionModel.TAB_RECOMMEND_CAR_CARD.getPid()) {
                    matchedBean = ad;
                    break;
                }
            }

            if (matchedBean != null) {
                String picUrl = "";
                // The cover falls back to an empty string when the ad has no usable first picture.
                if (!CollectionUtils.isEmpty(matchedBean.getPicUrls()) && !StringUtils.isEmpty(matchedBean.getPicUrls()[0])){
                    picUrl = matchedBean.getPicUrls()[0];
                }
                News adCardInList = new News();
                adCardInList.adBean = matchedBean;
                adCardInList.serialId = matchedBean.getSerialId();
                List<String> list = new ArrayList<>();
                list.add(picUrl);
                adCardInList.coverImgs = list;
                adCardInList.price = matchedBean.getSummary();
                adCardInList.serialName = matchedBean.getTitle();
                return adCardInList;
            }
        }
        return null;
    }

    /**
     * 在新资讯流中添加广告
     */
    private void placeFlowAds() {
        // Only ads of type 0, 1, 2, 3 or 50 are placed. Each is inserted at the index of every
        // slot with the same pid.
        if (CollectionUtils.isEmpty((Collection) adBeans)) return;

        for (AdBean bean : adBeans) {
            if (bean.getType() != 0 &&
                    bean.getType() != 1 &&
                    bean.getType() != 2 &&
                    bean.getType() != 3 &&
                    bean.getType() != 50)
                continue;

            for (AdSDKManager.PositionModel p : flowPositions) {
                if (p.getPid() != bean.getPid()) continue;

                int index = p.getIndex();
                // Ads are inserted in adBeans order, so each insert shifts later indices. For
                // example, in 12 items an ad inserted at 10 makes 13, and a slot at 16 is then
                // skipped because 13 is not greater than 16.
                if (flowItems.size() > index && index >= 0) {
                    News adItem = new News();
                    adItem.adBean = bean;
                    flowItems.add(index, adItem);
                }
            }
        }
    }

    /**
     * Does nothing without an anchor.
     */
    private void moveRefreshBar() {
        if (anchorNews == null) return;

        // Removal first keeps a single bar in flowItems.
        flowItems.remove(refreshBar);

        // For example, with one sticky item and five new items in front of anchor A, A sits at
        // index 6 and the bar goes there, above A.
        refreshBarIndex = flowItems.indexOf(anchorNews);
        // An anchor that is no longer in flowItems leaves the bar out and refreshBarIndex at 0.
        if (refreshBarIndex == -1) {
            refreshBarIndex = 0;
            return;
        }

        flowItems.add(refreshBarIndex, refreshBar);
    }

    private void updateNewsPositions() {
        if (CollectionUtils.isEmpty(flowItems)) return;

        // Numbering happens only when the bar is present.
        int refreshIndex = flowItems.indexOf(refreshBar);
        if (refreshIndex == -1) return;

        try {
            // Walks upward from the item just above the bar, so the nearest item gets the smallest
            // magnitude. Ad items are News too, so they are numbered as well.
            for (int i = refreshBarIndex - 1; i >= 0; i--) {
                if (i < 0 || i >= flowItems.size()) continue;
                INewsData item = flowItems.get(i);
                if (item instanceof News) {
                    News news = (News) item;
                    negativePosition++;
                    // For example, from 0 with three News above the bar, index 2 gets "-1", index
                    // 1 "-2", index 0 "-3", and the page becomes 4.
                    news.position = "" + (-negativePosition);
                }
            }
            if (view != null) {
                view.setPage(negativePosition + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void incrementRequestSeq() {
        try {
            requestSeq += 1;
        } catch (Throwable throwable) {
            requestSeq = 0;
            throwable.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    public void loadNextPage() {
        // Next pages use type "2" and isImg false, with flowItems.size() as the offset and
        // lastPublishTime as the cursor.
        incrementRequestSeq();
        RxHttp.newRequest(model.fetchRecommendNewsWithFallback(false, "2", flowItems.size(), requestSeq + "",
                lastPublishTime > 0 ? lastPublishTime + "" : ""))
                .setCache(new ResponseCallback<HttpResult<RecommendNewsListModel>>() {
                    @Override
                    public void onSuccess(String key, HttpResult<RecommendNewsListModel> httpResult) {
                        List<News> newsList = null;
                        // Only the image-load-on branch persists next-page data, and sticky items
                        // are re-flagged.
                        if (PageStateHelper.isResultValid(httpResult)) {
                            newsList = httpResult.data.list;
                            if (NewsPageManager.getInstance().isImageLoadEnabled()) {
                                NewsDbUtils.saveNews(newsList, "");
                                HashedKeyStore.putValue("https://extapi.ycapp.drarono.com/appnews/informationflow", httpResult.originJsonString);
                            }

                            stickyNews = httpResult.data.stickyList != null ? httpResult.data.stickyList : new ArrayList<>();
                            if (!CollectionUtils.isEmpty((Collection) stickyNews)) {
                                Iterator<News> iterator = stickyNews.iterator();
                                while (iterator.hasNext()) {
                                    iterator.next().stick = true;
                                }
                            }
                        } else if (NewsPageManager.getInstance().isImageLoadEnabled() && NewsPrefs.getInt("activateDB", 1) == 1
                                && httpResult.data != null) {
                            newsList = httpResult.data.list;
                        }

                        if (newsList != null && newsList.size() > 0) {
                            if (!NewsPageManager.getInstance().isImageLoadEnabled()) {
                                lastPublishTime = newsList.get(newsList.size() - 1).publishTimestamp;
                            }

                            // Old flow and header entries are removed by equality before the
                            // rebuild, so they are not duplicated.
                            displayItems.removeAll(flowItems);
                            displayItems.removeAll(headerItems);

                            flowItems.clear();

                            noStickyNews = NewsListMerger.appendNewData(noStickyNews, newsList);
                            // The bar is dropped and refreshBarIndex reset, so next-page rebuilds
                            // show no refresh bar.
                            noStickyNews.remove(refreshBar);

                            refreshBarIndex = 0;

                            // Same order as in loadFeed: car-card ads first, then sticky items
                            // followed by ordinary news, then flow ads, reusing the adBeans from
                            // the last loadFeed.
                            insertAdsInCards();

                            if (!CollectionUtils.isEmpty((Collection) stickyNews)) {
                                flowItems.addAll(stickyNews);
                            }
                            flowItems.addAll(noStickyNews);

                            placeFlowAds();

                            displayItems.addAll(flowItems);

                            if (!CollectionUtils.isEmpty((Collection) headerItems)) {
                                displayItems.addAll(0, headerItems);
                            }
                            // The whole list is replaced here, unlike the appendList used by
                            // loadFeed.
                            view.showList(displayItems);
                        } else {
                            // No new news only hides the empty state; the list stays as it was.
                            view.hideEmpty();
                        }
                    }

                    @Override
                    public void onError(String key, Throwable error) {
                        if (view == null || !view.hasMore()) {
                            return;
                        }
                        // Passes null to the view after a failure.
                        view.showList(null);
                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                }).execute();
    }

    /**
     * 从缓存加载首页数据
     */
    public void loadFromCache(boolean reload) {
        // Each cache group replaces its field only when non-empty. The loader's lists are assigned
        // directly, so this presenter then edits those same objects.
        HomeDataLoader.getInstance().loadAsync(new HomeDataLoader.LoadCallback() {
            @Override
            public void onSuccess(HomeDataLoader homeDataLoader) {
                if (homeDataLoader == null) {
                    return;
                }
                Map cacheGroups = homeDataLoader.cacheGroups;
                if (!CollectionUtils.isEmpty((Collection) cacheGroups.get(CACHE_KEY_STICKY))) {
                    stickyNews = (List) cacheGroups.get(CACHE_KEY_STICKY);
                }
                if (!CollectionUtils.isEmpty((Collection) cacheGroups.get(CACHE_KEY_RECOMMEND))) {
                    headerItems = (List) cacheGroups.get(CACHE_KEY_RECOMMEND);
                }
                if (!CollectionUtils.isEmpty((Collection) cacheGroups.get(CACHE_KEY_NO_STICKY))) {
                    noStickyNews = (List) cacheGroups.get(CACHE_KEY_NO_STICKY);
                }
                if (!CollectionUtils.isEmpty((Collection) cacheGroups.get(CACHE_KEY_LIST))) {
                    allItems = (List) cacheGroups.get(CACHE_KEY_LIST);
                }

                if (view == null || !view.hasMore()) {
                    return;
                }
                // Shows the cached items, and showNews then starts a network loadFeed.
                showNews(allItems);
            }

            @Override
            public void onFailure(Exception e) {
                if (view == null || !view.hasMore()) {
                    return;
                }
                // A failed cache load still starts a network load through retryLoad.
                retryLoad();
            }
        });
    }
}
