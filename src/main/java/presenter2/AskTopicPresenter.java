/*
 * Loads topic-related question data for a QaAnswerContract.QaAnswerView and tags every callback
 * with the caller's requestTag so the view can tell responses apart. loadUserAskTopic asks for one
 * question's user topic. praiseAnswer loads page 1 of a topic's state through a disk cache keyed
 * by topic id, and cancelPraise fetches the next page without the cache. The singleton argument
 * picks the endpoint: "0" selects the ask-topic source and any other value the reward-topic
 * source. pageIndex is shared: praiseAnswer resets it, and cancelPraise advances it before sending
 * and rolls it back on failure.
 */
package presenter2;

import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libinteraction_qa.model.AskTopickStateBean;
import com.ralvadex.libinteraction_qa.model.AskUserTopick;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class AskTopicPresenter extends BasePresenter2 implements QaAnswerContract.QaAnswerPresenter {
    /**
     * Sent as "pagesize"; public and mutable, so changing it affects every instance.
     */
    public static int PAGE_SIZE = 15;
    /**
     * Prefixes for cache keys; appending the topic id, so that 42 gives asktopiclistkey42, gives
     * each topic and each list kind its own entry.
     */
    public static final String ASK_TOPIC_LIST_KEY = "asktopiclistkey";
    public static final String REWARD_TOPIC_LIST_KEY = "rewardtopicklist";
    private int pageIndex = 1;
    private QaAnswerContract.QaAnswerView view;
    private QuestionRepository api;

    public AskTopicPresenter(QaAnswerContract.QaAnswerView view) {
        api = new QuestionRepository();
        this.view = view;
    }

    /**
     * Sends only questionId; a null result or null data reaches the view as showError with the
     * caller's tag.
     */
    public void loadUserAskTopic(final String requestTag, int questionId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("questionId", questionId);
        api.getUserAskTopic(params).subscribe(new ResultObserver(this) {
            @Override
            public void handleSuccess(Object o) {
                handleResult((HttpResult<AskUserTopick>) o);
            }

            private void handleResult(HttpResult<AskUserTopick> askUserTopickHttpResult) {
                if (!view.isActive()) {
                    return;
                }
                if (askUserTopickHttpResult == null || askUserTopickHttpResult.data == null) {
                    view.showError(requestTag);
                } else {
                    AskUserTopick userTopick = askUserTopickHttpResult.data;
                    view.showSuccess(userTopick, requestTag);
                }
            }

            @Override
            public void handleError(Throwable throwable) {
                // Only this failure path sends the refresh-complete broadcast; the success path
                // does not.
                ModuleBridge.sendRefreshComplete("interactionqaask");
                throwable.printStackTrace();
                view.showError(requestTag);
            }
        });
    }

    @Override
    public void praiseAnswer(String requestTag, long topicId, int loadType, String singleton) {
        // Resets paging so that a following cancelPraise requests page 2.
        pageIndex = 1;
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", topicId);
        params.put("pageindex", pageIndex);
        params.put("pagesize", PAGE_SIZE);
        io.reactivex.Observable<CacheResult<HttpResult<AskTopickStateBean>>> observable = null;
        // singleton must not be null, since equals is called on it.
        if (singleton.equals("0")) {
            // The cache transformer wraps the response in a CacheResult under the per-topic key,
            // with CachePolicy.defaultPolicy() deciding how cache and network are combined.
            observable = api.getAskTopicState(params).compose(
                    RxCacheProvider.getInstance().transformer(ASK_TOPIC_LIST_KEY + topicId,
                            new TypeToken<HttpResult<AskTopickStateBean>>() {
                            }.getType(), CachePolicy.defaultPolicy()));
        } else {
            observable = api.getRewardTopicState(params).compose(
                    RxCacheProvider.getInstance().transformer(REWARD_TOPIC_LIST_KEY + topicId,
                            new TypeToken<HttpResult<AskTopickStateBean>>() {
                            }.getType(), CachePolicy.defaultPolicy()));
        }


        // If no Observable was built, the view gets an error and nothing is subscribed.
        if (observable == null) {
            view.showError(requestTag);
            return;
        }
        observable.subscribe(new ResultObserver(this) {

            @Override
            public void handleSuccess(Object o) {
                handleResult((CacheResult<HttpResult<AskTopickStateBean>>) o);
            }

            private void handleResult(CacheResult<HttpResult<AskTopickStateBean>> rst) {

                if (!view.isActive()) {
                    return;
                }
                if (rst != null && rst.getData() != null) {

                    // Status 1 with data goes to showSuccess and status 1 without data goes to
                    // showEmpty; any other status, or a missing wrapper, is an error.
                    if (rst.getData().status == 1) {
                        if (rst.getData().data != null) {
                            AskTopickStateBean data = rst.getData().data;
                            view.showSuccess(data, requestTag);
                        } else {
                            view.showEmpty(requestTag);
                        }
                    } else {
                        view.showError(requestTag);
                    }
                } else {
                    view.showError(requestTag);
                }
            }

            @Override
            public void handleError(Throwable throwable) {
                if (!view.isActive()) {
                    return;
                }
                ModuleBridge.sendRefreshComplete("interactionqaask");
                throwable.printStackTrace();
                view.showError(requestTag);
            }
        });


    }

    @Override
    public void cancelPraise(String requestTag, final long topicId, int loadType, String singleton) {
        // Advance before building params so the request carries the new page; after praiseAnswer
        // set 1, this sends pageindex 2.
        pageIndex += 1;
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pageindex", pageIndex);
        params.put("pagesize", PAGE_SIZE);
        params.put("id", topicId);
        // This path skips the cache, so handleResult receives a bare HttpResult rather than a
        // CacheResult.
        io.reactivex.Observable<HttpResult<AskTopickStateBean>> observable = null;
        if (singleton.equals("0")) {
            observable = api.getAskTopicState(params);
        } else {
            observable = api.getRewardTopicState(params);
        }
        if (observable == null) {
            view.showError(requestTag);
            // Undo the advance so the next attempt asks for the same page.
            pageIndex -= 1;
            return;
        }
        observable.subscribe(new ResultObserver(this) {
            @Override
            public void handleSuccess(Object o) {
                handleResult((HttpResult<AskTopickStateBean>) o);
            }

            private void handleResult(HttpResult<AskTopickStateBean> rst) {
                if (!view.isActive()) {
                    return;
                }
                if (rst != null && rst.data != null) {
                    AskTopickStateBean data = rst.data;

                    // pageIndex is read when the response arrives, so a praiseAnswer reset while
                    // this request is pending changes which flag is sent.
                    if (pageIndex == 1) {
                        view.showSuccessWithFlag(data, requestTag, true);
                    } else {
                        view.showSuccessWithFlag(data, requestTag, false);
                    }

                } else {
                    view.showError(requestTag);
                    pageIndex -= 1;
                }
            }

            @Override
            public void handleError(Throwable throwable) {
                // The rollback runs without an isActive check, so the counter is restored even
                // after the view is gone.
                pageIndex -= 1;
                throwable.printStackTrace();
                view.showError(requestTag);
            }
        });
    }

    @Override
    public void run2() {

    }
}
