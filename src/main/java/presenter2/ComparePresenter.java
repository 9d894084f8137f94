package presenter2;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carparam.CarCompareRelateBean;
import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.bean.carparam.CarParamsKeyBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.model.CarModelParamModel;
import com.ralvadex.libcommon.tools.ResourceUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the compared car ids of CompareResultActivity and loads their parameters through
 * CarModelParamModel. The ids keep the order they were given in; deleting or adding a car
 * reloads the comparison, reusing the already loaded key groups.
 */
public class ComparePresenter extends BasePresenter<CompareView> {
    /** Shown before the first result arrives. */
    public static final String STATUS_LOADING = "加载中...";
    /** Shown when the comparison could not be built from the given cars. */
    public static final String STATUS_BAD_DATA = "初始车型数据有误";

    private final List<String> carIds;
    private final CarCompareRelateBean relateBean;
    private List<CarSummary> cars = new ArrayList<>();
    private List<CarParamsKeyBean.GroupProperty> keys;
    private List<CarParamRow> allData;
    private List<CarParamRow> differentData;
    private boolean hideSame;
    private boolean scrolledDown;

    /**
     * @param carIds     the cars to compare, already without duplicates; a null list counts as empty
     * @param relateBean cars that are not in the local database yet (may be null)
     */
    public ComparePresenter(CompareView view, List<String> carIds, CarCompareRelateBean relateBean) {
        super(view);
        this.carIds = carIds == null ? new ArrayList<String>() : new ArrayList<>(carIds);
        this.relateBean = relateBean;
    }

    /**
     * Loads the whole comparison. Without any car the view gets the network-error text, which it
     * shows as "no car to compare" with an add button.
     */
    public void loadData() {
        if (view == null) {
            return;
        }
        if (carIds.isEmpty()) {
            cars = new ArrayList<>();
            view.showLoadStatus(ResourceUtils.getString(R.string.carmodel_s_net_error_param));
            view.setEditMode(true);
            return;
        }
        view.setEditMode(false);
        view.showLoadStatus(STATUS_LOADING);
        Observable<CarModelParamModel.FinalResult> source = keys == null
                ? CarModelParamModel.getsInstance().loadCompareData(carIds, relateBean)
                : CarModelParamModel.getsInstance().updateCompareData(carIds, relateBean, keys);
        addDisposable(source.subscribe(new Consumer<CarModelParamModel.FinalResult>() {
            @Override
            public void accept(CarModelParamModel.FinalResult result) {
                onResult(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (view != null && view.isActive()) {
                    view.showLoadStatus(throwable == null || throwable.getMessage() == null
                            ? STATUS_BAD_DATA : throwable.getMessage());
                }
            }
        }));
    }

    /**
     * Stores the result and hands titles and rows to the view. Hidden equal rows stay hidden.
     */
    void onResult(CarModelParamModel.FinalResult result) {
        if (view == null || !view.isActive()) {
            return;
        }
        if (result == null || result.carList == null) {
            view.showLoadStatus(STATUS_BAD_DATA);
            return;
        }
        cars = result.carList;
        if (result.keys != null) {
            keys = result.keys;
        }
        allData = result.allData;
        differentData = result.differentData;
        view.showCompareTitles(cars);
        view.showParamData(hideSame ? differentData : allData);
        view.onCarRemoved(getCarCount());
    }

    /**
     * Removes the car shown at position (the add placeholder is ignored), unmarks it in the
     * compare table and reloads; the last car leaves the empty state.
     */
    public void deleteCar(int position) {
        if (position < 0 || position >= cars.size()) {
            return;
        }
        CarSummary car = cars.get(position);
        if (car == null || car == CarSummary.FAKE_ADD_CAR_SUMMARY) {
            return;
        }
        String carId = car.getCarId();
        carIds.remove(carId);
        try {
            BrandTypeDao.getInstance().setCompareSelected(carId, false);
        } catch (RuntimeException e) {
            // The comparison itself does not depend on the stored flag.
            e.printStackTrace();
        }
        if (view != null) {
            view.clearParamSelection();
            view.onCarRemoved(carIds.size());
        }
        hideSame = false;
        loadData();
    }

    /**
     * Adds a chosen car at the end (a car already compared is ignored) and reloads.
     */
    public void addCar(CarSummary car) {
        if (car == null || car.getCarId() == null || carIds.contains(car.getCarId())) {
            return;
        }
        carIds.add(car.getCarId());
        if (view != null) {
            view.onCarRemoved(carIds.size());
        }
        loadData();
    }

    /** Called from the compare title row's add cell. */
    public void startAddCar() {
        if (view != null) {
            view.onAddCarClick();
        }
    }

    /** Called from the host's empty state ("添加对比车款"). */
    public void addCompareCars() {
        startAddCar();
    }

    /** Number of real cars shown, without the add placeholder. */
    public int getCarCount() {
        int count = 0;
        for (CarSummary car : cars) {
            if (car != null && car != CarSummary.FAKE_ADD_CAR_SUMMARY) {
                count++;
            }
        }
        return count;
    }

    public void hideSameParams() {
        hideSame = true;
        if (view != null && differentData != null) {
            view.showParamData(differentData);
        }
    }

    public void showSameParams() {
        hideSame = false;
        if (view != null && allData != null) {
            view.showParamData(allData);
        }
    }

    public boolean isHideSame() {
        return hideSame;
    }

    public void onCarClick(int position, CarSummary car) {
        if (view != null && car != null) {
            view.onCarClick(car.getCarId());
        }
    }

    /** Collapses the head once, the first time the list passes its top rows. */
    public void onListScrolledDown() {
        if (!scrolledDown) {
            scrolledDown = true;
            if (view != null) {
                view.setParamsHighlight(true);
            }
        }
    }

    /** Expands the head again when the list is back at the top. */
    public void onListScrolledToTop() {
        if (scrolledDown) {
            scrolledDown = false;
            if (view != null) {
                view.setParamsHighlight(false);
            }
        }
    }

    /** The compared car ids, in order (the live list). */
    public List<String> getCarIds() {
        return carIds;
    }
}
