/*
 * Requests the new-car market list for the fragment through the MarketNewCarModel singleton, which
 * reports results to the fragment. Each returned subscription goes to BasePresenter's
 * addDisposable.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.MarketNewCarModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.fragment.MarKetNewCarFragment;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.widgets.loading.Loading;

public class MarketNewCarPresenter2 extends BasePresenter<MarKetNewCarFragment> {

    MarketNewCarModel model;
    /**
     * Changed only through setRequesting; no method in this class reads it itself.
     */
    private boolean requesting = false;

    public MarketNewCarPresenter2(MarKetNewCarFragment view) {
        super(view);
        model = MarketNewCarModel.getsInstance();
    }

    /**
     * Packs year, month, size, pageIndex and the app version name into RequestParams2 and sends
     * its values to the new-car search endpoint.
     */
    public void loadList(String id, String year, String month, String size, String pageIndex) {
        RequestParams2 params = new RequestParams2();
        params.put("year", year);
        params.put("month", month);
        params.put("size", size);
        params.put("pageIndex", pageIndex);
        params.put("app_ver", DeviceInfo.getInstance().getVersionName());
        addDisposable(model.marketNewCarList(id, ApiUrls4.newCarSearchV2Url, params.getValues(), view));
    }

    /**
     * Unlike loadList, passes the fields unpacked together with a Loading widget and adds no app
     * version here.
     */
    public void loadInitialList(String id, String year, String month, String size, String pageIndex, Loading loading) {
        addDisposable(model.marketNewCarListInit(id, ApiUrls4.newCarSearchV2Url, year, month, size,
                pageIndex, view, loading));
    }

    public void setRequesting(boolean requesting) {
        this.requesting = requesting;
    }

    public boolean isRequesting() {
        return requesting;
    }
}
