/*
 * Drives a video or article detail screen: loadCachedDetail first shows a pre-supplied or locally
 * cached copy, then fetchVideoDetail requests the detail. On success, loadRelatedData zips five
 * requests (star level, related data, related car series, first comment page, dynamic stats) into
 * one ordered list of INewDetailData items for the view. The add helpers append items in a fixed
 * order and set shared state such as commentPage, commentLoadState, recommendIndex,
 * commentSectionIndex and foldedRecommends, which the zip's success callback hands to the view.
 * Later comment pages come from loadComments, and each related-data load serializes cacheBean for
 * the next cached display.
 */
package presenter2;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.ralvadex.libcommon.commentsystem.been.CommentDataResponseBean;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.present.CommentPresent;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.CommentActivity;
import com.ralvadex.news.model.DetialMessageModel;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.HisVideoBean;
import com.ralvadex.news.model.NewsTopic;
import com.ralvadex.news.model.RelevantRecommCarModel;
import com.ralvadex.news.model.RelevantRecommendBarBean;
import com.ralvadex.news.model.StarLevelFooterBean;
import com.ralvadex.news.model.VideoDetailCacheBean;
import com.ralvadex.news.model.VideoDetailModel;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.itemmodel.ChatModel;
import com.ralvadex.news.model.itemmodel.CommentBean;
import com.ralvadex.news.model.itemmodel.CommentEmpty;
import com.ralvadex.news.model.itemmodel.DetailCommentDividerModel;
import com.ralvadex.news.model.itemmodel.DetailCommentTitleModel;
import com.ralvadex.news.model.itemmodel.HisVideoModel;
import com.ralvadex.news.model.itemmodel.NewRecommendModel;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.model.itemmodel.NewsRecommend;
import com.ralvadex.news.model.itemmodel.NewsStarLevelModel;
import com.ralvadex.news.model.itemmodel.NewsTopicModel;
import com.ralvadex.news.model.itemmodel.PariseAndShareModel;
import com.ralvadex.news.model.itemmodel.PointVideoModel;
import com.ralvadex.news.model.itemmodel.RelevantNewFoldModel;
import com.ralvadex.news.model.itemmodel.VideoDetailDescribeBean;
import com.ralvadex.news.model.itemmodel.VideoDetailInstruct;
import com.ralvadex.news.model.itemmodel.VideoRelevantData;
import com.ralvadex.news.untils.DateTimeUtils;
import com.ralvadex.news.untils.NewsCache;
import com.ralvadex.news.untils.PageStateHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class VideoDetailPresenter extends BasePresenter2 implements VideoDetailContract.VideoDetailPresenter {

    /**
     * contentType values 2 and 4 turn on the article-style items (message, praise/share, star
     * level, recommendations, chat); 37 is the value isPointVideo tests for.
     */
    private static final int TYPE_ARTICLE = 2;
    /**
     * Recommendation lists longer than this are split when expandRecommend is true: with 8 items,
     * 5 go inline and 3 go into foldedRecommends.
     */
    private static final int RECOMMEND_FOLD_COUNT = 5;
    private static final int INITIAL_PAGE = 1;
    private static final String STAR_LEVEL_TYPE = "2";
    /**
     * A comment page holding exactly this many newest comments is taken to mean another page may
     * exist; any fewer ends paging.
     */
    public static final int PAGE_SIZE = 20;

    private VideoDetailContract.VideoDetailView view;

    private VideoRepository videoDetailApi;
    private NewsRepository statsApi;
    private NewsRequests relationApi;
    private VideoDetailCacheBean cacheBean;
    private CommentPresent commentPresenter;

    /**
     * Detail that the item builders read and mutate in place (shareData, program, recommendData);
     * set by buildCacheBean from the cache and by loadRelatedData from the server response.
     */
    private VideoDetailModel currentVideo;
    private NewsDynamicModel dynamicModel;
    private int commentCount;
    /**
     * Index of the comment divider within the built list, taken in addComments right after the
     * divider is appended.
     */
    private int commentSectionIndex;
    /**
     * Index of the last recommendation or point-video item in the list; left unchanged when
     * recommendations are folded.
     */
    private int recommendIndex;
    private List<NewsRecommend> foldedRecommends;

    /**
     * 0 after loadRelatedData resets it, 1 when the first comment page was full so more may
     * follow, 2 when comments failed, were empty or ended; read by the zip success callback to set
     * the view's paging.
     */
    private int commentLoadState;
    /**
     * Next comment page to request; reset to INITIAL_PAGE by fetchVideoDetail and advanced only
     * after a full page.
     */
    private int commentPage = 1;

    private String newsId;
    private String newsTitle;
    private int contentType;
    private int authorId;
    private int productId;
    /**
     * Set to false by loadVideoKeepHistory for one load so the previously fetched historyVideos
     * are reused; addHistoryVideos sets it back to true.
     */
    private boolean includeUserVideos = true;
    private boolean expandRecommend = true;
    /**
     * Model handed in through setVideo; when its from value is 1 or 2, loadCachedDetail shows it
     * at once, before any cache or network result.
     */
    private VideoDetailModel pendingVideo;
    private List<NewsRecommend> recommendList;
    /**
     * User videos from the last load that returned them, kept across loads for the reuse path in
     * addHistoryVideos.
     */
    private List<HisVideoBean> historyVideos;

    /**
     * Creates its own repositories, cache bean and comment presenter, so each presenter instance
     * keeps separate request and cache state.
     */
    public VideoDetailPresenter(VideoDetailContract.VideoDetailView view) {
        this.view = view;
        videoDetailApi = new VideoRepository();
        statsApi = new NewsRepository();
        relationApi = new NewsRequests();
        cacheBean = new VideoDetailCacheBean();
        commentPresenter = new CommentPresent();
    }

    @Override
    public void setExpandRecommend(boolean expand) {
        // Read by addRecommendList; true is the setting that folds lists longer than
        // RECOMMEND_FOLD_COUNT.
        this.expandRecommend = expand;
    }

    @Override
    public void setSourceType(int sourceType, int authorId) {
        // Only sourceType 1 changes contentType, setting it to the point-video value 37; a later
        // loadCachedDetail or fetchVideoDetail call overwrites contentType with its own argument.
        // authorId is sent with the detail request and later replaced by the response's user id.
        if (sourceType == 1) {
            contentType = 37;
        }
        this.authorId = authorId;
    }

    @Override
    public void loadCachedDetail(String newsId, int contentType) {
        this.contentType = contentType;
        // Same mapping as convertProductId and fillCommentInfo (2 or 37 give product 2, anything
        // else gives 7); the three places must stay in step.
        productId = this.contentType == 2 || this.contentType == 37 ? 2 : 7;
        this.newsId = newsId;
        if (pendingVideo != null && (pendingVideo.from == 2 || pendingVideo.from == 1)) {
            VideoDetailCacheBean temp = new VideoDetailCacheBean();
            temp.videoModel = pendingVideo;
            // temp.videoModel is the same object as pendingVideo, so clearing the avatar path also
            // clears it on the model given to setVideo.
            if (temp.videoModel != null && temp.videoModel.user != null) {
                temp.videoModel.user.avatarpath = "";
            }
            // This early display holds only the header built by addDescribe and, for types 2 and
            // 4, a praise/share item taken from the model's own counts.
            List<INewDetailData> tempList = new ArrayList<>();
            addDescribe(pendingVideo, tempList);
            if (this.contentType == TYPE_ARTICLE || this.contentType == 4) {
                PariseAndShareModel pariseAndShareModel = new PariseAndShareModel();
                pariseAndShareModel.mParise = pendingVideo.digsCount;
                pariseAndShareModel.mIsParise = pendingVideo.digsStatus;
                pariseAndShareModel.mId = "" + pendingVideo.videoId;
                pariseAndShareModel.mType = this.contentType;
                pariseAndShareModel.shareData = pendingVideo.shareData;
                pariseAndShareModel.mIsSucess = true;
                tempList.add(pariseAndShareModel);
            }
            temp.list = tempList;
            view.showCacheDetail(temp, this.contentType);
        }
        // Reads the JSON stored by saveCacheBean for this newsId on the IO scheduler and handles
        // it on the main thread. Both consumers end in fetchVideoDetail, so the network load
        // follows whether or not a cache existed.
        Observable
                .create(new ObservableOnSubscribe<VideoDetailCacheBean>() {
                    @Override
                    public void subscribe(ObservableEmitter<VideoDetailCacheBean> e) {
                        VideoDetailCacheBean videoDetailCacheBean = null;
                        String cacheInfo = NewsCache.getInstance().getVideoDetail(VideoDetailPresenter.this.newsId);
                        if (!StringUtils.isEmpty(cacheInfo)) {
                            videoDetailCacheBean = new Gson().fromJson(cacheInfo, new TypeToken<VideoDetailCacheBean>() {
                            }.getType());
                        }
                        // When nothing is cached this emits null. RxJava 2 turns a null onNext
                        // into an error, so that case reaches the Throwable consumer below, as
                        // does a Gson parse failure thrown inside subscribe.
                        e.onNext(videoDetailCacheBean);
                    }
                })
                .subscribeOn(IoScheduler.io())
                .observeOn(MainSchedulers.mainThread())
                .subscribe(new Consumer<VideoDetailCacheBean>() {
                    @Override
                    public void accept(VideoDetailCacheBean cacheBean) throws Exception {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        if (cacheBean != null) {
                            view.showCacheDetail(buildCacheBean(cacheBean), VideoDetailPresenter.this.contentType);
                            view.setContentLoaded(true);
                        }
                        // The loading indicator appears only if neither the pending model nor the
                        // cache has already put content on screen.
                        if (!view.isContentShown()) {
                            view.showLoading();
                        }
                        fetchVideoDetail(VideoDetailPresenter.this.newsId, VideoDetailPresenter.this.contentType);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        if (!view.isContentShown()) {
                            view.showLoading();
                        }
                        fetchVideoDetail(VideoDetailPresenter.this.newsId, VideoDetailPresenter.this.contentType);
                    }
                });
    }

    @Override
    public void setVideo(VideoDetailModel video) {
        // Only stored here; loadCachedDetail decides whether to show it based on its from value.
        pendingVideo = video;
    }

    /**
     * Rebuilds the item list from a cached bean by wrapping its parts in HttpResult objects, so
     * fillCacheItems can reuse the add helpers of the live path; the returned bean carries the
     * rebuilt list rather than any stored one.
     */
    private VideoDetailCacheBean buildCacheBean(VideoDetailCacheBean cacheBean) {
        if (cacheBean != null && cacheBean.videoModel != null) {
            currentVideo = cacheBean.videoModel;
        }
        ArrayList<INewDetailData> cacheList = new ArrayList<>();
        HttpResult<NewsDynamicModel> model = new HttpResult<>();
        if (cacheBean != null && cacheBean.newsDynamicModel != null) {
            // Only a cached dynamic model gets status 1 and data; otherwise the wrapper keeps
            // default fields with null data, which the helpers test before adding stats-based
            // items.
            model.status = 1;
            model.data = cacheBean.newsDynamicModel;
        }
        HttpResult<List<NewsRecommend>> modelRecommend = new HttpResult<>();
        if (cacheBean != null && !CollectionUtils.isEmpty(cacheBean.recommendList)) {
            modelRecommend.data = cacheBean.recommendList;
        }
        fillCacheItems(model, modelRecommend, cacheList);
        VideoDetailCacheBean temp = new VideoDetailCacheBean();
        temp.newsDynamicModel = model.data;
        temp.videoModel = currentVideo;
        temp.list = cacheList;
        return temp;
    }

    /**
     * The call order is the display order of the cached layout. Unlike the live list in
     * loadRelatedData, it has no star level, instruction, history, car or comment items, but it
     * adds the praise/share, program and chat items.
     */
    private void fillCacheItems(HttpResult<NewsDynamicModel> dynamicModel,
                                HttpResult<List<NewsRecommend>> recommend,
                                List<INewDetailData> list) {
        addDescribeItem(dynamicModel, list, true);
        applyShareData();
        addMessageModel(list);
        addPraiseShare(dynamicModel, list);
        addProgram(dynamicModel, list);
        addPointVideos(list);
        addRecommendTitle(list);
        addRecommendList(list);
        addChat(dynamicModel, list);
    }

    @Override
    public void loadVideoKeepHistory(String newsId, int contentType, boolean includeUserVideos) {
        this.includeUserVideos = includeUserVideos;
        fetchVideoDetail(newsId, contentType);
    }

    @SuppressLint("CheckResult")
    @Override
    public void fetchVideoDetail(String newsId, final int contentType) {
        // Calls dispose(), the same call cancelRequests makes, before starting. It then resets
        // paging so the zipped comment request in loadRelatedData asks for page 1.
        dispose();
        commentPage = INITIAL_PAGE;
        this.contentType = contentType;
        // productId now comes from convertProductId using the new contentType.
        productId = convertProductId();
        this.newsId = newsId;
        Observable<HttpResult<VideoDetailModel>> singleDetail = videoDetailApi.getVideoById(newsId, authorId, contentType);
        addDisposable(RxHttp.newRequest(singleDetail)
                .setCache(new ResponseCallback<HttpResult<VideoDetailModel>>() {
                    @Override
                    public void onSuccess(String url, HttpResult<VideoDetailModel> model) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        if (PageStateHelper.isResultValid(model)) {
                            VideoDetailModel videoDetailModel = model.data;
                            // authorId is replaced by the detail's user id, or 0 when there is no
                            // user; the related-data request and the comment stamping read this
                            // value.
                            authorId = videoDetailModel.user == null ? 0 : videoDetailModel.user.uid;
                            view.showVideoDetail(videoDetailModel, false, contentType);
                            // Stored so that saveCacheBean, run inside the zip function, persists
                            // this detail together with the dynamic stats.
                            cacheBean.videoModel = videoDetailModel;
                            view.setContentLoaded(true);
                            // The related-data load is started only after a valid detail, because
                            // the builders dereference currentVideo.
                            loadRelatedData(videoDetailModel);
                        } else {
                            view.showLoadError();
                        }
                    }

                    @Override
                    public void onError(String url, Throwable e) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        view.showLoadError();
                        view.setContentLoaded(false);
                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                }).execute());
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadComments() {
        // Requests page commentPage for this item. After a full first page in addComments the
        // counter is already 2; the user id is empty when the view is inactive.
        String userId = view.isActive() ? view.getUserId() : "";
        String objectType = ""+convertProductId();
        String objectId = ""+newsId;
        Observable<HttpResult<CommentDataResponseBean>> observableComment = commentPresenter.getCommentDataObservable("", commentPage, objectType, objectId,userId,null);
        addDisposable(RxHttp.newRequest(observableComment)
                .setCache(new ResponseCallback<HttpResult<CommentDataResponseBean>>() {
                    @Override
                    public void onSuccess(String url, HttpResult<CommentDataResponseBean> model) {
                        if (!view.isActive()) {
                            return;
                        }
                        if (!PageStateHelper.isResultValid(model)) {
                            view.showNoMoreComments();
                            return;
                        }
                        final List<CommonCommentBean> comments = model.data.list;
                        List<INewDetailData> commentBeans = new ArrayList<>();
                        if (!CollectionUtils.isEmpty(comments)) {
                            for (CommonCommentBean comment : comments) {
                                CommentBean commentBean = new CommentBean();
                                // Each comment is stamped with theme 1 and this item's product id,
                                // object id, author id and title, the same stamping addComments
                                // applies.
                                comment.setTheme(1);
                                comment.setProductId("" + productId);
                                comment.setObjectId("" + newsId);
                                comment.setAuthorId("" + authorId);
                                comment.setTitle(newsTitle);
                                commentBean.commonCommentBean = comment;
                                fillCommentInfo(commentBean);
                                commentBeans.add(commentBean);
                            }
                            view.appendComments(commentBeans);
                            // Example: 20 comments returned advances commentPage from 2 to 3 and
                            // keeps load-more on; 7 comments leave the counter and turn load-more
                            // off.
                            if (commentBeans.size() == PAGE_SIZE) {
                                commentPage++;
                                view.setHasMoreComments(true);
                            } else {
                                view.setHasMoreComments(false);
                            }
                            return;
                        }
                        // Reached on a valid result whose list is empty.
                        view.showNoMoreComments();
                    }

                    @Override
                    public void onError(String url, Throwable e) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        view.showNoMoreComments();
                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                }).execute());
    }

    private int convertProductId() {
        // Maps contentType to the product id sent with comment and related requests: 2 and 37 give
        // 2, every other value gives 7.
        return contentType != TYPE_ARTICLE && contentType != 37 ? 7 : 2;
    }

    @Override
    public void followAuthor(int userId, boolean isSubscribed, final int position) {
        // On success the view gets the returned attentionType for the row at position; on a
        // network error it gets onFollowFailed(position). A non-success result with no error
        // notifies neither.
        addDisposable(relationApi.followUser("" + userId, isSubscribed,
                new ResponseCallback<HttpResult<FollowResultModel>>() {
                    @Override
                    public void onSuccess(String url, HttpResult<FollowResultModel> model) {
                        if (model.isSuccess() && model.data != null && view != null && view.isActive()) {
                            view.onFollowResult(position, model.data.attentionType);
                        }
                    }

                    @Override
                    public void onError(String url, Throwable e) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        view.onFollowFailed(position);
                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                }));
    }

    @Override
    public void agreeComment(final int position, final CommentBean comment) {
        // Marks the given bean as agreed only after a successful response, then tells the view
        // which position to refresh; an error leaves the bean and the view untouched.
        Observable<HttpResult<Object>> singleAgree = relationApi.likeComment(comment.uuid);
        addDisposable(RxHttp.newRequest(singleAgree)
                .setCache(new ResponseCallback<HttpResult<Object>>() {
                    @Override
                    public void onSuccess(String url, HttpResult<Object> model) {
                        if (model.isSuccess() && view.isActive()) {
                            comment.isAgreed = true;
                            view.onCommentAgreed(position);
                        }
                    }

                    @Override
                    public void onError(String url, Throwable e) {

                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                }).execute());
    }

    /**
     * Shares dispose() with fetchVideoDetail, which calls it before each new load.
     */
    @Override
    public void cancelRequests() {
        dispose();
    }

    public void loadRelatedData(VideoDetailModel model) {
        // Resets per-load state, then zips five requests so the list is built once all have
        // answered. Under RxJava zip, an error from any one source fails the whole load, and only
        // the stack trace is printed, leaving the view as the detail callback left it.
        currentVideo = model;
        dynamicModel = null;
        commentLoadState = 0;
        foldedRecommends = null;
        recommendList = null;
        int type = convertProductId();
        String seriesId = currentVideo == null ? "" : currentVideo.relatedSerialId;
        // The include list is "activities" alone for point videos. Otherwise it is
        // "activities,instructionVideos,relateVideos", plus ",userVideos" unless reuse of
        // historyVideos was requested and a kept list exists.
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("activities");
        if (!isPointVideo()) {
            queryBuilder.append(",instructionVideos,relateVideos");
            if (includeUserVideos || historyVideos == null) {
                queryBuilder.append(",userVideos");
            }
        }
        // Re-enables load-more and hands the view the recommendList just reset to null, clearing
        // what the previous item set there.
        if (view.isActive()) {
            view.setLoadMoreEnabled(true);
            view.setRecommendList(recommendList);
        }
        Observable<HttpResult<StarLevelFooterBean>> starSingle = starLevelRequest();
        Observable<HttpResult<VideoRelevantData>> relevantSingle
                = videoDetailApi.getVideoPlayInfo(type, authorId, newsId, contentType, seriesId, queryBuilder.toString());
        Observable<HttpResult<List<RelevantRecommCarModel.RelevantRecommCar>>> singleRecommendCar
                = relationApi.fetchRelatedSerials(currentVideo.relatedSerialId);
        // Uses commentPage, which fetchVideoDetail reset to 1, and an empty user id, unlike
        // loadComments.
        Observable<HttpResult<CommentDataResponseBean>> commentObservable
                = commentPresenter.getCommentDataObservable("", commentPage,""+type,""+newsId,"",null);
        Observable<HttpResult<NewsDynamicModel>> dynamicSingle
                = statsApi.getNewsDynamicByType(String.valueOf(currentVideo.videoId), String.valueOf(contentType));
        Observable<HttpResult<List<INewDetailData>>> merge
                = Observable.zip(
                starSingle,
                relevantSingle,
                singleRecommendCar,
                commentObservable,
                dynamicSingle,
                new io.reactivex.functions.Function5<HttpResult<StarLevelFooterBean>, HttpResult<VideoRelevantData>,
                        HttpResult<List<RelevantRecommCarModel.RelevantRecommCar>>,
                        HttpResult<CommentDataResponseBean>,
                        HttpResult<NewsDynamicModel>,
                        HttpResult<List<INewDetailData>>>() {
                    @Override
                    public HttpResult<List<INewDetailData>> apply(HttpResult<StarLevelFooterBean> model,
                                                                    HttpResult<VideoRelevantData> t1,
                                                                    HttpResult<List<RelevantRecommCarModel.RelevantRecommCar>> dynamicModelHttpResult,
                                                                    HttpResult<CommentDataResponseBean> newsCommentModelHttpResult,
                                                                    HttpResult<NewsDynamicModel> news) throws Exception {
                        List<INewDetailData> resultList = new ArrayList<>();
                        // For non-point videos recommendData is replaced on each load and stays
                        // empty unless relateVideos come back; point videos keep their existing
                        // recommendData unless relateVideos are returned.
                        if (!isPointVideo()) {
                            currentVideo.recommendData = new ArrayList<>();
                        }
                        if (PageStateHelper.isResultValid(t1)) {
                            if (!CollectionUtils.isEmpty(t1.data.relateVideos)) {
                                currentVideo.recommendData = t1.data.relateVideos;
                            }
                        }
                        // cacheDynamic must run before applyShareData so the play-count text uses
                        // this load's stats, and before saveCacheBean so the stored JSON includes
                        // them.
                        cacheDynamic(news);
                        addDescribeItem(news, resultList, false);
                        applyShareData();
                        saveCacheBean();
                        // From here the call order is the on-screen order; the divider goes in
                        // just before addComments, which reads list.size() to record
                        // commentSectionIndex.
                        addMessageModel(resultList);
                        addStarLevel(model, resultList);
                        addInstructionVideos(t1, resultList);
                        addHistoryVideos(t1, resultList);
                        addRelevantCarTitle(dynamicModelHttpResult, resultList);
                        addRelevantCars(dynamicModelHttpResult, resultList);
                        addPointVideos(resultList);
                        addRecommendTitle(resultList);
                        addRecommendList(resultList);
                        addCommentDivider(resultList);
                        addComments(newsCommentModelHttpResult, resultList, t1);
                        // The combined result always gets status 1; failures of the individual
                        // responses only cause their items to be skipped.
                        HttpResult<List<INewDetailData>> httpResult = new HttpResult<>();
                        httpResult.status = 1;
                        httpResult.data = resultList;
                        return httpResult;
                    }
                });
        addDisposable(RxHttp.newRequest(merge)
                .setCache(new ResponseCallback<HttpResult<List<INewDetailData>>>() {
                    @Override
                    public void onSuccess(String url, HttpResult<List<INewDetailData>> model) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        if (model != null) {
                            List<INewDetailData> list = model.data;
                            // commentLoadState was set by addComments inside the zip; state 0
                            // leaves the view's paging as loadRelatedData set it before the
                            // requests.
                            if (commentLoadState == 1) {
                                view.setHasMoreComments(true);
                            } else if (commentLoadState == 2) {
                                view.setLoadMoreEnabled(false);
                            }
                            // dynamicModel may be null here when the stats request returned no
                            // data, since loadRelatedData cleared it.
                            view.showDynamic(dynamicModel);
                            view.showDetailItems(list, commentCount, recommendIndex, commentSectionIndex);
                            view.setFoldedRecommends(foldedRecommends);
                            view.setRecommendList(recommendList);
                        }
                    }

                    @Override
                    public void onError(String url, Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                }).execute());
    }

    private void addStarLevel(HttpResult<StarLevelFooterBean> model,
                              List<INewDetailData> list) {
        // For content types 2 and 4 a star-level item is always added, holding the response data
        // only when the result is valid, so the slot exists even after a failed request.
        if (contentType == 2 || contentType == 4) {
            NewsStarLevelModel newsStarLevelModel = new NewsStarLevelModel();
            if (PageStateHelper.isResultValid(model)) {
                newsStarLevelModel.starlevel = model.data;
                list.add(newsStarLevelModel);
            } else {
                list.add(newsStarLevelModel);
            }
        }
    }

    private void cacheDynamic(HttpResult<NewsDynamicModel> dynamicModel) {
        // Keeps the stats both for showDynamic and for the cached bean; null data leaves the field
        // as loadRelatedData reset it.
        if (dynamicModel != null && dynamicModel.data != null) {
            this.dynamicModel = dynamicModel.data;
            cacheBean.newsDynamicModel = dynamicModel.data;
        }
    }

    private void addDescribe(VideoDetailModel model, List<INewDetailData> list) {
        // Builds the header item straight from the pending model, without stats, so follow status
        // is 0; it also sets newsTitle, which is later stamped onto comments.
        VideoDetailDescribeBean describeBean = new VideoDetailDescribeBean();
        newsTitle = model.title;
        describeBean.setPublishTime(model.publishTime)
                .setSummary(model.summary)
                .setTitle(model.title)
                .setUserInfo(model.user)
                .setTotalVisit(model.totalVisit)
                .setFollowStatus(0);
        list.add(describeBean);
    }

    private void addDescribeItem(HttpResult<NewsDynamicModel> modelHttpResult,
                                 List<INewDetailData> list,
                                 boolean isCache) {
        // Builds the header from currentVideo; follow state and visit count come only from a
        // successful stats response, and isCache marks whether the item came from the cached path.
        VideoDetailDescribeBean describeBean = new VideoDetailDescribeBean();
        newsTitle = currentVideo.title;
        describeBean.setPublishTime(currentVideo.publishTime)
                .setSummary(currentVideo.summary)
                .setTitle(currentVideo.title)
                .setUserInfo(currentVideo.user);
        describeBean.mIsCache = isCache;
        if (modelHttpResult.isSuccess() && modelHttpResult.data != null) {
            describeBean.setFollowed(modelHttpResult.data.followed);
            describeBean.setFollowStatus(modelHttpResult.data.followed ? 1 : 0);
            describeBean.setTotalVisit(modelHttpResult.data.pvs);
        }
        list.add(describeBean);
    }

    private void applyShareData() {
        // Fills currentVideo.shareData in place with publish time, author name (falling back to a
        // string resource when there is no user) and contentType, plus a play-count text from
        // ResourceUtils.formatCount(pvs) once stats are loaded.
        if (currentVideo == null || currentVideo.shareData == null) {
            return;
        }
        currentVideo.shareData.publishTime = currentVideo.publishTime;
        if (dynamicModel != null) {
            currentVideo.shareData.vistorCount
                    = String.format("%s次播放", ResourceUtils.formatCount(dynamicModel.pvs));
        }
        String defaultAuthor = ResourceUtils.getString(R.string.news_drarono_author);
        String author = currentVideo.user == null ? defaultAuthor : currentVideo.user.showname;
        currentVideo.shareData.showName = author;
        currentVideo.shareData.contentType = contentType;
    }

    private void addMessageModel(List<INewDetailData> list) {
        if (contentType == TYPE_ARTICLE || contentType == 4) {
            list.add(new DetialMessageModel());
        }
    }

    private void addHotTopics(HttpResult<VideoRelevantData> data, List<INewDetailData> list) {
        if (PageStateHelper.isResultValid(data)) {
            // Shortens each topic name longer than 8 characters in place to its first 8 plus
            // "...", so a 12-character name becomes 11 characters; the item is marked for
            // single-line display.
            if (!CollectionUtils.isEmpty(data.data.relationHotNews)) {
                NewsTopicModel topicModel = new NewsTopicModel();
                for (NewsTopic topic : data.data.relationHotNews) {
                    if (!StringUtils.isEmpty(topic.topicName)) {
                        if (topic.topicName.length() > 8) {
                            topic.topicName = topic.topicName.substring(0, 8) + "...";
                        }
                    }
                }
                topicModel.mList = data.data.relationHotNews;
                topicModel.mIsingleLine = true;
                list.add(topicModel);
            }
        }
    }

    private void addPraiseShare(HttpResult<NewsDynamicModel> dynamicModel,
                                List<INewDetailData> list) {
        // Stamps the stats with contentType for any type, but adds the praise/share item only for
        // types 2 and 4, using ups as the count and voteUp as the user's state.
        if (dynamicModel.isSuccess() && dynamicModel.data != null) {
            NewsDynamicModel dynamicData = dynamicModel.data;
            dynamicData.type = contentType;
            if (contentType == 2 || contentType == 4) {
                PariseAndShareModel pariseAndShareModel = new PariseAndShareModel();
                pariseAndShareModel.mParise = dynamicData.ups;
                pariseAndShareModel.mIsParise = dynamicData.voteUp;
                pariseAndShareModel.mId = "" + dynamicData.id;
                pariseAndShareModel.mType = contentType;
                pariseAndShareModel.shareData = currentVideo.shareData;
                pariseAndShareModel.mIsSucess = true;
                list.add(pariseAndShareModel);
            }
        }
    }

    private void addProgram(HttpResult<NewsDynamicModel> modelHttpResult,
                            List<INewDetailData> list) {
        // Adds the program item only when it has entries; it marks newsId as both the selected and
        // current video and copies the subscription flag from the stats.
        if (currentVideo == null
                || currentVideo.program == null
                || CollectionUtils.isEmpty(currentVideo.program.items)) {
            return;
        }
        currentVideo.program.selectVideoId = newsId;
        currentVideo.program.type = contentType;
        currentVideo.program.videoId = newsId;
        if (modelHttpResult != null && modelHttpResult.data != null) {
            currentVideo.program.programSubscribed = modelHttpResult.data.programSubscribed;
        }
        list.add(currentVideo.program);
    }

    private void addRelevantCarTitle(HttpResult<List<RelevantRecommCarModel.RelevantRecommCar>> model,
                                     List<INewDetailData> list) {
        // The title is added whenever car data is non-empty, while addRelevantCars also requires
        // isSuccess; both checks decide whether the title and the cars appear together.
        if (model == null || CollectionUtils.isEmpty(model.data)) {
            return;
        }
        RelevantRecommendBarBean barBean = new RelevantRecommendBarBean();
        barBean.title = ResourceUtils.getString(R.string.news_relevant_car_model);
        list.add(barBean);
    }

    private void addRecommendTitle(List<INewDetailData> list) {
        // Header for the recommendation block, added only for types 2 and 4 with a non-empty
        // recommendData.
        if (currentVideo == null
                || CollectionUtils.isEmpty(currentVideo.recommendData)
                || !(contentType == 2 || contentType == 4)) {
            return;
        }
        RelevantRecommendBarBean barBean = new RelevantRecommendBarBean();
        barBean.title = ResourceUtils.getString(R.string.news_recommend_txt);
        list.add(barBean);
    }

    private void addRelevantCars(HttpResult<List<RelevantRecommCarModel.RelevantRecommCar>> model,
                                 List<INewDetailData> list) {
        if (!model.isSuccess() || CollectionUtils.isEmpty(model.data)) {
            return;
        }
        RelevantRecommCarModel dataBean = new RelevantRecommCarModel();
        dataBean.mType = contentType;
        dataBean.mId = newsId;
        dataBean.mUserId = currentVideo == null || currentVideo.user == null ? 0 : currentVideo.user.uid;
        dataBean.mList = model.data;
        list.add(dataBean);
    }

    private boolean isPointVideo() {
        // The only check that separates point videos; it drives the query in loadRelatedData and
        // the choice between addPointVideos and the recommendation rows.
        return contentType == 37;
    }

    private void addPointVideos(List<INewDetailData> list) {
        // For point videos recommendData is shown as one grouped item instead of individual rows,
        // and recommendIndex points at that item.
        if (!isPointVideo() || currentVideo == null || CollectionUtils.isEmpty(currentVideo.recommendData)) {
            return;
        }
        PointVideoModel videoModel = new PointVideoModel();
        videoModel.mList = currentVideo.recommendData;
        list.add(videoModel);
        recommendIndex = list.size() - 1;
    }

    private void addRecommendList(List<INewDetailData> list) {
        // The recommendList field and the local variable refer to the same list as
        // currentVideo.recommendData, so the positions set below are visible through all three.
        if (!(contentType == 2 || contentType == 4)) {
            return;
        }
        NewRecommendModel dataBean = new NewRecommendModel();
        dataBean.mList = currentVideo.recommendData;
        recommendList = currentVideo.recommendData;
        List<NewsRecommend> recommendList = currentVideo.recommendData;
        // Positions are indexes in the full list, so folded items keep the positions they would
        // have inline: with 8 items, the folded ones carry 5 to 7.
        setRecommendPositions(recommendList);
        if (!CollectionUtils.isEmpty(recommendList)) {
            // With more than 5 items and expandRecommend true, items 0 to 4 go inline, the rest go
            // into foldedRecommends, and a fold marker follows; recommendIndex is not updated in
            // that branch.
            if (recommendList.size() > RECOMMEND_FOLD_COUNT) {
                if (expandRecommend) {
                    list.addAll(recommendList.subList(0, RECOMMEND_FOLD_COUNT));
                    foldedRecommends = new ArrayList<>();
                    foldedRecommends.addAll(recommendList.subList(RECOMMEND_FOLD_COUNT, recommendList.size()));
                    list.add(new RelevantNewFoldModel());
                } else {
                    // Every item goes inline here, so recommendIndex is the last one.
                    list.addAll(recommendList);
                    recommendIndex = list.size() - 1;
                }
            } else {
                list.addAll(recommendList);
                recommendIndex = list.size() - 1;
            }
        }
    }

    private void setRecommendPositions(List<NewsRecommend> list) {
        // Writes each item's index into its position field; an exception while doing so is printed
        // and the remaining items are left as they were.
        try {
            if (!CollectionUtils.isEmpty(list)) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    list.get(i).position = i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addHistoryVideos(HttpResult<VideoRelevantData> model,
                                  List<INewDetailData> list) {
        // With includeUserVideos true, fresh userVideos are shown and kept in historyVideos; when
        // it is false, the kept list is shown again without mVideoType. Nothing appears without a
        // valid related-data result.
        if (PageStateHelper.isResultValid(model)) {
            if (includeUserVideos) {
                if (!CollectionUtils.isEmpty(model.data.userVideos)) {
                    HisVideoModel hisVideoModel = new HisVideoModel();
                    hisVideoModel.mList = model.data.userVideos;
                    hisVideoModel.mSelectVideoId = newsId;
                    hisVideoModel.mVideoType = contentType;
                    list.add(hisVideoModel);
                    historyVideos = model.data.userVideos;
                }
            } else if (!CollectionUtils.isEmpty(historyVideos)) {
                HisVideoModel hisVideoModel = new HisVideoModel();
                hisVideoModel.mList = historyVideos;
                hisVideoModel.mSelectVideoId = newsId;
                list.add(hisVideoModel);
            }
        }
        // Reset on every call, so a false from loadVideoKeepHistory lasts for one load only.
        includeUserVideos = true;
    }

    private void addChat(HttpResult<NewsDynamicModel> dynamicModel,
                         List<INewDetailData> list) {
        // Added only for types 2 and 4, and only when the stats carry a non-empty chat list.
        if (!(contentType == 2 || contentType == 4)) {
            return;
        }
        if (dynamicModel != null
                && dynamicModel.data != null
                && dynamicModel.data.chat != null
                && !CollectionUtils.isEmpty(dynamicModel.data.chat.chatList)) {
            ChatModel chat = new ChatModel();
            chat.chat = dynamicModel.data.chat;
            list.add(chat);
        }
    }

    private void addCommentDivider(List<INewDetailData> list) {
        list.add(new DetailCommentDividerModel());
    }

    private void addComments(HttpResult<CommentDataResponseBean> model,
                             List<INewDetailData> list,
                             HttpResult<VideoRelevantData> data) {
        // Turns the first comment page into a hot section and a newest section, each titled only
        // on page 1, or an empty-state item when both are empty; an invalid result adds nothing
        // after the divider and marks paging as finished.
        if (!PageStateHelper.isResultValid(model)) {
            commentLoadState = 2;
            return;
        }
        CommentDataResponseBean hotCommentList = model.data;
        boolean haveActivity = false;
        if (model.isSuccess() && hotCommentList != null) {
            // commentCount is also sent to the view at once, besides being passed later with
            // showDetailItems.
            commentCount = hotCommentList.commentCount;
            view.setCommentCount(commentCount);
        }
        // The divider is the last item at this point, so this is its index.
        commentSectionIndex = list.size() - 1;
        if (model.isSuccess()) {
            List<CommonCommentBean> hotListSrc = new ArrayList<>();
            List<CommonCommentBean> newestListSrc = new ArrayList<>();
            if (hotCommentList != null) {
                hotListSrc = hotCommentList.hotList;
                newestListSrc = hotCommentList.list;
            }
            List<CommentBean> hotList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(hotListSrc)) {
                for (CommonCommentBean changeItem : hotListSrc) {
                    CommentBean commentBean = new CommentBean();
                    changeItem.setTheme(1);
                    changeItem.setProductId("" + productId);
                    changeItem.setObjectId("" + newsId);
                    changeItem.setAuthorId("" + authorId);
                    changeItem.setTitle(newsTitle);
                    commentBean.commonCommentBean = changeItem;
                    hotList.add(commentBean);
                }
                // commentPage is still 1 here on the first load, because it is only advanced
                // further down.
                if (commentPage == 1) {
                    DetailCommentTitleModel titleModel = new DetailCommentTitleModel();
                    titleModel.title = "热门评论";
                    // The comment activity attaches to the first title shown: the hot title when
                    // hot comments exist, otherwise the newest title, which haveActivity allows.
                    if (hasCommentActivity(data)) {
                        bindCommentActivity(titleModel, data.data.activities);
                        haveActivity = true;
                    }
                    list.add(titleModel);
                }
                list.addAll(hotList);
            }
            List<CommentBean> newestList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(newestListSrc)) {
                for (CommonCommentBean changeItem : newestListSrc) {
                    CommentBean commentBean = new CommentBean();
                    changeItem.setTheme(1);
                    changeItem.setProductId("" + productId);
                    changeItem.setObjectId("" + newsId);
                    changeItem.setAuthorId("" + authorId);
                    changeItem.setTitle(newsTitle);
                    commentBean.commonCommentBean = changeItem;
                    newestList.add(commentBean);
                }
                if (commentPage == 1) {
                    DetailCommentTitleModel titleModel = new DetailCommentTitleModel();
                    titleModel.title = "最新评论";
                    if (hasCommentActivity(data) && !haveActivity) {
                        bindCommentActivity(titleModel, data.data.activities);
                    }
                    list.add(titleModel);
                }
                list.addAll(newestList);
            }
            if (!CollectionUtils.isEmpty(hotList)) {
                for (CommentBean commentBean : hotList) {
                    fillCommentInfo(commentBean);
                }
            }
            if (!CollectionUtils.isEmpty(newestList)) {
                // Paging follows only the newest list: exactly 20 comments advance commentPage to
                // 2 and set state 1, and 1 to 19 set state 2. With only hot comments the state
                // stays 0.
                if (newestList.size() == PAGE_SIZE) {
                    commentPage++;
                    commentLoadState = 1;
                } else {
                    commentLoadState = 2;
                }
                for (CommentBean commentBean : newestList) {
                    fillCommentInfo(commentBean);
                }
            }
            // When both lists are empty, the empty-state item carries any comment activity, and
            // paging is marked finished.
            if (CollectionUtils.isEmpty(hotList) && CollectionUtils.isEmpty(newestList)) {
                CommentEmpty commentEmpty = new CommentEmpty();
                if (hasCommentActivity(data)) {
                    commentEmpty.mCommentActivity = data.data.activities;
                }
                list.add(commentEmpty);
                commentLoadState = 2;
            }
        }
    }

    private boolean hasCommentActivity(HttpResult<VideoRelevantData> data) {
        // Requires a valid related-data result with an activities object; used for both titles and
        // the empty state.
        return PageStateHelper.isResultValid(data) && data.data.activities != null;
    }

    /**
     * 绑定评论活动
     */
    private void bindCommentActivity(DetailCommentTitleModel titleModel, CommentActivity activity) {
        if (titleModel == null || activity == null) {
            return;
        }
        titleModel.imageUrl = activity.imgUrl;
        titleModel.commentActivity = activity;
        // The id and productId are written onto the activity object from the response itself, so
        // it carries this item's identity wherever it is shown.
        titleModel.commentActivity.id = newsId;
        titleModel.commentActivity.productId = productId;
    }

    private void saveCacheBean() {
        // Stores cacheBean as JSON under newsId, the key loadCachedDetail reads; at this point it
        // holds the detail from fetchVideoDetail and the stats from cacheDynamic.
        if (cacheBean == null) return;
        String json = new Gson().toJson(cacheBean);
        if (StringUtils.isEmpty(json)) {
            return;
        }
        NewsCache.getInstance().saveVideoDetail(newsId, json);
    }

    private void fillCommentInfo(CommentBean commentBean) {
        // publishTime is the moment this item is built, formatted by DateTimeUtils, not a time
        // taken from the comment data.
        commentBean.productId = contentType == TYPE_ARTICLE || contentType == 37 ? 2 : 7;
        commentBean.newsId = "" + newsId;
        commentBean.newsTitle = currentVideo.title;
        commentBean.publishTime = DateTimeUtils.getDateTimeFormat().format(new Date());
    }

    private void addInstructionVideos(HttpResult<VideoRelevantData> data, List<INewDetailData> list) {
        // Flattens the videos of every instruction group into one list. The item is added only
        // when at least one video exists, and the response object itself is reused, with the
        // series id and flattened list written onto it.
        if (PageStateHelper.isResultValid(data) && data.data.instructionVideos != null) {
            if (!CollectionUtils.isEmpty(data.data.instructionVideos.videoList)) {
                List<VideoDetailInstruct.VideoDetailInstructModel.InstructVideo> tempVideos = new ArrayList<>();
                for (VideoDetailInstruct.VideoDetailInstructModel model : data.data.instructionVideos.videoList) {
                    if (!CollectionUtils.isEmpty(model.videos)) {
                        tempVideos.addAll(model.videos);
                    }
                }
                if (tempVideos.size() > 0) {
                    VideoDetailInstruct videoDetailInstruct = data.data.instructionVideos;
                    videoDetailInstruct.mSeriesId = parseSeriesId(currentVideo);
                    videoDetailInstruct.mVideoList = tempVideos;
                    list.add(videoDetailInstruct);
                }
            }
        }
    }

    private int parseSeriesId(VideoDetailModel currentVideo) {
        // Takes the first comma-separated id: "123,456" gives 123. An empty id gives 0, and a
        // non-numeric first part is caught and also gives 0.
        if (currentVideo == null || TextUtils.isEmpty(currentVideo.relatedSerialId)) {
            return 0;
        }
        try {
            String[] roundIds = currentVideo.relatedSerialId.split(",");
            if (roundIds != null && roundIds.length > 0) {
                return Integer.parseInt(roundIds[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private Observable<HttpResult<StarLevelFooterBean>> starLevelRequest() {
        // Shared by the zipped load and loadStarLevel, so both query with the same type, newsId
        // and contentType.
        return relationApi.fetchStarList(STAR_LEVEL_TYPE, newsId, "" + contentType);
    }

    @Override
    public void loadStarLevel(final int position) {
        // Fetches star-level data on its own and passes it to the view for the row at position; an
        // invalid result or an error reports failure instead.
        Observable<HttpResult<StarLevelFooterBean>> singleStarInfo = starLevelRequest();
        RxHttp.newRequest(singleStarInfo)
                .setCache(new ResponseCallback<HttpResult<StarLevelFooterBean>>() {
                    @Override
                    public void onSuccess(String url, HttpResult<StarLevelFooterBean> model) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        if (PageStateHelper.isResultValid(model)) {
                            StarLevelFooterBean footerBean = model.data;
                            view.showStarLevel(footerBean, position);
                        } else {
                            view.onStarLevelFailed();
                        }
                    }

                    @Override
                    public void onError(String url, Throwable e) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        view.onStarLevelFailed();
                    }

                    @Override
                    public boolean isActive() {
                        return view.isActive();
                    }
                }).execute();
    }

    @Override
    public void loadVideo(int videoId) {
        // Switches to another id while keeping the current contentType; fetchVideoDetail resets
        // the comment page.
        fetchVideoDetail("" + videoId, contentType);
    }

    @Override
    public void loadRecommend(int page, int size) {
    }

    @Override
    public void replyComment(int videoId, CommentBean commentBean) {
    }

    @Override
    public void likeComment(int videoId, boolean isLiked, int likeNum) {
    }

    @Override
    public void onVideoLoaded(VideoDetailModel videoDetailModel) {
        // Lets the view supply a detail it already has and build the related list from it without
        // fetching the detail again.
        loadRelatedData(videoDetailModel);
    }

    @Override
    public void loadDetail(String newsUrl, int likeNum) {
    }

    @Override
    public void favorite(String id, int likeNum, boolean isFavorite) {
    }

    @Override
    public void setAutoPlay(boolean isAutoPlay) {
    }

    @Override
    public void onRefresh() {
        // Reloads the current newsId and contentType from the start, including the first comment
        // page.
        fetchVideoDetail(newsId, contentType);
    }

    @Override
    public void loadComments(String commentSource, int id) {
        // The source and id arguments are not used; the next page is requested for the current
        // newsId.
        loadComments();
    }

    @Override
    public void onLoadMore() {
        // Requests the next comment page; commentPage already holds the page to fetch.
        loadComments();
    }
}
