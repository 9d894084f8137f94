/*
 * Loads the column list through ColumnListRepository and passes successful, non-empty results to
 * the view. onData and onSuccess can both deliver columns, so showColumns may run twice for one
 * call. Only onSuccess and onError hide loading. refreshColumns disposes the tracked subscriptions
 * without reloading.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.model.ColumnListModel;

import java.util.List;

public class ColumnListPresenter extends BasePresenter2 implements ColumnContract.ColumnPresenter {

    private ColumnContract.ColumnView view;
    private ColumnListRepository repository;

    public ColumnListPresenter(ColumnContract.ColumnView view) {
        this.view = view;
        this.repository = new ColumnListRepository();
    }

    @Override
    public void loadColumns() {
        repository.loadColumns(new DataCallback2<HttpResult<List<ColumnListModel>>>() {
            @Override
            public void onData(String id, HttpResult<List<ColumnListModel>> httpResult) {
                if (view == null || !view.isActive()) {
                    return;
                }
                // onData ignores a failed or empty result instead of hiding loading, and leaves
                // that to onSuccess or onError.
                if (httpResult.isSuccess() &&
                        !CollectionUtils.isEmpty(httpResult.data)) {
                    view.showColumns(httpResult.data);
                }
            }

            @Override
            public void onSuccess(String id, HttpResult<List<ColumnListModel>> httpResult) {
                if (view == null || !view.isActive()) {
                    return;
                }
                if (httpResult.isSuccess() &&
                        !CollectionUtils.isEmpty(httpResult.data)) {
                    view.showColumns(httpResult.data);
                } else {
                    // A failed or empty final result only hides loading; any columns already shown
                    // stay in place.
                    view.hideLoading();
                }
            }

            @Override
            public void onError(String id, Throwable e) {
                if (view == null || !view.isActive()) {
                    return;
                }
                view.hideLoading();
            }

            @Override
            public boolean isActive() {
                // Whether results are delivered is decided by CallbackDefaults.canReceive for this
                // callback.
                return CallbackDefaults.canReceive(this);
            }
        });
    }

    @Override
    public void refreshColumns() {
        dispose();
    }

}
