/*
 * Drives a video feed tab. loadData first emits the video list saved from the last valid response
 * and shows it, or a loading state when there is none, then chains into fetchFeed, which zips a
 * page with one ad slot. fetchFeed and applyResult both rebuild displayNews from videoNews through
 * insertAds and refill newsItems, the list passed to the view. loadMore shows fetchFeed's result
 * directly, while loadCache goes through applyResult, which appends the new page to videoNews
 * instead of replacing it.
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
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.TabVideoModel;
import com.ralvadex.news.net.AdSDKManager;
import com.ralvadex.news.untils.HashedKeyStore;
import com.ralvadex.news.untils.NewsDbUtils;
import com.ralvadex.news.untils.NewsListMerger;
import com.ralvadex.news.untils.PageStateHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 视频频道
 */
public class VideoNewsPresenter extends BasePresenter2 implements NewsShareContract.NewsSharePresenter {
    private NewsShareContract.NewsShareView view;
    private final AutoShowRepository model;

    /**
     * The list passed to the view; refilled from displayNews each time.
     */
    private List<INewsData> newsItems = new ArrayList<>();
    private List<AdBean> adBeans = new ArrayList<>();
    /**
     * videoNews with an ad placeholder added, rebuilt by insertAds.
     */
    private List<News> displayNews = new ArrayList<>();
    /**
     * Videos from the server without ads; its size is the offset that loadCache sends.
     */
    private List<News> videoNews = new ArrayList<>();

