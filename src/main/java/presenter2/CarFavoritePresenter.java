/*
 * Loads, adds and removes favourite cars through the shared CarFavoriteModel and registers each
 * returned disposable with the base presenter. It also keeps a flag that the view can set and read
 * to record that favourites changed.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarFavoriteModel;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.fragment.CarFavoriteFragment;

public class CarFavoritePresenter extends BasePresenter<CarFavoriteFragment> {

    CarFavoriteModel model = CarFavoriteModel.getsInstance();

    public CarFavoritePresenter(CarFavoriteFragment oView) {
        super(oView);
    }

    /**
     * Starts false and changes only through setFavoriteChanged.
     */
    private boolean favoriteChanged;

    /**
     * The city id comes from AppInfoUtils.getPrimaryConfig() at call time rather than from the
     * caller.
     */
    public void loadFavoriteList(String serial, int pageIndex, int pageSize) {
        RequestParams2 params = new RequestParams2();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("cityid", AppInfoUtils.getPrimaryConfig());
        addDisposable(model.getCarFavoriteList(serial, params.getValues(), view));
    }

    public void addFavorite(String serial, String carId) {
        addDisposable(model.addFavoriteCar(serial, carId, view));
    }

    public void removeFavorite(String serial, String carId) {
        addDisposable(model.deleteFavoriteCar(serial, carId, view));
    }

    public void setFavoriteChanged(boolean favoriteChanged) {
        this.favoriteChanged = favoriteChanged;
    }

    public boolean isFavoriteChanged() {
        return this.favoriteChanged;
    }
}
