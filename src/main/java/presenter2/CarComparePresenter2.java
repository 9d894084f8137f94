/*
 * Presenter for the car comparison screen. Every method here forwards to the CarCompareModel
 * singleton taken in the constructor, so query results, stored comparisons and registered
 * listeners are held by that model, not by this presenter.
 */
package presenter2;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.model.CarCompareModel;
import com.ralvadex.carmodel.view.activity.CarCompareActivity;

import java.util.ArrayList;
import java.util.List;

public class CarComparePresenter2 extends BasePresenter<CarCompareActivity> {

    private final CarCompareModel model;

    public CarComparePresenter2(CarCompareActivity view) {
        super(view);
        model = CarCompareModel.getsInstance();
    }

    public ArrayList<CarSummary> getAllCompares(boolean isBuy) {
        return model.queryAllCompares(isBuy);
    }

    @Override
    public void destroy() {
        // The base teardown runs first, then the shared model's onDestroy.
        super.destroy();
        model.onDestroy();
    }

    public static String requestKey = "RequestKey";
    public static int requestCode = 1002;

    public void registerListener(String filterName, CarCompareModel.DataObservable dataObservable) {
        // The model keeps the observer under filterName; this presenter holds no reference to it.
        model.registerListener(filterName, dataObservable);
    }

    public void setCompares(ArrayList<CarSummary> compares) {
        model.setQueryDataFromDataBase(compares);
    }

    public void bindFragments(ArrayList<Fragment> fragments, int index) {
        for (int i = 0; i < fragments.size(); i++) {

        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public List<CarSummary> getQueryData() {
        return model.getQueryDataFromDataBae();
    }

    public void notifyDataChanged() {
        model.notifyDataChange();
    }
}
