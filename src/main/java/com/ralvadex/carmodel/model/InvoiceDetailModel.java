/*
 * Loads invoice-price data for one page by running four service calls together and merging them
 * into a single result, plus a separate dealer-list call; one lazily created instance is shared
 * through getsInstance.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CarModelApi;
import presenter2.RequestListener;

import com.ralvadex.carmodel.bean.InvoiceDealerListBean;
import com.ralvadex.carmodel.bean.InvoiceDetailAllDataBean;
import com.ralvadex.carmodel.bean.InvoiceDetailBean;
import com.ralvadex.carmodel.bean.InvoiceEncryptListBean;
import com.ralvadex.carmodel.bean.InvoiceRecommendBean;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class InvoiceDetailModel extends BaseCarModel<CarModelApi> {
    private static InvoiceDetailModel sInstance;

    private InvoiceDetailModel() {
        initialize();
    }

    public static synchronized InvoiceDetailModel getsInstance() {
        if (sInstance == null) {
            sInstance = new InvoiceDetailModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * Each of the four param maps goes to its own endpoint. Observable.zip waits for one emission
     * from every source before combining, so if any call errors the merged request errors and the
     * listener gets no partial data.
     */
    public Disposable getInvoiceDetailAllData(String downloadName, Map<String, String> detailParams, Map<String, String> dealerParams,
                                              Map<String, String> listParams, Map<String, String> commParams, RequestListener requestListener) {
        Observable<HttpResult<InvoiceDetailAllDataBean>> observable = Observable.zip(apiService.loadInvoiceDetail(ApiUrls4.invoicePriceDetailsUrl, detailParams),
                apiService.loadInvoiceDealers(ApiUrls4.carDealerListAppUrl, dealerParams), apiService.loadInvoiceEncrypt(ApiUrls4.invoicePriceListUrl, listParams),
                apiService.loadInvoiceRecommend(ApiUrls4.relateCommendUrl, commParams),
                (detailResult, dealersResult, encryptResult, recommendResult) -> {
                    // The bean takes the data of all four results, but Status, status and message
                    // are copied from the detail result alone, so the merged status reflects only
                    // that call.
                    InvoiceDetailAllDataBean bean = new InvoiceDetailAllDataBean(detailResult.data, dealersResult.data,
                            encryptResult.data, recommendResult.data);
                    HttpResult<InvoiceDetailAllDataBean> result = new HttpResult();
                    result.Status = detailResult.Status;
                    result.status = detailResult.status;
                    result.message = detailResult.message;
                    result.data = bean;
                    return result;
                }
        );
        return HttpRequests.request(downloadName, observable, requestListener);
    }

    /**
     * Runs the dealer-list call from the merged request on its own, against the same endpoint.
     */
    public Disposable getInvoiceVendorList(String dn, Map<String, String> dealerParams, RequestListener requestListener) {
        return HttpRequests.request(dn, apiService.loadInvoiceDealers(ApiUrls4.carDealerListAppUrl, dealerParams), requestListener);
    }
}
