/*
 * Retrofit service for imported-car data: GET calls fetch the various import datasets, and one
 * POST submits a form. Each returns an RxJava Observable of HttpResult wrapping the expected bean,
 * and the request runs when the Observable is subscribed. Every call takes its full address
 * through @Url, which overrides the base URL, and takes its parameters as a string map.
 */
package presenter2;

import com.ralvadex.carmodel.bean.ImportBrandGroupBean;
import com.ralvadex.carmodel.bean.ImportCarBean;
import com.ralvadex.carmodel.bean.ImportCarConditions;
import com.ralvadex.carmodel.bean.ImportCarGroupBean;
import com.ralvadex.carmodel.bean.ImportHeaderBean;
import com.ralvadex.carmodel.bean.ImportSerialBean;
import com.ralvadex.libcommon.net.model.HttpResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 进口汽车接口
 *
 */

public interface ImportApi {
    @GET
    io.reactivex.Observable<HttpResult<ImportHeaderBean>> fetchImportHeader(@Url String url, @QueryMap Map<String, String> params);

    @GET
    io.reactivex.Observable<HttpResult<List<ImportBrandGroupBean>>> fetchImportBrandGroups(@Url String url, @QueryMap Map<String, String> params);

    @GET
    io.reactivex.Observable<HttpResult<ImportCarGroupBean>> fetchImportCarGroup(@Url String url, @QueryMap Map<String, String> params);

    @GET
    io.reactivex.Observable<HttpResult<List<ImportSerialBean>>> fetchImportSerials(@Url String url, @QueryMap Map<String, String> params);

    @GET
    io.reactivex.Observable<HttpResult<ImportCarBean>> fetchImportCar(@Url String url, @QueryMap Map<String, String> params);

    @GET
    io.reactivex.Observable<HttpResult<ImportCarConditions>> fetchImportConditions(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    io.reactivex.Observable<HttpResult<Object>> submitImportForm(@Url String url, @FieldMap Map<String, String> params);
}
