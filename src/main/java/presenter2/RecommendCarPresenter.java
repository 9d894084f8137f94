/*
 * Loads recommended cars page by page from CarCollectionApi.searchFavouriteCars and drives a
 * RecommendCarView. Page 1 replaces the shown list and toggles loading, empty and error states;
 * later pages only append data, since each state helper acts only on PAGE_FIRST. syncCollections
 * uploads collection entries as JSON through putUserInfo and, like CollectionSubmitter.showPosts,
 * records a done flag on success, but shows nothing on failure.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.personalcenter.collection.model.CollectionPostData;
import com.ralvadex.personalcenter.collection.model.CollectionResult;
import com.ralvadex.personalcenter.collection.model.RecommendCar;
import com.ralvadex.personalcenter.tools.AccountHelper;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.google.gson.Gson;

import java.util.Collection;
import java.util.List;

public class RecommendCarPresenter extends BasePresenter3 implements RecommendCarCallbacks.RecommendScrollListener {
    /**
     * The first page number; every state helper compares against it.
     */
    public static final int PAGE_FIRST = 1;

    private final RecommendCarCallbacks.RecommendCarView view;

    private final CarCollectionApi recommendApi;

    public RecommendCarPresenter(RecommendCarCallbacks.RecommendCarView view) {
        this.view = view;
        recommendApi = new CarCollectionApi();
    }

    public void release() {

    }

    @Override
    public void onPositionChanged(int a, int b, int c, int d, final int page) {
        // Before the request, page 1 gets hideLoading then showEmpty; later pages skip both.
        hideLoadingIfFirst(page);
        showEmptyIfFirst(page);
        this.recommendApi.searchFavouriteCars(a, b, c, d, page)
                .subscribe(new ResultObserver(this) {
                    @Override
                    public void handleSuccess(Object object) {
                        handleRecommendResult((HttpResult<List<RecommendCar>>) object);
                    }

                    public void handleRecommendResult(HttpResult<java.util.List<com.ralvadex.personalcenter.collection.model.RecommendCar>> result) {
                        view.showRetry();
                        // A failed reply or empty data shows loading on page 1 only. Otherwise
                        // page 1 replaces the list and later pages append: page 2 with three cars
                        // calls appendRecommendCars and no state helper fires.
                        if (!result.isSuccess() || CollectionUtils.isEmpty((Collection<?>) result.data)) {
                            showLoadingIfFirst(page);
                        } else if (page == PAGE_FIRST) {
                            view.showRecommendCars(result.data);
                        } else {
                            view.appendRecommendCars(result.data);
                        }
                        // Runs after every branch, so page 1 always ends with showError, whatever
                        // the data.
                        showErrorIfFirst(page);
                    }

                    @Override
                    public void handleError(Throwable throwable) {
                        // Every page gets showRetry; page 1 also gets showError then showLoading.
                        view.showRetry();
                        showErrorIfFirst(page);
                        showLoadingIfFirst(page);
                    }
                });
    }

    private void showLoadingIfFirst(int page) {
        if (page == PAGE_FIRST) {
            view.showLoading();
        }
    }

    private void hideLoadingIfFirst(int page) {
        if (page == PAGE_FIRST) {
            view.hideLoading();
        }
    }

    private void showErrorIfFirst(int page) {
        if (page == PAGE_FIRST) {
            view.showError();
        }
    }

    private void showEmptyIfFirst(int page) {
        if (page == PAGE_FIRST) {
            view.showEmpty();
        }
    }

    public void syncCollections(List<CollectionPostData> data, boolean clear, boolean doLogin) {
        String postDataStr = new Gson().toJson(data);
        this.recommendApi.putUserInfo(postDataStr, clear, true).subscribe(new ResultObserver(this) {
            @Override
            public void handleSuccess(Object object) {
                handleSyncResult((HttpResult<CollectionResult>) object);
            }

            public void handleSyncResult(HttpResult<CollectionResult> result) {
                if (result.isSuccess()) {
                    // A logged-in user with doLogin set leaves the flag untouched; otherwise
                    // "key_collection_done" is set and saved.
                    if (AccountHelper.isLogin() && doLogin) {
                        return;
                    }
                    BundleBuilder.getInstance().putBoolean("key_collection_done", true);
                    BundleBuilder.getInstance().save();
                }
            }

            // Errors are ignored; nothing is shown or logged.
            @Override
            public void handleError(Throwable throwable) {

            }
        });
    }
}
