/*
 * Binds the description list activity to the base presenter, with no requests or state of its own.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.activity.CarDescriptionListActivity;

public class CarDescriptionListActivityPresenter extends BasePresenter<CarDescriptionListActivity> {
    public CarDescriptionListActivityPresenter(CarDescriptionListActivity view) {
        super(view);
    }

}
