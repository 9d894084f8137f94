/*
 * Loads a page of vendors for a car in a city through the shared CluesModel. The caller's page
 * number and dealer id are passed through unchanged, and the request goes to addDisposable.
 */
package presenter2;

import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.model.CluesModel;

/**
 * 经销商列表Presenter
 */
public class VendorListPresenter extends BasePresenter<BaseCluesActivity> {
    CluesModel cluesModel = CluesModel.getsInstance();


    public VendorListPresenter(BaseCluesActivity view) {
        super(view);
    }

    public void loadVendorList(String serialId, String carId, String cityId, String dealerId, int page) {
        addDisposable(cluesModel.getVendorListByLocation(serialId, carId, cityId, page, dealerId, view));
    }

    public void clearDisposables() {

    }
}
