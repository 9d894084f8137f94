/*
 * Fetches a program's header and one page of its articles from the server. Both calls go through
 * one Retrofit service made by HttpRequests. Each builds its query with ParamBuilder, passes the
 * full endpoint from ApiUrls and composes the result with MainScheduler's schedulers. It then
 * returns the Observable, which the caller must subscribe to for the request to be sent.
 */
package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.news.constant.ApiUrls;
import com.ralvadex.news.model.ProgramInfo;
import com.ralvadex.news.model.ProgramModel;
import com.ralvadex.news.untils.ParamBuilder;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * A program (节目) of a column: its header and its pages of articles.
 */
public class ProgramRepository {

    interface ProgramApi {
        @GET
        Observable<HttpResult<ProgramInfo>> getProgramInfo(@Url String url, @QueryMap Map<String, String> options);

        @GET
        Observable<HttpResult<ProgramModel>> getProgramDetail(@Url String url, @QueryMap Map<String, String> options);
    }

    private final ProgramApi api = HttpRequests.createService(ProgramApi.class);

    public Observable<HttpResult<ProgramInfo>> getProgramInfo(String programId) {
        return api.getProgramInfo(ApiUrls.PROGRAM_INFOS_URL, new ParamBuilder().put("programId", programId).params)
                .compose(MainScheduler.<HttpResult<ProgramInfo>>applySchedulers());
    }

    public Observable<HttpResult<ProgramModel>> getProgramDetail(String programId, int page) {
        ParamBuilder params = new ParamBuilder().put("programId", programId).put("currentPage", page);
        return api.getProgramDetail(ApiUrls.PROGRAM_DETAIL_URL, params.params)
                .compose(MainScheduler.<HttpResult<ProgramModel>>applySchedulers());
    }
}
