/*
 * Builds the article detail page as one list of card items, first from data already on hand and
 * then from the network. loadNewsDetail either parses the detail JSON carried by the bound News or
 * falls back to a cached server reply, and then continueLoading calls loadDetail. loadDetail zips
 * the article's dynamic data with its full detail, rebuilds the shared items list and caches the
 * reply. loadRelatedSerial then inserts one related-car card at insertIndex. All steps share the
 * detail, dynamic and items fields, and bindNews supplies the newsId, position and news that these
 * loads read.
 */
package presenter2;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.RelevantCarModel;
import com.ralvadex.news.model.cardmodel.Card;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.NewsDetailModel;
import com.ralvadex.news.model.cardmodel.VendorModel;
import com.ralvadex.news.model.conetentmodel.LTitle;
import com.ralvadex.news.model.conetentmodel.VendorInfo;
import com.ralvadex.news.model.itemmodel.InquiryPriceModel;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.model.itemmodel.PariseAndShareModel;
import com.ralvadex.news.model.itemmodel.RelevantCar;
import com.ralvadex.news.untils.NewsCache;
import com.ralvadex.news.untils.PageStateHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 资讯详情页的Presenter实现
 *
 */

public class NewsDetailPresenter implements NewsDetailContract2.NewsDetailPresenter {

    private NewsDetailContract2.NewsDetailView view;
    private NewsRepository dataSource;

    /**
     * The card list is passed to the view as the same reference. addDetailItems clears and refills
     * it, and addDynamicItem, mergeResults and loadRelatedSerial append to it or insert into it,
     * so the view shows whatever the latest step left.
     */
    private List<INewDetailData> items = new ArrayList<>();
    /** 资讯id **/
    private String newsId;
    /** 资讯类型 **/
    private int position;
    /** 资讯信息 **/
    private NewsDetailModel detail;
    /** 动态信息 **/
    private NewsDynamicModel dynamic;
    /** 从News里面获取的合作伙伴名称 **/
    private String vendorName;
    /** 是否由于某种原因没有拿到detailModel **/
    private boolean detailMissing;
    /** 插入相关车型的索引 **/
    private int insertIndex;
    /** 从列表传递过来的资讯 **/
    private News news;

    public NewsDetailPresenter(NewsRepository dataSource, NewsDetailContract2.NewsDetailView view) {
        this.dataSource = dataSource;
        this.view = view;
    }

    /**
     * Should run before refresh or loadNewsDetail; from is stored as position, which is later sent
     * with both network requests and copied into shareData.contentType.
     */
    public void bindNews(String newsId, int from, News news) {
        this.newsId = newsId;
        this.position = from;
        this.news = news;
    }

    /**
     * The page's start and its pull to refresh: the detail is loaded again.
     */
    @Override
    public void refresh() {
        loadNewsDetail();
    }

    @Override
    public void loadNewsDetail() {
        // The list item's vendor name is kept as a fallback for details that carry no vendor
        // object.
        if (news != null && !StringUtils.isEmpty(news.vendorName)) {
            vendorName = news.vendorName;
        }
        // Without an embedded detail string the cached server reply is used; otherwise the
        // embedded JSON is parsed.
        if (news == null || StringUtils.isEmpty(news.newsDetail)) {
            loadDetailFromCache();
            return;
        }
        parseLocalNews();
    }

