/*
 * Declares Retrofit HTTP endpoints that return RxJava Observables of HttpResult. None of the verb
 * annotations carries a path, so each method takes the full request address as its @Url argument.
 * Form posts send their map as url-encoded fields, GETs send theirs as query parameters, raw
 * bodies go through RequestBody, and picture upload uses multipart parts. With the RxJava call
 * adapter, nothing is sent until the returned Observable is subscribed.
 */
package presenter2;

import com.ralvadex.interaction_evaluation.bean.AddKobeiBeen;
import com.ralvadex.interaction_evaluation.bean.AppraiseModelSortBean;
import com.ralvadex.interaction_evaluation.bean.CarScoreBean;
import com.ralvadex.interaction_evaluation.bean.CarSdConcernBean;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.DealerPriceBean;
import com.ralvadex.interaction_evaluation.bean.KobeiListBean;
import com.ralvadex.interaction_evaluation.bean.KobeiText;
import com.ralvadex.interaction_evaluation.bean.MyKobeiListBean;
import com.ralvadex.interaction_evaluation.bean.PictureUrlBeen;
import com.ralvadex.interaction_evaluation.bean.PubCheckBean;
import com.ralvadex.interaction_evaluation.bean.RatingResultBeen;
import com.ralvadex.carmodel.bean.SerialPriceInfoBean;
import com.ralvadex.interaction_evaluation.bean.TagListBean;
import com.ralvadex.interaction_evaluation.bean.VideoData;
import com.ralvadex.libcommon.net.model.HttpResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ReviewApi {
    @POST
    @FormUrlEncoded
    Observable<HttpResult<String>> submitForm(@Url String baseUrl,
                                           @FieldMap HashMap<String, Object> params);

    @POST
    @FormUrlEncoded
    Observable<HttpResult<RatingResultBeen>> getCarRating(@Url String baseUrl, @Field("serialId")
            String serialId);

    @GET
    Observable<HttpResult<KobeiText>> getKobeiText(@Url String baseUrl,
                                                @QueryMap Map<String, Object> params);

    /**
     * The RequestBody is sent as given, with its own content type, so the caller chooses the
     * encoding.
     */
    @POST
    Observable<HttpResult<AddKobeiBeen>> addKobei(@Url String baseUrl, @Body RequestBody body);

    /**
     * getCarRating posts serialId as a form field, whereas this method sends it as a query
     * parameter.
     */
    @GET
    Observable<HttpResult<CarScoreBean>> getCarScore(@Url String baseUrl,
                                                  @Query("serialId") String serialId);

    @GET
    Observable<HttpResult<TagListBean>> getTagList(@Url String baseUrl,
                                                @QueryMap HashMap<String, Object> params);

    /**
     * postKobeiList and getKobeiList return the same KobeiListBean. One sends the map as form
     * fields and the other as a query string, so the address passed in must accept the matching
     * HTTP method.
     */
    @POST
    @FormUrlEncoded
    Observable<HttpResult<KobeiListBean>> postKobeiList(@Url String baseUrl,
                                                     @FieldMap Map<String, Object> params);


    /**
     * submitKobei, addKobei and publishKobei share one signature and result type. They differ only
     * in the address the caller passes.
     */
    @POST
    Observable<HttpResult<AddKobeiBeen>> submitKobei(@Url String baseUrl, @Body RequestBody body);

    /**
     * 获取经销商有关车型价格
     *
     * @param baseUrl 访问地址
     * @param params  参数
     * @return 经销商车型价格
     */
    @GET
    Observable<HttpResult<DealerPriceBean>> getDealerPrice(@Url String baseUrl,
                                                        @QueryMap HashMap<String, Object> params);

    /**
     * 获取口碑列表
     *
     * @param baseUrl 访问地址
     * @param params  参数
     * @return 口碑列表
     */
    @GET
    Observable<HttpResult<KobeiListBean>> getKobeiList(@Url String baseUrl,
                                                    @QueryMap Map<String, Object> params);

    @POST
    Observable<HttpResult<String>> uploadContent(@Url String url, @Body RequestBody stringBody);

    @GET
    Observable<HttpResult<ConditionBeen>> getConditions(@Url String url,
                                                     @QueryMap HashMap<String, Object> params);

    @POST
    @FormUrlEncoded
    Observable<HttpResult<MyKobeiListBean>> postMyKobeiList(@Url String baseUrl,
                                                         @FieldMap Map<String, Object> params);

    @POST
    Observable<HttpResult<AddKobeiBeen>> publishKobei(@Url String baseUrl, @Body RequestBody body);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<PubCheckBean>> checkPublish(@Url String baseUrl,
                                                   @FieldMap HashMap<String, Object> map);

    /**
     * 获取口碑条件列表
     */
    @GET
    Observable<HttpResult<ConditionBeen>> getConditionList(@Url String url,
                                                        @QueryMap Map<String, Object> params);

    @GET
    Observable<HttpResult<VideoData>> getRecommendedVideos(@Url String url,
                                                        @QueryMap HashMap<String, Object> params);

    /**
     * Like submitForm and uploadContent, this yields only a String payload inside HttpResult.
     */
    @POST
    @FormUrlEncoded
    Observable<HttpResult<String>> postReviewAction(@Url String url,
                                                 @FieldMap Map<String, Object> params);

    @POST
    @FormUrlEncoded
    Observable<HttpResult<CarSdConcernBean>> postCarSdConcern(@Url String url,
                                                           @FieldMap Map<String, Object> map);

    @GET
    Observable<HttpResult<KobeiListBean>> getKobeiPage(@Url String url,
                                                    @QueryMap Map<String, Object> params);

    /**
     * getKobeiPage, getAppraiseModelSort and getSerialPriceInfo take the same query map. They
     * differ only in the bean that HttpResult is parsed into.
     */
    @GET
    Observable<HttpResult<AppraiseModelSortBean>> getAppraiseModelSort(@Url String url,
                                                                    @QueryMap Map<String,
                                                                            Object> params);

    @GET
    Observable<HttpResult<SerialPriceInfoBean>> getSerialPriceInfo(@Url String url,
                                                                @QueryMap Map<String,
                                                                        Object> params);

    /**
     * 上传图片
     */
    @Multipart
    @POST
    Observable<HttpResult<PictureUrlBeen>> uploadPictures(@Url String url,
                                                       @PartMap Map<String, RequestBody> params);

}
