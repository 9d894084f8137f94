package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.RankReducePriceModel;
import com.ralvadex.carmodel.view.fragment.RankReducePriceFragment;

/**
 * 解释：降价榜
 */
public class ReducePricePresenter extends BasePresenter<RankReducePriceFragment> {

    private final RankReducePriceModel reducePriceModel;

    /**
     * Set while a disk-cached list is on screen; the view reads it before showing an error.
     */
    private boolean hasCache;

    public ReducePricePresenter(RankReducePriceFragment view) {
        super(view);
        reducePriceModel = RankReducePriceModel.getsInstance();
    }

    public void setHasCache(boolean hasCache) {
        this.hasCache = hasCache;
    }

    public boolean hasCache() {
        return hasCache;
    }

    /**
     * One page of price cuts in the city; cached only when isCache is true (the first page).
     */
    public void requestReducePrice(String tag, String cityId, String price, String level, String energy, String manu, String pageSize, String pageIndex, boolean isCache) {
        addDisposable(reducePriceModel.carReducePriceInit(tag, ApiUrls4.priceReduceSearchV3Url, cityId, price, level, energy, manu, pageSize, pageIndex, view, isCache));
    }
}
