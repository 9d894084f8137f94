/*
 * Presents a car-parameter comparison: handleParamsResult streams the parsed rows in chunks from
 * an IO thread to the main thread and shows each chunk as it arrives. Each car's values sit in a
 * cell column whose index matches the car's position in carSummaries. Filtering, car removal and
 * pinning a selected car to the front work on deep copies or in-place edits of that column layout.
 * The selection and filter state (selectedKey, selectedFilterName, carSelected, filterApplied,
 * selectedCar) decides which view path each redraw takes. Loading calls only start model requests,
 * and the parsed result is handed in through handleParamsResult.
 */
package presenter2;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ConfigItemBean;
import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.bean.carparam.Cell;
import com.ralvadex.carmodel.bean.carparam.FormattedData;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.model.CarModelParamModel;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.library.ylog.LogUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Cancellable;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;

public class CarParamPresenter extends BasePresenter<CarModelView> {
    public static int displayMode = 2;
    private static final String logTag = "CarParamPresenter";
    private final CarModelParamModel paramModel;

    /**
     * 保存接口返回的所有参数数据
     */
    private List<CarParamRow> allRows = new ArrayList<>();
    /**
     * 保存当前展示的参数行
     */
    private List<CarParamRow> visibleRows;
    /**
     * Comma-joined filter criteria built from selectedKey and selectedFilterName, for example
     * "k,n1,n2"; applyFilter splits it again on commas.
     */
    private String selectedFilterKeys = "";
    private String selectedKey = "";
    private String selectedFilterName = "";

    /**
     * Cars in the same order as the cell columns of every row in allRows, so index i here is cell
     * i in each row.
     */
    private List<CarSummary> carSummaries;
    private List<CarSummary> filteredCars;
    private List<String> carIds;
    private String carId;
    private String extraId;
    private String seriesId;
    private boolean invalidCarId;
    private String cityId;
    private boolean carSelected;
    /**
     * 是否使用了参数筛选
     */
    private boolean filterApplied;
    private boolean hasConfigFilter;
    /**
     * Deep copies of allRows narrowed to the filtered cars' columns; the list object is reused and
     * cleared on each applyFilter call.
     */
    private List<CarParamRow> clonedRows;
    /**
     * Car id to select once rows arrive; applyPendingCar looks for it after every chunk and again
     * on completion.
     */
    private String pendingCarId;
    /**
     * Set by reset and cleared at the end of the next applyFilter run that gets past the
     * empty-result checks.
     */
    private boolean needsReload = false;
    /**
     * Upstream handle of the chunk stream; it is kept so that a newer result or destroy can cancel
     * an older stream still running.
     */
    private Subscription subscription;
    private ParamDataCallback paramCallback;
    /**
     * Counts delivered chunks for logging only.
     */
    private int receivedCount = 0;
    private CarSummary selectedCar;

    /**
     * invalidCarId blocks every later load when carId is empty; paramCallback is set only when the
     * view implements ParamDataCallback and stays null otherwise.
     */
    public CarParamPresenter(CarModelView view, String carId, String seriesId) {
        super(view);
        this.carId = carId;
        this.seriesId = seriesId;
        invalidCarId = TextUtils.isEmpty(carId);
        cityId = AppInfoUtils.getPrimaryConfig();
        paramModel = CarModelParamModel.getsInstance();
        if (view instanceof ParamDataCallback) {
            paramCallback = (ParamDataCallback) view;
        }
    }

    public CarParamPresenter(CarModelView view, String carId, String seriesId, String extraId) {
        super(view);
        this.carId = carId;
        this.seriesId = seriesId;
        invalidCarId = TextUtils.isEmpty(carId);
        cityId = AppInfoUtils.getPrimaryConfig();
        paramModel = CarModelParamModel.getsInstance();
        this.extraId = extraId;
        if (view instanceof ParamDataCallback) {
            paramCallback = (ParamDataCallback) view;
        }
    }

    /**
     * Redraws the unfiltered table after re-reading the compare list.
     */
    public void showAllRows() {
        carIds = getCarIds();
        paramCallback.showCompareCars(carSummaries, carIds);
        showRows(allRows);
    }

