/*
 * Builds request parameters from values the invoice activity exposes and sends them through
 * InvoicePublishModel, either to save an invoice or to fetch tax and insurance figures. Both
 * methods return without a request when view.getInvoiceParams is null or empty. Results go to the
 * CarModelView callback passed in, and each subscription is handed to addDisposable.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.InvoicePublishModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.activity.InvoicePublishFinalActivity;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;

public class InvoicePublishPresenter extends BasePresenter<InvoicePublishFinalActivity> {

    private final InvoicePublishModel model;

    public InvoicePublishPresenter(InvoicePublishFinalActivity view) {
        super(view);
        model = new InvoicePublishModel();
    }

    public void submitInvoice(String modelId,CarModelView jsonRequestCallback) {
        HashMap<String, String> map = view.getInvoiceParams();
        if (map == null || map.size() == 0) {
            return;
        }
        RequestParams2 params = new RequestParams2();
        params.getValues().putAll(map);
        params.put(RequestKeys.cardFee, view.getCardFee());
        params.put(RequestKeys.vvTax, view.getVvTax());
        params.put(RequestKeys.sali, view.getSali());
        params.put(RequestKeys.cInsurance, view.getCinsurance());
        params.put(RequestKeys.purchaseTax, view.getPurchaseTax());
        float billingPrice = 0.0f;
        try {
            // The chosen price is scaled by 10000, so "12.5" sends "125000.0"; null or non-numeric
            // text is caught and leaves 0.0, and the save still goes out.
            billingPrice = Float.parseFloat(view.getChoosePrice()) * 10000.0f;
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put(RequestKeys.landingPrice, billingPrice + "");
        params.put(RequestKeys.payWay, view.getPayTypeValue());
        params.put("remark", view.getRemark());
        Disposable disposable = model.saveInvoice(modelId,params, jsonRequestCallback);
        addDisposable(disposable);
    }

    public void loadTaxInsurance(String modelId,CarModelView jsonRequestCallback) {
        RequestParams2 params = new RequestParams2();
        HashMap<String, String> map = view.getInvoiceParams();
        if (map == null || map.size() == 0) {
            return;
        }
        // Only two map entries are forwarded: the invoice price, and the trim id as carId. An
        // absent entry yields null from map.get.
        params.put(RequestKeys.price, map.get(RequestKeys.invoicePrice));
        params.put("carId", map.get(RequestKeys.trimIdCamel));
        Disposable disposable = model.getTaxInsurance(modelId,params, jsonRequestCallback);
        addDisposable(disposable);
    }
}
