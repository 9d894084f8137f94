/*
 * Forwards listing-remind requests from the remind screen to the shared CluesModel instance and
 * hands every returned result to addDisposable, so the base presenter keeps hold of each call.
 * Each method passes its own tag and CarModelView argument on to the model alongside the
 * parameters.
 */
package presenter2;

import android.content.Context;

import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.utils.ConfigKeys;
import com.ralvadex.clues.view.activity.CarOnMarketRemindActivity;

public class CarOnMarketRemindPresenter extends BasePresenter<CarOnMarketRemindActivity> {
    private CluesModel model = CluesModel.getsInstance();

    public CarOnMarketRemindPresenter(CarOnMarketRemindActivity view) {
        super(view);
    }

    //保存上市提醒
    public void saveRemind(String tag, RequestParams2 paramKeys, CarModelView view){
        // The caller builds the parameter set; only its getParams() map reaches the model.
        addDisposable(model.saveOnMarketRemindData(tag, paramKeys.getParams(), view));
    }

    //获取选择状态：
    public void loadItemSelectedStatus(String serialId, String carId, String tag, CarModelView view) {
        RequestParams2 params = new RequestParams2();
        // The CITY_ID entry is filled from ConfigKeys.getAppId(), not from a city argument.
        params.put(RequestParamKeys.SERIAL_ID, serialId)
                .put(RequestParamKeys.CAR_ID, carId)
                .put(RequestParamKeys.CITY_ID, ConfigKeys.getAppId());
        addDisposable(model.getisItem2SelectedStatus(tag, params.getParams(), view));
    }

    //clue内部上报，回调给持有的页面而不是传入的 view
    public void postClueTd(String tag, Context context, CarModelView view) {
        addDisposable(model.post_clue_td(tag, context, view));
    }

}
