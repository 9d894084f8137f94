/*
 * Retrofit interface for two search calls. The full URL is supplied per call through @Url, and
 * each call returns an RxJava Observable of an HttpResult.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.search.bean.FastResultBean;
import com.ralvadex.search.bean.SearchThinkBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface SearchApi {

    /**
     * 搜索联想词
     *
     * @param query 要查询的字符串
     */
    @GET
    Observable<HttpResult<List<SearchThinkBean>>> searchThink(@Url String url, @Query("keyword") String query);

    /**
     * 快速搜索
     */
    @GET
    Observable<HttpResult<FastResultBean>> searchFast(@Url String url, @QueryMap Map<String, String> params);

}
