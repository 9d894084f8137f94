/*
 * Drives the car review screens: it turns view requests into KobeiRequests calls and routes each
 * result, or its failure, to a matching KobeiView callback. Most calls go through HttpRequests
 * with an anonymous RequestListener whose canReceive mirrors isViewAttached. The rating load and
 * the combined own-plus-list load subscribe directly and merge several responses into one holder
 * object before reporting. Every subscription or request is handed to addAll, filter conditions
 * are written to and read back from EvaluationDBUtil, and openPublishAppraise gates the publish
 * screen behind login.
 */
package presenter2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ralvadex.interaction_evaluation.activity.CarPublishAppraiseNewActivity;
import com.ralvadex.interaction_evaluation.bean.CarScoreBean;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.KobeiListBean;
import com.ralvadex.interaction_evaluation.bean.KobeiText;
import com.ralvadex.interaction_evaluation.bean.MyKobeiAndKobeiList;
import com.ralvadex.interaction_evaluation.bean.MyKobeiListBean;
import com.ralvadex.interaction_evaluation.bean.RatingResultBeen;
import com.ralvadex.interaction_evaluation.bean.TagInfoBean;
import com.ralvadex.interaction_evaluation.fragment.CarEvaluationFragment;
import com.ralvadex.interaction_evaluation.utils.EvaluationDBUtil;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 口碑Presenter
 */
public class EvaluationPresenter extends BasePresenter2 implements KobeiCallbacks.KobeiListener {

    /**
     * Serial id fixed at construction and used only by loadRatingData; the request methods take
     * their own serialId parameter instead.
     */
    private String serialId;
    private final int requestCode = 38732;
    private KobeiRequests model;
    private KobeiCallbacks.KobeiView view;

    public EvaluationPresenter(KobeiCallbacks.KobeiView view, String serialId) {
        this.model = new KobeiRequests();
        this.serialId = serialId;
        this.view = view;
    }

    @Override
    public void run2() {
        // Starting the presenter loads only the combined rating data; the list requests wait for
        // explicit view calls.
        loadRatingData();
    }

