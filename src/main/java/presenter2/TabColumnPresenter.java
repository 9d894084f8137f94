/*
 * Builds the rows of one news column tab: an optional header (focus banner, program strip,
 * recommended users, or banner and brand ads for column "73"), followed by a news feed with flow
 * ads inserted. loadColumn zips three requests (program list, first feed page, ads) into one row
 * list in the shared items field and hands it to the view. loadMore fetches further pages and
 * rebuilds only the feed part of items. loadFromCache first shows rows rebuilt from the JSON that
 * loadColumn stored, then calls loadColumn in both its success and error paths, so it must run
 * after a column id is known.
 */
package presenter2;


import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.IndexHeaderBannerBean;
import com.ralvadex.news.model.IndexHeaderBannersModel;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.ProgramListBean;
import com.ralvadex.news.model.RecommendUserBean;
import com.ralvadex.news.model.TabColumnBannerBean;
import com.ralvadex.news.model.TabColumnBannerModel;
import com.ralvadex.news.model.TabColumnInfoFlowModel;
import com.ralvadex.news.model.TabColumnItemModel;
import com.ralvadex.news.model.TabColumnItemViewModel;
import com.ralvadex.news.model.TabDraronoUserViewModel;
import com.ralvadex.news.model.TradeCarFlagshipAdBean;
import com.ralvadex.news.model.TradeCarFlagshipItemBean;
import com.ralvadex.news.net.AdListLoader;
import com.ralvadex.news.net.AdObservable;
import com.ralvadex.news.net.AdSDKManager;
import com.ralvadex.news.untils.AdPositionManager;
import com.ralvadex.news.untils.HashedKeyStore;
import com.ralvadex.news.untils.NewsDbUtils;
import com.ralvadex.news.untils.NewsListMerger;
import com.ralvadex.news.untils.PageStateHelper;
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

public class TabColumnPresenter extends BasePresenter2 implements ColumnContract.Presenter {

    /**
     * Keys under which the AdPositionManager groups positions; getAds is later called with the
     * same keys to get each group's ads back.
     */
    private final int adTypeFlow = 1;
    private final int adTypeBanner = 2;
    private final int adTypeBrand = 3;
    private ColumnContract.View2 view;
    private AutoShowRepository repository;
    private String columnId;
    /**
     * Column id that gets banner and brand ads instead of the focus, program and user header rows.
     */
    private final String carColumnId = "73";
    private AdSDKManager.Position[] bannerPositions;
    private AdSDKManager.Position[] brandPositions;
    private AdSDKManager.Position[] flowPositions;
    private AdSDKManager.Position[] allPositions;
    /**
     * Cap on program and user entries per row; longer lists are cut to this many and get one extra
     * marker entry, so a row holds at most six.
     */
    private int maxProgramCount = 5;
    /**
     * Every row shown in the list, headers first and then the merged feed; loadColumn clears it
     * and loadMore swaps out only its feed part.
     */
    private List<INewsData> items = new ArrayList<>();
    /**
     * Raw feed items without ads, including the program row that insertPrograms may add; loadMore
     * appends new pages here.
     */
    private List<News> newsList = new ArrayList<>();
    /**
     * Copy of newsList with flow ads inserted, rebuilt by each mergeAds call; loadMore uses it to
     * remove the previous feed rows from items.
     */
    private List<News> newsWithAds = new ArrayList<>();
    /**
     * Holds only the flow-type ads of the latest loadColumn call, which mergeAds places into the
     * feed.
     */
    private List<AdBean> adBeans = new ArrayList<>();

    /**
     * The repository is created once here and supplies every network request made by this
     * presenter.
     */
    public TabColumnPresenter(ColumnContract.View2 view) {
        this.view = view;
        repository = new AutoShowRepository();
    }

