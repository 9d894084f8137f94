package com.ralvadex.msgcenter.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import com.drarono.router.Router;

import io.reactivex.Observable;

public class ForumReplyRouter {

    public interface ResultCallback<T> {
        void onResult(T data);
    }

    /**
     * 检查是否已登录
     */
    public static boolean isLoggedIn() {
        // Asks the login core through the router; a missing result counts as not logged in.
        Boolean loggedIn = Router.callMethod()
                .setServicePath("ralvadex://draronoApp/login.core")
                .setMethodValue("checkLogin")
                .execute();
        return loggedIn != null && loggedIn;
    }

    /**
     * 跳转到发布回复帖子界面
     *
     * @param activity 当前页面
     * @param postId   帖子ID
     * @param forumId  板块ID
     * @param parentId 回复的父ID
     * @param callback 结果回调
     */
    @SuppressLint("CheckResult")
    public static void publishReply(Activity activity, String postId, int forumId, int parentId, final ResultCallback<Intent> callback) {
        // The router may return null, in which case the callback is never invoked. Errors are only
        // printed, so the callback fires only on success. CheckResult is suppressed because the
        // Disposable from subscribe is not kept.
        Observable<Intent> observable = Router.callMethod()
                .setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("publishReplyPost")
                .addMethodParams("activity", activity)
                .addMethodParams("postId", postId)
                .addMethodParams("forumId", forumId)
                .addMethodParams("parentId", parentId)
                .execute();
        if (observable != null) {
            observable.subscribe(
                    intent -> {
                        callback.onResult(intent);
                    },
                    Throwable::printStackTrace
            );
        }
    }
}
