/*
 * Retrofit interface of the feedback pages. Each method takes the full request address through
 * @Url instead of a path relative to a base url, and returns an RxJava Observable of the server's
 * HttpResult wrapper.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.personalcenter.model.FeedBackDetail;
import com.ralvadex.personalcenter.model.FeedBackFAQ;
import com.ralvadex.personalcenter.model.FeedBackHistory;
import com.ralvadex.rongyun.model.UploadImageModel;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The requests of the feedback pages (FeedbackRepository).
 */
public interface FeedbackService {
    /**
     * GET whose query string is built from the map's entries; the reply is parsed as a list of FAQ
     * items.
     */
    @GET
    Observable<HttpResult<List<FeedBackFAQ>>> getCommonQuestions(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<HttpResult<List<FeedBackHistory>>> getFeedbackList(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<HttpResult<FeedBackDetail>> getFeedbackDetail(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Multipart POST carrying one file part that the caller builds; the reply is parsed as an
     * UploadImageModel.
     */
    @Multipart
    @POST
    Observable<HttpResult<UploadImageModel>> uploadImage(@Url String url, @Part MultipartBody.Part file);

    /**
     * Form-encoded POST in which each map entry becomes one form field, so every value of the
     * feedback goes as a string.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<FeedBackHistory>> postFeedback(@Url String url, @FieldMap Map<String, String> params);
}
