/*
 * Presenter that asks the FiltrateCarModel singleton for one page of the car select list from a
 * fixed URL, passing the view to receive results, and keeps the returned subscription.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.FiltrateCarModel;

public class CarFilterPresenter extends BasePresenter<CarModelView> {

    public CarFilterPresenter(CarModelView carModelView) {
        super(carModelView);
    }

    FiltrateCarModel carModel = FiltrateCarModel.getsInstance();


    public void loadSelectList(String tag, int page, int limit) {
        addDisposable(carModel.getselectListNetData(tag, ApiUrls4.selectCarForAppV2Url, page, limit, view));
    }
}
