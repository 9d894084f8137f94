/*
 * Drives a business tab list by showing a locally stored header and news list first, then loading
 * fresh data and keeping the stored copy up to date. loadCache reads the saved JSON, shows it, and
 * then calls loadData with request type "3" whichever way the read turns out. loadData zips the
 * news request with the header request and rebuilds newsItems with the header first and then the
 * news, possibly with a car-model row inserted. It then saves the cacheBean snapshot. loadNews
 * fetches a page by the view's page index, and cancelRequests disposes whatever was registered
 * through addDisposable.
 */
package presenter2;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.NewsCarModel;
import com.ralvadex.news.model.NewsCarModelData;
import com.ralvadex.news.model.NewsSimpleListModel;
import com.ralvadex.news.model.TabBusinessCacheBean;
import com.ralvadex.news.model.TabBusinessHeaderModel;
import com.ralvadex.news.untils.NewsDbUtils;
import com.ralvadex.news.untils.PageStateHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TabBusinessPresenterImpl extends BasePresenter2 implements TabBusinessContract.Presenter {

    /**
     * Storage key for the JSON of cacheBean; loadCache reads it and saveCache overwrites it.
     */
    private static final String CACHE_KEY = "TabBusinessPresenter_new_";

    private final AutoShowRepository dataSource;

    private TabBusinessContract.View2 view;
    /**
     * Rows built by the latest loadData. combine clears them first, so each response replaces the
     * previous list rather than adding to it.
     */
    private List<INewsData> newsItems = new ArrayList<>();

    /**
     * Snapshot that is written to storage. parseHeader sets its header and loadData sets its list
     * before saveCache serializes it. The header is only replaced when a new response has sell
     * tabs, so an older header can remain in the saved copy.
     */
    private TabBusinessCacheBean cacheBean;

    public TabBusinessPresenterImpl(TabBusinessContract.View2 view) {
        this.view = view;
        this.dataSource = new AutoShowRepository();
        this.cacheBean = new TabBusinessCacheBean();
    }

    @Override
    public void loadCache() {
        Observable.create(new ObservableOnSubscribe<List<INewsData>>() {
            @Override
            public void subscribe(ObservableEmitter<List<INewsData>> emitter) {
                // 1. 先加载缓存
                String str = CacheUtils.getString(LibCommonInit.getContext(), CACHE_KEY);
                // Gson returns null for a null or empty string, and the null check below treats
                // that as no cache.
                TabBusinessCacheBean cacheBean = new Gson().fromJson(str, new TypeToken<TabBusinessCacheBean>() {
                }.getType());

                List<INewsData> cacheList = new ArrayList<>();
                if (cacheBean != null) {
                    TabBusinessHeaderModel headerBean = cacheBean.headerBean;
                    // The header is shown only when it has a non-empty sell tab list, the same
                    // rule parseHeader applies to fresh data.
                    if (headerBean != null && headerBean.getDraronoPlus() != null && !CollectionUtils.isEmpty(headerBean.getDraronoPlus().getHomeSelltab())) {
                        cacheList.add(headerBean);
                    }
                    List<News> list = cacheBean.list;
                    if (!CollectionUtils.isEmpty(list)) {
                        cacheList.addAll(list);
                    }
                }
                emitter.onNext(cacheList);
                emitter.onComplete();
            }
        }).compose(MainScheduler.applySchedulers()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Registered so that cancelRequests's dispose can cancel the cache read.
                addDisposable(disposable);
            }

            @Override
            public void onNext(Object data) {
                handleCache((List<INewsData>) data);
            }

            private void handleCache(List<INewsData> data) {
                if (view == null || !view.isActive()) return;
                if (!CollectionUtils.isEmpty(data)) {
                    view.showCacheItems(data);
                    view.setHasMore(true);
                    view.showContent();
                    // The network load runs in both branches, so cached rows only fill the screen
                    // until loadData's result arrives.
                    loadData("3");
                } else {
                    view.showEmpty();
                    loadData("3");
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view == null || !view.isActive()) return;
                view.showEmpty();
                loadData("3");
            }

            @Override
            public void onComplete() {

            }
        });


    }

    @SuppressLint("CheckResult")
    @Override
    public void loadData(String reqType) {
        RxHttp.newRequest(Observable.zip(dataSource.getSellChannelList(
                String.valueOf(12), reqType, 0),
                dataSource.getDraronoPlusInfo(), new io.reactivex.functions.BiFunction() {

                    @Override
                    public Object apply(Object o, Object o2) throws Exception {
                        return combine((HttpResult<NewsSimpleListModel>) o, (HttpResult<Map<String, Object>>) o2);
                    }

                    public HttpResult<List<INewsData>> combine(HttpResult<NewsSimpleListModel> newsResult, HttpResult<Map<String, Object>> headerResult) {

                        // If the view went away while the requests were in flight, an empty list
                        // with status 1 is returned, and onSuccess ignores it because the list is
                        // empty.
                        if (view == null || !view.isActive()) {

                            HttpResult<List<INewsData>> results = new HttpResult<>();
                            results.data = Collections.emptyList();;
                            results.status = 1;
                            return results;
                        }

                        // Cleared before parseHeader adds to it, so the header always comes before
                        // the news rows.
                        newsItems.clear();
                        // header
                        parseHeader(headerResult);
                        // list

                        List<INewsData> cacheList = new ArrayList<>();

                        List<News> newses = null;
                        // Valid news replaces the list in cacheBean and is also saved to the
                        // database under the tab name.
                        if (PageStateHelper.isResultValid(newsResult)) {
                            newses = newsResult.data.news;
                            cacheBean.list = newses;
                            NewsDbUtils.saveNews(newses, "shouyedingxiangzhanshitab");
                        } else {
                            // For an invalid news response, a stored activateDB of 0 gives null;
                            // otherwise whatever news the invalid response carries is still used.
                            if (NewsPrefs.getInt("activateDB", 1) == 0) {
                                return null;
                            } else {
                                newses = newsResult.data == null ? null : newsResult.data.news;
                            }
                        }

                        if (!CollectionUtils.isEmpty(newses)) {
                            view.setListVisible(true);
                            cacheList.addAll(newses);
                            view.setHasMore(true);
                            // Car models are inserted only for request type "3", the type
                            // loadCache asks for.
                            if ("3".equals(reqType)) {
                                insertCarModels(newsResult.data.carModeList, cacheList);
                            }
                        }

                        // Saved even when the news request failed; cacheBean.list is then
                        // unchanged, so the previous list is kept.
                        saveCache(cacheBean);


                        if (!CollectionUtils.isEmpty(cacheList)) {
                            newsItems.addAll(cacheList);
                        }


                        // Empty means there is neither a header nor news rows. The error is shown
                        // here, and onSuccess then skips the empty result.
                        if (CollectionUtils.isEmpty(newsItems)) {
                            view.setListVisible(false);
                            view.showError();
                        }
                        HttpResult<List<INewsData>> results = new HttpResult<>();
                        results.data = newsItems;
                        results.status = 1;

                        return results;

                    }
                }))
                .setCache(new ResponseCallback<HttpResult<List<INewsData>>>() {
                    @Override
                    public void onSuccess(String tag, HttpResult<List<INewsData>> result) {

                        if (view == null || !view.isActive() || result == null || CollectionUtils.isEmpty(result.data)) return;

                        view.showItems(result.data);

                    }

                    @Override
                    public void onError(String tag, Throwable e) {

                        if (view == null || !view.isActive()) return;
                        view.showError();
                    }
                }).execute();
    }

    /**
     * Converts the map to JSON and back to bind it to TabBusinessHeaderModel. A
     * JsonSyntaxException is caught and leaves the header out of this load.
     */
    private void parseHeader(HttpResult<Map<String, Object>> result) {
        try {
            if (PageStateHelper.isResultValid(result)) {
                Map<String, Object> data = result.data;
                if (data != null) {
                    Gson gson = new Gson();
                    String json = gson.toJson(data);
                    TabBusinessHeaderModel headerBean = gson.fromJson(json, TabBusinessHeaderModel.class);
                    if (headerBean != null) {
                        TabBusinessHeaderModel.DraronoPlusBean draronoPlus = headerBean.getDraronoPlus();
                        if (draronoPlus != null && !CollectionUtils.isEmpty(draronoPlus.getHomeSelltab())) {
                            cacheBean.headerBean = headerBean;
                            newsItems.add(headerBean);
                        }
                    }

                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    private void insertCarModels(List<NewsCarModel> carData, List<INewsData> cacheList) {
        try {
            if (CollectionUtils.isEmpty(carData)) return;
            if (CollectionUtils.isEmpty(cacheList)) return;

            // The car row goes at index 6, after six list rows. With fewer than 6 rows nothing is
            // inserted, and with exactly 6 rows it is appended at the end.
            int pos = 6;
            if (cacheList.size() < pos) return;
            NewsCarModelData item = new NewsCarModelData();
            item.carData = carData;
            cacheList.add(pos, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadNews() {
        // Request type "2" with the page index kept by the view, since this presenter holds no
        // page counter for this list.
        RxHttp.newRequest(dataSource.getSellChannelList("12", "2", view.getPageIndex()))
                .setCache(new ResponseCallback<HttpResult<NewsSimpleListModel>>() {

                    @Override
                    public void onSuccess(String tag, HttpResult<NewsSimpleListModel> result) {

                        if (view == null || !view.isActive()) return;


                        List<News> data = null;
                        if (PageStateHelper.isResultValid(result)) {
                            data = result.data.news;
                            NewsDbUtils.saveNews(data, "shouyedingxiangzhanshitab");

                        } else {
                            // Same fallback as loadData: when activateDB reads 1, which is also
                            // the default passed, news from an invalid response is still shown.
                            // Any other value leaves data null and shows the error.
                            if (NewsPrefs.getInt("activateDB", 1) == 1) {
                                data = result.data == null ? null : result.data.news;
                            }
                        }


                        if (!CollectionUtils.isEmpty(data)) {

                            view.showNewsItems(new ArrayList<INewsData>(data));

                        } else {
                            view.setListVisible(false);
                            view.showError();
                        }
                    }

                    @Override
                    public void onError(String tag, Throwable e) {
                        if (view != null && view.isActive()) {
                            view.showError();
                        }
                    }
                }).execute();
    }

    /**
     * Serializes header and list together and overwrites the previous entry under CACHE_KEY.
     */
    private void saveCache(@NonNull TabBusinessCacheBean cacheBean) {
        String newsJson = new Gson().toJson(cacheBean);
        CacheUtils.saveString(LibCommonInit.getContext(), CACHE_KEY, newsJson);
    }

    @Override
    public void cancelRequests() {
        // Disposes the subscriptions collected through addDisposable, such as the one loadCache
        // registers.
        dispose();
    }


}
