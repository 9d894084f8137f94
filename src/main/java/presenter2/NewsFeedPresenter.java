/*
 * Builds the news feed for a list view by combining a news list request, a recommended-user
 * request and an ad lookup, then placing ads at fixed offsets among the news items. loadFeed fills
 * the shared fields newsList, adBeans, feedWithAds and feedItems, and saves the raw JSON of both
 * server replies through HashedKeyStore. loadCache rebuilds a list from those saved bodies, shows
 * it and then calls loadFeed so the network result follows. loadMore extends newsList from the
 * next offset and rebuilds the ad layout from the stored adBeans. release disposes the
 * subscriptions registered through addDisposable.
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
import com.ralvadex.news.model.RecommendUserBean;
import com.ralvadex.news.model.TabDraronoMediaModel;
import com.ralvadex.news.model.TabDraronoModel;
import com.ralvadex.news.model.TabDraronoUserViewModel;
import com.ralvadex.news.net.AdSDKManager;
import com.ralvadex.news.untils.HashedKeyStore;
import com.ralvadex.news.untils.NewsDbUtils;
import com.ralvadex.news.untils.NewsListMerger;
import com.ralvadex.news.untils.PageStateHelper;
import com.ralvadex.news.untils.UserSession;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarono.ssp.ad.bean.AdBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NewsFeedPresenter extends BasePresenter2 implements LiveListContract.LiveListPresenter {
    private LiveListContract.LiveListView view;
    private final AutoShowRepository pager;

    /**
     * Starts true and is set back to true by resetFirstLoad; loadFeed reads it once to choose
     * request type 3 instead of 1, then clears it.
     */
    private boolean isFirstLoad = true;

    /**
     * List handed to the view: an optional user row followed by feedWithAds. loadFeed clears and
     * refills it, and loadMore edits it in place.
     */
    private List<INewsData> feedItems = new ArrayList<>();
    /**
     * Ads from the last loadFeed; loadMore reuses them so a new page gets the same ads without
     * another ad request.
     */
    private List<AdBean> adBeans = new ArrayList<>();
    /**
     * Rebuilt by insertAds on every call as a copy of newsList with up to three ads inserted.
     */
    private List<News> feedWithAds = new ArrayList<>();
    /**
     * News items only, without ads or the user row; its size is the offset loadMore requests from.
     */
    private List<News> newsList = new ArrayList<>();

    public NewsFeedPresenter(LiveListContract.LiveListView view) {
        this.view = view;
        pager = new AutoShowRepository();
    }

    @Override
    public void resetFirstLoad(){
        this.isFirstLoad = true;
    }

    @Override
    public void loadFeed(int page) {
        // The first call after construction or resetFirstLoad sends type 3; every later call sends
        // 1. The page argument is not read.
        int requestType = 1;
        if(isFirstLoad){
            isFirstLoad = false;
            requestType = 3;
        }
        // Three ad positions are requested; insertAds matches the returned ads to them by pid.
        Observable<List<AdBean>> adBeanObs = AdSDKManager.fetchPositions(new AdSDKManager.Position[]{
                AdSDKManager.Position.TAB_YICHEHAO_NEWS_FLOW_4,
                AdSDKManager.Position.TAB_YICHEHAO_NEWS_FLOW_10,
                AdSDKManager.Position.TAB_YICHEHAO_NEWS_FLOW_16});

        // Offset 0 because a fresh load starts the list over, unlike loadMore.
        Observable<HttpResult<TabDraronoModel>> infoListObs = pager.getDraronoInfoList(requestType, 0);
        Observable<HttpResult<TabDraronoMediaModel>> recommendUsersObs = pager.getRecommendUsers(1, 4);
        // zip emits only after all three sources emit. An error from any one of them goes to
        // onError instead.
        Observable<HttpResult<List<INewsData>>> combineResult = Observable.zip(
                infoListObs,
                recommendUsersObs,
                adBeanObs,
                new io.reactivex.functions.Function3() {

                    @Override
                    public Object apply(Object draronoModelResult, Object mediaModelResult, Object ads) throws Exception {
                        // The raw Function3 passes Objects, so each zip value is cast to the type
                        // of its source before combining.
                        return combineResults((HttpResult<TabDraronoModel>)draronoModelResult, (HttpResult<TabDraronoMediaModel>)mediaModelResult, (List<AdBean>)ads);
                    }

                    public HttpResult<List<INewsData>> combineResults(HttpResult<TabDraronoModel> draronoModelResult, HttpResult<TabDraronoMediaModel> mediaModelResult,
                                                               List<AdBean> adBeans) throws Exception {

                        // Clearing first makes each fresh load replace the feed instead of
                        // appending to the previous one.
                        feedItems.clear();
                        // A valid reply is stored under the tag and its JSON cached for loadCache.
                        // Otherwise the news depends on the activateDB preference (default 1):
                        // with 0 the function returns null; with any other value data.list is used
                        // when data is present, and if data is null newsList keeps whatever an
                        // earlier load left in it.
                        if(PageStateHelper.isResultValid(draronoModelResult)){
                            newsList = draronoModelResult.data.list;
                            NewsDbUtils.saveNews(newsList, "yichehaotab");
                            //新闻缓存
                            HashedKeyStore.putValue("https://api.ycapp.drarono.com/media/informationflow", draronoModelResult.originJsonString);
                        }else{
                            // RxJava 2 rejects a null from a zip function and signals an error, so
                            // this path ends in onError.
                            if( NewsPrefs.getInt("activateDB",1) ==0 ){
                                return null;
                            }else if( draronoModelResult.data!=null ){
                                newsList = draronoModelResult.data.list ;
                            }
                        }

                        //用户关注
                        if (!CollectionUtils.isEmpty(newsList) &&
                                PageStateHelper.isResultValid(mediaModelResult) && !CollectionUtils.isEmpty(mediaModelResult.data.recommenduserlist)) {
                            //用户关注缓存
                            HashedKeyStore.putValue("https://appapi-gw.drarono.com/app-biz-svc/hao/getrecommenduserlist", mediaModelResult.originJsonString);

                            // The user row appears only when there is news and the user reply is
                            // valid with a non-empty list. The cached JSON is the server body, so
                            // the entries added below are absent when loadCache rebuilds this row.
                            TabDraronoUserViewModel userModel = new TabDraronoUserViewModel();
                            List<RecommendUserBean> users = mediaModelResult.data.recommenduserlist;
                            // The server list is changed in place: when logged in an entry with
                            // uid -1111 goes first, and an entry with uid -2222 is always
                            // appended. Example: 4 users and logged in gives 6 entries; logged out
                            // gives 5.
                            if (UserSession.getInstance().isLogin()) {
                                RecommendUserBean mine = new RecommendUserBean();
                                mine.uid = -1111;
                                mine.showname = "我的关注";
                                users.add(0, mine);
                            }
                            RecommendUserBean more = new RecommendUserBean();
                            more.uid = -2222;
                            more.showname = "更多推荐";
                            users.add(more);
                            userModel.list = users;
                            feedItems.add(userModel);
                        }

                        //加入新闻
                        if (!CollectionUtils.isEmpty(newsList)) {
                            // The parameter shadows the field, so the qualified name stores the
                            // ads on the presenter where insertAds and later loadMore read them.
                            NewsFeedPresenter.this.adBeans = adBeans;
                            insertAds();
                            feedItems.addAll(feedWithAds);
                        }


                        // Status is set to 1 directly, so onSuccess decides between list and empty
                        // view from the size of feedItems alone.
                        HttpResult<List<INewsData>> httpResult = new HttpResult<>();
                        httpResult.status = 1;
                        httpResult.data = feedItems;

                        return httpResult;
                    }
                }
        );
        // addDisposable keeps the subscription so release can dispose it.
        addDisposable(RxHttp.newRequest(combineResult).setCache(new ResponseCallback<HttpResult<List<INewsData>>>() {
            @Override
            public void onSuccess(String requestId, HttpResult<List<INewsData>> feedResult) {
                if(view == null || !view.isActive()){
                    return;
                }
                // When non-empty this is feedItems: the user row, if any, followed by news with
                // ads.
                List<INewsData> newsList = feedResult != null ? feedResult.data : null;
                if (!CollectionUtils.isEmpty(newsList)) {
                    view.showList(newsList);
                    view.setHasMore(true);
                    view.setLoadSuccess(true);
                } else {
                    view.showEmpty();
                }
            }

            @Override
            public void onError(String requestId, Throwable e) {
                if(view == null || !view.isActive()){
                    return;
                }
                view.showEmpty();
                view.setLoadSuccess(false);
            }

            @Override
            public boolean isActive() {
                return CallbackDefaults.canReceive(this);
            }
        }).execute());
    }

    /**
     * Each position takes the first ad whose type is 0, 1, 2, 3 or 50 and whose pid matches, then
     * breaks, so a later ad with the same pid is never tried even if the first was not inserted.
     * The insertions run in order and shift later items, so indexes 9 and 15 count the earlier
     * ads. Example: 20 news grows to 21 with an ad at 3, to 22 with one at 9, to 23 with one at
     * 15; 5 news gets only the first ad; exactly 3 news gets none.
     */
    private void insertAds() {
        feedWithAds = new ArrayList<>(newsList);
        // With no ads the copy of newsList is the whole result.
        if(adBeans==null){
            return;
        }
        final int size = adBeans.size();
        for (int i = 0; i < size; i++) {
            AdBean adBean = adBeans.get(i);
            if ((adBean.getType() == 0 ||
                    adBean.getType() == 1 ||
                    adBean.getType() == 2 ||
                    adBean.getType() == 3 ||
                    adBean.getType() == 50)
                    && AdSDKManager.Position.TAB_YICHEHAO_NEWS_FLOW_4.getPid() == adBean.getPid()) {
                if (feedWithAds.size() > 3) {
                    News ad = new News();
                    ad.adBean = adBean;
                    feedWithAds.add(3, ad);
                }
                break;
            }
        }
        for (int i = 0; i < size; i++) {
            AdBean adBean = adBeans.get(i);
            if ((adBean.getType() == 0 ||
                    adBean.getType() == 1 ||
                    adBean.getType() == 2 ||
                    adBean.getType() == 3 ||
                    adBean.getType() == 50)
                    && AdSDKManager.Position.TAB_YICHEHAO_NEWS_FLOW_10.getPid() == adBean.getPid()) {
                if (feedWithAds.size() > 10) {
                    News ad = new News();
                    ad.adBean = adBean;
                    feedWithAds.add(9, ad);
                }
                break;
            }
        }
        for (int i = 0; i < size; i++) {
            AdBean adBean = adBeans.get(i);
            if ((adBean.getType() == 0 ||
                    adBean.getType() == 1 ||
                    adBean.getType() == 2 ||
                    adBean.getType() == 3 ||
                    adBean.getType() == 50)
                    && AdSDKManager.Position.TAB_YICHEHAO_NEWS_FLOW_16.getPid() == adBean.getPid()) {
                if (feedWithAds.size() > 16) {
                    News ad = new News();
                    ad.adBean = adBean;
                    // Only the third ad records its index on the item.
                    ad.adBeanIndex = 15;
                    feedWithAds.add(15, ad);
                }
                break;
            }
        }
    }

    @Override
    public void loadCache() {
        // Without subscribeOn this body runs on the thread that calls loadCache; only the results
        // move, through observeOn with MainScheduler.mainThread().
        Observable.create(new ObservableOnSubscribe<List<INewsData>>() {
            @Override
            public void subscribe(ObservableEmitter<List<INewsData>> emitter) {
                List<INewsData> items ;
                items = new ArrayList<>();

                //取推荐用户的缓存
                String hangqingCacheData = HashedKeyStore.getValue("https://appapi-gw.drarono.com/app-biz-svc/hao/getrecommenduserlist");
                if(!StringUtils.isEmpty(hangqingCacheData)){
                    HttpResult<TabDraronoMediaModel> httpResult = (HttpResult<TabDraronoMediaModel>)
                            new Gson().fromJson(hangqingCacheData, new TypeToken<HttpResult<TabDraronoMediaModel>>() {}.getType());
                    if(PageStateHelper.isResultValid(httpResult)){
                        List<RecommendUserBean> users = httpResult.data.recommenduserlist;
                        if (!CollectionUtils.isEmpty(users)) {
                            TabDraronoUserViewModel userModel = new TabDraronoUserViewModel();
                            userModel.list = users;
                            items.add(userModel);
                        }
                    }
                }

                //加入头条列表的缓存
                String draronoCacheData = HashedKeyStore.getValue("https://api.ycapp.drarono.com/media/informationflow");
                if(!StringUtils.isEmpty(draronoCacheData)){
                    HttpResult<TabDraronoModel> httpResult = (HttpResult<TabDraronoModel>)
                            new Gson().fromJson(draronoCacheData, new TypeToken<HttpResult<TabDraronoModel>>() {}.getType());
                    if(PageStateHelper.isResultValid(httpResult)){
                        List<News> draronoData = httpResult.data.list;
                        if(!CollectionUtils.isEmpty(draronoData)){
                            items.addAll(draronoData);
                        }
                    }
                }

                //缓存的数据为空
                if (CollectionUtils.isEmpty(items)) {
                    emitter.onError(new Throwable());
                    return;
                }

                emitter.onNext(items);
                emitter.onComplete();
            }

        }).observeOn(MainScheduler.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Object ob) {
                        // The observer is typed Object, so the emitted list is cast back.
                        showFeed((List<INewsData>)ob);
                    }

                    public void showFeed(List<INewsData> items) {
                        if (CollectionUtils.isEmpty(items))
                            return;
                        if(view == null || !view.isActive()){
                            return;
                        }
                        view.showCache(items);
                        view.setLoadSuccess(true);
                        view.hideLoading();
                        //用户关注中缓存存在的情况,依然需要去请求接口
                        loadFeed(1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(view == null || !view.isActive()){
                            return;
                        }
                        view.showError();
                        loadFeed(1);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadMore(int id) {
        // Request type 2 from offset newsList.size(), which counts news only. Example: 20 loaded
        // news with 3 ads in the view gives offset 20. The id argument is not read.
        RxHttp.newRequest(pager.getDraronoInfoList(2, newsList.size())).setCache(new ResponseCallback<HttpResult<TabDraronoModel>>() {
            @Override
            public void onSuccess(String requestId, HttpResult<TabDraronoModel> httpResult) {
                List<News> loadMoreData = null;
                // Same validity handling as loadFeed, except that only an activateDB value of 1
                // lets an invalid reply's list through.
                if(PageStateHelper.isResultValid(httpResult)){
                    loadMoreData = httpResult.data.list;
                    NewsDbUtils.saveNews(loadMoreData, "yichehaotab");
                }else{
                    if( NewsPrefs.getInt("activateDB",1) ==1 ){
                        if( httpResult.data!=null ){
                            loadMoreData = httpResult.data.list;
                        }
                    }
                }

                // feedWithAds holds the news as well as the ads, so removeAll strips the whole
                // news tail and leaves only the user row; the merged newsList and a fresh
                // insertAds then rebuild that tail.
                if (!CollectionUtils.isEmpty(loadMoreData)) {
                    // 移除广告
                    feedItems.removeAll(feedWithAds);
                    //新闻列表加入分页数据
                    newsList = NewsListMerger.appendDataList(newsList,loadMoreData);

                    //插入广告
                    insertAds();
                    feedItems.addAll(feedWithAds);

                    view.updateList(feedItems);
                    view.setHasMore(true);
                } else {
                    // An empty or rejected page shows the empty view and stops further paging with
                    // setHasMore(false).
                    if(view == null || !view.isActive()){
                        return;
                    }
                    view.showEmpty();
                    view.setHasMore(false);
                }
            }

            @Override
            public void onError(String requestId, Throwable e) {
                if(view == null || !view.isActive()){
                    return;
                }
                view.showEmpty();
            }

            @Override
            public boolean isActive() {
                return CallbackDefaults.canReceive(this);
            }
        }).execute();
    }

    @Override
    public void release() {
        // Disposes everything added through addDisposable, including the loadFeed and loadCache
        // subscriptions.
        dispose();
    }
}
