/*
 * Presenter for TransactionPriceAllCarsActivity that loads the car list for one serial and city
 * through the shared TransactionPriceModel instance and passes the presenter's view along to
 * receive the results.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.TransactionPriceModel;
import com.ralvadex.carmodel.view.activity.TransactionPriceAllCarsActivity;

public class TransactionPriceAllCarsPresenter extends BasePresenter<TransactionPriceAllCarsActivity> {
    private TransactionPriceModel model;
    
    public TransactionPriceAllCarsPresenter(final TransactionPriceAllCarsActivity transactionPriceAllCarsActivity) {
        super(transactionPriceAllCarsActivity);
        this.model = TransactionPriceModel.getsInstance();
    }
    
    public void loadAllCars(final String tag, final String serialId, final String cityId, final boolean cache) {
        // The cache flag goes to the model unchanged, and the returned handle is registered with
        // addDisposable.
        this.addDisposable(this.model.getTPAllCars(tag, serialId, cityId, cache, this.view));
    }
}
