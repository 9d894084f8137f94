/*
 * Asks the shared MarketNewCarModel for new-car market data on behalf of MarketCarIndexFragment
 * and registers each returned disposable with BasePresenter through addDisposable. loadMonth
 * requests the month list and loadList requests one page of results. The model delivers the
 * results to the view passed with each call.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.MarketNewCarModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.fragment.MarketCarIndexFragment;

public class MarketNewCarPresenter extends BasePresenter<MarketCarIndexFragment> {

    MarketNewCarModel model;

    public MarketNewCarPresenter(MarketCarIndexFragment view) {
        super(view);
        model = MarketNewCarModel.getsInstance();
    }

    public void loadMonth(String recId) {
        addDisposable(model.marketNewCarMonth(recId, ApiUrls4.newCarMonthListUrl, view));
    }

    public void loadList(String recId, String nowYear, String nowMonth, String pageSize, String pageIndex) {
        // Each argument goes into the request under a fixed key (year, month, pagesize, pageindex)
        // as a string; getValues hands the collected pairs to the model.
        RequestParams2 rp = new RequestParams2();
        rp.put("year", nowYear);
        rp.put("month", nowMonth);
        rp.put("pagesize", pageSize);
        rp.put("pageindex", pageIndex);
        addDisposable(model.marketNewCarList(recId, ApiUrls4.newCarSearchV2Url, rp.getValues(), view));
    }
}
