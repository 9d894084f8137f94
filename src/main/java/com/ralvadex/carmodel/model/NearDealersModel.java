/*
 * Shared singleton that requests a page of dealers for a master brand and set of serial ids,
 * sending the device position when location permission is granted and fixed coordinates otherwise.
 */
package com.ralvadex.carmodel.model;

import presenter2.CarModelApi;
import presenter2.CarModelView;
import presenter2.LocationHelper;
import presenter2.RequestKeys;

import com.ralvadex.carmodel.utils.LocationPermissionChecker;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.HttpRequests;

import io.reactivex.disposables.Disposable;

public class NearDealersModel extends BaseCarModel<CarModelApi> {

    private NearDealersModel() {
        initialize();
    }

    private static NearDealersModel sInstance;

    public synchronized static NearDealersModel getsInstance() {
        if (sInstance == null) {
            sInstance = new NearDealersModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * toBytes is the request path handed to loadNearDealers; cityId, brand and serial ids are sent
     * as given, without null checks.
     */
    public Disposable getNearBuyList(String tag, String toBytes, String cityId, String masterId, String masterName, String serialIds, int pageSize, int pageNumber, CarModelView callback) {
        RequestParams2 params = new RequestParams2();
        params.put("cityId", cityId);
        params.put(RequestKeys.masterIdCamel, masterId);
        params.put(RequestKeys.masterName, masterName);
        params.put(RequestKeys.serialIdsCamel, serialIds);
        // Permission is checked on every call, so a grant given later takes effect on the next
        // request without recreating the singleton.
        if (LocationPermissionChecker.isPermissionGranted()) {
            params.put("longitude", LocationHelper.getLongitude());
            params.put("latitude", LocationHelper.getLatitude());
        } else {
            // 未获取到定位信息，默认北京
            params.put("longitude", 116.4);
            params.put("latitude", 39.9);
        }

        params.put("pageSize", pageSize);
        params.put("pageIndex", pageNumber);
        return HttpRequests.request(tag, apiService.loadNearDealers(toBytes, params.getValues()), callback);
    }

}
