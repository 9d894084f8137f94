/*
 * Submits a news rating by posting the caller's map as form fields, returning an Observable with
 * the shared scheduler transformer applied.
 */
package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 资讯评分
 *
 */
public class StarRateRepository {


    /**
     * 提交评分
     */
    public io.reactivex.Observable<HttpResult<Object>> rateStar(Map<String, String> queryMap) {
        // The caller builds every field. A new service is created on each call, and there is no
        // error fallback.
        StarRateService service = HttpRequests.createService(StarRateService.class);
        return service.postRate("https://mapi.carnews.example/app_news/api/v1/star/rate", queryMap)
                .compose(MainScheduler.applySchedulers());
    }

    public interface StarRateService {

        /**
         * 提交评分
         */
        @FormUrlEncoded
        @POST
        io.reactivex.Observable<HttpResult<Object>> postRate(@Url String url, @FieldMap Map<String, String> queryMap);
    }

}
