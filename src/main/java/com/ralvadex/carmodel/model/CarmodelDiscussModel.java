/*
 * Requests topic details and paged comment data through CarModelApi, building each query in a
 * RequestParams2 and returning the Disposable from HttpRequests.request.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CarModelApi;
import presenter2.ParamKeys;
import presenter2.RequestListener;

import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.HttpRequests;

import io.reactivex.disposables.Disposable;

public class CarmodelDiscussModel extends BaseCarModel<CarModelApi> {
    public CarmodelDiscussModel() {
        initialize();
    }


    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * Only topicId is sent, to the fixed topicsByIdsUrl endpoint.
     */
    public Disposable getTopicDetail(String url, RequestListener requestListener, long topicId) {
        RequestParams2 params = new RequestParams2();
        params.put("topicId", topicId);
        return HttpRequests.request(url, apiService.loadConditions(ApiUrls4.topicsByIdsUrl, params.getValues()), requestListener);
    }

    public Disposable getCommonData(String url, int objectId,RequestListener requestListener, int pageIndex) {
        RequestParams2 params = new RequestParams2();
        // productId is fixed at 6 and the page size at 20 whatever the caller passes, so only
        // objectId and pageIndex change the request.
        int productId = 6;
        params.put("objectId", objectId);
        params.put(ParamKeys.productIdCamel, productId);
        params.put("pageIndex", pageIndex);//第几页
        params.put("pageSize", 20);//每页大小
        return HttpRequests.request(url, apiService.loadCommentData(ApiUrls4.commentDataUrl, params.getValues()), requestListener);
    }
}
