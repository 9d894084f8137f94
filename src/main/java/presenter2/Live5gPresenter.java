package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.Sub5GModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.fragment.Live5gFragment;

public class Live5gPresenter extends BasePresenter<Live5gFragment> {
    private Sub5GModel model;

    public Live5gPresenter(Live5gFragment view) {
        super(view);
        model = Sub5GModel.getsInstance();
    }

    /**
     * Always loads page 1 with 20 items and tabCode "-1". The request is registered through
     * addSubscription.
     */
    public void loadLive5gList(String brandCode) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put(ParamKeys.tabCode, "-1");
        requestParams.put("page", 1);
        requestParams.put("size", 20);
        addDisposable(model.getLive5gList(brandCode, requestParams.values, view));
    }
}
