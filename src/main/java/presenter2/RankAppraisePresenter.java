/*
 * Requests the car-review ranking list through RankAppraiseModel and passes the fragment so the
 * model can deliver results to it. loadPopularSearch adds a page request alongside any earlier
 * ones. reloadPopularSearch keeps a single tracked request and disposes a previous live one before
 * starting the next, and destroy disposes it too. The loading flag is only stored and read back.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.RankAppraiseModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.fragment.RankAppraiseFragment;
import com.ralvadex.libcommon.tools.DeviceInfo;

import io.reactivex.disposables.Disposable;

/**
 * 解释：车评榜
 */
public class RankAppraisePresenter extends BasePresenter<RankAppraiseFragment> {

    RankAppraiseModel appraiseModel;
    private Disposable requestDisposable;

    public RankAppraisePresenter(RankAppraiseFragment view) {
        super(view);
        appraiseModel = RankAppraiseModel.getsInstance();
    }

    /**
     * No method here changes this flag; it is set only through setLoading.
     */
    private boolean loading = false;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadPopularSearch(final String pageName, String price, String level, String energy, String manu, String pageSize, String currentPage) {
        // Builds the paged query from the filters plus the app version and hands its values to the
        // model. The returned disposable joins the presenter's set and is not tracked, so a later
        // reload does not cancel it.
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("priceRange", price);
        requestParams.put("level", level);
        requestParams.put("energy", energy);
        requestParams.put("manu", manu);
        requestParams.put("pageSize", pageSize);
        requestParams.put("appVer", DeviceInfo.getInstance().getVersionName());
        requestParams.put(RequestKeys.currentPage, currentPage);
        addDisposable(appraiseModel.carPopularSearch(pageName, ApiUrls4.reviewRankingListUrl, requestParams.getValues(), view));
    }

    @Override
    public void destroy() {
        super.destroy();
        // After the base cleanup, disposes the tracked reload if it is still live and clears the
        // reference.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
            requestDisposable = null;
        }
    }

    public void reloadPopularSearch(final String pageName, String price, String level, String energy, String manu, String pageSize, String currentPage) {
        // Disposes the previous reload so only the newest one can deliver to the view.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        requestDisposable = appraiseModel.carPopularSearchInit(pageName, ApiUrls4.reviewRankingListUrl, price, level, energy, manu, pageSize, currentPage, view);
        addDisposable(requestDisposable);
    }
}
