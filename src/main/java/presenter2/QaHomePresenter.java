/*
 * Loads the two data sets of the question-and-answer home screen: a top block and a paged question
 * list. Each goes through HttpRequests.requestWithCache with a fixed cache key, a Gson TypeToken
 * naming the cached HttpResult type, and a CachePolicy. Success arrives as a CacheResult whose
 * getData() holds the HttpResult. Its data goes to the matching show method, while a missing
 * result or missing data goes to the matching error method with a bare Throwable. run2 does
 * nothing, so loading starts only when the view calls the load methods.
 */
package presenter2;

import android.os.Build;

import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libinteraction_qa.model.QaHomeQaModel;
import com.ralvadex.libinteraction_qa.model.QaHomeTopData;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * 问答首页Presenter
 */
public class QaHomePresenter extends BasePresenter2 implements QaHomeContract.QaHomePresenter {

    /**
     * May be null; isViewAttached checks for that before asking isActive.
     */
    private QaHomeContract.QaHomeView view;
    private QuestionRepository api;

    public QaHomePresenter(QaHomeContract.QaHomeView view) {
        this.api = new QuestionRepository();
        this.view = view;
    }

    /**
     * Intentionally empty here: neither load is started on run2.
     */
    @Override
    public void run2() {
    }

    @Override
    public void loadTopData(final String requestTag, int requestTrigger, int refreshTimes) {
        HashMap<String, Object> map = new HashMap<>();
        // City and coordinates are read from LocationHelper at call time, so each call sends the
        // location current at that moment.
        map.put("cityId", LocationHelper.getCityId());
        //lat lng 经纬度
        map.put("lat", LocationHelper.getLatitude());
        map.put("lng", LocationHelper.getLongitude());
        // Device brand and model come from android.os.Build and go with every top-data request.
        map.put("brand", Build.BRAND);
        map.put("model", Build.MODEL);
        // requestTrigger and refreshTimes are forwarded unchanged; this presenter gives their
        // values no meaning.
        map.put("requestTrigger", requestTrigger);
        map.put("refreshTimes", refreshTimes);
        // Raw Observable: only the TypeToken below names HttpResult<QaHomeTopData>, and
        // onRequestSuccess casts on that assumption.
        Observable topData = api.getQaHomeTop(map);
        // The cache key is the same fixed string for every call, whatever location or refresh
        // count is sent.
        addAll(HttpRequests.requestWithCache(requestTag, topData, new CarModelView() {

            @Override
            public void onRequestStart(String requestTag) {

            }

            // Every view call here passes the callback's own requestTag parameter, which shadows
            // the method's final requestTag.
            @Override
            public void onRequestSuccess(String requestTag, Object data) {
                if (data != null) {
                    // Both casts assume requestWithCache hands over a CacheResult wrapping an
                    // HttpResult; anything else throws ClassCastException inside this callback.
                    CacheResult cacheResult = (CacheResult) data;
                    HttpResult httpResult = (HttpResult) cacheResult.getData();
                    if (httpResult != null && httpResult.data != null) {
                        view.showTopData(requestTag, (QaHomeTopData) httpResult.data);
                    } else {
                        // An empty response is reported as a Throwable with no message, the same
                        // way a null CacheResult is below.
                        view.showTopDataError(requestTag, new Throwable());
                    }
                } else {
                    view.showTopDataError(requestTag, new Throwable());
                }
            }

            @Override
            public void onRequestFail(String requestTag, Throwable ex) {
                view.showTopDataError(requestTag, ex);
            }

            @Override
            public boolean canReceive() {
                // Uses isViewAttached rather than view.isActive() directly, so a null view simply
                // stops delivery.
                return isViewAttached();
            }
        }, "com.ralvadex.libinteraction_qa.presenter.QaHomePresenter.getTopSortData", new TypeToken<HttpResult<QaHomeTopData>>() {
        }.getType(), CachePolicy.defaultPolicy()));
    }

    @Override
    public void loadHomeQuestions(final String requestTag, int page, int size) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        Observable homeList = api.getQaHomeList(map);
        // The cache key is one string for every page and size. Only the exact tag getHigQualityTag
        // gets CachePolicy.defaultPolicy(); any other tag, null included, gets
        // CachePolicy.loadMore(). For example, page 1 tagged getHigQualityTag uses the default
        // policy, while page 1 under any other tag uses loadMore.
        addAll(HttpRequests.requestWithCache(requestTag, homeList, new CarModelView() {

            @Override
            public void onRequestStart(String requestTag) {

            }

            @Override
            public void onRequestSuccess(String requestTag, Object data) {
                if (data != null) {
                    CacheResult cacheResult = (CacheResult) data;
                    HttpResult httpResult = (HttpResult) cacheResult.getData();
                    if (httpResult != null && httpResult.data != null) {
                        // The last argument is true only when the cache reports ResultFrom.Remote,
                        // letting the view tell network data from any other source.
                        view.showHomeQuestions(requestTag, (List<QaHomeQaModel>) httpResult.data, cacheResult.getFrom() == ResultFrom.Remote);
                    } else {
                        view.showHomeQuestionsError(requestTag, new Throwable());
                    }
                } else {
                    view.showHomeQuestionsError(requestTag, new Throwable());
                }

            }

            @Override
            public void onRequestFail(String requestTag, Throwable ex) {
                view.showHomeQuestionsError(requestTag, ex);
            }

            @Override
            public boolean canReceive() {
                return isViewAttached();
            }
        }, "com.ralvadex.libinteraction_qa.presenter.QaHomePresenter.getHighQualityData", new TypeToken<HttpResult<List<QaHomeQaModel>>>() {
        }.getType(), "getHigQualityTag".equals(requestTag) ? CachePolicy.defaultPolicy() : CachePolicy.loadMore()));
    }

    /**
     * True only for a non-null view that reports itself active.
     */
    private boolean isViewAttached() {
        return view != null && view.isActive();
    }

}
