/*
 * Runs a tabbed live list. The view shows one shared newsList, and three sparse arrays keyed by
 * tabValue hold each tab's next page, cached items and has-more flag. loadTopData first builds a
 * list from JSON saved in HashedKeyStore and shows it, then calls refreshAll. refreshAll zips the
 * top request with page 1 of the current tab, saves the JSON, rebuilds newsList, and then
 * fillEmptyLists loads page 1 for tabs with no cache. loadLives replaces a tab's cache on page 1
 * and appends on later pages, and selectTab swaps the cached items of the chosen tab into
 * newsList. Network callbacks act only while the view reports active.
 */
package presenter2;


import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.LiveChildTabModel;
import com.ralvadex.news.model.LiveTabTopBannerModel;
import com.ralvadex.news.model.LiveTabTopModel;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.NewsLiveModel;
import com.ralvadex.news.model.NewsLiveMore;
import com.ralvadex.news.model.TabDraronoUserViewModel;
import com.ralvadex.news.untils.HashedKeyStore;
import com.ralvadex.news.untils.PageStateHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Network callbacks read the view, the shared list and the per-tab arrays, so results that arrive
 * late still change tab state even when they no longer touch the screen.
 */
public class TabCityPresenter2 extends BasePresenter2 implements PhotoListContract.PhotoListPresenter {

    private static final String TAG = "TabCityPresenter";
    public static final int MODE_REFRESH = 0;
    public static final int MODE_LOAD = 1;

    private PhotoListContract.PhotoListView view;

    private final AutoShowRepository requestHelper;

    /**
     * The same object is put into the displayed list as the child-tab row, and its beans' isEmpty
     * and isAllSerialData flags are rewritten after each load.
     */
    private LiveChildTabModel childTabModel;
    private int currentTabValue;//当前选中的梯次筛选的tabValue

    /**
     * This list is changed in place and handed to showList and updateList, so items stay in it
     * until removeBannerItems or clear() drops them.
     */
    private List<INewsData> newsList = new ArrayList<>();//当前列表使用
    /**
     * Holds the next page to request for each tab. A missing key reads as 0 from SparseIntArray,
     * which is why refreshCurrent clamps it to at least 1.
     */
    private SparseIntArray pageNumbers = new SparseIntArray();
    /**
     * Raw List so a NewsLiveMore item can be appended next to News items. A null entry (never
     * loaded) is different from an empty one written by clearCache: fillEmptyLists reloads only
     * the null ones.
     */
    private SparseArray<List> liveListCache = new SparseArray<>();
    /**
     * A tab with no entry counts as having more (see hasMore).
     */
    private SparseBooleanArray hasMoreFlags = new SparseBooleanArray();

    /**
     * currentTabValue stays 0 when the new model has no selected child tab.
     */
    public TabCityPresenter2(PhotoListContract.PhotoListView view) {
        this.view = view;
        requestHelper = new AutoShowRepository();
        childTabModel = new LiveChildTabModel();
        LiveChildTabModel.LiveChildTabBean curSelectedChildTab = childTabModel.getCurSelectedChildTab();
        if (curSelectedChildTab != null) {
            currentTabValue = curSelectedChildTab.tabValue;
        }
    }

    /**
     * Returns the stored page for tabValue, first writing 1 for tabValue when currentTabValue has
     * no entry. selectTab sets currentTabValue before calling, so there both keys are the same.
     */
    private int getPage(int tabValue) {
        if (pageNumbers.indexOfKey(currentTabValue) < 0) {
            pageNumbers.put(tabValue, 1);
        }
        return pageNumbers.get(tabValue);
    }

    /**
     * May return null (never cached) or an empty list (cleared after an empty or failed page 1).
     */
    private List<News> getCachedList(int tabValue) {
        return liveListCache.get(tabValue);
    }

