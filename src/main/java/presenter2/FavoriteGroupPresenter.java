/*
 * Loads the signed-in user's favorite car-series groups, creates a new group by name, and loads
 * suggested cars, passing each outcome to the view. The subscriptions from loadFavoriteGroup and
 * createGroup are handed to addAll from DisposableManager; the one from loadSuggestions is not. A
 * successful createGroup reloads the whole group list from the server rather than adding the group
 * locally, so after a successful create the view shows the server's list.
 */
package presenter2;

import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.carmodel.bean.CarFavoriteGroupBean;
import com.ralvadex.personalcenter.model.SuggerBeanItem;
import com.ralvadex.personalcenter.tools.AccountHelper;
import com.ralvadex.personalcenter.tools.ErrorReporter;
import com.google.gson.Gson;

import java.util.List;

/**
 * 用户收藏车系分组
 */
public class FavoriteGroupPresenter extends DisposableManager implements FavoriteContract.Presenter {

    private final FavoriteContract.View2 view;
    private final UserCarFavApi repository;

    public FavoriteGroupPresenter(FavoriteContract.View2 view) {
        this.view = view;
        repository = new UserCarFavApi();
    }

    @Override
    public void loadFavoriteGroup() {
        // Logged-out users get the empty state without any request; this is the only path that
        // also checks the view for null.
        if (!AccountHelper.isLogin()) {
            if (null != view && view.isActive())
                view.showEmptyFavorites();
            return;
        }
        addAll(repository.getCollectCars()
                .subscribe(httpResult -> {
                    // A null result is ignored; a failed result shows the empty state rather than
                    // an error.
                    if (view.isActive() && httpResult != null) {
                        if (!httpResult.isSuccess()) {
                            view.showEmptyFavorites();
                        } else {
                            view.showFavoriteGroup(httpResult.data);
                        }
                    }
                }, throwable -> {
                    // Errors are reported before falling back to the empty state.
                    ErrorReporter.report(throwable);
                    view.showEmptyFavorites();
                }));
    }

    @Override
    public void createGroup(String name) {
        addAll(repository.addFavouriteSerials(name).subscribe(httpResult -> {
            if (!view.isActive())
                return;
            // Success needs a non-null result, a success flag and non-null data; anything else
            // shows the add failure.
            if (null != httpResult && httpResult.isSuccess()
                    && httpResult.data != null) {
                loadFavoriteGroup();
            } else {
                view.showAddCarFailure();
            }
        }, throwable -> {
            ErrorReporter.report(throwable);
            if (!view.isActive())
                return;
            view.showAddCarFailure();
        }));
    }

    @Override
    public void loadSuggestions() {

        repository.getSuggestCars("fastUsercenter")
             .subscribe(new ResultObserver<CacheResult<HttpResult<List<SuggerBeanItem>>>>() {
                 @Override
                 public void handleSuccess(CacheResult<HttpResult<List<SuggerBeanItem>>> o) {
                     onResult(o);
                 }

                 public void onResult(CacheResult<HttpResult<List<SuggerBeanItem>>> suggerCacheResult) {
                     if (view.isActive() && suggerCacheResult != null && suggerCacheResult.getData() != null) {
                         HttpResult<List<SuggerBeanItem>> httpResult = suggerCacheResult.getData();
                         // An empty suggestion list counts as an error: the view gets an
                         // APIRuntimeError built from the result's message and status plus the
                         // whole result serialized with Gson.
                         if (httpResult.isSuccess() && !CollectionUtils.isEmpty(httpResult.data)) {
                             view.showSuggestions(httpResult.data);
                         } else {
                             view.showSuggestionsError(new YCCallAdapter.APIRuntimeError(httpResult.message,
                                     httpResult.status, new Gson().toJson(httpResult)));
                         }
                     }
                 }

                 @Override
                 public void handleError(Throwable t) {
                     ErrorReporter.report(t);
                     if (view.isActive()) {
                         view.showSuggestionsError(t);
                     }
                 }
             });
    }
}
