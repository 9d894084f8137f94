package com.ralvadex.libcommon.commentsystem.apiservice;

import com.ralvadex.libcommon.commentsystem.been.CarSdConcernBean;
import com.ralvadex.libcommon.commentsystem.been.CommentDataResponseBean;
import com.ralvadex.libcommon.commentsystem.been.CommentDetailDataResponseBean;
import com.ralvadex.libcommon.commentsystem.been.CommentSubmitResponseBean;
import com.ralvadex.libcommon.commentsystem.been.ExtendActivityBean;
import com.ralvadex.libcommon.net.model.HttpResult;

import io.reactivex.O000Oo0;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface CommentApiService {

    int FAST_CLIENT = 5;

    /**
     * A null key or value in the map makes Retrofit throw when the request is built.
     */
    @GET
    O000Oo0<HttpResult<CommentDataResponseBean>> getCommentData(@Url String url, @QueryMap Map<String, String> param);

    @POST
    @FormUrlEncoded
    O000Oo0<HttpResult<CommentSubmitResponseBean>> submitCommentData(@Url String url, @FieldMap Map<String, String> param);

    @POST
    @FormUrlEncoded
    O000Oo0<HttpResult<String>> reportCommentData(@Url String url, @FieldMap Map<String, String> param);

    @POST
    @FormUrlEncoded
    O000Oo0<HttpResult<String>> praiseCommentData(@Url String url, @FieldMap Map<String, String> param);

    @GET
    O000Oo0<HttpResult<CommentDetailDataResponseBean>> getCommentDetailData(@Url String url, @QueryMap Map<String, String> param);

    @POST
    @FormUrlEncoded
    O000Oo0<HttpResult<CarSdConcernBean>> concernUser(@Url String url, @FieldMap Map<String, String> param);

    @POST
    @FormUrlEncoded
    O000Oo0<HttpResult<String>> deleteCommentData(@Url String url, @FieldMap Map<String, String> param);

    @POST
    @FormUrlEncoded
    O000Oo0<HttpResult<String>> reportAndDeleteCommentData(@Url String url, @FieldMap Map<String, String> param);

    @GET
    O000Oo0<HttpResult<ExtendActivityBean>> getActivities(@Url String url, @QueryMap Map<String,String> param);

}
