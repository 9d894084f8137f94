/*
 * Singleton model for comment endpoints: list, submit, like, delete, report and delete reply. Each
 * method forwards the caller's options map unchanged to a different CarModelApi call with its own
 * fixed URL. No method checks its parameters, and each returns the request's Disposable.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CarModelApi;
import presenter2.RequestListener;

import com.ralvadex.libcommon.net.HttpRequests;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CarCommentModel extends BaseCarModel<CarModelApi> {

    private static CarCommentModel sInstance;

    private CarCommentModel() {
        initialize();
    }

    /**
     * Synchronized lazy creation; the private constructor runs initialize so apiService is ready.
     */
    public static synchronized CarCommentModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarCommentModel();
        }
        return sInstance;
    }


    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }


    /**
     * 评论列表
     */
    public Disposable getCommentData(String tag, Map<String, String> options, RequestListener requestListener) {
        // The options map supplies every query parameter for the list request.
        return HttpRequests.request(
                tag,
                apiService.loadCommentData(ApiUrls4.commentDataUrl, options),
                requestListener);
    }
    /**
     * 官家点评提交
     */
    public Disposable submitCommentData(String tag, Map<String, String> options, RequestListener requestListener) {
        // Submission uses submitComment against the comment sync URL.
        return HttpRequests.request(
                tag,
                apiService.submitComment(ApiUrls4.commentSyncUrl, options),
                requestListener);
    }
    /**
     * 点赞
     */
    public Disposable praiseCommentData(String tag, Map<String, String> options, RequestListener requestListener) {
        // A like is posted through postForm with the caller's options.
        return HttpRequests.request(
                tag,
                apiService.postForm(ApiUrls4.commentLikeUrl, options),
                requestListener);
    }
    /**
     * 删除官家点评
     */
    public Disposable deleteCommentData(String tag, Map<String, String> options, RequestListener requestListener) {
        // Deletion goes through submitTextForm, not the form call used for likes.
        return HttpRequests.request(
                tag,
                apiService.submitTextForm(ApiUrls4.commentDeleteUrl, options),
                requestListener);
    }
    /**
     * 举报
     */
    public Disposable reportCommentData(String tag, Map<String, String> options, RequestListener requestListener) {
        // A report is sent through postFields to the report URL.
        return HttpRequests.request(
                tag,
                apiService.postFields(ApiUrls4.commentReportUrl, options),
                requestListener);
    }
    /**
     * 删除回复
     */
    public Disposable reportAndDeleteCommentData(String tag, Map<String, String> options, RequestListener requestListener) {
        // Despite its name, this method only calls the reply-delete URL through sendForm.
        return HttpRequests.request(
                tag,
                apiService.sendForm(ApiUrls4.commentReplyDeleteUrl, options),
                requestListener);
    }
}
