/*
 * Presenter that only binds its fragment through BasePresenter and adds no behaviour of its own.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.fragment.CarModelNewsImgBookFragment;

public class NewsImgBookPresenter extends BasePresenter<CarModelNewsImgBookFragment> {
	public NewsImgBookPresenter(CarModelNewsImgBookFragment carModelNewsImgBookFragment) {
		super(carModelNewsImgBookFragment);
	}
}
