/*
 * Builds the request for a model's car-style list, optionally narrowed by exterior and interior
 * colour. It hands the request, with the style-list URL, to the shared CarImageVideoVRModel and
 * registers the returned disposable.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarImageVideoVRModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.activity.CarImageCarStylePickActivity;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.StringUtils;

public class CarImageCarStylePickPresenter extends BasePresenter<CarImageCarStylePickActivity> {
    private CarImageVideoVRModel model = CarImageVideoVRModel.getsInstance();

    public CarImageCarStylePickPresenter(CarImageCarStylePickActivity oView) {
        super(oView);
    }

    public void loadColorOrSerialList(String tag, String modelId, String colorId, String innerColorId) {
        RequestParams2 params = new RequestParams2();
        params.put(ParamKeys.modelIdCamel, modelId);
        params.put("app_ver", DeviceInfo.getInstance().getVersionName());
        // Empty or missing colour ids are left out entirely rather than sent as blank parameters;
        // the model id and app version are always sent.
        if (!StringUtils.isEmpty(colorId)) {
            params.put(ParamKeys.colorIdCamel2, colorId);
        }
        if (!StringUtils.isEmpty(innerColorId)) {
            params.put(ParamKeys.innerColorIdCamel, innerColorId);
        }
        addDisposable(model.getCarListOfColorOrSerial(tag, ApiUrls4.carStyleListUrl, params.getValues(), view));
    }

}
