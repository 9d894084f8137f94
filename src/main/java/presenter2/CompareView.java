package presenter2;

import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.database.model.CarSummary;

import java.util.List;

/**
 * The screen ComparePresenter drives: the compare title row, the parameter rows and the loading
 * states. Tag-keyed request callbacks come from RequestListener.
 */
public interface CompareView extends RequestListener {
    /**
     * Shows one of the loading texts ("加载中...", "初始车型数据有误" or the network error text).
     */
    void showLoadStatus(String status);

    /**
     * False once the screen is finishing or detached; the presenter drops results then.
     */
    boolean isActive();

    void onLoadSuccess();

    /**
     * Called after the compared cars changed; count is the number of real cars left.
     */
    void onCarRemoved(int count);

    void showCompareTitles(List<CarSummary> titles);

    void showParamData(List<CarParamRow> data);

    /**
     * True when no car is left to compare, so the host can offer adding cars.
     */
    void setEditMode(boolean editing);

    void onCarClick(String carId);

    void clearParamSelection();

    /**
     * Opens the car selector; the chosen car comes back through ComparePresenter.addCar.
     */
    void onAddCarClick();

    /**
     * True once the list is scrolled past its first rows (collapsed head with highlighted
     * differences), false back at the top.
     */
    void setParamsHighlight(boolean highlight);

    void onCarChanged(int position, CarSummary currentCar);
}
