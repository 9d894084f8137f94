/*
 * Presenter that loads a car's appraisal list page by page, passing the activity held as view to
 * the model as the receiver of results.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.AppraiseCarSortModel;
import com.ralvadex.carmodel.view.activity.CarAppraiseModelSortActivity;

public class CarAppraiseModelSortPresenter extends BasePresenter<CarAppraiseModelSortActivity> {

    /**
     * The model instance comes from getsInstance rather than being created here.
     */
    private AppraiseCarSortModel sortModel = AppraiseCarSortModel.getsInstance();

    public CarAppraiseModelSortPresenter(CarAppraiseModelSortActivity view) {
        super(view);
    }

    public void loadAppraiseList(String carId, final int pageIndex) {
        addDisposable(sortModel.getCSAppraiseList(carId, pageIndex,view));
    }
}
