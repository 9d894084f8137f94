/*
 * Presenter for a CarVRView that requests VR images from the instance returned by
 * VrModel.getsInstance() at construction. Each request passes the view along and hands the call's
 * return value to BasePresenter.addDisposable.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.VrModel;
import com.ralvadex.carmodel.widget.CarVRView;

public class VrPresenter extends BasePresenter<CarVRView> {

    private VrModel vrModel;

    public VrPresenter(CarVRView view) {
        super(view);
        this.vrModel = VrModel.getsInstance();
    }

    public void loadVrImages(String modelyearid, String colorId) {
        addDisposable(vrModel.getOutVrImages(modelyearid, colorId, this.view));
    }
}
