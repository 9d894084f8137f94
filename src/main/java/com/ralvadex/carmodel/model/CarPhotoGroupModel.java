/*
 * Loads car photo groups, photo lists, the series price range, picture like info and the minimum
 * series price for the current city through CarModelApi, and builds the query parameters for image
 * lookups. Most request methods pass a URL and parameter map from the caller straight to the API
 * and return the Disposable from HttpRequests.request. getImageRequestParams only builds a
 * RequestParams2 and sends nothing. The model is a lazily created, synchronized singleton.
 */
package com.ralvadex.carmodel.model;

import presenter2.CarModelApi;
import presenter2.ApiUrls4;
import presenter2.ParamKeys;
import presenter2.LocationHelper;
import presenter2.RequestListener;

import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.net.HttpRequests;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CarPhotoGroupModel extends BaseCarModel<CarModelApi> {

    private static CarPhotoGroupModel sInstance;

    private CarPhotoGroupModel() {
        initialize();
    }

    public synchronized static CarPhotoGroupModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarPhotoGroupModel();
        }
        return sInstance;
    }

    @Override
    protected Class setService() {
        return CarModelApi.class;
    }

    public Disposable getCarPhotoGroupList(String tag, String url, Map<String, String> params, RequestListener requestListener) {
        return HttpRequests.request(tag, apiService.loadPhotoGroups(url, params), requestListener);
    }

    public Disposable getCarPhotoList(String tag, String url, Map<String, String> params, RequestListener requestListener) {
        return HttpRequests.request(tag, apiService.loadCarPhotos(url, params), requestListener);
    }

    /**
     * Maps imgType, compared without case, to an album type and group. The first three type
     * literals give album type 1 with groupId 6, 7 and 8 and keep the style, color and texture
     * filters. The next three give album types 2, 4 and 5, send no groupId and clear those
     * filters. Any other imgType adds neither key and keeps the filters as given.
     */
    public RequestParams2 getImageRequestParams(String serialId, String carId, String carStyleId, String color, String textureId, String imgType) {
        RequestParams2 params = new RequestParams2();
        params.put(ParamKeys.modelIdCamel, serialId);
        params.put("photoId", carId);
        params.put("app_ver", DeviceInfo.getInstance().getVersionName());
        if ("img_shipaiwaiguan".equalsIgnoreCase(imgType)) {
            params.put(ParamKeys.albumTypeUpper, 1);
            params.put("groupId", 6);
        } else if ("img_shipaiqianpai".equalsIgnoreCase(imgType)) {
            params.put(ParamKeys.albumTypeUpper, 1);
            params.put("groupId", 7);
        } else if ("img_shipaihoupai".equalsIgnoreCase(imgType)) {
            params.put(ParamKeys.albumTypeUpper, 1);
            params.put("groupId", 8);
        } else if ("img_meitu".equalsIgnoreCase(imgType)) {
            params.put(ParamKeys.albumTypeUpper, 2);
            carStyleId = "";
            color = "";
            textureId = "";
        } else if ("img_tujie".equalsIgnoreCase(imgType)) {
            params.put(ParamKeys.albumTypeUpper, 4);
            carStyleId = "";
            color = "";
            textureId = "";
        } else if ("img_chezhan".equalsIgnoreCase(imgType)) {
            params.put(ParamKeys.albumTypeUpper, 5);
            carStyleId = "";
            color = "";
            textureId = "";
        }
        // An empty or cleared filter is sent as the number 0 rather than left out, so img_meitu
        // always yields 0 for style, color and inner color.
        if (StringUtils.isEmpty(carStyleId)) {
            params.put(ParamKeys.styleIdCamel2, 0);
        } else {
            params.put(ParamKeys.styleIdCamel2, carStyleId);
        }
        if (StringUtils.isEmpty(color)) {
            params.put(ParamKeys.colorIdCamel2, 0);
        } else {
            params.put(ParamKeys.colorIdCamel2, color);
        }
        if (StringUtils.isEmpty(textureId)) {
            params.put(ParamKeys.innerColorIdCamel, 0);
        } else {
            params.put(ParamKeys.innerColorIdCamel, textureId);
        }
        return params;
    }

    public Disposable getSerialPriceRange(String tag, String url, Map<String, String> params, RequestListener requestListener) {
        return HttpRequests.request(tag, apiService.loadTextByMap(url, params), requestListener);
    }

    public Disposable getPictureLikeInfo(String tag, String url, Map<String, String> params, RequestListener requestListener) {
        return HttpRequests.request(tag, apiService.loadPictureLikeInfo(url, params), requestListener);
    }

    /**
     * Uses the city from LocationHelper.getCityId(), not one supplied by the caller.
     */
    public Disposable getSerialMinPrice(String tag, String serialId, RequestListener requestListener) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("cityId", LocationHelper.getCityId());
        return HttpRequests.request(tag, apiService.loadMinPriceByCity(ApiUrls4.minPriceButtonUrl, params.getValues()), requestListener);

    }

}
