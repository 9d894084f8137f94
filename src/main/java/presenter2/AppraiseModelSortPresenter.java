/*
 * Loads the ranking list for one type id through a cached request and hands the outcome to the
 * view. onCountUpdated builds the request from KobeiRequests and registers it with addAll, and the
 * anonymous listener unwraps whichever result shape arrives before calling the view's loaded or
 * error callback. The view is fixed at construction and counts as reachable only while it is
 * non-null and active.
 */
package presenter2;

import com.ralvadex.interaction_evaluation.bean.AppraiseModelSortBean;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.google.gson.reflect.TypeToken;

/**
 * 口碑-车型口碑-口碑榜
 */
public class AppraiseModelSortPresenter extends BasePresenter2 implements AppraiseModelSortCallbacks.AppraiseModelSortListener {

    private KobeiRequests model;

    private final AppraiseModelSortCallbacks.AppraiseModelSortView view;

    public AppraiseModelSortPresenter(AppraiseModelSortCallbacks.AppraiseModelSortView view) {
        model = new KobeiRequests();
        this.view = view;
    }

    /**
     * True only when a view was supplied and it reports itself active; the listener's canReceive
     * answers with this value.
     */
    private boolean isViewAttached() {
        return view != null && view.isActive();
    }

    @Override
    public void onCountUpdated(String logTag, final int typeId) {
        // The cache key ends with typeId, so type 3 and type 7 are cached under separate keys.
        addAll(HttpRequests.requestWithCache(logTag, model.fetchAppraiseModels(typeId),
                new RequestListener() {
                    @Override
                    public void onRequestStart(String logTag) {

                    }

                    @Override
                    public void onRequestSuccess(String logTag, Object o) {
                        // A cached delivery arrives as a CacheResult wrapped around an HttpResult,
                        // while a plain delivery is the bean itself; any other object is reported
                        // as an error with a message-less Exception. If the wrapper holds no
                        // HttpResult, neither view callback runs.
                        if (o instanceof CacheResult) {
                            HttpResult<?> result = ((CacheResult<HttpResult<AppraiseModelSortBean>>) o).getData();
                            if (result != null) {
                                AppraiseModelSortBean temp = (AppraiseModelSortBean) result.data;
                                view.onAppraiseListLoaded(logTag, temp);
                            }
                        } else if (o instanceof AppraiseModelSortBean) {
                            AppraiseModelSortBean temp = (AppraiseModelSortBean) o;
                            view.onAppraiseListLoaded(logTag, temp);
                        } else {
                            view.onAppraiseListError(logTag, new Exception());
                        }
                    }

                    @Override
                    public void onRequestFail(String logTag, Throwable e) {
                        // The view gets a new Exception whose cause is the original throwable.
                        view.onAppraiseListError(logTag, new Exception(e));
                    }

                    @Override
                    public boolean canReceive() {
                        return isViewAttached();
                    }
                }, "com.ralvadex.interaction_evaluation.presenter.CarAppraiseModelSortPresenter.getCSAppraiseList" + typeId,
                new TypeToken<HttpResult<AppraiseModelSortBean>>() {
                }.getType(), CachePolicy.defaultPolicy()));
    }

    /**
     * Left empty, so this presenter starts no work until onCountUpdated is called.
     */
    @Override
    public void run2() {

    }

}
