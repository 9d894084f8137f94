/*
 * Drives a reply-detail screen through a CacheContract.CacheView. It loads one answer's detail
 * through a per-answer disk cache, follows a user, deletes the answer and sends a praise toggle.
 * Outcomes reach the view through showCachedResult, showCacheEmpty or showCacheError, each with an
 * integer code naming the operation. showCachedResult uses 1 for detail, 3 for follow and 2 for
 * deletion, showCacheEmpty uses 2, and the errors are 3 for detail and 11 for follow. Deletion
 * failures and praise results bypass these view calls.
 */
package presenter2;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libinteraction_qa.model.InteractionAttentionBean;
import com.ralvadex.libinteraction_qa.model.InteractionRepleyDetailBean;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class ReplyDetailPresenter extends BasePresenter2 implements CacheContract.CachePresenter {
    private final CacheContract.CacheView view;
    private final QuestionRepository api;
    /**
     * Used only for the toast in deleteAnswer's failure-status branch.
     */
    private Context context;

    public ReplyDetailPresenter(CacheContract.CacheView cacheView, Context context) {
        view = cacheView;
        api = new QuestionRepository();
        this.context = context;
    }

    @Override
    public void loadCache(String answerId, final int pageIndex) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("answerId", answerId);
        // The cache key is a fixed string plus answerId, so each answer has its own cache entry.
        api.getReplayDetail(params)
                .compose(RxCacheProvider.getInstance().transformer(
                        "com.ralvadex.interaction.qa.RepleyQaDetailActivity:getRepleyDetailListDataWithCache" + answerId,
                        new TypeToken<HttpResult<InteractionRepleyDetailBean>>() {
                        }.getType(), CachePolicy.defaultPolicy()))
                .subscribe(new ResultObserver(this) {
                    @Override
                    public void handleSuccess(Object o) {
                        handleResult((CacheResult<HttpResult<InteractionRepleyDetailBean>>) o);
                    }

                    private void handleResult(CacheResult<HttpResult<InteractionRepleyDetailBean>> cacheResult) {
                        if (!view.isActive()) {
                            return;
                        }
                        // Detail data needs the cache wrapper, the HttpResult and its data all
                        // present; getFrom() passes the result's source on to the view.
                        if (cacheResult != null && cacheResult.getData() != null && cacheResult.getData().data != null) {
                            InteractionRepleyDetailBean replyDetailBean = cacheResult.getData().data;
                            ResultFrom resultFrom = cacheResult.getFrom();
                            view.showCachedResult(replyDetailBean, 1, pageIndex, resultFrom);
                        } else {
                            view.showCacheEmpty(2);
                        }
                    }

                    @Override
                    public void handleError(Throwable throwable) {
                        throwable.printStackTrace();
                        // API errors carry a server message, which is toasted when non-empty;
                        // other throwables, or an empty message, get the fixed network toast.
                        if (throwable instanceof YCCallAdapter.APIRuntimeError) {
                            YCCallAdapter.APIRuntimeError exception = (YCCallAdapter.APIRuntimeError) throwable;
                            if (!StringUtils.isEmpty(exception.getMessage())) {
                                ToastUtils.show(exception.getMessage());
                            } else {
                                ToastUtils.show("网络异常,请重试");
                            }
                        } else {
                            ToastUtils.show("网络异常,请重试");
                        }
                        // Code 3 is sent even when the view is no longer active, since this path
                        // has no isActive check.
                        view.showCacheError(3);
                    }
                });
    }

    public void followUser(int followId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("friendId", followId);
        api.getInteractionAttention(params)
                .subscribe(new ResultObserver(this) {
                    @Override
                    public void handleSuccess(Object o) {
                        handleResult((HttpResult<InteractionAttentionBean>) o);
                    }

                    private void handleResult(HttpResult<InteractionAttentionBean> rst) {
                        // No isActive check here; a non-null wrapper is forwarded with code 3 even
                        // if its data is null.
                        if (rst != null) {
                            InteractionAttentionBean attentionBean = rst.data;
                            view.showCachedResult(attentionBean, 3, 0, null);
                        } else {
                            view.showCacheError(11);
                        }
                    }

                    @Override
                    public void handleError(Throwable throwable) {
                        // A transport error and a null result both surface as code 11.
                        view.showCacheError(11);
                    }
                });
    }

    /**
     * Sends only answerId; a successful deletion reaches the view as the boolean true with code 2.
     */
    public void deleteAnswer(String answerId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("answerId", answerId);
        api.deleteAnswer(map).subscribe(new ResultObserver(this) {
            @Override
            public void handleSuccess(Object o) {
                handleResult((HttpResult<Object>) o);
            }

            // Status 1 reports the deletion, and any other status toasts the server message. A
            // null result does nothing, and errors are logged and toast a network message.
            private void handleResult(HttpResult<Object> result) {
                if (result != null) {
                    if (result.status == 1) {
                        view.showCachedResult(true, 2, 0, null);
                    } else {
                        // This toast uses the Context passed to the constructor rather than
                        // ToastUtils.
                        Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void handleError(Throwable throwable) {
                // The throwable's string form is logged at info level before the toast.
                Log.i("=====", throwable + "");
                ToastUtils.show("网络异常,请重试");
            }
        });
    }


    /**
     * yesOrNo is forwarded unchanged as the service's addZan value, with "praiseAnswer" as the
     * first argument to HttpRequests.request.
     */
    public void praiseAnswer(String answerId, String yesOrNo) {
        // The outcome is never reported to the view; canReceive only gates delivery on
        // view.isActive(). The returned handle is passed to addAll.
        addAll(new io.reactivex.disposables.Disposable[]{HttpRequests.request("praiseAnswer", api.praiseAnswer(answerId, yesOrNo), new CarModelView() {
            @Override
            public boolean canReceive() {
                return view.isActive();
            }

            @Override
            public void onRequestStart(String requestType) {

            }

            @Override
            public void onRequestSuccess(String requestType, Object data) {

            }

            @Override
            public void onRequestFail(String requestType, Throwable throwable) {

            }
        })});
    }

    @Override
    public void run2() {

    }
}
