package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.RankSafetyModel;
import com.ralvadex.carmodel.view.fragment.RankSafetyFragment;

/**
 * 解释：安全榜
 */
public class SafetySearchPresenter extends BasePresenter<RankSafetyFragment> {

    private final RankSafetyModel safetyModel;

    /**
     * Set while a disk-cached list is on screen; the view reads it before showing an error.
     */
    private boolean cacheLoaded;

    public SafetySearchPresenter(RankSafetyFragment view) {
        super(view);
        safetyModel = RankSafetyModel.getsInstance();
    }

    public void setCacheLoaded(boolean cacheLoaded) {
        this.cacheLoaded = cacheLoaded;
    }

    public boolean isCacheLoaded() {
        return cacheLoaded;
    }

    /**
     * One page of the safety ranking; cached only when isCache is true (the first page).
     */
    public void searchCarSafety(String tag, String searchType, String price, String level, String energy, String manu, String pageSize, String pageIndex, boolean isCache) {
        addDisposable(safetyModel.carSafetySearchInit(tag, ApiUrls4.ncapSearchV3Url, searchType, price, level, energy, manu, pageSize, pageIndex, view, isCache));
    }
}
