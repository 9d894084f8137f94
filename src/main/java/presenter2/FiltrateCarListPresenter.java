/*
 * Presenter that requests the filtered car selection list through the shared FiltrateCarModel
 * instance and reports results to its view.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.FiltrateCarModel;

public class FiltrateCarListPresenter extends BasePresenter<CarModelView> {

    FiltrateCarModel carModel;

    public FiltrateCarListPresenter(CarModelView view) {
        super(view);
        carModel = FiltrateCarModel.getsInstance();
    }

    public void loadSelectList(String tag,int index,int all_index) {
        // The returned Disposable is registered through addDisposable.
        addDisposable(carModel.getselectListNetData(tag, ApiUrls4.selectCarForAppV2Url,index,all_index, view));
    }
}
