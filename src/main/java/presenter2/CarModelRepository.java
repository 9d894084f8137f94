/*
 * Requests the car-model channel's news list. loadCarModel builds paging, device, location and
 * user parameters and posts them through a NewsApi2 service created in the constructor. Any
 * failure is replaced by an empty HttpResult before the scheduler transformer is applied.
 */
package presenter2;

import android.os.Build;

import com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.news.model.CarModelAutoBean;
import com.ralvadex.news.untils.ParamBuilder;

/**
 * 车型频道相关数据源
 *
 */
public class CarModelRepository {

    private final NewsApi2 api;

    public CarModelRepository() {
        api = HttpRequests.createService(NewsApi2.class);
    }


    /**
     * 车型频道资讯列表
     */
    public io.reactivex.Observable<HttpResult<CarModelAutoBean>> loadCarModel(int page, String carModelId, int typeId) {
        ParamBuilder params = new ParamBuilder();
        params.put("size", 20);
        params.put("page", page);
        String netType;
        // The network type is read once and mapped to a label: 3 gives "wifi", 2 gives "3g", 1
        // gives "2g", and anything else, such as 0, gives "4g".
        int type=DeviceInfo.getNetworkType();
        if (type == 3) {
            netType = "wifi";
        } else if (type == 2) {
            netType = "3g";
        } else if (type == 1) {
            netType = "2g";
        } else {
            netType = "4g";
        }
        params.put("nettype", netType);
        params.put("os", "android-" + Build.VERSION.SDK_INT);
        params.put("lat", NewsPrefs.getString("latitude_city", "0"));
        params.put("lng", NewsPrefs.getString("longitude_city", "0"));
        // Latitude and longitude come from stored preferences, defaulting to "0", while the city
        // id comes from LocationHelper.
        params.put("cityid", LocationHelper.getCityId());
        params.put("model", Build.MODEL);
        params.put("brand", Build.BRAND);
        params.put("userId", ModelServiceUtil.getUserId());
        params.put("carmodelid", carModelId);
        params.put("typeid", typeId);
        // The error handler returns a new empty HttpResult, so subscribers never see onError from
        // the request and must check data for null.
        return api.postCarModelAuto("https://mapi.carnews.example/app_news/api/v2/car/detail", params.getParams())
                .onErrorReturn(new ResponseMapper<Throwable, HttpResult<CarModelAutoBean>>() {

                    @Override
                    public HttpResult<CarModelAutoBean> apply(Throwable throwable) {
                        HttpResult<CarModelAutoBean> result = new HttpResult<>();
                        return result;
                    }
                }).compose(MainScheduler.applySchedulers());
    }

}
