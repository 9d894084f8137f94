package com.ralvadex.search.model;

import presenter2.CarModelView;
import presenter2.SearchApi2;
import presenter2.SearchUrls;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.search.utils.ParamsBuilder;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The search page's requests. Each sends its answer's data (or its error) to the CarModelView
 * under the tag named at each method, on the main thread, and returns the request's Disposable.
 */
public class HotSearchModel extends BaseSearchModel<SearchApi2> {

    private HotSearchModel() {
        initialize();
    }

    private static class InstanceHolder {
        private static final HotSearchModel INSTANCE = new HotSearchModel();
    }

    public static HotSearchModel getsInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    protected Class<SearchApi2> setService() {
        return SearchApi2.class;
    }

    /**
     * Suggestions for keyword in the city, under the tag keyword.
     */
    public Disposable getthinklist(String keyword, CarModelView callback, String cityId) {
        ParamsBuilder params = new ParamsBuilder().put("keyword", keyword).put("cityid", cityId);
        return HttpRequests.request(keyword, apiService.getSuggest(params.getParams()), callback);
    }

    /**
     * Used-car suggestions for keyword, under the tag keyword.
     */
    public Disposable getUsedCarThinkList(String cityId, CarModelView callback, String keyword) {
        return HttpRequests.request(keyword, apiService.getUsedCarSuggest(keyword), callback);
    }

    /**
     * The used-car tag cards for keyword in the city, under the tag keyword.
     */
    public Disposable getpeoplescanlist(String keyword, CarModelView callback, String city) {
        ParamsBuilder params = new ParamsBuilder().put("keyword", keyword).put("cityid", city);
        return HttpRequests.request(keyword, apiService.getUsedCarByTags(params.getParams()), callback);
    }

    /**
     * The hot serials of each level ("car", "suv", "newEnergy", "mpv").
     */
    public Observable<HttpResult<Map<String, String[]>>> getHotCarWord() {
        return apiService.getFilterMap(SearchUrls.HOT_CAR_URL);
    }

    /**
     * The bottom buttons of the serial keyword in the area, under the tag keyword.
     */
    public Disposable getBottomButton(String keyword, CarModelView source, int area) {
        ParamsBuilder params = new ParamsBuilder().put("serialid", keyword).putInt("area", area);
        return HttpRequests.request(keyword, apiService.getBottomButton(params.getParams()), source);
    }

    /**
     * A page of results, under the tag keyword.
     */
    public Disposable getsearchResult(String keyword, CarModelView source, ParamsBuilder builder) {
        return HttpRequests.request(keyword, apiService.search(SearchUrls.SEARCH_URL, builder.getParams()), source);
    }

    /**
     * A page of forum posts or threads, under the tag code.
     */
    public Disposable getSearchResultForum(String code, CarModelView source, ParamsBuilder builder) {
        return HttpRequests.request(code, apiService.searchForum(SearchUrls.FORUM_SEARCH_URL, builder.getParams()), source);
    }

    /**
     * Follows the user userId, under the tag tag.
     */
    public Disposable getGuanZhuAction(String tag, CarModelView source, int userId) {
        ParamsBuilder params = new ParamsBuilder().putInt("attentionid", userId);
        return HttpRequests.request(tag, apiService.addAttention(params.getParams()), source);
    }

    /**
     * Subscribes to the price reductions of a serial, under the tag carName.
     */
    public Disposable addSubscribe(String carName, CarModelView source, ParamsBuilder params) {
        return HttpRequests.request(carName, apiService.subscribePriceReduce(SearchUrls.PRICE_REMIND_SUBSCRIBE_URL,
                params.getParams()), source);
    }

    /**
     * Ends the subscription to a serial's price reductions, under the tag carName.
     */
    public Disposable deleteSubscribe(String carName, CarModelView source, ParamsBuilder params) {
        return HttpRequests.request(carName, apiService.subscribeReduceNotify(SearchUrls.PRICE_REMIND_UNSUBSCRIBE_URL,
                params.getParams()), source);
    }
}
