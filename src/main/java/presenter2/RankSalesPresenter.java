package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.RankSalesModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.fragment.RankSalesFragment;

/**
 * 解释：销量榜
 */
public class RankSalesPresenter extends BasePresenter<RankSalesFragment> {

    private final RankSalesModel salesModel;

    /**
     * Set while a disk-cached list is on screen; the view reads it before showing an error.
     */
    private boolean cacheShown;

    public RankSalesPresenter(RankSalesFragment view) {
        super(view);
        salesModel = RankSalesModel.getsInstance();
    }

    public void setCacheShown(boolean cacheShown) {
        this.cacheShown = cacheShown;
    }

    public boolean isCacheShown() {
        return cacheShown;
    }

    /**
     * First page of one month's sales, read from the cache first and then from the server.
     */
    public void requestSalesWithCache(String tag, String month, String price, String level, String energy, String manu, String pageSize, String pageIndex) {
        addDisposable(salesModel.carSaleSearchInit(tag, ApiUrls4.carSaleSearchV3Url, month, price, level, energy, manu, pageSize, pageIndex, view));
    }

    /**
     * A later page, from the server only, with the same keys as the first page.
     */
    public void requestSales(String tag, String month, String price, String level, String energy, String manu, String pageSize, String pageIndex) {
        RequestParams2 params = new RequestParams2();
        params.put("date", month);
        params.put("priceRange", price);
        params.put("level", level);
        params.put("energy", energy);
        params.put("manu", manu);
        params.put("size", pageSize);
        params.put("pageIndex", pageIndex);
        addDisposable(salesModel.carSaleSearch(tag, ApiUrls4.carSaleSearchV3Url, params.getValues(), view));
    }
}
