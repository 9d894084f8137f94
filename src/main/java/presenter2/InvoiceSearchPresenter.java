/*
 * Connects InvoiceSearchActivity to the shared TransactionPriceModel instance. loadSuggestions
 * passes keyWord, serialId and the view to searchSuggest, then registers the returned disposable
 * through BasePresenter's addDisposable.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.TransactionPriceModel;
import com.ralvadex.carmodel.view.activity.InvoiceSearchActivity;

public class InvoiceSearchPresenter extends BasePresenter<InvoiceSearchActivity> {
    TransactionPriceModel priceModel;

    public InvoiceSearchPresenter(InvoiceSearchActivity view) {
        super(view);
        priceModel = TransactionPriceModel.getsInstance();
    }

    public void loadSuggestions(String keyWord, String serialId) {
        addDisposable(priceModel.searchSuggest(keyWord, serialId, view));
    }
}
