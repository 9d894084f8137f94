package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.RankPopularityModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.fragment.RankPopularityFragment;

/**
 * 解释：人气榜
 */
public class RankPopularityPresenter extends BasePresenter<RankPopularityFragment> {

    private final RankPopularityModel popularityModel;

    /**
     * Set while a disk-cached list is on screen; the view reads it before showing an error.
     */
    private boolean loading = false;

    public RankPopularityPresenter(RankPopularityFragment view) {
        super(view);
        popularityModel = RankPopularityModel.getsInstance();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * First page, read from the cache first and then from the server.
     */
    public void initPopularSearch(String tag, String price, String level, String energy, String manu, String pageSize, String currentPage) {
        addDisposable(popularityModel.carPopularSearchInit(tag, ApiUrls4.carPopularSearchV3Url, price, level, energy, manu, pageSize, currentPage, view));
    }

    /**
     * A later page, from the server only, with the same keys as the first page.
     */
    public void fetchPopularSearch(String tag, String price, String level, String energy, String manu, String pageSize, String currentPage) {
        RequestParams2 params = new RequestParams2();
        params.put("priceRange", price);
        params.put("level", level);
        params.put("energy", energy);
        params.put("manu", manu);
        params.put("size", pageSize);
        params.put("pageIndex", currentPage);
        addDisposable(popularityModel.carPopularSearch(tag, ApiUrls4.carPopularSearchV3Url, params.getValues(), view));
    }
}
