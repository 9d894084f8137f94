/*
 * Presenter for the big-photo screen that only passes its view to BasePresenter and adds no
 * behavior.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.activity.CarImageParamsBigPhotoActivity;

public class CarImageParamsBigPhotoPresenter extends BasePresenter<CarImageParamsBigPhotoActivity> {


    public CarImageParamsBigPhotoPresenter(CarImageParamsBigPhotoActivity view) {
        super(view);
    }


}