    /**
     * Records the column id that loadMore and the key-value cache use, sets the ad positions for
     * that column, then runs the three requests together and combines them in the zip function.
     * The result always carries status 1, so the view tells success from failure by whether the
     * row list is empty.
     */
    @Override
    public void loadColumn(final String columnId) {
        this.columnId = columnId;
        // A fresh manager per call, so ads from an earlier load are never mixed into this one.
        final AdPositionManager positionManager = new AdPositionManager();
        // Only columns "38" and "73" register ad positions here; for other ids the manager gets no
        // positions and the ad request depends on what flattenPositions returns.
        if ("38".equals(this.columnId)) {
            flowPositions = new AdSDKManager.Position[]{
                    AdSDKManager.Position.TAB_COLUMN_38_NEWS_FLOW_4,
                    AdSDKManager.Position.TAB_COLUMN_38_NEWS_FLOW_10,
                    AdSDKManager.Position.TAB_COLUMN_38_NEWS_FLOW_16};
            positionManager.addPositionsForKey(adTypeFlow, flowPositions);
        }
        if ("73".equals(this.columnId)) {
            flowPositions = new AdSDKManager.Position[]{
                    AdSDKManager.Position.TAB_COLUMN_73_NEWS_FLOW_4,
                    AdSDKManager.Position.TAB_COLUMN_73_NEWS_FLOW_10,
                    AdSDKManager.Position.TAB_COLUMN_73_NEWS_FLOW_16};
            bannerPositions = new AdSDKManager.Position[]{AdSDKManager.Position.TAB_COLUMN_73_NEWS_BANNER_1,
                    AdSDKManager.Position.TAB_COLUMN_73_NEWS_BANNER_2,
                    AdSDKManager.Position.TAB_COLUMN_73_NEWS_BANNER_3,
                    AdSDKManager.Position.TAB_COLUMN_73_NEWS_BANNER_4,
                    AdSDKManager.Position.TAB_COLUMN_73_NEWS_BANNER_5};
            brandPositions = new AdSDKManager.Position[]{
                    AdSDKManager.Position.TAB_COLUMN_73_NEWS_BRAND_1,
                    AdSDKManager.Position.TAB_COLUMN_73_NEWS_BRAND_2,
                    AdSDKManager.Position.TAB_COLUMN_73_NEWS_BRAND_3,
                    AdSDKManager.Position.TAB_COLUMN_73_NEWS_BRAND_4,
                    AdSDKManager.Position.TAB_COLUMN_73_NEWS_BRAND_5,
                    AdSDKManager.Position.TAB_COLUMN_73_NEWS_BRAND_6,
                    AdSDKManager.Position.TAB_COLUMN_73_NEWS_BRAND_7,
                    AdSDKManager.Position.TAB_COLUMN_73_NEWS_BRAND_8,
                    AdSDKManager.Position.TAB_COLUMN_73_NEWS_BRAND_9,
                    AdSDKManager.Position.TAB_COLUMN_73_NEWS_BRAND_10};
            positionManager.addPositionsForKey(adTypeFlow, flowPositions);
            positionManager.addPositionsForKey(adTypeBanner, bannerPositions);
            positionManager.addPositionsForKey(adTypeBrand, brandPositions);
        }
        // Kept in a field because mergeAds matches ads to all positions by pid, not only flow
        // positions.
        allPositions = positionManager.flattenPositions();
        // Zip waits for all three sources; when there are no positions an empty ad list is emitted
        // instead, so the zip still fires.
        RxHttp.newRequest(Observable.zip(
                repository.getProgramList(this.columnId),//栏目顶部信息
                repository.getMediaInfoFlow(this.columnId, 1, 0),//栏目信息流
                allPositions != null && allPositions.length > 0 ?
                        AdObservable.fetch(new AdListLoader(AdSDKManager.buildPositionRequests(allPositions)))
                                .observeOn(IoScheduler.get()) : Observable.just(new ArrayList<AdBean>()),
                new io.reactivex.functions.Function3<HttpResult<TabColumnItemModel>,//节目数据
                        HttpResult<TabColumnInfoFlowModel>,//栏目数据
                        List<AdBean>,//广告信息
                        HttpResult<List<INewsData>>>() {

                    @Override
                    public HttpResult<List<INewsData>> apply(HttpResult<TabColumnItemModel> programList,
                                                             HttpResult<TabColumnInfoFlowModel> mediaInfoFlow,
                                                             List<AdBean> adBeanList)
                            throws Exception {
                        // The zip function rebuilds items from scratch on each load, so rows from
                        // an earlier column or refresh are dropped.
                        items.clear();
                        // Hands the ad list to the manager, which splits it by the keys registered
                        // above; only flow ads are kept for mergeAds.
                        positionManager.setAds(adBeanList);
                        adBeans = positionManager.getAds(adTypeFlow);
                        // The raw program JSON is stored under a key of endpoint address plus
                        // column id, which buildCachedItems reads back later.
                        if (PageStateHelper.isResultValid(programList)) {
                            HashedKeyStore.putValue("https://api.newsportal.example/app_news/api/v1/channel/get_programs"
                                    + TabColumnPresenter.this.columnId, programList.originJsonString);
                        }
                        // Column "73" shows banner and brand ads at the top; its program row is
                        // inserted into the feed later by insertPrograms.
                        if (carColumnId.equals(TabColumnPresenter.this.columnId)) {
                            addBannerAds(positionManager);//添加banner和品牌精选广告
                            addBrandAds(positionManager);
                        } else {
                            if (PageStateHelper.isResultValid(programList)) {
                                TabColumnItemModel model = programList.data;
                                List<TabColumnBannerBean> focusList = model.focusList;
                                //焦点图banner
                                if (!CollectionUtils.isEmpty(focusList)) {
                                    TabColumnBannerModel bannerModel = new TabColumnBannerModel();
                                    bannerModel.mList = focusList;
                                    items.add(bannerModel);
                                }
                                List<ProgramListBean> programList1 = model.programList;
                                //频道节目
                                if (!CollectionUtils.isEmpty(programList1)) {
                                    TabColumnItemViewModel viewModel = new TabColumnItemViewModel();
                                    // Example: with 8 programs, the first 5 are kept and a marker
                                    // entry with id -1111 and the column id is added after them,
                                    // giving 6 entries.
                                    if (programList1.size() > maxProgramCount) {
                                        ProgramListBean programListBean = new ProgramListBean();
                                        programListBean.id = -1111;
                                        programListBean.columnId = TabColumnPresenter.this.columnId;
                                        List<ProgramListBean> subList = programList1.subList(0, maxProgramCount);
                                        subList.add(programListBean);
                                        viewModel.list = subList;
                                    } else {
                                        viewModel.list = programList1;
                                    }
                                    items.add(viewModel);
                                }
                                List<RecommendUserBean> userList = model.userList;
                                //推荐关注
                                if (!CollectionUtils.isEmpty(userList)) {
                                    TabDraronoUserViewModel viewModel = new TabDraronoUserViewModel();
                                    // Same capping as for programs: with 7 users the row keeps 5
                                    // and adds a marker entry with uid -3333.
                                    if (userList.size() > maxProgramCount) {
                                        RecommendUserBean userBean = new RecommendUserBean();
                                        userBean.uid = -3333;
                                        userBean.columnId = TabColumnPresenter.this.columnId;
                                        userBean.showname = "更多推荐";
                                        List<RecommendUserBean> subList = userList.subList(0, maxProgramCount);
                                        subList.add(userBean);
                                        viewModel.list = subList;
                                    } else {
                                        viewModel.list = userList;
                                    }
                                    items.add(viewModel);
                                }
                            }
                        }
                        // A valid feed is saved to the database under a per-column key and its raw
                        // JSON to the key-value store for the cache path.
                        if (PageStateHelper.isResultValid(mediaInfoFlow)) {//信息流
                            newsList = mediaInfoFlow.data.list;
                            NewsDbUtils.saveNews(newsList, "column" + TabColumnPresenter.this.columnId);
                            HashedKeyStore.putValue("https://api.newsportal.example/app_news/api/v1/channel/media_info"
                                    + TabColumnPresenter.this.columnId, mediaInfoFlow.originJsonString);
                        } else {
                            // With the database flag set to 0 an invalid feed yields null; RxJava
                            // 2 rejects a null zipper result, so this load ends in onError.
                            if (
                                    NewsPrefs.getInt("activateDB", 1) == 0) {
                                return null;
                            }
                            // Otherwise any list in an invalid response is still used as the feed.
                            if (mediaInfoFlow.data != null) {
                                newsList = mediaInfoFlow.data.list;
                            }
                        }
                        // With no feed items the headers alone are returned; the program row and
                        // ads are only added when there is at least one news item.
                        if (!CollectionUtils.isEmpty(newsList)) {
                            view.setHasMore(true);
                            // insertPrograms must run before mergeAds, so the program row is part
                            // of the list whose indexes the ads are placed at.
                            insertPrograms(TabColumnPresenter.this.columnId, programList);//栏目节目
                            mergeAds();//合并广告和信息
                            items.addAll(newsWithAds);
                        }
                        HttpResult<List<INewsData>> result = new HttpResult<>();
                        result.status = 1;
                        result.data = items;
                        return result;
                    }
                }))
                .setCache(new ResponseCallback<HttpResult<List<INewsData>>>() {

                    @Override
                    public void onSuccess(String url, HttpResult<List<INewsData>> response) {
                        // Results that arrive after the view is gone or inactive are ignored.
                        if (view == null || !view.isActive()) return;
                        List<INewsData> data = null;
                        if (response != null) {
                            data = response.data;
                        }
                        // Empty means neither header rows nor feed items were built, including a
                        // null response.
                        if (CollectionUtils.isEmpty(data)) {
                            view.setHasMore(false);
                            view.showEmpty();
                        } else {
                            view.setHasMore(true);
                            view.showData(data);
                            view.finishLoad(true);
                        }
                    }

                    @Override
                    public void onError(String url, Throwable e) {
                        // On a failed load the view shows the empty state and the load ends
                        // unsuccessfully.
                        if (view == null || !view.isActive()) return;
                        view.showEmpty();
                        view.finishLoad(false);
                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                })
                .execute();
    }

    /**
     * Counts feed items without the inserted program row, so the offset passed to the next page
     * request matches the news actually received.
     */
    private int countNews() {
        int count = 0;
        for (News news : newsList) {
            if (!(news instanceof TabColumnItemViewModel)) count++;
        }
        return count;
    }

    /**
     * Works on the newsList field as filled by loadColumn.
     */
    private void insertPrograms(String columnId, HttpResult<TabColumnItemModel> programList) {
        insertPrograms(columnId, programList, newsList);
    }

    /**
     * Only for column "73" (case ignored) with program data, builds a program row capped like the
     * header row and puts it into the given list. Example: a list of 10 items gets the row at
     * index 6 as its seventh entry; a list of 4 gets it appended at index 4.
     */
    private void insertPrograms(String columnId, HttpResult<TabColumnItemModel> programList, List<News> newsList) {
        String str = "73";
        if (str.equalsIgnoreCase(columnId) && programList != null && programList.data != null) {
            List<ProgramListBean> programList1 = programList.data.programList;
            if (!CollectionUtils.isEmpty(programList1)) {
                TabColumnItemViewModel viewModel = new TabColumnItemViewModel();
                if (programList1.size() > maxProgramCount) {
                    ProgramListBean programListBean = new ProgramListBean();
                    programListBean.id = -1111;
                    programListBean.columnId = columnId;
                    List<ProgramListBean> subList = programList1.subList(0, maxProgramCount);
                    subList.add(programListBean);
                    viewModel.list = subList;
                } else {
                    viewModel.list = programList1;
                }
                if (newsList.size() >= 6) {
                    newsList.add(6, viewModel);//节目栏插在第7个位置
                } else {
                    newsList.add(viewModel);
                }
            }
        }
    }

    /**
     * Adds the brand ads row only when at least five brand ads arrive and at least five of them
     * convert into items; with fewer nothing is shown.
     */
    private void addBrandAds(AdPositionManager ads) {
        if (ads == null || brandPositions == null) return;
        List<AdBean> adBeans = ads.getAds(adTypeBrand);
        if (CollectionUtils.isEmpty(adBeans)) return;
        if (adBeans.size() < 5) return;
        List<TradeCarFlagshipItemBean> insertlist = new ArrayList<>();
        TradeCarFlagshipAdBean brandBannerBean = new TradeCarFlagshipAdBean();
        // Converts ads into item beans ordered by the brand positions; the map built next links
        // each pid to its position index for the view.
        AdPositionManager.insertAdsAlways(adBeans, insertlist, TradeCarFlagshipItemBean.class, brandPositions);
        if (CollectionUtils.isEmpty(insertlist)) return;
        if (insertlist.size() < 5) return;
        brandBannerBean.list = insertlist;
        brandBannerBean.pidToIndexMap = ads.buildPidIndexMap(brandPositions);
        items.add(brandBannerBean);
    }

    /**
     * Unlike brand ads, any non-empty set of converted banner ads produces a row.
     */
    private void addBannerAds(AdPositionManager ads) {
        if (ads == null || bannerPositions == null) return;
        List<AdBean> adBeans = ads.getAds(adTypeBanner);
        if (CollectionUtils.isEmpty(adBeans)) return;
        IndexHeaderBannersModel bannerBean = new IndexHeaderBannersModel();
        List<IndexHeaderBannerBean> headerBannbers = new ArrayList<>();
        AdPositionManager.insertAdsAlways(adBeans, headerBannbers, IndexHeaderBannerBean.class, bannerPositions);
        if (!CollectionUtils.isEmpty(headerBannbers)) {
            bannerBean.list = headerBannbers;
            bannerBean.pidToIndexMap = ads.buildPidIndexMap(bannerPositions);
            items.add(bannerBean);
        }
    }

    /**
     * 加载栏目信息流
     */
    @SuppressLint("CheckResult")
    @Override
    public void loadMore(final int refreshType) {
        // Requests the next page of the feed, using the count of news loaded so far as offset and
        // the caller's refresh type.
        RxHttp.newRequest(repository.getMediaInfoFlow(columnId, refreshType, countNews()))
                .setCache(new ResponseCallback<HttpResult<TabColumnInfoFlowModel>>() {

                    @Override
                    public void onSuccess(String tag, HttpResult<TabColumnInfoFlowModel> data) {
                        List<News> newsList1 = null;
                        if (PageStateHelper.isResultValid(data)) {
                            newsList1 = data.data.list;
                            NewsDbUtils.saveNews(newsList1, "column" + columnId);
                        } else {
                            // Invalid responses are used only while the database flag is 1 (its
                            // default) and data is present.
                            if (NewsPrefs.getInt("activateDB", 1) == 1 && data.data != null) {
                                newsList1 = data.data.list;
                            }
                        }
                        // An empty page ends paging: the view shows the empty state and stops
                        // asking for more.
                        if (CollectionUtils.isEmpty(newsList1)) {
                            view.showEmpty();
                            view.setHasMore(false);
                            return;
                        }
                        // Removes the previously merged feed rows so the headers stay and the feed
                        // can be rebuilt with the new page and ads re-placed.
                        items.removeAll(newsWithAds);//移除之前合并的列表
                        // Appends the new page to the raw feed; ads are then re-inserted by
                        // mergeAds into the combined list.
                        newsList = NewsListMerger.appendDataList(newsList, newsList1);
                        mergeAds();
                        items.addAll(newsWithAds);
                        view.setItems(items);
                        view.setHasMore(true);
                    }

                    @Override
                    public void onError(String url, Throwable e) {
                        if (view == null || !view.isActive()) return;
                        view.showEmpty();
                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                }).execute();
    }

    @Override
    public void loadFromCache(final String columnId) {
        // Rebuilds rows from stored JSON when subscribed; no subscribeOn is set, so this runs on
        // the calling thread and only delivery moves to the main thread.
        final ObservableOnSubscribe<List<INewsData>> observable = new ObservableOnSubscribe<List<INewsData>>() {
            @Override
            public void subscribe(ObservableEmitter<List<INewsData>> e) {
                List<INewsData> cacheList = buildCachedItems(columnId);
                if (CollectionUtils.isEmpty(cacheList)) {
                    // An empty cache is signalled as an error so the observer still starts a
                    // network load.
                    e.onError(new Throwable());
                } else {
                    e.onNext(cacheList);
                    e.onComplete();
                }
            }
        };
        // The disposable is registered with the base presenter, so onRefresh's dispose can cancel
        // delivery.
        Observable.create(observable).observeOn(MainScheduler.get()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Object o) {
                showNews((List<INewsData>) o);
            }

            // With no cache the view shows its error state, then loadColumn fetches from the
            // network.
            @Override
            public void onError(Throwable e) {
                if (view == null || !view.isActive()) return;
                view.showError();
                loadColumn(columnId);
            }

            @Override
            public void onComplete() {

            }

            // Shows cached rows first, then loadColumn replaces them with fresh data.
            private void showNews(List<INewsData> newsList) {
                if (view == null || !view.isActive()) return;
                view.showCache(newsList);
                view.hideLoading();
                loadColumn(columnId);
            }
        });
    }