    public VideoNewsPresenter(NewsShareContract.NewsShareView view) {
        this.view = view;
        model = new AutoShowRepository();
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadData() {
        // readLocalFeed always emits exactly one list, possibly empty, so the network call always
        // follows.
        readLocalFeed()
                .flatMap(new ResponseMapper<List<INewsData>, io.reactivex.Observable<HttpResult<List<INewsData>>>>() {
                    @Override
                    public io.reactivex.Observable<HttpResult<List<INewsData>>> apply(List<INewsData> cachedVideos) {
                        if (!CollectionUtils.isEmpty(cachedVideos)) {
                            // Cached videos are shown without ads.
                            view.showCachedData(cachedVideos);
                            view.showCountView();
                        } else {
                            view.showLoading();
                        }
                        // The literal "3" is passed as nc for this network request.
                        return fetchFeed("3");
                    }

                })
                .subscribe(new Consumer<HttpResult<List<INewsData>>>() {
                    @Override
                    public void accept(HttpResult<List<INewsData>> data) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        // Only a non-null result reaches showData; the loaded state is reported
                        // before it.
                        if (data != null) {
                            view.reportLoadResult(true);
                            view.showData(data.data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (view != null && view.isActive()) {
                            view.fetchData();
                            view.reportLoadResult(false);
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadMore(String nc) {
        RxHttp.newRequest(fetchFeed(nc))
                .setCache(new ResponseCallback<HttpResult<List<INewsData>>>() {
                    @Override
                    public void onSuccess(String cacheKey, HttpResult<List<INewsData>> data) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        // A missing payload is ignored without calling fetchData.
                        if (data == null || data.data == null) {
                            return;
                        }
                        List<INewsData> list = data.data;
                        // A list holding only a single item of view type 1004 is treated like an
                        // empty page.
                        if (CollectionUtils.isEmpty(list) || (list.size() == 1 && list.get(0).getViewType() == 1004)) {
                            view.fetchData();
                        } else {
                            view.reportLoadResult(true);
                            view.showData(list);
                        }
                    }

                    @Override
                    public void onError(String cacheKey, Throwable error) {
                        if (view != null && view.isActive()) {
                            view.fetchData();
                            view.reportLoadResult(false);
                        }
                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                }).execute();
    }

    /**
     * Offset 0 is always sent, so a valid response replaces videoNews rather than being appended
     * to it.
     */
    private io.reactivex.Observable<HttpResult<List<INewsData>>> fetchFeed(final String nc) {
        io.reactivex.Observable<List<AdBean>> adObs = AdSDKManager.fetchPositions(new AdSDKManager.Position[]{AdSDKManager.Position.TAB_VIDEO_NEWS_FLOW_4});
        io.reactivex.Observable<HttpResult<TabVideoModel>> tabObs = model.getVideoInfoFlow(nc, 0);

        return io.reactivex.Observable.zip(tabObs, adObs, new io.reactivex.functions.BiFunction<HttpResult<TabVideoModel>, List<AdBean>, HttpResult<List<INewsData>>>() {
            @Override
            public HttpResult<List<INewsData>> apply(HttpResult<TabVideoModel> tabVideoModelHttpResult, List<AdBean> integer) {
                // newsItems is emptied so that the rebuilt displayNews replaces the previous
                // contents.
                newsItems.clear();
                if (PageStateHelper.isResultValid(tabVideoModelHttpResult)) {
                    // A valid page is saved to the local news table with an empty tag and its raw
                    // JSON stored for readCachedVideos.
                    videoNews = tabVideoModelHttpResult.data.list;
                    NewsDbUtils.saveNews(videoNews, "");
                    //存储数据
                    HashedKeyStore.putValue("https://mapi.carapp.example/app-video/api/v1/video/informationflow", tabVideoModelHttpResult.originJsonString);
                } else if (NewsPrefs.getInt("activateDB", 1) == 0) {
                    // With the activateDB flag at 0, an invalid response yields null.
                    return null;
                } else if (tabVideoModelHttpResult.data != null) {
                    // A null list becomes an empty list, so videoNews is not set to null along
                    // this path.
                    videoNews = tabVideoModelHttpResult.data.list != null ? tabVideoModelHttpResult.data.list : new ArrayList<News>();
                }
                if (!CollectionUtils.isEmpty(videoNews)) {
                    // Copies each item's followType onto its user object so both carry the same
                    // value.
                    for (News news : videoNews) {
                        if (news != null && news.user != null) {
                            news.user.followType = news.followType;
                        }
                    }
                    // Kept in the field for insertAds and for later applyResult calls.
                    adBeans = integer;
                    insertAds();
                    newsItems.addAll(displayNews);
                    // Load-more state is updated only while the view is active.
                    if (view != null && view.isActive()) {
                        if (!CollectionUtils.isEmpty(videoNews)) {
                            view.finishLoadMore(true);
                        } else {
                            view.finishLoadMore(false);
                        }
                    }
                }

                // A result is built even when no videos were taken, in which case newsItems is
                // empty.
                HttpResult<List<INewsData>> result = new HttpResult<>();
                result.data = newsItems;
                result.status = 1;
                return result;
            }
        });
    }

    @Override
    public void removeNews(News news) {
        // Removes the item from videoNews only; displayNews and newsItems keep it until the next
        // rebuild.
        if (CollectionUtils.isEmpty(videoNews)) {
            return;
        }
        videoNews.remove(news);
    }

    /**
     * Uses the first ad with an accepted type (0, 1, 2, 3 or 50) and the slot's pid, placing it at
     * index 3 only when more than 3 videos exist; e.g. with 10 videos displayNews ends with 11
     * items.
     */
    private void insertAds() {
        displayNews = new ArrayList(videoNews);
        if (null == adBeans) return;
        for (int i = 0, size = adBeans.size(); i < size; i++) {
            AdBean adBean = adBeans.get(i);
            if ((0 == adBean.getType()
                    || 1 == adBean.getType()
                    || 2 == adBean.getType()
                    || 3 == adBean.getType()
                    || 50 == adBean.getType())
                    && AdSDKManager.Position.TAB_VIDEO_NEWS_FLOW_4.getPid() == adBean.getPid()) {
                if (displayNews.size() > 3) {
                    News n = new News();
                    n.adBean = adBean;
                    displayNews.add(3, n);
                }
                break;
            }
        }
        return;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadCache() {
        // Sends "2" as nc and the current video count as the offset, then hands the response to
        // applyResult.
        RxHttp.newRequest(model.getVideoInfoFlow("2", videoNews.size()))
                .setCache(new ResponseCallback<HttpResult<TabVideoModel>>() {
                    @Override
                    public void onSuccess(String cacheKey, HttpResult<TabVideoModel> data) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        applyResult(data);
                    }

                    @Override
                    public void onError(String cacheKey, Throwable error) {
                        if (view != null && view.isActive()) {
                            view.fetchData();
                        }
                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                }).execute();
    }

    /**
     * Takes the page list from a valid response (saving it), or from an invalid one only when the
     * activateDB flag equals 1. A non-empty page is appended to videoNews, ads are reinserted and
     * the full newsItems is sent to the view; an empty page calls fetchData and stops load-more.
     */
    private void applyResult(HttpResult<TabVideoModel> data) {
        List<News> list = null;
        if (PageStateHelper.isResultValid(data)) {
            list = data.data.list;
            NewsDbUtils.saveNews(list, "");
        } else if (NewsPrefs.getInt("activateDB", 1) == 1) {
            if (data.data != null) {
                list = data.data.list;
            }
        }

        if (!CollectionUtils.isEmpty(list)) {
            for (News news : list) {
                if (news != null && news.user != null) {
                    news.user.followType = news.followType;
                }
            }
            // The shared lists are left unchanged when the view is gone or inactive.
            if (view == null || !view.isActive()) return;
            // Removes the old ad-bearing list before rebuilding so no video appears twice.
            newsItems.removeAll(displayNews);
            // NewsListMerger decides how the new page joins videoNews.
            videoNews = NewsListMerger.appendNewsList(videoNews, list);
            insertAds();
            newsItems.addAll(displayNews);
            view.appendData(newsItems);
            view.finishLoadMore(true);
        } else {
            if (view == null || !view.isActive()) return;
            view.fetchData();
            view.finishLoadMore(false);
        }
    }

    /**
     * Wraps readCachedVideos in an Observable that delivers its list on the main scheduler.
     */
    private io.reactivex.Observable<List<INewsData>> readLocalFeed() {
        return io.reactivex.Observable
                .create(new io.reactivex.ObservableOnSubscribe<List<INewsData>>() {
                    @Override
                    public void subscribe(io.reactivex.ObservableEmitter<List<INewsData>> e) throws Exception {
                        // A read or parse failure is only logged. An empty list is passed on in place
                        // of an error.
                        List<INewsData> cachedVideos = new ArrayList<>();
                        try {
                            cachedVideos = readCachedVideos();
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        } finally {
                            // Placed in finally so exactly one list is emitted, an empty one if
                            // the read failed.
                            e.onNext(cachedVideos);
                            e.onComplete();
                        }
                    }
                })
                .observeOn(MainScheduler.get());
    }

    /**
     * Parses the stored JSON of the last valid video response; returns an empty list when nothing
     * is stored or the stored result is not valid.
     */
    @NonNull
    private List<INewsData> readCachedVideos() {
        List<INewsData> temp = new ArrayList<>();
        String dataString = HashedKeyStore.getValue("https://mapi.carapp.example/app-video/api/v1/video/informationflow");

        if (!StringUtils.isEmpty(dataString)) {
            HttpResult<TabVideoModel> tabOriginalModelHttpResult = new Gson().fromJson(dataString, new TypeToken<HttpResult<TabVideoModel>>(){}.getType());
            if (PageStateHelper.isResultValid(tabOriginalModelHttpResult)) {
                List<News> newses = tabOriginalModelHttpResult.data.list;
                if (!CollectionUtils.isEmpty(newses)) {
                    temp.addAll(newses);
                }
            }
        }
        return temp;
    }

    @Override
    public void onDestroy() {
        // Disposes any subscriptions registered through the base presenter.
        dispose();
    }
}
