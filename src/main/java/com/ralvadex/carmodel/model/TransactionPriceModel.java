/*
 * Builds and sends the price-related network requests for car series and models: transaction
 * tickets, city lists, dealer and invoice prices, price charts, recommendations, live lists and
 * search suggestions. Most public methods fill a fresh RequestParams2, get an Observable from the
 * shared apiService and pass it to HttpRequests, returning the Disposable so the caller can
 * cancel. Some go through requestWithCache with a signature and a Gson TypeToken. getStatisticData
 * and mergeAllData instead merge several Observables, fill one result bean across the emissions,
 * and call the listener only on error or completion.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CachePolicy;
import presenter2.CarModelApi;
import presenter2.CarRequestHelper;
import presenter2.Consumer;
import presenter2.LocationHelper;
import presenter2.Params;
import presenter2.RequestListener;

import android.text.TextUtils;

import com.ralvadex.carmodel.bean.CarAllPriceChartBean;
import com.ralvadex.carmodel.bean.CarModelInvoicePriceListAllBean;
import com.ralvadex.carmodel.bean.ChartBean;
import com.ralvadex.carmodel.bean.ChartBeanSon;
import com.ralvadex.carmodel.bean.InvoceRecommendListResponseBean;
import com.ralvadex.carmodel.bean.InvoiceLikeCarBean;
import com.ralvadex.carmodel.bean.InvoicePriceListResponseBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketResponseBean;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.RequestSigner;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.google.gson.reflect.TypeToken;
import com.drarono.library.ylog.LogUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;

public class TransactionPriceModel extends BaseCarModel<CarModelApi> {

    /**
     * The one shared instance. It is created lazily by getsInstance and never replaced after that.
     */
    private static TransactionPriceModel sInstance;

    /**
     * Private, so getsInstance is the only way to create an instance. It runs the base class
     * initialize() once, when that instance is built.
     */
    private TransactionPriceModel() {
        initialize();
    }

    /**
     * Supplies CarModelApi as the service class, matching the base class type parameter.
     */
    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * Synchronized, so two threads calling this at the same time still get a single instance. The
     * first call builds the instance, and later calls return the same object.
     */
    public static synchronized TransactionPriceModel getsInstance() {
        if (sInstance == null) {
            sInstance = new TransactionPriceModel();
        }
        return sInstance;
    }

    /**
     * 获取成交价信息列表
     */
    public Disposable getTPInfoList(String tag, String method, int pageIndex, RequestListener requestListener) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("method", method);
        requestParams.put("pageIndex", pageIndex);
        // The method name is sent as a request parameter. Both this call and the page index go to
        // the single carPriceBaseUrl endpoint.
        return HttpRequests.request(tag, apiService.loadPriceHome(ApiUrls4.carPriceBaseUrl, requestParams.getValues()), requestListener);
    }

    /**
     * 获取成交价小票列表
     *
     * @param currentPage     页码
     * @param serialId        车系SerialID
     * @param modelId         车型ID
     * @param cityId          城市ID
     * @param orderType       排序
     */
    public Disposable getTPTicketList(String tag, int currentPage, String serialId, String modelId, String cityId, int orderType, RequestListener requestListener, boolean cache) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put(Params.currentPage, currentPage);
        requestParams.put("serialId", serialId);
        // TextUtils.isEmpty is true for both null and "". Either case sends "0" as the trim id, so
        // the parameter is always present.
        requestParams.put(Params.trimIdCamel, TextUtils.isEmpty(modelId) ? "0" : modelId);
        requestParams.put("cityId", cityId);
        requestParams.put("order", orderType);
        // The page size is fixed at 20 whatever the caller wants. currentPage is the only paging
        // input.
        requestParams.put("pageSize", 20);
        // The anonymous TypeToken subclass keeps the full generic type
        // HttpResult<TransactionPriceTicketResponseBean> at runtime. The cached path needs this
        // type, and a plain class literal would lose the type argument.
        Type type = new TypeToken<HttpResult<TransactionPriceTicketResponseBean>>() {
        }.getType();

        // With cache true, the request goes through requestWithCache. That call also receives a
        // signature of the URL plus params, the captured type and the default cache policy. With
        // cache false it is a plain request, and the TypeToken above goes unused.
        if (cache) {
            return HttpRequests.requestWithCache(tag, apiService.loadPriceTicket(ApiUrls4.carPriceTicketsUrl, requestParams.getValues()),
                    requestListener, RequestSigner.sign(ApiUrls4.carPriceTicketsUrl, requestParams), type, CachePolicy.defaultPolicy());
        } else {
            return HttpRequests.request(tag, apiService.loadPriceTicket(ApiUrls4.carPriceTicketsUrl, requestParams.getValues()),
                    requestListener);
        }
    }

    /**
     * 获取交易价城市列表
     */
    public Disposable getTPCityList(String tag, String serialId, String modelId, RequestListener requestListener) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("serialId", serialId);
        requestParams.put(Params.trimIdCamel, modelId);
        return HttpRequests.request(tag, apiService.loadPriceTicketCity(ApiUrls4.carPriceCityUrl, requestParams.getValues()), requestListener);
    }

    /**
     * Same parameters and the same loadPriceTicketCity API method as getTPCityList. Only the
     * endpoint differs: priceCityListUrl instead of carPriceCityUrl.
     */
    public Disposable getCityList(String tag, String serialId, String modelId, RequestListener requestListener) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("serialId", serialId);
        requestParams.put(Params.trimIdCamel, modelId);
        return HttpRequests.request(tag, apiService.loadPriceTicketCity(ApiUrls4.priceCityListUrl, requestParams.getValues()), requestListener);
    }

    /**
     * 购车小票 -- 详情
     */
    public Disposable getTPTicketDetail(String tag, String serialId, String id, RequestListener requestListener) {
        // Only the ticket id is sent. The serialId argument is not put into the request.
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("id", id);
        return HttpRequests.request(tag, apiService.loadPriceTicketDetail(ApiUrls4.invoiceUrlById, requestParams.getValues()), requestListener);
    }

    /**
     * 获取车系下车型列表
     *
     * @param serialId        车系ID
     * @param cityId          城市ID
     * @param requestListener 网络请求结果监听者
     */
    public Disposable getTPAllCars(String tag, String serialId, String cityId, boolean cache, RequestListener requestListener) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("serialId", serialId);
        requestParams.put("cityId", cityId);
        // The app version name from DeviceInfo is added next to serialId and cityId. The cache
        // flag is not read, and the request always goes through HttpRequests.request.
        requestParams.put("ver", DeviceInfo.getInstance().getVersionName());
        return HttpRequests.request(tag, apiService.loadCarSections(ApiUrls4.cityCarListUrl, requestParams.getValues()), requestListener);
    }

    public Disposable getSerialPrices(String tag, String cityId, String serialId, RequestListener requestListener) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("serialId", serialId);
        requestParams.put("cityId", cityId);
        return HttpRequests.request(tag, apiService.loadBottomPrice(ApiUrls4.serialPricesUrl, requestParams.getValues()), requestListener);
    }

    public Disposable getDealerPrice(String tag, String modelId, String cityId, String serialId, RequestListener requestListener) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("serialId", serialId);
        requestParams.put("cityId", cityId);
        requestParams.put("carId", modelId);
        return HttpRequests.request(tag, apiService.loadBottomPriceInfo(ApiUrls4.dealerPriceUrl, requestParams.getValues()), requestListener);
    }

    /**
     * 获取热门小票列表
     *
     * @param tag             tag
     * @param sortType        排序类型
     * @param requestListener 监听
     */
    public Disposable getTicketsPriceList(String tag, int sortType, RequestListener requestListener) {
        RequestParams2 params = new RequestParams2();
        params.put(Params.sortType, sortType);
        return HttpRequests.request(tag, apiService.loadInvoiceList(ApiUrls4.latestPriceTicketsUrl, params.getValues()), requestListener);
    }

    /**
     * 获取热门推荐车型
     *  @param tag tag
     * @param loadAroundCitiesListener 监听
     */
    public Disposable getRecommendPriceList(String tag, RequestListener loadAroundCitiesListener) {
        RequestParams2 params = new RequestParams2();
        // The city comes from AppInfoUtils.getPrimaryConfig(), not from a caller argument. The
        // response is cached under a signature built from the URL and these values.
        params.put("cityId", AppInfoUtils.getPrimaryConfig());
        return HttpRequests.requestWithCache(tag, apiService.loadInvoiceRecommendList(ApiUrls4.commendCarUrl, params.getValues()),
                loadAroundCitiesListener, RequestSigner.sign(ApiUrls4.commendCarUrl, params.getValues()),
                new TypeToken<HttpResult<InvoceRecommendListResponseBean>>() {
                }.getType(), CachePolicy.defaultPolicy());
    }

    /**
     * True only when the listener is non-null and reports canReceive(). The hand-built
     * subscriptions below call it before every callback.
     */
    private boolean check(RequestListener requestListener) {
        return null != requestListener && requestListener.canReceive();
    }

    /**
     * 获取价格走势列表
     *
     * @param serialId        车系ID
     * @param carId           车型ID
     */
    public Disposable getStatisticData(String tag, String serialId, String carId, RequestListener requestListener) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put(Params.trimIdCamel, carId);

        // The trend chart and the landing-price gauge use the same serialId and trim id. They are
        // merged so a single listener callback can carry both.
        Observable landingPriceTrendObservable = apiService.loadChart(ApiUrls4.statisticDataUrl, params.getValues());
        Observable landingPriceGauseObservable = apiService.loadChildChart(ApiUrls4.landingPriceGauseUrl, params.getValues());
        final CarAllPriceChartBean carAllPriceChartBean = new CarAllPriceChartBean();
        // With Observable.merge, emissions arrive in whatever order the two requests finish. The
        // first error ends the stream, and completion fires only after both sources complete.
        return Observable.merge(landingPriceTrendObservable, landingPriceGauseObservable)
                .observeOn(MainScheduler.mainThread())// 指定main线程处理结果
                .subscribe(new Consumer<HttpResult>() { // 结果处理
                    @Override
                    public void accept(HttpResult httpResult) {
                        if (httpResult != null) {
                            // The emission type tells the chart apart. A ChartBean fills
                            // chartBeanLuoCheJia, and a ChartBeanSon fills chartBeanLuoDiJia. A
                            // null result, or data of any other type, is ignored.
                            if (httpResult.data instanceof ChartBean) {
                                carAllPriceChartBean.chartBeanLuoCheJia = (ChartBean) httpResult.data;
                            } else if (httpResult.data instanceof ChartBeanSon) {
                                // The ChartBeanSon is copied into a new ChartBean, so both charts
                                // share one type in the result bean. Only these five fields are
                                // carried over: dataSource, guidePrice, resultList, showStatus and
                                // title.
                                ChartBean tempChartBean = new ChartBean();
                                ChartBeanSon chartBeanSon = (ChartBeanSon) httpResult.data;
                                tempChartBean.dataSource = chartBeanSon.dataSource;
                                tempChartBean.guidePrice = chartBeanSon.guidePrice;
                                tempChartBean.resultList = chartBeanSon.resultList;
                                tempChartBean.showStatus = chartBeanSon.showStatus;
                                tempChartBean.title = chartBeanSon.title;
                                carAllPriceChartBean.chartBeanLuoDiJia = tempChartBean;
                            }
                        }
                    }
                }, new Consumer<Throwable>() { // 异常处理
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.logError(throwable);
                        // A partial result still counts as success if the trend chart arrived.
                        // Example: the trend emits and then the gauge request fails, so the
                        // listener gets onRequestSuccess with chartBeanLuoDiJia still null. If the
                        // gauge arrives and the trend fails, it gets onRequestFail.
                        if (check(requestListener)) {
                            if (carAllPriceChartBean.chartBeanLuoCheJia != null) {
                                requestListener.onRequestSuccess(tag, carAllPriceChartBean);
                            } else {
                                requestListener.onRequestFail(tag, throwable);
                            }
                        }
                    }
                }, () -> { // 结束处理
                    // Reached only when both merged requests have completed without error. The
                    // bean then holds whichever charts were emitted.
                    if (check(requestListener)) {
                        requestListener.onRequestSuccess(
                                tag, carAllPriceChartBean);
                    }
                });
    }

    /**
     * 获取发票价格列表
     */
    public Disposable getInvoicePriceList(String tag, String serialId, String carId, String cityId, String order, String currentPage, int sourceType, RequestListener loadListener) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put(Params.trimIdCamel, carId);
        params.put(Params.sourceType, sourceType);
        params.put("cityId", cityId);
        params.put("order", order);
        params.put(Params.currentPage, currentPage);
        // Page size is fixed at 20. currentPage is passed as the caller's string.
        params.put("pageSize", 20);

        return HttpRequests.request(tag, apiService.loadInvoicePrices(ApiUrls4.invoicePriceListUrl, params.getValues()),
                loadListener);
    }

    /**
     * 周边城市 和 全部报价
     */
    public void mergeAroundCityAndInvoicePriceList(String tag, String serialId, String carId, String cityId, String order, int sourceType, RequestListener loadListener) {
        // The around-city request takes only serialId, cityId and the trim id. sourceType and
        // order apply only to the price list request.
        RequestParams2 aroundCityParams = new RequestParams2();
        aroundCityParams.put("serialId", serialId);
        aroundCityParams.put("cityId", cityId);
        aroundCityParams.put(Params.trimIdCamel, carId);
        // 周边城市
        Observable aroundCityObs = apiService.loadInvoiceAroundCities(ApiUrls4.priceAroundCityUrl, aroundCityParams.getValues()).observeOn(MainScheduler.mainThread());

        RequestParams2 pricesParams = new RequestParams2();
        pricesParams.put("serialId", serialId);
        pricesParams.put(Params.trimIdCamel, carId);
        pricesParams.put("cityId", cityId);
        pricesParams.put(Params.sourceType, sourceType);
        pricesParams.put("order", order);
        // Always page 1 with 20 items. The combined load covers only the first page, and later
        // pages go through getInvoicePriceList.
        pricesParams.put(Params.currentPage, 1);
        pricesParams.put("pageSize", 20);
        // 全部报价
        Observable invoicePricesObs = apiService.loadInvoicePrices(ApiUrls4.invoicePriceListUrl, pricesParams.getValues()).observeOn(MainScheduler.mainThread());
        CarRequestHelper.requestInvoicePriceList(tag, aroundCityObs, invoicePricesObs, loadListener);
    }

    /**
     * Loads the around cities, the first page of invoice prices and both price charts in one
     * merged stream. All four results are collected into one CarModelInvoicePriceListAllBean.
     */
    public Disposable mergeAllData(String tag, String serialId, String carId, String cityId, String order, int sourceType, final RequestListener loadListener) {
        RequestParams2 aroundCityParams = new RequestParams2();
        aroundCityParams.put("serialId", serialId);
        aroundCityParams.put("cityId", cityId);
        aroundCityParams.put(Params.trimIdCamel, carId);
        // 周边城市
        Observable aroundCityObs = apiService.loadInvoiceAroundCities(ApiUrls4.priceAroundCityUrl, aroundCityParams.getValues()).observeOn(MainScheduler.mainThread());

        RequestParams2 pricesParams = new RequestParams2();
        pricesParams.put("serialId", serialId);
        pricesParams.put(Params.trimIdCamel, carId);
        pricesParams.put("cityId", cityId);
        pricesParams.put("order", order);
        pricesParams.put(Params.sourceType, sourceType);
        pricesParams.put(Params.currentPage, 1);
        pricesParams.put("pageSize", 20);

        // 全部报价
        Observable invoicePricesObs = apiService.loadInvoicePrices(ApiUrls4.invoicePriceListUrl, pricesParams.getValues()).observeOn(MainScheduler.mainThread());

        RequestParams2 chartParams = new RequestParams2();
        chartParams.put("serialId", serialId);
        chartParams.put(Params.trimIdCamel, carId);
        // The chart requests get their own params holding only serialId and the trim id. They are
        // not moved to the main thread here; the observeOn after the merge covers them.
        Observable landingPriceTrendObservable = apiService.loadChart(ApiUrls4.statisticDataUrl, chartParams.getValues());
        Observable landingPriceGauseObservable = apiService.loadChildChart(ApiUrls4.landingPriceGauseUrl, chartParams.getValues());

        final CarModelInvoicePriceListAllBean carModelInvoicePriceListAllBean = new CarModelInvoicePriceListAllBean();
        // Any one of the four requests failing ends the merged stream with onRequestFail. Data
        // already collected is not delivered in that case, unlike getStatisticData.
        return Observable.merge(aroundCityObs, invoicePricesObs, landingPriceTrendObservable
                , landingPriceGauseObservable)
                .observeOn(MainScheduler.mainThread())// 指定main线程处理结果
                .subscribe(new Consumer<HttpResult>() { // 结果处理
                    @Override
                    public void accept(HttpResult httpResult) {
                        if (httpResult != null) {
                            // The order of these checks decides where each emission goes:
                            // ChartBean, then ChartBeanSon, then InvoicePriceListResponseBean.
                            // Anything else, including a null data field, is stored as the
                            // around-city list.
                            if (httpResult.data instanceof ChartBean) {
                                carModelInvoicePriceListAllBean.setChartBeanLuoCheJia((ChartBean) httpResult.data);
                            } else if (httpResult.data instanceof ChartBeanSon) {
                                ChartBean tempChartBean = new ChartBean();
                                ChartBeanSon chartBeanSon = (ChartBeanSon) httpResult.data;
                                tempChartBean.dataSource = chartBeanSon.dataSource;
                                tempChartBean.guidePrice = chartBeanSon.guidePrice;
                                tempChartBean.resultList = chartBeanSon.resultList;
                                tempChartBean.showStatus = chartBeanSon.showStatus;
                                tempChartBean.title = chartBeanSon.title;
                                carModelInvoicePriceListAllBean.setChartBeanLuoDiJia(tempChartBean);
                            } else if (httpResult.data instanceof InvoicePriceListResponseBean) {
                                carModelInvoicePriceListAllBean.setInvoicePriceList((InvoicePriceListResponseBean) httpResult.data);
                            } else {
                                // This is an unchecked cast of the raw data to List. Whatever the
                                // around-city request returns is stored as is.
                                carModelInvoicePriceListAllBean.setAroundCity((List) httpResult.data);
                            }
                        }
                    }
                }, new Consumer<Throwable>() { // 异常处理
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors are logged and then reported to the listener as a failure.
                        LogUtils.logError(throwable);
                        if (check(loadListener)) {
                            loadListener.onRequestFail(tag, throwable);
                        }
                    }
                }, () -> { // 结束处理
                    // Called once, after all four requests complete. The bean then holds whatever
                    // each one emitted.
                    if (check(loadListener)) {
                        loadListener.onRequestSuccess(tag, carModelInvoicePriceListAllBean);
                    }
                });
    }

    /**
     * 推荐车型
     */
    public Disposable getLikeCar(String tag, String cityId, RequestListener loadListener) {
        RequestParams2 params = new RequestParams2();
        params.put("cityId", cityId);
        // Cached like getRecommendPriceList. The signature and TypeToken let the cache layer store
        // and restore HttpResult<InvoiceLikeCarBean>.
        return HttpRequests.requestWithCache(tag, apiService.loadInvoiceLikeCars(ApiUrls4.likeCarUrl, params.getValues()),
                loadListener, RequestSigner.sign(ApiUrls4.likeCarUrl, params.getValues()),
                new TypeToken<HttpResult<InvoiceLikeCarBean>>() {
                }.getType(), CachePolicy.defaultPolicy());
    }

    /**
     * 搜索
     *
     * @param keywords     关键字
     * @param loadListener Listener
     */
    public Disposable searchSuggest(String tag, String keywords, RequestListener loadListener) {
        RequestParams2 params = new RequestParams2();
        // srhType is fixed at 6 for these suggestions, and the raw keywords go in as "k".
        params.put(Params.srhType, 6);
        params.put("k", keywords);
        return HttpRequests.request(tag, apiService.searchSerials(ApiUrls4.suggestionUrl, params.getValues()), loadListener);
    }


    public Disposable getResData(String tag, int code, RequestListener loadListener) {
        RequestParams2 params = new RequestParams2();
        params.put("code", code);
        // Both branches hit resourceByGroupV2Url with the same code parameter. code 1 is parsed
        // through loadInvoiceHeader, and every other value goes through loadPublishTip.
        if (code == 1) {
            return HttpRequests.request(tag, apiService.loadInvoiceHeader(ApiUrls4.resourceByGroupV2Url, params.getValues()), loadListener);
        } else {
            return HttpRequests.request(tag, apiService.loadPublishTip(ApiUrls4.resourceByGroupV2Url, params.getValues()), loadListener);
        }

    }

    public Disposable getButtonNumText(String tag, String carId, String cityId, String serialId, RequestListener loadSerialBottomListener) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("carId", carId);
        params.put("cityId", cityId);
        return HttpRequests.request(tag, apiService.loadBottomButtonText(ApiUrls4.buttonNumTextUrl, params.getValues()), loadSerialBottomListener);
    }

    public Disposable getLiveData(String tag, String serialId, RequestListener requestListener) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("pageSize", 6);
        // Like getRecommendPriceList, the city comes from getPrimaryConfig(), and the list is
        // capped at 6 items.
        params.put("cityId", AppInfoUtils.getPrimaryConfig());
        return HttpRequests.request(tag, apiService.loadLiveInvoice(ApiUrls4.liveListOfPriceUrl, params.getValues()), requestListener);
    }

    /**
     * 获取车系最低价格
     *
     * @param tag          tag
     * @param serialId     车系
     * @param loadListener listener
     */
    public Disposable getSerialMinPrice(String tag, String serialId, RequestListener loadListener) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        // The city is taken from LocationHelper.getCityId() when the call is made, not passed in
        // by the caller.
        params.put("cityId", LocationHelper.getCityId());
        return HttpRequests.request(tag, apiService.loadMinPriceByCity(ApiUrls4.minPriceButtonUrl, params.getValues()), loadListener);
    }
}
