package presenter2;

import com.ralvadex.personalcenter.base.BaseView;
import com.ralvadex.personalcenter.database.model.OwnCar;
import com.ralvadex.personalcenter.model.CarViolation;

/**
 * The card of one of the user's cars and its presenter.
 */
public interface OwnCarContract {
    interface Presenter {
        void loadViolationData(OwnCar ownCar);

        void deleteCar(int carId);
    }

    interface View2 extends BaseView {
        void showLoading();

        void hideLoading();

        void setCardServiceData(CarViolation violation);
    }
}
