/*
 * Loads the signed-in user's collected articles and cancels a collection. The service is created
 * once in the constructor for loading, while reportAction creates its own on each call. A first
 * load or refresh, marked by an empty createTime, goes through RxHttp with a per-user cache.
 * Loading more passes the last createTime and skips the cache.
 */
package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.constant.ApiUrls;
import com.ralvadex.news.model.personalcenter.CollectionArticleModel;
import com.ralvadex.news.untils.ParamBuilder;
import com.ralvadex.news.untils.UserSession;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 我的收藏文章相关数据源
 *
 */
public class CollectionRepository {

    private final CollectionService service;

    public CollectionRepository() {
        service = RxHttp.createService(CollectionService.class);
    }


    /**
     * 收藏文章
     * @param createTime 是加载、刷新：传创建时间为空。 上啦加载：传创建时间。
     */
    public void collectArticle(String createTime, DataCallback2<HttpResult<CollectionArticleModel>> callback) {
        ParamBuilder params = new ParamBuilder();
        params.put("createTime", createTime);
        // The user id from UserSession is sent with every request and also forms the cache key
        // below.
        params.put("userId", UserSession.getInstance().getUserId());
        io.reactivex.Observable<HttpResult<CollectionArticleModel>> request = service.postCollect("https://mapi.carnews.example/app_news/api/v1/user/collect", params.getParams());
        // An empty createTime means a first load or refresh. Only that case is cached, under
        // "collection_articles_" plus the user id, so different users never share a stored list.
        if (StringUtils.isEmpty(createTime)) {
            RxHttp.newRequest(request)
                    .setCacheKey("collection_articles_" + UserSession.getInstance().getUserId())
                    .setCachePolicy(CachePolicy.defaultPolicy())
                    .setCacheType(new TypeToken<HttpResult<CollectionArticleModel>>() {
                    }.getType())
                    .setCache(callback)
                    .execute();
        } else {
            // Pages after the first go straight to the network without a cache key.
            RxHttp.newRequest(request)
                    .setCache(callback)
                    .execute();
        }
    }


    /**
     * 取消收藏
     */
    public io.reactivex.Observable<HttpResult<Object>> reportAction(String bizId, int bizType) {
        // Sends bizId and bizType, with the current time in milliseconds as occurTime.
        ParamBuilder params = new ParamBuilder();
        params.put("bizId", bizId);
        params.put("bizType", bizType);
        params.put("occurTime", System.currentTimeMillis());
        CollectionService service = HttpRequests.createService(CollectionService.class);
        // There is no error fallback, so a failed cancel reaches the subscriber as onError.
        io.reactivex.Observable<HttpResult<Object>> observable = service.postAction(ApiUrls.SwitchUrls.FAVORITE_CANCEL_URL, params.getParams());
        return observable.compose(MainScheduler.applySchedulers());
    }

    public interface CollectionService {

        @FormUrlEncoded
        @POST
        io.reactivex.Observable<HttpResult<CollectionArticleModel>> postCollect(@Url String url, @FieldMap Map<String, String> fieldMap);

        @FormUrlEncoded
        @POST
        io.reactivex.Observable<HttpResult<Object>> postAction(@Url String url, @FieldMap Map<String, String> fieldMap);
    }

}
