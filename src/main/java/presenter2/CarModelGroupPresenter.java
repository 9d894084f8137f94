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
public class CarModelGroupPresenter extends BasePresenter<CarModelGroupView> {
    private final CarModelGroupApi api = new CarModelGroupApi(MessageApi.class);

    public CarModelGroupPresenter(CarModelGroupView view) {
        super(view);
    }

    /**
     * The list kept from last time comes first, then the network's.
     */
    public void loadCarModelGroupsWithCache(final String tag) {
        api.getModelGroupsCached(tag).subscribe(new GroupObserver<CacheResult<HttpResult<List<CarModelGroupModel>>>>(tag) {
            @Override
            public void onNext(CacheResult<HttpResult<List<CarModelGroupModel>>> result) {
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
            addDisposable(d);
        }

        @Override
        public void onError(Throwable e) {
            if (view != null) {
                view.onFailure(tag);
            }
        }

        @Override
        public void onComplete() {
        }
    }
}