    /**
     * Mirrors loadColumn's header and feed layout using the JSON stored by loadColumn; program and
     * user rows here are not capped. Returns an empty list when nothing is stored or valid, never
     * null.
     */
    @NonNull
    private List<INewsData> buildCachedItems(String columnId) {
        List<INewsData> items = new ArrayList<>();
        String programListData = HashedKeyStore.getValue("https://api.newsportal.example/app_news/api/v1/channel/get_programs"
                + columnId);
        HttpResult<TabColumnItemModel> programListResponse = null;
        if (!StringUtils.isEmpty(programListData)) {
            programListResponse = new Gson().fromJson(programListData,
                    new TypeToken<HttpResult<TabColumnItemModel>>() {
                    }.getType());
            if (PageStateHelper.isResultValid(programListResponse)) {
                // Column "73" gets no cached header rows, since its banner and brand ads come only
                // from a live load.
                if (!carColumnId.equals(columnId)) {
                    List<TabColumnBannerBean> focusList = programListResponse.data.focusList;
                    if (!CollectionUtils.isEmpty(focusList)) {
                        TabColumnBannerModel bannerViewModel = new TabColumnBannerModel();
                        bannerViewModel.mList = focusList;
                        items.add(bannerViewModel);
                    }
                    List<ProgramListBean> programListBeanList = programListResponse.data.programList;
                    if (!CollectionUtils.isEmpty(programListBeanList)) {
                        TabColumnItemViewModel viewModel = new TabColumnItemViewModel();
                        viewModel.list = programListBeanList;
                        items.add(viewModel);
                    }
                    List<RecommendUserBean> userList = programListResponse.data.userList;
                    if (!CollectionUtils.isEmpty(userList)) {
                        TabDraronoUserViewModel viewModel = new TabDraronoUserViewModel();
                        viewModel.list = userList;
                        items.add(viewModel);
                    }
                }
            }
        }
        String mediaInfoData = HashedKeyStore.getValue("https://api.newsportal.example/app_news/api/v1/channel/media_info"
                + columnId);
        if (!StringUtils.isEmpty(mediaInfoData)) {
            HttpResult<TabColumnInfoFlowModel> mediaInfoResponse = new Gson().fromJson(mediaInfoData,
                    new TypeToken<HttpResult<TabColumnInfoFlowModel>>() {
                    }.getType());
            if (PageStateHelper.isResultValid(mediaInfoResponse)) {
                List<News> newsList = mediaInfoResponse.data.list;
                if (!CollectionUtils.isEmpty(newsList)) {
                    // programListResponse may still be null here; insertPrograms then adds
                    // nothing.
                    insertPrograms(columnId, programListResponse, newsList);
                    items.addAll(newsList);
                }
            }
        }
        return items;
    }

