/*
 * Loads master brands, the new-car home header and choice cars through one lazily created shared
 * instance, building each query in RequestParams2; only the header call goes through the cache.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CachePolicy;
import presenter2.CarModelApi;
import presenter2.ParamKeys;
import presenter2.RequestListener;

import com.ralvadex.carmodel.bean.NewCarHomePageBean;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

public class HomeNewCarBrandModel extends BaseCarModel<CarModelApi> {
    private static HomeNewCarBrandModel sInstance;

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private HomeNewCarBrandModel() {
        initialize();
    }

    public static synchronized HomeNewCarBrandModel getsInstance() {
        if (sInstance == null) {
            sInstance = new HomeNewCarBrandModel();
        }
        return sInstance;
    }

    /**
     * brandSource is fixed at 13 and type at "all", with app_ver taken from DeviceInfo.
     */
    public Disposable getMasterBrandList(String dn, RequestListener requestListener) {
        RequestParams2 params = new RequestParams2();
        params.put(ParamKeys.brandSourceCamel, 13);
        params.put("type", "all");
        params.put("app_ver", DeviceInfo.getInstance().getVersionName());
        return HttpRequests.request(dn, apiService.loadHomeMasterBrands(ApiUrls4.masterBrandsAltUrl, params.getValues()), requestListener);
    }

    /**
     * The version key is spelled App_Ver here. The request goes to carHomeIconUrl, while the cache
     * key joins carHomePageUrl, downloadName and cityId, so entries are kept per download name and
     * city and read back as HttpResult of NewCarHomePageBean.
     */
    public Disposable getNewCarHead(String downloadName, String cityId, String tabId, RequestListener listener) {
        RequestParams2 params = new RequestParams2();
        params.put("cityId", cityId);
        params.put(ParamKeys.appPvCamel, tabId);
        params.put("App_Ver", DeviceInfo.getInstance().getVersionName());
        return HttpRequests.requestWithCache(downloadName, apiService.loadNewCarHomePage(ApiUrls4.carHomeIconUrl, params.getValues()), listener,
                ApiUrls4.carHomePageUrl + downloadName + cityId, new TypeToken<HttpResult<NewCarHomePageBean>>() {
                }.getType(), CachePolicy.cacheThenNetwork());
    }

    /**
     * cityId comes from AppInfoUtils.getPrimaryConfig rather than the caller, so it follows the
     * app-wide setting at call time.
     */
    public Disposable getChoiceCar(String downloadName, RequestListener listener) {
        RequestParams2 params = new RequestParams2();
        params.put("cityId", AppInfoUtils.getPrimaryConfig());
        return HttpRequests.request(downloadName, apiService.loadChoiceCars(ApiUrls4.choiceCarUrl, params.getValues()), listener);
    }

}