    /**
     * Handles a network result: it stores the cars, starts the filter-condition and filter-name
     * requests, and cancels any earlier stream. It then restarts allRows empty and feeds it one
     * chunk per request, so the table grows on screen while parsing goes on.
     */
    public void handleParamsResult(final CarModelParamModel.ParamsNetResult netResult) {
        carSummaries = netResult.carList;
        paramCallback.showCompareCars(carSummaries, carIds);
        addDisposable(paramModel.getCarParamFilterConditions("car_param_filter", carId, view));
        addDisposable(paramModel.getCarParamFilterShowName("car_filter_show_name", view));
        carIds = getCarIds();

        if (subscription != null) {
            subscription.cancel();
        }
        allRows = new ArrayList<>();
        Flowable.create(new FlowableOnSubscribe<List<CarParamRow>>() {
            @Override
            public void subscribe(FlowableEmitter<List<CarParamRow>> e) {
                e.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        Log.i("rxProcess1", "  cancel");
                    }
                });
                CarModelParamModel.FinalResult finalResult = new CarModelParamModel.FinalResult();
                int startIndex = 0;
                FormattedData data = null;
                // Each pass parses the groups starting at startIndex; an index of -1 means nothing
                // more could be produced and ends the loop.
                while (true) {
                    if (e.isCancelled()) {
                        return;
                    }
                    // With BackpressureStrategy.MISSING the emitter does no buffering, so the loop
                    // only produces a chunk when the subscriber has asked for one; otherwise it
                    // keeps checking.
                    if (e.requested() == 0) {
                        continue;
                    }
                    data = finalResult.process(netResult, 0, startIndex);
                    if (data.index != -1) {
                        // The next pass resumes after the last group consumed; for example,
                        // lastGroupIndex 4 makes the next pass start at group 5.
                        startIndex = data.lastGroupIndex + 1;
                        if (!e.isCancelled()) {
                            e.onNext(data.allData);
                        }
                    } else {
                        break;
                    }
                }
                // The rows of the final result, whose index was -1, are still sent once before
                // completion.
                if (!e.isCancelled()) {
                    e.onNext(data.allData);
                }
                e.onComplete();
            }
        }, BackpressureStrategy.MISSING).subscribeOn(SchedulerProvider.io())
                .observeOn(MainSchedulerProvider.mainThread()).subscribe(new Subscriber<List<CarParamRow>>() {

            @Override
            public void onSubscribe(Subscription s) {
                // Only one chunk is requested at a time; onNext asks for the next one after the
                // current one is shown.
                s.request(1);
                subscription = s;
            }

            @Override
            public void onNext(List<CarParamRow> carParamRows) {
                Log.i("rxProcess1", "onNext: 接受index=" + receivedCount);
                receivedCount++;
                // Chunks add to the rows already shown, so the full table is redrawn each time
                // with everything received so far.
                allRows.addAll(carParamRows);
                showRows(allRows);
                subscription.request(1);
                // Re-applying the pending car after every chunk keeps the pinned column in step
                // with the rows that have arrived so far.
                applyPendingCar();
            }

            @Override
            public void onError(Throwable t) {
                Log.e("rxProcess1", " onError: processForTimes:" + t.toString());
                if (paramCallback != null && paramCallback.isActivityAlive()) {
                    paramCallback.showEmpty(ResourceUtils.getString(R.string.carmodel_s_net_error_param));
                }
            }

            @Override
            public void onComplete() {
                Log.i("rxProcess1", " onComplete: processForTimes:");
                // Once every row exists, the stored filter keys and pending selection are applied
                // to the complete table.
                applyFilter(selectedFilterKeys);
                applyPendingCar();
                paramCallback.refreshParams();
            }
        });
    }

    /**
     * Rejects an empty initial car id with a message, updates the compare flag and car ids, then
     * starts the model request and registers its disposable.
     */
    public void loadData(String url, CarModelView view) {
        if (invalidCarId) {
            this.paramCallback.showEmpty("初始车型数据有误");
            return;
        }
        LogUtils.d(logTag, "CarParamsPresenter -------------loadData");
        // The compare flag shows only when the compare list holds at least one car.
        if (!CollectionUtils.isEmpty(getCarIds())) {
            this.paramCallback.setCompareFlagVisible(true);
        } else {
            this.paramCallback.setCompareFlagVisible(false);
        }
        carIds = getCarIds();
        addDisposable(paramModel.loadParamsDataRx(url, carId, seriesId, cityId, view));
    }

    /**
     * @param url   接口链接
     * @param view  视图
     * @param extra 额外参数
     */
    public void loadDataWithExtra(String url, CarModelView view, String extra) {
        if (invalidCarId) {
            this.paramCallback.showEmpty("初始车型数据有误");
            return;
        }
        LogUtils.d(logTag, "CarParamsPresenter -------------loadData");
        if (!CollectionUtils.isEmpty(getCarIds())) {
            this.paramCallback.setCompareFlagVisible(true);
        } else {
            this.paramCallback.setCompareFlagVisible(false);
        }
        carIds = getCarIds();
        addDisposable(paramModel.loadParamsDataRx(url, carId, seriesId, cityId, view, extra));
    }

    /**
     * Loads by the compare-list car ids with an extra argument; reloadByCarIds performs exactly
     * the same steps.
     */
    public void loadDataByCarIds(String url, String extra, CarModelView view) {
        if (invalidCarId) {
            this.paramCallback.showEmpty("初始车型数据有误");
            return;
        }
        LogUtils.d(logTag, "CarParamsPresenter -------------loadData");
        if (!CollectionUtils.isEmpty(getCarIds())) {
            this.paramCallback.setCompareFlagVisible(true);
        } else {
            this.paramCallback.setCompareFlagVisible(false);
        }
        carIds = getCarIds();
        addDisposable(paramModel.loadParamsDataByCarIds(url, carId, seriesId, cityId, extra, view));
    }

    public void reloadByCarIds(String url, String extra, CarModelView view) {
        if (invalidCarId) {
            this.paramCallback.showEmpty("初始车型数据有误");
            return;
        }
        LogUtils.d(logTag, "CarParamsPresenter -------------loadData");
        if (!CollectionUtils.isEmpty(getCarIds())) {
            this.paramCallback.setCompareFlagVisible(true);
        } else {
            this.paramCallback.setCompareFlagVisible(false);
        }
        carIds = getCarIds();
        addDisposable(paramModel.loadParamsDataByCarIds(url, carId, seriesId, cityId, extra, view));
    }

    public void onParamsResult(CarModelParamModel.ParamsNetResult netResult, boolean reload) {
    }

    public int getCarCount() {
        // Returns 0 for both a null and an empty car list.
        return CollectionUtils.isEmpty(carSummaries) ? 0 : carSummaries.size();
    }

    /**
     * Hides the pinned fixed view before showing the full rows; it does nothing when the view has
     * no ParamDataCallback.
     */
    private void showRows(List<CarParamRow> rows) {
        Log.i("CarModelParamModel", "loading消失" + System.currentTimeMillis());
        if (paramCallback == null) {
            return;
        }
        paramCallback.hideFixedView();
        paramCallback.showParamRows(rows);
    }

    /**
     * Reads the compare list and keeps only non-null ids; an empty compare list gives null, not an
     * empty list.
     */
    private List<String> getCarIds() {
        ArrayList<CarSummary> compareCars = BrandTypeDao.getInstance().getCompareCars(false);
        if (CollectionUtils.isEmpty(compareCars)) {
            return null;
        }
        ArrayList<String> carIds = new ArrayList<>();
        for (CarSummary carSummary : compareCars) {
            if (carSummary.getCarId() != null) {
                carIds.add(carSummary.getCarId());
            }
        }
        return carIds;
    }

    /***
     * 删除一辆车
     *
     *
     */
    public void removeCar(CarSummary summary) {
        // Removes a car and its column. Its index in carSummaries is the cell index removed from
        // every row, and an unknown car changes nothing.
        if (carSummaries.isEmpty()) {
            this.paramCallback.showEmpty(ResourceUtils.getString(R.string.carmodel_s_net_error_param));
            return;
        }
        int removedIndex = carSummaries.indexOf(summary);
        if (removedIndex == -1) {
            return;
        }
        carSummaries.remove(removedIndex);
        if (carSummaries.isEmpty()) {
            this.paramCallback.showEmpty(ResourceUtils.getString(R.string.carmodel_s_net_error_param));
        } else {
            int rows = allRows.size();
            // Cells are removed from allRows in place, so any later redraw built from allRows also
            // lacks this car.
            for (int row = 0; row < rows; row++) {
                allRows.get(row).getCells().remove(removedIndex);
            }
            // This also points visibleRows at allRows, which the final showParamRows call
            // displays.
            removeEmptyRows(allRows);
            // With active filter keys, applyFilter rebuilds the filtered view and does its own
            // redraw, so this method returns early.
            if (!TextUtils.isEmpty(selectedFilterKeys)) {
                String[] keys = selectedFilterKeys.split(",");
                if (keys.length != 0) {
                    applyFilter(selectedFilterKeys);
                    return;
                }
            } else {
                // With no filter, the selected car is pinned again; when selectedCar is null or
                // was just removed, indexOf gives -1 and moveCarToFront redraws the plain table.
                moveCarToFront(selectedCar, carSummaries, allRows);
            }
            this.paramCallback.showCompareCars(carSummaries, carIds);
            this.paramCallback.showParamRows(visibleRows);
        }
    }

    /**
     * Ignored until cars are loaded; otherwise the chosen config key leads the criteria, and the
     * current filter names follow when a config filter is active.
     */
    public void selectConfig(@NonNull String configName) {
        if (CollectionUtils.isEmpty(carSummaries)) {
            return;
        }
        selectedKey = configName;
        if (hasConfigFilter) {
            selectedFilterKeys = selectedKey + "," + selectedFilterName;
        } else {
            selectedFilterKeys = selectedKey;
        }
        applyFilter(selectedFilterKeys);
    }

    /**
     * Builds the criteria from the filter names, with the config key first when there is one;
     * without a config filter only selectedKey counts.
     */
    private void selectFilterName(@NonNull String filterName) {
        selectedFilterName = filterName;
        if (hasConfigFilter) {
            if (!TextUtils.isEmpty(selectedKey)) {
                selectedFilterKeys = selectedKey + "," + selectedFilterName;
            } else {
                selectedFilterKeys = selectedFilterName;
            }
        } else {
            selectedFilterKeys = selectedKey;
        }

        applyFilter(selectedFilterKeys);
    }

    /**
     * 删除cells列表中所有元素都为空的行
     *
     * @param rows 待过滤的行列表
     */
    private void removeEmptyRows(List<CarParamRow> rows) {
        // Edits the given list in place and makes it visibleRows, so callers later show that same
        // list.
        if (rows == null) {
            return;
        }
        visibleRows = rows;
        ListIterator<CarParamRow> rowIterator = visibleRows.listIterator();
        while (rowIterator.hasNext()) {
            CarParamRow row = rowIterator.next();
            int rowType = row.rowType;
            // Rows of type 2 are always kept; any other row is dropped when every cell is empty,
            // including a row with no cells at all.
            if (rowType != 2) {
                List<Cell> cells = row.getCells();
                boolean shouldDelete = true;
                for (Cell cell : cells) {
                    if (!cell.isEmpty()) {
                        shouldDelete = false;
                        break;
                    }
                }
                if (shouldDelete) {
                    rowIterator.remove();
                } else {
                    row.setCells(row.getCells());
                }
            }
        }
    }

    /**
     * Pins the chosen car; with a filter active it is pinned inside the filtered copy, otherwise
     * inside the full lists.
     */
    public void selectCar(CarSummary carSummary) {
        carSelected = true;
        selectedCar = carSummary;
        if (filterApplied) {
            applyFilter(selectedFilterKeys);
        } else {
            moveCarToFront(carSummary, carSummaries, allRows);
        }
    }

    public void setPendingCarId(String carId) {
        this.pendingCarId = carId;
    }

    /**
     * Picks the last car whose id equals pendingCarId, then selects it. When none matches, the
     * earlier selectedCar, possibly null, is selected again.
     */
    private void applyPendingCar() {
        if (!TextUtils.isEmpty(pendingCarId) && !CollectionUtils.isEmpty(carSummaries)) {
            for (CarSummary carSummary : carSummaries) {
                if (carSummary.getCarId().equals(pendingCarId)) {
                    selectedCar = carSummary;
                }
            }
            selectCar(selectedCar);
        }
    }

    /**
     * Pins one car as the first column without changing the given lists. The cars and the
     * deep-copied rows move that car's cell to index 0 and record it as the fixed cell. For
     * example, cars [A,B,C] with C chosen become [C,A,B], and each row's cells [a,b,c] become
     * [c,a,b] with c fixed.
     */
    private void moveCarToFront(CarSummary carSummary, List<CarSummary> cars, List<CarParamRow> rows) {
        carIds = getCarIds();
        // -1 means the car is not in the given list, so the plain table is redrawn without a
        // pinned column.
        int removed = cars.indexOf(carSummary);
        if (removed == -1) {
            //先前车型已被删除,重绘列表
            if (paramCallback.isActivityAlive()) {
                paramCallback.resetView();
                paramCallback.showParamRows(rows);
                paramCallback.showCompareCars(cars, carIds);
            }
            return;
        }
        List<CarSummary> moveToFrontCars = new ArrayList<>(cars);
        moveToFrontCars.remove(removed);
        moveToFrontCars.add(0, carSummary);
        List<CarParamRow> moveToFrontRows = new ArrayList<>();
        // Rows and cells are cloned one by one so that moving cells leaves allRows and clonedRows
        // unchanged.
        try {
            for (CarParamRow row : rows) {
                CarParamRow clonedRow = row.clone();
                List<Cell> cells = row.getCells();
                List<Cell> clonedCells = new ArrayList<>();
                for (Cell cell : cells) {
                    clonedCells.add(cell.clone());
                }
                clonedRow.setCells(clonedCells);
                moveToFrontRows.add(clonedRow);
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (moveToFrontCars.size() != 0 || moveToFrontRows.size() != 1) {
            int size = moveToFrontRows.size();
            for (int i = 0; i < size; i++) {
                Cell cell = (Cell) moveToFrontRows.get(i).getCells().get(removed);
                moveToFrontRows.get(i).setFixedCell(cell);
                moveToFrontRows.get(i).getCells().remove(removed);
                moveToFrontRows.get(i).getCells().add(0, cell);
            }
        }
        // Empty rows are pruned on the copy, and visibleRows then refers to this copy.
        removeEmptyRows(moveToFrontRows);
        paramCallback.showCompareCars(moveToFrontCars, carIds);
        paramCallback.showFixedRows(moveToFrontRows);
        paramCallback.showCompareCars(moveToFrontCars, carIds);
        paramCallback.showFixedHead(carSummary,carIds);
    }

    /**
     * Clears the pinned car and redraws through the filter when one is active, else shows all rows
     * with empty rows pruned.
     */
    public void deselectCar() {
        carSelected = false;
        selectedCar = null;
        if (filterApplied) {
            applyFilter(selectedFilterKeys);
        } else {
            removeEmptyRows(allRows);
            carIds = getCarIds();
            paramCallback.showCompareCars(carSummaries, carIds);
            paramCallback.showParamRows(allRows);
        }
    }

    /**
     * 放弃当前的车型
     */
    public void dropCar(CarSummary carSummary) {
        selectedCar = null;
        removeCar(carSummary);
    }

    /**
     * An empty set turns off the config filter and re-filters with selectedKey alone. Otherwise
     * the filter names are joined with commas, so names x and y give "x,y", and with key k the
     * criteria become "k,x,y".
     */
    public void applyConfigFilters(LinkedHashSet<ConfigItemBean> filterConfigs) {
        if (CollectionUtils.isEmpty(filterConfigs)) {
            hasConfigFilter = false;
            selectedFilterName = "";
            selectFilterName("");
            return;
        }
        hasConfigFilter = true;

        StringBuilder filterName = new StringBuilder();
        for (ConfigItemBean bean : filterConfigs) {
            if (filterName.length() != 0) {
                filterName.append(",");
            }
            filterName.append(bean.filterName);
        }
        selectFilterName(filterName.toString().trim());
    }

    /**
     * Only clears selection and filter state and marks needsReload; nothing is redrawn until the
     * next filter or load.
     */
    public void reset() {
        carSelected = false;
        hasConfigFilter = false;
        filterApplied = false;
        needsReload = true;
        selectedKey = "";
        selectedFilterKeys = "";
        selectedFilterName = "";
        selectedCar = null;
    }

    public void loadSerialData(String id) {
        paramModel.getSerialDataBySerialId(id);
    }

    /**
     * @param filterKeys 过滤的key
     */
    private void applyFilter(String filterKeys) {
        // Narrows the table to cars whose filter keys contain every criterion. It deep-copies
        // allRows, deletes the other cars' columns, prunes empty rows and then shows the result,
        // with the selected car pinned when there is one.
        if (filteredCars == null) {
            filteredCars = new ArrayList<>();
        } else {
            filteredCars.clear();
        }
        if (clonedRows == null) {
            clonedRows = new ArrayList<>();
        } else {
            clonedRows.clear();
        }

        carIds = getCarIds();
        // String.split drops trailing empty strings, so a string made only of commas gives zero
        // criteria; an empty string gives one empty criterion, which matches every car below.
        String[] filterCriteria = filterKeys.split(",");
        if (filterCriteria.length == 0) {
            this.filterApplied = false;
            if (paramCallback != null && paramCallback.isActivityAlive()) {
                if (carSelected) {
                    // Both lists were just cleared, so this branch always pins within carSummaries
                    // and allRows.
                    if (CollectionUtils.isEmpty(filteredCars) || CollectionUtils.isEmpty(clonedRows)) {
                        moveCarToFront(selectedCar, carSummaries, allRows);
                    } else {
                        moveCarToFront(selectedCar, filteredCars, clonedRows);
                    }
                } else {
                    removeEmptyRows(allRows);
                    paramCallback.showFilterEmpty(false);
                    this.paramCallback.showCompareCars(carSummaries, carIds);
                    this.paramCallback.showParamRows(visibleRows);
                }
            }
            return;
        }
        if (CollectionUtils.isEmpty(carSummaries)) {
            return;
        }
        //filter cars
        for (CarSummary car : carSummaries) {
            // A car matches when its comma-separated keys include every non-empty criterion;
            // criteria "a,b" match key "b,c,a" but not "a,c".
            String paramKey = car.getFilterKey();
            List<String> paramKeys = Arrays.asList(paramKey.split(","));
            boolean match = true;
            for (String criterion : filterCriteria) {
                if (!TextUtils.isEmpty(criterion) && match) {
                    match = paramKeys.contains(criterion);
                }
            }
            if (match) {
                filteredCars.add(car);
            }
        }
        if (CollectionUtils.isEmpty(filteredCars)) {
            //车型筛选结果为空时
            if (paramCallback != null && paramCallback.isActivityAlive()) {
                paramCallback.showFilterEmpty(true);
            }
            return;
        }
        // Each row and cell is cloned so that removing columns below leaves allRows intact.
        try {
            for (CarParamRow row : allRows) {
                CarParamRow clonedRow = row.clone();
                List<Cell> cells = row.getCells();
                List<Cell> clonedCells = new ArrayList<>();
                for (Cell cell : cells) {
                    clonedCells.add(cell.clone());
                }
                clonedRow.setCells(clonedCells);
                clonedRows.add(clonedRow);
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // Collects the positions of cars that failed the filter; these are also the cell indexes
        // to remove.
        List<Integer> moved2FrontList = new ArrayList<>();
        for (int i = 0; i < carSummaries.size(); i++) {
            CarSummary carSummary = carSummaries.get(i);
            int index = filteredCars.indexOf(carSummary);
            if (index == -1) {
                moved2FrontList.add(i);
            }
        }
        // Indexes are removed from highest to lowest so earlier removals do not shift later ones.
        // For example, with gaps at 1 and 3, cell 3 goes first and cell 1 stays valid.
        for (int removeIndex = moved2FrontList.size() - 1; removeIndex >= 0; removeIndex--) {
            for (int i = 0; i < allRows.size(); i++) {
                clonedRows.get(i).getCells().remove((int) moved2FrontList.get(removeIndex));
            }
        }
        removeEmptyRows(clonedRows);

        if (paramCallback != null && paramCallback.isActivityAlive()) {
            paramCallback.showContent();
            filterApplied = true;
            paramCallback.showFilterEmpty(false);
            if (carSelected) {
                this.moveCarToFront(selectedCar, filteredCars, clonedRows);
            } else {
                this.paramCallback.showCompareCars(filteredCars, carIds);
                this.paramCallback.showParamRows(clonedRows);
            }
        }
        if (needsReload) {
            needsReload = false;
        }
    }

    /**
     * Stops any chunk stream still running and drops its handle, so calling this a second time
     * does nothing.
     */
    public void cancelSubscription() {
        if (subscription != null) {
            subscription.cancel();
            subscription = null;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cancelling here keeps the stream from delivering chunks to the view once the presenter
        // is destroyed.
        cancelSubscription();
    }
}
