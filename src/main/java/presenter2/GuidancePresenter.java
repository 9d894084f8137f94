/*
 * Presenter bound to CarmodelGuidanceActivity that only passes the activity to BasePresenter and
 * adds no behavior of its own.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.activity.CarmodelGuidanceActivity;

/**
 * 车型指导 Presenter
 */
public class GuidancePresenter extends BasePresenter<CarmodelGuidanceActivity> {

    public GuidancePresenter(CarmodelGuidanceActivity activity) {
        super(activity);
    }


}