    /**
     * True when the current column is the one that gets banner and brand ads.
     */
    private boolean isCarColumn() {
        return carColumnId.equals(columnId);
    }

    /**
     * Refresh cancels the registered subscriptions via the base class.
     */
    @Override
    public void onRefresh() {
        dispose();
    }

    /**
     * Starts from a copy of newsList so newsList stays ad-free for paging, then inserts each flow
     * ad at the index of every position whose pid matches it.
     */
    private void mergeAds() {
        newsWithAds = new ArrayList<>(newsList);
        // With no flow ads or no positions, the merged list is just the plain feed.
        if (CollectionUtils.isEmpty(adBeans)) return;
        if (allPositions == null) return;
        for (AdBean bean : adBeans) {
            // Only ads of types 0, 1, 2, 3 and 50 are placed; others are skipped.
            if (bean.getType() == 0
                    || bean.getType() == 1
                    || bean.getType() == 2
                    || bean.getType() == 3
                    || bean.getType() == 50) {
                for (AdSDKManager.Position position : allPositions) {
                    if (position.getPid() == bean.getPid()) {
                        int index = position.getIndex();
                        // Positions past the current end are skipped. Example: a position at index
                        // 10 with 8 items is skipped; at index 4 the ad goes there and later items
                        // shift by one, so later inserts use the shifted list.
                        if (newsWithAds.size() > index) {
                            News ad = new News();
                            ad.adBean = bean;
                            newsWithAds.add(index, ad);
                        }
                    }
                }
            }
        }
    }
}
