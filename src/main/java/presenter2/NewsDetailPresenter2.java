/*
 * Drives a news detail screen by building one ordered list of rows (`itemList`) and pushing it to
 * the view. `refresh` first shows whatever is at hand: an in-memory `News` set through `setNews`,
 * or a cached detail JSON read off the main thread. It then always calls `refreshDetail`, which
 * fetches the detail, rebuilds the title, media and content rows in `bindDetail`, and starts
 * `loadExtras`. `loadExtras` zips star level, related data, dynamic state, the first comment page
 * and related cars into one callback that appends the remaining rows in screen order. After that,
 * `loadComments` pages further comments and `loadMoreDetail` fetches the share config. The fields
 * `itemList`, `commentList`, `detailModel`, `commentPage`, `authorId` and `title` are shared
 * between these steps, so `bindDetail` must run before the extras are appended.
 */
package presenter2;


import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ralvadex.libcommon.commentsystem.been.CommentDataResponseBean;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.present.CommentPresent;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.AdRouter;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ThreadHelper;
import com.ralvadex.news.AppContext;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.R;
import com.ralvadex.news.model.CommentActivity;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.Program;
import com.ralvadex.news.model.RelevantRecommCarModel;
import com.ralvadex.news.model.RelevantRecommendBarBean;
import com.ralvadex.news.model.ShareConfig;
import com.ralvadex.news.model.StarLevelBean;
import com.ralvadex.news.model.StarLevelFooterBean;
import com.ralvadex.news.model.UserActiveModel;
import com.ralvadex.news.model.cardmodel.Card;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.NewsDetailModel;
import com.ralvadex.news.model.conetentmodel.LTitle;
import com.ralvadex.news.model.conetentmodel.MediaInfo;
import com.ralvadex.news.model.itemmodel.CommentBean;
import com.ralvadex.news.model.itemmodel.CommentEmpty;
import com.ralvadex.news.model.itemmodel.DetailCommentDividerModel;
import com.ralvadex.news.model.itemmodel.DetailCommentTitleModel;
import com.ralvadex.news.model.itemmodel.DetailEmptyModel;
import com.ralvadex.news.model.itemmodel.DetailImageAdModel;
import com.ralvadex.news.model.itemmodel.DetailImageTextAdModel;
import com.ralvadex.news.model.itemmodel.DetailRelevantData;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.model.itemmodel.NewsRecommModel;
import com.ralvadex.news.model.itemmodel.NewsStarLevelModel;
import com.ralvadex.news.model.itemmodel.NewsTopicModel;
import com.ralvadex.news.model.itemmodel.PariseAndShareModel;
import com.ralvadex.news.model.itemmodel.RecommNews;
import com.ralvadex.news.model.itemmodel.VideoDetailInstruct;
import com.ralvadex.news.net.AdListLoader;
import com.ralvadex.news.net.AdObservable;
import com.ralvadex.news.net.AdSDKManager;
import com.ralvadex.news.untils.NewsCache;
import com.ralvadex.news.untils.PageStateHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Presenter whose fields are written both by its public methods and by the request callbacks it
 * registers. Every callback re-checks `view` and `hasMore()` before it touches the view.
 */
public class NewsDetailPresenter2 extends SafeDisposableContainer implements NewsDetailContract.NewsDetailPresenter
{
    private NewsRepository dataRepository;
    private NewsDetailContract.NewsDetailView view;
    /**
     * Key for the cached detail entries and the object id sent with every request this class
     * makes.
     */
    private String newsId;//news_id
    /**
     * Compared with 20 in several places: 20 gives comment product id "1" and ad dtype "news"; any
     * other value gives "8" and "yichehao_news".
     */
    private int newsType;//news_type 20-资讯
    /**
     * Stays 0 until `addTopicsAndShare` copies `model.user.uid` into it. The combine step runs
     * that method before `addComments`, so page-one comments already carry the author id.
     */
    private int authorId;//user_id
    /**
     * Set from the detail title in `bindDetail` and stamped onto every comment bean.
     */
    private String title;
    /**
     * When true, a successful extras load does not go on to `loadMoreDetail`, so the share config
     * is not fetched.
     */
    private boolean refreshOnly;
    /**
     * Set only when the server reports the article gone (status 1 with null data) and cleared at
     * the start of each `refreshDetail`. While it is set, `onLoadError` keeps the deleted view and
     * recommendations instead of showing a network error.
     */
    private boolean noRecommend;
    /**
     * Value 2 makes `loadRemoteDetail` read the collection cache entry instead of the normal news
     * cache entry.
     */
    private int fetchMode;//2收藏列表页
    private int productId;
    /**
     * First argument to `fetchStarList`, both in the zipped extras load and in the standalone star
     * request.
     */
    private static final String TYPE_NEWS_DETAIL = "1";
    /**
     * Modules asked for from `getRelatedArticles`. Their results are read by `hasCommentPosition`,
     * `addRecommendedNews` and `addVideoInstructions`.
     */
    private static final String DETAIL_MODULES = "commentPosition,recommendedNews,videoInstructions";
    /**
     * Set by `bindDetail` (through `fillShareData`) only while `view.hasMore()` is true.
     * `loadExtras` reads its `relateSerialId`, and the row builders read its user and share data,
     * so it must be set before `loadExtras` runs.
     */
    private NewsDetailModel detailModel;
    /**
     * Reset to 1 by `refreshDetail` and advanced after a page of comments arrives. A value of 1
     * decides whether `addCommentLists` adds the hot and latest section titles.
     */
    private int commentPage;
    /**
     * 详情列表数据
     */
    private List<INewDetailData> itemList= new ArrayList<>();
    /**
     * 评论
     */
    private List<INewDetailData> commentList =new ArrayList<>();

    /**
     * When set before `refresh`, its fields are rendered immediately, before the network refresh.
     */
    private News news;

    /**
     * Builds the comment request observable, both for the first page inside `loadExtras` and for
     * later pages in `loadComments`.
     */
    private CommentPresent commentPresenter;

    /**
     * Source of the star list, related car series and share config requests.
     */
    private NewsRequests detailPresenter;

    /**
     * Replaced each time a valid dynamic result carries topics. The same object is appended to
     * `itemList`.
     */
    private NewsTopicModel topicModel;

    /**
     * Only stores the identifiers and creates the two request helpers. No request starts until
     * `refresh` or `refreshDetail` is called.
     */
    public NewsDetailPresenter2(NewsDetailContract.NewsDetailView newsDetailView, NewsRepository dataRepository, String newsId, int newsType, int fetchMode, int productId)
    {
        this.dataRepository = dataRepository;
        this.view = newsDetailView;
        this.newsId = newsId;
        this.newsType = newsType;
        this.fetchMode = fetchMode;
        this.productId = productId;
        this.commentPresenter = new CommentPresent();
        detailPresenter = new NewsRequests();
    }

