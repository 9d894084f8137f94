package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.fragment.CarmodelIntroduceNewsTabFragment;

/**
 * The news tab of the car model page hosts the news module's fragment, which loads its own data;
 * this only binds the tab through BasePresenter.
 */
public class NewsTabPresenter extends BasePresenter<CarmodelIntroduceNewsTabFragment> {

    public NewsTabPresenter(CarmodelIntroduceNewsTabFragment view) {
        super(view);
    }
}
