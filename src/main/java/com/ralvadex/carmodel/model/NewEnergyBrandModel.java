/*
 * Shared singleton with three home-screen loads: a master brand list filtered by a fixed
 * sale-status value and type ne, a price reduction list, and a header text fetched by platform and
 * path. Only the header text uses the cache; the other two go through plain HttpRequests.request.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CachePolicy;
import presenter2.CarModelApi;
import presenter2.CarModelView;
import presenter2.RequestKeys;

import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

public class NewEnergyBrandModel extends BaseCarModel<CarModelApi> {

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private NewEnergyBrandModel() {
        initialize();
    }

    private static NewEnergyBrandModel sInstance;

    public synchronized static NewEnergyBrandModel getsInstance() {
        if (sInstance == null) {
            sInstance = new NewEnergyBrandModel();
        }
        return sInstance;
    }

    public Disposable getMasterBrandList(String tag, CarModelView view) {
        RequestParams2 params = new RequestParams2();
        // 13 is sent as given under RequestKeys.saleStatus; app_ver carries the current version
        // name.
        params.put(RequestKeys.saleStatus, 13);
        params.put("type", "ne");
        params.put("app_ver", DeviceInfo.getInstance().getVersionName());
        Disposable disposable = HttpRequests.request(tag, apiService.loadHomeMasterBrands(ApiUrls4.masterBrandsAltUrl, params.getValues()), view);
        return disposable;
    }

    public Disposable getPriceReduceList(String tag, String affix, String sortField, String affix1, CarModelView callback) {
        // The three strings are passed to loadHomePriceReduce in the order received.
        Disposable disposable = HttpRequests.request(tag, apiService.loadHomePriceReduce(affix, sortField, affix1), callback);
        return disposable;
    }

    public Disposable getHomeNewEnergyHeaderData(String tag, String platform, String path, CarModelView callback) {
        // The cache key is platform, tag and path joined with no separator; the response is parsed
        // as a plain string result.
        Disposable disposable = HttpRequests.requestWithCache(tag, apiService.loadAppVersionText(platform, path), callback, platform + tag + path, new TypeToken<HttpResult<String>>() {
        }.getType(), CachePolicy.getDefaultPolicy());
        return disposable;

    }
}
