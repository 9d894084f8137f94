package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.MarketNewCarModel;
import com.ralvadex.carmodel.view.activity.MarketCarActivity;

/**
 * 上市新车页: the months that have new cars; each month's list loads in its own page.
 */
public class MarketCarPresenter extends BasePresenter<MarketCarActivity> {

    private final MarketNewCarModel model = MarketNewCarModel.getsInstance();

    public MarketCarPresenter(MarketCarActivity view) {
        super(view);
    }

    public void loadMonth(String tag) {
        addDisposable(model.marketNewCarMonth(tag, ApiUrls4.newCarMonthListUrl, view));
    }
}
