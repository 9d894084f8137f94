/*
 * Network calls for reviews: liking a topic, loading topics for a serial and loading a serial's
 * price info. Unlike the singleton models, each new instance builds its own apiService in the
 * constructor. Every method collects its parameters in RequestParams2 and returns the request's
 * Disposable.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CarModelApi;
import presenter2.CarRequestHelper;
import presenter2.RequestListener;

import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.HttpRequests;

import io.reactivex.disposables.Disposable;

/**
 * 口碑
 */

public class CarAppraiseModel extends BaseCarModel<CarModelApi> {

    public CarAppraiseModel() {
        initialize();
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * 口碑点赞
     */
    public Disposable supportTopic(final String tag, RequestListener requestListener, long topicID, int likeStatus) {
        // likeStatus is sent as supportType together with topicId. The call goes through
        // CarRequestHelper.requestSimple instead of HttpRequests.request.
        RequestParams2 params = new RequestParams2();
        params.put("topicId", topicID);
        params.put("supportType", likeStatus);
        return CarRequestHelper.requestSimple(
                tag,
                apiService.submitRequest(ApiUrls4.praiseStatusUrl, params.getValues()),
                requestListener);
    }

    /**
     * 根据车系来获取口碑
     *
     */
    public Disposable getPicTopicBySerialId(String tag, RequestListener requestListener, String topicId, String serialId) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        // The topicId argument is sent under the key currentTopicId, alongside serialId.
        params.put("currentTopicId", topicId);
        return HttpRequests.request(
                tag,
                apiService.loadKobeiList(ApiUrls4.picTopicBySerialUrl, params.getValues()),
                requestListener);
    }

    /**
     * 车系的价格信息
     */
    public Disposable getSerialPriceInfo(String tag, RequestListener requestListener, String serialId) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        // The city is not a parameter. It is read from AppInfoUtils.getPrimaryConfig each time the
        // call is made.
        params.put("cityId", AppInfoUtils.getPrimaryConfig());
        return HttpRequests.request(
                tag,
                apiService.loadSerialPrice(ApiUrls4.serialPriceInfoUrl, params.getValues()),
                requestListener);
    }
}
