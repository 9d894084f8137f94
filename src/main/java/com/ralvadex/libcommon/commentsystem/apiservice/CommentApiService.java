/*
 * Declares Retrofit endpoints for comments: loading lists and details, submitting, praising,
 * reporting, deleting, following a user and loading activity info. Each call takes the full
 * request URL and a parameter map, which is sent as query parameters on GET and as form-encoded
 * fields on POST. Each call returns an RxJava Observable that wraps the server's HttpResult.
 */
package com.ralvadex.libcommon.commentsystem.apiservice;

import com.ralvadex.libcommon.commentsystem.been.CarSdConcernBean;
import com.ralvadex.libcommon.commentsystem.been.CommentDataResponseBean;
import com.ralvadex.libcommon.commentsystem.been.CommentDetailDataResponseBean;
import com.ralvadex.libcommon.commentsystem.been.CommentSubmitResponseBean;
import com.ralvadex.libcommon.commentsystem.been.ExtendActivityBean;
import com.ralvadex.libcommon.net.model.HttpResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface CommentApiService {

    int FAST_CLIENT = 5;

    @GET
    Observable<HttpResult<CommentDataResponseBean>> getCommentData(@Url String url, @QueryMap Map<String, String> param);

    @POST
    @FormUrlEncoded
    Observable<HttpResult<CommentSubmitResponseBean>> submitCommentData(@Url String url, @FieldMap Map<String, String> param);

    /**
     * Report, praise, delete and report-and-delete all return an HttpResult whose payload is a
     * plain String.
     */
    @POST
    @FormUrlEncoded
    Observable<HttpResult<String>> reportCommentData(@Url String url, @FieldMap Map<String, String> param);

    @POST
    @FormUrlEncoded
    Observable<HttpResult<String>> praiseCommentData(@Url String url, @FieldMap Map<String, String> param);

    @GET
    Observable<HttpResult<CommentDetailDataResponseBean>> getCommentDetailData(@Url String url, @QueryMap Map<String, String> param);

    /**
     * The response is read into CarSdConcernBean.
     */
    @POST
    @FormUrlEncoded
    Observable<HttpResult<CarSdConcernBean>> concernUser(@Url String url, @FieldMap Map<String, String> param);

    @POST
    @FormUrlEncoded
    Observable<HttpResult<String>> deleteCommentData(@Url String url, @FieldMap Map<String, String> param);

    @POST
    @FormUrlEncoded
    Observable<HttpResult<String>> reportAndDeleteCommentData(@Url String url, @FieldMap Map<String, String> param);

    /**
     * A GET whose result fills ExtendActivityBean with title, imgUrl, content and operName.
     */
    @GET
    Observable<HttpResult<ExtendActivityBean>> getActivities(@Url String url, @QueryMap Map<String,String> param);

}
