/*
 * Holds the city name and series id chosen on a car-selection screen, falling back to fixed
 * defaults when either is empty, and uses the series id to decide when a pager fragment must
 * refresh. refreshFragment works with a position-to-series map owned by the caller, recording
 * which series each fragment last showed. applyChoiceCar starts a model request and registers its
 * disposable with the base presenter.
 */
package presenter2;

import android.text.TextUtils;

import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.HomeNewCarBrandModel;

import java.util.HashMap;
import java.util.List;

public class CarSelectPresenter extends BasePresenter<RequestListener> {
    private String cityName;
    private String seriesId;
    public CarSelectPresenter(RequestListener view) {
        super(view);
    }
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        // TextUtils.isEmpty treats null and "" alike, so an unset or cleared city yields the fixed
        // fallback; getSeriesId below does the same.
        if (TextUtils.isEmpty(cityName)) {
            return  "北京";
        }
        return cityName;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesId() {
        if (TextUtils.isEmpty(seriesId)) {
            return  "201";
        }
        return seriesId;
    }
    /**
     *在选车页面切换车型时，刷新当前要显示的fragment
     */
    public void refreshFragment(int position, List<BaseLazyFragment> fragments, HashMap<Integer, String> seriesIdmap) {
        // The first visit to a position records the current series, so the comparison below finds
        // them equal and a newly shown fragment is not refreshed; an out-of-range position still
        // gets this entry.
        if (!seriesIdmap.containsKey(position)) {
            seriesIdmap.put(position, getSeriesId());
        }
        if (position >= 0 && position < fragments.size()) {
            BaseLazyFragment mCurrentFragment = fragments.get(position);
            String seriesId = seriesIdmap.get(position);
            // Example: position 2 recorded "201", the user then picks series "305": the values
            // differ, so the fragment refreshes and "305" is stored, and a second call with "305"
            // does nothing.
            if (!getSeriesId().equals(seriesId)) {
                mCurrentFragment.refreshView();
                seriesIdmap.put(position, getSeriesId());
            }
        }
    }

    /**
     * 请求选中车型的数据
     */
    public  void applyChoiceCar(String carId) {
        // The presenter's own view is passed as the listener, and the returned disposable is
        // handed to the base presenter.
        addDisposable(HomeNewCarBrandModel.getsInstance().getChoiceCar(carId, CarSelectPresenter.this.view));
    }
}
