/*
 * Pairs the presenter's single load call, which has a flag for showing the loading state, with the
 * view callbacks for data, empty, error and refresh outcomes.
 */
package presenter2;

import com.ralvadex.personalcenter.model.CarCoinInfo;

import java.util.Map;

/**
 * The car coin screen and its presenter.
 */
public interface CarCoinContract {
    interface CarCoinPresenterContract {
        void loadCarCoin(Map<String, Object> params, boolean showLoading);
    }

    interface CarCoinViewContract {
        boolean isViewAttached();

        void showLoading();

        void hideLoading();

        void showCarCoin(CarCoinInfo info, boolean refresh);

        void showEmpty();

        void showLoadError();

        void showNetworkError();

        void showRefreshComplete();

        void showRefreshFailed();
    }
}
