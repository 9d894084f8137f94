/*
 * Loads the group list either through a cached stream, whose results each wrap their data, or
 * through a plain network call. Each answer goes to the view with the caller's tag. Both paths
 * share GroupObserver, which registers the subscription with the inherited DisposableManager and
 * reports any error as a failure under the same tag. The view field may be null and is checked
 * before every call to it.
 */
package presenter2;

import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.msgcenter.model.CarModelGroupModel;
import com.ralvadex.msgcenter.view.CarModelGroupView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Loads the car model group chats for the groups tab, under the caller's tag.
 */
public class CarModelGroupPresenter extends DisposableManager implements BasePresenter {
    private CarModelGroupView view;
    /**
     * Built once per presenter from MessageApi.class.
     */
    private final CarModelGroupApi api = new CarModelGroupApi(MessageApi.class);

    public CarModelGroupPresenter(CarModelGroupView view) {
        this.view = view;
    }

    // The page states go to the tab's own state layer.
    @Override
    public void showLoading() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void hideLoading() {
        if (view != null) {
            view.dismissLoading();
        }
    }


    /**
     * The list kept from last time comes first, then the network's.
     */
    public void loadCarModelGroupsWithCache(final String tag) {
        api.getModelGroupsCached(tag).subscribe(new GroupObserver<CacheResult<HttpResult<List<CarModelGroupModel>>>>(tag) {
            @Override
            public void onNext(CacheResult<HttpResult<List<CarModelGroupModel>>> result) {
                // A cache result without data is dropped, so only actual lists reach onSuccess.
                if (view != null && result.getData() != null) {
                    view.onSuccess(tag, result.getData());
                }
            }
        });
    }

    public void loadCarModelGroups(final String tag) {
        api.fetchModelGroups(tag, new GroupObserver<HttpResult<List<CarModelGroupModel>>>(tag) {
            @Override
            public void onNext(HttpResult<List<CarModelGroupModel>> result) {
                if (view != null) {
                    view.onSuccess(tag, result);
                }
            }
        });
    }

    private abstract class GroupObserver<T> implements Observer<T> {
        private final String tag;

        GroupObserver(String tag) {
            this.tag = tag;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // addAll hands the subscription to DisposableManager, so it can be disposed along with
            // the presenter's other subscriptions.
            addAll(d);
        }

        @Override
        public void onError(Throwable e) {
            if (view != null) {
                // The view learns only the tag, not the error itself.
                view.onFailure(tag);
            }
        }

        @Override
        public void onComplete() {
        }
    }
}
