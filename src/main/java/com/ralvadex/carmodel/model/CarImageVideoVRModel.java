/*
 * Requests image, VR, video, large-image, color and style-pick lists for a car, and builds the
 * parameter sets for those requests. The get...RequestParams builders each start from
 * getBaseRequestParams, so the model id and app version are always present, then add paging and
 * type-specific keys. The list methods take the endpoint and a params map from the caller and send
 * through the inherited apiService with HttpRequests.request, without caching. The instance is a
 * lazily created singleton.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CarModelApi;
import presenter2.CarModelView;
import presenter2.ParamKeys;

import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.tools.DeviceInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CarImageVideoVRModel extends BaseCarModel<CarModelApi> {

    private static CarImageVideoVRModel sInstance;

    private CarImageVideoVRModel() {
        initialize();
    }

    /**
     * synchronized keeps creation to one instance when called from several threads.
     */
    public static synchronized CarImageVideoVRModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarImageVideoVRModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }


    /**
     * 车型 首页图片列表
     */
    public Disposable getCarRelatedImageList(String tag, String url, Map<String, String> params, CarModelView view) {
        // The caller supplies the endpoint, so one method covers the image lists of different
        // pages.
        Observable observable = apiService.loadRelatedImageResponse(url, params);
        return HttpRequests.request(tag, observable, view);
    }

    /**
     * 相关VR
     */
    public Disposable getCarRelatedVRList(String tag, String url, Map<String, String> params, CarModelView view) {
        Observable observable = apiService.loadRelatedVr(url, params);
        return HttpRequests.request(tag, observable, view);
    }

    /**
     * 相关视频
     */
    public Disposable getCarRelatedVideoList(String tag, String url, Map<String, String> params, CarModelView view) {
        Observable observable = apiService.loadRelatedVideos(url, params);
        return HttpRequests.request(tag, observable, view);
    }

    /**
     * 车系 相关大图
     */
    public Disposable getCarRelatedBigImageList(String tag, String url, Map<String, String> params, CarModelView view) {
        Observable observable = apiService.loadRelatedBigImages(url, params);
        return HttpRequests.request(tag, observable, view);
    }

    /**
     * Shared base for every builder below: the model id under ParamKeys.MODELID and the app
     * version name from DeviceInfo.
     */
    public RequestParams2 getBaseRequestParams(String carModelId) {
        RequestParams2 params = new RequestParams2();
        params.put(ParamKeys.MODELID, carModelId);
        params.put("app_ver", DeviceInfo.getInstance().getVersionName());
        return params;
    }

    public RequestParams2 getImageRequestParams(String carModelId, int page, String type) {
        RequestParams2 params = getBaseRequestParams(carModelId);
        // Fixed page size 2 with PHOTOCOUNT 9999; the page number comes from the caller.
        params.put("pageSize", 2);
        params.put(ParamKeys.PHOTOCOUNT, 9999);
        params.put("pageIndex", page);
        params.put("version", "1.1");
        // type is matched case-insensitively. The exterior and two interior types share album type
        // 1 and differ only in groupId (6, 7, 8), while the graphic, official and show types set
        // only an album type. Example: "image_inner_behind" gives album type 1 and groupId 8. An
        // unmatched or null type adds neither key, because equalsIgnoreCase returns false on null.
        if ("IMAGE_OUTWARD".equalsIgnoreCase(type)) {//车外
            params.put(ParamKeys.ALBUMTYPE, 1);
            params.put("groupId", 6);

        } else if ("IMAGE_INNER_FRONT".equalsIgnoreCase(type)) {//车内前部
            params.put(ParamKeys.ALBUMTYPE, 1);
            params.put("groupId", 7);

        } else if ("IMAGE_INNER_BEHIND".equalsIgnoreCase(type)) {//车内后部
            params.put(ParamKeys.ALBUMTYPE, 1);
            params.put("groupId", 8);

        } else if ("IMAGE_GRAPHIC".equalsIgnoreCase(type)) {//图解
            params.put(ParamKeys.ALBUMTYPE, 4);

        } else if ("IMAGE_OFFICIAL".equalsIgnoreCase(type)) {//官方
            params.put(ParamKeys.ALBUMTYPE, 2);

        } else if ("IMAGE_CHE_ZHAN".equalsIgnoreCase(type)) {//车展
            params.put(ParamKeys.ALBUMTYPE, 5);
        }
        return params;
    }

    public RequestParams2 getVrRequestParams(String carModelId, int page, String type) {
        RequestParams2 params = getBaseRequestParams(carModelId);
        // VR results are paged 20 at a time, starting from the page the caller gives.
        params.put("pageIndex", page);
        params.put("pageSize", 20);
        return params;
    }

    public RequestParams2 getVideoRequestParams(String carModelId, int page, String type) {
        RequestParams2 params = getBaseRequestParams(carModelId);
        // The video builder sends the same id again as serialId and fixes POSITIONTYPE to 0.
        params.put("serialId", carModelId);
        params.put(ParamKeys.POSITIONTYPE, 0);
        return params;
    }

    /**
     * 获取图片颜色列表
     */
    public Disposable getColorListOfCar(String tag, String url, Map<String, String> params, CarModelView view) {
        // Uncached request to the caller's endpoint for the picture color list.
        Observable observable = apiService.loadImageColors(url, params);
        return HttpRequests.request(tag, observable, view);
    }

    /**
     * 获取颜色or车系下的套图车型列表
     */
    public Disposable getCarListOfColorOrSerial(String tag, String url, Map<String, String> params, CarModelView view) {
        // Loads the style picks for a color or series from the caller's endpoint.
        Observable observable = apiService.loadImageCarStylePicks(url, params);
        return HttpRequests.request(tag, observable, view);
    }

    public Disposable getImgOfAlbumId(String tag, int page, String albumId, String groupId, String url, CarModelView view) {
        RequestParams2 params = new RequestParams2();
        params.put("albumId", albumId);
        params.put("groupId", groupId);
        Observable observable =
                apiService.loadRelatedImages(ApiUrls4.photoListByAlbumUrl, albumId, groupId, url);
        // Appending page gives each page its own request tag; for example, tag "album" with page 3
        // becomes "album3".
        return HttpRequests.request(tag + page, observable, view);

    }


}
