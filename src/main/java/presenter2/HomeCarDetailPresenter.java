package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarSelectLevelCarModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.activity.HomeCarDeatilActivity;

/**
 * 车型二级详情页: the cars chosen by the filter, grouped by year and engine.
 */
public class HomeCarDetailPresenter extends BasePresenter<HomeCarDeatilActivity> {

    public HomeCarDetailPresenter(HomeCarDeatilActivity view) {
        super(view);
    }

    /**
     * The answer goes to listener, or to the screen when listener is null.
     */
    public void requestData(String tag, String carIds, int cityId, RequestListener listener) {
        RequestParams2 params = new RequestParams2();
        params.put("carids", carIds == null ? "" : carIds);
        params.put("cityid", cityId);
        addDisposable(CarSelectLevelCarModel.getsInstance().getSelectDetailNetData(tag, ApiUrls4.carInfoGroupByYearUrl,
                listener != null ? listener : view, params.getValues()));
    }
}
