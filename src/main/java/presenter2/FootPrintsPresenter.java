/*
 * Requests one page of footprint data of a given type through the model's shared instance, handing
 * it the fragment and a refresh flag, and holds a loading flag for callers.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.FootPrintsModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.fragment.FootPrintsFragment;

public class FootPrintsPresenter extends BasePresenter<FootPrintsFragment> {
    FootPrintsModel model = FootPrintsModel.getsInstance();
    /**
     * This presenter never changes it itself; only setLoading writes it.
     */
    private boolean loading;

    public FootPrintsPresenter(FootPrintsFragment view) {
        super(view);
    }

    public void loadFootPrints(String type, int pageIndex, int pageSize, boolean isRefresh) {
        RequestParams2 params = new RequestParams2();
        params.put("page", pageIndex);
        params.put("size", pageSize);
        // The page index and size travel as the "page" and "size" parameters, and the request's
        // Disposable goes to addDisposable.
        addDisposable(model.getFootData(type, params.getValues(), view, isRefresh));
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }
}
