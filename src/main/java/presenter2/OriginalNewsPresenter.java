/*
 * Drives a tab feed of original news. loadCache first shows the column strip and news list saved
 * from the last valid response, then calls loadData. loadData zips the first news page, the column
 * list and three ad slots into one list for the view. The news itself is kept in tabNews;
 * insertAds rebuilds displayNews from it with ads spliced in, and newsItems holds the column entry
 * (when present) followed by displayNews. loadMore fetches the next page, appends it to tabNews
 * and swaps the old displayNews in newsItems for the rebuilt one, while onDestroy disposes the
 * subscription that loadCache registered.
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
import com.ralvadex.news.model.OriginalColumn;
import com.ralvadex.news.model.OriginalColumnModel;
import com.ralvadex.news.model.TabOriginalModel;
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
 * Pages come from AutoShowRepository, ads from AdSDKManager, and the raw JSON of valid responses
 * is kept in HashedKeyStore so a later loadCache can show it offline.
 */
public class OriginalNewsPresenter extends BasePresenter2 implements QuestionListContract2.QuestionListPresenter {
    private final AutoShowRepository model;
    private QuestionListContract2.QuestionListView view;
    /**
     * The list handed to the view: an optional OriginalColumnModel first, then displayNews. It is
     * emptied at the start of each loadData and partly rebuilt by loadMore.
     */
    private List<INewsData> newsItems = new ArrayList<>();
    private List<AdBean> adBeans = new ArrayList<>();
    /**
     * Copy of tabNews with ad placeholders inserted. Each insertAds call rebuilds it from scratch,
     * so placeholders from earlier pages do not pile up.
     */
    private List<News> displayNews = new ArrayList<>();
    /**
     * Server news accumulated page by page, without ads; its size is the offset loadMore sends.
     */
    private List<News> tabNews = new ArrayList<>();

    public OriginalNewsPresenter(QuestionListContract2.QuestionListView view) {
        this.view = view;
        model = new AutoShowRepository();
    }

