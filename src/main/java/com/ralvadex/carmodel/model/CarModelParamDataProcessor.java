/*
 * Turns a car-parameter network result into display rows for a comparison table. Each process
 * method runs formatNetData, which walks the property groups and their fields, looks up each car's
 * value for a field by matching car IDs between the summaries and the detail beans, and yields one
 * RowNetData per field that any car has a value for. Every row is wrapped in a CarParamRowParams
 * and appended to allData, and also to differentData when isSameData is false. Once the last group
 * has been formatted, optional-package rows are appended to both lists. The batched overload lets
 * a caller format a large result in slices, resuming from a group index.
 */
package com.ralvadex.carmodel.model;

import presenter2.CarParamPresenter;

import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Log;

import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.bean.carparam.CarParamRowChoosePac;
import com.ralvadex.carmodel.bean.carparam.CarParamRowParams;
import com.ralvadex.carmodel.bean.carparam.CarParamsChooseBagBean;
import com.ralvadex.carmodel.bean.carparam.CarParamsKeyBean;
import com.ralvadex.carmodel.bean.carparam.CarParamsKeyBean.GroupProperty;
import com.ralvadex.carmodel.bean.carparam.CarParamsKeyBean.PropertyDetail;
import com.ralvadex.carmodel.bean.carparam.CarParamsNetBean;
import com.ralvadex.carmodel.bean.carparam.CarParamsNetBean.CarParamsNetDetailBean;
import com.ralvadex.carmodel.bean.carparam.CarParamsNetBean.CarParamsNetDetailBean.CarParamValue;
import com.ralvadex.carmodel.bean.carparam.Cell.CellItem;
import com.ralvadex.carmodel.bean.carparam.Cell.DefaultCell;
import com.ralvadex.carmodel.bean.carparam.FormattedData;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.libcommon.tools.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CarModelParamDataProcessor {
    /**
     * Group name and, on the constant below, group ID that getBagsLineValues stamps on every
     * optional-package row, so those rows form their own group after the parameter groups.
     */
    public static final String GROUP_NAME_PACKAGE = "选配包";

    public static final int GROUP_ID_PACKAGE = 74565;
    /**
     * Cell front text for a car that cannot take a package; SUPPORT_FRONT_TXT is shown with the
     * price for a car that can.
     */
    private static final String UNSUPPORT_FRONT_TXT = "-";
    private static final String SUPPORT_FRONT_TXT = "○ 选配";

    /**
     * Single-pass version that formats every group at once. Nothing is added when formatting
     * yields null or an empty list, or when either output list is null. The lists are only
     * appended to here, never cleared, so rows already in them stay ahead of the new ones.
     */
    public static void process(CarModelParamModel.ParamsNetResult result, List<CarParamRow> allData,
                               List<CarParamRow> differentData) {
        List<RowNetData> dataList = formatNetData(result.keys, result.paramList, result.carList);
        if (CollectionUtils.isEmpty(dataList) || allData == null || differentData == null) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            RowNetData rowNetData = dataList.get(i);
            CarParamRowParams rowParams = new CarParamRowParams(rowNetData);
            allData.add(rowParams);
            if (!rowParams.isSameData()) {
                differentData.add(rowParams);
            }
        }
        // Package rows always come after every parameter row and go into both lists, whether or
        // not the cars differ.
        assembleChoosePac(result, allData, differentData);
    }

    /**
     * Batched version. formatNetData receives index as mStart without reading it and starts at
     * group lastGroupIndex. Returns null only when the keys, car list or parameter list is empty.
     * The returned object carries this slice's rows in rowNetDataList, and index is -1 once the
     * last group has been formatted.
     */
    public static FormattedData process(CarModelParamModel.ParamsNetResult result, List<CarParamRow> allData,
                                        List<CarParamRow> differentData, int index,int lastGroupIndex) {
        FormattedData formattedData = formatNetData(result.keys, result.paramList, result.carList,index, lastGroupIndex);
        if (formattedData == null) {
            return null;
        }
        // An empty slice that is not the final one is handed back as is; an empty final slice
        // still goes on so that the package rows get appended.
        if ((CollectionUtils.isEmpty(formattedData.rowNetDataList) && formattedData.index != -1) || allData == null || differentData == null) {
            return formattedData;
        }
        for (int i = 0; i < formattedData.rowNetDataList.size(); i++) {
            RowNetData rowNetData = formattedData.rowNetDataList.get(i);
            CarParamRowParams rowParams = new CarParamRowParams(rowNetData);
            allData.add(rowParams);
            if (!rowParams.isSameData()) {
                differentData.add(rowParams);
            }
        }
        // Package rows are added only after the slice that reached the end of the groups, so they
        // stay below all parameter rows.
        if (formattedData.index == -1) {
            assembleChoosePac(result, allData, differentData);
        }
        // allData is attached only when rows were processed here; the early return above does not
        // set it.
        formattedData.allData = allData;
        return formattedData;
    }

    /**
     * 转化全量的数据
     */
    private static List<RowNetData> formatNetData(List<GroupProperty> groupPropertys, List<CarParamsNetDetailBean> carParamsNetBeans, List<CarSummary> carSummaries) {
        // For each field it walks carSummaries in order and records one value per car, using
        // CarParamValue.EMPTY_ONE when the car has no detail bean or no value, so values line up
        // with carSummaries by index. Returns null if any input list is empty.
        long start = System.currentTimeMillis();
        if (CollectionUtils.isEmpty(groupPropertys) || CollectionUtils.isEmpty(carSummaries) || CollectionUtils.isEmpty(carParamsNetBeans)) {
            return null;
        }
        List<RowNetData> netDatas = new ArrayList<>();
        int groupLength = groupPropertys.size();
        for (int i = 0; i < groupLength; i++) {
            GroupProperty property = groupPropertys.get(i);
            // Skips null or field-less groups and the group whose name equals this literal, so
            // that group never becomes rows.
            if (property == null || CollectionUtils.isEmpty(property.fields) || "基本数据".equals(property.name)) {
                continue;
            }

            int propertyDetailLength = property.fields.size();
            for (int j = 0; j < propertyDetailLength; j++) {
                PropertyDetail propertyDetail = property.fields.get(j);
                if (propertyDetail == null || TextUtils.isEmpty(propertyDetail.key)) {
                    continue;
                }
                List<CarParamValue> carValues = new ArrayList<>();
                boolean isNull = true;
                boolean isParamConfig = false;
                for (int k = 0; k < carSummaries.size(); k++) {
                    CarSummary carSummary = carSummaries.get(k);
                    // A linear search per car per field, so the work grows as groups × fields ×
                    // cars × detail beans.
                    CarParamsNetDetailBean netDetailBean = findCarValues(carSummary, carParamsNetBeans);
                    if (netDetailBean != null) {
                        CarParamValue carValue = findCarValue(netDetailBean.carParameterList, propertyDetail); //根据key找出单个值
                        // Runs for every field checked, so each car's filter key is passed to
                        // addFilterKey once per field, not once per call.
                        carSummary.addFilterKey(netDetailBean.filterKey);
                        // EMPTY_ONE is a shared sentinel compared by identity. isParamConfig is
                        // overwritten by each car that has a value, so the last such car wins:
                        // with values only for cars 2 and 3, the row takes car 3's isConfigure.
                        if (carValue != CarParamValue.EMPTY_ONE) {
                            isNull = false;
                            isParamConfig = carValue.isConfigure;
                        }
                        carValues.add(carValue);
                    } else {
                        carValues.add(CarParamValue.EMPTY_ONE);
                    }
                }
                // A field becomes a row only if at least one car has a value for it; fields that
                // are empty for every car are dropped.
                if (!isNull) {
                    RowNetData rowNetData = new RowNetData(property.groupID, property.name, propertyDetail, carSummaries, carValues, isParamConfig);
                    netDatas.add(rowNetData);
                }
            }

        }
        Log.d("formatNetData", "formatNetData: " + (System.currentTimeMillis() - start));
        return netDatas;
    }


    /**
     * Returns the first entry whose paramKey equals the field's key and whose itemList is not
     * empty, so an entry with an empty itemList counts as missing. Any miss returns the EMPTY_ONE
     * sentinel, never null.
     */
    private static CarParamValue findCarValue(List<CarParamValue> carParamValues, PropertyDetail propertyDetail) {
        if (propertyDetail == null || CollectionUtils.isEmpty(carParamValues)) {
            return CarParamValue.EMPTY_ONE;
        }
        for (int i = 0; i < carParamValues.size(); i++) {
            CarParamValue paramValue = carParamValues.get(i);
            if (paramValue != null && propertyDetail.key.equals(paramValue.paramKey) && !CollectionUtils.isEmpty(paramValue.itemList)) {
                return paramValue;
            }
        }
        return CarParamValue.EMPTY_ONE;
    }

    /**
     * Row count after which a batched call may stop. The check runs only after a whole group, so a
     * slice can hold more rows than this.
     */
    private static final int stepSize = 10;

    /**
     * 车型较多时分批转化，行数达到 stepSize 后记下当前分组位置并返回
     */
    private static FormattedData formatNetData(List<GroupProperty> groupPropertys, List<CarParamsNetDetailBean> carParamsNetBeans, List<CarSummary> carSummaries, int mStart,int lastGroupIndex) {
        // Same per-field work as the single-pass formatNetData, but it starts at group
        // lastGroupIndex and can stop early.
        long start = System.currentTimeMillis();
        FormattedData formattedData = new FormattedData();
        if (CollectionUtils.isEmpty(groupPropertys) || CollectionUtils.isEmpty(carSummaries) || CollectionUtils.isEmpty(carParamsNetBeans)) {
            return null;
        }
        List<RowNetData> netDatas = new ArrayList<>();
        formattedData.rowNetDataList = netDatas;
        // Batching applies only when there are more detail beans than
        // CarParamPresenter.displayMode; otherwise every remaining group is formatted in this one
        // call.
        boolean mode = carParamsNetBeans.size() > CarParamPresenter.displayMode;
        int groupLength = groupPropertys.size();
        for (int i = lastGroupIndex; i < groupLength; i++) {
            GroupProperty property = groupPropertys.get(i);
            if (property == null || CollectionUtils.isEmpty(property.fields) || "基本数据".equals(property.name)) {
                continue;
            }

            int propertyDetailLength = property.fields.size();
            for (int j = 0; j < propertyDetailLength; j++) {
                PropertyDetail propertyDetail = property.fields.get(j);
                if (propertyDetail == null || TextUtils.isEmpty(propertyDetail.key)) {
                    continue;
                }
                List<CarParamValue> carValues = new ArrayList<>();
                boolean isNull = true;
                boolean isParamConfig = false;
                for (int k = 0; k < carSummaries.size(); k++) {
                    CarSummary carSummary = carSummaries.get(k);
                    CarParamsNetDetailBean netDetailBean = findCarValues(carSummary, carParamsNetBeans);
                    if (netDetailBean != null) {
                        CarParamValue carValue = findCarValue(netDetailBean.carParameterList, propertyDetail); //根据key找出单个值
                        carSummary.addFilterKey(netDetailBean.filterKey);
                        if (carValue != CarParamValue.EMPTY_ONE) {
                            isNull = false;
                            isParamConfig = carValue.isConfigure;
                        }
                        carValues.add(carValue);
                    } else {
                        carValues.add(CarParamValue.EMPTY_ONE);
                    }
                }
                if (!isNull) {
                    RowNetData rowNetData = new RowNetData(property.groupID, property.name, propertyDetail, carSummaries, carValues, isParamConfig);
                    netDatas.add(rowNetData);
                }
            }
            // Stops after a group when batching is on, at least stepSize rows have built up and
            // this is not the last group. Example: groups give 4, 3 and 5 rows; after the third
            // the total is 12, so the call returns with lastGroupIndex set to that third group's
            // index and index untouched. The final group never triggers a stop.
            if (mode && netDatas.size() >= stepSize && i != groupLength - 1) {
                formattedData.lastGroupIndex=i;
                return formattedData;
            }
        }
        Log.d("formatNetData", "formatNetData: " + (System.currentTimeMillis() - start));
        // -1 marks that the loop reached the end of the groups; process uses it to decide when to
        // add package rows.
        formattedData.index = -1;
        return formattedData;
    }

    /**
     * Compares the bean's carId turned into a string with the summary's car ID string and returns
     * the first match, or null.
     */
    private static CarParamsNetDetailBean findCarValues(CarSummary carSummary, List<CarParamsNetDetailBean> carParamsNetBeans) {
        int length = carParamsNetBeans.size();
        for (int i = 0; i < length; i++) {
            if (("" + carParamsNetBeans.get(i).carId).equals(carSummary.getCarId())) {
                return carParamsNetBeans.get(i);
            }
        }
        return null;
    }

    private static void assembleChoosePac(CarModelParamModel.ParamsNetResult result, List<CarParamRow> allData,
                                          List<CarParamRow> differentData) {
        // No package rows without packages or detail beans. Bags that are null or list no car IDs
        // are skipped.
        if (CollectionUtils.isEmpty(result.chooseBags) || CollectionUtils.isEmpty(result.paramList)) {
            return;
        }
        for (int i = 0, count = result.chooseBags.size(); i < count; i++) {
            if (result.chooseBags.get(i) == null || result.chooseBags.get(i).getCarIds().size() <= 0) {
                continue;
            }
            CarParamRowChoosePac paramRowChoosePac = getBagsLineValues(result.chooseBags.get(i), result.paramList);
            allData.add(paramRowChoosePac);
            differentData.add(paramRowChoosePac);
        }
    }

    /**
     * Builds one package row with one cell per non-null detail bean, in the order of
     * carParamsNetBeans rather than of the car summaries. A null bean gets no cell, so the row
     * then has fewer cells than beans.
     */
    private static CarParamRowChoosePac getBagsLineValues(CarParamsChooseBagBean bag,
                                                          List<CarParamsNetDetailBean> carParamsNetBeans) {
        CarParamRowChoosePac paramRowChoosePac = new CarParamRowChoosePac(
                bag.getPackageDescription(), bag.getPackageName(), GROUP_ID_PACKAGE, GROUP_NAME_PACKAGE);
        List<DefaultCell> cells = new ArrayList<>();
        int count = carParamsNetBeans.size();
        List<Integer> supportBags = bag.getCarIds();
        // With an empty car ID list every column is marked as supporting the package.
        if (CollectionUtils.isEmpty(supportBags)) {
            for (int j = 0; j < count; j++) {
                DefaultCell cell = supportBag(bag.getPackagePrice(), true);
                cells.add(cell);
            }
        } else {
            for (int j = 0; j < count; j++) {
                CarParamsNetDetailBean carParamsNetBean = carParamsNetBeans.get(j);
                if (carParamsNetBean == null) {
                    continue;
                }
                // A car supports the package when its carId appears in the bag's car ID list.
                boolean support = supportBags.contains(carParamsNetBean.carId);
                DefaultCell cell = supportBag(bag.getPackagePrice(), support);
                cells.add(cell);
            }
        }
        paramRowChoosePac.setCells(cells);
        return paramRowChoosePac;
    }

    /**
     * A supported cell gets SUPPORT_FRONT_TXT and the price followed by the literal suffix, e.g.
     * price 3000 gives "3000元"; an unsupported cell gets UNSUPPORT_FRONT_TXT and a null price.
     */
    private static DefaultCell supportBag(int price, boolean support) {
        DefaultCell cell = new DefaultCell();
        cell.mCellItems = new ArrayList<>();
        CellItem item;
        if (support) {
            item = CellItem.Create(SUPPORT_FRONT_TXT, String.valueOf(price) + "元");
        } else {
            item = CellItem.Create(UNSUPPORT_FRONT_TXT, null);
        }
        cell.showText = processParamShow(item);
        cell.mCellItems.add(item);
        return cell;
    }

    /**
     * Joins the item's front text and price with a newline, leaving out whichever is empty; if
     * both are empty the result is an empty string.
     */
    private static String processParamShow(CellItem item) {
        String show = "";
        if (!TextUtils.isEmpty(item.mFront)) {
            if (show.length() != 0) {
                show += "\n";
            }
            show += item.mFront;
        }
        if (!TextUtils.isEmpty(item.mPrice)) {
            if (show.length() != 0) {
                show += "\n";
            }
            show += item.mPrice;
        }
        return show;
    }

    @Keep
    public static class RowNetData {
        public CarParamsKeyBean.PropertyDetail key;
        public int groupId;
        public String groupName;
        /**
         * Every row built in one call gets this same list instance, not a copy.
         */
        public List<CarSummary> carSummaries;
        public List<CarParamsNetBean.CarParamsNetDetailBean.CarParamValue> values;
        public int paramType;
        public String shortName;
        public boolean isConfig;

        public RowNetData(int groupId, String groupName, CarParamsKeyBean.PropertyDetail key, List<CarSummary> carSummaries,
                          List<CarParamsNetBean.CarParamsNetDetailBean.CarParamValue> values, boolean isConfig) {
            this.groupId = groupId;
            this.groupName = groupName;
            this.key = key;
            this.carSummaries = carSummaries;
            this.values = values;
            this.isConfig = isConfig;
            paramType = key.paramType;
            shortName = key.shortName;
        }
    }
}
