/*
 * Binds the base presenter to a CarModelView and adds nothing to it.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;

public class GenericPresenter extends BasePresenter<CarModelView> {

    public GenericPresenter(CarModelView view) {
        super(view);
    }

}
