/*
 * Presenter for CarModelNewsIntroduceBookFragment with no behaviour of its own beyond passing the
 * fragment to BasePresenter.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.fragment.CarModelNewsIntroduceBookFragment;

public class CarModelNewsIntroduceBookPresenter extends BasePresenter<CarModelNewsIntroduceBookFragment> {

    public CarModelNewsIntroduceBookPresenter(CarModelNewsIntroduceBookFragment view) {
        super(view);
    }
}