    public void setRefreshOnly(boolean refreshOnly)
    {
        // Read only in `onExtrasResult`, so it should be set before the extras finish loading.
        this.refreshOnly = refreshOnly;
    }

    @Override
    public void refresh()
    {
        // Both branches end in `refreshDetail`, so a network request always follows. The local or
        // cached data only fills the screen while that request runs.
        if(news != null)
        {
            showLocalNews();
        }else
        {
            loadRemoteDetail();
        }
    }

    /**
     * 本地新闻
     */
    private void showLocalNews()
    {
        // Copies the in-memory `News` fields into a fresh `NewsDetailModel` so the same
        // `bindDetail` path can render it.
        NewsDetailModel data = new NewsDetailModel();
        data.shareData = news.shareData;
        data.publishTime = news.publishTime;
        data.user = news.user;
        if(data.user != null) {
            // `data.user` refers to the same object as `news.user`, so this clears the avatar path
            // on the `News` instance as well.
            data.user.avatarpath = "";
        }
        data.title = news.title;
        data.contentType = news.type;
        List<Card> contentList = null;
        try {
            String cardStr = news.newsDetail;
             // `newsDetail` holds a JSON array of cards. An empty or null string leaves the
             // content null, and `bindDetail` then shows only the title and media rows.
             contentList = !TextUtils.isEmpty(cardStr)?new Gson().fromJson(cardStr, new TypeToken<List<Card>>() {}.getType()):null;

        }catch (JsonSyntaxException e)
        {
            // Malformed card JSON skips binding and goes straight to the network refresh in
            // finishLoad.
            finishLoad();
            return;
        }
        data.content = contentList;
        // Renders title, media info and cards, then `finishLoad` starts the network refresh over
        // them.
        bindDetail(data);
        view.setLoadingMore(false);
        finishLoad();
    }

    private void finishLoad()
    {
        // The one path from the local, cached and failed-cache loads into the network refresh.
        refreshDetail();
    }

    public void setNews(News news)
    {
        // Must be called before `refresh` for the local branch to be taken; a null value falls
        // back to the cached detail.
        this.news = news;
    }

