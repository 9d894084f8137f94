/*
 * Presenter for the invoice detail screen. It builds request parameter maps and starts model
 * requests whose results go to the attached activity or to a given listener. It also decodes
 * encrypted invoice price lists into a plain bean. Each request's disposable is registered with
 * addDisposable from BasePresenter. The build methods return the string maps that the load methods
 * accept.
 */
package presenter2;

import android.text.TextUtils;

import com.ralvadex.carmodel.bean.InvoiceEncryptListBean;
import com.ralvadex.carmodel.bean.InvoiceListBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.InvoiceDetailModel;
import com.ralvadex.carmodel.model.TransactionPriceModel;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.CryptoUtils;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.activity.InvoiceDetailActivity;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * 详情页面Presenter
 */
public class InvoiceDetailPresenter extends BasePresenter<InvoiceDetailActivity> {
    /**
     * Shared model taken from its singleton accessor in the constructor.
     */
    InvoiceDetailModel model;

    public InvoiceDetailPresenter(InvoiceDetailActivity view) {
        super(view);
        model = InvoiceDetailModel.getsInstance();
    }

    public void loadInvoiceDetail(String serialId, Map<String, String> vendorParam, Map<String, String> priceParam, Map<String, String> cpcNewParam, Map<String, String> serialBigImgParam) {
        // The four parameter maps go to the model unchanged, and the view is passed as the
        // receiver of the result.
        addDisposable(model.getInvoiceDetailAllData(serialId, vendorParam, priceParam, cpcNewParam, serialBigImgParam, view));
    }

    public void loadVendorList(String serialId, Map<String, String> params) {
        addDisposable(model.getInvoiceVendorList(serialId, params, view));
    }

    public Map<String, String> buildIdParams(String serialId) {
        RequestParams2 params = new RequestParams2();
        params.put("id", serialId);
        return params.getValues();
    }

    /**
     * Always asks for page 1 with 13 items and adds the current latitude and longitude from
     * LocationHelper.
     */
    public Map<String, String> buildPriceParams(String cityId, String carId, String sort) {
        RequestParams2 params = new RequestParams2();
        params.put("cityId", cityId);
        params.put("carId", carId);
        params.put("pageIndex", 1);
        params.put("pageSize", 13);
        params.put("lbslat", LocationHelper.getLatitude());
        params.put("lbslng", LocationHelper.getLongitude());
        params.put("sort", sort);
        return params.getValues();
    }

    /**
     * Fixed to page 1 with 5 items; the car id is sent under the ParamKeys.trimIdCamel key.
     */
    public Map<String, String> buildSerialParams(String serialId, String carId, String cityId) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put(ParamKeys.trimIdCamel, carId);
        params.put("cityId", cityId);
        params.put(ParamKeys.currentPage, 1);
        params.put("pageSize", 5);
        return params.getValues();
    }

    /**
     * Same identifiers as buildSerialParams, without the paging entries.
     */
    public Map<String, String> buildCityParams(String serialId, String carId, String cityId) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put(ParamKeys.trimIdCamel, carId);
        params.put("cityId", cityId);
        return params.getValues();
    }

    /**
     * Returns a new bean in every case. When encryptBean is null or its price list string is
     * empty, no field is set, and the commend list is decoded only when the price list string is
     * not empty. Each string goes through CryptoUtils.applySecondaryKey and is parsed as a JSON
     * list of TransactionPriceTicketBean, and every parsed item gets serialId set on it. For
     * example, a non-empty price string with an empty commend string gives a bean with the trim
     * name, the parsed price list and a null commend list.
     */
    public static InvoiceListBean convertInvoiceList(InvoiceEncryptListBean encryptBean, String serialId) {
        InvoiceListBean bean = new InvoiceListBean();
        if (encryptBean != null) {
            if (!TextUtils.isEmpty(encryptBean.getPriceList())) {
                String priceStr = CryptoUtils.applySecondaryKey(encryptBean.getPriceList());
                List<TransactionPriceTicketBean> priceList = null;
                // An empty decoded string leaves priceList null, and the bean then stores null.
                if (!TextUtils.isEmpty(priceStr)) {
                    priceList = GsonUtils.getGson().fromJson(priceStr, new TypeToken<List<TransactionPriceTicketBean>>() {
                    }.getType());
                    if (!CollectionUtils.isEmpty(priceList)) {
                        for (int i = 0; i < priceList.size(); i++) {
                            priceList.get(i).serialId = serialId;
                        }
                    }
                }
                List<TransactionPriceTicketBean> commendList = null;
                String commendStr = CryptoUtils.applySecondaryKey(encryptBean.getCommendList());
                if (!TextUtils.isEmpty(commendStr)) {
                    commendList = GsonUtils.getGson().fromJson(commendStr, new TypeToken<List<TransactionPriceTicketBean>>() {
                    }.getType());
                    if (!CollectionUtils.isEmpty(commendList)) {
                        for (int i = 0; i < commendList.size(); i++) {
                            commendList.get(i).serialId = serialId;
                        }
                    }
                }
                bean.setInvoiceTrimName(encryptBean.getInvoiceTrimName());
                bean.setPriceList(priceList);
                bean.setCommendList(commendList);
            }
        }
        return bean;
    }

    public void loadButtonNumText(String serialId, String carId, String cityId, RequestListener listener) {
        // Adds the primary config from AppInfoUtils to the request.
        addDisposable(TransactionPriceModel.getsInstance().getButtonNumText(serialId, carId, AppInfoUtils.getPrimaryConfig(), cityId, listener));
    }

    /**
     * 经销商开票价
     */
    public void loadDealerPrice(String carId, String dealerId, String cityId, String inquiryPriceCount, RequestListener listener) {
        addDisposable(TransactionPriceModel.getsInstance().getDealerPrice(carId, dealerId, cityId, inquiryPriceCount, listener));
    }

    /**
     * 获取车系最低价
     */
    public void loadSerialMinPrice(String serialId, String cityId) {
        // Results go to the attached view, not to a separate listener.
        addDisposable(TransactionPriceModel.getsInstance().getSerialMinPrice
                (serialId, cityId, view));
    }

}
