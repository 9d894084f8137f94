/*
 * Forwards compare-related lookups for a serial and an id string, along with the view, to the
 * shared CarCompareModel, and registers the returned disposable with the base presenter.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarCompareModel;
import com.ralvadex.carmodel.view.fragment.CarCompareFragment;

public class CarComparePresenter extends BasePresenter<CarCompareFragment> {

    CarCompareModel model = CarCompareModel.getsInstance();

    public CarComparePresenter(CarCompareFragment oView) {
        super(oView);
    }

    public void loadCompareRelated(String serial, String idStr) {
        addDisposable(model.getCompareRelate(serial, idStr, view));
    }
}