    @SuppressLint("CheckResult")
    private void loadRemoteDetail()
    {
            // Hides the load-more footer before the cache is read.
            view.setLoadingMore(false);
        io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<NewsDetailModel>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<NewsDetailModel> emitter) {
                String detailStr;
                // Both cache entries are written with the same raw JSON after a successful network
                // load (see `onDetailResult`), so either key normally holds the last server
                // response.
                if(fetchMode == 2)
                {
                    detailStr = NewsCache.getInstance().getCollectionDetail(newsId);
                }else
                {
                    detailStr = NewsCache.getInstance().getNewsDetail(newsId);
                }
                Gson gson = new Gson();
                NewsDetailModel data = null;
                if(!TextUtils.isEmpty(detailStr))
                {
                    // The cache stores the whole response envelope, so it is parsed and validated
                    // exactly like a network result.
                    HttpResult<NewsDetailModel> result = gson.fromJson(detailStr,
                            new TypeToken<HttpResult<NewsDetailModel>>(){}.getType());
                    if(PageStateHelper.isResultValid(result))
                    {
                        data = result.data;
                    }
                }
                // Emits null when the entry is missing or invalid, and `onDetailLoaded` then skips
                // binding.
                emitter.onNext(data);
            }
        }).subscribeOn(IoScheduler.io()).observeOn(MainSchedulers.mainThread())
                        .subscribe((Consumer<NewsDetailModel>) this::onDetailLoaded,(Consumer<Throwable>) this::onDetailError);
    }



    /**
     * Binds the cached detail when there is one, then always continues to the network refresh. If
     * the view is gone, nothing happens, not even the refresh.
     */
    private void onDetailLoaded(NewsDetailModel newsDetailModel)
    {
        if(this.view != null && this.view.hasMore())
        {
            if(newsDetailModel != null)
            {
                bindDetail(newsDetailModel);
                view.setRefreshing(true);
            }
            finishLoad();
        }
    }

    /**
     * A failing cache read or parse still leads to the network refresh.
     */
    private void onDetailError(Throwable throwable)
    {
        finishLoad();
    }

    /**
     *  加载新闻详情数据
     */
    @Override
    @SuppressLint("CheckResult")
    public void refreshDetail()
    {
        // Page 1 makes the zipped comment request fetch the first page and makes `addCommentLists`
        // add the section titles.
        commentPage = 1;
        noRecommend = false;
        // Offline handling never sends a request: a full-page error appears when nothing is on
        // screen yet, otherwise only a toast.
        if(!NetworkUtils.isConnected())
        {
            if(CollectionUtils.isEmpty(itemList))
            {
                view.showNetError();
            }else
            {
                view.showNetErrorToast();
            }
            return;
        }
        // The loading view appears only on an empty list, so local or cached rows stay visible
        // during the refresh.
        if(this.view != null && this.view.hasMore() && CollectionUtils.isEmpty(itemList))
        {
            view.showLoadingView();
        }
            // The callback receives both the parsed result and the raw JSON; the raw JSON is what
            // gets written back to the cache.
            RxHttp.newRequest(dataRepository.getNewsShow(newsId, newsType)).setCache(new ResponseCallback<HttpResult<NewsDetailModel>>() {
                @Override
                public boolean isActive() {
                    // Whether the callback may still deliver is decided by
                    // `CallbackDefaults.canReceive`.
                    return CallbackDefaults.canReceive(this);
                }

                @Override
                public void onSuccess(String originJsonString, HttpResult<NewsDetailModel> result) {
                    onDetailResult(originJsonString, result);
                }

                @Override
                public void onError(String originJsonString, Throwable tr) {
                    onLoadError();
                }


                // Handles three outcomes: a valid detail, a deleted article (status 1 with null
                // data), and any other result, which is shown as an error.
                public void onDetailResult(String originJsonString, HttpResult<NewsDetailModel> result)
                {
                    if(view != null && view.hasMore())
                    {
                        view.hideLoadingView();
                        if(PageStateHelper.isResultValid(result))
                        {
                            NewsDetailModel data = result.data;
                            // `bindDetail` must come before `loadExtras` because it sets
                            // `detailModel`, whose `relateSerialId` the extras requests use.
                            bindDetail(data);
                            if(view.hasMore())
                            {
                                view.setRefreshing(true);
                            }
                            loadExtras(data);
                            // Writes the raw response under both cache keys on a background
                            // thread, so `loadRemoteDetail` can later read it with either
                            // `fetchMode`.
                            ThreadHelper.runOnBackground(new Runnable() {
                                @Override
                                public void run() {
                                    NewsCache.getInstance().saveCollectionDetail(newsId, result.originJsonString);
                                    NewsCache.getInstance().saveNewsDetail(newsId,result.originJsonString);
                                }
                            });
                        }else if(result != null && result.status == 1 && result.data == null)
                        {
                            // Marks the article as deleted so that a later load error still leads
                            // to the recommendation view. Both cache entries are then overwritten
                            // with null.
                            noRecommend = true;
                            view.showNewsDeleted();
                            loadRecommend();
                            ThreadHelper.runOnBackground(new Runnable() {
                                @Override
                                public void run() {
                                    NewsCache.getInstance().saveNewsDetail(newsId,null);
                                    NewsCache.getInstance().saveCollectionDetail(newsId,null);
                                }
                            });
                        }
                        else
                        {
                            // Any other invalid result uses the same rule as being offline: a full
                            // error when the list is empty, otherwise a toast.
                            if(CollectionUtils.isEmpty(itemList))
                            {
                                view.showNetError();
                            }else
                            {
                                view.showNetErrorToast();
                            }
                        }
                    }
                }
            }).execute();
    }

    /**
     * 加载相关车型、推荐新闻和评论
     * @param newsDetailModel
     */
    private void loadExtras(NewsDetailModel newsDetailModel)
    {
        //资讯详情相关数据
        io.reactivex.Observable<HttpResult<DetailRelevantData>> relatedSerials = dataRepository.getRelatedArticles(DETAIL_MODULES, newsId, "" + newsType,detailModel.relateSerialId,""+productId);
        // `zip` calls the combine function once, after all six sources have emitted. If any source
        // errors, the whole load goes to `onError` and then `onLoadError`. The sixth source is
        // always an empty ad list, so `findCarAd` finds nothing and `addRelevantCars` works from
        // related series alone.
        RxHttp.newRequest(io.reactivex.Observable
                .zip(detailPresenter.fetchStarList(TYPE_NEWS_DETAIL, newsId, "" + newsType),
                        relatedSerials,
                        dataRepository.getNewsDynamic(newsId, newsType),
                        commentPresenter.getCommentDataObservable("", commentPage, "" + productId, "" + newsId, "", null),
                        detailPresenter.fetchRelatedSerials(detailModel.relateSerialId),
                        io.reactivex.Observable.<List<AdBean>>just(new ArrayList<AdBean>()),
                        new io.reactivex.functions.Function6<HttpResult<StarLevelFooterBean>,
                                HttpResult<DetailRelevantData>,
                                HttpResult<NewsDynamicModel>,
                                HttpResult<CommentDataResponseBean>,
                                HttpResult<List<RelevantRecommCarModel.RelevantRecommCar>>,
                                List<AdBean>,
                                HttpResult<List<INewDetailData>>>() {
            @Override
            public HttpResult<List<INewDetailData>> apply(HttpResult<StarLevelFooterBean> starLevel,
                                                            HttpResult<DetailRelevantData> relevantData,
                                                            HttpResult<NewsDynamicModel> dynamic,
                                                            HttpResult<CommentDataResponseBean> comment,
                                                            HttpResult<List<RelevantRecommCarModel.RelevantRecommCar>> relateSerial,
                                                            List<AdBean> adBeans) {
                // combine appends to itemList, which still holds the title, media info and content
                // from bindDetail. The order here (star level, topics and share, cars, recommended
                // news, comments) is the on-screen order.
                view.setLoadingMore(true);

                // Always adds exactly one star row, even when the star result is invalid.
                addEmptyStarLevel(starLevel);
                // Runs before `addComments` because it sets `authorId`, which the comment beans
                // are stamped with.
                addTopicsAndShare(dynamic, detailModel);
                // Adds a bar header and the car row only when there are related cars or a car ad.
                addRelevantCars(relateSerial,adBeans);
                addRecommendedNews(relevantData);

                /*评论*/
                addComments(comment,relevantData);

                // Wraps the shared `itemList` itself with status 1, so `onExtrasResult` receives
                // the same list instance that was just filled.
                HttpResult<List<INewDetailData>> result = new HttpResult<>();;
                result.data = itemList;
                result.status = 1;
                return result;
            }
        })).setCache(new ResponseCallback<HttpResult<List<INewDetailData>>>() {
            @Override
            public boolean isActive() {
                // Same delivery gate as the detail request.
                return CallbackDefaults.canReceive(this);
            }

            @Override
            public void onSuccess(String originJsonString, HttpResult<List<INewDetailData>> result) {
                onExtrasResult(originJsonString,result);
            }

            @Override
            public void onError(String originJsonString, Throwable tr) {
                // A failure in any zipped source lands here.
                onLoadError();

            }

            //네트워크 성공
            public void onExtrasResult(String originJsonString, HttpResult<List<INewDetailData>> result) {
                // Shows the combined rows, then fetches the share config through `loadMoreDetail`
                // unless `refreshOnly` is set.
                if (view != null && view.hasMore()) {
                    view.hideLoadingView();
                    if (PageStateHelper.isResultValid(result)) {
                        List<INewDetailData> data = result.data;
                        if (!CollectionUtils.isEmpty(data)) {
                            view.showContent(data);
                            if (!refreshOnly)
                                loadMoreDetail();
                        } else {
                            view.showLoading();
                        }
                    }
                }
            }
        }).execute();
    }

    /**
     * Builds a star request map: star type "1", this article's id as `bizId` and its type as
     * `bizType`.
     */
    private HashMap<String, Object> buildStarParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("starType", "1");
        params.put("bizId", newsId);
        params.put("bizType", newsType);
        return params;
    }


    /**
     * Shared error handler for the detail request and the extras load.
     */
    private void onLoadError()
    {
        if(view != null && view.hasMore())
        {

            view.hideLoadingView();
            // After a deleted-article result, an error keeps the deleted page and still requests
            // recommendations.
            if(noRecommend)
            {
                view.showNewsDeleted();
                loadRecommend();
            }else
            {
                if(CollectionUtils.isEmpty(itemList))
                {
                    view.showNetError();
                }else
                {
                    view.showNetErrorToast();
                }
                // The refresh indicator is stopped only on the plain error path.
                view.setRefreshing(false);
            }
        }
    }

    private void loadRecommend()
    {
        // Requests related news by article id with an empty second argument. Both a failure and an
        // invalid result end in `showRecommend(null)`.
        RxHttp.newRequest(dataRepository.getRelateNews("" + newsId, "", newsType)).setCache(new ResponseCallback<HttpResult<NewsRecommModel>>() {
            @Override
            public boolean isActive() {
                return CallbackDefaults.canReceive(this);
            }

            @Override
            public void onSuccess(String originJsonString, HttpResult<NewsRecommModel> result) {
                onRecommendResult(originJsonString, result);
            }

            @Override
            public void onError(String originJsonString, Throwable tr) {
                if(view != null && view.hasMore())
                {
                    showRecommend((List<RecommNews>) null);
                }
            }

            public void onRecommendResult(String originJsonString, HttpResult<NewsRecommModel> result)
            {
                if(view != null && view.hasMore())
                {
                    if(PageStateHelper.isResultValid(result))
                    {
                        NewsRecommModel data = result.data;
                        // A valid result passes its `list` straight on, so an empty list also
                        // leaves only the placeholder row.
                        showRecommend(data.list);
                    }else
                    {
                        showRecommend((List<RecommNews>) null);
                    }
                }

            }


        }).execute();
    }

    /**
     * Replaces the whole screen list. Example: 3 recommendations give 5 rows (placeholder, title,
     * 3 news); null or empty gives just the placeholder row.
     */
    private void showRecommend(List<RecommNews> recommList)
    {
        itemList.clear();
        DetailEmptyModel empty = new DetailEmptyModel();
        itemList.add(empty);
        // Tags each recommendation with reference title "404" and its index.
        setRecommendRefTitle(recommList,"404");
        if(!CollectionUtils.isEmpty(recommList))
        {
            DetailCommentTitleModel titleModel = new DetailCommentTitleModel();
            titleModel.title = ResourceUtils.getString(R.string.news_recomm_guess);
            itemList.add(titleModel);
            itemList.addAll(recommList);
        }
        view.showContent(itemList);
        view.onRecommendLoaded();
    }

    /**
     * Sets `position` to 0..size-1 and copies the same `reftitle` onto every item. Null or empty
     * input changes nothing.
     */
    private void setRecommendRefTitle(List<RecommNews> recommList, String title)
    {
        if(CollectionUtils.isEmpty(recommList))
        {
            return;
        }
        int size = recommList.size();
        for (int i = 0; i < size; i++) {
            RecommNews currRecomm = recommList.get(i);
            currRecomm.position = i;
            currRecomm.reftitle = title;
        }
    }

    /**
     * Adds at most one row: the first non-null ad whose pid matches the image-text slot. Later
     * matches are ignored.
     */
    private void addImageTextAd(@Nullable List<AdBean> adBeans)
    {
        if(CollectionUtils.isEmpty(adBeans))
        {
            return;
        }
        for (AdBean adBean : adBeans) {
            if(adBean != null && AdSDKManager.PositionModel.NEWS_DETAIL_IMAGE_TEXT.getPid() == adBean.getPid())
            {
                DetailImageTextAdModel titleModel = new DetailImageTextAdModel();
                titleModel.adBean = adBean;
                itemList.add(titleModel);
                break;
            }
        }
    }

    /**
     * With no star data, builds a fixed footer: an overall result of 5 stars with two labels, five
     * levels carrying 12, 6, 8, 11 and 8 labels, and `totalCount` 100. Otherwise it wraps the
     * server data as-is.
     */
    private void addStarLevel(HttpResult<StarLevelFooterBean> star)
    {
        if(star == null || star.data == null)
        {
            NewsStarLevelModel levelModel = new NewsStarLevelModel();
            StarLevelFooterBean levelBeen = new StarLevelFooterBean();
            StarLevelBean startResult = new StarLevelBean();
            List<String> lablse = new ArrayList<>();
            lablse.add("满意");
            lablse.add("非常满意");
            startResult.labels = lablse;
            startResult.star = 5;
            levelBeen.starResult = startResult;

            List<StarLevelBean> starList = new ArrayList<>();
            StarLevelBean level1 = new StarLevelBean();
            level1.star = 1;
            List<String> labls1 = new ArrayList<>();
            for (int i = 0; i < 12; i++) {
                labls1.add("1星不满意"+i);
            }
            level1.labels = labls1;
            starList.add(level1);
            StarLevelBean level2 = new StarLevelBean();
            level2.star = 2;
            List<String> labls2 = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                labls2.add("2星不满意"+i);
            }
            level2.labels = labls2;
            starList.add(level2);
            StarLevelBean level3 = new StarLevelBean();
            level3.star = 3;
            List<String> labls3 = new ArrayList<>();
            for (int i = 0; i < 8; i++) {
                labls3.add("3星不满意"+i);
            }
            level3.labels = labls3;
            starList.add(level3);
            StarLevelBean level4 = new StarLevelBean();
            level4.star = 4;
            List<String> labls4 = new ArrayList<>();
            for (int i = 0; i < 11; i++) {
                labls4.add("4星不满意"+i);
            }
            level4.labels = labls4;
            starList.add(level4);
            StarLevelBean level5 = new StarLevelBean();
            level5.star = 5;
            List<String> labls5 = new ArrayList<>();
            // For level 5, indices 1 and 3 get the same two labels as the overall result; the
            // other six get numbered labels.
            for (int i = 0; i < 8; i++) {
                if(i == 1)
                {
                    labls5.add("满意");
                }else if(i == 3)
                {
                    labls5.add("非常满意");
                }else
                {
                    labls5.add("5星不满意"+i);
                }
            }
            level5.labels = labls5;
            starList.add(level5);
            levelBeen.totalCount = 100;
            levelBeen.starList = starList;
            levelModel.starlevel = levelBeen;
            itemList.add(levelModel);


        }else
        {
            NewsStarLevelModel levelModel = new NewsStarLevelModel();
            levelModel.starlevel = star.data;
            itemList.add(levelModel);
        }

    }

    /**
     * Same rule as `addImageTextAd` but for the image slot: only the first match is added.
     */
    private void addImageAd(@Nullable List<AdBean> adBeans)
    {
        if(CollectionUtils.isEmpty(adBeans))
        {
            return;
        }
        for (AdBean adBean : adBeans) {
            if(AdSDKManager.PositionModel.NEWS_DETAIL_IMAGE.getPid() == adBean.getPid())
            {
                DetailImageAdModel model = new DetailImageAdModel();
                model.adBean = adBean;
                itemList.add(model);
                break;
            }
        }
    }


    /**
     * Adds the program row only when the detail has a program. A valid dynamic result overrides
     * its subscribed flag first.
     */
    private void addProgram(HttpResult<NewsDynamicModel> dynamic,NewsDetailModel detailModel)
    {
        if(detailModel.program != null)
        {
            Program program = detailModel.program;
            if(PageStateHelper.isResultValid(dynamic) && dynamic.data != null)
            {
                program.programSubscribed = dynamic.data.programSubscribed;
            }
            itemList.add(program);
        }
    }

    private void addVideoInstructions(HttpResult<DetailRelevantData> detailInfo)
    {
        // Needs a valid related result with at least one video list group.
        if(PageStateHelper.isResultValid(detailInfo)
                && detailInfo.data.videoInstructions != null
                && !CollectionUtils.isEmpty(detailInfo.data.videoInstructions.videoList))
        {
            List<VideoDetailInstruct.VideoDetailInstructModel.InstructVideo> videos = new ArrayList<>();
            // Flattens the videos of every group into one list, skipping groups with no videos.
            for (VideoDetailInstruct.VideoDetailInstructModel videoList : detailInfo.data.videoInstructions.videoList) {
                if(!CollectionUtils.isEmpty(videoList.videos))
                {
                    videos.addAll(videoList.videos);
                }
            }
            // The row is added only when at least one video was collected, and it is tagged with
            // the first related series id.
            if(videos.size() > 0)
            {
                VideoDetailInstruct detailInstruct = detailInfo.data.videoInstructions;
                detailInstruct.mSeriesId = getSerialId(detailModel);
                detailInstruct.mVideoList = videos;
                itemList.add(detailInfo.data.videoInstructions);
            }
        }
    }

    /**
     * Takes the first comma-separated id: "123,456" gives 123. A null or empty value gives 0, and
     * so does a non-numeric first entry, after printing the stack trace.
     */
    private int getSerialId(NewsDetailModel model) {
        int serialId = 0;
        if (model != null && !TextUtils.isEmpty(model.relateSerialId)) {
            try {
                String[] split = model.relateSerialId.split(",");
                if (split != null && split.length > 0) {
                    serialId = Integer.parseInt(split[0]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return serialId;
    }


    /**
     * Builds an ad request. With related series "12,34", `nextInt(2)` picks 12 or 34, and a
     * positive id adds the car slot. Otherwise only the image-text and image slots are requested.
     */
    @SuppressLint("CheckResult")
    private io.reactivex.Observable<List<AdBean>> loadAds(NewsDetailModel detailModel)
    {
        AdSDKManager.PositionModel[] models;
        int serialId = 0;
        try {
            String relateSerialId = detailModel.relateSerialId;
            if (!TextUtils.isEmpty(relateSerialId)) {
                String[] split = relateSerialId.split(",");
                int length = split.length;
                if(random == null)
                {
                    random = new Random();
                }
                // A parse failure, or a null `detailModel`, is caught and leaves the serial id at
                // 0, which drops the car slot.
                serialId = Integer.parseInt(split[random.nextInt(length)]);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            serialId = 0;
        }
        if (serialId > 0) {

            models = new AdSDKManager.PositionModel[]{
                    AdSDKManager.PositionModel.NEWS_DETAIL_IMAGE_TEXT.setPara(AdRouter.getAdParam(AppContext.getApplication())),
                    AdSDKManager.PositionModel.NEWS_DETAIL_IMAGE.setPara(AdRouter.getAdParam(AppContext.getApplication())),
                    AdSDKManager.PositionModel.NEWS_DETAIL_CAR.setPara(serialId)
            };
        }else
        {
            models = new AdSDKManager.PositionModel[]{
                    AdSDKManager.PositionModel.NEWS_DETAIL_IMAGE_TEXT.setPara(AdRouter.getAdParam(AppContext.getApplication())),
                    AdSDKManager.PositionModel.NEWS_DETAIL_IMAGE.setPara(AdRouter.getAdParam(AppContext.getApplication()))
            };
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageId",newsId);
        // Type 20 is reported as "news"; every other type as "yichehao_news".
        map.put("dtype",newsType==20?"news":"yichehao_news");
        AdListLoader adListLoader = new AdListLoader(AdSDKManager.buildModelRequests(models,
                map));
        AdObservable<List<AdBean>> adObservable = new AdObservable<List<AdBean>>(adListLoader);
        // Errors become an empty list, so an ad failure cannot fail a stream that combines this
        // source.
        io.reactivex.Observable<List<AdBean>> ads = adObservable.observeOn(MainSchedulers.mainThread()).onErrorReturn(new ResponseMapper<Throwable, List<AdBean>>() {
            @Override
            public List<AdBean> apply(Throwable tr) throws Exception {
                return emptyAds(tr);
            }

            public List<AdBean> emptyAds(Throwable tr) {
                return Collections.emptyList();
            }
        });

        return ads;
    }

    /**
     * Created on first use by `loadAds` and reused for later random picks.
     */
    private Random random;


    /**
     * Fetches the next comment page. It uses `commentPage` plus the id of the last loaded comment
     * as the cursor.
     */
    @SuppressLint("CheckResult")
    public void loadComments()
    {
        String lastId = getLastCommentId();
        RxHttp.newRequest(commentPresenter.getCommentDataObservable("",commentPage,""+productId,""+newsId,lastId,null))
                .setCache(new ResponseCallback<HttpResult<CommentDataResponseBean>>() {
                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }

                    @Override
                    public void onSuccess(String originJsonString, HttpResult<CommentDataResponseBean> result) {
                        onCommentsLoaded(originJsonString, result);
                    }

                    @Override
                    public void onError(String originJsonString, Throwable tr) {
                        // On failure only the footer stops. `commentPage` is unchanged, so a retry
                        // asks for the same page.
                        if(view.hasMore())
                        {
                            view.finishLoadMore();
                        }
                    }
                    public void onCommentsLoaded(String originJsonString, HttpResult<CommentDataResponseBean> result) {
                        if(view.hasMore())
                        {
                            view.finishLoadMore();
                            if(PageStateHelper.isResultValid(result))
                            {
                                // Advances on every valid result, including an empty page.
                                commentPage ++;
                                List<CommonCommentBean> list = result.data.list;
                                if(!CollectionUtils.isEmpty(list))
                                {
                                    List<INewDetailData> tempList = new ArrayList<>();
                                    for (CommonCommentBean commonCommentBean : list)
                                    {
                                        CommentBean bean = new CommentBean();
                                        // Stamps each comment the same way `addCommentLists` does:
                                        // product "1" for type 20, "8" otherwise, plus article id,
                                        // author id and title.
                                        commonCommentBean.setProductId(""+(newsType == 20?1:8));
                                        commonCommentBean.setObjectId(""+newsId);
                                        commonCommentBean.setAuthorId(""+authorId);
                                        commonCommentBean.setTitle(title);
                                        commonCommentBean.setTheme(0);
                                        bean.commonCommentBean = commonCommentBean;
                                        tempList.add(bean);
                                    }
                                    // Appended to `commentList` so the next cursor is the last
                                    // comment of this page, and to `itemList` so the comments are
                                    // displayed.
                                    commentList.addAll(tempList);
                                    itemList.addAll(tempList);
                                    // A page shorter than 20 counts as the last one. For example,
                                    // 15 comments show the no-more footer.
                                    if(tempList.size() < 20)
                                    {
                                        view.showNoMoreComments();
                                    }
                                    view.showContent(itemList);
                                }else
                                {
                                    view.showNoMoreComments();
                                }
                            }
                        }

                    }
                }).execute();

    }

    /**
     * Returns the id of the last element of `commentList` if it is a comment bean. It returns ""
     * when the list is empty, the last element is a title, the bean is null, or an exception is
     * thrown.
     */
    private String getLastCommentId() {
        String lastId = "";
        try {
            if (!CollectionUtils.isEmpty(commentList)) {
                int commentsSize = commentList.size();
                INewDetailData lastComment = commentList.get(commentsSize - 1);
                if (lastComment instanceof CommentBean) {
                    CommonCommentBean commonCommentBean = ((CommentBean) lastComment).commonCommentBean;
                    if (commonCommentBean != null)
                        lastId = commonCommentBean.getId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastId;
    }


    private void addRecommendedNews(HttpResult<DetailRelevantData> detailInfo)
    {
        // Needs a valid result with at least one recommended article.
        if(detailInfo != null && detailInfo.data != null
                && !CollectionUtils.isEmpty(detailInfo.data.recommendedNews))
        {

            int size = detailInfo.data.recommendedNews.size();
            for (int i = 0; i < size; i++) {
                boolean hasBar = false;
                // Scans the whole `itemList` for a bar, so only one bar is ever added. When
                // `addRelevantCars` has already added its bar, the recommended news follow the
                // cars with no bar of their own.
                for (INewDetailData newDetailData : itemList) {
                    if(newDetailData instanceof RelevantRecommendBarBean)
                    {//添加过，不添加了
                        hasBar = true;
                        break;
                    }
                }
                if(!hasBar)
                {
                    RelevantRecommendBarBean carModel = new RelevantRecommendBarBean();
                    itemList.add(carModel);
                }
                // Example: three recommendations and no cars give a bar plus three rows with
                // positions 0, 1 and 2.
                RecommNews newsPosition = detailInfo.data.recommendedNews.get(i);
                newsPosition.position = i;
                itemList.add(newsPosition);
            }
        }
    }

    /**
     * Builds the related-car row from the series result and merges in a car ad if one is found.
     * The bar header is added only when a car model exists.
     */
    private void addRelevantCars(HttpResult<List<RelevantRecommCarModel.RelevantRecommCar>> relatedSerials,
                                 List<AdBean> adList)
    {
        AdBean carAdBean = findCarAd(adList);
        RelevantRecommCarModel carModel = null;
        // Fills the car model only when the result succeeded and has at least one series. The user
        // id falls back to 0 when there is no `detailModel` or user.
        if(relatedSerials != null && relatedSerials.isSuccess()
                && !CollectionUtils.isEmpty(relatedSerials.data))
        {
            carModel = new RelevantRecommCarModel();
            carModel.mId = newsId;
            carModel.mType = newsType;
            carModel.mUserId = detailModel != null && detailModel.user != null
                    ? detailModel.user.uid : 0;
            carModel.mList = relatedSerials.data;
        }
        if(carAdBean != null)
        {
            if(carModel == null)
            {
                carModel = new RelevantRecommCarModel();
            }
            RelevantRecommCarModel.RelevantRecommCar adCar = new RelevantRecommCarModel.RelevantRecommCar();
            adCar.adBean = carAdBean;
            // Removes any listed car with the ad's series id first, so the same series is not
            // shown twice.
            removeCarBySerialId(carAdBean.getSerialId(),carModel.mList);
            if(CollectionUtils.isEmpty(carModel.mList))
            {
                carModel.mList = new ArrayList<>();
                carModel.mList.add(adCar);
            }else if(carModel.mList.size() == 1)
            {
                carModel.mList.add(adCar);
            }else
            {
                carModel.mList.add(1,adCar);
            }
        }
        if(carModel != null)
        {
            RelevantRecommendBarBean carBar = new RelevantRecommendBarBean();
            itemList.add(carBar);
            itemList.add(carModel);
        }
    }

    /**
     * Removes every entry with a matching serial id, not just the first, and skips null entries. A
     * null or empty list is left as is.
     */
    private void removeCarBySerialId(int serialId,
                                     List<RelevantRecommCarModel.RelevantRecommCar> list)
    {
        if(CollectionUtils.isEmpty(list))
        {
            return;
        }
        Iterator<RelevantRecommCarModel.RelevantRecommCar> iterator = list.iterator();
        while (iterator.hasNext()) {
            RelevantRecommCarModel.RelevantRecommCar next = iterator.next();
            if(next != null && next.serialId == serialId)
            {
                iterator.remove();
            }
        }
    }

    /**
     * Returns the first ad whose pid matches the car slot, or null when none matches.
     */
    private AdBean findCarAd(List<AdBean> adList)
    {
        for (AdBean adBean : adList) {
            if(AdSDKManager.PositionModel.NEWS_DETAIL_CAR.getPid() == adBean.getPid())
            {
                return adBean;
            }
        }
        return null;
    }


    /**
     * Always appends one star row. `starlevel` stays null when the result is invalid.
     */
    private void addEmptyStarLevel(HttpResult<StarLevelFooterBean> starBean)
    {
        NewsStarLevelModel starLevelModel = new NewsStarLevelModel();
        if(PageStateHelper.isResultValid(starBean))
        {
            starLevelModel.starlevel = starBean.data;
            itemList.add(starLevelModel);
        }else
        {
            itemList.add(starLevelModel);
        }
    }
    /**
     * 添加话题、点赞分享数据，并更新关注状态：
     * 关注：MediaInfo followstate,user.followType isCache为false
     * 点赞:PariseAndShareModel,mIsParise
     * @param result
     * @param model
     */
    private void addTopicsAndShare(HttpResult<NewsDynamicModel> result, NewsDetailModel model)
    {
        // An invalid dynamic result adds no topic row and no share row and leaves the follow state
        // unchanged.
        if (PageStateHelper.isResultValid(result)) {
            NewsDynamicModel dynamicModel = result.data;
            if (!CollectionUtils.isEmpty(dynamicModel.topics)) {
                topicModel = new NewsTopicModel();
                topicModel.mList = dynamicModel.topics;
                itemList.add(topicModel);
            }
            // Updates only the first `MediaInfo` row, which `bindDetail` places right after the
            // title. `isCache` is cleared, and `authorId` set, only when the model has a user.
            int size = itemList.size();
            for (int i = 0; i < size; i++) {
                INewDetailData iNewDetailData = itemList.get(i);
                if (iNewDetailData instanceof MediaInfo) {
                    MediaInfo mediaInfo = (MediaInfo) iNewDetailData;
                    mediaInfo.followState = dynamicModel.followed;
                    if (model.user != null) {
                        mediaInfo.isCache = false;
                        authorId = model.user.uid;
                        model.user.followType = dynamicModel.followed?1:0;
                    }
                    break;
                }
            }
            // Like and share state row. It takes its share data from `detailModel`, which
            // `fillShareData` has already completed.
            PariseAndShareModel shareModel = new PariseAndShareModel();
            shareModel.mParise = dynamicModel.ups;
            shareModel.mIsParise = dynamicModel.voteUp;
            shareModel.mType = newsType;
            shareModel.mId = "" + dynamicModel.id;
             if(detailModel != null)
             {
                 shareModel.shareData = detailModel.shareData;
             }
            shareModel.mIsSucess = true;
            itemList.add(shareModel);

            // Re-sends the detail with `isUpdate` true. `bindDetail` sends it with false, so the
            // view can tell the first render from the update.
            if(view.hasMore())
            {
                view.showDynamic(dynamicModel);
                model.isUpdate = true;
                view.showDetail(model);
            }
        }
    }

    /**
     * Always clears the list first and rebuilds it as title, media info, then content rows, so
     * repeated calls never duplicate rows.
     */
    private void bindDetail(NewsDetailModel model)
    {
        itemList.clear();
        LTitle ltitle = new LTitle();
        ltitle.publishTime = model.publishTime;
        ltitle.content = model.title;
        if(model.program != null)
        {
            ltitle.publishMode = model.program.publishMode;
        }
        title = ltitle.content;
        itemList.add(ltitle);
        MediaInfo info = new MediaInfo();
        info.publishtime = model.publishTime;
        info.userInfo = model.user;
        //标识是缓存需要从接口获取真实值
        info.isCache = true;
        info.id = newsId;
        info.type = newsType;
        itemList.add(info);
        // `processData` must run before `getTag` because it prepares the content rows that
        // `getTag` returns.
        model.processData();
        List<INewDetailData> dataList = model.getTag();
        if(dataList != null)
        {
            itemList.addAll(dataList);
        }
        // While the view reports `hasMore()` as false, `detailModel` keeps its previous value and
        // nothing is shown.
        if(view.hasMore())
        {
            model.isUpdate = false;
            detailModel = fillShareData(model);
            view.showDetail(model);
            view.showContent(itemList);
            view.setDetailItemCount(itemList.size());
        }

    }

    /**
     * Copies summary, remind text, publish time and content type into the share data. It names the
     * author by showname, or falls back to a string resource when the user or showname is missing.
     * It returns the same model it was given.
     */
    private NewsDetailModel fillShareData(NewsDetailModel model)
    {
        if(model != null && model.shareData != null)
        {
            model.shareData.summary = model.summary;
            model.shareData.remind = model.remind;
            model.shareData.publishTime = model.publishTime;
            model.shareData.contentType = newsType;
            String showName = ResourceUtils.getString(R.string.news_drarono_editor);
            showName = (model.user != null && !TextUtils.isEmpty(model.user.showname))?model.user.showname:showName;
            model.shareData.showName = showName;
            return model;
        }else
        {
            return model;
        }
    }

    private void addComments(HttpResult<CommentDataResponseBean> commentBean,
                             HttpResult<DetailRelevantData> relevantData)
    {
        // The divider row is always added, even when the comment result is null.
        DetailCommentDividerModel dividerModel = new DetailCommentDividerModel();
        itemList.add(dividerModel);
        if(commentBean != null)
        {
            if(commentBean.data != null)
            {
                // The comment count is pushed to the view only when the result carries data.
                view.setCommentCount(commentBean.data.commentCount);
            }
            addCommentLists(commentBean, relevantData);
        }
    }

    /**
     * Rebuilds `commentList` with hot comments first, then latest ones, each preceded by a section
     * title on page 1. On page 1 the comment activity goes on the hot title when there are hot
     * comments, otherwise on the latest title.
     */
    private void addCommentLists(HttpResult<CommentDataResponseBean> commentBean, HttpResult<DetailRelevantData> relevantData)
    {

        commentList.clear();
        boolean hasControl = false;
        CommentDataResponseBean data = commentBean.data;
        List<CommonCommentBean> hotComments = new ArrayList<>();
        List<CommonCommentBean> latestComments = new ArrayList<>();
        if(data != null)
        {
            hotComments = data.hotList;
            latestComments = data.list;
        }
        List<INewDetailData> hotList = new ArrayList<>();
        if(!CollectionUtils.isEmpty(hotComments))
        {
            for (CommonCommentBean comment : hotComments) {
                CommentBean bean = new CommentBean();
                comment.setProductId(""+(newsType == 20?1:8));
                comment.setObjectId(""+newsId);
                comment.setAuthorId(""+authorId);
                comment.setTitle(title);
                comment.setTheme(0);
                bean.commonCommentBean = comment;
                hotList.add(bean);
            }
            if(commentPage == 1)
            {
                DetailCommentTitleModel hotTitle = new DetailCommentTitleModel();
                hotTitle.title = "热门评论";
                if(hasCommentPosition(relevantData))
                {
                    // Records that the hot title took the comment activity, so the latest title
                    // does not get it too.
                    hasControl = true;
                    bindCommentActivity(hotTitle,relevantData.data.commentPosition);
                }
                commentList.add(hotTitle);
            }

            commentList.addAll(hotList);
        }

        List<INewDetailData> latestList = new ArrayList<>();
        if(!CollectionUtils.isEmpty(latestComments))
        {
            for (CommonCommentBean comment : latestComments) {
                CommentBean beanData = new CommentBean();
                comment.setProductId(""+(newsType == 20?1:8));
                comment.setObjectId(""+newsId);
                comment.setAuthorId(""+authorId);
                comment.setTitle(title);
                comment.setTheme(0);
                beanData.commonCommentBean = comment;
                latestList.add(beanData);
            }
            if(commentPage == 1)
            {
                DetailCommentTitleModel latestTitle = new DetailCommentTitleModel();
                latestTitle.title = "最新评论";
                if(hasCommentPosition(relevantData) && !hasControl)
                {
                    bindCommentActivity(latestTitle,relevantData.data.commentPosition);
                }
                commentList.add(latestTitle);
            }

            commentList.addAll(latestList);
        }
        if(CollectionUtils.isEmpty(hotList) && CollectionUtils.isEmpty(latestList))
        {
            // With no comments at all, only an empty-state row is added, and only when the last
            // row is not already one, so repeated loads do not stack them. `commentList` is then
            // not appended.
            CommentEmpty commentEmpty = new CommentEmpty();
            if(!CollectionUtils.isEmpty(itemList))
            {
                int size = itemList.size();
                if(!(itemList.get(size - 1) instanceof CommentEmpty))
                {//添加过，不添加了
                    itemList.add(commentEmpty);
                    if(hasCommentPosition(relevantData))
                    {
                        commentEmpty.mCommentActivity = relevantData.data.commentPosition;
                    }
                }
            }
            if(view.hasMore())
            {
                view.setLoadingMore(false);
            }
        }else
        {
            if(!CollectionUtils.isEmpty(latestList) || !CollectionUtils.isEmpty(hotList))
            {
                // Moves paging to page 2, so the next `loadComments` call continues after this
                // first page.
                commentPage++;
            }
            if(CollectionUtils.isEmpty(latestList))
            {
                if(view.hasMore())
                {
                    view.setLoadingMore(false);
                }
            }else
            {
                // Only the latest-comment count controls the footer. For example, 20 hot and 5
                // latest comments still stop load-more.
                if(view.hasMore() && latestList.size() < 20)
                {
                    view.setLoadingMore(false);
                }
            }
            // The titles and comments collected in `commentList` become the final rows of
            // `itemList`.
            itemList.addAll(commentList);
        }
    }

    private boolean hasCommentPosition(HttpResult<DetailRelevantData> relevantData)
    {
        // True only for a valid related result whose `commentPosition` is present.
        return PageStateHelper.isResultValid(relevantData)
                && relevantData.data.commentPosition != null;
    }

    /**
     * Writes the article id and product id into the activity object from the related result
     * itself, and also keeps its image URL on the title.
     */
    private void bindCommentActivity(DetailCommentTitleModel model, CommentActivity activity) {
        model.imageUrl = activity.imgUrl;
        model.commentActivity = activity;
        model.commentActivity.id = newsId;
        model.commentActivity.productId = productId;
    }

    @Override
    public void loadDetail(String userId) {
        // Reports the view for the given user. A valid result shows that user's activity; errors
        // are only printed.
        dataRepository.reportArticleView(userId).subscribe(new ResultObserver<HttpResult<UserActiveModel>>() {
            @Override
            public void handleSuccess(HttpResult<UserActiveModel> o) {
                onUserActiveResult(o);
            }

            @Override
            public void handleError(Throwable tr) {
                tr.printStackTrace();
            }

            /**
             * 获取我活动的相关信息
             * @param result
             */
            public void onUserActiveResult(HttpResult<UserActiveModel> result)
            {
                if(PageStateHelper.isResultValid(result) && view.hasMore())
                    view.showUserActive(result.data);
            }
        });
    }

    /**
     * 获取星级数据
     */
    private io.reactivex.Observable<HttpResult<StarLevelFooterBean>> getStarLevelObservable()
    {
        // The same star request used in `loadExtras`, built from the article id and type.
        return detailPresenter.fetchStarList(TYPE_NEWS_DETAIL, newsId, "" + newsType);
    }

    /**
     * 单独请求星级接口
     * @param starCount
     */
    public void loadStarLevel(int starCount)
    {
        // Standalone star request. `starCount` is passed through to the view unchanged, alongside
        // the fetched footer.
        RxHttp.newRequest(getStarLevelObservable()).setCache(new ResponseCallback<HttpResult<StarLevelFooterBean>>() {
            @Override
            public boolean isActive() {
                // Unlike the other callbacks, this one gates delivery directly on the view being
                // present and reporting `hasMore()`.
                return view != null && view.hasMore();
            }

            @Override
            public void onSuccess(String originJsonString, HttpResult<StarLevelFooterBean> result) {
                onStarLevelResult(originJsonString, result);
            }

            @Override
            public void onError(String originJsonString, Throwable tr) {
                if(view != null && view.hasMore())
                {
                    view.showStarLevelError();
                }
            }

            /**
             * 展示星级
             * @param originJsonString
             * @param result
             */
            public void onStarLevelResult(String originJsonString, HttpResult<StarLevelFooterBean> result) {
                if(view != null && view.hasMore())
                {
                    if(PageStateHelper.isResultValid(result))
                    {
                        StarLevelFooterBean starFooter = result.data;
                        view.showStarLevel(starFooter,starCount);
                    }else
                    {
                        view.showStarLevelError();
                    }
                }
            }
        }).execute();
    }

    /**
     * 加载分享配置
     */
    @Override
    public void loadMoreDetail()
    {
        // Fetches the "news" share config for this article. It is started from `onExtrasResult`
        // unless `refreshOnly` is set.
        detailPresenter.fetchShareConfig("news", newsId, "" + newsType,new ResponseCallback<HttpResult<ShareConfig>>() {
            @Override
            public boolean isActive() {
                return view != null && view.hasMore();
            }

            @Override
            public void onSuccess(String originJsonString, HttpResult<ShareConfig> result) {
                onShareConfigResult(originJsonString, result);
            }

            @Override
            public void onError(String originJsonString, Throwable tr) {
                if(view != null && view.hasMore())
                {
                    view.showShare((ShareConfig) null);
                }
            }

            public void onShareConfigResult(String originJsonString,
                                            final HttpResult<ShareConfig> result) {
                if(PageStateHelper.isResultValid(result))
                {
                    // A valid config is shown after a 3000 ms delay on `NewsBundle.mMsgHandler`.
                    // The view check is repeated inside the delayed task because the screen may
                    // close during the wait.
                    NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(view != null && view.hasMore())
                            {
                                view.showShare(result.data);
                            }
                        }
                    },3000);

                }else
                {
                    // An invalid result shows the share UI right away with a null config.
                    view.showShare((ShareConfig) null);
                }
            }
        });
    }

}
