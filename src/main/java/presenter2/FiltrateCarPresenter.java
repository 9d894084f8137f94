package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.FiltrateCarModel;

public class FiltrateCarPresenter extends BasePresenter<CarModelView> {
    FiltrateCarModel filtrateCarModel ;
    /**
     * Set while the cached first page is on screen, so a failed refresh leaves it there.
     */
    private boolean cacheLoaded;

    public FiltrateCarPresenter(CarModelView view) {
        super(view);
         filtrateCarModel = FiltrateCarModel.getsInstance();
    }


    /**
     * The request's result goes to addDisposable, and the view itself is passed down to the model.
     */
    public void loadSelectList(String appUserId, int paramItem, int paramPageCount) {
        addDisposable(filtrateCarModel.getselectListNetData(appUserId, ApiUrls4.selectCarForAppV2Url, paramItem, paramPageCount, view));
    }

    /**
     * The first page: the cached copy first, then the server's; the filter is reported.
     */
    public void requestRefreshData(String tag, int page, int pageSize) {
        addDisposable(filtrateCarModel.getselectListNetDataWithCache(tag, ApiUrls4.selectCarForAppV2Url, page, pageSize, view));
    }

    public void requestLoadMoreData(String tag, int page, int pageSize) {
        addDisposable(filtrateCarModel.getselectListNetData(tag, ApiUrls4.selectCarForAppV2Url, page, pageSize, view));
    }

    public void setCacheLoaded(boolean cacheLoaded) {
        this.cacheLoaded = cacheLoaded;
    }

    public boolean isCacheLoaded() {
        return cacheLoaded;
    }
}
