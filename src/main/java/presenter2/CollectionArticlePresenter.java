/*
 * Loads a list of collected articles and reports collect actions. submitReply serves as the
 * loader. An empty or null content means a first-page refresh, which is what refresh passes, and
 * any other content means a further request. Every callback branches on that difference.
 * collectArticle can deliver a cached result to onData and the network result to onSuccess, and
 * each callback checks the view before using it. setCollected reports one News through RxHttp and
 * tells the view whether the request succeeded. No disposable from either request is kept.
 */
package presenter2;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.personalcenter.CollectionArticleModel;
import com.ralvadex.news.untils.PageStateHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CollectionArticlePresenter implements NewsReplyContract.NewsReplyPresenter {

    public NewsReplyContract.NewsReplyView view;
    private CollectionRepository repository;

    public CollectionArticlePresenter(NewsReplyContract.NewsReplyView view) {
        this.view = view;
        repository = new CollectionRepository();
    }

    @Override
    public void refresh() {
        // An empty string sends every callback down its refresh branch.
        submitReply("");
    }

    @Override
    @SuppressLint("CheckResult")
    public void submitReply(@Nullable final String content) {
        repository.collectArticle(content, new DataCallback2<HttpResult<CollectionArticleModel>>() {
            @Override
            public void onData(String id, HttpResult<CollectionArticleModel> httpResult) {
                if (view == null || !view.isActive()) {
                    return;
                }
                // The cached result is used only on refresh, only while view.isListEmpty() is true,
                // and only when it is valid and non-empty. It passes true here, while the network
                // result passes false.
                if (TextUtils.isEmpty(content) && view.isListEmpty() && PageStateHelper.isResultValid(httpResult) && !CollectionUtils.isEmpty(httpResult.data.news)) {
                    List dataList = httpResult.data.news;
                    // The cached items are copied into a new ArrayList, so the view gets its own
                    // list.
                    view.appendReplies(new ArrayList(dataList), true);
                }
            }

            @Override
            public void onSuccess(String id, HttpResult<CollectionArticleModel> httpResult) {
                if (view == null || !view.isActive()) {
                    return;
                }
                // Refresh branch: a valid result is appended with false, and an empty or missing
                // news list sends an empty list. An invalid result shows the loading state.
                if (TextUtils.isEmpty(content)) {
                    if (PageStateHelper.isResultValid(httpResult)) {
                        List dataList = httpResult.data.news;
                        // Both empty and null news become Collections.emptyList(), which cannot be
                        // modified.
                        List listData = CollectionUtils.isEmpty(dataList) ? Collections.emptyList() : new ArrayList(dataList);
                        view.appendReplies(listData, false);
                    } else {
                        view.showLoading();
                    }
                } else {
                    // Non-refresh branch: a valid result replaces the list through showReplies,
                    // and an invalid result only hides loading.
                    if (PageStateHelper.isResultValid(httpResult)) {
                        List dataList = httpResult.data.news;
                        // Here only null becomes the empty list; an empty list is still copied.
                        List listData = dataList == null ? Collections.emptyList() : new ArrayList(dataList);
                        view.showReplies(listData);
                    } else {
                        view.hideLoading();
                    }
                }
            }

            @Override
            public void onError(String id, Throwable e) {
                if (view == null || !view.isActive()) {
                    return;
                }
                if (!view.isActive()) {
                    return;
                }
                // Errors follow the same split: a refresh shows the loading state, and any other
                // request hides it.
                if (TextUtils.isEmpty(content)) {
                    view.showLoading();
                } else {
                    view.hideLoading();
                }
            }

            @Override
            public boolean isActive() {
                // Whether results are delivered is decided by CallbackDefaults.canReceive for this
                // callback.
                return CallbackDefaults.canReceive(this);
            }
        });
    }

    public void setCollected(final News news) {
        // news.id and news.type identify the report. The response body is never read; only success
        // or failure reaches showReplyResult.
        RxHttp.newRequest(repository.reportAction(news.id, news.type))
                .setCache(new ResponseCallback<HttpResult<Object>>() {
                    @Override
                    public void onSuccess(String id, HttpResult<Object> result) {
                        handleCollected(id, result);
                    }

                    @Override
                    public void onError(String id, Throwable e) {
                        // These callbacks check only isActive, so view must be non-null when a
                        // collect request finishes.
                        if (!view.isActive()) {
                            return;
                        }
                        view.showReplyResult(false, news);
                    }

                    public void handleCollected(String id, HttpResult<Object> result) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.showReplyResult(true, news);
                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                })
                .execute();
    }

}
