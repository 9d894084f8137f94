/*
 * Builds the request parameters for a page of the VR list through the shared CarImageVideoVRModel.
 * It then starts the list request against the VR list URL, passing the fragment to the model to
 * receive the answer and registering the subscription with the base presenter so it can be
 * released.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarImageVideoVRModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.fragment.CarVRDetailFragment;

/**
 * One VR page of the picture screen: its list, a page at a time.
 */
public class DetailPresenter extends BasePresenter<CarVRDetailFragment> {

    private final CarImageVideoVRModel model = CarImageVideoVRModel.getsInstance();

    public DetailPresenter(CarVRDetailFragment view) {
        super(view);
    }

    public RequestParams2 buildParams(String modelId, int pageNo, String pageTag) {
        return model.getVrRequestParams(modelId, pageNo, pageTag);
    }

    public void request(String tag, RequestParams2 params) {
        addDisposable(model.getCarRelatedVRList(tag, ApiUrls4.vrOutIndexAppUrl, params.getValues(), view));
    }
}