    /** 从资讯信息里解析资讯内容 **/
    private void parseLocalNews() {
        // Only the title, time, author, share data and type come from the News fields; the body
        // cards come from parsing newsDetail.
        NewsDetailModel model = new NewsDetailModel();
        model.shareData = news.shareData;
        model.publishTime = news.publishTime;
        model.user = news.user;
        model.title = news.title;
        model.contentType = news.type;
        String contentJsonString = news.newsDetail;
        List<Card> content = null;
        try {
            if (!StringUtils.isEmpty(contentJsonString)) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<Card>>() {
                }.getType();
                content = gson.fromJson(contentJsonString, type);
            }
        } catch (JsonSyntaxException e) {
            // Malformed embedded JSON is handled like missing JSON, and the cache is tried
            // instead.
            loadDetailFromCache();
            return;
        }
        model.content = content;
        // The model is non-null, so addDetailItems sets detail here and the dereferences of detail
        // below hold.
        addDetailItems(model);
        // Copies the article id onto the vendor before it is shown; the same step is repeated
        // wherever the vendor is shown.
        if(detail.vendor != null){
            detail.vendor.newsId = detail.newsId;
        }
        view.showVendor(detail.vendor);
        view.showNewsDetail(detail);
        view.showDetailList(items);
        // The network load follows, so the locally parsed cards may be rebuilt from the server's
        // version.
        continueLoading();
    }

    /** 从资讯列表拿到的资讯内容是空的，加载本地缓存 **/
    private void loadDetailFromCache() {
        Observable<NewsDetailModel> observable = Observable.create(new ObservableOnSubscribe<NewsDetailModel>() {
            @Override
            public void subscribe(ObservableEmitter<NewsDetailModel> emitter) throws Exception {
                // The cache holds the reply that mergeResults stored from originJsonString, so it
                // is parsed back as HttpResult<NewsDetailModel> and only its data is used.
                String json = NewsCache.getInstance().getPartnerDetail(newsId);
                NewsDetailModel model = null;
                Gson gson = new Gson();
                if (!StringUtils.isEmpty(json)) {
                    Type type = new TypeToken<HttpResult<NewsDetailModel>>(){}.getType();
                    HttpResult<NewsDetailModel> result = gson.fromJson(json,type);
                    if (result != null && result.data != null) {
                        model = result.data;
                    }
                }
                emitter.onNext(model);
            }
        });
        // Reading and parsing run on the IoScheduler.io() scheduler, and the consumers below run
        // on MainSchedulers.mainThread(), where the view is touched.
        observable.subscribeOn(IoScheduler.io())
                .observeOn(MainSchedulers.mainThread())
                .subscribe(new Consumer<NewsDetailModel>() {
                    @Override
                    public void accept(NewsDetailModel detailModel) throws Exception {
                        if (view == null || !view.isActive()) return;
                        if (detailModel != null) {
                            addDetailItems(detailModel);
                            if(detail.vendor != null){
                                detail.vendor.newsId = detail.newsId;
                            }
                            view.showVendor(detail.vendor);
                            view.showNewsDetail(detail);
                            view.showDetailList(items);
                        }
                        // The network load follows whether or not a cached model was found, and
                        // the error consumer does the same, so a failed cache read does not stop
                        // the page.
                        continueLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        continueLoading();
                    }
                });
    }

    /** 继续加载网络详情数据 **/
    private void continueLoading() {

        if (view.isActive() && view.isFavorite()) {
            view.showEmptyDetail();
        }
        loadDetail(newsId);
    }

    /** 加载网络资讯详情内容 **/
    @Override
    public void loadDetail(String newsId) {
        // Also a public entry point, so it records the id and clears any detailMissing flag left
        // from an earlier attempt.
        this.newsId = newsId;
        detailMissing = false;
        // Offline, no request is made. An empty list gets hideDetailLoading, and a list already
        // showing local cards gets showDetailError.
        if (!NetworkUtils.isNetworkAvailable()) {
            if (CollectionUtils.isEmpty(items)) {
                view.hideDetailLoading();
            } else {
                view.showDetailError();
            }
            return;
        }
        // Both sources are moved to the main thread before the zip, so the combiner, which mutates
        // items and the other fields, runs on the same thread as the view callbacks.
        RxHttp.newRequest(Observable
                .zip(dataSource.getNewsDynamic(newsId,position).observeOn(MainSchedulers.mainThread()),
                        dataSource.getPartnerArticleDetail(newsId,position).observeOn(MainSchedulers.mainThread()),
                        new io.reactivex.functions.BiFunction<HttpResult<NewsDynamicModel>, HttpResult<NewsDetailModel>, HttpResult<List<INewDetailData>>>() {
                            @Override
                            public HttpResult<List<INewDetailData>> apply(HttpResult<NewsDynamicModel> dynamicModelHttpResult,
                                                             HttpResult<NewsDetailModel> detailModelHttpResult) throws Exception {
                                // A reply with detail data is merged. A status-1 reply without
                                // data marks the article as missing and stores an empty cache
                                // entry for it.
                                if (detailModelHttpResult != null
                                        && detailModelHttpResult.data != null) {
                                    mergeResults(detailModelHttpResult, dynamicModelHttpResult);

                                } else if (detailModelHttpResult != null
                                        && detailModelHttpResult.status == 1
                                        && detailModelHttpResult.data == null) {
                                    detailMissing = true;
                                    //空帖子也要存储
                                    NewsCache.getInstance()
                                            .savePartnerDetail(newsId, null);
                                    // RxJava 2 rejects a null from a zip function as an error, so
                                    // this path fails the stream; onError then reads detailMissing
                                    // to choose showLoadMoreDone.
                                    return null;
                                }
                                // Any other reply, such as a null detail result or a data-less one
                                // whose status is not 1, still counts as success and carries the
                                // cards built so far, for example the locally parsed ones.
                                HttpResult<List<INewDetailData>> res = new HttpResult<>();
                                res.data = items;
                                res.status = 1;
                                return res;
                            }
                        }))
                .setCache(new ResponseCallback<HttpResult<List<INewDetailData>>>() {
                    @Override
                    public void onSuccess(String requestUri, HttpResult<List<INewDetailData>> response) {
                        // The response body is not read here; the fields filled during the merge
                        // decide what is shown.
                        if (view == null || !view.isActive()) return;
                        view.showDetailError();
                        view.showNoMore();
                        if (detail != null){
                            if(detail.vendor != null){
                                detail.vendor.newsId = detail.newsId;
                            }
                            view.showVendor(detail.vendor);
                            view.showNewsDetail(detail);
                        }

                        if (dynamic != null) {
                            view.showDynamic(dynamic);
                        }

                        // An empty list at this point means neither the local nor the network
                        // detail produced any cards.
                        if (CollectionUtils.isEmpty(items)) {
                            view.showLoading();
                        } else {
                            view.showDetailList(items);
                        }

                        // Related cars are fetched only once the detail is settled, because the
                        // fetch needs detail.relateSerialId and the insertIndex from the merge.
                        loadRelatedSerial();
                    }

                    @Override
                    public void onError(String requestUri, Throwable ex) {
                        if (view == null || !view.isActive()) return;

                        view.showDetailError();
                        view.showNoMore();

                        // detailMissing, set in the zip combiner, separates an article the server
                        // reports as missing from a failed request.
                        if (detailMissing) {
                            view.showLoadMoreDone();
                        } else {
                            if (CollectionUtils.isEmpty(items)) {
                                view.hideDetailLoading();
                            }
                        }
                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                })
                .execute();
    }

    /** 拉取相关车型信息 **/
    private void loadRelatedSerial() {
        // Needs a relateSerialId, and only the first comma-separated id is used; for example,
        // "12,34" gives "12".
        if (detail == null || StringUtils.isEmpty(detail.relateSerialId)) return;
        String serialId = "";
        try {
            // A value made only of commas, such as ",", splits to an empty array, so indexing
            // throws; serialId then stays empty and the method returns below.
            serialId = detail.relateSerialId.split(",")[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (StringUtils.isEmpty(serialId)) {
            return;
        }
        // A one-element array serves as a mutable holder, since the anonymous callbacks can
        // capture only effectively final locals.
        final InquiryPriceModel[] relatedCar = new InquiryPriceModel[1];
        // The card is built here and inserted in onSuccess, before the list is redrawn.
        RxHttp.newRequest(dataSource.getRelevantCars(serialId).doOnNext(new Consumer<HttpResult<RelevantCarModel>>(){
            @Override
            public void accept(HttpResult<RelevantCarModel> result) throws Exception {
                // Only the first car of a valid, non-empty serialList becomes a card, and the
                // card's schema is taken from the article detail.
                if (PageStateHelper.isResultValid(result) && !CollectionUtils.isEmpty(result.data.serialList)) {
                    InquiryPriceModel inquiryPriceModel = new InquiryPriceModel();
                    RelevantCar mRelevantCar = result.data.serialList.get(0);
                    inquiryPriceModel.schema = detail.schema;
                    inquiryPriceModel.imageUrl = mRelevantCar.imageUrl;
                    inquiryPriceModel.priceRange = mRelevantCar.priceRange;
                    inquiryPriceModel.reducePrice = mRelevantCar.reducePrice;
                    inquiryPriceModel.saleState = mRelevantCar.saleState;
                    inquiryPriceModel.serialId = mRelevantCar.serialId;
                    inquiryPriceModel.serialName = mRelevantCar.serialName;
                    relatedCar[0] = inquiryPriceModel;
                }
            }
        }))
                .setCache(new ResponseCallback<HttpResult<RelevantCarModel>>() {
                    @Override
                    public void onSuccess(String requestUri, HttpResult<RelevantCarModel> response) {
                        if (view == null || !view.isActive()) return;
                            if (relatedCar[0] != null) {
                                // insertIndex points after the detail and praise cards and before
                                // the vendor card that mergeResults appended last; it keeps its
                                // earlier value, starting at 0, whenever a merge left items empty.
                                items.add(insertIndex, relatedCar[0]);
                            }
                            view.showDetailList(items);
                    }

                    @Override
                    public void onError(String requestUri, Throwable ex) {

                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                })
                .execute();
    }

    @Override
    public void loadDetailPage(String feedId, int page) {
        // Only records the id read by later loads; no request is made here.
        newsId = feedId;
    }


    /** 合并结果，并缓存内容 **/
    private void mergeResults(HttpResult<NewsDetailModel> detailModelHttpResult, HttpResult<NewsDynamicModel> dynamicModelHttpResult) {
        // The detail is handled first because addDetailItems clears items; the cache is written
        // only for a valid result.
        if (PageStateHelper.isResultValid(detailModelHttpResult)) {
            // 保存网络的资讯内容到本地
            NewsCache.getInstance()
                    .savePartnerDetail(newsId,detailModelHttpResult.originJsonString);
            // 解析资讯内容
            addDetailItems(detailModelHttpResult.data);
        }
        if (PageStateHelper.isResultValid(dynamicModelHttpResult)) {
            addDynamicItem(dynamicModelHttpResult.data);
        }
        if (!CollectionUtils.isEmpty(items)) {
            // Captured before the vendor card is appended. With 5 cards, insertIndex is 5, the
            // vendor card sits at 5, and an inserted car takes 5 and pushes the vendor card to 6.
            insertIndex = items.size();
        }
        if ((PageStateHelper.isResultValid(detailModelHttpResult))
                && detailModelHttpResult.data.vendor != null) {
            VendorModel vendorInfo = detailModelHttpResult.data.vendor;
            items.add(vendorInfo);
        }
    }

    /** 解析资讯内容并填充列表数据 **/
    private void addDetailItems(NewsDetailModel data) {
        // A null model leaves both items and detail unchanged.
        if (data == null) return;
        // The list is rebuilt from scratch, so a local parse followed by a network merge does not
        // duplicate cards.
        items.clear();
        data = attachShareInfo(data);
        detail = data;
        // 资讯标题和发布时间赋值
        if (!StringUtils.isEmpty(data.title)
                || !StringUtils.isEmpty(data.publishTime)) {
            LTitle title = new LTitle();
            title.publishTime = data.publishTime;
            title.content = data.title;
            items.add(title);
        }
        // 合作伙伴数据赋值
        if (data.vendor != null) {
            VendorInfo vendorInfo = new VendorInfo();
            vendorInfo.mVendorIamge = data.vendor.mainBrandLogoUrl;
            vendorInfo.mVendorName = data.vendor.vendorName;
            items.add(vendorInfo);
            data.vendor.vendorBizModeStr = vendorBizModeLabel(data.vendor.vendorBizMode);
        } else if (!StringUtils.isEmpty(vendorName)) {
            VendorInfo vendorInfo = new VendorInfo();
            vendorInfo.mVendorName = vendorName;
            items.add(vendorInfo);
        }
        // processData is called on the model before getTag, whose cards are appended after the
        // title and vendor cards.
        data.processData();
        List<INewDetailData> tag = data.getTag();
        if (tag != null) {
            items.addAll(tag);
        }
    }

    /** 资讯数据分享赋值 **/
    private NewsDetailModel attachShareInfo(NewsDetailModel data) {
        // Fills the share payload from the article in place and returns the same model; without
        // shareData nothing changes.
        if (data != null && data.shareData != null) {
            data.shareData.summary = data.summary;
            data.shareData.remind = data.remind;
            data.shareData.publishTime = data.publishTime;
            data.shareData.contentType = position;
            // The author name defaults to a string resource and is replaced by the user's showname
            // whenever a user is present, even if that name is empty.
            String authorInfoString= ResourceUtils.getString(R.string.news_drarono_author);

            if (data.user != null) {
                authorInfoString = data.user.showname;
            }
            data.shareData.showName = authorInfoString;
        }
        return data;
    }

    /** 合并结果时添加动态数据 **/
    private void addDynamicItem(NewsDynamicModel data) {
        if (data == null) return;
        dynamic = data;
        PariseAndShareModel pariseAndShareModel = new PariseAndShareModel();
        pariseAndShareModel.mParise = data.ups;
        pariseAndShareModel.mIsParise = data.voteUp;
        // Turns the numeric id into text; for example, 42 becomes "42".
        pariseAndShareModel.mId = data.id + "";
        // The share data comes from detail, so this has to run after addDetailItems, which is the
        // order mergeResults uses.
        if (detail != null)
            pariseAndShareModel.shareData = detail.shareData;
        pariseAndShareModel.mIsSucess = true;
        items.add(pariseAndShareModel);
    }

    /**
     * 1 综合 2 4S 3 特许
     */
    private String vendorBizModeLabel(int type) {
        // Any code outside 1 to 3, including 0, yields an empty label.
        switch (type) {
            case 1:
                return "综合";
            case 2:
                return "4S";
            case 3:
                return "特许";
            default:
                return "";
        }
    }
}