    @Override
    public void loadData() {
        // The zip below waits on this call as well as the two page requests, so all three must
        // emit before any list is built.
        io.reactivex.Observable<List<AdBean>> adObs = AdSDKManager.fetchPositions(new AdSDKManager.Position[]{
                AdSDKManager.Position.TAB_ORIGINAL_NEWS_FLOW_4,
                AdSDKManager.Position.TAB_ORIGINAL_NEWS_FLOW_10,
                AdSDKManager.Position.TAB_ORIGINAL_NEWS_FLOW_16});

        // An empty nc and offset 0 ask for the first page.
        io.reactivex.Observable<HttpResult<TabOriginalModel>> tabObs = model.getOriginalList("", 0);
        io.reactivex.Observable<HttpResult<List<OriginalColumn>>> columnObs = model.getOriginalColumns();
        io.reactivex.Observable<HttpResult<List<INewsData>>> originalObs = io.reactivex.Observable.zip(tabObs, columnObs, adObs, new io.reactivex.functions.Function3<HttpResult<TabOriginalModel>, HttpResult<List<OriginalColumn>>, List<AdBean>, HttpResult<List<INewsData>>>() {

            @Override
            public HttpResult<List<INewsData>> apply(HttpResult<TabOriginalModel> originalModelHttpResult, HttpResult<List<OriginalColumn>> listHttpResult, List<AdBean> adBeans) throws Exception {

                // newsItems is reused across calls, so it is emptied before the column entry is
                // added again.
                newsItems.clear();
                //添加专栏
                if (PageStateHelper.isResultValid(listHttpResult)) {
                    if (!CollectionUtils.isEmpty(listHttpResult.data)) {
                        OriginalColumnModel originalColumn = new OriginalColumnModel();
                        originalColumn.list = listHttpResult.data;
                        newsItems.add(originalColumn);
                        //存储专栏原生数据
                        HashedKeyStore.putValue("https://api.carapp.example/usecar/GetUseCarByTagsType_original", listHttpResult.originJsonString);
                    }
                }
                //有网，加入新闻和广告
                if (PageStateHelper.isResultValid(originalModelHttpResult)) {
                    // A valid page replaces tabNews, is saved to the local news table under the
                    // tab tag, and its raw JSON is stored for loadCache.
                    tabNews = originalModelHttpResult.data.list;
                    NewsDbUtils.saveNews(tabNews, "yuanchaungtab");
                    //存储原生数据
                    HashedKeyStore.putValue("https://newsapi.carapp.example/appnews/news/list/original", originalModelHttpResult.originJsonString);
                } else if (NewsPrefs.getInt("activateDB", 1) == 0) {
                    // An invalid response with the activateDB flag at 0 yields null and no list is
                    // built.
                    return null;
                } else if (originalModelHttpResult.data != null) {
                    // With the flag at any other value, an invalid response that still carries
                    // data is used as it is, but not saved.
                    tabNews = originalModelHttpResult.data.list;
                }

                // When no page was taken, tabNews keeps its previous contents, so this check can
                // see an older list.
                if (!CollectionUtils.isEmpty(tabNews)) {
                    view.finishLoadMore(true);
                    // Kept in the field because insertAds reads the ads from there and loadMore
                    // reuses them for later pages.
                    OriginalNewsPresenter.this.adBeans = adBeans;
                    insertAds();
                    newsItems.addAll(displayNews);
                }

                // A result is still built when only the columns arrived.
                if (originalModelHttpResult.data == null && CollectionUtils.isEmpty(listHttpResult.data)) {
                    return null;
                }

                // The view receives newsItems itself, so later loadMore calls change the same list
                // object.
                HttpResult<List<INewsData>> result = new HttpResult<>();
                result.data = newsItems;
                result.status = 1;
                return result;
            }
        });

        RxHttp.newRequest(originalObs)
                .setCache(new ResponseCallback<HttpResult<List<INewsData>>>() {
                    @Override
                    public void onSuccess(String cacheKey, HttpResult<List<INewsData>> data) {
                        // The result is dropped when the view is gone or no longer active.
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        // A null or empty result stops load-more and calls fetchData on the view.
                        if (data == null || CollectionUtils.isEmpty(data.data)) {
                            view.finishLoadMore(false);
                            view.fetchData();
                        } else {
                            view.finishLoadMore(true);
                            view.showData(data.data);
                            view.reportLoadResult(true);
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
     * Places at most one ad per slot: the first ad with an accepted type (0, 1, 2, 3 or 50) whose
     * pid matches the slot. Slots are filled in the order 4, 10, 16 and each insert shifts later
     * items; with 20 news the first ad goes to index 3 (size 21), the second to index 9 (size 22)
     * and the third to index 15. When a slot's size check fails, that slot gets no ad but the loop
     * still stops at the first matching ad.
     */
    private void insertAds() {
        // A fresh copy each time, so placeholders from an earlier call are not carried over.
        displayNews = new ArrayList(tabNews);
        // With null ads the plain copy stands.
        if (null == adBeans) return;
        for (int i = 0, size = adBeans.size(); i < size; i++) {
            AdBean adBean = adBeans.get(i);
            if ((0 == adBean.getType()
                    || 1 == adBean.getType()
                    || 2 == adBean.getType()
                    || 3 == adBean.getType()
                    || 50 == adBean.getType())
                    && AdSDKManager.Position.TAB_ORIGINAL_NEWS_FLOW_4.getPid() == adBean.getPid()) {
                if (displayNews.size() > 3) {
                    News n = new News();
                    n.adBean = adBean;
                    // The ad is wrapped in an otherwise empty News so it fits the list type.
                    displayNews.add(3, n);
                }
                break;
            }
        }
        for (int i = 0, size = adBeans.size(); i < size; i++) {
            AdBean adBean = adBeans.get(i);
            if ((0 == adBean.getType()
                    || 1 == adBean.getType()
                    || 2 == adBean.getType()
                    || 3 == adBean.getType()
                    || 50 == adBean.getType())
                    && AdSDKManager.Position.TAB_ORIGINAL_NEWS_FLOW_10.getPid() == adBean.getPid()) {
                if (displayNews.size() > 10) {
                    News n = new News();
                    n.adBean = adBean;
                    displayNews.add(9, n);
                }
                break;
            }
        }
        for (int i = 0, size = adBeans.size(); i < size; i++) {
            AdBean adBean = adBeans.get(i);
            if ((0 == adBean.getType()
                    || 1 == adBean.getType()
                    || 2 == adBean.getType()
                    || 3 == adBean.getType()
                    || 50 == adBean.getType())
                    && AdSDKManager.Position.TAB_ORIGINAL_NEWS_FLOW_16.getPid() == adBean.getPid()) {
                if (displayNews.size() > 16) {
                    News n = new News();
                    n.adBean = adBean;
                    // Only this slot records its index on the placeholder.
                    n.adBeanIndex = 15;
                    displayNews.add(15, n);
                }
                break;
            }
        }
        return;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadMore(String nc) {

        // The offset is the number of news loaded so far; nc is passed through unchanged.
        io.reactivex.Observable<HttpResult<TabOriginalModel>> tabObs = model.getOriginalList(nc, tabNews.size());
        RxHttp.newRequest(tabObs)
                .setCache(new ResponseCallback<HttpResult<TabOriginalModel>>() {
                    @Override
                    public void onSuccess(String cacheKey, HttpResult<TabOriginalModel> data) {
                        List<News> list = null;
                        // Same choice as in loadData, except that the fallback data is used only
                        // when the activateDB flag equals 1.
                        if (PageStateHelper.isResultValid(data)) {
                            list = data.data.list;
                            NewsDbUtils.saveNews(list, "yuanchaungtab");
                        } else if (NewsPrefs.getInt("activateDB", 1) == 1) {
                            if (data.data != null) {
                                list = data.data.list;
                            }
                        }

                        if (!CollectionUtils.isEmpty(list)) {
                            // Takes the old ad-bearing list out before rebuilding, so the column
                            // entry stays in front and no news appears twice.
                            newsItems.removeAll(displayNews);
                            // NewsListMerger decides how the new page is joined to tabNews.
                            tabNews = NewsListMerger.appendDataList(tabNews, list);
                            insertAds();
                            newsItems.addAll(displayNews);
                            // The whole newsItems list is sent, not only the new page.
                            view.appendData(newsItems);
                        } else {
                            view.fetchData();
                            view.finishLoadMore(false);
                        }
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


    @Override
    public void loadCache() {
        // Rebuilds the last saved columns and news from stored JSON and shows them before loadData
        // refreshes from the network. When neither store yields anything it emits an error, which
        // shows the loading state and then also calls loadData.
        io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<List<INewsData>>() {


            @Override
            public void subscribe(io.reactivex.ObservableEmitter<List<INewsData>> e) throws Exception {
                List<INewsData> temp = new ArrayList<>();


                String columnString = HashedKeyStore.getValue("https://api.carapp.example/usecar/GetUseCarByTagsType_original");
                if (!StringUtils.isEmpty(columnString)) {
                    // Parsed into the same wrapper type that loadData stored, then checked the
                    // same way a live response is.
                    HttpResult<List<OriginalColumn>> listHttpResult = new Gson().fromJson(columnString, new TypeToken<HttpResult<List<OriginalColumn>>>(){}.getType());
                    if (PageStateHelper.isResultValid(listHttpResult) && !CollectionUtils.isEmpty(listHttpResult.data)) {
                        OriginalColumnModel originalColumn = new OriginalColumnModel();
                        originalColumn.list = listHttpResult.data;
                        temp.add(originalColumn);
                    }
                }

                String dataString = HashedKeyStore.getValue("https://newsapi.carapp.example/appnews/news/list/original");

                if (!StringUtils.isEmpty(dataString)) {
                    // Cached news are shown without ads.
                    HttpResult<TabOriginalModel> tabOriginalModelHttpResult = new Gson().fromJson(dataString, new TypeToken<HttpResult<TabOriginalModel>>(){}.getType());
                    if (PageStateHelper.isResultValid(tabOriginalModelHttpResult)) {
                        List<News> newses = tabOriginalModelHttpResult.data.list;
                        if (!CollectionUtils.isEmpty(newses)) {
                            temp.addAll(newses);
                        }
                    }
                }

                // An empty result is signalled as an error so onError shows the loading state
                // instead of an empty list.
                if (CollectionUtils.isEmpty(temp)) {
                    e.onError(new Throwable());
                } else {
                    e.onNext(temp);
                    e.onComplete();
                }
            }
        }).observeOn(MainScheduler.get()).subscribe(new io.reactivex.Observer<List<INewsData>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // Registered so that onDestroy can dispose it.
                OriginalNewsPresenter.this.addDisposable(d);
            }

            @Override
            public void onNext(List<INewsData> newses) {

                if (view == null || !view.isActive()) {
                    return;
                }
                view.showCachedData(newses);
                view.reportLoadResult(true);
                view.showCountView();

                // Cached data is shown first and a network refresh follows.
                loadData();
            }


            @Override
            public void onError(Throwable e) {
                if (view == null || !view.isActive()) {
                    return;
                }
                view.showLoading();
                loadData();
            }

            @Override
            public void onComplete() {


            }
        });
    }


    @Override
    public void onDestroy() {
        dispose();
    }
}
