package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.FiltrateCarModel;

public class FiltrateCarPresenter extends BasePresenter<CarModelView> {
    FiltrateCarModel filtrateCarModel ;

    public FiltrateCarPresenter(CarModelView view) {
        super(view);
         filtrateCarModel = FiltrateCarModel.getsInstance();
    }


    /**
     * The request's result goes to addDisposable, and the view itself is passed down to the model.
     */
    public void loadSelectList(String appUserId, int paramItem, int paramPageCount) {
        addDisposable(filtrateCarModel.getselectListNetData(appUserId, CarModelUrlConfig.selectCarForAppV2Url, paramItem, paramPageCount, view));
    }
}
