package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.TransactionPriceModel;
import com.ralvadex.carmodel.view.activity.TransactionPriceActivity;

/**
 * Asks the shared TransactionPriceModel for one page of transaction prices for a city and serial
 * id, passing the view along. The returned subscription is registered with addDisposable from
 * BasePresenter.
 */
public class TransactionPricePresenter  extends BasePresenter<TransactionPriceActivity> {
    TransactionPriceModel model;
    public TransactionPricePresenter(TransactionPriceActivity view) {
        super(view);
        model = TransactionPriceModel.getsInstance();
    }

    public void loadTransactionPrices(String cityId, String serialId, int pageIndex) {
        addDisposable(model.getTPInfoList(cityId, serialId, pageIndex, view));
    }


}
