package presenter2;

import com.google.gson.reflect.TypeToken;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.constant.ApiUrls;
import com.ralvadex.news.model.MyLiveModel;
import com.ralvadex.news.model.NewsModel;
import com.ralvadex.news.untils.ParamBuilder;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The lists of the personal pages: the footprint (articles, videos and lives the user opened) and
 * the user's own live shows. A cached first page is answered at once and then replaced by the
 * network's answer.
 */
public class NewsPageRepository {

    interface PageApi {
        @GET
        Observable<HttpResult<NewsModel>> getNewsList(@Url String url, @QueryMap Map<String, String> options);

        @GET
        Observable<HttpResult<MyLiveModel>> getMyLives(@Url String url, @QueryMap Map<String, String> options);
    }

    private final PageApi api = HttpRequests.createService(PageApi.class);

    public void loadArticleList(ParamBuilder params, boolean firstPage, boolean cached, HttpCallback<HttpResult<NewsModel>> callback) {
        loadNews(ApiUrls.FOOTPRINT_NEWS_LIST_URL, params, firstPage, cached, callback);
    }

    public void loadVideoList(ParamBuilder params, boolean firstPage, boolean cached, HttpCallback<HttpResult<NewsModel>> callback) {
        loadNews(ApiUrls.FOOTPRINT_VIDEO_LIST_URL, params, firstPage, cached, callback);
    }

    public void loadLiveList(ParamBuilder params, boolean firstPage, boolean cached, HttpCallback<HttpResult<NewsModel>> callback) {
        loadNews(ApiUrls.FOOTPRINT_LIVE_LIST_URL, params, firstPage, cached, callback);
    }

    private void loadNews(String url, ParamBuilder params, boolean firstPage, boolean cached, HttpCallback<HttpResult<NewsModel>> callback) {
        RxHttp.RequestBuilder<NewsModel> request = RxHttp.newRequest(api.getNewsList(url, params.params));
        // Only a first page is kept, so that a later page never replaces it.
        if (firstPage && cached) {
            request.setCacheKey(url)
                    .setCachePolicy(CachePolicy.firstLoad())
                    .setCacheType(new TypeToken<HttpResult<NewsModel>>() {
                    }.getType());
        }
        request.setCache(callback).execute();
    }

    public void loadMyLive(ParamBuilder params, ResponseCallback<HttpResult<MyLiveModel>> callback) {
        RxHttp.newRequest(api.getMyLives(ApiUrls5.LiveUrls.myLiveVideos, params.params))
                .setCache(callback)
                .execute();
    }
}