    /**
     * Each source is moved to the main scheduler before merging, so onNext and the terminal
     * callbacks run there and the holder is touched from one thread. merge passes the three
     * responses on in arrival order, which does not matter because each response type fills its
     * own fields.
     */
    private void loadRatingData() {
        // 三个请求的结果合并到同一个 RatingResultBeen 中
        Observable
                .merge(
                        model.fetchRating(serialId).observeOn(MainScheduler.get()),
                        model.fetchCarScore(serialId).observeOn(MainScheduler.get()),
                        model.fetchKobeiText().observeOn(MainScheduler.get())
                )
                .subscribe(new Observer() {

                    // Stays null until onSubscribe creates it, which is why both terminal
                    // callbacks also test for null.
                    private RatingResultBeen ratingResult;

                    @Override
                    public void onSubscribe(Disposable d) {
                        addAll(d);
                        ratingResult = new RatingResultBeen();
                    }

                    @Override
                    public void onNext(Object o) {
                        collect((HttpResult<?>) o);
                    }

                    // Dispatches on the runtime type of httpResult.data: a rating response copies
                    // eight fields, a text response fills the two dianping fields only when
                    // dianpingtest is present, a score response is stored whole, and any other
                    // payload is dropped.
                    public void collect(HttpResult<?> httpResult) {
                        Object info = httpResult.data;
                        if (info instanceof RatingResultBeen) {
                            RatingResultBeen temp = (RatingResultBeen) info;
                            ratingResult.serialId = temp.serialId;
                            ratingResult.rating = temp.rating;
                            ratingResult.levelRating = temp.levelRating;
                            ratingResult.authorCount = temp.authorCount;
                            ratingResult.tagList = temp.tagList;
                            ratingResult.dataType = temp.dataType;
                            ratingResult.cTagList = temp.cTagList;
                            ratingResult.selectedPosition = temp.selectedPosition;
                        } else if (info instanceof KobeiText) {
                            KobeiText temp = (KobeiText) info;
                            if (temp.dianpingtest != null) {
                                ratingResult.dianpingcontent = temp.dianpingtest.dianpingcontent;
                                ratingResult.dianpingtext = temp.dianpingtest.dianpingtext;
                            }
                        } else if (info instanceof CarScoreBean) {
                            ratingResult.carScoreBean = (CarScoreBean) info;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the merged stream early, yet whatever arrived before it is
                        // still shown. For example, if the rating response delivered a tagList and
                        // the score request then failed, onRatingLoaded receives the holder with
                        // carScoreBean left null. Text alone is not enough, so a holder with only
                        // the dianping fields leads to showLoading.
                        if (ratingResult == null || (ratingResult.tagList == null && ratingResult.carScoreBean == null)) {
                            if (isViewAttached()) {
                                view.showLoading();
                            }
                        } else {
                            if (isViewAttached()) {
                                view.onRatingLoaded(ratingResult);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Same test as onError: showLoading only when neither tagList nor
                        // carScoreBean was filled.
                        if (ratingResult == null || (ratingResult.tagList == null && ratingResult.carScoreBean == null)) {
                            if (isViewAttached()) {
                                view.showLoading();
                            }
                        } else {
                            if (isViewAttached()) {
                                view.onRatingLoaded(ratingResult);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches one filtered page of reviews; the serialId parameter shadows the field, so the
     * constructor's id is not used here. A non-KobeiListBean payload is reported as a new
     * Exception, and a request failure passes the original throwable through unchanged.
     */
    @Override
    public void onSubmitResult(String logTag, final String serialId, final int year, final int month, final int number, final int ConditionType1, final int ConditionSubtype1) {
        addAll(HttpRequests.request(logTag, model.fetchKobeiList(serialId, year, month, number, ConditionType1, ConditionSubtype1), new RequestListener() {
            @Override
            public void onRequestStart(String logTag) {

            }

            @Override
            public void onRequestSuccess(String tag, Object response) {
                if (response instanceof KobeiListBean) {
                    KobeiListBean temp = (KobeiListBean) response;
                    view.onKobeiListLoaded(tag, temp);
                } else {
                    view.onKobeiRequestError(tag, new Exception());
                }
            }

            @Override
            public void onRequestFail(String logTag, Throwable e) {
                view.onKobeiRequestError(logTag, e);
            }

            @Override
            public boolean canReceive() {
                return isViewAttached();
            }
        }));
    }

    /**
     * Issues the same request as onSubmitResult but delivers to onKobeiListRefreshed, and both a
     * wrong payload type and a failure fall back to showEmpty without an error object.
     */
    @Override
    public void onSubmitFailed(String logTag, final String serialId, final int year, final int month, final int number, final int ConditionType1, final int ConditionSubtype1) {
        addAll(HttpRequests.request(logTag, model.fetchKobeiList(serialId, year, month, number, ConditionType1, ConditionSubtype1), new RequestListener() {
            @Override
            public void onRequestStart(String logTag) {

            }

            @Override
            public void onRequestSuccess(String tag, Object response) {
                if (response instanceof KobeiListBean) {
                    KobeiListBean temp = (KobeiListBean) response;
                    view.onKobeiListRefreshed(tag, temp);
                } else {
                    view.showEmpty();
                }
            }

            @Override
            public void onRequestFail(String logTag, Throwable e) {
                view.showEmpty();
            }

            @Override
            public boolean canReceive() {
                return isViewAttached();
            }
        }));
    }

    @Override
    public void onPublishResult(String serialId, int year, int month, int yearEnd, int monthStart, int monthEnd, String option) {
        // No observeOn is applied here, so the observer's callbacks run on whatever scheduler the
        // model's observable emits on.
        model.fetchKobeiListWithMine(serialId, year, month, yearEnd, monthStart, monthEnd, option)
                .subscribe(new Observer() {

                    // Null until onSubscribe creates it; collect fills it as the general list and
                    // the user's own list arrive.
                    MyKobeiAndKobeiList kobeiResult;

                    @Override
                    public void onSubscribe(Disposable d) {
                        addAll(d);
                        kobeiResult = new MyKobeiAndKobeiList();
                    }

                    @Override
                    public void onNext(Object o) {
                        collect((HttpResult<?>) o);
                    }

                    public void collect(HttpResult<?> httpResult) {
                        // Only responses with status 1 are kept; a null response or any other
                        // status is skipped, and a later response of the same type replaces an
                        // earlier one.
                        if (httpResult != null && httpResult.status == 1) {
                            if (httpResult.data instanceof KobeiListBean) {
                                kobeiResult.kobeiListBean = (KobeiListBean) httpResult.data;
                            } else if (httpResult.data instanceof MyKobeiListBean) {
                                kobeiResult.myKobeiListBean = (MyKobeiListBean) httpResult.data;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reports the holder whenever at least one of the two lists was kept, even
                        // after an error; with neither, the view only hides its loading state.
                        if (kobeiResult == null || (kobeiResult.myKobeiListBean == null && kobeiResult.kobeiListBean == null)) {
                            if (isViewAttached()) {
                                view.hideLoading();
                            }
                        } else {
                            if (isViewAttached()) {
                                view.onMyKobeiAndListLoaded(kobeiResult);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Same rule as onError, so a stream whose responses all had a status other
                        // than 1 ends in hideLoading.
                        if (kobeiResult == null || (kobeiResult.myKobeiListBean == null && kobeiResult.kobeiListBean == null)) {
                            if (isViewAttached()) {
                                view.hideLoading();
                            }
                        } else {
                            if (isViewAttached()) {
                                view.onMyKobeiAndListLoaded(kobeiResult);
                            }
                        }
                    }
                });
    }

    /**
     * Loads the user's own reviews for a serial and model; a wrong payload type and a failure both
     * end in showError.
     */
    @Override
    public void onFormError(String logTag, String serialId, String modelId) {
        addAll(HttpRequests.request(logTag, model.fetchMyKobeiList(serialId, modelId), new RequestListener() {
            @Override
            public void onRequestStart(String logTag) {

            }

            @Override
            public void onRequestSuccess(String tag, Object response) {
                if (response instanceof MyKobeiListBean) {
                    MyKobeiListBean temp = (MyKobeiListBean) response;
                    view.onMyKobeiListLoaded(tag, temp);
                } else {
                    view.showError();
                }
            }

            @Override
            public void onRequestFail(String logTag, Throwable e) {
                view.showError();
            }

            @Override
            public boolean canReceive() {
                return isViewAttached();
            }
        }));
    }

    @Override
    public void onStatusUpdated(final String tag, final int pageNum, final int pageSize) {
        // Cached variant of the page request: the response is cast to CacheResult without a type
        // check and is passed on only when the wrapper, its HttpResult and the inner data are all
        // non-null.
        addAll(HttpRequests.requestWithCache(tag, model.fetchKobeiPage(pageNum, pageSize), new RequestListener() {
            @Override
            public void onRequestStart(String tag) {

            }

            @Override
            public void onRequestSuccess(String tag, Object response) {
                CacheResult<HttpResult<KobeiListBean>> result = (CacheResult<HttpResult<KobeiListBean>>) response;
                if (result != null &&
                        result.getData() != null &&
                        result.getData().data != null) {
                    // Any source other than disk is reported as 1.
                    KobeiListBean temp = result.getData().data;
                    // 0 表示结果来自磁盘缓存
                    view.onKobeiListPageLoaded(tag, (result.getFrom() == ResultFrom.Disk ? 0 : 1), temp);
                } else {
                    // An empty or incomplete cached result is handled like a failure, through
                    // onTextLoaded.
                    view.onTextLoaded(tag);
                }
            }

            @Override
            public void onRequestFail(String tag, Throwable error) {
                view.onTextLoaded(tag);
            }

            @Override
            public boolean canReceive() {
                return isViewAttached();
            }
        }, "com.ralvadex.libinteraction_qa.fragment.qafragment_getSummaryQuestionList",
                new TypeToken<HttpResult<KobeiListBean>>() {
                }.getType(), CachePolicy.defaultPolicy()));
    }

    /**
     * Uncached version of onStatusUpdated; since the response never comes from the disk cache, a
     * loaded page is always reported with source 1.
     */
    @Override
    public void onStatusFailed(final String tag, int pageNum, int pageSize) {
        addAll(HttpRequests.request(tag, model.fetchKobeiPage(pageNum, pageSize), new RequestListener() {
            @Override
            public void onRequestStart(String tag) {

            }

            @Override
            public void onRequestSuccess(String tag, Object response) {
                if (response instanceof KobeiListBean) {
                    KobeiListBean temp = (KobeiListBean) response;
                    view.onKobeiListPageLoaded(tag, 1, temp);
                } else {
                    view.onTextLoaded(tag);
                }
            }

            @Override
            public void onRequestFail(String tag, Throwable error) {
                view.onTextLoaded(tag);
            }

            @Override
            public boolean canReceive() {
                return isViewAttached();
            }
        }));
    }

    @Override
    public void onTimeUpdated(String TMSource, long TMtopicId, int Type) {
        // The support request's outcome is ignored: the success and failure callbacks are empty,
        // and only its tracking through addAll remains.
        addAll(HttpRequests.request(TMSource, model.supportTopic(TMtopicId, Type), new RequestListener() {
            @Override
            public void onRequestStart(String tag) {

            }

            @Override
            public void onRequestSuccess(String tag, Object response) {

            }

            @Override
            public void onRequestFail(String tag, Throwable error) {

            }

            @Override
            public boolean canReceive() {
                return isViewAttached();
            }
        }));
    }


    /**
     * True only while a view exists and reports itself active; every listener's canReceive returns
     * this.
     */
    private boolean isViewAttached() {
        return view != null && view.isActive();
    }

    //保存queryConditions 到数据库
    public void saveConditions(List<ConditionBeen> conditions) {
        EvaluationDBUtil.saveConditions(conditions);
    }

    /**
     * Passes the draft's fields to EvaluationDBUtil.queryConditions together with a subscriber
     * built over a new empty list, so the conditions it emits come back through
     * createConditionSubscriber, where isRefresh and isRestore decide which view callbacks fire.
     */
    public void saveEvaluationDraft(int focusedPosition, String selectedSubtype,
                                    String url, boolean isRefresh,
                                    boolean isRestore, String downLoadDir, String curCarSerialID,
                                    String txtEvaluation, TagInfoBean bean) {
        EvaluationDBUtil.queryConditions(10 + 0, focusedPosition, selectedSubtype, url, downLoadDir, curCarSerialID, txtEvaluation, bean, createConditionSubscriber(new ArrayList<ConditionBeen>(), isRefresh, isRestore));
    }

    /**
     * The observer appends to the list it is given; creating a fresh list per call keeps
     * conditions from separate queries from mixing.
     */
    private Observer<ConditionBeen> createConditionSubscriber(final List<ConditionBeen> conditions, final boolean isRefresh, final boolean isRestore) {
        return new Observer<ConditionBeen>() {

            @Override
            public void onSubscribe(Disposable d) {
                addAll(d);
            }

            @Override
            public void onNext(ConditionBeen condition) {
                collect(condition);
            }

            public void collect(ConditionBeen condition) {
                conditions.add(condition);
                // Callbacks fire once, when the list size equals
                // EvaluationDBUtil.getLastQueryCount(). With a count of 3, the first two
                // conditions are only collected and the third triggers delivery; if fewer arrive,
                // or the count is 0, nothing is delivered from here.
                if (conditions.size() == EvaluationDBUtil.getLastQueryCount()) {
                    if (isRefresh) {
                        view.onConditionsLoaded(conditions);
                        view.onRefreshStart();
                    } else {
                        view.onConditionsLoadedWithFlag(isRestore, conditions);
                        view.onLoadMoreStart();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only DBQueryEmptyException is told apart, and its meaning depends on the mode:
                // on refresh it ends load-more, on a plain load it shows the network error, and on
                // restore it hides the network error. Other errors end the refresh, report no more
                // data, or on restore are ignored.
                if (isRefresh) {
                    if (e instanceof EvaluationDBUtil.DBQueryEmptyException) {
                        view.onLoadMoreEnd();
                    } else {
                        view.onRefreshEnd();
                    }
                } else if (!isRestore) {
                    if (e instanceof EvaluationDBUtil.DBQueryEmptyException) {
                        view.showNetworkError();
                    } else {
                        view.onNoMoreData();
                    }
                } else {
                    if (e instanceof EvaluationDBUtil.DBQueryEmptyException) {
                        view.hideNetworkError();
                    }
                }
            }

            // Nothing happens on completion; delivery depends solely on the count reached in
            // collect.
            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * Opens the publish screen for a serial, returning at once when serialId is null or empty. A
     * logged-out user is first shown the login dialog; if that yields no observable, nothing
     * happens.
     */
    public void openPublishAppraise(final Activity activity, final CarEvaluationFragment fragment, final String serialId, final String serialName) {
        if (TextUtils.isEmpty(serialId)) {
            return;
        }
        if (ModuleBridge.isLoggedIn()) {
            CarPublishAppraiseNewActivity.start(activity, fragment, serialId, serialName);
        } else {
            Observable<Intent> loginResult = ModuleBridge.showLoginDialogForResult(activity);
            if (loginResult != null) {
                loginResult.subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object o) {
                        openAppraise((Intent) o);
                    }

                    public void openAppraise(Intent data) {
                        // Login state is checked again after the dialog, so a dialog result
                        // without a completed login does not open the publish screen; dialog
                        // errors are ignored.
                        if (ModuleBridge.isLoggedIn()) {
                            CarPublishAppraiseNewActivity.start(activity, fragment, serialId, serialName);
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {

                    }
                });
            }
        }
    }
}
