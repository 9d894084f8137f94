package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.activity.SerialListActivity;

/**
 * The series list screen's presenter. The screen only hosts SerialListFragment, which loads the
 * data itself, so this class only binds the screen through BasePresenter.
 */
public class SerialListPresenter2 extends BasePresenter<SerialListActivity> {

    public SerialListPresenter2(SerialListActivity view) {
        super(view);
    }
}
