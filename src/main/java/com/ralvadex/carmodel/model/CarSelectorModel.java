/*
 * Loads brand, series and car-year data for the car selector and saves favourite series, through
 * one lazily created instance. Each request builds a RequestParams2 map, adds the app version name
 * where needed, and passes the map to a CarModelApi call through HttpRequests.request.
 * getStringArr builds the index letters for a brand list.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CarModelApi;
import presenter2.ParamKeys;
import presenter2.RequestListener;

import com.ralvadex.carmodel.bean.database.ThreeLevelMasterBrandBean;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.tools.DeviceInfo;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CarSelectorModel extends BaseCarModel<CarModelApi> {


    /**
     * Set by getsInstance on first use; the private constructor leaves that as the only way to get
     * an instance.
     */
    private static CarSelectorModel sInstance = null;

    private CarSelectorModel() {
        initialize();
    }

    /**
     * synchronized, so concurrent first calls cannot build two instances.
     */
    public synchronized static CarSelectorModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarSelectorModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * The int type argument does not reach the request, because type is always sent as all.
     * saleStatus goes under the ParamKeys.saleStatus key.
     */
    public Disposable getMasterBrandList(String tag, int type, int saleStatus, RequestListener callback4server) {
        RequestParams2 params = new RequestParams2();
        params.put(ParamKeys.saleStatus, saleStatus);
        params.put("type", "all");
        params.put("app_ver", DeviceInfo.getInstance().getVersionName());
        return HttpRequests.request(tag, apiService.loadMasterBrands(ApiUrls4.masterBrandsUrl, params.getValues()), callback4server);
    }

    /**
     * Sends masterBrandId under ParamKeys.masterIdCamel together with the sale status and app
     * version.
     */
    public Disposable getSerialList(String tag, int type, int masterBrandId, int saleStatus, RequestListener callback4server) {
        RequestParams2 params = new RequestParams2();
        params.put(ParamKeys.masterIdCamel, masterBrandId);
        params.put(ParamKeys.saleStatus, saleStatus);
        params.put("app_ver", DeviceInfo.getInstance().getVersionName());
        return HttpRequests.request(tag, apiService.loadThreeLevelBrands(ApiUrls4.brandListV2Url, params.getValues()), callback4server);
    }

    /**
     * Sends serialId, source and sale status to carListV2Url; the property argument is not sent.
     */
    public Disposable getSerialDetailList(String tag,int saleStatus, int source, int serialId,String property, RequestListener callback4server) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("source", source);
        params.put(ParamKeys.saleStatus, saleStatus);
        params.put("app_ver", DeviceInfo.getInstance().getVersionName());
        return HttpRequests.request(tag, apiService.loadGroupYears(ApiUrls4.carListV2Url, params.getValues()), callback4server);
    }

    public Disposable addFavoriteCar(String tag, String serialIds, RequestListener callback) {
        RequestParams2 params = new RequestParams2();
        // productid is a fixed value, and serialIds is sent as the caller's string without
        // changes.
        params.put("productid", 16);
        params.put("serialids", serialIds);
        return HttpRequests.request(tag, apiService.submitForm(ApiUrls4.addFavouriteSerialsUrl, params.getValues()), callback);
    }

    /**
     * Collects each brand's initial in upper case, once each, in the order first met, then puts #
     * in front. Example: initials b, A, b, c give #, B, A, C. A null or empty list gives just #.
     */
    public String[] getStringArr(List<ThreeLevelMasterBrandBean> list) {
        List<String> sortList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String string = list.get(i).getInitial().toUpperCase();
                if (!sortList.contains(string)) {
                    sortList.add(string);
                }
            }
        }
        // Inserted at index 0 after the loop, so # leads in every case; if a brand's initial is
        // itself #, the array holds # twice.
        sortList.add(0, "#");
        String[] sortArr = sortList.toArray(new String[sortList.size()]);
        return sortArr;
    }
}