    /**
     * Defaults to true so a tab seen for the first time shows the loading footer.
     */
    private boolean hasMore(int tabValue) {
        if (hasMoreFlags.indexOfKey(tabValue) < 0) {
            return true;
        }
        return hasMoreFlags.get(tabValue);
    }

    /**
     * Example for a tab opened the first time: hasMore is true, so loading shows; page becomes 1;
     * the cache is null, so the remaining items are shown at once and page 1 is requested.
     * loadLives then appends the results when this is still the current tab.
     */
    @Override
    public void selectTab(int selectedIndex, int tabValue) {
        currentTabValue = tabValue;
        childTabModel.selectedIndex = selectedIndex;

        view.setLoading(hasMore(tabValue));

        int page = getPage(tabValue);
        List<News> cached = getCachedList(tabValue);

        // Items with the three view types are dropped first, so the chosen tab's cached items
        // follow whatever remains in the list.
        removeBannerItems();

        if (!CollectionUtils.isEmpty(cached)) {
            newsList.addAll(cached);
            view.showList(newsList);

            // Page 1 still stored means no later page was recorded, so page 1 is fetched again and
            // its items are appended after another removal in loadLives.
            if (page == 1) {
                loadLives(tabValue, 1);
            }

        } else {

            view.showList(newsList);
            pageNumbers.put(tabValue, 1);
            loadLives(tabValue, 1);
        }
    }

    @Override
    public void updateSerialInfo(int serialId, String serialName) {
        if (childTabModel != null) {
            for (LiveChildTabModel.LiveChildTabBean bean : childTabModel.mChildTabs) {
                if (childTabModel.isTabRelevance(bean)) {
                    bean.serialId = serialId;
                    bean.serialName = serialName;
                    if (!CollectionUtils.isEmpty(getCachedList(bean.tabValue))) {
                        getCachedList(bean.tabValue).clear();
                    }
                    hasMoreFlags.put(bean.tabValue, true);
                    pageNumbers.put(bean.tabValue, 1);
                    if (currentTabValue == bean.tabValue) {
                        if (view != null) {
                            view.isActive();
                        }
                    }
                    loadLives(bean.tabValue, 1);
                }
            }
        }
    }

    /**
     * The stored page picks the path. Example: after one successful page 1, the value is 2, so
     * loadLives appends page 2. With no entry, the 0 read is raised to 1 and the tab's page 1 is
     * loaded again.
     */
    @Override
    public void refreshCurrent() {
        int page = Math.max(pageNumbers.get(currentTabValue), 1);
        loadLives(currentTabValue, page);
    }

    /**
     * An iterator is used so items can be removed while walking the list. Items whose view type is
     * 5, 1014 or 17 are taken out.
     */
    private void removeBannerItems() {
        Iterator<INewsData> iterator = newsList.iterator();
        while (iterator.hasNext()) {
            INewsData next = iterator.next();
            if (next.getViewType() == 5 ||
                    next.getViewType() == 1014 ||
                    next.getViewType() == 17) {
                iterator.remove();
            }
        }
    }

