/*
 * Loads a channel's news list and an area's banner news through RxHttp, delivering each result to
 * the caller's callback. The channel request's endpoint and HTTP method depend on
 * NewsPageManager's list style. Neither request sets a cache key.
 */
package presenter2;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.NewsColumnModel;
import com.ralvadex.news.untils.NewsPageManager;
import com.ralvadex.news.untils.ParamBuilder;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 资讯列表数据源
 *
 */
public class NewsListRepository {

    /**
     * page is fixed at "1" and size at "20". publishTime and the channel id come from the caller.
     */
    public void loadChannelNews(int mChannelId, String publishTime, ResponseCallback callback) {
        ParamBuilder params = new ParamBuilder();
        params.put("publishtime", publishTime);
        params.put("cid", mChannelId + "");
        params.put("page", "1");
        params.put("size", "20");
        // When isListStyleDefault() is true, the parameters are posted as form fields to the
        // switch endpoint. Otherwise the same map is sent as a GET query to the news host.
        io.reactivex.Observable<HttpResult<NewsColumnModel>> observable = NewsPageManager.getInstance().isListStyleDefault() ?
                RxHttp.createService(ColumnService.class)
                        .postColumnList("https://mapi.carnews.example/app_news/api/v1/switch/list_channel", params.params) :
                RxHttp.createService(ColumnService.class)
                        .getColumnList("https://newsapi.carnews.example/appnews/news/list/channel", params.params);

        // There is no cache key, so every call goes to the network. The callback receives the
        // result.
        RxHttp.newRequest(observable)
                .setCache(callback)
                .execute();
    }


    /**
     * 加载获取Banner数据
     */
    public void loadAreaBanner(int type, String endPublishTime, ResponseCallback callback) {
        // The type and endPublishTime come from the caller, and the city id from LocationHelper.
        ParamBuilder param = new ParamBuilder();
        param.put("endPublishTime", endPublishTime);
        param.put("type", type + "");
        param.put("cityId", LocationHelper.getCityId());

        io.reactivex.Observable<HttpResult<List<News>>> observable =
                RxHttp.createService(ChannelNewsService.class)
                        .getNewsList("https://mapi.carnews.example/app_channel/api/v2/area/get_area_banner", param.getParams());
        RxHttp.newRequest(observable)
                .setCache(callback)
                .execute();
    }


    /**
     * Sends the map as GET query parameters and returns a plain list of News.
     */
    public interface ChannelNewsService {

        /**
         * 获取频道下的资讯列表
         */
        @GET
        io.reactivex.Observable<HttpResult<List<News>>> getNewsList(@Url String url,
                                                       @QueryMap Map<String, String> fieldMap);
    }

    // 频道列表
    public interface ColumnService {
        @GET
        io.reactivex.Observable<HttpResult<NewsColumnModel>> getColumnList(@Url String url,
                                                              @QueryMap Map<String, String> fieldMap);

        @FormUrlEncoded
        @POST
        io.reactivex.Observable<HttpResult<NewsColumnModel>> postColumnList(@Url String url,
                                                               @FieldMap Map<String, String> fieldMap);
    }
}
