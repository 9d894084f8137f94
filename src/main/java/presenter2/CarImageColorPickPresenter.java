/*
 * Builds the colour-list request for a model, optionally narrowed by style. It passes the request,
 * with the colour-list URL, to the shared CarImageVideoVRModel and registers the returned
 * disposable.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarImageVideoVRModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.activity.CarImageColorPickActivity;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.StringUtils;

public class CarImageColorPickPresenter extends BasePresenter<CarImageColorPickActivity> {
    /**
     * Exposed through getItems for the caller to fill; nothing in this class adds to it.
     */
    private Items items = new Items();
    private CarImageVideoVRModel model = CarImageVideoVRModel.getsInstance();

    public CarImageColorPickPresenter(CarImageColorPickActivity oView) {
        super(oView);
    }

    public Items getItems() {
        return items;
    }

    public void loadColorList(String tag, String modelId, String styleId) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put(ParamKeys.modelIdCamel, modelId);
        requestParams.put("app_ver", DeviceInfo.getInstance().getVersionName());
        // An empty style id is omitted, leaving only the model id and app version in the request.
        if (!StringUtils.isEmpty(styleId)) {
            requestParams.put(ParamKeys.styleIdCamel2, styleId);
        }
        addDisposable(model.getColorListOfCar(tag, ApiUrls4.carColorListUrl, requestParams.getValues(), view));
    }

}
