/*
 * Presenter for CarModelIntroduceQAFragment whose constructor only hands the fragment to
 * BasePresenter; it declares a SummarizeModel field but starts no requests.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.view.fragment.CarModelIntroduceQAFragment;

public class CarModelIntroduceQAPresenter extends BasePresenter<CarModelIntroduceQAFragment> {

    private SummarizeModel summarizeModel;

    public CarModelIntroduceQAPresenter(CarModelIntroduceQAFragment view) {
        super(view);
    }
}
