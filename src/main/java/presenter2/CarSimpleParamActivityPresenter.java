/*
 * Forwards two requests for the simple-parameter activity to two models created in the
 * constructor: one checks whether a car has parameter data, the other fetches share information.
 * Each method passes the caller's listener straight through and registers the returned disposable
 * with the base presenter, so the request is tracked with the presenter rather than the caller.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarShareModel;
import com.ralvadex.carmodel.model.CarSimpleParamModel;
import com.ralvadex.carmodel.view.activity.CarModelSimpleParamActivity;

public class CarSimpleParamActivityPresenter extends BasePresenter<CarModelSimpleParamActivity> {
    private CarSimpleParamModel model;

    private final CarShareModel shareModel;

    public CarSimpleParamActivityPresenter(CarModelSimpleParamActivity view) {
        super(view);
        model = new CarSimpleParamModel();
        shareModel = new CarShareModel();
    }

    /**
     * 车型是否有参数配置
     */
    public void loadHaveSimple(String carId, int sourceType, RequestListener listener) {
        addDisposable(model.isHaveSimple(carId, sourceType, listener));
    }

    /**
     * 获取分享信息
     */
    public void loadPropertyShare(final String carId, RequestListener propertyCenterRequestListener, String type) {
        addDisposable(shareModel.getPropertyShare(carId, propertyCenterRequestListener, type));
    }
}
