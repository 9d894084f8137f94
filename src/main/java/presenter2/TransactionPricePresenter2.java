/*
 * Forwards the ticket screen's requests for series prices, ticket lists, city lists and ticket
 * details to the shared TransactionPriceModel, passing the view so that results reach it. Each
 * subscription the model returns is registered with the base presenter's addDisposable. A ready
 * flag set through setReady is read back by clearDisposables.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.TransactionPriceModel;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.view.activity.TransactionPriceTicketActivity;

public class TransactionPricePresenter2 extends BasePresenter<TransactionPriceTicketActivity> {
    private boolean ready;
    private TransactionPriceModel model = TransactionPriceModel.getsInstance();

    public TransactionPricePresenter2(TransactionPriceTicketActivity view) {
        super(view);
    }

    public void requestSerialPrices(String cityId, String seriesId) {
        // Sends the primary config from AppInfoUtils along with the city and series ids.
        addDisposable(model.getSerialPrices(cityId, AppInfoUtils.getPrimaryConfig(), seriesId, view));
    }

    public void requestTicketList(String cityId, int pageIndex, String saleType, String sortId, String filterId, int pageSize, boolean showLoading) {
        addDisposable(model.getTPTicketList(cityId, pageIndex, saleType, sortId, filterId, pageSize, view, showLoading));
    }

    public void requestCityList(String cityId, String carId, String serialId) {
        addDisposable(model.getTPCityList(cityId, carId, serialId, view));
    }

    public void requestTicketDetail(String cityId, String serialId, String ticketId) {
        addDisposable(model.getTPTicketDetail(cityId, serialId, ticketId, view));
    }

    public boolean clearDisposables() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

}
