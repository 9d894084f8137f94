/*
 * Presenter for the invoice home screen. It starts requests through the shared
 * TransactionPriceModel singleton and passes the view along with each one. Its two header handlers
 * show the success state and bind the header only when exactly 8 covers are present, and otherwise
 * show the empty state. The three lists start empty and are exposed through getters.
 */
package presenter2;

import com.ralvadex.carmodel.bean.ResDraroNoCarBean;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeHeaderBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.TransactionPriceModel;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.view.activity.InvoiceHomeActivity;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHomePresenter extends BasePresenter<InvoiceHomeActivity> {


    private List likeCarList = new ArrayList();
    private List resDraroNoCarList = new ArrayList();
    private List invoiceCarList = new ArrayList();

    /**
     * Obtained once from getsInstance when the presenter is created.
     */
    TransactionPriceModel transactionPriceModel = TransactionPriceModel.getsInstance();

    public InvoiceHomePresenter(InvoiceHomeActivity activity) {
        super(activity);
    }


    public List getResDraroNoCarList() {
        return resDraroNoCarList;
    }

    public List getInvoiceCarList() {
        return invoiceCarList;
    }

    public void onResDraroNoCarLoaded(ResDraroNoCarBean bean) {
        InvoiceHomeHeaderBean fapiaoJianew = bean.getFapiaoJianew();
        // Only a cover count of exactly 8 passes, which also covers the size-greater-than-0 test.
        // UI calls are skipped while view is null.
        if (fapiaoJianew != null && fapiaoJianew.getCover().size() > 0 && fapiaoJianew.getCover().size() == 8) {
            if (view != null) {
                view.showSuccessState();
                view.getHeaderView().bindData("", fapiaoJianew);
            }
        } else {
            if (view != null) {
                view.showEmptyState();
            }
        }
    }

    /**
     * A null header also takes the empty-state path.
     */
    public void onInvoiceHeaderLoaded(InvoiceHomeHeaderBean headerData) {
        // Same rule as onResDraroNoCarLoaded: exactly 8 covers, or the empty state is shown.
        if (headerData != null && headerData.getCover().size() > 0 && headerData.getCover().size() == 8) {
            if (view != null) {
                view.showSuccessState();
                view.getHeaderView().bindData("", headerData);
            }
        } else {
            if (view != null) {
                view.showEmptyState();
            }
        }
    }


    public void loadLikeCar(String token) {
        // Sends the primary config from AppInfoUtils along with the token, and passes the view to
        // the model.
        addDisposable(transactionPriceModel.getLikeCar(token, AppInfoUtils.getPrimaryConfig(), view));
    }

    public List getLikeCarList() {
        return likeCarList;
    }

    public void loadResDraroNoCar(String token) {
        // Requests with the fixed argument 1 and passes the view to the model.
        addDisposable(transactionPriceModel.getResData(token, 1, view));
    }
}