    @Override
    public void loadTopData() {
        // 先用缓存数据构建列表展示，随后刷新
        Observable.create(new ObservableOnSubscribe<List<INewsData>>() {

            @Override
            public void subscribe(ObservableEmitter<List<INewsData>> emitter) {
                List<INewsData> list = buildTabList();
                // buildTabList always adds childTabModel unless that model is null, so this error
                // path is taken only in that case.
                if (CollectionUtils.isEmpty(list)) {
                    emitter.onError(new RuntimeException());
                    return;
                }
                emitter.onNext(list);
                emitter.onComplete();
            }

        })
                .observeOn(MainScheduler.mainThread())
                .subscribe(new Observer<List<INewsData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with the base presenter so the subscription can be disposed
                        // together with others.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<INewsData> list) {
                        handleData(list);
                    }

                    public void handleData(List<INewsData> list) {
                        // Returning here also skips refreshAll, so an inactive view gets no
                        // network refresh from this path.
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        newsList.clear();
                        if (!CollectionUtils.isEmpty(list)) {
                            newsList.addAll(list);
                        }
                        view.showData(list);
                        refreshAll();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        view.showError();
                        refreshAll();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void refreshAll() {
        pageNumbers.put(currentTabValue, 1);
        hasMoreFlags.put(currentTabValue, true);
        view.setLoading(true);
        final int tabValue = currentTabValue;
        final int serialId = childTabModel.getCurSelectedChildTab().serialId;
        RxHttp.newRequest(Observable.zip(requestHelper.getLiveTabTop(), requestHelper.getLiveList(tabValue, 1, serialId), new io.reactivex.functions.BiFunction() {

            @Override
            public Object apply(Object topResult, Object liveResult) throws Exception {
                return combine((HttpResult<LiveTabTopModel>) topResult, (HttpResult<NewsLiveModel>) liveResult);
            }

            // Builds rows in a fixed order: banner, recommended users, child-tab row, live items.
            // Example: a valid top result with 3 focus items and no users, plus a valid live
            // result of 10 items, gives [banner, childTabModel, 10 News]. The combined status is
            // set to 1 whatever the inputs were.
            public HttpResult<List<INewsData>> combine(HttpResult<LiveTabTopModel> topResult, HttpResult<NewsLiveModel> liveResult) throws Exception {
                List<INewsData> list = new ArrayList<>();
                // top
                if (PageStateHelper.isResultValid(topResult)) {
                    saveTopJson(topResult.originJsonString);
                    LiveTabTopModel topModel = topResult.data;
                    LiveTabTopBannerModel banner = buildBanner(topModel.focusList);
                    if (banner != null) {
                        list.add(banner);
                    }
                    // 达人推荐位
                    if (!CollectionUtils.isEmpty(topModel.recommendUserList)) {
                        TabDraronoUserViewModel draronoUserViewModel = new TabDraronoUserViewModel();
                        draronoUserViewModel.list = topModel.recommendUserList;
                        list.add(draronoUserViewModel);
                    }
                }
                // child
                if (PageStateHelper.isResultValid(topResult) || PageStateHelper.isResultValid(liveResult)) {
                    list.add(childTabModel);
                }
                // live
                if (PageStateHelper.isResultValid(liveResult) && !CollectionUtils.isEmpty(liveResult.data.liveList)) {
                    updateTabState(childTabModel, tabValue, liveResult.data.liveList, liveResult.data.isAllSerialData);
                    // 缓存梯次+车型
                    cacheList(tabValue, serialId, liveResult.data.liveList);
                    // 梯次 0
                    saveLiveJson(tabValue, serialId, liveResult.originJsonString);
                    // news data
                    list.addAll(liveResult.data.liveList);
                } else {
                    // The tab is marked empty and its cache is replaced by an empty list, so stale
                    // items are not shown later.
                    updateTabState(childTabModel, tabValue, null, 0);
                    clearCache(tabValue);
                }
                HttpResult<List<INewsData>> combineResult = new HttpResult<>();
                combineResult.data = list;
                combineResult.status = 1;
                return combineResult;
            }

        })).setCache(new ResponseCallback() {
            @Override
            public void onSuccess(String reqId, Object o) {
                handleResult(reqId, (HttpResult) o);
            }

            // A non-empty tab gets page 2 because combine already loaded page 1. An empty tab
            // keeps page 1 with no more to load, and the loading footer is hidden.
            public void handleResult(String reqId, HttpResult<List<INewsData>> result) {
                if (view == null || !view.isActive()) {
                    return;
                }
                List<INewsData> recommendList = result.data;
                newsList.clear();
                newsList.addAll(recommendList);

                LiveChildTabModel.LiveChildTabBean childTabBean = childTabModel.selectChildTabByTabValue(tabValue);
                if (childTabBean != null) {
                    if (!childTabBean.isEmpty) {
                        hasMoreFlags.put(tabValue, true);
                        pageNumbers.put(tabValue, 2);
                        view.setLoading(true);
                    } else {
                        hasMoreFlags.put(tabValue, false);
                        pageNumbers.put(tabValue, 1);
                        view.setLoading(false);
                    }
                    // If the user switched tabs during the request, newsList is still rebuilt with
                    // this tab's items but the view is passed null.
                    if (currentTabValue == tabValue) {
                        view.showList(newsList);
                    } else {
                        view.showList(null);
                    }
                } else {// error
                    // No bean matches the captured tabValue, so the failure handling below runs
                    // without a throwable. Refreshing is still stopped and empty tabs are still
                    // filled afterwards.
                    onError("", null);
                }

                view.setRefreshing(false);
                fillEmptyLists();
            }

            @Override
            public void onError(String reqId, Throwable e) {
                if (view == null || !view.isActive()) {
                    return;
                }
                view.setRefreshing(false);
                view.hideLoading();
                // Only when still on the same tab: the three view types are removed and this tab's
                // cached items are shown again, with the bean state updated to match that cache.
                if (tabValue == currentTabValue) {
                    removeBannerItems();
                    List<News> liveList = getCachedList(tabValue);
                    if (!CollectionUtils.isEmpty(liveList)) {
                        newsList.addAll(liveList);
                    }
                    updateTabState(childTabModel, tabValue, liveList, 0);
                    view.showList(newsList);
                }
            }

            @Override
            public boolean isActive() {
                // Whether this callback may still receive results is left to CallbackDefaults.
                return CallbackDefaults.canReceive(this);
            }
        }).execute();
    }

    private boolean canJumpMore(LiveChildTabModel.LiveChildTabBean bean) {
        return childTabModel != null && childTabModel.isMoreLiveCanJump(bean);
    }

    /**
     * Returns null for an empty or null list, so callers add no banner row.
     */
    private LiveTabTopBannerModel buildBanner(List<News> focusList) {
        if (CollectionUtils.isEmpty(focusList)) {
            return null;
        }
        LiveTabTopBannerModel liveTabTopItem = new LiveTabTopBannerModel();
        liveTabTopItem.list = focusList;
        return liveTabTopItem;
    }

    /**
     * Rebuilds a list from saved JSON only, with no network call. Every tab's saved list is cached
     * under serial 0. cacheList ignores null, so a tab with no saved data keeps any cache it had.
     * The list ends with the child-tab row and then the current tab's cached items.
     */
    private List<INewsData> buildTabList() {
        List<INewsData> list = new ArrayList<>();
        if (childTabModel == null) {
            return list;
        }
        LiveTabTopModel topModel = fetchTopModel();
        if (topModel != null) {
            if (!CollectionUtils.isEmpty(topModel.focusList)) {
                list.add(buildBanner(topModel.focusList));
            }
            // 达人推荐位
            if (!CollectionUtils.isEmpty(topModel.recommendUserList)) {
                TabDraronoUserViewModel draronoUserViewModel = new TabDraronoUserViewModel();
                draronoUserViewModel.list = topModel.recommendUserList;
                list.add(draronoUserViewModel);
            }
        }

        for (LiveChildTabModel.LiveChildTabBean bean : childTabModel.mChildTabs) {
            List<News> liveList = fetchLiveList(bean.tabValue);
            cacheList(bean.tabValue, 0, liveList);
        }

        list.add(childTabModel);

        List cachedList = liveListCache.get(currentTabValue);
        if (!CollectionUtils.isEmpty(cachedList)) {
            list.addAll(cachedList);
        }
        return list;
    }

    /**
     * Only tabs whose cache is null are requested. Tabs cleared to an empty list are left alone.
     */
    private void fillEmptyLists() {
        for (LiveChildTabModel.LiveChildTabBean bean : childTabModel.mChildTabs) {
            if (getCachedList(bean.tabValue) == null) {
                loadLives(bean.tabValue, 1);
            }
        }
    }

    /**
     * mode is the page number: 1 replaces the tab's cache and saved JSON, and higher values
     * append. Example: a non-empty page 3 is appended to the cache and stores page 4. An empty
     * page 3 sets hasMore false, may add a NewsLiveMore item, and also stores page 4.
     */
    private void loadLives(final int tabValue, final int mode) {
        final LiveChildTabModel.LiveChildTabBean bean = childTabModel.selectChildTabByTabValue(tabValue);

        // A tabValue with no matching bean sends no request and changes no state.
        if (bean == null) {
            return;
        }

        final int serialId = bean.fetchRequestSerialId();

        RxHttp.newRequest(requestHelper.getLiveList(tabValue, mode, serialId)).setCache(new ResponseCallback() {

            @Override
            public void onSuccess(String reqId, Object o) {
                handleResult(reqId, (HttpResult) o);
            }

            public void handleResult(String reqId, HttpResult<NewsLiveModel> result) {
                // result success & data.list not empty
                if (PageStateHelper.isResultValid(result) && !CollectionUtils.isEmpty(result.data.liveList)) {

                    if (mode == 1) {

                        updateTabState(childTabModel, tabValue, result.data.liveList, result.data.isAllSerialData);
                        cacheList(tabValue, serialId, result.data.liveList);
                        saveLiveJson(tabValue, serialId, result.originJsonString);
                        // with current
                        if (tabValue == currentTabValue
                                && view != null && view.isActive()) {
                            removeBannerItems();
                            view.setLoading(true);
                            newsList.addAll(result.data.liveList);
                            view.showList(newsList);
                        }

                    } else if (mode > 1) { // 加载更多

                        // With no cache yet, the response list itself becomes the cache, and later
                        // pages are appended to it.
                        if (liveListCache.get(tabValue) == null) {
                            liveListCache.put(tabValue, result.data.liveList);
                        } else {
                            liveListCache.get(tabValue).addAll(result.data.liveList);
                        }

                        if (view != null && view.isActive()) {
                            // with current
                            if (tabValue == currentTabValue) {
                                newsList.addAll(result.data.liveList);
                                view.updateList(newsList);
                            } else {
                                view.updateList(null);
                            }
                        }
                    }
                    // Any non-empty page, whatever its mode, marks the tab as having more.
                    hasMoreFlags.put(tabValue, true);

                } else {    // result error || data.list empty

                    hasMoreFlags.put(tabValue, false);

                    if (mode == 1) {

                        updateTabState(childTabModel, tabValue, null, 0);
                        clearCache(tabValue);
                        if (view != null && view.isActive() && tabValue == currentTabValue) {
                            removeBannerItems();
                            view.setLoading(false);
                            view.showList(newsList);
                        }

                    } else {    // 加载更多

                        if (tabValue == currentTabValue) {

                            // The NewsLiveMore item goes into both the cache and newsList, so it
                            // is shown again when the tab is selected later.
                            if (canJumpMore(bean)) {
                                // backUp+liveList +more 完整的数据用于cache
                                NewsLiveMore more = new NewsLiveMore();
                                List liveList = liveListCache.get(tabValue);
                                if (liveList != null) {
                                    liveList.add(more);
                                }
                                newsList.add(more);
                            }

                            view.updateList(newsList);
                        } else {
                            view.updateList(null);
                        }
                    }

                    if (view != null && view.isActive() && tabValue == currentTabValue) {
                        view.setLoading(false);
                    }
                }

                // Advanced after every handled result, empty ones included. Failures in onError
                // leave the page unchanged, so the same page is requested again next time.
                pageNumbers.put(tabValue, mode + 1);
            }

            @Override
            public void onError(String reqId, Throwable e) {
                if (view == null || !view.isActive()) {
                    return;
                }
                view.updateList(null);

                if (mode == 1 && tabValue == currentTabValue) {
                    removeBannerItems();
                    List<News> liveList = getCachedList(tabValue);
                    if (!CollectionUtils.isEmpty(liveList)) {
                        newsList.addAll(liveList);
                    }
                    updateTabState(childTabModel, tabValue, liveList, 0);
                    view.showList(newsList);
                }
            }

            @Override
            public boolean isActive() {
                return CallbackDefaults.canReceive(this);
            }
        }).execute();
    }

    /**
     * The given list object itself is stored, not a copy, so later appends in loadLives grow this
     * same list. A null list is ignored.
     */
    private void cacheList(int tabValue, int serialId, List<News> list) {
        if (list != null) {
            liveListCache.put(tabValue, list);
        }
    }

    /**
     * Saves the raw top JSON under one fixed key, which fetchTopModel reads back. Empty JSON is
     * not saved, so the last good copy is kept.
     */
    public void saveTopJson(String json) {
        if (StringUtils.isEmpty(json)) {
            return;
        }
        HashedKeyStore.putValue("https://mapi.app.example/app-video/api/v1/live/get_lives", json);
    }

    /**
     * Any failure while reading or parsing, including nothing saved, is caught and gives null.
     */
    public LiveTabTopModel fetchTopModel() {
        try {
            final String json = HashedKeyStore.getValue("https://mapi.app.example/app-video/api/v1/live/get_lives");
            final Gson gson = new Gson();
            final HttpResult<LiveTabTopModel> model = gson.fromJson(json, new TypeToken<HttpResult<LiveTabTopModel>>() {
            }.getType());
            return model.data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes an empty list instead of removing the entry, so isEmpty checks see no data but
     * fillEmptyLists does not request the tab again.
     */
    private void clearCache(int tabValue) {
        if (liveListCache != null) {
            //清除缓存列表
            liveListCache.put(tabValue, new ArrayList<News>());
        }
    }

    /**
     * Each tab gets its own key by appending tabValue to a fixed prefix. Example: tabValue 3 gives
     * the prefix followed by "3".
     */
    private void saveLiveJson(int tabValue, int serialId, String json) {
        if (!StringUtils.isEmpty(json) && (serialId == 0)) {
            //0表示不指定serialId 只取最后一次保存的json
            HashedKeyStore.putValue("https://mapi.app.example/app-video/api/v1/live/get_liveList_new" + tabValue, json);
        }
    }

    /**
     * Returns null when nothing is saved, the saved list is empty, or parsing fails, so cacheList
     * keeps that tab's existing cache.
     */
    private List<News> fetchLiveList(int tabValue) {
        try {
            final String json = HashedKeyStore.getValue("https://mapi.app.example/app-video/api/v1/live/get_liveList_new" + tabValue);
            final Gson gson = new Gson();
            final HttpResult<NewsLiveModel> model = gson.fromJson(json, new TypeToken<HttpResult<NewsLiveModel>>() {
            }.getType());
            if (CollectionUtils.isEmpty(model.data.liveList)) {
                return null;
            }
            return model.data.liveList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void resume() {
        // Delegates to the base class's dispose().
        dispose();
    }

    @Override
    public void clearAll() {
        if (liveListCache != null) {
            liveListCache.clear();
        }
        if (pageNumbers != null) {
            pageNumbers.clear();
        }
        if (hasMoreFlags != null) {
            hasMoreFlags.clear();
        }
    }


    /**
     * isEmpty follows the given list, with null counting as empty. Failure paths pass 0 for
     * isAllSerialData. Nothing changes if the model is null or no bean matches tabValue.
     */
    private void updateTabState(LiveChildTabModel childTabModel, int tabValue, List liveList, int isAllSerialData) {
        if (childTabModel != null) {
            LiveChildTabModel.LiveChildTabBean bean = childTabModel.selectChildTabByTabValue(tabValue);
            if (bean != null) {
                bean.isEmpty = CollectionUtils.isEmpty(liveList);
                bean.isAllSerialData = isAllSerialData;
            }
        }
    }

}
