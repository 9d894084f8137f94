/*
 * Sends requests for review and article lists, their detail pages and praise or tread votes,
 * passing each observable with a tag and a CarModelView to HttpRequests.request. A single shared
 * instance comes from getsInstance, and all calls use the inherited apiService.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CarModelApi;
import presenter2.CarModelView;

import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.tools.MainScheduler;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CarDescriptionListModel extends BaseCarModel<CarModelApi> {

    private static CarDescriptionListModel sInstance;

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private CarDescriptionListModel() {
        initialize();
    }

    /**
     * synchronized keeps lazy creation to one instance when called from several threads.
     */
    public static synchronized CarDescriptionListModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarDescriptionListModel();
        }
        return sInstance;
    }

    /**
     * 车型、车系、品牌口碑
     */
    public Disposable getCarListData(String tag, String url, Map<String, String> params, CarModelView view) {
        // The caller chooses the endpoint through url, so model, series and brand lists share this
        // method.
        Observable observable = apiService.loadDescription(url, params);
        return HttpRequests.request(tag, observable, view);
    }
    /**
     * 车型、车系、品牌口碑,即那些文章的详情页面
     */
    public Disposable getCarListDetailData(String tag, String url, Map<String, String> params, CarModelView view) {
        Observable observable = apiService.loadDescriptionDetail(url, params);
        return HttpRequests.request(tag, observable, view);
    }

    /**
     *
     * 获取帖子的所有的详细数据
     */
    public void getAllData(String tag, String postId, CarModelView view) {
        RequestParams2 params = new RequestParams2();
        // The post id goes in as id, cityId comes from AppInfoUtils.getPrimaryConfig, and type is
        // fixed at 38.
        params.put("id", postId);
        params.put("cityId", AppInfoUtils.getPrimaryConfig());
        params.put("type", 38);
        // The result is delivered on the MainScheduler scheduler before HttpRequests passes it to
        // view.
        Observable obDescription = apiService.loadDescriptionDetail(ApiUrls4.newsCarShowUrl, params.build()).observeOn(MainScheduler.getScheduler());
        HttpRequests.request(tag, obDescription, view);
    }
    public Disposable setPraiseAndTread(String tag, String category, Map<String, String> params, CarModelView view) {
        // category is passed as the url argument of sendFields, so the caller selects the praise
        // or tread endpoint.
        Observable observable = apiService.sendFields(category, params);
        return HttpRequests.request(tag, observable, view);
    }
}
