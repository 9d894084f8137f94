package presenter2;

import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.database.model.CarSummary;

import java.util.ArrayList;
import java.util.List;

/**
 * The parameter page as its presenter drives it: the cars compared, their parameter rows, the car
 * held fixed at the front, and the page's empty, filtered and loaded states.
 */
public interface ParamDataCallback {

    void showEmpty(String errorMsg);

    void showContent();

    void setCompareFlagVisible(boolean visible);

    void showCompareCars(List<CarSummary> carModels, List<String> compareIds);

    void showParamRows(List<CarParamRow> carParamRows);

    void showFilterEmpty(boolean empty);

    boolean isActivityAlive();

    void resetView();

    void showFixedRows(List<CarParamRow> data);

    void showFixedCompareCars(ArrayList<CarSummary> cars, List<String> extraCarIds);

    void showFixedHead(CarSummary carSummary, List<String> extraCarIds);

    void hideFixedView();

    void refreshParams();
}
